package org.apache.openjpa.persistence.pudefaults;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.SequenceGenerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class PUDefaultSchemaEntity implements Serializable, PersistenceCapable {

	/**
	 * Kept fixed so that instances serialized earlier still deserialize. Changing it makes those
	 * streams incompatible.
	 */
	private static final long serialVersionUID = 2134948659397762341L;
	@Id
	@SequenceGenerator(name = "Seq_4DefaultSchema", sequenceName = "SeqName_4DefaultSchema")
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "Seq_4DefaultSchema")
	@Column(name = "ID")
	private long id;
	
    /** <em>J2DoEnhance</em>: Returns the field count of the inherited class. */
    private static int pcInheritedFieldCount = 0;

    /** <em>J2DoEnhance</em>: The field names of the managed fields. */
    private static String[] pcFieldNames = {
        "id",
    };

    /** <em>J2DoEnhance</em>: The field types of the managed fields. */
    private static Class[] pcFieldTypes = {
        long.class,
    };

    /** <em>J2DoEnhance</em>: The field state flags of the managed fields. */
    private static byte[] pcFieldFlags = {
        26,
    };

    /** <em>J2DoEnhance</em>: The persistent superclass, if any. */
    private static Class pcPCSuperclass;

    /**
     * <em>J2DoEnhance</em>: Registers this class with the OpenJPA internals.
     */
    static {
        // This block runs after the static field initializers above it, because Java runs static
        // initializers in textual order. Moving it above them would register null name, type and
        // flag arrays. pcPCSuperclass is still null at this point, which means there is no
        // persistent superclass.
        PCRegistry.register(PUDefaultSchemaEntity.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass,
            "PUDefaultSchemaEntity", 
            new PUDefaultSchemaEntity());
    }

    public long getId() {
        // Reads through pcGetid so that a managed instance reports the access to its state
        // manager.
        return pcGetid(this);
    }

    /**
     * <em>J2DoEnhance</em>: Returns the enhancer's contract version.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * <em>J2DoEnhance</em>: Clears all managed fields.
     */
    protected void pcClearFields() {
        this.id = 0;
    }

    /**
     * <em>J2DoEnhance</em>: Creates and returns a new instance of this type.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        PUDefaultSchemaEntity result = new PUDefaultSchemaEntity();
        // Fields are cleared before the state manager is attached and before the key is copied, so
        // the clear never wipes the id taken from oid. oid must be a LongId; null or any other
        // type throws.
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * <em>J2DoEnhance</em>: Creates and returns a new instance of this type.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        PUDefaultSchemaEntity result = new PUDefaultSchemaEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * <em>J2DoEnhance</em>: Return the number of managed fields.
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * <em>J2DoEnhance</em>: Replaces a single managed field.
     */
    public void pcReplaceField(int index) {
        // Indexes are absolute across the class hierarchy. Subtracting the inherited count (0
        // here) leaves 0 as the only valid local index, and every other value throws.
        index -= pcInheritedFieldCount;
        if (index < 0) {
        	throw new IllegalArgumentException();
        }
switch (index) {
case 0:
	// The state manager is given the absolute index again, not the local one.
	this.id = (pcStateManager.replaceLongField(this, pcInheritedFieldCount + index));
	return;
}
        throw new IllegalArgumentException();
    }

    /**
     * <em>J2DoEnhance</em>: Replaces multiple managed fields.
     */
    public void pcReplaceFields(int[] indecies) {
        for (int i = 0; i < indecies.length; ++i) {
        	pcReplaceField(indecies[i]);
        }
    }

    /**
     * <em>J2DoEnhance</em>: Provides a single managed field.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
        	throw new IllegalArgumentException();
        }
switch (index) {
case 0:
	pcStateManager.providedLongField(this, pcInheritedFieldCount + index, this.id);
	return;
}
        throw new IllegalArgumentException();
    }

    /**
     * <em>J2DoEnhance</em>: Provides multiple managed fields.
     */
    public void pcProvideFields(int[] indecies) {
        for (int i = 0; i < indecies.length; ++i) {
        	pcProvideField(indecies[i]);
        }
    }

    /**
     * <em>J2DoEnhance</em>: Copies the given other field to this one.
     */
    protected void pcCopyField(PUDefaultSchemaEntity other, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
        	throw new IllegalArgumentException();
        }
switch (index) {
case 0:
	this.id = other.id;
	return;
}
        throw new IllegalArgumentException();
    }

    /**
     * <em>J2DoEnhance</em>: Copies the given other fields to this one.
     */
    public void pcCopyFields(Object other, int[] indecies) {
        PUDefaultSchemaEntity o = (PUDefaultSchemaEntity) other;
        // Copying is allowed only between instances owned by the same state manager. This check
        // runs first, so two unmanaged instances pass it and then fail the null check below.
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
        	throw new IllegalStateException();
        for (int i = 0; i < indecies.length; ++i) {
        	pcCopyField(o, indecies[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
        	return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
        	return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
        	return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
        	return false;
        }
        // check to see if the class has been redefined to be persistent aware
        // since this class was originally enhanced.
        StateManager tmpStateManager = this.pcStateManager;
        // Brings the state manager's dirty tracking up to date before isDirty is asked.
        RedefinitionHelper.dirtyCheck(tmpStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
        	return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
        	return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
        	return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(java.lang.String s) {
        if (this.pcStateManager == null) {
        	return;
        }
        this.pcStateManager.dirty(s);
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

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            // An existing state manager decides what replaces it and may return something other
            // than sm.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
        	this.pcStateManager = sm;
        }
    }

	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // this should only get called by a persistence-capable
        // subclass's impl of method of same name
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        // this should only get called by a persistence-capable
        // subclass's impl of method of same name
        throw new InternalException();
    }

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // The consumer receives the absolute index of id, which is 0 while no fields are
        // inherited.
        consumer.storeLongField(0 + pcInheritedFieldCount, ((LongId) oid).getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((LongId) oid).getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // obj must be a String, or the cast throws ClassCastException.
        return new LongId(PUDefaultSchemaEntity.class, (java.lang.String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // Built from the current id, so an instance whose id is not yet assigned yields a LongId
        // of 0.
        return new LongId(PUDefaultSchemaEntity.class, this.id);
    }

    private transient Object pcDetachedState;

    /** <em>J2DoEnhance</em>: Reads the id field, notifying the state manager if present. */
    private static final long pcGetid(PUDefaultSchemaEntity o) {
        // An unmanaged instance reads the field directly, without notifying anyone.
        if (o.pcStateManager == null) {
        	return o.id;
        }
        int fieldIndex = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(fieldIndex);
        return o.id;
    }

    /** <em>J2DoEnhance</em>: Writes the id field, going through the state manager if present. */
    private static final void pcSetid(PUDefaultSchemaEntity o, long value) {
        if (o.pcStateManager == null) {
        	o.id = value;
        	return;
        }
        o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 0, o.id, value, 0);
    }

	public Boolean pcIsDetached() {
        if (pcStateManager != null) {
        	return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // The DESERIALIZED marker set by readObject does not count as detached state. A freshly
        // deserialized instance therefore falls through to the id check.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        	return Boolean.TRUE;
        }
        // With no state manager and no real detached state, a nonzero id is taken as proof that
        // the instance was persisted. An id of 0 is the unassigned default.
        if (id != 0) {
        	return Boolean.TRUE;
        }
        // pcisDetachedStateDefinitive always returns false, so this path always yields null: the
        // state cannot be decided.
        if (!pcisDetachedStateDefinitive()) {
        	return null;
        }
        else if (pcGetDetachedState() == null) {
        	return Boolean.FALSE;
        }
        // Returning a null means that we cannot definitively say if the
        // instance is persistent or transient.
        return null;
    }
    /** 
     * <em>J2DoEnhance</em>: Intermediate state method for the {@link PersistenceCapable#pcIsDetached}.
     */
	private boolean pcisDetachedStateDefinitive() { return false; }
    public Object pcGetDetachedState() { return this.pcDetachedState; }

    public void pcSetDetachedState(Object detachedState) { this.pcDetachedState = detachedState; }

    /** <em>J2DoEnhance</em>: Clears the detached state after writing if the state manager was serializing. */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Read before defaultWriteObject, so the clearing below depends on whether the state
        // manager was serializing when the write began.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        
        if (serializing) {
        	this.pcSetDetachedState(null);
        }
    }

    /** <em>J2DoEnhance</em>: Marks the instance as deserialized before reading its fields. */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // Set before the fields are read so that pcIsDetached can tell a deserialized copy apart.
        // pcDetachedState and pcStateManager are transient and are not restored by
        // defaultReadObject.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
