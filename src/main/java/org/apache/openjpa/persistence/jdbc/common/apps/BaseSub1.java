/*
 * Adds one persisted int to the Base entity and exposes it to a state manager by absolute field
 * index for reading, writing, copying and tracking. The public getter and setter go through static
 * helpers that use the field directly when no state manager is attached, and otherwise report the
 * access or change to it. Each index-taking method subtracts pcInheritedFieldCount, passes
 * negative results to Base and handles local index 0 itself. The static block registers this
 * class's field metadata with PCRegistry, and it runs after the static fields above it have been
 * assigned.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class BaseSub1
    extends Base implements PersistenceCapable {

    private int baseSub1Field;

    public int getBaseSub1Field() {
    	return pcGetbaseSub1Field(this);
    }
    public void setBaseSub1Field(int i) {
    	pcSetbaseSub1Field(this, i);
    }

protected void pcClearFields() {
	super.pcClearFields();
	this.baseSub1Field = 0;
}

public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	BaseSub1 result = new BaseSub1();
	// Clearing happens before the state manager is attached, so pcClearFields writes the fields
	// directly and reports nothing.
	if (clear) {
		result.pcClearFields();
	}
	result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
}

public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	BaseSub1 result = new BaseSub1();
	if (clear) {
		result.pcClearFields();
	}
	result.pcStateManager = sm;
	return result;
}

protected static int pcGetManagedFieldCount() {
	return 1 + Base.pcGetManagedFieldCount();
}
public void pcReplaceField(int index) {
	// If Base reported 2 managed fields, index 2 becomes local 0 and is this field, index 1 goes
	// to Base, and any local index past 0 is rejected.
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcReplaceField(index);
		return;
	}
	switch (i) {
		case 0:
		this.baseSub1Field = (int)pcStateManager.replaceIntField(this, index);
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
		pcStateManager.providedIntField(this, index, this.baseSub1Field);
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
protected void pcCopyField(BaseSub1 base, int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
		super.pcCopyField(base, index);
		return;
	}
	switch (i) {
		case 0:
		this.baseSub1Field = base.baseSub1Field;
		return;
		default:
		throw new IllegalArgumentException();
	}
}
public void pcCopyFields(Object fromObject, int[] indexes) {
	BaseSub1 fo = (BaseSub1)fromObject;
	// Both objects must share one non-null state manager, and the cast above fails for any object
	// that is not a BaseSub1.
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
    private static String[] pcFieldNames = {"baseSub1Field"};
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
		PCRegistry.register(BaseSub1.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "BaseSub1", new BaseSub1());
	}
	/**
	 * For an unmanaged instance this reads the field directly; otherwise the state manager is told
	 * of the read first.
	 */
	private static final int pcGetbaseSub1Field(BaseSub1 o) {
		if (o.pcStateManager == null) return o.baseSub1Field;
		int i = (pcInheritedFieldCount + 0);
		o.pcStateManager.accessingField(i);
		return o.baseSub1Field;
	}
	/**
	 * When the object is managed, the field is not assigned here; the current and new values go to
	 * the state manager instead.
	 */
	private static final void pcSetbaseSub1Field(BaseSub1 o, int val) {
		if (o.pcStateManager == null) o.baseSub1Field = val;
		else o.pcStateManager.settingIntField(o, (pcInheritedFieldCount + 0),
			o.baseSub1Field, val, 0);
	}
    public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
}
