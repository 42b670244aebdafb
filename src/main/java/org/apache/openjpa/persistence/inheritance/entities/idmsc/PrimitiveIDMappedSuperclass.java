/*
 * Holds the int primary key shared by the idmsc hierarchies and implements the PersistenceCapable
 * contract for it, so a StateManager can read, write and copy the key by absolute field index. The
 * public getter and setter go through the static pcGetid and pcSetid, which notify an attached
 * manager and touch the field directly when there is none. The id is field index 0 because this
 * class inherits no managed fields; subclasses number their own fields after
 * pcGetManagedFieldCount and pass lower indices back up here. Object ids are IntId values tagged
 * with pcGetIDOwningClass.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc;

import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.IntId;

/**
 * Mapped superclass that holds the primitive int key of the idmsc hierarchies, at absolute index 0.
 * The root entities below it name themselves as the owners of the id.
 */
@MappedSuperclass
public class PrimitiveIDMappedSuperclass implements PersistenceCapable {

    /**
     * The public getter and setter reach this only through pcGetid and pcSetid, so an attached
     * state manager is told of each access.
     */
    @Id
    private int id;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    /**
     * Copies the listed absolute indices from another instance of this type through pcCopyField,
     * so any index other than 0 throws IllegalArgumentException.
     */
    public void pcCopyFields(Object other, int[] fields) {
        PrimitiveIDMappedSuperclass o = (PrimitiveIDMappedSuperclass) other;
        // The shared-manager check comes first: two unmanaged instances pass it, since null equals
        // null, and are then rejected with IllegalStateException.
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets the key to 0, the value pcIsDetached treats as carrying no id; subclasses call this
     * before nulling their own fields.
     */
    protected void pcClearFields() {
        id = 0;
    }

    /**
     * Clearing happens before the key is copied from oid, so the loaded key is not wiped; oid must
     * be an IntId or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean fresh) {
        PrimitiveIDMappedSuperclass pc = new PrimitiveIDMappedSuperclass();
        if (fresh) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean fresh) {
        PrimitiveIDMappedSuperclass pc = new PrimitiveIDMappedSuperclass();
        if (fresh) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * A direct subclass starts its own fields at this count, so its first field sits at absolute
     * index 1.
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    public void pcReplaceField(int fieldIndex) {
        // The inherited count is 0 here, so the absolute index is the slot: index 0 takes a new
        // int from replaceIntField, and -1 or 1 throws IllegalArgumentException.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            id = pcStateManager.replaceIntField(this, fieldIndex);
            return;

        default:
            throw new IllegalArgumentException();
        }

    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, id);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies the key directly without notifying any manager; pcCopyFields has already checked that
     * both instances share one.
     */
    protected void pcCopyField(PrimitiveIDMappedSuperclass o, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            id = o.id;
            return;

        default:
            throw new IllegalArgumentException();
        }

    }

    /**
     * This query and the status queries below return null or false for an unmanaged instance and
     * otherwise forward to the state manager.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // RedefinitionHelper's dirty check runs on the manager before isDirty is read, so the
        // returned flag reflects that check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // An attached manager decides its own replacement through replaceStateManager; only an
        // unmanaged instance takes sm directly.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the IntId's key to the consumer at absolute index 0 instead of writing the field; an
     * oid that is not an IntId throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId o = (IntId) oid;
        fm.storeIntField(pcInheritedFieldCount + 0, o.getId());
    }

    /**
     * Writes the key straight into id with no manager notification; pcNewInstance calls this after
     * attaching the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        id = o.getId();
    }

    /**
     * The subclasses here override this, and both pcNewObjectIdInstance methods call it virtually,
     * so an id built from a subclass instance carries that subclass's class.
     */
    public Class pcGetIDOwningClass() {
        return PrimitiveIDMappedSuperclass.class;
    }

    /**
     * o must be a String, or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(pcGetIDOwningClass(), (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(pcGetIDOwningClass(), id);
    }

    /**
     * Always 0 because pcPCSuperclass is null; each subclass declares its own private copy with
     * its own offset.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = { "id" };

    private static Class[] pcFieldTypes = { Integer.TYPE };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = null;

    protected transient StateManager pcStateManager;

    /**
     * Example: when managed, a read first calls accessingField(0) and then returns the field.
     */
    private static final int pcGetid(PrimitiveIDMappedSuperclass inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(PrimitiveIDMappedSuperclass inst, int cvalue) {
        if (inst.pcStateManager == null) {
            inst.id = cvalue;
            return;
        }
        // The field is not assigned here; settingIntField is given index 0, the old value and
        // cvalue.
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount + 0, inst.id, cvalue, 0);
    }

    static {
        // Static initializers run in textual order, so the name, type and flag arrays above are
        // already set when they are registered.
        PCRegistry.register(PrimitiveIDMappedSuperclass.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "PrimitiveIDMappedSuperclass", new PrimitiveIDMappedSuperclass());
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // With no manager, any stored detached state other than the DESERIALIZED marker counts as
        // detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // Example: an unmanaged instance after setId(5) reports TRUE, while a new one with id 0
        // and no detached state goes on and returns null.
        if (this.id != 0) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return (Object) pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
