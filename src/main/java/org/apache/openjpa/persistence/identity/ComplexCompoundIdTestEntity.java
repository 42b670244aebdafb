/*
 * Maps an entity to the test_complex table with a compound key made of a Long id and a lazily
 * fetched many-to-one TypeEntity, declared through @IdClass ComplexCompoundIdTestEntityId. It
 * implements OpenJPA's PersistenceCapable contract through static pcGet/pcSet helpers, which
 * notify an attached StateManager by absolute index (slot 0 is id, slot 1 is type). Identity is an
 * ObjectId that wraps a ComplexCompoundIdTestEntityId whose fields are read and written
 * reflectively by name. In that id object the type key is held as a Long rather than as the
 * related entity, so rebuilding an instance from an id relies on the StateManager to turn the Long
 * back into a TypeEntity.
 */
package org.apache.openjpa.persistence.identity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.lang.reflect.Field;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name = "test_complex")
@IdClass(ComplexCompoundIdTestEntityId.class)
public class ComplexCompoundIdTestEntity implements PersistenceCapable {
    @Id
    @Column(nullable = false)
    private Long id;
    @Id
    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH},
                fetch = FetchType.LAZY, optional = true)
    @JoinColumn(nullable = true, name = "type_id")
    private TypeEntity type;
    /**
     * Starts at 0 because there is no persistent superclass, which is why pcPCSuperclass is null;
     * every absolute index is this value plus a local slot.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Slot 0 is id and slot 1 is type; the type and flag arrays and every switch below follow this
     * order.
     */
    private static String[] pcFieldNames = new String[] {"id", "type"};
    private static Class[] pcFieldTypes = new Class[] {java.lang.Long.class, org.apache.openjpa.persistence.identity.TypeEntity.class};
    private static byte[] pcFieldFlags = new byte[] {26, 10};
    private static Class pcPCSuperclass = null;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public ComplexCompoundIdTestEntity() {
    }

    public Long getId() {
        return pcGetid(this);
    }

    public TypeEntity getType() {
        return pcGettype(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Both key fields are objects, so clearing sets each to null.
     */
    protected void pcClearFields() {
        this.id = null;
        this.type = null;
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null:this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null:this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false:this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if(this.pcStateManager == null) {
            return false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false:this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false:this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false:this.pcStateManager.isTransactional();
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
        return this.pcStateManager == null ? null:this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if(this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }

    }

    /**
     * Pulls slot values from the supplier and writes them by field name into the id object held
     * inside the ObjectId, which is mutated in place; whatever object the supplier returns for
     * slot 1 goes into the id's type field unchanged.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        ComplexCompoundIdTestEntityId copy = (ComplexCompoundIdTestEntityId)((ObjectId) oid).getId();
        int pc = pcInheritedFieldCount;
        Reflection.set(copy, Reflection.findField(ComplexCompoundIdTestEntityId.class, "id", true), fm.fetchObjectField(0 + pc));
        Reflection.set(copy, Reflection.findField(ComplexCompoundIdTestEntityId.class, "type", true), fm.fetchObjectField(1 + pc));
    }

    /**
     * Copies id as it is and reduces type to its key. A null type stores null. Otherwise the
     * related entity's own identity must be a LongId, so a TypeEntity whose LongId holds 7 makes
     * the id's type field 7L, and any other identity class causes a ClassCastException.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        ComplexCompoundIdTestEntityId copy = (ComplexCompoundIdTestEntityId)((ObjectId) oid).getId();
        Reflection.set(copy, Reflection.findField(ComplexCompoundIdTestEntityId.class, "id", true), this.id);
        Field f = Reflection.findField(ComplexCompoundIdTestEntityId.class, "type", true);
        // The id class stores the related type by its Long key rather than the entity itself
        Long id1 = null;
        if(this.type != null) {
        	// Casting to PersistenceCapable requires TypeEntity to implement that contract as
        	// well.
        	Object id = ((PersistenceCapable)this.type).pcNewObjectIdInstance();
        	if (id != null) {
        		id1 = new Long(((LongId) id).getId());
        	}
        }
        Reflection.set(copy, f, id1);
    }

    /**
     * Both slots receive object values taken from the id; slot 1 receives the Long key, not a
     * TypeEntity.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        ComplexCompoundIdTestEntityId id = (ComplexCompoundIdTestEntityId)((ObjectId)oid).getId();
        fm.storeObjectField(0 + pcInheritedFieldCount, (Long)Reflection.get(id, Reflection.findField(ComplexCompoundIdTestEntityId.class, "id", true)));
        fm.storeObjectField(1 + pcInheritedFieldCount, (Long)Reflection.get(id, Reflection.findField(ComplexCompoundIdTestEntityId.class, "type", true)));
    }

    /**
     * The id is always copied, but type is only resolved when a StateManager is attached.
     * getPCPrimaryKey receives the whole id object and the absolute type index. An unmanaged
     * instance keeps whatever type it already had.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        ComplexCompoundIdTestEntityId id = (ComplexCompoundIdTestEntityId)((ObjectId)oid).getId();
        this.id = (Long) Reflection.get(id, Reflection.findField(ComplexCompoundIdTestEntityId.class, "id", true));
        if(this.pcStateManager == null) {
            return;
        }
        else {
        	StateManager sm = this.pcStateManager;
            this.type = (TypeEntity)sm.getPCPrimaryKey(id, 1 + pcInheritedFieldCount);
        }
    }

    /**
     * Every call throws, so identities of this type cannot be made from a string.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.identity.ComplexCompoundIdTestEntityId\" specified by persistent type \"class org.apache.openjpa.persistence.identity.ComplexCompoundIdTestEntity\" does not have a public class org.apache.openjpa.persistence.identity.ComplexCompoundIdTestEntityId(String) or class org.apache.openjpa.persistence.identity.ComplexCompoundIdTestEntityId(Class, String) constructor.");
    }

    /**
     * Wraps a new id object whose key fields keep their defaults; the pcCopyKeyFieldsToObjectId
     * methods fill it in place afterwards.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(ComplexCompoundIdTestEntity.class, new ComplexCompoundIdTestEntityId());
    }

    /**
     * Must match the two entries in pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Maps an absolute index to slot 0 or 1 and pulls the new value from the StateManager, casting
     * it to the field's type; negative or out-of-range slots throw IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
            case 0:
                this.id = (Long)this.pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 1:
            	this.type = (TypeEntity)this.pcStateManager.replaceObjectField(this, fieldIndex);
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
     * Pushes the current id or type to the StateManager under the same absolute index that
     * pcReplaceField uses.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
            case 0:
                this.pcStateManager.providedObjectField(this, fieldIndex, this.id);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this, fieldIndex, this.type);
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
     * Copies the other instance's field reference directly, so both instances then share the same
     * TypeEntity object.
     */
    protected void pcCopyField(ComplexCompoundIdTestEntity objectIdFieldManager, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
            case 0:
                this.id = objectIdFieldManager.id;
                return;
            case 1:
            	this.type = objectIdFieldManager.type;
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Requires both instances to share the same non-null StateManager; a mismatch is checked
     * first, so two unmanaged instances end in IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
    	ComplexCompoundIdTestEntity f = (ComplexCompoundIdTestEntity)fromObject;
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
     * When the instance is managed, accessingField is called before the read, giving the
     * StateManager a chance to fill the field.
     */
    private static final Long pcGetid(ComplexCompoundIdTestEntity rsm) {
        if(rsm.pcStateManager == null) {
            return rsm.id;
        } else {
            int fieldID = pcInheritedFieldCount + 0;
            rsm.pcStateManager.accessingField(fieldID);
            return rsm.id;
        }
    }

    /**
     * When the instance is managed, the new value is passed to settingObjectField together with
     * the old one instead of being assigned here.
     */
    private static final void pcSetid(ComplexCompoundIdTestEntity rsm, Long newValue) {
        if(rsm.pcStateManager == null) {
            rsm.id = newValue;
        } else {
            rsm.pcStateManager.settingObjectField(rsm, pcInheritedFieldCount + 0, rsm.id, newValue, 0);
        }
    }

    /**
     * For the lazily fetched type, the accessingField call is the StateManager's chance to load
     * the relation before the field is returned.
     */
    private static final TypeEntity pcGettype(ComplexCompoundIdTestEntity rsm) {
        if(rsm.pcStateManager == null) {
            return rsm.type;
        } else {
            int fieldID = pcInheritedFieldCount + 1;
            rsm.pcStateManager.accessingField(fieldID);
            return rsm.type;
        }
    }

    private static final void pcSettype(ComplexCompoundIdTestEntity rsm, TypeEntity newValue) {
        if(rsm.pcStateManager == null) {
            rsm.type = newValue;
        } else {
            rsm.pcStateManager.settingObjectField(rsm, pcInheritedFieldCount + 1, rsm.type, newValue, 0);
        }
    }

    /**
     * Attaches sm directly, without going through pcReplaceStateManager, after the optional reset
     * to nulls.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    	ComplexCompoundIdTestEntity result = new ComplexCompoundIdTestEntity();
        if(clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        return result;
    }

    /**
     * The StateManager is attached before the key fields are copied, because
     * pcCopyKeyFieldsFromObjectId needs it to resolve type; copying first would leave type
     * unresolved.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
    	ComplexCompoundIdTestEntity result = new ComplexCompoundIdTestEntity();
        if(clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * A managed instance defers to its StateManager. An unmanaged one returns TRUE only when its
     * detached state is non-null and not DESERIALIZED, and otherwise returns null, since
     * pcisDetachedStateDefinitive is false.
     */
    public Boolean pcIsDetached() {
        return this.pcStateManager != null?(this.pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE):(this.pcGetDetachedState() != null && this.pcGetDetachedState() != DESERIALIZED?Boolean.TRUE:(!this.pcisDetachedStateDefinitive()?null:Boolean.FALSE));
    }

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
        // Registers the field metadata and a template instance with PCRegistry once, when the
        // class is initialized.
        PCRegistry.register(ComplexCompoundIdTestEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ComplexCompoundIdTestEntity", new ComplexCompoundIdTestEntity());
    }

}
