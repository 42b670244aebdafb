/*
 * Defines an entity that adds one basic String field, classAName, to those managed by BaseClass.
 * The public accessors and toString read and write the field through static helpers, which defer
 * to an attached StateManager when there is one. The StateManager moves values in and out by
 * absolute field index: BaseClass's managed count comes first, then this class's single field.
 * Every per-field method subtracts that count, handles local index 0 itself and passes negative
 * indexes back up to BaseClass.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SubclassA extends BaseClass
    implements PersistenceCapable {
    /**
     * Local index 0 in the name, type and flag arrays below and in every switch.
     */
    @Basic
    private String classAName;

    public void setClassAName(String classAName) {
        pcSetclassAName(this, classAName);
    }

    public String getClassAName() {
        return pcGetclassAName(this);
    }

    @Override
    public String toString() {
        // Reads through the accessor helper rather than the raw field, so on a managed instance
        // the state manager is notified of the access.
        return super.toString() + ";classAName=" + pcGetclassAName(this);
    }

    // Enhanced methods
    // ----------------------------------------------------------------
    /**
     * Persistence Capable superclass (if any)
     */
    private static Class pcPCSuperclass = BaseClass.class;

    /**
     * Persistence Capable field names
     */
    private static String[] pcFieldNames = new String[]{
        "classAName",
    };
    /**
     * Persistence Capable field types
     */
    private static Class[] pcFieldTypes = new Class[]{
        java.lang.String.class,
    };
    /**
     * Persistence Capable field flags
     */
    private static byte[] pcFieldFlags = new byte[]{
        26,
    };

    /**
     * The offset of this class's first field; if BaseClass's chain manages 4 fields, classAName is
     * absolute index 4.
     */
    private static int pcInheritedFieldCount
        = BaseClass.pcGetManagedFieldCount();

    static {
        // The arrays declared above are already initialized here because static initializers run
        // in text order.
        PCRegistry.register(org.apache.openjpa.persistence.inheritance.entity.SubclassA.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SubclassA", new org.apache.openjpa.persistence.inheritance.entity.SubclassA());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // The parent's fields are reset first, then classAName is set to null.
        super.pcClearFields();
        this.classAName = null;
    }

    /**
     * Clearing happens only when key fields are to be copied; the state manager is set before
     * pcCopyKeyFieldsFromObjectId runs.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid, boolean pcCopyKeyFieldsFromOid) {

        SubclassA pcInstance = new SubclassA();
        if (pcCopyKeyFieldsFromOid) {

            pcInstance.pcClearFields();
        }
        // Assigned directly instead of through a setter, so the new instance is managed by the
        // caller's state manager from the start.
        pcInstance.pcStateManager = pcStateManager;
        pcInstance.pcCopyKeyFieldsFromObjectId(pcOid);

        return pcInstance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsFromOid) {

        SubclassA pcInstance = new SubclassA();
        if (pcCopyKeyFieldsFromOid) {

            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;

        return pcInstance;
    }

    /**
     * Adds this class's one field to BaseClass's count; a subclass of SubclassA would use the sum
     * as its offset.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + BaseClass.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int field) {
        int parentCount = pcInheritedFieldCount;
        // With 4 inherited fields, index 4 becomes 0 and selects classAName; index 3 becomes -1
        // and goes to BaseClass as 3 again.
        field -= parentCount;
        if (field < 0) {
            super.pcReplaceField(field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                // The state manager receives the absolute index, so the offset is added back.
                this.classAName = pcStateManager.replaceStringField(this, field
                    + pcInheritedFieldCount);
                break;
            default:
                // Indexes beyond this class's last field end here.
                throw new IllegalArgumentException();
        }

    }

    /**
     * Replaces each index in array order; an empty array does nothing.
     */
    @Override
    public void pcReplaceFields(int[] fields) {

        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Sends the current value to the state manager; it uses the same index arithmetic as
     * pcReplaceField.
     */
    @Override
    public void pcProvideField(int field) {
        int parentCount = pcInheritedFieldCount;
        field -= parentCount;
        if (field < 0) {
            super.pcProvideField(field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                pcStateManager.providedStringField(this, field
                    + pcInheritedFieldCount, this.classAName);
                break;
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
     * Copies directly from another instance, with no state manager involved; lower indexes are
     * delegated to BaseClass's copy.
     */
    protected void pcCopyField(SubclassA obj, int field) {
        int parentCount = pcInheritedFieldCount;
        field -= parentCount;
        if (field < 0) {
            super.pcCopyField(obj, field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                this.classAName = obj.classAName;
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    @Override
    public void pcCopyFields(Object pcObject, int[] fields) {
        SubclassA pc = (SubclassA) pcObject;
        // Both instances must share the same state manager, and that state manager must be
        // non-null; when both are null, the second check is the one that throws. A non-SubclassA
        // argument fails at the cast.
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(pc, fields[i]);
        }
    }

    /**
     * Unmanaged instances return the field directly; managed ones call accessingField before the
     * read, so the value returned reflects anything the state manager did to the field in
     * response.
     */
    private static final String pcGetclassAName(SubclassA o) {
        if (o.pcStateManager == null) {
            return o.classAName;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.classAName;
    }

    /**
     * On a managed instance the field is left untouched here; the old and new values go to
     * settingStringField, which decides how the change is applied.
     */
    private static final void pcSetclassAName(SubclassA o, String val) {
        if (o.pcStateManager == null) {
            o.classAName = val;
        } else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0,
                o.classAName, val, 0);
        }
    }

    protected transient boolean pcVersionInit;

}
