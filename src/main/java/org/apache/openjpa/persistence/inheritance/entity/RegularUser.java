/*
 * Defines a user entity, stored under the discriminator value "user", that adds a lazily fetched
 * many-to-one link to an Admin on top of the fields inherited from ComputerUser. The public getter
 * and setter go through static helpers. Those helpers touch the field directly when no
 * StateManager is attached, and otherwise report the read or write to it. Field indexes are
 * absolute across the whole hierarchy: the parent chain's managed count comes first and this
 * class's single field sits right after it. Each per-field method therefore subtracts that count
 * and passes negative results up to the superclass.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue(value = "user")
public class RegularUser extends ComputerUser
    implements PersistenceCapable {

    /**
     * Local index 0 and absolute index pcInheritedFieldCount + 0; every case 0 below refers to
     * this field.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Admin admin;

    public Admin getAdmin() {
        return pcGetadmin(this);
    }

    public void setAdmin(Admin admin) {
        pcSetadmin(this, admin);
    }

    // Enhanced methods
    // ----------------------------------------------------------------
    /**
     * Persistence Capable superclass (if any)
     */
    private static Class pcPCSuperclass = ComputerUser.class;

    /**
     * Persistence Capable field names
     */
    private static String[] pcFieldNames = new String[]{
        "admin",
    };
    /**
     * Persistence Capable field types
     */
    private static Class[] pcFieldTypes = new Class[]{
        org.apache.openjpa.persistence.inheritance.entity.Admin.class,
    };
    /**
     * Persistence Capable field flags
     */
    private static byte[] pcFieldFlags = new byte[]{
        5,
    };

    /**
     * The parent chain's managed field count, which is the offset where this class's own indexes
     * start; if ComputerUser's chain manages 2 fields, admin is absolute index 2.
     */
    private static int pcInheritedFieldCount
        = ComputerUser.pcGetManagedFieldCount();

    static {
        // Static initializers run in text order, so the name, type and flag arrays above are
        // already filled when passed here; their positions line up, so position 0 of each
        // describes admin.
        PCRegistry.register(org.apache.openjpa.persistence.inheritance.entity.RegularUser.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "RegularUser", new org.apache.openjpa.persistence.inheritance.entity.RegularUser());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {

        // The parent's fields are reset before this class's own.
        super.pcClearFields();
        this.admin = null;
    }

    /**
     * Fields are cleared only when key fields are to be copied; the state manager is attached
     * before the key values are copied from the object id.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid, boolean pcCopyKeyFieldsFromOid) {

        RegularUser pcInstance = new RegularUser();
        if (pcCopyKeyFieldsFromOid) {
            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;
        pcInstance.pcCopyKeyFieldsFromObjectId(pcOid);

        return pcInstance;
    }

    /**
     * Same steps as the overload above, except that no key values are copied from an object id.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsFromOid) {

        RegularUser pcInstance = new RegularUser();
        if (pcCopyKeyFieldsFromOid) {

            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;

        return pcInstance;
    }

    /**
     * Adds this class's one field to the parent chain's count, giving the offset that a subclass
     * would start from.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + ComputerUser.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int field) {
        int parentCount = pcInheritedFieldCount;
        // Converts the absolute index to a local one; with 2 inherited fields, index 2 becomes 0
        // (admin), while index 1 becomes -1 and is sent to the superclass as 1 again.
        field -= parentCount;
        if (field < 0) {
            super.pcReplaceField(field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                // The state manager always works with absolute indexes, so the offset is added
                // back.
                this.admin = (Admin) pcStateManager.replaceObjectField(this, field
                    + pcInheritedFieldCount);
                break;
            // Any index past this class's last field is rejected.
            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * Handles each index in array order; an empty array does nothing.
     */
    @Override
    public void pcReplaceFields(int[] fields) {

        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Mirrors pcReplaceField: the current value is pushed out to the state manager rather than
     * pulled in.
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
                pcStateManager.providedObjectField(this, field
                    + pcInheritedFieldCount, this.admin);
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
     * Copies straight from another instance with no state manager call; indexes below the offset
     * go to the superclass's copy.
     */
    protected void pcCopyField(RegularUser obj, int field) {
        int parentCount = pcInheritedFieldCount;
        field -= parentCount;
        if (field < 0) {
            super.pcCopyField(obj, field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                this.admin = obj.admin;
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    @Override
    public void pcCopyFields(Object pcObject, int[] fields) {
        RegularUser pc = (RegularUser) pcObject;
        // The mismatch check runs first, so when both state managers are null the call fails on
        // the next check with IllegalStateException; a non-RegularUser argument fails at the cast.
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
     * Without a state manager the field is read as is; with one, accessingField is called before
     * the read, so anything the state manager does to the field in response is reflected in the
     * returned value.
     */
    private static final Admin pcGetadmin(RegularUser o) {
        if (o.pcStateManager == null) {
            return o.admin;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.admin;
    }

    /**
     * When a state manager is attached the field is not assigned here; the old and new values are
     * handed to settingObjectField, which controls how the change lands.
     */
    private static final void pcSetadmin(RegularUser o, Admin val) {
        if (o.pcStateManager == null) {
            o.admin = val;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0,
                o.admin, val, 0);
        }
    }
}
