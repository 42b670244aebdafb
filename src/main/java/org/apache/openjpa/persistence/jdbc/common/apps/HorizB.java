/*
 * Adds an int and a String persistent field below HorizA, and reads and writes them through static
 * helpers that involve the StateManager whenever one is attached. The absolute field index is
 * HorizA's managed-field count plus 0 for intB or 1 for stringB, and every pc*Field method
 * delegates indices below that count to the superclass. A static block registers the names, types
 * and flags together with an instance in PCRegistry. Custom writeObject and readObject hooks
 * adjust the detached state around default Java serialization.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizB 
	  extends HorizA
	  implements PersistenceCapable
{
	/**
	 * Each of the four accessors goes through a pc helper so that a managed instance reports reads
	 * and writes to its StateManager.
	 */
	public void setStringB(String o) {
		pcSetstringB(this,o);
	}

	public String getStringB() {
		return pcGetstringB(this);
	}

	public void setIntB(int o) {
		pcSetintB(this,o);
	}

	public int getIntB() {
		return pcGetintB(this);
	}

	public int pcGetEnhancementContractVersion()
	{ 
		return 255933283;
	}

	/**
	 * The superclass clears its fields first. After that, intB becomes 0 and stringB becomes null.
	 */
	protected void pcClearFields() {
		super.pcClearFields();
		intB = 0;
		stringB = null;
	}

	/**
	 * Clearing happens before sm is attached, and the key fields are then filled from oid.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
	{
		HorizB result = new HorizB();
		if (clear){
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}





	/**
	 * This overload works like the one above but does not copy key fields from an object id.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
		HorizB result = new HorizB();
		if (clear){
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	private int intB;
	private String stringB;

	/**
	 * Later methods subtract this offset to turn an absolute field index into a local one.
	 */
	private static int pcInheritedFieldCount = HorizA.pcGetManagedFieldCount();
	/**
	 * Position 0 in these arrays means intB and position 1 means stringB, in the same order as the
	 * switch cases.
	 */
	private static String[] pcFieldNames = new String[] { "intB", "stringB" };
	private static Class[] pcFieldTypes = new Class[] { int.class, String.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 26 };
	private static Class pcPCSuperclass = HorizA.class;

	static {	
		// This must stay after the static field initializers, because Java runs them in textual
		// order.
		PCRegistry.register(HorizB.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass ,"HorizB",new HorizB());        
	}
	protected static int pcGetManagedFieldCount(){ 
		return 2 + HorizA.pcGetManagedFieldCount();
	}

	/**
	 * If HorizA reports 4 managed fields, index 4 loads intB and index 5 loads stringB. Index 3
	 * goes to HorizA, and index 6 throws IllegalArgumentException.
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
			this.intB = this.pcStateManager.replaceIntField(this, index);
			return;
		case 1:
			this.stringB = (String) this.pcStateManager.replaceStringField(this, index);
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
	 * This method is the reverse of pcReplaceField and pushes the current value of the indexed
	 * field to the StateManager.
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
			this.pcStateManager.providedIntField(this, index, this.intB);
			return;
		case 1:
			this.pcStateManager.providedStringField(this, index, this.stringB);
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
	 * The assignment is direct, with no StateManager notification.
	 */
	protected void pcCopyField(HorizB source, int index)
	{ 
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(source, index);
			return;
		}
		switch (i) {
		case 0:
			this.intB = source.intB;
			return;
		case 1:
			this.stringB = source.stringB;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * The cast fails for any object other than a HorizB. The two objects must share one
	 * StateManager, and that StateManager must not be null.
	 */
	public void pcCopyFields(Object obj, int[] indices){
		HorizB other = (HorizB)obj;
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indices.length; ++i)
			pcCopyField(other, indices[i]);
	}  

	/**
	 * When the object is managed, accessingField receives the absolute index before the raw value
	 * is returned.
	 */
	private static final int pcGetintB(HorizB me)
	{
		if (me.pcStateManager == null)
			return me.intB;
		me.pcStateManager.accessingField(
				pcInheritedFieldCount + 0);
		return me.intB;
	}

	/**
	 * When the object is managed, this method leaves intB unchanged and passes the old and new
	 * values to settingIntField.
	 */
	private static final void pcSetintB(HorizB me, int val) {
		if (me.pcStateManager == null) {
			me.intB = val;
			return;
		}
		me.pcStateManager.settingIntField(me, pcInheritedFieldCount+0, me.intB, val, 0);
	}


	private static final String pcGetstringB(HorizB me) {
		if (me.pcStateManager == null)
			return me.stringB;
		me.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return me.stringB;
	}

	private static final void pcSetstringB(HorizB me, String val) {		
		if (me.pcStateManager == null) {
			me.stringB = val;
			return;
		}
		me.pcStateManager.settingStringField(me, pcInheritedFieldCount + 1, me.stringB, val, 0);
	}



	private static final long serialVersionUID = 1L;

	/**
	 * The pcSerializing result is captured before the default write. When that result is true, the
	 * detached state is reset to null once the fields have been written.
	 */
	private void writeObject(ObjectOutputStream out)  throws IOException
	{

		boolean clear = pcSerializing();
		out.defaultWriteObject();
		if (clear)
			pcSetDetachedState(null); 
	}
	/**
	 * The detached state is marked DESERIALIZED before the default read restores the fields.
	 */
	private void readObject(ObjectInputStream in)
	  	  throws IOException, ClassNotFoundException 
	{     
		pcSetDetachedState(DESERIALIZED); 
		in.defaultReadObject();
	}    



}
