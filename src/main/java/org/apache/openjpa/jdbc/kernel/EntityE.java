/*
 * Implements OpenJPA's PersistenceCapable contract by hand for a JPA entity with a generated
 * integer id, a name, a one-to-one link to EntityB and an integer version. The public getters and
 * setters go through static pcGet/pcSet helpers. With no StateManager attached, these read or
 * write the field directly. With one attached, they notify the manager, and the setter leaves the
 * field unassigned. The manager moves values in and out by absolute field index through
 * pcProvideField and pcReplaceField, in pcFieldNames order. Status, version and object-id queries
 * come from the manager when one is attached and from local fields otherwise.
 */
package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class EntityE implements PersistenceCapable {

     /**
      * Managed field at relative index 1. pcCopyKeyFieldsFromObjectId fills it from an IntId, and
      * pcNewObjectIdInstance builds the IntId from it.
      */
     @Id
     @Column(name = "entitye_id", nullable = false)
     @GeneratedValue(strategy = GenerationType.IDENTITY)
     private Integer id;
     
     private String name;
     
     /**
      * Managed field at relative index 0. Setting it through setEntityB goes to the manager as an
      * object-field change.
      */
     @OneToOne
     @JoinColumn(name = "entityb_id", referencedColumnName = "entityb_id")
     @ForeignKey
     private EntityB entityB;
     
     /**
      * Managed field at relative index 3. When no manager is attached, a non-null value here makes
      * pcIsDetached answer TRUE, and pcGetVersion returns it directly.
      */
     @Version
     private Integer optLock;

     // Enhancement metadata; field indexes follow the alphabetical order of pcFieldNames.
     private static int pcInheritedFieldCount;
     /**
      * pcInheritedFieldCount has no initializer and is not assigned in this class, so it stays 0
      * and absolute indexes equal positions in this array. For example, index 2 selects name.
      */
     private static String[] pcFieldNames = {"entityB", "id", "name", "optLock"};
     /**
      * pcFieldTypes and pcFieldFlags run parallel to pcFieldNames: entry i of each array describes
      * the same field. Reordering one array without the others, or without the switch cases, would
      * mismatch values and types.
      */
     private static Class[] pcFieldTypes = {EntityB.class, Integer.class, String.class, Integer.class};
     private static byte[] pcFieldFlags = {10, 26, 26, 21};
     private static Class pcPCSuperclass;
     /**
      * Set true whenever the version field is assigned through pcReplaceField or the unmanaged
      * version setter. This lets pcIsDetached report detachment even when optLock is null.
      */
     protected transient boolean pcVersionInit;
     /**
      * A null value means the instance is unmanaged. Every accessor and query below checks it
      * before delegating.
      */
     protected transient StateManager pcStateManager;
     private transient Object pcDetachedState;

     static {
         // Runs once at class load. Building the prototype with new EntityE() does not rerun this
         // block, because the class is already being initialized on this thread.
         PCRegistry.register(EntityE.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EntityE",
                 new EntityE());
     }
     
     /**
      * Routed through pcSetid. When a manager is attached, the change is reported with the old and
      * new id instead of being assigned here.
      */
     public void setId(final Integer id) {
         pcSetid(this, id);
     }
     
     public Integer getId() {
         return pcGetid(this);
     }
     
     public EntityB getEntityB() {
         return pcGetentityB(this);
     }
     
     public void setEntityB(final EntityB entityB) {
         pcSetentityB(this, entityB);
     }
     
     public String getName() {
         return pcGetname(this);
     }
     
     public void setName(final String name) {
         pcSetname(this, name);
     }

     public int pcGetEnhancementContractVersion() {
         return 255933283;
     }

     /**
      * Nulls every managed field. pcNewInstance calls it only when its clear flag is true.
      */
     protected void pcClearFields() {
         entityB = null;
         id = null;
         name = null;
         optLock = null;
     }

     /**
      * The steps run in order: clear, attach the manager, then copy the key. The id therefore
      * comes from oid even after clearing. oid must be an IntId, or the cast in
      * pcCopyKeyFieldsFromObjectId fails with ClassCastException.
      */
     public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
         EntityE pc = new EntityE();
         if (clear) {
             pc.pcClearFields();
         }
         pc.pcStateManager = sm;
         pc.pcCopyKeyFieldsFromObjectId(oid);
         return pc;
     }

     public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
         EntityE pc = new EntityE();
         if (clear) {
             pc.pcClearFields();
         }
         pc.pcStateManager = sm;
         return pc;
     }

     /**
      * Must equal the length of pcFieldNames and the number of switch cases, which is 4.
      */
     protected static int pcGetManagedFieldCount() {
         return 4;
     }

     /**
      * Pulls a value from the manager into one field. For example, index 3 gives relative 3,
      * stores replaceObjectField's result in optLock and marks the version as initialized. Any
      * relative index below 0 or above 3 throws IllegalArgumentException. The manager must be
      * non-null here.
      */
     public void pcReplaceField(final int index) {
         int relative = index - pcInheritedFieldCount;
         if (relative < 0) {
             throw new IllegalArgumentException();
         }
         switch (relative) {
             case 0:
                 entityB = (EntityB) pcStateManager.replaceObjectField(this, index);
                 return;
             case 1:
                 id = (Integer) pcStateManager.replaceObjectField(this, index);
                 return;
             case 2:
                 name = pcStateManager.replaceStringField(this, index);
                 return;
             case 3:
                 optLock = (Integer) pcStateManager.replaceObjectField(this, index);
                 pcVersionInit = true;
                 return;
             default:
                 throw new IllegalArgumentException();
         }
     }

     /**
      * Replaces fields in array order. If one index throws, the fields before it have already been
      * replaced.
      */
     public void pcReplaceFields(final int[] fields) {
         for (int i = 0; i < fields.length; i++) {
             pcReplaceField(fields[i]);
         }
     }

     /**
      * The reverse of pcReplaceField: hands the current value of one field to the manager, using
      * the same index mapping and the same out-of-range exception.
      */
     public void pcProvideField(final int index) {
         int relative = index - pcInheritedFieldCount;
         if (relative < 0) {
             throw new IllegalArgumentException();
         }
         switch (relative) {
             case 0:
                 pcStateManager.providedObjectField(this, index, entityB);
                 return;
             case 1:
                 pcStateManager.providedObjectField(this, index, id);
                 return;
             case 2:
                 pcStateManager.providedStringField(this, index, name);
                 return;
             case 3:
                 pcStateManager.providedObjectField(this, index, optLock);
                 return;
             default:
                 throw new IllegalArgumentException();
         }
     }

     public void pcProvideFields(final int[] fields) {
         for (int i = 0; i < fields.length; i++) {
             pcProvideField(fields[i]);
         }
     }

     /**
      * Copies straight from the other instance's field, without notifying any manager. Index
      * mapping and range checks match pcReplaceField.
      */
     protected void pcCopyField(final EntityE other, final int index) {
         int relative = index - pcInheritedFieldCount;
         if (relative < 0) {
             throw new IllegalArgumentException();
         }
         switch (relative) {
             case 0:
                 entityB = other.entityB;
                 return;
             case 1:
                 id = other.id;
                 return;
             case 2:
                 name = other.name;
                 return;
             case 3:
                 optLock = other.optLock;
                 return;
             default:
                 throw new IllegalArgumentException();
         }
     }

     /**
      * Both checks run before any copying, so a failed call changes nothing. The other object must
      * share this exact manager instance, and that manager must be non-null. A non-EntityE
      * argument fails at the cast.
      */
     public void pcCopyFields(final Object obj, final int[] fields) {
         EntityE other = (EntityE) obj;
         if (other.pcStateManager != pcStateManager) {
             throw new IllegalArgumentException();
         }
         if (pcStateManager == null) {
             throw new IllegalStateException();
         }
         for (int i = 0; i < fields.length; i++) {
             pcCopyField(other, fields[i]);
         }
     }

     /**
      * This query and the ones after it return null or false when no manager is attached, and
      * otherwise ask the manager.
      */
     @Override
     public Object pcGetGenericContext() {
         if (pcStateManager == null) {
             return null;
         }
         return pcStateManager.getGenericContext();
     }

     @Override
     public Object pcFetchObjectId() {
         if (pcStateManager == null) {
             return null;
         }
         return pcStateManager.fetchObjectId();
     }

     @Override
     public boolean pcIsDeleted() {
         if (pcStateManager == null) {
             return false;
         }
         return pcStateManager.isDeleted();
     }

     @Override
     public boolean pcIsDirty() {
         if (this.pcStateManager == null) {
             return false;
         }
         StateManager sm = this.pcStateManager;
         // The dirty check runs on the manager before isDirty is read, so the answer reflects that
         // check.
         RedefinitionHelper.dirtyCheck(sm);
         return sm.isDirty();
     }

     @Override
     public boolean pcIsNew() {
         if (pcStateManager == null) {
             return false;
         }
         return pcStateManager.isNew();
     }

     @Override
     public boolean pcIsPersistent() {
         if (pcStateManager == null) {
             return false;
         }
         return pcStateManager.isPersistent();
     }

     @Override
     public boolean pcIsTransactional() {
         if (pcStateManager == null) {
             return false;
         }
         return pcStateManager.isTransactional();
     }

     public boolean pcSerializing() {
         if (pcStateManager == null) {
             return false;
         }
         return pcStateManager.serializing();
     }

     public void pcDirty(final String fieldName) {
         if (pcStateManager == null) {
             return;
         }
         pcStateManager.dirty(fieldName);
     }

     @Override
     public StateManager pcGetStateManager() {
         return pcStateManager;
     }

     public Object pcGetVersion() {
         // When unmanaged, returns the raw optLock, which is null for a new instance.
         if (pcStateManager == null) {
             return optLock;
         }
         return pcStateManager.getVersion();
     }

     /**
      * When a manager is already attached, the current manager chooses the replacement, and
      * whatever it returns is stored. sm is stored directly only when none is attached.
      */
     public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
         if (this.pcStateManager != null) {
             this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
             return;
         }
         this.pcStateManager = sm;
     }

     /**
      * Both ToObjectId variants throw InternalException. Keys flow only from an object id into the
      * instance, through the FromObjectId methods.
      */
     public void pcCopyKeyFieldsToObjectId(final FieldSupplier supplier, final Object oid) {
         throw new InternalException();
     }

     public void pcCopyKeyFieldsToObjectId(final Object oid) {
         throw new InternalException();
     }

     /**
      * Stores the key into field 1 (id) through the consumer. For example, an IntId whose getId()
      * is 7 stores Integer 7 at index 1.
      */
     public void pcCopyKeyFieldsFromObjectId(final FieldConsumer consumer, final Object oid) {
         IntId intId = (IntId) oid;
         consumer.storeObjectField(1 + pcInheritedFieldCount, new Integer(intId.getId()));
     }

     public void pcCopyKeyFieldsFromObjectId(final Object oid) {
         IntId intId = (IntId) oid;
         this.id = new Integer(intId.getId());
     }

     /**
      * The key must be a String. Any other type fails with ClassCastException.
      */
     public Object pcNewObjectIdInstance(final Object key) {
         return new IntId(EntityE.class, (String) key);
     }

     @Override
     public Object pcNewObjectIdInstance() {
         // Builds the id from the current id field, which may still be null before the generated
         // value is assigned.
         return new IntId(EntityE.class, id);
     }

     /**
      * The getter pattern for all four fields: when managed, call accessingField with inherited
      * count plus position (0 here), then read the field.
      */
     private static final EntityB pcGetentityB(final EntityE pc) {
         if (pc.pcStateManager == null) {
             return pc.entityB;
         }
         int field = pcInheritedFieldCount + 0;
         pc.pcStateManager.accessingField(field);
         return pc.entityB;
     }

     private static final void pcSetentityB(final EntityE pc, final EntityB val) {
         if (pc.pcStateManager == null) {
             pc.entityB = val;
             return;
         }
         // Passes the old value, the new value and 0 to the manager. The field itself is not
         // assigned in this branch.
         pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 0, pc.entityB, val, 0);
     }

     private static final Integer pcGetid(final EntityE pc) {
         if (pc.pcStateManager == null) {
             return pc.id;
         }
         int field = pcInheritedFieldCount + 1;
         pc.pcStateManager.accessingField(field);
         return pc.id;
     }

     private static final void pcSetid(final EntityE pc, final Integer val) {
         if (pc.pcStateManager == null) {
             pc.id = val;
             return;
         }
         pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 1, pc.id, val, 0);
     }

     private static final String pcGetname(final EntityE pc) {
         if (pc.pcStateManager == null) {
             return pc.name;
         }
         int field = pcInheritedFieldCount + 2;
         pc.pcStateManager.accessingField(field);
         return pc.name;
     }

     private static final void pcSetname(final EntityE pc, final String val) {
         if (pc.pcStateManager == null) {
             pc.name = val;
             return;
         }
         pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 2, pc.name, val, 0);
     }

     private static final Integer pcGetoptLock(final EntityE pc) {
         if (pc.pcStateManager == null) {
             return pc.optLock;
         }
         int field = pcInheritedFieldCount + 3;
         pc.pcStateManager.accessingField(field);
         return pc.optLock;
     }

     /**
      * Unlike the other setters, the unmanaged branch also sets pcVersionInit.
      */
     private static final void pcSetoptLock(final EntityE pc, final Integer val) {
         if (pc.pcStateManager == null) {
             pc.optLock = val;
             pc.pcVersionInit = true;
             return;
         }
         pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 3, pc.optLock, val, 0);
     }

     @Override
     public Boolean pcIsDetached() {
         if (pcStateManager != null) {
             if (pcStateManager.isDetached()) {
                 return Boolean.TRUE;
             }
             return Boolean.FALSE;
         }
         if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
             return Boolean.TRUE;
         }
         if (optLock != null) {
             return Boolean.TRUE;
         }
         if (pcVersionInit) {
             return Boolean.TRUE;
         }
         return null;
     }

     public Object pcGetDetachedState() {
         return pcDetachedState;
     }

     /**
      * Only stores the value. pcIsDetached reads it back through pcGetDetachedState.
      */
     public void pcSetDetachedState(final Object state) {
         this.pcDetachedState = state;
     }
 }
