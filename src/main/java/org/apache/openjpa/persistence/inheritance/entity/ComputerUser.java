/*
 * Holds only an integer id for the root of the single-table hierarchy and routes access to it
 * through an optional state manager. setId and getId go through pcSetid and pcGetid, which use the
 * field directly when pcStateManager is null and otherwise notify or delegate to the state
 * manager. The state manager exchanges the value through pcReplaceField and pcProvideField at
 * index 0. Object ids are IntId values built from this class and the id, and class initialization
 * registers the metadata and a prototype with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Root of the single-table hierarchy of Admin and RegularUser, which tell their rows apart by
 * discriminator value: it holds the id.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class ComputerUser implements PersistenceCapable {
    /**
     * The only managed field, at index 0; pcGetManagedFieldCount returns 1 to match.
     */
    @Id
    private int id;

    public void setId(int id) {pcSetid(this, id);}

    public int getId() {return pcGetid(this);}

    /**
     * There is no managed superclass, so the offset is 0 and index 0 is the id.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = new String[]{"id"};

    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE};

    private static byte[] pcFieldFlags = new byte[]{26};

    private static java.lang.Class pcPCSuperclass = null;

    static {
        // The static arrays above are filled before this block runs, because static initializers
        // execute in source order.
        PCRegistry.register(ComputerUser.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ComputerUser", new ComputerUser());
    }

    public ComputerUser() {}

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = 0;
    }

    /**
     * With clear false, the new instance keeps its constructor defaults; the id is then taken from
     * oid, which must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        ComputerUser result = new ComputerUser();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ComputerUser result = new ComputerUser();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * Any index other than 0, including a negative one, throws IllegalArgumentException; with no
     * state manager, index 0 fails with a NullPointerException.
     */
    public void pcReplaceField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(relative) {
                case 0:
                    this.id = this.pcStateManager.replaceIntField(this, index);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for(int i = 0; i < fieldIndices.length; ++i) {
            this.pcReplaceField(fieldIndices[i]);
        }

    }

    /**
     * Pushes the current id to providedIntField, with the same index rules as pcReplaceField.
     */
    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(relative) {
                case 0:
                    this.pcStateManager.providedIntField(this, index, this.id);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for(int i = 0; i < fieldIndices.length; ++i) {
            this.pcProvideField(fieldIndices[i]);
        }

    }

    /**
     * Copies the source's id field directly, without going through its state manager.
     */
    protected void pcCopyField(ComputerUser from, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(index) {
                case 0:
                    this.id = from.id;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Copying is allowed only between instances attached to one non-null state manager. Different
     * managers throw IllegalArgumentException, and two null managers throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        ComputerUser o = (ComputerUser)fromObject;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for(int i = 0; i < fieldIndices.length; ++i) {
                this.pcCopyField(o, fieldIndices[i]);
            }

        }
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    /**
     * dirtyCheck runs on the state manager before the dirty flag is read; without a state manager
     * the answer is false.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager != null) {
            this.pcStateManager.dirty(fieldName);
        }
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * With no version field, an unmanaged instance yields null rather than a boxed value.
     */
    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Stores what the current state manager returns from replaceStateManager, or sm itself when
     * none is attached.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException; an IntId is created whole by pcNewObjectIdInstance
     * instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the IntId's int to the consumer for field index 0.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId)oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId)oid;
        this.id = o.getId();
    }

    /**
     * An argument that is not a String fails the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(ComputerUser.class, (String)o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(ComputerUser.class, this.id);
    }

    /**
     * accessingField is called before the read so the state manager sees it first; unmanaged
     * instances read the field with no call.
     */
    private static final int pcGetid(ComputerUser inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        } else {
            int field = 0 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return inst.id;
        }
    }

    /**
     * Managed instances never assign the field in this helper; settingIntField receives both the
     * old id and the new one.
     */
    private static final void pcSetid(ComputerUser inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingIntField(inst, 0 + pcInheritedFieldCount, inst.id, val, 0);
        }
    }

    /**
     * With no version to inspect, an unmanaged instance returns TRUE only for a detached state
     * other than DESERIALIZED; in every other unmanaged case it returns null, not FALSE.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else {
            return null;
        }
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
