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
public class PUSchemaInSequenceAnnotationEntity implements  Serializable, PersistenceCapable {
	/**
	 * Kept fixed so that earlier serialized forms remain readable. Changing it breaks their
	 * deserialization.
	 */
	private static final long serialVersionUID = 2472845479260320080L;
	
	@Id
	@SequenceGenerator(name="Seq_4AnnoSequenceSchema", sequenceName = "SeqName_4AnnoSequenceSchema", schema = "schemaInSequenceAnnotation")
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="Seq_4AnnoSequenceSchema")
	@Column(name="ID")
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
        // Java runs static initializers in source order, so the name, type and flag arrays
        // declared above are already set when this registers. pcPCSuperclass is null here, meaning
        // there is no persistent superclass.
        PCRegistry.register(PUSchemaInSequenceAnnotationEntity.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass,
            "PUSchemaInSequenceAnnotationEntity", 
            new PUSchemaInSequenceAnnotationEntity());
    }

    public long getId() {
        // Routed through pcGetid so that a managed instance tells its state manager about the
        // read.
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
        PUSchemaInSequenceAnnotationEntity result = new PUSchemaInSequenceAnnotationEntity();
        // Clearing happens first, then the state manager is attached, then the key is copied, so
        // the id from oid survives. A null or non-LongId oid throws.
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
        PUSchemaInSequenceAnnotationEntity result = new PUSchemaInSequenceAnnotationEntity();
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
        // The caller passes an absolute index. After removing the inherited count (0 here), only 0
        // is accepted and every other value throws.
        index -= pcInheritedFieldCount;
        if (index < 0) {
        	throw new IllegalArgumentException();
        }
switch (index) {
case 0:
	// The absolute index, not the local one, goes back to the state manager.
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
    protected void pcCopyField(PUSchemaInSequenceAnnotationEntity other, int index) {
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
        PUSchemaInSequenceAnnotationEntity o = (PUSchemaInSequenceAnnotationEntity) other;
        // Both instances must share one state manager. Because this runs before the null check,
        // two unmanaged instances get IllegalStateException rather than IllegalArgumentException.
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
        // Refreshes the manager's dirty tracking before isDirty is queried.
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
            // The current state manager chooses its successor, which need not be sm itself.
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
        // Stores at the absolute id index, equal to 0 while nothing is inherited.
        consumer.storeLongField(0 + pcInheritedFieldCount, ((LongId) oid).getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((LongId) oid).getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // A non-String obj makes this cast throw ClassCastException.
        return new LongId(PUSchemaInSequenceAnnotationEntity.class, (java.lang.String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // Uses the id as it is now, so an unassigned instance produces a LongId of 0.
        return new LongId(PUSchemaInSequenceAnnotationEntity.class, this.id);
    }

    private transient Object pcDetachedState;

    /** <em>J2DoEnhance</em>: Reads the id field, notifying the state manager if present. */
    private static final long pcGetid(PUSchemaInSequenceAnnotationEntity o) {
        // Without a state manager the field is read directly, with no notification.
        if (o.pcStateManager == null) {
        	return o.id;
        }
        int fieldIndex = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(fieldIndex);
        return o.id;
    }

    /** <em>J2DoEnhance</em>: Writes the id field, going through the state manager if present. */
    private static final void pcSetid(PUSchemaInSequenceAnnotationEntity o, long value) {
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
        // The DESERIALIZED marker from readObject is excluded here, so a just-deserialized
        // instance is judged by its id instead.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        	return Boolean.TRUE;
        }
        // A nonzero id without a state manager is treated as evidence of an earlier persist. 0 is
        // the default of an unassigned long.
        if (id != 0) {
        	return Boolean.TRUE;
        }
        // This helper always returns false, so reaching this point always produces null, meaning
        // undecided.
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
        // Captured before the write so that clearing the detached state depends on the serializing
        // status at the start.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        
        if (serializing) {
        	this.pcSetDetachedState(null);
        }
    }

    /** <em>J2DoEnhance</em>: Marks the instance as deserialized before reading its fields. */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // Marked before the fields are read, since the transient detached state and state manager
        // are not restored by defaultReadObject.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
