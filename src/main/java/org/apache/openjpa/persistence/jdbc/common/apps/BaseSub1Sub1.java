/*
 * Extends BaseSub1 with one more int, adding a third level to the Base hierarchy that a state
 * manager reaches by index just as it reaches the parents. pcInheritedFieldCount is BaseSub1's
 * managed count, which already includes Base's fields. Each index method therefore strips every
 * field above this class and passes lower indexes up the chain. Getter and setter reach the field
 * through static helpers that bypass the state manager only when none is set. Registration with
 * PCRegistry names BaseSub1 as the persistent superclass.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class BaseSub1Sub1
    extends BaseSub1 implements PersistenceCapable {

    private int baseSub1Sub1Field;

    public int getBaseSub1Sub1Field() {
    	return pcGetbaseSub1Sub1Field(this);
    }
    public void setBaseSub1Sub1Field(int i) {
    	pcSetbaseSub1Sub1Field(this, i);
    }

protected void pcClearFields() {
	super.pcClearFields();
	this.baseSub1Sub1Field = 0;
}

/**
 * The instance is cleared first, then given its state manager, then has its key fields filled from
 * the given id.
 */
public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	BaseSub1Sub1 result = new BaseSub1Sub1();
	if (clear) {
		result.pcClearFields();
	}
	result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
}

public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	BaseSub1Sub1 result = new BaseSub1Sub1();
	if (clear) {
		result.pcClearFields();
	}
	result.pcStateManager = sm;
	return result;
}

/**
 * Static methods are hidden, not overridden, so each level adds its one field to its parent's
 * count explicitly: with Base at 2, BaseSub1 gives 3 and this class gives 4.
 */
protected static int pcGetManagedFieldCount() {
	return 1 + BaseSub1.pcGetManagedFieldCount();
}
public void pcReplaceField(int index) {
	// In that example, index 3 is this field, and index 2 goes to BaseSub1, which maps it to its
	// own local 0.
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcReplaceField(index);
		return;
	}
	switch (i) {
		case 0:
		this.baseSub1Sub1Field = (int)pcStateManager.replaceIntField(this, index);
		return;
		default:
		throw new IllegalArgumentException();
	}
}
/**
 * Indexes are applied in array order: an empty array does nothing, and a repeated index pulls a
 * value from the state manager again.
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
		pcStateManager.providedIntField(this, index, this.baseSub1Sub1Field);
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
 * The source is typed as this class, and because it is also a BaseSub1, super.pcCopyField accepts
 * it for inherited indexes.
 */
protected void pcCopyField(BaseSub1Sub1 base, int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcCopyField(base, index);
		return;
	}
	switch (i) {
		case 0:
		this.baseSub1Sub1Field = base.baseSub1Sub1Field;
		return;
		default:
		throw new IllegalArgumentException();
	}
}
public void pcCopyFields(Object fromObject, int[] indexes) {
	BaseSub1Sub1 fo = (BaseSub1Sub1)fromObject;
	// Copying is allowed only between instances held by the same non-null state manager.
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
    private static String[] pcFieldNames = {"baseSub1Sub1Field"};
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
		PCRegistry.register(BaseSub1Sub1.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "BaseSub1Sub1", new BaseSub1Sub1());
	}
	private static final int pcGetbaseSub1Sub1Field(BaseSub1Sub1 o) {
		if (o.pcStateManager == null) return o.baseSub1Sub1Field;
		int i = (pcInheritedFieldCount + 0);
		o.pcStateManager.accessingField(i);
		return o.baseSub1Sub1Field;
	}
	/**
	 * A managed instance's field keeps its old value here; the change is only reported to the
	 * state manager.
	 */
	private static final void pcSetbaseSub1Sub1Field(BaseSub1Sub1 o, int val) {
		if (o.pcStateManager == null) o.baseSub1Sub1Field = val;
		else o.pcStateManager.settingIntField(o, (pcInheritedFieldCount + 0),
			o.baseSub1Sub1Field, val, 0);
	}
    public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
}
