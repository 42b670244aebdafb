package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;

// Simple Entity extending a mapped superclass.

@Entity
@Table(name="NONSTD_ENTITY4")
public class NonstandardMappingEntity4 extends NonstandardMappingMappedSuper4 implements PersistenceCapable {

   @Id
   private long id;
   
   private String name;
    
    public long getId() {
        return this.pcGetid(this);
    }

    public void setId(long id) {
        this.pcSetid(this, id);
    }
    

    public String getName() {
        return this.pcGetname(this);
    }

    public void setName(String name) {
        this.pcSetname(this, name);
    }




	/**
	 * Read from the superclass when this class is initialized, so local indices start right after
	 * the mapped superclass fields. If the superclass manages 2 fields, id is absolute index 2 and
	 * name is 3.
	 */
	private static int pcInheritedFieldCount = NonstandardMappingMappedSuper4
			.pcGetManagedFieldCount();

	/**
	 * A position here is the local index used in the switches, and it must match pcFieldTypes and
	 * pcFieldFlags.
	 */
	private static String[] pcFieldNames = new String[] { "id", "name" };

	private static Class[] pcFieldTypes = new Class[] { Long.TYPE, String.class };

	private static byte[] pcFieldFlags = new byte[] { 26, 26 };

private static Class pcPCSuperclass = NonstandardMappingMappedSuper4.class;

	static {
		// Runs after the arrays above are set. pcPCSuperclass ties this registration to the mapped
		// superclass.
		org.apache.openjpa.enhance.PCRegistry.register(NonstandardMappingEntity4.class,
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"NonstandardMappingEntity4", new NonstandardMappingEntity4());
	}

	/**
	 * Returns the enhancement contract version.
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Clears all fields of this instance.
	 */
	protected void pcClearFields() {
		// Superclass fields are cleared first, then id and name.
		super.pcClearFields();
		
		this.id = 0L;
		this.name = null;
	}

	/**
	 * Returns a persistence-capable instance of this class type.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager sm, Object oid,
			boolean preserve) {
		NonstandardMappingEntity4 o = new NonstandardMappingEntity4();
		if (preserve)
			o.pcClearFields();
		o.pcStateManager = sm;
		o.pcCopyKeyFieldsFromObjectId(oid);
		return o;
	}

	/**
	 * Returns a persistence-capable instance of this class type.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager sm, boolean preserve) {
		NonstandardMappingEntity4 o = new NonstandardMappingEntity4();
		if (preserve)
			o.pcClearFields();
		o.pcStateManager = sm;
		return o;
	}

	/**
	 * Returns the count of fields managed by this class type.
	 */
	protected static int pcGetManagedFieldCount() {
		// Gives the superclass fields plus id and name.
		return 0 + pcFieldNames.length + pcInheritedFieldCount;
	}

	/**
	 * Replaces the field of the instance in the state manager.
	 */
	public void pcReplaceField(int index) {
		index -= pcInheritedFieldCount;
		// A negative local index belongs to the mapped superclass. The absolute index is restored
		// before delegating, so the superclass sees the number it expects.
		if (index < 0) {
			super.pcReplaceField(index + pcInheritedFieldCount);
			return;
		}
		switch (index) {
		case 0:
			id = pcStateManager
					.replaceLongField(this, pcInheritedFieldCount + 0);
			return;
		case 1:
			name = (String) pcStateManager.replaceStringField(this,
					pcInheritedFieldCount + 1);
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Replaces the fields of the instance in the state manager.
	 */
	public void pcReplaceFields(int[] indices) {
		for (int index = 0; index < indices.length; index++)
			this.pcReplaceField(indices[index]);
	}

	/**
	 * Provides the value of the given field of this instance to the given state
	 * manager.
	 */
	public void pcProvideField(int index) {
		index -= pcInheritedFieldCount;
		// Superclass fields are delegated with their absolute index.
		if (index < 0) {
			super.pcProvideField(index + pcInheritedFieldCount);
			return;
		}
		switch (index) {
		case 0:
			pcStateManager
					.providedLongField(this, pcInheritedFieldCount + 0, id);
			return;
		case 1:
			pcStateManager.providedStringField(this, pcInheritedFieldCount + 1,
					name);
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Provides the value of the fields of this instance to the given state
	 * manager.
	 */
	public void pcProvideFields(int[] indices) {
		for (int index = 0; index < indices.length; index++)
			this.pcProvideField(indices[index]);
	}

	/**
	 * Copies the field with the given index in the other instance to this
	 * instance.
	 */
	protected void pcCopyField(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity4 other,
			int index) {
		index -= pcInheritedFieldCount;
		// Superclass fields are copied by the superclass, using the absolute index.
		if (index < 0) {
			super.pcCopyField(other, index + pcInheritedFieldCount);
			return;
		}
		switch (index) {
		case 0:
			id = other.id;
			return;
		case 1:
			name = other.name;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Copies the fields of the other instance to this instance.
	 */
	public void pcCopyFields(Object obj, int[] indices) {
		org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity4 other = (org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity4) obj;
		// Both sides must share one state manager, and it must not be null.
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int index = 0; index < indices.length; index++)
			this.pcCopyField(other, indices[index]);
	}

	/**
	 * Throws an exception (when catching ids by field).
	 */
	public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,
			Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}

	/**
	 * Throws an exception (when catching ids by field).
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}

	/**
	 * Copies the key fields to this instance from the given ObjectId by
	 * reflection.
	 */
	public void pcCopyKeyFieldsFromObjectId(
			org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
		// Superclass key fields are stored before id. oid must be a LongId, or the cast throws
		// ClassCastException.
		super.pcCopyKeyFieldsFromObjectId(fc, oid);
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		fc.storeLongField(pcInheritedFieldCount + 0, o.getId());
	}

	/**
	 * Copies the key fields to this instance from the given ObjectId by
	 * reflection.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		// Superclass key fields are copied first; oid must be a LongId.
		super.pcCopyKeyFieldsFromObjectId(oid);
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		id = o.getId();
	}

	/**
	 * Returns a new ObjectId instance that represents this instance PK data.
	 */
	public Object pcNewObjectIdInstance(Object oid) {
		// oid must be a String, or the cast throws ClassCastException.
		return new org.apache.openjpa.util.LongId(
				org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity4.class,
				(String) oid);
	}

	/**
	 * Returns a new ObjectId instance that represents this instance PK data.
	 */
	public Object pcNewObjectIdInstance() {
		return new org.apache.openjpa.util.LongId(
				org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity4.class,
				id);
	}

	/**
	 * Reads the field, notifying the state manager if there is one.
	 */
	private static final long pcGetid(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity4 instance) {
		if (instance.pcStateManager == null)
			return instance.id;
		// The access is reported under the absolute index, offset by the superclass field count.
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return instance.id;
	}

	/**
	 * Sets the field, directly or through the state manager.
	 */
	private static final void pcSetid(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity4 instance,
			long val) {
		if (instance.pcStateManager == null) {
			instance.id = val;
			return;
		}
		instance.pcStateManager.settingLongField(instance,
				pcInheritedFieldCount + 0, instance.id, val, 0);
	}

	/**
	 * Reads the field, notifying the state manager if there is one.
	 */
	private static final String pcGetname(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity4 instance) {
		if (instance.pcStateManager == null)
			return instance.name;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return instance.name;
	}

	/**
	 * Sets the field, directly or through the state manager.
	 */
	private static final void pcSetname(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity4 instance,
			String val) {
		if (instance.pcStateManager == null) {
			instance.name = val;
			return;
		}
		// The manager gets the old and new values and is left to store val. Nothing is assigned in
		// this branch.
		instance.pcStateManager.settingStringField(instance,
				pcInheritedFieldCount + 1, instance.name, val, 0);
	}


}
