/*
 * Defines a JPA entity with a generated long id and a name, mapped to table C_U1M_Map_FK, that
 * carries its own PersistenceCapable field-management code. Public accessors go through private
 * static pcGet/pcSet helpers, which touch the raw field directly when no StateManager is attached
 * and otherwise notify or defer to that manager. The manager moves field values by absolute index
 * through pcReplaceField and pcProvideField, where id is index 0 and name is index 1 because
 * nothing is inherited. Object ids are LongId values built from, or copied back into, the id
 * field. Detached status comes from the manager when one is attached, otherwise from a transient
 * detached-state field and the id.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "C_U1M_Map_FK")
public class EntityC_U1M_Map_FK implements PersistenceCapable {
    /**
     * Primary key generated by the provider; LongId object ids wrap it, and pcIsDetached treats a
     * nonzero value as detached when neither a manager nor a stored detached state decides the
     * question.
     */
    @Id
    @GeneratedValue
    private long id;
    private String name;

    /**
     * Reads through pcGetid so an attached manager is told of the access; with no manager it
     * simply returns the field.
     */
    public long getId() {
        return pcGetid(this);
    }

    /**
     * @return the name
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Sums the name's hash and the id truncated to int: name "a" (hash 97) with id 5 gives 102,
     * and id 4294967297 truncates to 1. It uses the same two fields as equals, so equal instances
     * hash alike.
     */
    @Override
    public int hashCode() {
        return pcGetname(this).hashCode()+(int) pcGetid(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts any instance of this type, subclasses included, then compares name with equals
        // and id by value; every read goes through pcGetname or pcGetid on the object concerned.
        if (!(obj instanceof EntityC_U1M_Map_FK))
            return false;
        EntityC_U1M_Map_FK other = (EntityC_U1M_Map_FK) obj;
        if (!pcGetname(other).equals(pcGetname(this)))
            return false;
        if ((pcGetid(other) != (pcGetid(this))))
            return false;
        return true;
    }
    /**
     * Count of managed fields declared by superclasses; it is zero here, so relative and absolute
     * field indices are the same.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The names, types and flags arrays are parallel: position i in each describes the field with
     * relative index i.
     */
    private static String[] pcFieldNames = { 
    	"id", 
    	    "name" };
    private static Class[] pcFieldTypes = { 
    	long.class, 
			String.class };
    private static byte[] pcFieldFlags = { 26, 26 };
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the arrays above are already filled when
        // they are registered here along with a newly constructed instance.
        PCRegistry.register(EntityC_U1M_Map_FK.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "EntityC_U1M_Map_FK", new EntityC_U1M_Map_FK());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = 0L;
        this.name = null;
    }

    /**
     * Clears fields before the key copy so the id loaded from oid is not reset afterwards; oid
     * must be a LongId, or the cast in pcCopyKeyFieldsFromObjectId fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        EntityC_U1M_Map_FK result = new EntityC_U1M_Map_FK();

        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EntityC_U1M_Map_FK result = new EntityC_U1M_Map_FK();

        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;

        return result;
    }

    /**
     * Equals the length of pcFieldNames, one entry each for id and name.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Asks the manager for a new value of the field at absolute index param and stores it. After
     * subtracting pcInheritedFieldCount, 0 is id, 1 is name and anything else throws
     * IllegalArgumentException; an attached manager is required.
     */
    public void pcReplaceField(int param) {
        switch (param - pcInheritedFieldCount) {
        case 0:
            this.id = this.pcStateManager.replaceLongField(this, param);

            return;

		case 1:
			this.name = (String) this.pcStateManager.replaceStringField(this, param);
			return;

		default:
			throw new IllegalArgumentException();
		}
    }

    /**
     * Replaces in array order, so an unknown index throws partway through and leaves the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] param) {
        for (int i = 0; i < param.length; i++) {
            pcReplaceField(param[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: it hands the current raw value of the indexed field to the
     * manager.
     */
    public void pcProvideField(int param) {
        switch (param - pcInheritedFieldCount) {
        case 0:
            this.pcStateManager.providedLongField(this, param, this.id);

            return;

		case 1:
			this.pcStateManager.providedStringField(this, param, this.name);
			 return;

		default:
			throw new IllegalArgumentException();
		}
    }

    public void pcProvideFields(int[] param) {
        for (int i = 0; i < param.length; i++) {
            pcProvideField(param[i]);
        }
    }

    protected void pcCopyField(EntityC_U1M_Map_FK other, int index) {
        switch (index - pcInheritedFieldCount) {
        case 0:
            this.id = other.id;

            return;

		case 1:
			this.name = other.name;
			return;

		default:
			throw new IllegalArgumentException();
		}
    }

    /**
     * Both instances must share one manager, and it must be non-null; when both are null the first
     * check passes and the second throws IllegalStateException. Values are copied raw, with no
     * access or change notification.
     */
    public void pcCopyFields(Object param, int[] indices) {
        EntityC_U1M_Map_FK other = (EntityC_U1M_Map_FK) param;

        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }

        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }

        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }

        return this.pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty, so the answer
     * follows that check; an unattached instance returns false.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }

        RedefinitionHelper.dirtyCheck(this.pcStateManager);

        return this.pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }

        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }

        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }

        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }

        return this.pcStateManager.serializing();
    }

    public void pcDirty(String field) {
        if (this.pcStateManager == null) {
            return;
        }

        this.pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }

        return this.pcStateManager.getVersion();
    }

    protected transient StateManager pcStateManager;

    /**
     * When a manager is already attached, that manager chooses the replacement through
     * replaceStateManager and its return value is kept; otherwise sm is stored as given.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Copying key fields into an object id is not supported by this type; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the LongId's value into the consumer at id's absolute index rather than into this
     * instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object id) {
        LongId oid = (LongId) id;
        consumer.storeLongField(0 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object id) {
        LongId oid = (LongId) id;
        this.id = oid.getId();
    }

    /**
     * Builds a LongId from a string form of the key; any argument that is not a String fails the
     * cast.
     */
    public Object pcNewObjectIdInstance(Object id) {
        return new LongId(EntityC_U1M_Map_FK.class, (String) id);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(EntityC_U1M_Map_FK.class, this.id);
    }

    /**
     * With no manager, returns the raw field. With one, it first calls accessingField with id's
     * absolute index so the manager can act before the read, then returns the field.
     */
    private static final long pcGetid(EntityC_U1M_Map_FK inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }

        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);

        return inst.id;
    }

    private static final void pcSetid(EntityC_U1M_Map_FK inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }

        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0,
            inst.id, val, 0);
    }

	private static final String pcGetname(EntityC_U1M_Map_FK inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }

        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);

        return inst.name;
    }

    /**
     * With a manager attached, the field is not assigned here; the old and new values go to
     * settingStringField and the result is left to the manager.
     */
    private static final void pcSetname(EntityC_U1M_Map_FK inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }

        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
            inst.name, val, 0);
    }

     /**
      * Decides in order: an attached manager answers outright; otherwise a stored detached state
      * other than the DESERIALIZED marker means TRUE; otherwise a nonzero id means TRUE. With id 0
      * and no such state the result is null, because pcisDetachedStateDefinitive returns false.
      */
     public java.lang.Boolean pcIsDetached() {
            if (pcStateManager != null) {
                if (pcStateManager.isDetached())
                    return java.lang.Boolean.TRUE;
                else
                    return java.lang.Boolean.FALSE;
            }
            if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
                return java.lang.Boolean.TRUE;
            if (id != 0L)
                return java.lang.Boolean.TRUE;
            else
            if (!pcisDetachedStateDefinitive())
                return null;
            else
                return Boolean.FALSE;
        }

		private boolean pcisDetachedStateDefinitive() {
            return false;
        }

     public Object pcGetDetachedState() {
            return pcDetachedState;
        }

        public void pcSetDetachedState(Object state) {
            pcDetachedState = state;
        }

        /**
         * Transient, so Java serialization skips it; it is read and written only through
         * pcGetDetachedState and pcSetDetachedState.
         */
        private transient Object pcDetachedState;

}
