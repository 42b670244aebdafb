/*
 * Adds an int and a String persistent field below HorizAppMultiA and implements HorizAppD by
 * sending all four public accessors through static helpers that report each read and write to the
 * attached StateManager. Each field has an absolute index: the superclass's managed-field count
 * comes first, then intD at offset 0 and stringD at offset 1. Every pc*Field method subtracts that
 * count and passes lower indices to the superclass. The static initializer registers the field
 * metadata and an instance with PCRegistry. The pcNewInstance methods build new instances bound to
 * a given StateManager.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizAppMultiD 
	extends HorizAppMultiA
	implements HorizAppD, PersistenceCapable
{

	/**
	 * Assigning the field directly here would hide the change from an attached StateManager, so
	 * the accessors go through the pc helpers.
	 */
	@Override
	public void setStringD(String o) {
		pcSetstringD(this,o);
	}

	@Override
	public String getStringD() {
		return pcGetstringD(this);
	}

	@Override
	public void setIntD(int o) {
		pcSetintD(this,o);
	}

	@Override
	public int getIntD() {
		return pcGetintD(this);
	}

	public int pcGetEnhancementContractVersion()
	{ 
		return 255933283;
	}

	/**
	 * Superclass fields are reset first, then intD and stringD go back to their Java defaults, 0
	 * and null.
	 */
	protected void pcClearFields() {
		super.pcClearFields();
		intD = 0;
		stringD = null;
	}

	/**
	 * The optional clear runs before sm is attached. The key fields are then copied from oid.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
	{
		HorizAppMultiD result = new HorizAppMultiD();
		if (clear){
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}





	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
		HorizAppMultiD result = new HorizAppMultiD();
		if (clear){
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	private int intD;
	private String stringD;

	/**
	 * This is the index where this class's own fields start, and it is computed once when the
	 * class is initialized.
	 */
	private static int pcInheritedFieldCount = HorizAppMultiA.pcGetManagedFieldCount();
	/**
	 * These are parallel arrays in which entry 0 describes intD and entry 1 describes stringD,
	 * matching the switch cases below.
	 */
	private static String[] pcFieldNames = new String[] { "intD", "stringD" };
	private static Class[] pcFieldTypes = new Class[] { int.class, String.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 26 };
	private static Class pcPCSuperclass = HorizAppMultiA.class;

	static {	
		// Java initializes statics in textual order, so the arrays above already hold their values
		// here. Moving this block above them would register nulls.
		PCRegistry.register(HorizAppMultiD.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass ,"HorizAppMultiD",new HorizAppMultiD());        
	}
	/**
	 * A subclass takes this sum as its own starting offset.
	 */
	protected static int pcGetManagedFieldCount(){ 
		return 2 + HorizAppMultiA.pcGetManagedFieldCount();
	}

	/**
	 * If the superclass manages 3 fields, index 3 gives i = 0 and loads intD, and index 4 loads
	 * stringD. Index 2 is passed to the superclass, and index 5 throws IllegalArgumentException.
	 */
	public void pcReplaceField(int index)
	{ 
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (i) {
		case 0: 
			this.intD = this.pcStateManager.replaceIntField(this, index);
			return;
		case 1:
			this.stringD = (String) this.pcStateManager.replaceStringField(this, index);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] indices)
	{
		for (int i = 0; i < indices.length; ++i)
			pcReplaceField(indices[i]);
	}

	/**
	 * This uses the same offset split as pcReplaceField but hands the current value to the
	 * StateManager instead of taking one.
	 */
	public void pcProvideField(int index)
	{
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcProvideField(index);
			return;
		}
		switch (i) {
		case 0:
			this.pcStateManager.providedIntField(this, index, this.intD);
			return;
		case 1:
			this.pcStateManager.providedStringField(this, index, this.stringD);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] indices)
	{
		for (int i = 0; i < indices.length; ++i)
			pcProvideField(indices[i]);
	}   

	/**
	 * Values are copied straight from source without notifying any StateManager.
	 */
	protected void pcCopyField(HorizAppMultiD source, int index)
	{ 
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(source, index);
			return;
		}
		switch (i) {
		case 0:
			this.intD = source.intD;
			return;
		case 1:
			this.stringD = source.stringD;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Both objects must share the same non-null StateManager. When both have none, the first check
	 * passes and the second throws IllegalStateException.
	 */
	public void pcCopyFields(Object obj, int[] indices){
		HorizAppMultiD other = (HorizAppMultiD)obj;
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indices.length; ++i)
			pcCopyField(other, indices[i]);
	}

	/**
	 * When the object is managed, the StateManager is told the absolute index before the value is
	 * returned.
	 */
	private static final int pcGetintD(HorizAppMultiD me)
	{
		if (me.pcStateManager == null)
			return me.intD;
		me.pcStateManager.accessingField(
				pcInheritedFieldCount + 0);
		return me.intD;
	}

	/**
	 * When the object is managed, intD is not assigned here. The old and new values are handed to
	 * settingIntField instead.
	 */
	private static final void pcSetintD(HorizAppMultiD me, int val) {
		if (me.pcStateManager == null) {
			me.intD = val;
			return;
		}
		me.pcStateManager.settingIntField(me, pcInheritedFieldCount+0, me.intD, val, 0);
	}


	private static final String pcGetstringD(HorizAppMultiD me) {
		if (me.pcStateManager == null)
			return me.stringD;
		me.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return me.stringD;
	}

	private static final void pcSetstringD(HorizAppMultiD me, String val) {		
		if (me.pcStateManager == null) {
			me.stringD = val;
			return;
		}
		me.pcStateManager.settingStringField(me, pcInheritedFieldCount + 1, me.stringD, val, 0);
	}

	/**
	 * This id class adds no state to HorizAppMultiA.ID and only forwards its constructors.
	 */
	public static class ID extends HorizAppMultiA.ID {
		private static final long serialVersionUID = 1L;
		public ID()
		{}
		public ID ( String s) {
			super(s);
		}

	}
}
