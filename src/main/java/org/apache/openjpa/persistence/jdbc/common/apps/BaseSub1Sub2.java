/*
 * Adds a second BaseSub1 subclass with its own int, a sibling of BaseSub1Sub1 in the Base
 * hierarchy. Its one field is exposed to a state manager by absolute index. Because both siblings
 * take their inherited count from BaseSub1, each one's own field gets the same absolute index
 * within its own class. Index methods subtract that count, pass negative results to BaseSub1 and
 * handle local 0 here. The public accessors route through static helpers that consult the state
 * manager only when one is attached.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class BaseSub1Sub2
    extends BaseSub1 implements PersistenceCapable {

    private int baseSub1Sub2Field;

    public int getBaseSub1Sub2Field() {
    	return pcGetbaseSub1Sub2Field(this);
    }
    public void setBaseSub1Sub2Field(int i) {
    	pcSetbaseSub1Sub2Field(this, i);
    }

protected void pcClearFields() {
	super.pcClearFields();
	this.baseSub1Sub2Field = 0;
}

public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	BaseSub1Sub2 result = new BaseSub1Sub2();
	if (clear) {
		result.pcClearFields();
	}
	// The state manager is set before the key fields are copied from the id, and after any
	// clearing, so clearing writes the fields directly.
	result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
}

public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	BaseSub1Sub2 result = new BaseSub1Sub2();
	if (clear) {
		result.pcClearFields();
	}
	result.pcStateManager = sm;
	return result;
}

/**
 * This is one more than BaseSub1's count, so this class and BaseSub1Sub1 report the same total.
 */
protected static int pcGetManagedFieldCount() {
	return 1 + BaseSub1.pcGetManagedFieldCount();
}
public void pcReplaceField(int index) {
	// With BaseSub1 at 3, index 3 is baseSub1Sub2Field and indexes 0 to 2 are handled by the
	// parents.
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcReplaceField(index);
		return;
	}
	switch (i) {
		case 0:
		this.baseSub1Sub2Field = (int)pcStateManager.replaceIntField(this, index);
		return;
		default:
		throw new IllegalArgumentException();
	}
}
/**
 * Each index is replaced separately in the order given; an out-of-range entry throws partway
 * through, leaving earlier replacements in place.
 */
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
		pcStateManager.providedIntField(this, index, this.baseSub1Sub2Field);
		return;
		default:
		throw new IllegalArgumentException();
	}
}
public void pcProvideFields(int[] indexes) {
	for (int i = 0; i < indexes.length; i++) {
		pcProvideField(indexes[i]);
	}
}
/**
 * Inherited indexes are delegated with the same source object, which is valid because it is also a
 * BaseSub1.
 */
protected void pcCopyField(BaseSub1Sub2 base, int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcCopyField(base, index);
		return;
	}
	switch (i) {
		case 0:
		this.baseSub1Sub2Field = base.baseSub1Sub2Field;
		return;
		default:
		throw new IllegalArgumentException();
	}
}
public void pcCopyFields(Object fromObject, int[] indexes) {
	BaseSub1Sub2 fo = (BaseSub1Sub2)fromObject;
	// A mismatched state manager is rejected before the null check, so the copy runs only with one
	// shared non-null manager.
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
    private static int pcInheritedFieldCount = BaseSub1.pcGetManagedFieldCount();
// create metadata
    private static String[] pcFieldNames = {"baseSub1Sub2Field"};
// create metadata
    private static Class[] pcFieldTypes = {Integer.TYPE};
// create metadata
    private static byte[] pcFieldFlags = {
        26,
    };
// create metadata
    private static Class pcPCSuperclass = BaseSub1.class;
// create metadata
    static {
		PCRegistry.register(BaseSub1Sub2.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "BaseSub1Sub2", new BaseSub1Sub2());
	}
	private static final int pcGetbaseSub1Sub2Field(BaseSub1Sub2 o) {
		if (o.pcStateManager == null) return o.baseSub1Sub2Field;
		int i = (pcInheritedFieldCount + 0);
		o.pcStateManager.accessingField(i);
		return o.baseSub1Sub2Field;
	}
	/**
	 * Direct assignment happens only for unmanaged instances; otherwise the old and new values go
	 * to settingIntField.
	 */
	private static final void pcSetbaseSub1Sub2Field(BaseSub1Sub2 o, int val) {
		if (o.pcStateManager == null) o.baseSub1Sub2Field = val;
		else o.pcStateManager.settingIntField(o, (pcInheritedFieldCount + 0),
			o.baseSub1Sub2Field, val, 0);
	}
    public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
}
