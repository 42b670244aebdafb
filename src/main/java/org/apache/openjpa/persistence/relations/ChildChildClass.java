package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Subclass of ParentClass that holds the key of the hierarchy. Its one managed field, id, comes
 * after ParentClass's items; GrandChildClass's fields follow it.
 */
@Entity
@Inheritance(strategy=InheritanceType.JOINED)
public class ChildChildClass
    extends ParentClass
    implements PersistenceCapable
{
    @Id
    private int id;

    /* generated PCEnhancer code */
	public int pcGetEnhancementContractVersion() { return 255933283;}
	
	/**
	 * Used in {@link #pcNewInstance(StateManager, Object, boolean)} to
	 * reset the managed fields.
	 */
	protected void pcClearFields() {
	super.pcClearFields();
	this.id = 0;
	}
	
	/**
	 * Generated instantiation method.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	ChildChildClass result = new ChildChildClass();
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
	ChildChildClass result = new ChildChildClass();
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
	return 1 + ParentClass.pcGetManagedFieldCount();
	}
	
	/**
	 * Generated "replace field" switcher method. Re-created by bytecode weaver.
	 */
	public void pcReplaceField(int field) {
	int local = field - pcInheritedFieldCount;
	if (local < 0) {
	super.pcReplaceField(field);
	return;
	}
	switch (local) {
	case 0:
	this.id = this.pcStateManager.replaceIntField(this, field);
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
	this.pcStateManager.providedIntField(this, field, this.id);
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
	protected void pcCopyField(ChildChildClass src, int field) {
	int local = field - pcInheritedFieldCount;
	if (local < 0) {
	super.pcCopyField(src, field);
	return;
	}
	switch (local) {
	case 0:
	this.id = src.id;
	return;
	}
	throw new IllegalArgumentException();
	}
	
	/**
	 * Generated "copy fields" method. Re-created by bytecode weaver.
	 */
	public void pcCopyFields(Object src, int[] fields) {
	ChildChildClass s = (ChildChildClass) src;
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
	
	/* object id methods: the key is id, wrapped in an IntId of this class */
	
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
	throw new InternalException();
	}
	
	public void pcCopyKeyFieldsToObjectId(Object oid) {
	throw new InternalException();
	}
	
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
	consumer.storeIntField(pcInheritedFieldCount + 0, ((IntId) oid).getId());
	}
	
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	this.id = ((IntId) oid).getId();
	}
	
	public Object pcNewObjectIdInstance(Object key) {
	return new IntId(ChildChildClass.class, (String) key);
	}
	
	public Object pcNewObjectIdInstance() {
	return new IntId(ChildChildClass.class, this.id);
	}
	
	/* inherited fields count */
	private static int pcInheritedFieldCount = ParentClass.pcGetManagedFieldCount();
	
	/* The superclass the class registers with PCRegistry */
	private static Class pcPCSuperclass = ParentClass.class;
	
	/** Registered with PCRegistry. */
	private static String[] pcFieldNames;
	
	/** Registered with PCRegistry. */
	private static Class[] pcFieldTypes;
	
	/** Registered with PCRegistry. */
	private static byte[] pcFieldFlags;
	
	/* PCRegistry registration */
	static {
	pcFieldNames = new String[] {
			"id"
	};
	pcFieldTypes = new Class<?>[] {
			int.class 
			};
	pcFieldFlags = new byte[] {
			26
			};
	PCRegistry.register (
			org.apache.openjpa.persistence.relations.ChildChildClass.class,
			pcFieldNames, pcFieldTypes, pcFieldFlags, 
			pcPCSuperclass, "ChildChildClass", new
			org.apache.openjpa.persistence.relations.ChildChildClass ());
	}
}
