/*
 * An embeddable value holding a single int, whose reads and writes go through an attached
 * StateManager when there is one and touch the field directly when there is none. The public
 * getter, the setter and toString all use the static pcGetvalue and pcSetvalue helpers. Those
 * helpers report an access, or hand over the old and new values, so the state manager can track
 * changes. The runtime moves the field in and out by absolute index through pcReplaceField and
 * pcProvideField, where index minus pcInheritedFieldCount picks the local slot. A static block
 * registers the name, type and flag tables with PCRegistry when the class loads, together with a
 * template instance.
 */
package org.apache.openjpa.persistence.datacache;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class MapEmbeddable implements PersistenceCapable {
    private int value;

    /**
     * Package-private constructor for callers that supply the value; pcNewInstance and the
     * registry template use the public no-argument constructor instead.
     */
    MapEmbeddable(int value) {
        this.value = value;
    }

    public int getValue() {
        return pcGetvalue(this);
    }

    public void setValue(int value) {
        pcSetvalue(this, value);
    }

    @Override
    public String toString() {
        return "MapEmbeddable [_value=" + pcGetvalue(this) + "]";
    }
/**
 * pcIsDetached returns three states. With a state manager it reports that manager's answer.
 * Without one it returns TRUE when detached state is set and is not the DESERIALIZED marker.
 * Otherwise it returns null (unknown), because pcisDetachedStateDefinitive always returns false.
 */
public int pcGetEnhancementContractVersion()  { return 255933283; } public Boolean pcIsDetached() { return (pcStateManager != null) ? (pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE) : (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) ? Boolean.TRUE : pcisDetachedStateDefinitive() ? Boolean.FALSE : null; } private boolean pcisDetachedStateDefinitive() { return false; } public Object pcGetDetachedState() { return this.pcDetachedState; } public void pcSetDetachedState(Object state) { this.pcDetachedState = state; } protected transient StateManager pcStateManager; private transient Object pcDetachedState; 
public MapEmbeddable() { } protected void pcClearFields() { this.value = 0; }
/**
 * The object id is passed to pcCopyKeyFieldsFromObjectId, which is empty for this class, so oid
 * has no effect on the new instance.
 */
public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) { MapEmbeddable result = new MapEmbeddable(); if (clear) { result.pcClearFields(); } result.pcStateManager = sm; result.pcCopyKeyFieldsFromObjectId(oid); return result; }
public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) { MapEmbeddable result = new MapEmbeddable(); if (clear) { result.pcClearFields(); } result.pcStateManager = sm; return result; }
/**
 * Needs pcStateManager to be set, since it is dereferenced. With pcInheritedFieldCount 0, index 0
 * maps to value; a negative index or any index of 1 or more throws IllegalArgumentException.
 */
protected static int pcGetManagedFieldCount() { return 1; } public void pcReplaceField(int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0: this.value = this.pcStateManager.replaceIntField(this, index); return; } throw new IllegalArgumentException(); } public void pcReplaceFields(int[] fieldIndices) { for (int i = 0; i < fieldIndices.length; i++) { pcReplaceField(fieldIndices[i]); } }
public void pcProvideField(int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0: this.pcStateManager.providedIntField(this, index, this.value); return; } throw new IllegalArgumentException(); } public void pcProvideFields(int[] fieldIndices) { for (int i = 0; i < fieldIndices.length; i++) { pcProvideField(fieldIndices[i]); } }
/**
 * pcCopyFields throws before copying anything when the two instances have different state managers
 * (IllegalArgumentException) or when both have none (IllegalStateException). An argument of
 * another type fails the cast.
 */
protected void pcCopyField(MapEmbeddable obj, int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0: this.value = obj.value; return; } throw new IllegalArgumentException(); } public void pcCopyFields(Object obj, int[] fieldIndices) { MapEmbeddable other = (MapEmbeddable)obj; if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException(); StateManager sm = this.pcStateManager; if (sm == null) throw new IllegalStateException(); for (int i = 0; i < fieldIndices.length; i++) { pcCopyField(other, fieldIndices[i]); } }
/**
 * Without a state manager each query answers false or null and pcDirty does nothing. pcIsDirty
 * first runs RedefinitionHelper.dirtyCheck and only then asks isDirty.
 */
public Object pcGetGenericContext() { return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext(); } public Object pcFetchObjectId() { return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId(); } public boolean pcIsDeleted() { return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted(); } public boolean pcIsDirty() { if (this.pcStateManager == null) return false; StateManager sm = this.pcStateManager; RedefinitionHelper.dirtyCheck(sm); return sm.isDirty(); } public boolean pcIsNew() { return (this.pcStateManager == null) ? false : this.pcStateManager.isNew(); } public boolean pcIsPersistent() { return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent(); } public boolean pcIsTransactional() { return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional(); } public boolean pcSerializing() { return (this.pcStateManager == null) ? false : this.pcStateManager.serializing(); } public void pcDirty(String fieldName) { if (this.pcStateManager == null) return; this.pcStateManager.dirty(fieldName); } public StateManager pcGetStateManager() { return this.pcStateManager; } public Object pcGetVersion() { return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion(); }
/**
 * An existing state manager decides its own replacement through replaceStateManager; only the
 * first assignment is stored directly.
 */
public void pcReplaceStateManager(StateManager sm) throws SecurityException { if (this.pcStateManager != null) this.pcStateManager = this.pcStateManager.replaceStateManager(sm); else this.pcStateManager = sm; } public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) { }
/**
 * The key-field copy methods here are empty and pcNewObjectIdInstance returns null, since the
 * class declares no identity field.
 */
public void pcCopyKeyFieldsToObjectId(Object o) { }
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o) { }
public void pcCopyKeyFieldsFromObjectId(Object o) { }
/**
 * pcPCSuperclass is never assigned, so null goes to the registry as the superclass, and the alias
 * argument is null.
 */
public Object pcNewObjectIdInstance(Object o) { return null; } public Object pcNewObjectIdInstance() { return null; } private static int pcInheritedFieldCount = 0; private static String[] pcFieldNames = { "value" }; private static Class[] pcFieldTypes = new Class[] { int.class }; private static byte[] pcFieldFlags = new byte[] { 26 }; private static Class pcPCSuperclass; static { PCRegistry.register(MapEmbeddable.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new MapEmbeddable()); }
/**
 * The getter reports absolute index pcInheritedFieldCount + 0 before returning the local value.
 * With a state manager attached, the setter does not assign value itself; it passes the current
 * and new values to settingIntField.
 */
private static final int pcGetvalue(MapEmbeddable inst) { if (inst.pcStateManager == null) return inst.value; int pcReturn = pcInheritedFieldCount + 0; inst.pcStateManager.accessingField(pcReturn); return inst.value; } private static final void pcSetvalue(MapEmbeddable inst, int val) { if (inst.pcStateManager == null) { inst.value = val; return; } inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.value, val, 0); }
}
