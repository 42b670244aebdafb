/*
 * Concrete JPA entity with an int id, an int @Version field and a String name, whose accessors
 * route through an optional StateManager. Unmanaged, reads and writes hit the fields directly;
 * managed, getters announce each read by absolute field index, and setters pass the old and new
 * values to the manager. The manager creates instances through pcNewInstance, moves values through
 * the provide and replace methods, and copies values between instances that share it. The
 * pcVersionInit flag is set whenever a version is assigned, which lets pcIsDetached treat an
 * unmanaged instance that carries a version as detached.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Root entity of SubclassA, SubclassB and, through MidClass, SubclassE: id, name and version.
 */
@Entity
public class BaseClass implements PersistenceCapable {
    /**
     * Key at managed index 0, filled from IntId object ids.
     */
    @Id
    private int id;
    /**
     * Declared second but managed at index 2, because pcFieldNames lists id, name, version.
     * Indices follow that array, not declaration order.
     */
    @Version
    private int version;
    @Basic
    private String name;

    public void setId(int id) {pcSetid(this, id);}

    public int getId() {return pcGetid(this);}

    public void setVersion(int version) {pcSetversion(this, version);}

    public int getVersion() {return pcGetversion(this);}

    public void setName(String name) {pcSetname(this, name);}

    public String getName() {return pcGetname(this);}

    public String toString() {
        return "Id=" + pcGetid(this) + ";Version=" + pcGetversion(this) + ";Name=" + pcGetname(this);
    }

    private static int pcInheritedFieldCount = 0;

    /**
     * Defines the managed indices: id is 0, name is 1 and version is 2.
     */
    private static String[] pcFieldNames = new String[]{"id", "name", "version"};

    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE, String.class, Integer.TYPE};

    /**
     * Holds one entry per name in pcFieldNames and is passed unchanged to PCRegistry.
     */
    private static byte[] pcFieldFlags = new byte[]{26, 26, 21};

    private static java.lang.Class pcPCSuperclass = null;

    static {
        // Java's textual static-initialization order ensures the arrays above are assigned before
        // this runs. The new BaseClass() passed last is registered with the class, and its
        // constructor runs during class initialization.
        PCRegistry.register(BaseClass.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "BaseClass", new BaseClass());
    }

    /**
     * pcNewInstance and the registration call both use this no-argument constructor.
     */
    public BaseClass() {}

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets id to 0, name to null and version to 0. pcVersionInit is left unchanged.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
        this.version = 0;
    }

    /**
     * Order matters: the fields are cleared before the key is copied, so the id from oid survives;
     * reversing the two steps would reset id to 0. oid must be an IntId. Example: an IntId holding
     * 7 with clear true gives id 7, name null and version 0, managed by sm.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        BaseClass result = new BaseClass();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above but with no key, so id keeps 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        BaseClass result = new BaseClass();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Three managed fields, matching pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Subtracts pcInheritedFieldCount (0 here) to get the local slot, so index 2 replaces the
     * version. Indices outside 0..2 throw IllegalArgumentException.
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
                case 1:
                    this.name = (String)this.pcStateManager.replaceStringField(this, index);
                    return;
                case 2:
                    this.version = this.pcStateManager.replaceIntField(this, index);
                    // Marks the version as assigned even when the manager supplies 0, so
                    // pcIsDetached can still answer TRUE later.
                    this.pcVersionInit = true;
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
     * Sends raw field values to the manager with no accessingField notice. This needs a non-null
     * pcStateManager.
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
                case 1:
                    this.pcStateManager.providedStringField(this, index, this.name);
                    return;
                case 2:
                    this.pcStateManager.providedIntField(this, index, this.version);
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
     * Direct field copy from another BaseClass; unlike the setters, it tells no state manager.
     */
    protected void pcCopyField(BaseClass from, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(index) {
                case 0:
                    this.id = from.id;
                    return;
                case 1:
                    this.name = from.name;
                    return;
                case 2:
                    this.version = from.version;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        BaseClass o = (BaseClass)fromObject;
        // Both instances must share one manager, and that manager must be non-null: two unmanaged
        // instances pass this test and fail the next with IllegalStateException.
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

    /**
     * This and each state query below return null or false while unmanaged, and otherwise delegate
     * to the manager.
     */
    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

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

    public Object pcGetVersion() {
        // Unmanaged, the instance reports its own version, boxed; managed, the manager's version
        // is returned instead.
        return this.pcStateManager == null ? new Integer(this.version) : this.pcStateManager.getVersion();
    }

    /**
     * True once a version has been assigned, either by the unmanaged setter or by pcReplaceField.
     * It is transient, so default Java serialization does not write it.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * An attached manager picks its own replacement, and the returned manager is stored. Otherwise
     * sm is used directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * oid must be an IntId; its id goes to the consumer at absolute index 0.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId)oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the key straight into the field, bypassing pcSetid and the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId)oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(BaseClass.class, (String)o);
    }

    /**
     * Uses the raw id field, with no accessingField call.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(BaseClass.class, this.id);
    }

    /**
     * Managed, reports a read of absolute index 0 before returning the field.
     */
    private static final int pcGetid(BaseClass inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        } else {
            int field = 0 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return inst.id;
        }
    }

    private static final void pcSetid(BaseClass inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingIntField(inst, 0 + pcInheritedFieldCount, inst.id, val, 0);
        }
    }

    private static final String pcGetname(BaseClass inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        } else {
            int field = 1 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return inst.name;
        }
    }

    private static final void pcSetname(BaseClass inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
        } else {
            inst.pcStateManager.settingStringField(inst, 1 + pcInheritedFieldCount, inst.name, val, 0);
        }
    }

    /**
     * Managed, reports a read of absolute index 2 before returning the field.
     */
    private static final int pcGetversion(BaseClass inst) {
        if (inst.pcStateManager == null) {
            return inst.version;
        } else {
            int field = 2 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return inst.version;
        }
    }

    /**
     * Unmanaged, stores the value and sets pcVersionInit. Managed, neither happens here: the
     * manager gets the old and new values.
     */
    private static final void pcSetversion(BaseClass inst, int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
        } else {
            inst.pcStateManager.settingIntField(inst, 2 + pcInheritedFieldCount, inst.version, val, 0);
        }
    }

    /**
     * Checks in order: the manager's isDetached when attached; TRUE for a stored detached state
     * other than DESERIALIZED; TRUE for a non-zero version; TRUE if pcVersionInit is set;
     * otherwise null. Example: an unmanaged BaseClass after setVersion(0) has version 0 but
     * pcVersionInit true, so it returns TRUE; a freshly constructed one returns null.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (this.version != 0) {
            return Boolean.TRUE;
        } else if (this.pcVersionInit) {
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
