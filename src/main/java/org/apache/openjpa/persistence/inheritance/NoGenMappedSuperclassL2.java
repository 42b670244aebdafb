/*
 * Gives a mapped superclass one int field, l2data, that a persistence StateManager can manage
 * through the PersistenceCapable contract. The public getter and setter go through static helpers.
 * These read or write the field directly when no state manager is attached, and otherwise report
 * the access or change to it. Field numbers are absolute across the hierarchy: l2data takes the
 * slot right after those counted by NoGenMappedSuperclassBase, and the replace, provide and copy
 * methods pass any lower number to the superclass. A fresh instance is registered with PCRegistry
 * when the class initialises.
 */
package org.apache.openjpa.persistence.inheritance;

import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@MappedSuperclass
public class NoGenMappedSuperclassL2 extends NoGenMappedSuperclassBase implements PersistenceCapable {
    private int l2data;
    public int getL2Data() {
        return pcGetl2data(this);
    }

    public void setL2Data(int l2Data) {
        pcSetl2data(this, l2Data);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Superclass fields are cleared first, so one call resets the whole hierarchy; l2data
        // returns to the int default 0.
        super.pcClearFields();
        this.l2data = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        NoGenMappedSuperclassL2 instance = new NoGenMappedSuperclassL2();
        if (clear) {
            instance.pcClearFields();
        }
        // The state manager is attached only after clearing, so pcClearFields runs on an unmanaged
        // instance; key fields are then copied from oid.
        instance.pcStateManager = pcStateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        NoGenMappedSuperclassL2 instance = new NoGenMappedSuperclassL2();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        return instance;
    }

    /**
     * Computed once at class initialisation from the superclass count; for example, if the base
     * manages 2 fields, l2data gets absolute number 2.
     */
    private static int pcInheritedFieldCount = NoGenMappedSuperclassBase.pcGetManagedFieldCount();
    private static String[] pcFieldNames = {"l2data"};
    private static Class[] pcFieldTypes = {int.class};
    private static byte[] pcFieldFlags = {26};
    private static Class pcPCSuperclass = NoGenMappedSuperclassBase.class;

    static {
        // Static initialisers run in textual order, so the field-name, type and flag arrays above
        // are already filled when this registration runs.
        PCRegistry.register(NoGenMappedSuperclassL2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "NoGenMappedSuperclassL2", new NoGenMappedSuperclassL2());
    }
    
    protected static int pcGetManagedFieldCount() {
        // Adds this class's single field to the base count, which gives a subclass the next free
        // absolute number for its own fields.
        return 1 + NoGenMappedSuperclassBase.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int idx) {
        // Example with pcInheritedFieldCount 2: idx 1 goes to the superclass, idx 2 gives
        // fieldIndex 0 and loads l2data, and idx 3 falls through to the exception.
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            super.pcReplaceField(idx);
            return;
        }
        switch (fieldIndex) {
            case 0: 
                l2data = pcStateManager.replaceIntField(this, idx);
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        int i = 0;
        // Indices are handled in array order and an empty array does nothing; an invalid index
        // stops the loop with earlier fields already replaced.
        while (i < fields.length) {
            pcReplaceField(fields[i]);
            i++;
        }
    }

    @Override
    public void pcProvideField(int idx) {
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            super.pcProvideField(idx);
            return;
        }
        switch (fieldIndex) {
            case 0: 
                pcStateManager.providedIntField(this, idx, l2data);
                return;
        }
        throw new IllegalArgumentException();
    }
    
    @Override
    public void pcProvideFields(int[] fields) {
        int i = 0;
        while (i < fields.length) {
            pcProvideField(fields[i]);
            i++;
        }
    }
    
    protected void pcCopyField(NoGenMappedSuperclassL2 source, int idx) {
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            super.pcCopyField(source, idx);
            return;
        }
        switch (fieldIndex) {
            case 0: 
                l2data = source.l2data;
                return;
        }
        throw new IllegalArgumentException();
    }
    
    @Override
    public void pcCopyFields(Object obj, int[] fields) {
        NoGenMappedSuperclassL2 source = (NoGenMappedSuperclassL2) obj;
        // Both objects must share one state manager; two unmanaged instances pass here because
        // null equals null, and the next check then rejects them.
        if (source.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        int i = 0;
        while (i < fields.length) {
            pcCopyField(source, fields[i]);
            i++;
        }
    }

    @Override
    public Class pcGetIDOwningClass() {
            return NoGenMappedSuperclassL2.class;
    }

    private static final int pcGetl2data(NoGenMappedSuperclassL2 instance) {
        // Unmanaged instances read the field directly; managed ones first tell the state manager
        // which absolute field is being read, then return the value.
        if (instance.pcStateManager == null) {
            return instance.l2data;
        }
        int fieldNo = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(fieldNo);
        return instance.l2data;
    }

    private static final void pcSetl2data(NoGenMappedSuperclassL2 instance, int l2data) {
        if (instance.pcStateManager == null) {
            instance.l2data = l2data;
            return;
        }
        // When managed, the field is not assigned here; the state manager receives the absolute
        // field number, the current value and the new value.
        instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 0, instance.l2data, l2data, 0);
    }

}
