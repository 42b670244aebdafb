/*
 * Adds an int and a String persistent field as a concrete subclass of the abstract HorizC, so it
 * can be instantiated and registered with a real instance. Its field indices start after HorizC's
 * managed-field count, which already includes HorizA's fields and HorizC's two. Each pc*Field
 * method handles offsets 0 (intE) and 1 (stringE) and delegates lower indices up the chain.
 * Accessors go through static helpers that notify an attached StateManager, and serialization
 * hooks adjust the detached state around the default stream methods.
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
public class HorizE 
	  extends HorizC
	  implements PersistenceCapable
{
	/**
	 * All four accessors use the pc helpers so that reads and writes on a managed instance reach
	 * its StateManager.
	 */
	public void setStringE(String o) {
		pcSetstringE(this,o);
	}

	public String getStringE() {
		return pcGetstringE(this);
	}

	public void setIntE(int o) {
		pcSetintE(this,o);
	}

	public int getIntE() {
		return pcGetintE(this);
	}

	public int pcGetEnhancementContractVersion()
	{ 
		return 255933283;
	}

	/**
	 * Calling super first runs HorizC's reset, which in turn resets HorizA. Then intE becomes 0
	 * and stringE becomes null.
	 */
	protected void pcClearFields() {
		super.pcClearFields();
		intE = 0;
		stringE = null;
	}

	/**
	 * This overload works even though HorizC's pcNewInstance throws, because it builds a HorizE.
	 * It clears the instance if asked, attaches sm and copies key fields from oid.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
	{
		HorizE result = new HorizE();
		if (clear){
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}





	/**
	 * This overload has the same flow as the one above but does not copy key fields.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
		HorizE result = new HorizE();
		if (clear){
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	private int intE;
	private String stringE;

	/**
	 * HorizC's count adds its own two fields to HorizA's, so this offset sits two above HorizA's
	 * count.
	 */
	private static int pcInheritedFieldCount = HorizC.pcGetManagedFieldCount();
	/**
	 * Slot 0 of each array is intE and slot 1 is stringE, matching the switch cases.
	 */
	private static String[] pcFieldNames = new String[] { "intE", "stringE" };
	private static Class[] pcFieldTypes = new Class[] { int.class, String.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 26 };
	private static Class pcPCSuperclass = HorizC.class;

	static {	
		// This runs after the static arrays are initialized, in textual order, and passes a real
		// instance because the class is concrete.
		PCRegistry.register(HorizE.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass ,"HorizE",new HorizE());        
	}
	protected static int pcGetManagedFieldCount(){ 
		return 2 + HorizC.pcGetManagedFieldCount();
	}

	/**
	 * With HorizA managing 2 fields, HorizC holds indices 2 and 3, so index 4 loads intE and index
	 * 5 loads stringE. Index 3 travels up to HorizC, and index 6 throws IllegalArgumentException.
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
			this.intE = this.pcStateManager.replaceIntField(this, index);
			return;
		case 1:
			this.stringE = (String) this.pcStateManager.replaceStringField(this, index);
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
	 * This method pushes the current value of the indexed field to the StateManager and uses the
	 * same split as pcReplaceField.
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
			this.pcStateManager.providedIntField(this, index, this.intE);
			return;
		case 1:
			this.pcStateManager.providedStringField(this, index, this.stringE);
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
	 * Local fields are assigned straight from source, and lower indices go to HorizC's copy.
	 */
	protected void pcCopyField(HorizE source, int index)
	{ 
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(source, index);
			return;
		}
		switch (i) {
		case 0:
			this.intE = source.intE;
			return;
		case 1:
			this.stringE = source.stringE;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * The method requires a HorizE that shares this object's StateManager, and that StateManager
	 * must not be null.
	 */
	public void pcCopyFields(Object obj, int[] indices){
		HorizE other = (HorizE)obj;
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indices.length; ++i)
			pcCopyField(other, indices[i]);
	}  

	/**
	 * A managed read reports the absolute index to accessingField before returning intE.
	 */
	private static final int pcGetintE(HorizE me)
	{
		if (me.pcStateManager == null)
			return me.intE;
		me.pcStateManager.accessingField(
				pcInheritedFieldCount + 0);
		return me.intE;
	}

	/**
	 * A managed write does not assign intE here. It gives the old and new values to
	 * settingIntField.
	 */
	private static final void pcSetintE(HorizE me, int val) {
		if (me.pcStateManager == null) {
			me.intE = val;
			return;
		}
		me.pcStateManager.settingIntField(me, pcInheritedFieldCount+0, me.intE, val, 0);
	}


	private static final String pcGetstringE(HorizE me) {
		if (me.pcStateManager == null)
			return me.stringE;
		me.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return me.stringE;
	}

	private static final void pcSetstringE(HorizE me, String val) {		
		if (me.pcStateManager == null) {
			me.stringE = val;
			return;
		}
		me.pcStateManager.settingStringField(me, pcInheritedFieldCount + 1, me.stringE, val, 0);
	}



	private static final long serialVersionUID = 1L;

	/**
	 * The pcSerializing result decides whether the detached state is reset to null after the
	 * default write.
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
