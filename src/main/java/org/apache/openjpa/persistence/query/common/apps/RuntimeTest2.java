/*
 * Subclass entity of RuntimeTest1, stored under discriminator RT2, that adds one managed int and
 * chains its persistence hooks onto the parent. Field indices below pcInheritedFieldCount (the
 * parent's managed count) are forwarded to the parent's implementations, and the index equal to
 * that count is intField2. Getters, setters and toString reach intField2 through static helpers
 * that notify the inherited StateManager when one is attached. Custom serialization hooks adjust
 * the detached state around default field writing and reading.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.common.apps.RuntimeTest1;

@Entity
@DiscriminatorValue("RT2")
public class RuntimeTest2 extends RuntimeTest1 implements PersistenceCapable {

    private static final long serialVersionUID = 1L;

    private int intField2;

	/**
	 * Computed once at class load from the parent: if RuntimeTest1 reported 3 fields, intField2
	 * would have absolute index 3, and indices 0 to 2 would belong to the parent.
	 */
	private static int pcInheritedFieldCount = RuntimeTest1.pcGetManagedFieldCount();

	private static String[] pcFieldNames = new String[] { "intField2" };
	
	private static Class<?>[] pcFieldTypes = new Class[] { int.class };
	
	private static byte[] pcFieldFlags = new byte[] { (byte)26 };
	
	private static Class<?> pcPCSuperclass = RuntimeTest1.class;

	static {
		// Placed after the static fields above so that their initializers, including the inherited
		// count, have already run when registration happens.
		PCRegistry.register(RuntimeTest2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "RuntimeTest2", new RuntimeTest2());
	}

    public RuntimeTest2() {
    	
	}
    
    public RuntimeTest2 (int id) {
    	super(id);
    }
    
    public RuntimeTest2 (String strfld1, int intfld1) {
    	super(strfld1, intfld1);
    }
    
    /**
	 * @return the intField2
	 */
	public int getIntField2() {
		return pcGetintField2(this);
	}

	/**
	 * @param intField2 the intField2 to set
	 */
	public void setIntField2(int intField2) {
		pcSetintField2(this, intField2);
	}

	@Override
	public String toString () {
    	// Reads intField2 through the accessor, so a managed instance reports the access; the
    	// string part comes from the parent getter.
    	return
		   "IntField: " + pcGetintField2(this) + ", " +
		   "StringField: " + super.getStringField() + " .";
    }

	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	@Override
	protected void pcClearFields() {
		// Parent fields are cleared first, then the one field owned here.
		super.pcClearFields();
		this.intField2 = 0;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		RuntimeTest2 result = new RuntimeTest2();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		RuntimeTest2 result = new RuntimeTest2();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		// Adds this class's single field to the parent's count, giving the total managed count
		// across both classes.
		return 1 + RuntimeTest1.pcGetManagedFieldCount();
	}

	@Override
	public void pcReplaceField(int fieldIndex) {
		// A negative local index means a parent field and is handled by super; 0 is intField2, and
		// anything larger throws IllegalArgumentException.
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) { 
			super.pcReplaceField(fieldIndex);
			return;
		}
		switch (i) {
			case 0:
				this.intField2 = this.pcStateManager.replaceIntField(this, fieldIndex);
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i ++)
			pcReplaceField(fieldIndices[i]);
	}

	@Override
	public void pcProvideField(int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) { 
			super.pcProvideField(fieldIndex);
			return;
		}
		switch (i) {
			case 0:
				this.pcStateManager.providedIntField(this, fieldIndex, this.intField2);
				return;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i ++)
			pcProvideField(fieldIndices[i]);
	}

	protected void pcCopyField(RuntimeTest2 other, int fieldIndex) {
		// Same split as pcReplaceField: parent indices go to super.pcCopyField, and index 0 copies
		// intField2 by value.
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) { 
			super.pcCopyField(other, fieldIndex);
			return;
		}
		switch (i) {
			case 0:
				this.intField2 = other.intField2;
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcCopyFields(Object obj, int[] fieldIndices) {
		// Differing managers throw IllegalArgumentException, and a shared null manager throws
		// IllegalStateException.
		RuntimeTest2 source = (RuntimeTest2) obj;
		if (source.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldIndices.length; i ++)
			pcCopyField(source, fieldIndices[i]);
	}

	private static final int pcGetintField2(RuntimeTest2 instance) {
		if (instance.pcStateManager == null)
			return instance.intField2;
		int i = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(i);
		return instance.intField2;
	}

	/**
	 * With a manager attached, the field is left untouched here; settingIntField receives the old
	 * value, the new value and the absolute index.
	 */
	private static final void pcSetintField2(RuntimeTest2 instance, int value) {
		if (instance.pcStateManager == null) {
			instance.intField2 = value;
			return;
		}
		instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 0, instance.intField2, value, 0);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Captured before defaultWriteObject so the decision uses the manager state at the start
		// of the write; when it was true, detached state is cleared only after the fields have
		// been written.
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Marks the instance with the DESERIALIZED sentinel before defaultReadObject restores the
		// fields.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}


}
