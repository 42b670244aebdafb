/*
 * Implements a JPA entity whose primary key is a single boolean, with a name and a second boolean,
 * under OpenJPA's PersistenceCapable contract so that an attached StateManager can mediate every
 * field access. Public getters and setters go through private static pcGet/pcSet helpers. These
 * touch the fields directly when no StateManager is attached, and otherwise report each read or
 * change by absolute field index, which is pcInheritedFieldCount plus local slot 0, 1 or 2. The
 * metadata arrays and every switch in the replace, provide and copy methods share that slot order.
 * Identity is a BooleanId made from the id field, and the static initializer registers the class
 * with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.BooleanId;
import org.apache.openjpa.util.InternalException;

@Entity
public class BooleanIdEntity implements PersistenceCapable {
    @Id
    private boolean id;
    private String name;
    private boolean otherBoolean;
    /**
     * Offset added to each local slot to form an absolute field index; it is never assigned, so it
     * stays 0 and slot numbers equal absolute indices.
     */
    private static int pcInheritedFieldCount;
    /**
     * Positions 0, 1 and 2 stand for id, name and otherBoolean; pcFieldTypes, pcFieldFlags and the
     * switch statements below rely on this same order, so they must change together.
     */
    private static String[] pcFieldNames = new String[] {"id", "name", "otherBoolean"};
    private static Class[] pcFieldTypes = new Class[] {boolean.class, String.class, boolean.class};
    private static byte[] pcFieldFlags = new byte[] {26, 26, 26};
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; the pc* status queries then return false or null
     * instead of delegating.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public BooleanIdEntity() {
        
    }

    /**
     * Assigns the fields directly rather than through the setters, so no StateManager hears of
     * these values; a freshly constructed instance has none attached.
     */
    public BooleanIdEntity(boolean id, String name) {
        this.id = id;
        this.name = name;
    }

    public boolean getId() {
        return pcGetid(this);
    }

    public void setId(boolean id) {
        this.pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        this.pcSetname(this, name);
    }

    public boolean getOtherBoolean() {
        return pcGetotherBoolean(this);
    }

    public void setOtherBoolean(boolean otherBoolean) {
        this.pcSetotherBoolean(this, otherBoolean);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = false;
        this.name = null;
        this.otherBoolean = false;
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

    public boolean pcIsDirty() {
        // The StateManager is handed to RedefinitionHelper.dirtyCheck before isDirty is read, so
        // the answer reflects whatever that check records.
        if(this.pcStateManager == null) {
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
        return this.pcStateManager == null?false:this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if(this.pcStateManager == null) {
            ;
        } else {
            this.pcStateManager.dirty(fieldName);
        }
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * An already attached StateManager decides what replaces it, and its return value is kept;
     * only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if(this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }

    }

    /**
     * Neither ToObjectId variant is supported for this boolean identity, and both always throw
     * InternalException; a BooleanId is built from the id value in pcNewObjectIdInstance()
     * instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Reads the boolean from the BooleanId and stores it at the absolute index of id; an oid of
     * any other type fails with ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        BooleanId o = (BooleanId)oid;
        fm.storeBooleanField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the key straight into the field without informing any StateManager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        BooleanId o = (BooleanId)oid;
        this.id = o.getId();
    }

    /**
     * Must equal the number of entries in pcFieldNames, since slots 0 to 2 are the only ones the
     * switches accept.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Subtracting the offset turns an absolute index into a local slot, and a negative result is
     * rejected. For example, index 1 with offset 0 becomes slot 1, and name is refilled from
     * replaceStringField. Requires an attached StateManager.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
            case 0:
                this.id = this.pcStateManager.replaceBooleanField(this, fieldIndex);
                return;
            case 1:
                this.name = (String) this.pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 2:
                this.otherBoolean = this.pcStateManager.replaceBooleanField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Indices are handled in array order; an invalid one throws after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for(int i = 0; i < fieldIndices.length; ++i) {
            this.pcReplaceField(fieldIndices[i]);
        }

    }

    /**
     * Works in the opposite direction to pcReplaceField: it pushes the current field value to the
     * StateManager under the same absolute index.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
            case 0:
                this.pcStateManager.providedBooleanField(this, fieldIndex, this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, fieldIndex, this.name);
                return;
            case 2:
                this.pcStateManager.providedBooleanField(this, fieldIndex, this.otherBoolean);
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
     * Reads the other instance's fields directly, bypassing its accessors, so that instance
     * reports no field access.
     */
    protected void pcCopyField(BooleanIdEntity objectIdFieldManager, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
            case 0:
                this.id = objectIdFieldManager.id;
                return;
            case 1:
                this.name = objectIdFieldManager.name;
                return;
            case 2:
                this.otherBoolean = objectIdFieldManager.otherBoolean;
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Both instances must share one StateManager, and it must not be null. The identity test runs
     * first, so two unmanaged instances pass it and then get IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        BooleanIdEntity f = (BooleanIdEntity)fromObject;
        if(f.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if(this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for(int rsm = 0; rsm < fieldIndices.length; ++rsm) {
                this.pcCopyField(f, fieldIndices[rsm]);
            }

        }
    }

    /**
     * When the instance is managed, accessingField is called before the read so the StateManager
     * learns of the access and may fill the field before it is returned.
     */
    private static final boolean pcGetid(BooleanIdEntity rsm) {
        if(rsm.pcStateManager == null) {
            return rsm.id;
        } else {
            int fieldID = pcInheritedFieldCount + 0;
            rsm.pcStateManager.accessingField(fieldID);
            return rsm.id;
        }
    }

    /**
     * When the instance is managed, the field is not assigned here; settingBooleanField receives
     * the index, the old value and the new value, and any write-back is left to the StateManager.
     */
    private static final void pcSetid(BooleanIdEntity rsm, boolean newValue) {
        if(rsm.pcStateManager == null) {
            rsm.id = newValue;
        } else {
            rsm.pcStateManager.settingBooleanField(rsm, pcInheritedFieldCount + 0, rsm.id, newValue, 0);
        }
    }

    private static final String pcGetname(BooleanIdEntity rsm) {
        if(rsm.pcStateManager == null) {
            return rsm.name;
        } else {
            int fieldID = pcInheritedFieldCount + 1;
            rsm.pcStateManager.accessingField(fieldID);
            return rsm.name;
        }
    }

    private static final void pcSetname(BooleanIdEntity rsm, String newValue) {
        if(rsm.pcStateManager == null) {
            rsm.name = newValue;
        } else {
            rsm.pcStateManager.settingStringField(rsm, pcInheritedFieldCount + 1, rsm.name, newValue, 0);
        }
    }

    private static final boolean pcGetotherBoolean(BooleanIdEntity rsm) {
        if(rsm.pcStateManager == null) {
            return rsm.otherBoolean;
        } else {
            int fieldID = pcInheritedFieldCount + 2;
            rsm.pcStateManager.accessingField(fieldID);
            return rsm.otherBoolean;
        }
    }

    private static final void pcSetotherBoolean(BooleanIdEntity rsm, boolean newValue) {
        if(rsm.pcStateManager == null) {
            rsm.otherBoolean = newValue;
        } else {
            rsm.pcStateManager.settingBooleanField(rsm, pcInheritedFieldCount + 2, rsm.otherBoolean, newValue, 0);
        }
    }

    /**
     * Casts oid to String and builds a BooleanId from that text; a non-String argument throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new BooleanId(BooleanIdEntity.class, (String)oid);
    }

    /**
     * Reads id directly rather than through pcGetid, so building the identity reports no field
     * access.
     */
    public Object pcNewObjectIdInstance() {
        return new BooleanId(BooleanIdEntity.class, this.id);
    }

    /**
     * With clear set, the fields are reset to false, null and false before sm is attached; sm is
     * assigned directly rather than through pcReplaceStateManager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        BooleanIdEntity result = new BooleanIdEntity();
        if(clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        return result;
    }

    /**
     * The key is copied from oid after the StateManager is set, which leaves id equal to the
     * BooleanId's value.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        BooleanIdEntity result = new BooleanIdEntity();
        if(clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * A managed instance asks its StateManager. An unmanaged one answers TRUE when its detached
     * state is non-null and not DESERIALIZED. Otherwise it returns null (unknown), because
     * pcisDetachedStateDefinitive is false, so an unmanaged instance never yields FALSE.
     */
    public Boolean pcIsDetached() {
        return this.pcStateManager != null?(this.pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE):(this.pcGetDetachedState() != null && this.pcGetDetachedState() != DESERIALIZED?Boolean.TRUE:(!this.pcisDetachedStateDefinitive()?null:Boolean.FALSE));
    }

    /**
     * Always false, which makes the last branch of pcIsDetached return null.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    static {
        // Runs once at class load and passes a template instance from the no-arg constructor,
        // together with pcPCSuperclass, which is null here.
        PCRegistry.register(BooleanIdEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "BooleanIdEntity", new BooleanIdEntity());
    }
}
