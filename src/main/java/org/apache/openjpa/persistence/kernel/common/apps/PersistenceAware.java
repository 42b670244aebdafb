/*
 * Entity with no managed fields of its own whose static helpers read and write transString on
 * RuntimeTest1 and ModRuntimeTest1 by calling those classes' static pcGettransString and
 * pcSettransString methods rather than the fields. It still implements PersistenceCapable. It
 * registers empty field arrays and reports a managed field count of 0, so each per-field replace,
 * provide or copy call throws IllegalArgumentException for any index. Status queries delegate to
 * pcStateManager, or answer false or null when none is attached.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.common.apps.RuntimeTest1;

@Entity
public class PersistenceAware implements PersistenceCapable
{
    /**
     * Delegates to RuntimeTest1's static accessor and passes rt through without checking it.
     */
    public static String getTransString(RuntimeTest1 rt) {
    		return RuntimeTest1.pcGettransString(rt);
    }
    
    /**
     * Writes through RuntimeTest1's static setter rather than assigning the field.
     */
    public static void setTransString(RuntimeTest1 rt, String pString) {
    		RuntimeTest1.pcSettransString(rt, pString);
    }
    
    /**
     * Same as getTransString, but uses ModRuntimeTest1's own static accessors.
     */
    public static String getModTransString(ModRuntimeTest1 rt) {
		return ModRuntimeTest1.pcGettransString(rt);
    }
    
    public static void setModTransString(ModRuntimeTest1 rt, String pString) {
		ModRuntimeTest1.pcSettransString(rt, pString);
    }

protected transient StateManager pcStateManager;
private static int pcInheritedFieldCount;
/**
 * Empty arrays mean the registry records zero managed fields for this class.
 */
private static String[] pcFieldNames = new String[0];
private static Class[] pcFieldTypes = new Class[0];
private static byte[] pcFieldFlags = new byte[0];
private static Class pcPCSuperclass;
static {
    // Registers a prototype instance; its pcNewInstance methods create the others.
    PersistenceAware self_ = new PersistenceAware();
    PCRegistry.register(PersistenceAware.class, pcFieldNames,
        pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "PersistenceAware", self_);
}
/**
 * Nothing to clear, since the class has no managed fields.
 */
protected void pcClearFields() {}
public int pcGetEnhancementContractVersion() {
    return 255933283;
}
/**
 * The clear flag has no effect here because pcClearFields is empty.
 */
public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    PersistenceAware result = new PersistenceAware();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}
public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
    boolean clear) {
    PersistenceAware result = new PersistenceAware();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    // Key copying is empty, so oid does not affect the result.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}
protected static int pcGetManagedFieldCount() {
    return 0;
}
/**
 * With no fields every index fails: a negative one at the first check, the rest at the
 * unconditional throw. For example fieldIndex 0 gives index 0 and still throws.
 */
public void pcReplaceField(int fieldIndex) {
    int index = fieldIndex - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    throw new IllegalArgumentException();
}
/**
 * An empty array does nothing; any element throws on the first pass.
 */
public void pcReplaceFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcReplaceField(fieldNumbers[i]);
}
/**
 * Same outcome as pcReplaceField: no index is accepted.
 */
public void pcProvideField(int fieldIndex) {
    int index = fieldIndex - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    throw new IllegalArgumentException();
}
public void pcProvideFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcProvideField(fieldNumbers[i]);
}
protected void pcCopyField(PersistenceAware other, int field) {
    int index = field - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    throw new IllegalArgumentException();
}
/**
 * Both instances must share one non-null StateManager; after those checks, any non-empty
 * fieldNumbers throws from pcCopyField.
 */
public void pcCopyFields(Object obj, int[] fieldNumbers) {
    PersistenceAware other = (PersistenceAware) obj;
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
 * An attached StateManager chooses its replacement; only an unmanaged instance takes sm directly.
 */
public void pcReplaceStateManager(StateManager sm)
    throws SecurityException {
    if (pcStateManager != null)
        pcStateManager = pcStateManager.replaceStateManager(sm);
    else
        pcStateManager = sm;
}
/**
 * The object-id hooks are empty and the factories return null, because there are no key fields.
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
	 * Consulted by pcIsDetached only when no StateManager is attached; transient, so default Java
	 * serialization skips it.
	 */
	private transient Object pcDetachedState;
		
	/**
	 * An attached StateManager answers directly; otherwise the instance is detached only when its
	 * detached state is non-null and is not DESERIALIZED.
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
