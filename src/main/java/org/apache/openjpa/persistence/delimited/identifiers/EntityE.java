package org.apache.openjpa.persistence.delimited.identifiers;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.SequenceGenerator;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "\"primary entityE\"", schema = "\"delim id\"")
public class EntityE implements PersistenceCapable {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "entityE_seq_gen_name")
    @SequenceGenerator(name = "entityE_seq_gen_name", sequenceName = "\"entityE seq gen\"", schema = "\"delim id\"")
    private int id;

    @Column(name = "e_name")
    private String name;

    public EntityE(String name) {
        // The field is set directly, because no state manager exists yet during construction.
        this.name = name;
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }


    public int pcGetEnhancementContractVersion() { return 255933283; }
    /**
     * pcNewInstance and the registration below both rely on this no-argument constructor.
     */
    public EntityE() {}

    /**
     * This method is for internal use only.
     *
     * Clears the value objects from this instance.
     */
    protected void pcClearFields() {
        // These are the Java default values, so a cleared instance has id 0 and reads as having no
        // key.
        id = 0;
        name = null;
    }

    /**
     * This method is for internal use only.
     *
     * Creates a new instance with the given {@link StateManager} and copies
     * the key fields from the given object id.
     * @param sm  the state manager of the new instance
     * @param oid  the object id to copy the key fields from
     * @param clear  whether to clear the fields of the new instance
     * @return the new instance
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        EntityE result = new EntityE();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The state manager is assigned before the key is copied. When clear is true, the key
        // copied here overwrites the id of 0 left by pcClearFields. An oid that is not an IntId
        // throws ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * This method is for internal use only.
     *
     * Creates a new instance with a {@link StateManager} with no values.
     * @param sm  the state manager of the new instance
     * @param clear  whether to clear the fields of the new instance
     * @return the new instance
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EntityE result = new EntityE();
        if (clear) {
            result.pcClearFields();
        }
        // No key is copied, so id stays 0 when clear is true, or whatever the constructor left.
        result.pcStateManager = sm;
        return result;
    }

    /**
     * This method is for internal use only.
     *
     * Returns the number of managed persistent fields in this class
     * @return int
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * This method is for internal use only.
     *
     * Replaces a value to the associated field in the
     * associated {@link StateManager}.  This method
     * only handles values managed by this class - values inherited from
     * superclasses must be handled in a superclass.
     * @param field  the absolute field number
     */
    public void pcReplaceField(int field) {
        // Subtract the number of inherited fields to get the index
        // of the field within this class.
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
        switch(idx) {
            case 0:
                // Case numbers must follow the order of pcFieldNames (0 is id, 1 is name) and stay
                // below pcGetManagedFieldCount.
                this.id = pcStateManager.replaceIntField
                    (this, field);
                return;
            case 1:
                this.name = (java.lang.String)
                    pcStateManager.replaceStringField (this, field);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * This method is for internal use only.
     *
     * Loops through and replaces all values.
     * @param fields  the absolute field numbers
     */
    public void pcReplaceFields(int[] fields) {
        // An empty array does nothing. An invalid number throws partway, leaving the earlier
        // fields already replaced.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * This method is for internal use only.
     *
     * Provides the value for the given field to the associated
     * {@link StateManager}.
     * @param field  the absolute field number
     */
    public void pcProvideField(int field) {
        // Subtract the number of inherited fields to get the index
        // of the field within this class.
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
            switch(idx) {
                case 0:
                    pcStateManager.providedIntField
                        (this, field, this.id);
                    return;
                case 1:
                    pcStateManager.providedStringField
                        (this, field, this.name);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
    }

    /**
     * This method is for internal use only.
     *
     * Provides all of the fields to the associated
     * {@link StateManager} for the given indexes.
     * @param fields  the absolute field numbers
     */
    public void pcProvideFields(int[] fields) {
        // An invalid number throws after the earlier fields have already been provided.
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * This method is for internal use only.
     *
     * Copies the field in the given field number from the
     * given instance.  This method should only copy
     * fields specific to this class - superclass field require
     * that their superclasses handle them.
     * @param obj  the instance to copy from
     * @param field  the absolute field number
     */
    protected void pcCopyField(EntityE obj, int field) {
        // Subtract the number of inherited fields to get the index
        // of the field within this class.
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
            switch(idx) {
                case 0:
                    this.id = obj.id;
                    return;
                case 1:
                    this.name = obj.name;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
    }

    /**
     * This method is for internal use only.
     *
     * Copies the fields specified by the the int array argument from the
     * instance passed.
     * @param fromObject  the instance to copy from
     * @param fields  the absolute field numbers
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        EntityE obj = (EntityE) fromObject;
        // Both instances must share the same state manager. This test runs first, so two unmanaged
        // instances pass it and then fail on the null check below with IllegalStateException.
        if (obj.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(obj, fields[i]);
        }
    }

    /**
     * Returns the associated {@link StateManager}'s generic context.
     *
     * @return the generic context, or null if there is no state manager
     */
    public Object pcGetGenericContext() {
        return pcStateManager == null
            ? null
            : pcStateManager.getGenericContext();
    }

    /**
     * Returns the associated {@link StateManager}'s external identity object.
     *
     * @return the object id, or null if there is no state manager
     */
    public Object pcFetchObjectId() {
        return pcStateManager == null
            ? null
            : pcStateManager.fetchObjectId();
    }

    /**
     * Returns true if the associated {@link StateManager}'s
     * delete flag has been set.
     *
     * @return Z
     */
    public boolean  pcIsDeleted() {
        // An unmanaged instance always reports false.
        return pcStateManager == null
            ? false
            : pcStateManager.isDeleted();
    }

    /**
     * Returns true if the associated {@link StateManager}'s
     * dirty flag has been set.
     *
     * @return Z
     */
    public boolean  pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
          StateManager sm = this.pcStateManager;
          // The dirty check runs before the flag is read, so the result reflects changes not yet
          // reported.
          RedefinitionHelper.dirtyCheck(sm);
          return sm.isDirty();
    }

    /**
     * Returns true if the associated {@link StateManager}'s
     * new flag has been set.
     *
     * @return Z
     */
    public boolean  pcIsNew() {
        return pcStateManager == null
            ? false
            : pcStateManager.isNew();
    }

    /**
     * Returns true if the associated {@link StateManager}'s
     * persistent flag has been set.
     *
     * @return Z
     */
    public boolean  pcIsPersistent() {
        return pcStateManager == null
            ? false
            : pcStateManager.isPersistent();
    }

    /**
     * Returns true if the associated {@link StateManager}'s
     * transactional flag has been set.
     *
     * @return Z
     */
    public boolean pcIsTransactional() {
        return pcStateManager == null
            ? false
            : pcStateManager.isTransactional();
    }

    /**
     * Returns true the object is currently being serialized or
     * deserialized.
     *
     * @return Z
     */
    public boolean pcSerializing() {
        return pcStateManager == null
            ? false
            : pcStateManager.serializing();
    }

    /**
     * Marks the given field with the associated {@link StateManager}
     * as dirty.
     *
     * @param field the name of the field to mark as dirty
     */
    public void pcDirty(String field) {
        // Marking a field dirty on an unmanaged instance is silently ignored.
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(field);
    }

    /**
     * Returns the associated {@link StateManager}.
     *
     * @return the state manager
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Returns the version of this instance as held by the
     * associated {@link StateManager}.
     *
     * @return the version
     */
    public Object pcGetVersion() {
        return pcStateManager == null
            ? null
            : pcStateManager.getVersion();
    }

    /**
     * Replaces the associated {@link StateManager}.
     *
     * @param sm the new state manager
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // The current state manager decides on the replacement, and its return value is stored,
        // which may differ from sm.
        if (pcStateManager != null) {
            this.pcStateManager =
                pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Not supported for this class.
     *
     * @param fm the {@link FieldSupplier} to copy from
     * @param oid the object id instance to copy to
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        // Key fields cannot be written into an object id from this class, and both variants throw
        // InternalException.
        throw new InternalException();
    }

    /**
     * Not supported for this class.
     *
     * @param oid the object id instance
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Copies the key fields from the object id to the
     * given {@link FieldConsumer}.  Only fields declared in this class should
     * be copied by this method.
     *
     * @param fm the {@link FieldConsumer} to copy to
     * @param oid the object id instance to copy from
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        // The oid must be an IntId or a ClassCastException is thrown. The key goes to absolute
        // field 0 plus the inherited count.
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId)oid;
        fm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Copies the key field declared in this class from the object id.
     *
     * @param oid the object id instance to copy
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.id = ((org.apache.openjpa.util.IntId)oid).getId();
    }

    /**
     * Creates a new identity object instance from its string form.
     *
     * @param oid the string form of the id
     * @return the new identity object
     */
    public Object pcNewObjectIdInstance(Object oid) {
        // The IntId constructor parses the string form. A non-String oid throws
        // ClassCastException.
        return new org.apache.openjpa.util.IntId(EntityE.class, (
            (String)oid));
    }

    /**
     * Creates a new identity object instance.
     *
     * @return the new identity object
     */
    public Object pcNewObjectIdInstance() {
        // The current id is used as is, including 0 on an instance that has no key yet.
        return new org.apache.openjpa.util.IntId(EntityE.class, this.id);
    }

    /**
     * Without a state manager the raw field is returned with no tracking.
     */
    private static final int pcGetid(EntityE inst) {
      if (inst.pcStateManager == null)
        return inst.id;
      int field = pcInheritedFieldCount + 0;
      // The state manager is told about the read before the field is returned, so it can act
      // first, for example by loading the value.
      inst.pcStateManager.accessingField(field);
      return inst.id;
    }

    private static final void pcSetid(EntityE inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // The field is not assigned here. The old value (inst.id) and the new value both go to the
        // state manager, so it sees the change.
        inst.pcStateManager.settingIntField(inst,
            pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    private static final String pcGetname(EntityE inst) {
      if (inst.pcStateManager == null)
        return inst.name;
      int field = pcInheritedFieldCount + 1;
      inst.pcStateManager.accessingField(field);
      return inst.name;
    }

    private static final void pcSetname(EntityE inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        // The same holds as in pcSetid: name is not written directly while a state manager is
        // attached.
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 1, inst.name, val, 0);
    }

    /**
     * Returns a Boolean tristate indicating whether the given instance
     * is detached.
     *
     * @return Boolean.TRUE if it is detached, Boolean.FALSE if it is not, null
     *         if there is no state manager and the state of the detached
     *         flag is not definite
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        // With no state manager, an instance counts as detached when it holds detached state other
        // than the DESERIALIZED marker, or when its key is non-zero. For example, a new EntityE
        // with setId(5) and no state manager reports TRUE.
        if ((pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
                || id != 0)
            return Boolean.TRUE;

        // pcisDetachedStateDefinitive always returns false, so an unmanaged instance with id 0 and
        // no detached state always yields null, never FALSE.
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

  private boolean pcisDetachedStateDefinitive() {
    return false;
  }

    /**
     * Transient, so Java serialization does not carry the state manager or the detached state.
     */
    private transient java.lang.Object pcDetachedState;

    protected transient StateManager pcStateManager;

    /**
     * Field indexes here are offsets added to this count. pcPCSuperclass is null, so this class
     * has no managed superclass.
     */
    private static int pcInheritedFieldCount;

    /**
     * These three arrays must stay parallel and in the same order as the case numbers in the
     * switch statements.
     */
    private static String[] pcFieldNames = new String[] { "id", "name"};

    private static Class[] pcFieldTypes = new Class[] { int.class, String.class};

    /**
     * The flags are passed to PCRegistry as they stand, one entry per field.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 26};

    private static Class pcPCSuperclass = null;

    // Registers the class metadata once the static fields above are set.
    static {
        PCRegistry.register(EntityE.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "EntityE",
            new EntityE());
    }

    /**
     * Returns the detached state of this instance.
     *
     * @return the detached state
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Sets the detached state of this instance.
     *
     * @param copy the detached state
     */
    public void pcSetDetachedState(Object copy) {
        this.pcDetachedState = copy;
    }

}
