/*
 * Adds one int directly under Base, parallel to BaseSub1, so both start their own field numbering
 * at Base's managed count. A state manager reads and writes the field through pcProvideField and
 * pcReplaceField. Field copies between instances run through pcCopyFields, which requires both to
 * share one non-null manager. The getter and setter use static helpers that skip the manager for
 * unmanaged instances. The static block registers names, types, flags and the Base superclass with
 * PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class BaseSub2
    extends Base implements PersistenceCapable {

    private int baseSub2Field;

    public int getBaseSub2Field() {
    	return pcGetbaseSub2Field(this);
    }
    public void setBaseSub2Field(int i) {
    	pcSetbaseSub2Field(this, i);
    }

protected void pcClearFields() {
	super.pcClearFields();
	this.baseSub2Field = 0;
}

public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	BaseSub2 result = new BaseSub2();
	if (clear) {
		result.pcClearFields();
	}
	// Clearing runs before the state manager is attached, so the cleared values are written
	// without being reported.
	result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
}

public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	BaseSub2 result = new BaseSub2();
	if (clear) {
		result.pcClearFields();
	}
	result.pcStateManager = sm;
	return result;
}

/**
 * This count is Base's plus this class's one field, and a subclass would use it as its inherited
 * offset.
 */
protected static int pcGetManagedFieldCount() {
	return 1 + Base.pcGetManagedFieldCount();
}
public void pcReplaceField(int index) {
	// If Base reported 2 fields, index 2 is baseSub2Field here, while the same index on a BaseSub1
	// means baseSub1Field.
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcReplaceField(index);
		return;
	}
	switch (i) {
		case 0:
		this.baseSub2Field = (int)pcStateManager.replaceIntField(this, index);
		return;
		default:
		throw new IllegalArgumentException();
	}
}
public void pcReplaceFields(int[] indexes) {
	for (int i = 0; i < indexes.length; i++) {
		pcReplaceField(indexes[i]);
	}
}
public void pcProvideField(int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcProvideField(index);
		return;
	}
	switch (i) {
		case 0:
		pcStateManager.providedIntField(this, index, this.baseSub2Field);
		return;
		default:
		throw new IllegalArgumentException();
	}
}
/**
 * Each listed index is sent to the state manager in turn, so an empty array sends nothing.
 */
public void pcProvideFields(int[] indexes) {
	for (int i = 0; i < indexes.length; i++) {
		pcProvideField(indexes[i]);
	}
}
protected void pcCopyField(BaseSub2 base, int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcCopyField(base, index);
		return;
	}
	switch (i) {
		case 0:
		this.baseSub2Field = base.baseSub2Field;
		return;
		default:
		throw new IllegalArgumentException();
	}
}
public void pcCopyFields(Object fromObject, int[] indexes) {
	BaseSub2 fo = (BaseSub2)fromObject;
	// Rejects a source held by another state manager, then rejects the case where neither object
	// has one.
	if (fo.pcStateManager != pcStateManager) {
		throw new IllegalArgumentException();
	}
	if (pcStateManager == null) {
		throw new IllegalStateException();
	}
	for (int i = 0; i < indexes.length; i++) {
		pcCopyField(fo, indexes[i]);
	}
}
// create metadata
    private static int pcInheritedFieldCount = Base.pcGetManagedFieldCount();
// create metadata
    private static String[] pcFieldNames = {"baseSub2Field"};
// create metadata
    private static Class[] pcFieldTypes = {Integer.TYPE};
// create metadata
    private static byte[] pcFieldFlags = {
        26,
    };
// create metadata
    private static Class pcPCSuperclass = Base.class;
// create metadata
    static {
		PCRegistry.register(BaseSub2.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "BaseSub2", new BaseSub2());
	}
	/**
	 * The state manager learns of the read before the value is returned, unless the instance is
	 * unmanaged.
	 */
	private static final int pcGetbaseSub2Field(BaseSub2 o) {
		if (o.pcStateManager == null) return o.baseSub2Field;
		int i = (pcInheritedFieldCount + 0);
		o.pcStateManager.accessingField(i);
		return o.baseSub2Field;
	}
	/**
	 * Only an unmanaged instance is assigned directly; otherwise settingIntField receives the
	 * current and new values.
	 */
	private static final void pcSetbaseSub2Field(BaseSub2 o, int val) {
		if (o.pcStateManager == null) o.baseSub2Field = val;
		else o.pcStateManager.settingIntField(o, (pcInheritedFieldCount + 0),
			o.baseSub2Field, val, 0);
	}
    public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
}
