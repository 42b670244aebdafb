/*
 * Makes HandlerToRelationMapInstance a persistence-capable entity whose two managed fields, the
 * int id and a String-keyed map of AllFieldTypes that cascades persist to its values, are read and
 * written through a StateManager when one is attached. Field numbers come from pcFieldNames (id is
 * 0, map is 1), and every switch, accessor and key method uses that numbering offset by
 * pcInheritedFieldCount, which is 0 here. With no state manager the accessors touch the fields
 * directly and the status queries answer false or null. The static initializer registers the field
 * tables and a prototype instance with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.persistence.PersistentMap;
import org.apache.openjpa.persistence.simple.AllFieldTypes;
import org.apache.openjpa.util.InternalException;

/* enhanced by org.apache.openjpa */
@Entity
public class HandlerToRelationMapInstance
  implements org.apache.openjpa.enhance.PersistenceCapable {
    @Id
    private int id;
    
    @PersistentMap(elementCascade = CascadeType.PERSIST)
    private Map<String, AllFieldTypes> map = new HashMap<>();
    
    public Map<String, AllFieldTypes> getMap() {
        // Goes through pcGetmap so an attached state manager is told about the access before the
        // map is returned.
        return pcGetmap(this);
    }
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Resets both managed fields to Java defaults, discarding the HashMap made by the field
     * initializer; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        id = 0;
        map = null;
    }
    
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
      (org.apache.openjpa.enhance.StateManager sm,
        java.lang.Object oid,
        boolean clear) {
        org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance result =
          new org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance
            ();
        // Clearing comes before the key copy so the id read from oid survives; swapping the two
        // steps would leave id at 0.
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws
        // ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    /**
     * Same as the three-argument form but copies no key, so id stays at whatever the constructor
     * or pcClearFields left, which is 0.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
      (org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance result =
          new org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance
            ();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
        // cases in the switches below; a new field needs all of them changed together.
        return 2;
    }
    public void pcReplaceField(int index) {
        // Turns the absolute field number into this class's local number; with
        // pcInheritedFieldCount at 0, index 1 becomes case 1, the map. A negative result would
        // name a superclass field, and there is none, so it is rejected.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // The new value is pulled from the state manager rather than passed in, so
                // pcStateManager must be non-null when this runs.
                this.id = pcStateManager.replaceIntField(this, index);
                break;
            case 1:
                this.map = (java.util.Map) pcStateManager.
                  replaceObjectField(this, index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void pcReplaceFields(int[] indices) {
        // Fields are replaced in array order; an exception on one index leaves the earlier ones
        // already replaced.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }
    
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // Pushes the current value out to the state manager, the reverse direction of
                // pcReplaceField.
                pcStateManager.providedIntField(this, index, this.id);
                break;
            case 1:
                pcStateManager.providedObjectField(this, index, this.map);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }
    protected void pcCopyField
      (org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance
         inst,
        int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.id = inst.id;
                break;
            case 1:
                // Copies the reference, so afterwards both instances share one Map object.
                this.map = inst.map;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void pcCopyFields(java.lang.Object other, int[] indices) {
        org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance o =
          (org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance)
          other;
        // Both instances must share the same state manager and it must be non-null; because the
        // equality check runs first, two unmanaged instances fail with IllegalStateException
        // rather than IllegalArgumentException.
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++)
            pcCopyField(o, indices[i]);
    }
    public java.lang.Object pcGetGenericContext() {
        if (pcStateManager == null) return null;
        return pcStateManager.getGenericContext();
    }
    public java.lang.Object pcFetchObjectId() {
        if (pcStateManager == null) return null;
        return pcStateManager.fetchObjectId();
    }
    public boolean pcIsDeleted() {
        if (pcStateManager == null) return false;
        return pcStateManager.isDeleted();
    }
    public boolean pcIsDirty() {
        if (pcStateManager == null) return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        // Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the answer
        // reflects that check.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    public boolean pcIsNew() {
        if (pcStateManager == null) return false;
        return pcStateManager.isNew();
    }
    public boolean pcIsPersistent() {
        if (pcStateManager == null) return false;
        return pcStateManager.isPersistent();
    }
    public boolean pcIsTransactional() {
        if (pcStateManager == null) return false;
        return pcStateManager.isTransactional();
    }
    public boolean pcSerializing() {
        if (pcStateManager == null) return false;
        return pcStateManager.serializing();
    }
    public void pcDirty(java.lang.String fieldName) {
        // An unmanaged instance records no dirty mark at all.
        if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
    }
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }
    public java.lang.Object pcGetVersion() {
        if (pcStateManager == null) return null;
        return pcStateManager.getVersion();
    }
    public void pcReplaceStateManager
      (org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
        // An attached manager decides its successor: whatever its replaceStateManager returns is
        // stored, which need not be sm; only an unmanaged instance takes sm as given.
        if (pcStateManager != null)
            pcStateManager =
              pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }
    public
      void pcCopyKeyFieldsToObjectId
      (org.apache.openjpa.enhance.FieldSupplier fm,
        java.lang.Object oid) {
        // Copying key fields out into an id fails with InternalException in both overloads.
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new InternalException();
    }
    public
      void pcCopyKeyFieldsFromObjectId
      (org.apache.openjpa.enhance.FieldConsumer fm,
        java.lang.Object oid) {
        // oid must be an IntId; its value is handed to the consumer under field number 0, the id
        // slot.
        org.apache.openjpa.util.IntId o =
          (org.apache.openjpa.util.IntId) oid;
        fm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        org.apache.openjpa.util.IntId o =
          (org.apache.openjpa.util.IntId) oid;
        id = o.getId();
    }
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object obj) {
        // obj must be a String, or the cast throws ClassCastException; the IntId is built from
        // that string for this class.
        return new org.apache.openjpa.util.IntId
          (org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance.class,
            (java.lang.String) obj);
    }
    public java.lang.Object pcNewObjectIdInstance() {
        // Built from the current id field, for example id 7 gives an IntId for this class holding
        // 7.
        return new org.apache.openjpa.util.IntId
          (org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance.class,
            id);
    }
    
    private final static int pcGetid
      (org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance
         inst) {
        // Without a state manager the raw field is returned; with one, accessingField(0) is called
        // first so the manager sees the read.
        if (inst.pcStateManager == null) return inst.id;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }
    
    private final static void pcSetid
      (org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance
         inst,
        int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // With a manager attached this method does not assign inst.id itself; it passes field 0,
        // the old value, the new value and 0 to settingIntField.
        inst.pcStateManager.settingIntField
          (inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }
    
    private final static java.util.Map pcGetmap
      (org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance
         inst) {
        if (inst.pcStateManager == null) return inst.map;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.map;
    }
    
    private final static void pcSetmap
      (org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance
         inst,
        java.util.Map val) {
        if (inst.pcStateManager == null) {
            inst.map = val;
            return;
        }
        inst.pcStateManager.settingObjectField
          (inst, pcInheritedFieldCount + 1, inst.map, val, 0);
    }
    public
      java.lang.Boolean pcIsDetached() {
        // An attached manager gives a definite TRUE or FALSE.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) { return java.lang.Boolean.TRUE;
            } else { return java.lang.Boolean.FALSE; }
        }
        // Unmanaged with null or DESERIALIZED detached state: pcisDetachedStateDefinitive is
        // false, so the answer is null, meaning unknown; any other detached-state object yields
        // TRUE.
        if (pcGetDetachedState() == null ||
              pcGetDetachedState() ==
                                            org.apache.openjpa.enhance.PersistenceCapable.
                                              DESERIALIZED) {
            return pcisDetachedStateDefinitive() ? java.lang.Boolean.FALSE : null;
        }
        return java.lang.Boolean.TRUE;
    }
    private boolean pcisDetachedStateDefinitive() { return false; }
    public java.lang.Object pcGetDetachedState() { return pcDetachedState; }
    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient java.lang.Object pcDetachedState;
    /**
     * 0 because pcPCSuperclass is null, so every absolute field number equals its local case
     * number.
     */
    private static int pcInheritedFieldCount = 0;
    private static java.lang.Class pcPCSuperclass = null;
    /**
     * The order here fixes field numbers, index 0 id and index 1 map, and must line up position by
     * position with pcFieldTypes and pcFieldFlags.
     */
    private static java.lang.String[] pcFieldNames =
      new java.lang.String[] { "id", "map" };
    private static java.lang.Class[] pcFieldTypes =
      new java.lang.Class[]
      { java.lang.Integer.TYPE, java.util.Map.class };
    private static byte[] pcFieldFlags =
      new byte[]
      {
        26,
        5
      };
    
    static {
        // Static fields are initialized in textual order, so the tables declared above are already
        // set when this runs; moving this block above them would register nulls.
        org.apache.openjpa.enhance.PCRegistry.register
          (org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "HandlerToRelationMapInstance",
            new org.apache.openjpa.persistence.relations.HandlerToRelationMapInstance());
    }
}
