/*
 * Declares an abstract level of the HorizA hierarchy with an int and a String persistent field,
 * accessed through static helpers that consult the StateManager when one is attached. Field
 * indices continue after HorizA's managed-field count, with intC at offset 0 and stringC at offset
 * 1, and lower indices are delegated to the superclass. The class is registered with PCRegistry
 * under a null instance, and both pcNewInstance overloads throw UserException instead of creating
 * one. Concrete subclasses supply real instances and start their own field indices after this
 * class's two.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.UserException;

@Entity
public abstract class HorizC 
	  extends HorizA
	  implements PersistenceCapable
{
	/**
	 * The public accessors route through the pc helpers so that a StateManager sees each access.
	 */
	public void setStringC(String o) {
		pcSetstringC(this,o);
	}

	public String getStringC() {
		return pcGetstringC(this);
	}

	public void setIntC(int o) {
		pcSetintC(this,o);
	}

	public int getIntC() {
		return pcGetintC(this);
	}

	public int pcGetEnhancementContractVersion()
	{ 
		return 255933283;
	}

	/**
	 * Subclasses call this through super and rely on it to reset HorizA's fields along with intC
	 * and stringC.
	 */
	protected void pcClearFields() {
		super.pcClearFields();
		intC = 0;
		stringC = null;
	}

	/**
	 * An abstract class has no instance to build, so the call is rejected with UserException.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
	{
		throw new UserException();
	}





	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
		throw new UserException();
	}

	private int intC;
	private String stringC;

	/**
	 * This offset places intC and stringC after every field HorizA manages.
	 */
	private static int pcInheritedFieldCount = HorizA.pcGetManagedFieldCount();
	/**
	 * Entries line up by position: index 0 is intC and index 1 is stringC.
	 */
	private static String[] pcFieldNames = new String[] { "intC", "stringC" };
	private static Class[] pcFieldTypes = new Class[] { int.class, String.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 26 };
	private static Class pcPCSuperclass = HorizA.class;

	static {	
		// Null takes the place of an instance because the class is abstract. The call comes after
		// the static arrays are initialized.
		PCRegistry.register(HorizC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass ,"HorizC",null);        
	}
	/**
	 * HorizE uses this total as its offset.
	 */
	protected static int pcGetManagedFieldCount(){ 
		return 2 + HorizA.pcGetManagedFieldCount();
	}

	/**
	 * For example, with HorizA managing 2 fields, index 2 loads intC, index 3 loads stringC, index
	 * 1 goes to HorizA, and index 4 throws. A subclass such as HorizE handles its own higher
	 * indices before it reaches this method.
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
			this.intC = this.pcStateManager.replaceIntField(this, index);
			return;
		case 1:
			this.stringC = (String) this.pcStateManager.replaceStringField(this, index);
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
	 * This method shares the offset split with pcReplaceField but pushes values out to the
	 * StateManager.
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
			this.pcStateManager.providedIntField(this, index, this.intC);
			return;
		case 1:
			this.pcStateManager.providedStringField(this, index, this.stringC);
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
	 * The copy is done by direct assignment, with no StateManager involved.
	 */
	protected void pcCopyField(HorizC source, int index)
	{ 
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(source, index);
			return;
		}
		switch (i) {
		case 0:
			this.intC = source.intC;
			return;
		case 1:
			this.stringC = source.stringC;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * The other object must be a HorizC with the identical StateManager, and that StateManager
	 * must not be null.
	 */
	public void pcCopyFields(Object obj, int[] indices){
		HorizC other = (HorizC)obj;
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indices.length; ++i)
			pcCopyField(other, indices[i]);
	}  

	/**
	 * A managed read first notifies accessingField with the absolute index.
	 */
	private static final int pcGetintC(HorizC me)
	{
		if (me.pcStateManager == null)
			return me.intC;
		me.pcStateManager.accessingField(
				pcInheritedFieldCount + 0);
		return me.intC;
	}

	/**
	 * A managed write is handed to settingIntField with the old and new values, and intC is not
	 * assigned here.
	 */
	private static final void pcSetintC(HorizC me, int val) {
		if (me.pcStateManager == null) {
			me.intC = val;
			return;
		}
		me.pcStateManager.settingIntField(me, pcInheritedFieldCount+0, me.intC, val, 0);
	}


	private static final String pcGetstringC(HorizC me) {
		if (me.pcStateManager == null)
			return me.stringC;
		me.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return me.stringC;
	}

	private static final void pcSetstringC(HorizC me, String val) {		
		if (me.pcStateManager == null) {
			me.stringC = val;
			return;
		}
		me.pcStateManager.settingStringField(me, pcInheritedFieldCount + 1, me.stringC, val, 0);
	}



	private static final long serialVersionUID = 1L;

	/**
	 * The default write runs between capturing pcSerializing and the optional reset of the
	 * detached state to null.
	 */
	private void writeObject(ObjectOutputStream out)  throws IOException
	{

		boolean clear = pcSerializing();
		out.defaultWriteObject();
		if (clear)
			pcSetDetachedState(null); 
	}
	/**
	 * The detached state is set to DESERIALIZED before the default read fills the fields.
	 */
	private void readObject(ObjectInputStream in)
	  	  throws IOException, ClassNotFoundException 
	{     
		pcSetDetachedState(DESERIALIZED); 
		in.defaultReadObject();
	}    



}
