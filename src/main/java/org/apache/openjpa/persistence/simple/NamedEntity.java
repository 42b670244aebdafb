/*
 * Implements OpenJPA's PersistenceCapable contract for an entity with a generated long key, a name
 * and an Integer version column. A static initializer registers the field names, types and flags
 * with PCRegistry when the class loads. Once pcNewInstance or pcReplaceStateManager attaches a
 * StateManager, getters and setters route reads and writes through it by field index; with none
 * attached they touch the fields directly. The StateManager moves values in and out with
 * pcReplaceField and pcProvideField. It builds LongId identities from the id field and reads them
 * back into it.
 */
package org.apache.openjpa.persistence.simple;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * The entity name "named" is also passed as the alias in the PCRegistry.register call below, so a
 * change to one should be made to both.
 */
@Entity(name="named")
public class NamedEntity  implements PersistenceCapable  {

  @Id 
	@GeneratedValue
  private long id;
	
	private String name;

	@Version
	private Integer optLock; 

    @SuppressWarnings("unchecked") 
    private static java.lang.Class pcPCSuperclass; static { pcPCSuperclass = null; } 
    private static int pcInheritedFieldCount = 0; 
    /**
     * The array position is the managed field index (id 0, name 1, optLock 2). The switch cases in
     * pcReplaceField, pcProvideField and pcCopyField, the count of 3 from pcGetManagedFieldCount,
     * and the offsets in the static accessors all assume this order.
     */
    private static String[] pcFieldNames = new String[] { "id", "name", "optLock" }; 
    private static Class[] pcFieldTypes = new Class[] { Long.TYPE, java.lang.String.class, java.lang.Integer.class };  
    /**
     * The prototype instance built here is registered together with the metadata, and both happen
     * at class load, before anything can look the class up in PCRegistry.
     */
    private static byte[] pcFieldFlags =  new byte[]{26, 26, 21};  static { PCRegistry.register(NamedEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "named", new NamedEntity()); }
    /**
     * Set to true when the version is written, either by the StateManager in pcReplaceField or by
     * pcSetoptLock with no manager attached. pcIsDetached treats this as evidence that the
     * instance was once managed.
     */
    protected transient boolean pcVersionInit; 
    transient protected StateManager pcStateManager; 
    transient private Object pcDetachedState;

	public long getId() {
		return this.pcGetid(this);
	}

	public String getName() {
		return this.pcGetname(this);
	}

	public void setName(String name) {
		this.pcSetname(this, name);
	} 
  
	public int pcGetEnhancementContractVersion() { 
		return 255933283; 
	} 
   
	protected void pcClearFields() { 
		this.id = 0L; 
		this.name = null; 
		this.optLock = null; 
	} 
   
	/**
	 * The clear step runs before the manager is attached, so the fields are reset without any
	 * manager calls. The key is then copied from pcOID, which must be a LongId or the cast fails,
	 * so the new instance already carries its id.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcSM, Object pcOID, boolean clear) { 
		NamedEntity pcInst = new NamedEntity(); 
		if (clear) { 
			pcInst.pcClearFields(); 
		} 
		pcInst.pcStateManager = pcSM; 
		pcInst.pcCopyKeyFieldsFromObjectId(pcOID); 
		return pcInst; 
	} 
   
	public PersistenceCapable pcNewInstance(StateManager pcSM, boolean clear) { 
		NamedEntity pcInst = new NamedEntity(); 
		if (clear) { 
			pcInst.pcClearFields(); 
		} 
		pcInst.pcStateManager = pcSM; 
		return pcInst; 
	} 
	protected static int pcGetManagedFieldCount() { 
		return 3; 
	} 
	/**
	 * Subtracts the inherited count (0 here) to get the local slot. For example, fieldIndex 1
	 * gives in = 1 and loads name from replaceStringField. Negative or out-of-range indexes throw
	 * IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldIndex) { 
		int in = fieldIndex - pcInheritedFieldCount; 
		if (in < 0) { 
			throw new IllegalArgumentException(); 
		} 
		switch (in) { 
			case 0: 
				this.id = this.pcStateManager.replaceLongField(this, fieldIndex); 
				return; 
			case 1: 
				this.name = (java.lang.String) this.pcStateManager. 
					replaceStringField(this, fieldIndex); 
				return; 
			case 2: 
				this.optLock = (java.lang.Integer) this.pcStateManager. 
					replaceObjectField(this, fieldIndex); 
				this.pcVersionInit = true; 
				return; 
		} 
		throw new IllegalArgumentException(); 
	} 
   
	public void pcReplaceFields(int[] fields) { 
		for (int i = 0; i < fields.length; i++) { 
			this.pcReplaceField(fields[i]); 
		} 
	} 
   
	/**
	 * The mirror of pcReplaceField: it hands the current raw field value to the StateManager under
	 * the same index, without any access notification.
	 */
	public void pcProvideField(int fieldIndex) { 
		int in = fieldIndex - pcInheritedFieldCount; 
		if (in < 0) { 
			throw new IllegalArgumentException(); 
		} 
		switch (in) { 
			case 0: 
				this.pcStateManager.providedLongField(this, fieldIndex, this.id); 
				return; 
			case 1: 
				this.pcStateManager.providedStringField(this, fieldIndex, this.name); 
				return; 
			case 2: 
				this.pcStateManager.providedObjectField(this, fieldIndex, this.optLock); 
				return; 
		} 
		throw new IllegalArgumentException(); 
	} 
   
	public void pcProvideFields(int[] fields) { 
		for (int i = 0; i < fields.length; i++) { 
			this.pcProvideField(fields[i]); 
		} 
	} 
   
	protected void pcCopyField(NamedEntity pcInst, int fieldIndex) { 
		int in = fieldIndex - pcInheritedFieldCount; 
		if (in < 0) { 
			throw new IllegalArgumentException(); 
		} 
		switch (in) { 
			case 0: 
				this.id = pcInst.id; 
				return; 
			case 1: 
				this.name = pcInst.name; 
				return; 
			case 2: 
				this.optLock = pcInst.optLock; 
				return; 
		} 
		throw new IllegalArgumentException(); 
	} 
   
	/**
	 * Both instances must share the same StateManager, and it must not be null. A mismatch is
	 * checked first and gives IllegalArgumentException; two unmanaged instances pass that check
	 * and then get IllegalStateException.
	 */
	public void pcCopyFields(Object pcInst, int[] fields) { 
		NamedEntity pc = (NamedEntity) pcInst; 
		if (pc.pcStateManager != this.pcStateManager) { 
			throw new IllegalArgumentException(); 
		} 
		if (this.pcStateManager == null) { 
			throw new IllegalStateException(); 
		} 
		for (int i = 0; i < fields.length; i++) { 
			this.pcCopyField(pc, fields[i]); 
		} 
	} 
		public Object pcGetGenericContext() { 

			if (this.pcStateManager == null) 
				return null; 
			return this.pcStateManager.getGenericContext(); 
		} 

		public Object pcFetchObjectId() { 

			if (this.pcStateManager == null) 
				return null; 
			return this.pcStateManager.fetchObjectId(); 
		} 

		public boolean pcIsDeleted() { 

			if (this.pcStateManager == null) 
				return false; 
			return this.pcStateManager.isDeleted(); 
		} 

		/**
		 * RedefinitionHelper.dirtyCheck runs before isDirty is read, so the answer includes
		 * whatever that check records on the manager.
		 */
		public boolean pcIsDirty() { 

			if (this.pcStateManager == null) 
				return false; 

	StateManager sm = this.pcStateManager;
	RedefinitionHelper.dirtyCheck(sm);
	return sm.isDirty();
		} 

		public boolean pcIsNew() { 

			if (this.pcStateManager == null) 
				return false; 
			return this.pcStateManager.isNew(); 
		} 

		public boolean pcIsPersistent() { 

			if (this.pcStateManager == null) 
				return false; 
			return this.pcStateManager.isPersistent(); 
		} 

		public boolean pcIsTransactional() { 

			if (this.pcStateManager == null) 
				return false; 
			return this.pcStateManager.isTransactional(); 
		} 

		public boolean pcSerializing() { 

			if (this.pcStateManager == null) 
				return false; 
			return this.pcStateManager.serializing(); 
		} 

		public void pcDirty(String fieldName) { 

			if (this.pcStateManager == null) 
				return; 
			this.pcStateManager.dirty(fieldName); 
		} 

		public StateManager pcGetStateManager() { 
			return this.pcStateManager; 
		} 

		public Object pcGetVersion() { 

			// With no manager, the raw optLock value serves as the version, and it may be null.
			if (this.pcStateManager == null) 
				return this.optLock; 
			return this.pcStateManager.getVersion(); 
		} 

		public void pcReplaceStateManager(StateManager sm) 
			throws SecurityException { 

			// An attached manager decides what replaces it and returns that, so the new sm is only
			// stored directly when nothing is attached yet.
			if (this.pcStateManager != null) 
				this.pcStateManager = this.pcStateManager.replaceStateManager(sm); 
			else 
				this.pcStateManager = sm; 
		} 

	/**
	 * Copying key fields into an existing id is not supported here; both overloads always throw
	 * InternalException.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier pcFS, Object oid) { 
		throw new org.apache.openjpa.util.InternalException(); 
	} 
	public void pcCopyKeyFieldsToObjectId(Object oid) { 
		throw new org.apache.openjpa.util.InternalException(); 
	} 
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcFC, Object oid) { 
		org.apache.openjpa.util.LongId pcTemp = (org.apache.openjpa.util.LongId) oid; 
		// Stores the LongId value into field index 0, the id slot, through the consumer instead of
		// writing the field.
		pcFC.storeLongField(0 + pcInheritedFieldCount, pcTemp.getId()); 
	} 
	@SuppressWarnings("unchecked") 
	public void pcCopyKeyFieldsFromObjectId(Object oid) { 
		org.apache.openjpa.util.LongId pcTemp = (org.apache.openjpa.util.LongId) oid; 
		this.id = pcTemp.getId();
	} 
	public java.lang.Object pcNewObjectIdInstance(Object oid) { 
		// Builds the id from its String form. The cast means any argument that is not a String
		// throws ClassCastException.
		return new org.apache.openjpa.util.LongId(NamedEntity.class, (String) oid); 
	} 
	@SuppressWarnings("unchecked") 
	public java.lang.Object  pcNewObjectIdInstance() { 
		return new org.apache.openjpa.util.LongId(NamedEntity.class, this.id); 
	} 
   /**
    * The static pcGet and pcSet helpers are the only path the public accessors use. Reads call
    * accessingField before returning the raw field. Writes with a manager only report the old and
    * new values to settingXField and leave the field itself untouched here.
    */
   private static final  long pcGetid(NamedEntity inst) { 
		if (inst.pcStateManager == null) 
			return inst.id; 
		int fieldIndex = pcInheritedFieldCount + 0; 
		inst.pcStateManager.accessingField(fieldIndex); 
		return inst.id; 
	} 

   private static final  void pcSetid(NamedEntity inst, long val) { 
		if (inst.pcStateManager == null) { 
			inst.id = val; 
			return; 
		} 
		inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0,  
			inst.id, val, 0); 
	} 

   private static final String pcGetname(NamedEntity inst) { 
		if (inst.pcStateManager == null) 
			return inst.name; 
		int fieldIndex = pcInheritedFieldCount + 1; 
		inst.pcStateManager.accessingField(fieldIndex); 
		return inst.name; 
	} 

   private static final  void pcSetname(NamedEntity inst, String val) { 
		if (inst.pcStateManager == null) { 
			inst.name = val; 
			return; 
		} 
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,  
			inst.name, val, 0); 
	} 

   private static final java.lang.Integer pcGetoptLock(NamedEntity inst) { 
		if (inst.pcStateManager == null) 
			return inst.optLock; 
		int fieldIndex = pcInheritedFieldCount + 2; 
		inst.pcStateManager.accessingField(fieldIndex); 
		return inst.optLock; 
	} 

   private static final void pcSetoptLock(NamedEntity inst, 
		java.lang.Integer val) { 
		if (inst.pcStateManager == null) { 
			inst.optLock = (java.lang.Integer) val; 
			inst.pcVersionInit = true; 
			return; 
		} 
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,  
			inst.optLock, val, 0); 
	} 
     
	/**
	 * With a manager, its answer decides. Without one, a detached state other than DESERIALIZED, a
	 * non-null version, or an earlier version write each count as detached. If none of these
	 * applies, the result is null rather than FALSE.
	 */
	public Boolean pcIsDetached() { 

		if (this.pcStateManager != null) { 
			if (this.pcStateManager.isDetached()) { 
				return Boolean.TRUE; 
			}
  			return Boolean.FALSE;
  		} 

  		if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) { 
  			return Boolean.TRUE; 
  		} 

  		if (this.optLock != null) 
  			return Boolean.TRUE; 
  		if (this.pcVersionInit) 
  			return Boolean.TRUE; 
		else
  			return null; 
	}   
      
	public Object pcGetDetachedState(){
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState){
		this.pcDetachedState = detachedState;
	}
  
}
