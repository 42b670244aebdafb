/*
 * An entity with an int id, an int version and an element-collection map whose keys and values are
 * MapEmbeddable. Its getters and setters go through static helpers that inform an attached
 * StateManager, or write the fields directly when none is attached. Field indices are 0 for
 * embeddableMap, 1 for id and 2 for version, each offset by pcInheritedFieldCount. That order must
 * match the name, type and flag tables registered with PCRegistry under the entity name
 * "MapHolder". Identity is an IntId built from id, and the pcVersionInit flag records that a
 * version was set, so pcIsDetached can judge a detached copy without a state manager.
 */
package org.apache.openjpa.persistence.datacache;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity(name="MapHolder")
public class MapHolder implements PersistenceCapable {
    @Id
    private int id;

    @Version
    private int version;

    @ElementCollection
    private Map<MapEmbeddable, MapEmbeddable> embeddableMap;

    public int getId() {
        return pcGetid(this);
    }
    public void setId(int _id) {
        pcSetid(this, _id);
    }
    public int getVersion() {
        return pcGetversion(this);
    }
    public void setVersion(int _version) {
        pcSetversion(this, _version);
    }
    public Map<MapEmbeddable, MapEmbeddable> getEmbeddableMap() {
        return pcGetembeddableMap(this);
    }
    public void setEmbeddableMap(Map<MapEmbeddable, MapEmbeddable> _embeddableMap) {
        pcSetembeddableMap(this, _embeddableMap);
    }

    @Override
    public String toString() {
        return "MapHolder [embeddableMap=" + pcGetembeddableMap(this) + ", id=" + pcGetid(this) + ", version=" + pcGetversion(this)
                + "]";
    }
/**
 * Without a state manager or detached state, a nonzero version or a set pcVersionInit makes the
 * result TRUE. For example, a fresh new MapHolder() has version 0 and the flag false, so it yields
 * null; after setVersion(0) with no manager the flag is true, so it yields TRUE.
 */
public int pcGetEnhancementContractVersion()  { return 255933283; } public Boolean pcIsDetached() { return (pcStateManager != null) ? (pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE) : (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) ? Boolean.TRUE : (this.version != 0 || this.pcVersionInit) ? Boolean.TRUE : null; } public Object pcGetDetachedState() { return this.pcDetachedState; } public void pcSetDetachedState(Object state) { this.pcDetachedState = state; } protected transient StateManager pcStateManager; private transient Object pcDetachedState; 
/**
 * The oid form copies id from the object id through pcCopyKeyFieldsFromObjectId, so oid must be an
 * IntId or the cast fails.
 */
protected void pcClearFields() { this.embeddableMap = null; this.id = 0; this.version = 0; } public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) { MapHolder result = new MapHolder(); if (clear) { result.pcClearFields(); } result.pcStateManager = sm; result.pcCopyKeyFieldsFromObjectId(oid); return result; } public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) { MapHolder result = new MapHolder(); if (clear) { result.pcClearFields(); } result.pcStateManager = sm; return result; }
/**
 * Loading version through case 2 also sets pcVersionInit, so a value the state manager supplies
 * counts as initialized even when it is 0. The map is stored through a raw Map cast.
 */
protected static int pcGetManagedFieldCount() { return 3; } public void pcReplaceField(int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0: this.embeddableMap = (Map)this.pcStateManager.replaceObjectField(this, index); return; case 1: this.id = this.pcStateManager.replaceIntField(this, index); return; case 2: this.version = this.pcStateManager.replaceIntField(this, index); this.pcVersionInit = true; return; } throw new IllegalArgumentException(); } public void pcReplaceFields(int[] fieldIndices) { for (int i = 0; i < fieldIndices.length; i++) { pcReplaceField(fieldIndices[i]); } }
/**
 * pcProvideField hands the current field values to the state manager by absolute index; any index
 * outside 0 to 2 after the offset throws IllegalArgumentException.
 */
public void pcProvideField(int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0: this.pcStateManager.providedObjectField(this, index, this.embeddableMap); return; case 1: this.pcStateManager.providedIntField(this, index, this.id); return; case 2: this.pcStateManager.providedIntField(this, index, this.version); return; } throw new IllegalArgumentException(); } public void pcProvideFields(int[] fieldIndices) { for (int i = 0; i < fieldIndices.length; i++) { pcProvideField(fieldIndices[i]); } }
/**
 * Case 0 copies the map reference, not its entries, so both instances then share one map object.
 */
protected void pcCopyField(MapHolder obj, int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0: this.embeddableMap = obj.embeddableMap; return; case 1: this.id = obj.id; return; case 2: this.version = obj.version; return; } throw new IllegalArgumentException(); } public void pcCopyFields(Object obj, int[] fieldIndices) { MapHolder other = (MapHolder)obj; if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException(); StateManager sm = this.pcStateManager; if (sm == null) throw new IllegalStateException(); for (int i = 0; i < fieldIndices.length; i++) { pcCopyField(other, fieldIndices[i]); } }
/**
 * Unlike pcGetVersion in MapEmbeddable, which returns null, this one returns the local version
 * boxed as an Integer when no state manager is attached.
 */
public Object pcGetGenericContext() { return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext(); } public Object pcFetchObjectId() { return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId(); } public boolean pcIsDeleted() { return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted(); } public boolean pcIsDirty() { if (this.pcStateManager == null) return false; StateManager sm = this.pcStateManager; RedefinitionHelper.dirtyCheck(sm); return sm.isDirty(); } public boolean pcIsNew() { return (this.pcStateManager == null) ? false : this.pcStateManager.isNew(); } public boolean pcIsPersistent() { return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent(); } public boolean pcIsTransactional() { return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional(); } public boolean pcSerializing() { return (this.pcStateManager == null) ? false : this.pcStateManager.serializing(); } public void pcDirty(String fieldName) { if (this.pcStateManager == null) return; this.pcStateManager.dirty(fieldName); } public StateManager pcGetStateManager() { return this.pcStateManager; } public Object pcGetVersion() { return (this.pcStateManager == null) ? new Integer(this.version) : this.pcStateManager.getVersion(); }
/**
 * Both pcCopyKeyFieldsToObjectId overloads throw InternalException; the object id is built by
 * pcNewObjectIdInstance instead.
 */
public void pcReplaceStateManager(StateManager sm) throws SecurityException { if (this.pcStateManager != null) this.pcStateManager = this.pcStateManager.replaceStateManager(sm); else this.pcStateManager = sm; } public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) { throw new InternalException(); }
public void pcCopyKeyFieldsToObjectId(Object o) { throw new InternalException(); }
/**
 * The consumer receives the id at absolute index 1 + pcInheritedFieldCount, which is the id slot
 * in the field tables.
 */
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o) { IntId oid = (IntId)o; consumer.storeIntField(1 + pcInheritedFieldCount, oid.getId()); }
/**
 * Writes id directly, without notifying any state manager.
 */
public void pcCopyKeyFieldsFromObjectId(Object o) { IntId oid = (IntId)o; this.id = oid.getId(); }
/**
 * The argument must be a String, which is passed to the IntId constructor together with the entity
 * class.
 */
public Object pcNewObjectIdInstance(Object o) { return new IntId(MapHolder.class, (String)o); }
/**
 * The IntId is built from the id field read directly, without an accessingField call.
 */
public Object pcNewObjectIdInstance() { return new IntId(MapHolder.class, this.id); } private static int pcInheritedFieldCount = 0; private static String[] pcFieldNames = { "embeddableMap", "id", "version" }; private static Class[] pcFieldTypes = new Class[] { Map.class, int.class, int.class }; private static byte[] pcFieldFlags = new byte[] { 5, 26, 21 }; protected transient boolean pcVersionInit; private static Class pcPCSuperclass; static { PCRegistry.register(MapHolder.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MapHolder", new MapHolder()); }
/**
 * The getter reports access to index 0 before reading the field. With a state manager attached,
 * the setter passes both the old and new map references to settingObjectField rather than
 * assigning the field.
 */
private static final Map pcGetembeddableMap(MapHolder inst) { if (inst.pcStateManager == null) return inst.embeddableMap; int pcReturn = pcInheritedFieldCount + 0; inst.pcStateManager.accessingField(pcReturn); return inst.embeddableMap; } private static final void pcSetembeddableMap(MapHolder inst, Map val) { if (inst.pcStateManager == null) { inst.embeddableMap = val; return; } inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.embeddableMap, val, 0); }
private static final int pcGetid(MapHolder inst) { if (inst.pcStateManager == null) return inst.id; int pcReturn = pcInheritedFieldCount + 1; inst.pcStateManager.accessingField(pcReturn); return inst.id; } private static final void pcSetid(MapHolder inst, int val) { if (inst.pcStateManager == null) { inst.id = val; return; } inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.id, val, 0); }
/**
 * Only the setter's direct path sets pcVersionInit; with a state manager attached, the flag
 * changes only if the manager writes the value back through pcReplaceField.
 */
private static final int pcGetversion(MapHolder inst) { if (inst.pcStateManager == null) return inst.version; int pcReturn = pcInheritedFieldCount + 2; inst.pcStateManager.accessingField(pcReturn); return inst.version; } private static final void pcSetversion(MapHolder inst, int val) { if (inst.pcStateManager == null) { inst.version = val; inst.pcVersionInit = true; return; } inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2, inst.version, val, 0); }
}
