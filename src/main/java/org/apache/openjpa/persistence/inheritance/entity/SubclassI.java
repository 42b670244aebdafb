/*
 * Entity that adds a name string and an int version to the fields inherited from AbstractClass and
 * implements PersistenceCapable's field-access protocol itself. Public accessors go through static
 * pc helpers. These touch the field directly when no state manager is attached and otherwise
 * report each read or write to it. The state manager addresses fields by absolute index: indexes
 * below the inherited count go to AbstractClass, and the next two map to classIName then version,
 * the same order as the metadata the static initializer registers.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SubclassI extends AbstractClass implements PersistenceCapable {

    @Basic
    private String classIName;

    @Version
    private int version;

    /**
     * Offset added to the relative indexes 0 and 1; if AbstractClass reported 3 managed fields,
     * classIName would be index 3 and version index 4.
     */
    private static int pcInheritedFieldCount = AbstractClass.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class<?>[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class<?> pcPCSuperclass = AbstractClass.class;
    // set once the version field has been assigned
    protected transient boolean pcVersionInit;

    static {
        // Parallel arrays whose positions are the relative indexes used by the switch statements
        // below, so reordering one means reordering the others and every switch.
        pcFieldNames = new String[] { "classIName", "version" };
        pcFieldTypes = new Class[] { String.class, int.class };
        pcFieldFlags = new byte[] { 26, 21 };
        // Runs once on class load, after the arrays are filled, and registers the metadata with
        // AbstractClass as the persistent superclass and a new instance of this class.
        PCRegistry.register(SubclassI.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SubclassI",
                new SubclassI());
    }

    public void setClassIName(String name) {
        pcSetclassIName(this, name);
    }

    public String getClassIName() {
        return pcGetclassIName(this);
    }

    @Override
    public String toString() {
        // Reads go through the pc getters, so on a managed instance each value read here is
        // reported to the state manager.
        return super.toString()+";classIName="+pcGetclassIName(this)+";Version="+pcGetversion(this);
    }

    @Override
    public void setVersion(int ver) {
        pcSetversion(this, ver);
    }
    
    @Override
    public int getVersion() {
        return pcGetversion(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Inherited fields are reset first, then the two local ones to their Java defaults.
        super.pcClearFields();
        this.classIName = null;
        this.version = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        SubclassI instance = new SubclassI();
        if (clear) {
            instance.pcClearFields();
        }
        // The state manager is attached before key fields are loaded from oid; clear only decides
        // whether fields are reset beforehand.
        instance.pcStateManager = sm;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        SubclassI instance = new SubclassI();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = sm;
        return instance;
    }

    protected static int pcGetManagedFieldCount() {
        // Two local fields on top of the inherited count; a subclass of this type would use the
        // total as its own offset.
        return 2 + AbstractClass.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // A negative relative index means an inherited field and is passed to AbstractClass;
        // anything past 1 is rejected.
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (relative) {
            case 0:
                classIName = (String) pcStateManager.replaceStringField(this, index);
                return;
            case 1:
                version = pcStateManager.replaceIntField(this, index);
                // Records that version now holds a value supplied by the state manager.
                pcVersionInit = true;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (relative) {
            case 0:
                pcStateManager.providedStringField(this, index, classIName);
                return;
            case 1:
                pcStateManager.providedIntField(this, index, version);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies one field straight from a source of the same class without notifying any state
     * manager; inherited indexes go to AbstractClass.
     */
    protected void pcCopyField(SubclassI source, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcCopyField(source, index);
            return;
        }
        switch (relative) {
            case 0:
                classIName = source.classIName;
                return;
            case 1:
                version = source.version;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] fields) {
        SubclassI source = (SubclassI) obj;
        // Both instances must share one non-null state manager, otherwise an exception is thrown
        // before any field is copied; a non-SubclassI argument fails the cast first.
        if (source.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(source, fields[i]);
        }
    }

    private static final String pcGetclassIName(SubclassI entity) {
        if (entity.pcStateManager == null) {
            return entity.classIName;
        }
        // A managed read is reported at absolute index inherited+0 before the field is returned.
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.classIName;
    }

    private static final void pcSetclassIName(SubclassI entity, String val) {
        if (entity.pcStateManager == null) {
            entity.classIName = val;
            return;
        }
        // When managed, the field is not assigned here; the old and new values are handed to the
        // state manager instead.
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.classIName, val, 0);
    }

    private static final int pcGetversion(SubclassI entity) {
        if (entity.pcStateManager == null) {
            return entity.version;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return entity.version;
    }

    private static final void pcSetversion(SubclassI entity, int val) {
        if (entity.pcStateManager == null) {
            entity.version = val;
            // Only the unmanaged write marks the version as initialized here; on the managed path
            // pcVersionInit is set in pcReplaceField.
            entity.pcVersionInit = true;
            return;
        }
        entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 1, entity.version, val, 0);
    }

}
