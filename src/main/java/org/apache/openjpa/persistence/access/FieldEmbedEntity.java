package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Basic;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/*
 * Field access entity holding an embeddable, with hand-written enhancement code.
 */
@Entity
@Access(AccessType.FIELD)
@NamedQueries({@NamedQuery(name="FieldEmbedEntity.query", query = "SELECT fs FROM FieldEmbedEntity fs WHERE fs.id = :id"
        + " AND fs.name = :name AND fs.epa.firstName = :firstName AND fs.epa.lastName = :lastName"), 
    
    @NamedQuery(name="FieldEmbedEntity.badQuery", query = "SELECT fs FROM FieldEmbedEntity fs WHERE fs.id = :id"
                + " AND fs.name = :name AND fs.epa.fName = :firstName AND fs.epa.lName = :lastName")})
public class FieldEmbedEntity implements PersistenceCapable{
	//id is always field access
    @Id
    @GeneratedValue
    private int id;
    //name is always field access
    @Basic
	private String name;
    // The public accessors below go through the static pc accessors, so every read and write is
    // reported to the StateManager whenever one is bound.
    @Embedded
    private EmbedPropAccess epa;
 
    @SuppressWarnings("unused")
    public void setId(int i) {
    	pcSetid(this, i);
    }
    
    @SuppressWarnings("unused")  
    public int getId() {
    	return pcGetid(this);
    }

    @SuppressWarnings("unused")	
    public void setName(String name) {
    	pcSetname(this, name);
    }

    @SuppressWarnings("unused") 
    public String getName() {
    	return pcGetname(this);
    }

    @SuppressWarnings("unused") 
    public EmbedPropAccess getEPA() {
        return pcGetepa(this);
    }

    @SuppressWarnings("unused") 
	public void setEPA(EmbedPropAccess ep) {
		pcSetepa(this, ep);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FieldEmbedEntity) {
            FieldEmbedEntity ps = (FieldEmbedEntity)obj;
            // The other instance is read through its public getters, which are tracked as well.
            // The id is compared by value and the other two fields with equals.
            return pcGetepa(this).equals(ps.getEPA())
                && pcGetid(this) == ps.getId()
                && pcGetname(this).equals(ps.getName());
        }
        return false;
    }
    
    /*
     * Constructor
     */
    public FieldEmbedEntity() {};
    
	/*
	 * ***********************************************
	 * 				CLASS ENHANCEMENT
	 * ***********************************************
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	// Writes the raw fields directly and notifies no StateManager. pcNewInstance calls it before
	// the new instance has one bound.
	protected void pcClearFields() {
		epa = null;
		id = 0;
		name = null;
	}
	
	/*
	 * Returns a new FieldEmbedEntity bound to the given state manager, optionally with
	 * cleared fields, and with its key fields copied from the given oid.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		FieldEmbedEntity result = new FieldEmbedEntity();
		if (clear) {
			result.pcClearFields();
		}
		// The key is copied only after the StateManager is bound. The copy assigns id directly, so
		// the StateManager is not called for it.
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		FieldEmbedEntity result = new FieldEmbedEntity();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
	
	/*
	 * The number of managed fields in this class.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	/*
	 * Set the field identified by the field number to the value supplied by the StateManager.
	 */
	@SuppressWarnings("fallthrough")
	public void pcReplaceField(final int fieldNumber) {
		// No persistent superclass is registered, and pcInheritedFieldCount is never assigned, so
		// it stays 0 and field numbers equal indexes here. A negative index has no owning class
		// and is rejected.
		final int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException ();
            
        switch (fieldIndex) {
            case 0: epa = (EmbedPropAccess) this.pcStateManager.replaceObjectField (this, fieldNumber);
            	return;
            case 1: id = this.pcStateManager.replaceIntField (this, fieldNumber);
            	return;
            case 2: name = (String) pcStateManager.replaceStringField(this, fieldNumber);
            	return;
            default: throw new IllegalArgumentException ();
        }
	}
	
	/*
	 * Call pcReplaceField method repeatedly for each position in the fieldNumbers array.
	 */
	public void pcReplaceFields(final int[] fieldNumbers) {
		for (int i=0; i < fieldNumbers.length; i++) {
			pcReplaceField(fieldNumbers[i]);
		}
	}

	/*
	 * Provide the value of the field identified by the field number to the StateManager.
	 */
	@SuppressWarnings("fallthrough")
	public void pcProvideField(final int fieldNumber) {
		final int fieldIndex = fieldNumber - pcInheritedFieldCount;
		if (fieldIndex < 0)
			throw new IllegalArgumentException();
		
		switch(fieldIndex) {
			case 0: pcStateManager.providedObjectField(this, fieldNumber, epa);
				return;
			case 1: pcStateManager.providedIntField(this, fieldNumber, id);
				return;
			case 2: pcStateManager.providedStringField(this, fieldNumber, name);
				return;
			default: throw new IllegalArgumentException();
		}
	}
	
	/*
	 * Provide the value of each field in fieldNumbers array to the StateManager
	 * by calling pcProvideField for each element of fieldNumbers.
	 */
	public void pcProvideFields(final int[] fieldNumbers) {
		for (int i=0; i < fieldNumbers.length; i++) {
			pcProvideField(fieldNumbers[i]);
		}
	}
	
	/*
	 * Copy the field identified by the field number from the given
	 * FieldEmbedEntity instance to this instance.
	 */
	@SuppressWarnings("fallthrough")
	protected void pcCopyField(final FieldEmbedEntity sm, final int fieldNumber) {
		final int fieldIndex = fieldNumber - pcInheritedFieldCount; 
		if (fieldIndex < 0)
			throw new IllegalArgumentException();
		
		switch(fieldIndex) {
			case 0: epa = sm.epa;
				return;
			case 1: id = sm.id;
				return;
			case 2: name = sm.name;
				return;
			default: throw new IllegalArgumentException();
		}
	}
	
	/*
	 * Copy the fields identified by the field numbers from the
	 * instance passed in the obj param to this instance. This is done by
	 * calling pcCopyField for each element of the fieldNumbers array parameter.
	 */
	public void pcCopyFields(final Object obj, final int[] fieldNumbers) {
		FieldEmbedEntity sm = (FieldEmbedEntity) obj;
		// Both instances must share one StateManager, and it must be non-null. Two unmanaged
		// instances pass the first check and fail the second.
		if (sm.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		
        for (int i = 0; i < fieldNumbers.length; i++) {
			pcCopyField(sm, fieldNumbers[i]);
        }
	}
	
	/*
	 * The generic context of the bound StateManager, or null when unmanaged.
	 */
    public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getGenericContext();
	}
	
	/*
	 * Get the oid of this FieldEmbedEntity
	 */
	public Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.fetchObjectId();
	}
	
	/*
	 * Whether or not this instance has been deleted.
	 */
	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isDeleted();
	}
	
	/*
	 * Whether or not this instance has been modified. The RedefinitionHelper
	 * gets a chance to dirty-check the instance before the StateManager is asked.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}

		StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}
	
	/*
	 * Whether or not this instance has been made persistent in the current Broker.
	 */
	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isNew();
	}

	/*
	 * Whether or not this instance is persistent in any Broker.
	 */
	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isPersistent();
	}
	
	/*
	 * Whether or not this instance is transactional.
	 */
	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isTransactional();
	}
	
	/*
	 * Whether or not the instance is being serialized.
	 */
	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.serializing();
	}
	
	/*
	 * Pass the named field to the StateManager to be marked dirty.
	 */
	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(fieldName);
	}
	
	/*
	 * Returns the StateManager object for this instance.
	 */
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/*
	 * Get the value of the version field.
	 */
	public Object pcGetVersion() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getVersion();
	}
	
	/*
	 * Arrange for this instance to be managed by the given StateManager. An existing
	 * StateManager decides which StateManager replaces it.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		}
		else {
			pcStateManager = sm;
		}
	}
	
	/*
	 * Not supported for this class.
	 */
	public void pcCopyKeyFieldsToObjectId(final FieldSupplier fms, final Object oid) {
		throw new InternalException();
	}

	/*
	 * Not supported for this class.
	 */
	public void pcCopyKeyFieldsToObjectId(final Object oid) {
		throw new InternalException();
	}

	/*
	 * Store the id held by the oid into the id field of the FieldConsumer.
	 */
	public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fm, final Object oid) {
		final IntId tmpIntId = (IntId)oid;
		// This is the field number of id: index 1 plus the inherited count, which is 0 here, so 1.
		fm.storeIntField(1 + pcInheritedFieldCount, tmpIntId.getId());
	}

	/*
	 * Copy the id held by the oid into this instance.
	 */
	public void pcCopyKeyFieldsFromObjectId(final Object oid) {
		// The oid must be a non-null IntId, or the cast or the call fails.
		id = ((IntId) oid).getId();		
	}

	/*
	 * Returns a new id instance built from the given string.
	 */
	public Object pcNewObjectIdInstance (Object obj) {
		// The argument must be a String, or the cast fails.
		return new IntId(FieldEmbedEntity.class, (String)obj);
	}			

	/*
	 * Returns a new id instance built from the id field.
	 */
    @Override
	public Object pcNewObjectIdInstance () {
		return new IntId(FieldEmbedEntity.class, this.id);
	}

	/*
	 * Returns the detached state of this instance.
	 */
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}
	
	/*
	 * Sets the detached state of this instance.
	 */
	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	// With no StateManager the raw field is returned. Otherwise the StateManager is told of the
	// access first, so whatever it does on access happens before the field is read.
	private final static EmbedPropAccess pcGetepa (final FieldEmbedEntity inst) {
		if (inst.pcStateManager == null)
			return inst.epa;
		final int fieldIndex = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField (fieldIndex);
		return inst.epa;
	}

	// When managed, the field is not assigned here. The StateManager receives the old and new
	// values, and the field keeps its old value unless the StateManager writes the new one back.
	private final static void pcSetepa (final FieldEmbedEntity inst, EmbedPropAccess val) {
		if (inst.pcStateManager == null) {
			inst.epa = val;
			return;
		}
		
		inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 0, inst.epa, val, 0);
	}

	private final static int pcGetid (final FieldEmbedEntity inst) {
		if (inst.pcStateManager == null)
			return inst.id;
		final int fieldIndex = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField (fieldIndex);
		return inst.id;
	}

	private final static void pcSetid (final FieldEmbedEntity inst, int val) {
		if (inst.pcStateManager == null) {
			inst.id = val;
			return;
		}

		inst.pcStateManager.settingIntField (inst, pcInheritedFieldCount + 1, inst.id, val, 0);
	}

	private final static String pcGetname (final FieldEmbedEntity inst) {
		if (inst.pcStateManager == null)
			return inst.name;
		final int fieldIndex = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(fieldIndex);
		return inst.name;
    }

	private final static void pcSetname (final FieldEmbedEntity inst, String val) {
		if (inst.pcStateManager == null) {
			inst.name = val;
			return;
		}

		inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 2, inst.name, val, 0);
	}

	// Field numbers follow this order: epa is 0, id is 1, name is 2, each plus
	// pcInheritedFieldCount. The switch cases, the accessor offsets and all three registered
	// arrays must keep the same order.
	private static String[] pcFieldNames = new String[] {"epa", "id", "name"};
	private static Class[] pcFieldTypes = new Class[] {EmbedPropAccess.class, int.class, String.class};
	private static byte[] pcFieldFlags = new byte[] {10, 26, 26};
	private static Class pcPCSuperclass;
    static {
		PCRegistry.register (FieldEmbedEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
				"FieldEmbedEntity", new FieldEmbedEntity ());
    }

	private static int pcInheritedFieldCount;
	// Both fields are transient, so Java serialization writes neither the StateManager nor the
	// detached state.
	protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

	/**
     * Whether this instance is detached: asks the StateManager when managed,
     * otherwise decides from the detached state and the id, or returns null
     * when that cannot be told.
     */
     public Boolean pcIsDetached() {
         if (this.pcStateManager != null) {
             if (this.pcStateManager.isDetached()) {
                 return Boolean.TRUE;
             }
             return Boolean.FALSE;
         }
         // When unmanaged, any detached state other than DESERIALIZED marks the instance as
         // detached.
         Object state = pcGetDetachedState();
         if (state != null && state != DESERIALIZED) {
             return Boolean.TRUE;
         }
         // A non-zero id counts as detached, since 0 is the value of an unassigned int id, the
         // same value pcClearFields sets.
         if (id != 0) {
             return Boolean.TRUE;
         }
         if (pcisDetachedStateDefinitive()) {
             return Boolean.FALSE;
         }
         // This is reached only when the instance is unmanaged, has no detached state or has
         // DESERIALIZED, and has id 0. pcisDetachedStateDefinitive always returns false, so the
         // answer is then unknown.
         return null;
     }

    /**
     * Whether the absence of a detached state definitely means not detached.
     */
    private boolean pcisDetachedStateDefinitive() {
         return false;
     }
}
