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

@Entity
public class BaseClass4 implements PersistenceCapable {
    @Id
    private int id;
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

    /**
     * Uses the pcGet* helpers, so a managed instance reports each of the three reads to its state
     * manager.
     */
    public String toString() {
        return "Id=" + pcGetid(this) + ";Version=" + pcGetversion(this) + ";Name=" + pcGetname(this);
    }

    /**
     * With no persistent superclass (pcPCSuperclass is null) this stays 0, making absolute and
     * local field indices identical.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Index order for every switch below: id 0, name 1, version 2. pcFieldTypes and pcFieldFlags
     * must stay aligned with it.
     */
    private static String[] pcFieldNames = new String[]{"id", "name", "version"};

    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE, String.class, Integer.TYPE};

    private static byte[] pcFieldFlags = new byte[]{26, 26, 21};

    private static java.lang.Class pcPCSuperclass = null;

    static {
        // Placed after the static fields, so their initializers have already run; registering
        // earlier would pass null arrays.
        PCRegistry.register(BaseClass4.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "BaseClass4", new BaseClass4());
    }

    public BaseClass4() {}

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Restores Java defaults for the three fields but leaves pcVersionInit untouched.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
        this.version = 0;
    }

    /**
     * The state manager is attached first and the key copied second; oid must be an IntId, or
     * ClassCastException follows.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        BaseClass4 result = new BaseClass4();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        BaseClass4 result = new BaseClass4();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls one field value from the state manager into the raw field. Example: index 1 gives
     * relative 1, so name is replaced; negative or above-2 indices throw IllegalArgumentException.
     * pcStateManager must be non-null.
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
                    // Records that version has been set, which pcIsDetached counts even when the
                    // value is 0.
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
     * Pushes the raw field value to the state manager, using the same index checks as
     * pcReplaceField.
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
     * Copies one raw field from another instance without notifying any manager; reached through
     * pcCopyFields after its checks.
     */
    protected void pcCopyField(BaseClass4 from, int index) {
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

    /**
     * Requires a shared state manager (IllegalArgumentException otherwise) that is not null
     * (IllegalStateException when both lack one); the cast rejects other types.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        BaseClass4 o = (BaseClass4)fromObject;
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
     * RedefinitionHelper.dirtyCheck runs on the manager before isDirty is read; unmanaged
     * instances are never dirty here.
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
     * Falls back to boxing the local version when unmanaged; otherwise the manager's version is
     * returned.
     */
    public Object pcGetVersion() {
        return this.pcStateManager == null ? new Integer(this.version) : this.pcStateManager.getVersion();
    }

    /**
     * Transient, so excluded from Java serialization.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * An existing manager chooses its successor through replaceStateManager; otherwise sm is
     * attached directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Throws InternalException regardless of arguments, as does the overload below.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Sends the key to the consumer at absolute index 0 rather than assigning id; oid must be an
     * IntId.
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
     * Builds the id from a String; other argument types fail the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(BaseClass4.class, (String)o);
    }

    /**
     * Uses the raw id field, bypassing the accessingField notification.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(BaseClass4.class, this.id);
    }

    /**
     * A managed read first reports the absolute index through accessingField, then returns the
     * field.
     */
    private static final int pcGetid(BaseClass4 inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        } else {
            int field = 0 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return inst.id;
        }
    }

    /**
     * On a managed instance the field is not written here; settingIntField receives the old and
     * new values.
     */
    private static final void pcSetid(BaseClass4 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingIntField(inst, 0 + pcInheritedFieldCount, inst.id, val, 0);
        }
    }

    private static final String pcGetname(BaseClass4 inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        } else {
            int field = 1 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return inst.name;
        }
    }

    private static final void pcSetname(BaseClass4 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
        } else {
            inst.pcStateManager.settingStringField(inst, 1 + pcInheritedFieldCount, inst.name, val, 0);
        }
    }

    private static final int pcGetversion(BaseClass4 inst) {
        if (inst.pcStateManager == null) {
            return inst.version;
        } else {
            int field = 2 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return inst.version;
        }
    }

    /**
     * pcVersionInit is set here only for unmanaged instances; managed writes set it later in
     * pcReplaceField.
     */
    private static final void pcSetversion(BaseClass4 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
        } else {
            inst.pcStateManager.settingIntField(inst, 2 + pcInheritedFieldCount, inst.version, val, 0);
        }
    }

    /**
     * Defers to the state manager when one is attached; otherwise returns TRUE on any local sign
     * of detachment and null when there is none. Example: no manager, null detached state, version
     * 0 but pcVersionInit true gives TRUE.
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
