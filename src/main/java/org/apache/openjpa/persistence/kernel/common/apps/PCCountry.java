/*
 * A country entity holding a code and a name, which implements PersistenceCapable itself so a
 * StateManager can read, write and track both String fields by index: code is 0 and name is 1, in
 * the order of pcFieldNames. Public accessors call static pc helpers that use the field directly
 * while unmanaged and go through the manager once one is attached. The class declares no @Id
 * field, so its key-copy methods do nothing and its object-id factories return null.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class PCCountry implements PersistenceCapable {

    private String code;
    private String name;

    /**
     * Used by the static registration and by pcNewInstance, both of which need an instance with no
     * values set.
     */
    protected PCCountry() { }
    
    /**
     * Nothing is attached yet, so both setters store their values directly.
     */
    public PCCountry(String name, String code) {
        this.setName(name);
        this.setCode(code);
    }
    
    public String getCode() { return pcGetcode(this); }
    public void setCode(String code) { pcSetcode(this, code); }

    public String getName() { return pcGetname(this); }
    public void setName(String name) { pcSetname(this, name); }

    ////////////////////////////
    // Persistence Capable Impl
    ////////////////////////////
    
    private static int pcInheritedFieldCount = 0;

    protected transient StateManager pcStateManager;
    /**
     * The order here fixes the field indexes used by every switch and accessor below: code is 0,
     * name is 1.
     */
    private static String[] pcFieldNames =
	new String[]{"code", "name"};
    private static Class[] pcFieldTypes =
	new Class[]{String.class, String.class};
    private static byte[] pcFieldFlags =
        new byte[]{26, 26};
    private static Class pcPCSuperclass =
        null;
    private transient Object pcDetachedState;

    static {
	// Registers the metadata with PCRegistry once when the class loads, together with an instance
	// made by the protected constructor.
	PCRegistry.register(PCCountry.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PCCountry", new PCCountry());
    }

    public int pcGetEnhancementContractVersion() { return 255933283; }

    protected void pcClearFields() {
	code = null;
	name = null;
    }

    /**
     * pcCopyKeyFieldsFromObjectId has an empty body in this class, so oid has no effect on the new
     * instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	PCCountry result = new PCCountry();
	if (clear) { result.pcClearFields(); }
	result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	PCCountry result = new PCCountry();
	if (clear) { result.pcClearFields(); }
	result.pcStateManager = sm;
	return result;
    }

    /**
     * Matches the two entries of pcFieldNames; the only valid indexes are 0 and 1.
     */
    protected static int pcGetManagedFieldCount() {
	return 2;
    }

    /**
     * With no inherited fields, index 1 maps to name through replaceStringField, while 2 or any
     * negative index throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
	int i = fieldIndex - pcInheritedFieldCount;
	if (i < 0) {
	    throw new IllegalArgumentException();
	}
	switch (i) {
	case 0: code = (String) pcStateManager.replaceStringField(this, fieldIndex); return;
	case 1: name = (String) pcStateManager.replaceStringField(this, fieldIndex); return;
	default: throw new IllegalArgumentException();
	}
    }

    public void pcReplaceFields(int[] fields) {
	for (int i = 0; i < fields.length; i++) {
	    pcReplaceField(fields[i]);
	}
    }

    /**
     * Gives the manager the current String held at the requested index.
     */
    public void pcProvideField(int fieldIndex) {
	int i = fieldIndex - pcInheritedFieldCount;
	if (i < 0) {
	    throw new IllegalArgumentException();
	}
	switch (i) {
	case 0: pcStateManager.providedStringField(this, fieldIndex, code); return;
	case 1: pcStateManager.providedStringField(this, fieldIndex, name); return;
	default: throw new IllegalArgumentException();
	}
    }

    public void pcProvideFields(int[] fields) {
	for (int i = 0; i < fields.length; i++) {
	    pcProvideField(fields[i]);
	}
    }

    /**
     * Copies the value by reference from pc; an index outside 0 and 1 throws
     * IllegalArgumentException.
     */
    protected void pcCopyField(PCCountry pc, int fieldIndex) {
	int i = fieldIndex - pcInheritedFieldCount;
	if (i < 0) {
	    throw new IllegalArgumentException();
	}
	switch (i) {
	case 0: code = pc.code; return;
	case 1: name = pc.name; return;
	default: throw new IllegalArgumentException();
	}
    }

    /**
     * The manager sameness check comes first and the null check second, so two unmanaged countries
     * give IllegalStateException, and different managers give IllegalArgumentException.
     */
    public void pcCopyFields(Object pc, int[] fields) {
	PCCountry o = (PCCountry) pc;
	if (o.pcStateManager != pcStateManager) {
	    throw new IllegalArgumentException();
	}
	if (pcStateManager == null) {
	    throw new IllegalStateException();
	}
	for (int i = 0; i < fields.length; i++) {
	    pcCopyField(o, fields[i]);
	}
    }

    public Object pcGetGenericContext() {
	if (pcStateManager == null) {
	    return null;
	} else {
	    return pcStateManager.getGenericContext();
	}
    }

    public Object pcFetchObjectId() {
	if (pcStateManager == null) {
	    return null;
	} else {
	    return pcStateManager.fetchObjectId();
	}
    }

    public boolean pcIsDeleted() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.isDeleted();
	}
    }

    /**
     * Reads the manager once into a local so the null check and both calls below use the same
     * instance.
     */
    public boolean pcIsDirty() {
	StateManager sm = pcStateManager;
	if (sm == null) {
	    return false;
	}
	RedefinitionHelper.dirtyCheck(sm);
	return sm.isDirty();
    }

    public boolean pcIsNew() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.isNew();
	}
    }

    public boolean pcIsPersistent() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.isPersistent();
	}
    }

    public boolean pcIsTransactional() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.isTransactional();
	}
    }

    public boolean pcSerializing() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.serializing();
	}
    }

    public void pcDirty(String fieldName) {
	if (pcStateManager == null) {
	    return;
	} else {
	    pcStateManager.dirty(fieldName);
	}
    }

    public StateManager pcGetStateManager() {
	return pcStateManager;
    }

    public Object pcGetVersion() {
	if (pcStateManager == null) {
	    return null;
	} else {
	    return pcStateManager.getVersion();
	}
    }

    /**
     * An attached manager decides the result through replaceStateManager, which may throw
     * SecurityException; only an unmanaged object takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
	if (pcStateManager != null) {
	    pcStateManager = pcStateManager.replaceStateManager(sm);
	    return;
	}
	pcStateManager = sm;
    }

    /**
     * No key field is declared, so all four key-copy methods leave both this object and the id
     * untouched.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    /**
     * Both forms return null, since no key field exists to build an id from.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * A managed object reports an access to index 0 before the field is read, so the manager sees
     * each read of code.
     */
    private static final String pcGetcode(PCCountry instance) {
	if (instance.pcStateManager == null) {
	    return (String) instance.code;
	}
	int field = pcInheritedFieldCount + 0;
	instance.pcStateManager.accessingField(field);
	return instance.code;
    }

    /**
     * When managed, the old and new code go to settingStringField and the field is not assigned
     * here.
     */
    private static final void pcSetcode(PCCountry instance, String val) {
	if (instance.pcStateManager == null) {
	    instance.code = (String) val;
	    return;
	}
	instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.code, val, 0);
    }

    /**
     * Same pattern as pcGetcode, reporting index 1 to the manager before reading name.
     */
    private static final String pcGetname(PCCountry instance) {
	if (instance.pcStateManager == null) {
	    return (String) instance.name;
	}
	int field = pcInheritedFieldCount + 1;
	instance.pcStateManager.accessingField(field);
	return instance.name;
    }

    /**
     * When managed, the write is left to the manager through settingStringField with index 1.
     */
    private static final void pcSetname(PCCountry instance, String val) {
	if (instance.pcStateManager == null) {
	    instance.name = (String) val;
	    return;
	}
	instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.name, val, 0);
    }

    /**
     * An attached manager decides the answer. Otherwise only a stored detached state other than
     * the DESERIALIZED marker gives TRUE; with no key field to check, every other unmanaged case
     * gives FALSE, never null.
     */
    public java.lang.Boolean pcIsDetached() {
	if (pcStateManager != null) {
	    if ((pcStateManager != null) && (pcStateManager.isDetached())) {
		return Boolean.TRUE;
	    } else {
		return Boolean.FALSE;
	    }
	}
	if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
	    return Boolean.TRUE;
	}
	return Boolean.FALSE;
    }

    public Object pcGetDetachedState() {
	return pcDetachedState;
    }

    public void pcSetDetachedState(Object ds) {
	pcDetachedState = ds;
    }
}
