/*
 * Declares a data-cached entity subtype of CacheObjectG with no persistent fields of its own. Its
 * PersistenceCapable methods mirror those of CacheObjectG. Each field index below the inherited
 * count is delegated to the superclass, which in turn delegates to CacheObjectF, and any higher
 * index raises IllegalArgumentException. Registration with PCRegistry happens once, when the class
 * initializes.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.persistence.DataCache;

@Entity
@DataCache(timeout=500)
public class CacheObjectH extends CacheObjectG 
	implements org.apache.openjpa.enhance.PersistenceCapable {
	/**
	 * Neither this class nor CacheObjectG adds fields, so this value equals CacheObjectF's managed
	 * count.
	 */
	private static int pcInheritedFieldCount = CacheObjectG.pcGetManagedFieldCount ();
	
	public CacheObjectH() {
		super();
	}

	public CacheObjectH(String value) {
		super(value);
	}

	private static java.lang.String[] pcFieldNames = new java.lang.String[] {  };
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {  };
	private static byte[] pcFieldFlags = new byte[] {  };
	private static java.lang.Class pcPCSuperclass = CacheObjectG.class;
	static {
		org.apache.openjpa.enhance.PCRegistry.register(
			CacheObjectH.class, pcFieldNames, pcFieldTypes, pcFieldFlags, 
			pcPCSuperclass, "CacheObjectH", new CacheObjectH ());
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
		// When clearing is requested, it happens before the state manager is attached, so
		// pcClearFields runs on an unmanaged instance.
		CacheObjectH result = new CacheObjectH ();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId (oid);
		return result;
	}
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
		org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		CacheObjectH result = new CacheObjectH ();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
	protected static int pcGetManagedFieldCount () {
		return 0 + CacheObjectG.pcGetManagedFieldCount ();
	}
	public void pcReplaceField (int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField (index);
			return;
		}
		throw new java.lang.IllegalArgumentException ();
	}
	public void pcReplaceFields (int[] indices) {
		// Each index goes through pcReplaceField in turn; an index beyond the inherited range
		// throws partway through, leaving the earlier indices already replaced.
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
	protected void pcCopyField (CacheObjectH from, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField (from, index);
			return;
		}
		throw new java.lang.IllegalArgumentException ();
	}
	public void pcCopyFields (java.lang.Object f, int[] indices) {
		// An argument that is not a CacheObjectH fails this cast with ClassCastException before
		// any state-manager check runs.
		CacheObjectH other = (CacheObjectH) f;
		if (other.pcStateManager != pcStateManager)
			throw new IllegalArgumentException ();
		if (pcStateManager == null)
			throw new IllegalStateException ();
		for (int i = 0; i < indices.length; i++) {
			pcCopyField (other, indices[i]);
		}
	}

}
