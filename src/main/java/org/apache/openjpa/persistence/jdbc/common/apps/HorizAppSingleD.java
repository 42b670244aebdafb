/*
 * Adds two persistent fields, intD and stringD, to the fields inherited from HorizAppSingleA, and
 * sends every public getter and setter through static helpers. Each helper uses the field directly
 * when no StateManager is attached, and otherwise notifies the manager first. Managed fields share
 * one index space across the class hierarchy. The superclass count is read once into
 * pcInheritedFieldCount and this class owns the next two slots, so the replace, provide and copy
 * methods subtract that offset and pass negative results up to the superclass. The static block
 * registers the field metadata and a prototype instance with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizAppSingleD extends HorizAppSingleA implements HorizAppD, PersistenceCapable {
    private String stringD;

    private int intD;

    /**
     * Read from the superclass once, at class load. Indexes below this value belong to
     * HorizAppSingleA and its ancestors. If the superclass reports 3 fields, intD becomes absolute
     * index 3 and stringD index 4.
     */
    private static int pcInheritedFieldCount = HorizAppSingleA.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = HorizAppSingleA.class;

    static {
        // These three arrays run in parallel. They list intD first even though stringD is declared
        // first, and that order fixes the local slots used by every switch below: 0 is intD and 1
        // is stringD.
        pcFieldNames = new String[]{"intD", "stringD"};
        pcFieldTypes = new Class[]{int.class, String.class};
        pcFieldFlags = new byte[]{26, 26};
        PCRegistry.register(HorizAppSingleD.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "HorizAppSingleD", new HorizAppSingleD());
    }

    public void setStringD(String stringD) {
        this.pcSetstringD(this, stringD);
    }

    public String getStringD() {
        return (String) this.pcGetstringD(this);
    }

    public void setIntD(int intD) {
        this.pcSetintD(this, intD);
    }

    public int getIntD() {
        return (int) this.pcGetintD(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        this.intD = 0;
        this.stringD = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        // Builds a fresh instance on each call. When clear is true, pcClearFields resets inherited
        // and local fields to their defaults before the state manager is attached. The key fields
        // are then copied in from oid.
        HorizAppSingleD result = new HorizAppSingleD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        HorizAppSingleD result = new HorizAppSingleD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    /** Generated Code */
    protected static int pcGetManagedFieldCount() {
        // Counts this class's two fields plus all inherited ones, so a subclass can take its own
        // offset from this result.
        return 2 + HorizAppSingleA.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // Turns the absolute index into a local slot. With an inherited count of 3, index 4 gives
        // slot 1 (stringD), and index 2 gives -1, which is handed to the superclass.
        int i = index - pcInheritedFieldCount;
        // If this is an inherited field, handle there via recursive call.
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
            case 0:
                this.intD = this.pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                this.stringD = (String) this.pcStateManager.replaceStringField(this, index);
                return;
        }
        // Reached only for indexes past this class's two slots, for example pcInheritedFieldCount
        // + 2.
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    @Override
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        // If this is an inherited field, handle there via recursive call.
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedIntField(this, index, this.intD);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, index, this.stringD);
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    protected void pcCopyField(HorizAppSingleD fromObject, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(fromObject, index);
            return;
        }
        switch (i) {
            case 0:
                this.intD = fromObject.intD;
                return;
            case 1:
                this.stringD = fromObject.stringD;
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] indices) {
        HorizAppSingleD other = (HorizAppSingleD) fromObject;
        // Both instances must share one state manager. A mismatch fails first with
        // IllegalArgumentException, so two unmanaged instances reach the next check and fail with
        // IllegalStateException.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    private static final int pcGetintD(HorizAppSingleD instance) {
        // Unmanaged instances read the field directly. Managed ones first tell the manager which
        // absolute index is being read.
        if (instance.pcStateManager == null)
            return instance.intD;
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.intD;
    }

    private static final void pcSetintD(HorizAppSingleD instance, int val) {
        if (instance.pcStateManager == null) {
            instance.intD = val;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        // When managed, this method never assigns intD itself. The manager receives both the
        // current and the new value and decides what to store.
        instance.pcStateManager.settingIntField(instance, field, instance.intD, val, 0);
    }

    private static final String pcGetstringD(HorizAppSingleD instance) {
        if (instance.pcStateManager == null)
            return instance.stringD;
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.stringD;
    }

    private static final void pcSetstringD(HorizAppSingleD instance, String val) {
        if (instance.pcStateManager == null) {
            instance.stringD = val;
            return;
        }
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.settingStringField(instance, field, instance.stringD, val, 0);
    }

    /** Generated Code End */
}
