/*
 * Entity in a single-table inheritance mapping that holds one one-to-one reference to an
 * EmbeddedPC, with the PersistenceCapable contract written out so an OpenJPA StateManager can
 * track it. The static block registers a single managed field, embedded, at local index 0, and the
 * replace, provide and copy switches accept only that index. getEmbedded and setEmbedded go
 * through static accessors. When the instance is unmanaged these read or write the field directly;
 * otherwise they report the access or change to the StateManager. Status queries delegate to the
 * StateManager, defaulting to false or null without one.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class RecursivelyEmbeddedPC implements PersistenceCapable
{
    @OneToOne
    private EmbeddedPC embedded;
    
    public EmbeddedPC getEmbedded() 
    {
        // Goes through pcGetembedded so a managed instance reports the read before the field is
        // returned.
        return pcGetembedded(this);
    }
    
    public void setEmbedded(EmbeddedPC embeddedIn) 
    {
        // When managed, this class does not assign the field; the change goes to the StateManager
        // through settingObjectField.
        pcSetembedded(this, embeddedIn);
    }

protected transient StateManager pcStateManager;
/**
 * Nothing assigns it and pcPCSuperclass is null, so it stays 0 and absolute and local indices
 * coincide.
 */
private static int pcInheritedFieldCount;
/**
 * One-element parallel arrays; embedded is local field 0, matching the switch cases below.
 */
private static String[] pcFieldNames = {"embedded"};
private static Class[] pcFieldTypes = {EmbeddedPC.class};
private static byte[] pcFieldFlags = {10};
private static Class pcPCSuperclass;
static {
    // Registers a prototype instance whose pcNewInstance methods create the others.
    RecursivelyEmbeddedPC self_ = new RecursivelyEmbeddedPC();
    PCRegistry.register(RecursivelyEmbeddedPC.class, pcFieldNames,
        pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "RecursivelyEmbeddedPC", self_);
}
protected void pcClearFields() {
    embedded = null;
}
public int pcGetEnhancementContractVersion() {
    return 255933283;
}
/**
 * Creates a fresh instance bound to sm; clearing nulls embedded, which the constructor already
 * leaves null.
 */
public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    RecursivelyEmbeddedPC result = new RecursivelyEmbeddedPC();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}
public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
    boolean clear) {
    RecursivelyEmbeddedPC result = new RecursivelyEmbeddedPC();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    // Key copying is empty, so oid does not affect the result.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}
protected static int pcGetManagedFieldCount() {
    return 1;
}
/**
 * fieldIndex 0 stores the value from replaceObjectField, cast to EmbeddedPC; fieldIndex 1 or a
 * negative index throws IllegalArgumentException. A non-null pcStateManager is required.
 */
public void pcReplaceField(int fieldIndex) {
    int index = fieldIndex - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    switch (index) {
    case 0:
        embedded = (EmbeddedPC) pcStateManager.replaceObjectField(
            this, fieldIndex);
        break;
    default:
        throw new IllegalArgumentException();
    }
}
/**
 * Replaces fields in order; an invalid entry throws after the earlier ones have been applied.
 */
public void pcReplaceFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcReplaceField(fieldNumbers[i]);
}
/**
 * Hands the current reference to the StateManager for index 0 and rejects every other index.
 */
public void pcProvideField(int fieldIndex) {
    int index = fieldIndex - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    switch (index) {
    case 0:
        pcStateManager.providedObjectField(this, fieldIndex,
            embedded);
        break;
    default:
        throw new IllegalArgumentException();
    }
}
public void pcProvideFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcProvideField(fieldNumbers[i]);
}
/**
 * Copies the reference from other without notifying any StateManager.
 */
protected void pcCopyField(RecursivelyEmbeddedPC other, int field) {
    int index = field - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    switch (index) {
    case 0:
        embedded = other.embedded;
        break;
    default:
        throw new IllegalArgumentException();
    }
}
/**
 * Both instances must share one non-null StateManager. The identity check runs first, so two
 * unmanaged instances fail with IllegalStateException.
 */
public void pcCopyFields(Object obj, int[] fieldNumbers) {
    RecursivelyEmbeddedPC other = (RecursivelyEmbeddedPC) obj;
    if (other.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
    if (pcStateManager == null)
        throw new IllegalStateException();
    for (int i = 0; i < fieldNumbers.length; i++)
        pcCopyField(other, fieldNumbers[i]);
}
public Object pcGetGenericContext() {
    StateManager sm = pcStateManager;
    return sm == null ? null : sm.getGenericContext();
}
public Object pcFetchObjectId() {
    StateManager sm = pcStateManager;
    return sm == null ? null : sm.fetchObjectId();
}
public boolean pcIsDeleted() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.isDeleted();
}
/**
 * Runs RedefinitionHelper.dirtyCheck on sm before reading isDirty; an unmanaged instance reports
 * false.
 */
public boolean pcIsDirty() {
    StateManager sm = pcStateManager;
    if (sm == null)
        return false;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
}
public boolean pcIsNew() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.isNew();
}
public boolean pcIsPersistent() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.isPersistent();
}
public boolean pcIsTransactional() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.isTransactional();
}
public boolean pcSerializing() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.serializing();
}
public void pcDirty(String fieldName) {
    StateManager sm = pcStateManager;
    if (sm == null)
        return;
    sm.dirty(fieldName);
}
public StateManager pcGetStateManager() {
    return pcStateManager;
}
public Object pcGetVersion() {
    StateManager sm = pcStateManager;
    return sm == null ? null : sm.getVersion();
}
/**
 * An attached StateManager decides its own replacement; only an unmanaged instance takes sm
 * directly.
 */
public void pcReplaceStateManager(StateManager sm)
    throws SecurityException {
    if (pcStateManager != null)
        pcStateManager = pcStateManager.replaceStateManager(sm);
    else
        pcStateManager = sm;
}
/**
 * The object-id hooks are empty and the factories return null, because no key fields are declared.
 */
public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
    Object oid) {}
public void pcCopyKeyFieldsToObjectId(Object oid) {}
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
    Object oid) {}
public void pcCopyKeyFieldsFromObjectId(Object oid) {}
public Object pcNewObjectIdInstance() {
    return null;
}
public Object pcNewObjectIdInstance(Object oid) {
    return null;
}
/**
 * Reads the field directly when unmanaged; otherwise it first calls accessingField with absolute
 * index pcInheritedFieldCount + 0.
 */
private static final EmbeddedPC pcGetembedded(
    RecursivelyEmbeddedPC inst) {
    if (inst.pcStateManager == null)
        return inst.embedded;
    inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
    return inst.embedded;
}

/**
 * When managed, it passes the current and new references to settingObjectField instead of
 * assigning.
 */
private static final void pcSetembedded(RecursivelyEmbeddedPC inst,
    EmbeddedPC val) {
    if (inst.pcStateManager == null)
        inst.embedded = val;
    else
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0, inst.embedded, val, 0);
}

	/**
	 * Consulted by pcIsDetached only without a StateManager; transient, so default Java
	 * serialization skips it.
	 */
	private transient Object pcDetachedState;
		
	/**
	 * An attached StateManager answers directly. Otherwise a non-null detached state other than
	 * DESERIALIZED means detached, and null or DESERIALIZED gives FALSE.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}		
		return Boolean.FALSE;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

}
