package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Its one managed field comes after all of ChildChildClass's fields. If ChildChildClass reports 4
 * managed fields, someUnloadedField has absolute index 4 and pcGetManagedFieldCount returns 5.
 */
@Entity
@Inheritance(strategy=InheritanceType.JOINED)
public class GrandChildClass
    extends ChildChildClass
    implements PersistenceCapable
{
    @Basic(fetch=FetchType.EAGER)
    private String someUnloadedField;

    public String getSomeUnloadedString() {
        return pcGetsomeUnloadedField(this);
    }

    @Override
    public String toString() {
        // Reads through the accessor rather than the field, so toString on a managed instance
        // reports the access to its state manager.
        return super.toString() + "SomeUnloadedField: " + pcGetsomeUnloadedField(this) + "\n";
    }


    /* generated PCEnhancer code */
	public int pcGetEnhancementContractVersion() { return 255933283;}
	
	/**
	 * Used in {@link #pcNewInstance(StateManager, Object, boolean)} to
	 * reset the managed fields.
	 */
	protected void pcClearFields() {
	// Superclass fields are cleared first, then this class's own field.
	super.pcClearFields();
	this.someUnloadedField = null;
	}
	
	/**
	 * Generated instantiation method.
	 */
	@SuppressWarnings({ "null", "rawtypes" })
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	GrandChildClass result = new GrandChildClass();
	if (clear) {
	result.pcClearFields();
	}
	result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
	}
	
	/**
	 * Generated instantiation method.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	GrandChildClass result = new GrandChildClass();
	if (clear) {
	result.pcClearFields();
	}
	result.pcStateManager = sm;
	return result;
	}
	
	/**
	 * Generated counter method. Returns how many managed fields this class has.
	 */
	protected static int pcGetManagedFieldCount() {
	return 1 + ChildChildClass.pcGetManagedFieldCount();
	}
	
	/**
	 * Generated "replace field" switcher method. Re-created by bytecode weaver.
	 */
	public void pcReplaceField(int field) {
	int local = field - pcInheritedFieldCount;
	// A negative local index belongs to a superclass field and is handed up. Only local 0 is
	// handled here; anything higher throws.
	if (local < 0) {
	super.pcReplaceField(field);
	return;
	}
	switch (local) {
	case 0:
	this.someUnloadedField = (String) this.pcStateManager.replaceStringField(this, field);
	return;
	}
	throw new IllegalArgumentException();
	}
	
	/**
	 * Generated "replace fields" method. Re-created by bytecode weaver.
	 */
	public void pcReplaceFields(int[] fields) {
	for (int field = 0; field < fields.length; field++) {
	this.pcReplaceField(fields[field]);
	}
	}
	
	/**
	 * Generated "provide field" switcher method. Re-created by bytecode weaver.
	 */
	public void pcProvideField(int field) {
	int local = field - pcInheritedFieldCount;
	if (local < 0) {
	super.pcProvideField(field);
	return;
	}
	switch (local) {
	case 0:
	this.pcStateManager.providedStringField(this, field, this.someUnloadedField);
	return;
	}
	throw new IllegalArgumentException();
	}
	
	/**
	 * Generated "provide field" method. Re-created by bytecode weaver.
	 */
	public void pcProvideFields(int[] fields) {
	for (int field = 0; field < fields.length; field++) {
	this.pcProvideField(fields[field]);
	}
	}
	
	/**
	 * Generated "copy field" switcher method. Re-created by bytecode weaver.
	 */
	protected void pcCopyField(GrandChildClass src, int field) {
	int local = field - pcInheritedFieldCount;
	if (local < 0) {
	super.pcCopyField(src, field);
	return;
	}
	switch (local) {
	case 0:
	this.someUnloadedField = src.someUnloadedField;
	return;
	}
	throw new IllegalArgumentException();
	}
	
	/**
	 * Generated "copy fields" method. Re-created by bytecode weaver.
	 */
	public void pcCopyFields(Object src, int[] fields) {
	GrandChildClass s = (GrandChildClass) src;
	if (s.pcStateManager != this.pcStateManager) {
	throw new IllegalArgumentException();
	}
	if (this.pcStateManager == null) {
	throw new IllegalStateException();
	}
	for (int field = 0; field < fields.length; field++) {
	this.pcCopyField(s, fields[field]);
	}
	}
	
	/* getters and setters */
	
	private static final String pcGetsomeUnloadedField (
			GrandChildClass inst) {
			if (inst.pcStateManager == null) { return inst.someUnloadedField; }
			// The offset is the inherited count, not 0, because field indexes are absolute across
			// the hierarchy.
			int idx = pcInheritedFieldCount + 0;
			inst.pcStateManager.accessingField (idx);
			return inst.someUnloadedField;
	}
	
	private static final void pcSetsomeUnloadedField (
			GrandChildClass inst, String val) {
			if (inst.pcStateManager == null) { inst.someUnloadedField = val; return; }
			inst.pcStateManager. settingStringField (inst, pcInheritedFieldCount + 0,
			inst.someUnloadedField, val, 0);
	}
	
	/* inherited fields count */
	private static int pcInheritedFieldCount = ChildChildClass.pcGetManagedFieldCount();
	
	/* The superclass the class registers with PCRegistry */
	private static Class pcPCSuperclass = ChildChildClass.class;
	
	/** Registered with PCRegistry. */
	private static String[] pcFieldNames;
	
	/** Registered with PCRegistry. */
	private static Class[] pcFieldTypes;
	
	/** Registered with PCRegistry. */
	private static byte[] pcFieldFlags;
	
	/* PCRegistry registration */
	static {
	pcFieldNames = new String[] {
			"someUnloadedField"
	};
	pcFieldTypes = new Class<?>[] {
			String.class 
			};
	pcFieldFlags = new byte[] {
			26
			};
	// The static fields above are already initialized when this runs, so registration sees the
	// inherited count and names ChildChildClass as the persistent superclass.
	PCRegistry.register (
			org.apache.openjpa.persistence.relations.GrandChildClass.class,
			pcFieldNames, pcFieldTypes, pcFieldFlags, 
			pcPCSuperclass, "GrandChildClass", new
			org.apache.openjpa.persistence.relations.GrandChildClass ());
	}
    
}
