/*
 * Declares a data-cached entity subtype of CacheObjectF that adds no persistent fields of its own.
 * It meets OpenJPA's PersistenceCapable contract by passing every field operation up the
 * hierarchy. The static block registers the type with PCRegistry when the class loads, naming
 * CacheObjectF as its persistent superclass. A state manager creates instances through
 * pcNewInstance and addresses fields by absolute index.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.persistence.DataCache;

@Entity
@DataCache(timeout=5000)
public class CacheObjectG extends CacheObjectF 
	implements org.apache.openjpa.enhance.PersistenceCapable {
	/**
	 * This class adds no fields, so this equals the total managed count, and every valid index is
	 * below it.
	 */
	private static int pcInheritedFieldCount = CacheObjectF.pcGetManagedFieldCount ();
	
	public CacheObjectG() {
		super();
	}

	public CacheObjectG(String value) {
		super(value);
	}

	private static java.lang.String[] pcFieldNames = new java.lang.String[] {  };
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {  };
	private static byte[] pcFieldFlags = new byte[] {  };
	private static java.lang.Class pcPCSuperclass = CacheObjectF.class;
	static {
		// Static initializers run in textual order, so the arrays and superclass declared above
		// are already set when this registers.
		org.apache.openjpa.enhance.PCRegistry.register(
			CacheObjectG.class, pcFieldNames, pcFieldTypes, pcFieldFlags, 
			pcPCSuperclass, "CacheObjectG", new CacheObjectG ());
	}
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	protected void pcClearFields() {
		super.pcClearFields();
	}
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
		org.apache.openjpa.enhance.StateManager sm, 
		java.lang.Object oid, boolean clear) {
		CacheObjectG result = new CacheObjectG ();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId (oid);
		return result;
	}
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
		org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		CacheObjectG result = new CacheObjectG ();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
	protected static int pcGetManagedFieldCount () {
		return 0 + CacheObjectF.pcGetManagedFieldCount ();
	}
	public void pcReplaceField (int index) {
		// Example: if CacheObjectF manages 2 fields, index 1 gives i = -1 and the superclass
		// handles it, while index 2 gives i = 0 and throws.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField (index);
			return;
		}
		throw new java.lang.IllegalArgumentException ();
	}
	public void pcReplaceFields (int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcReplaceField (indices[i]);
	}
	public void pcProvideField (int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcProvideField (index);
			return;
		}
		throw new java.lang.IllegalArgumentException ();
	}
	public void pcProvideFields (int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcProvideField (indices[i]);
	}
	protected void pcCopyField (CacheObjectG from, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField (from, index);
			return;
		}
		throw new java.lang.IllegalArgumentException ();
	}
	public void pcCopyFields (java.lang.Object f, int[] indices) {
		CacheObjectG other = (CacheObjectG) f;
		// Both instances must share one state manager, and it must be non-null; two unmanaged
		// instances pass this check but fail the next one.
		if (other.pcStateManager != pcStateManager)
			throw new IllegalArgumentException ();
		if (pcStateManager == null)
			throw new IllegalStateException ();
		for (int i = 0; i < indices.length; i++) {
			pcCopyField (other, indices[i]);
		}
	}

}
