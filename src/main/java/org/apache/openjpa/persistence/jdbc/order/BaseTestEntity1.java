/*
 * Implements the PersistenceCapable contract for an entity with an int id and three collections of
 * BaseTestElement1, one Set and two Lists. Managed field indexes follow pcFieldNames: collelems is
 * 0, id is 1, m2melems is 2 and one2Melems is 3, with no inherited fields shifting them. Public
 * accessors delegate to private static pcGet/pcSet helpers, which use the field directly when
 * unmanaged and otherwise report each read or write to the attached StateManager. That manager in
 * turn moves values through pcReplaceField and pcProvideField. The id alone forms the IntId object
 * id, and the static block registers the field metadata with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.jdbc.order;

import java.util.List;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class BaseTestEntity1 implements PersistenceCapable {
   private Set<BaseTestElement1> collelems;
   private int id;
   private List<BaseTestElement1> m2melems;
   private List<BaseTestElement1> one2Melems;

   public BaseTestEntity1() {
   }

   /**
    * Each public accessor goes through a static helper below, so state manager notification for a
    * field happens in one place.
    */
   public void setOne2Melems(List<BaseTestElement1> one2Melems) {
      pcSetone2Melems(this, one2Melems);
   }

   public List<BaseTestElement1> getOne2Melems() {
      return pcGetone2Melems(this);
   }

   public void setCollelems(Set<BaseTestElement1> collelems) {
      pcSetcollelems(this, collelems);
   }

   public Set<BaseTestElement1> getCollelems() {
      return pcGetcollelems(this);
   }

   public void setM2melems(List<BaseTestElement1> m2melems) {
      pcSetm2melems(this, m2melems);
   }

   public List<BaseTestElement1> getM2melems() {
      return pcGetm2melems(this);
   }

   public void setId(int id) {
      pcSetid(this, id);
   }

   public int getId() {
      return pcGetid(this);
   }

   /**
    * With zero inherited fields, local and absolute indexes coincide. The id sits at index 1, not
    * 0, because it is second in pcFieldNames, and every key-copy method must use that index.
    */
   private static int pcInheritedFieldCount = 0;
   private static String[] pcFieldNames = new String[] {"collelems", "id", "m2melems", "one2Melems"};
   private static Class[] pcFieldTypes = new Class[] {Set.class, Integer.TYPE, List.class, List.class};
   private static byte[] pcFieldFlags = new byte[] {5, 26, 5, 5};
   /**
    * Never assigned, so registration passes null as the persistent superclass.
    */
   private static Class pcPCSuperclass;

   // registers the class metadata with the enhancement registry
   static {
      // Runs once at class load, passing the metadata, the alias the type is registered under and
      // a fresh instance for the registry.
      PCRegistry.register(BaseTestEntity1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "BaseTestEntity", new BaseTestEntity1());
   }

   public int pcGetEnhancementContractVersion() {
      return 255933283;
   }

   /**
    * Assigns the fields directly, skipping the helpers, so no state manager is told. Collections
    * become null rather than empty.
    */
   protected void pcClearFields() {
      this.collelems = null;
      this.id = 0;
      this.m2melems = null;
      this.one2Melems = null;
   }

   /**
    * oid must be an IntId. Its value is assigned straight to id, index 1, after sm is attached,
    * without notifying sm.
    */
   public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
      BaseTestEntity1 result = new BaseTestEntity1();
      if (clear) {
         result.pcClearFields();
      }

      result.pcStateManager = sm;
      result.pcCopyKeyFieldsFromObjectId(oid);
      return result;
   }

   public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
      BaseTestEntity1 result = new BaseTestEntity1();
      if (clear) {
         result.pcClearFields();
      }

      result.pcStateManager = sm;
      return result;
   }

   protected static int pcGetManagedFieldCount() {
      return 4;
   }

   /**
    * Pulls one field's new value from the state manager. Collection results are cast to Set or
    * List without element checks; e.g. index 2 stores replaceObjectField(this, 2) into m2melems.
    * Indexes outside 0..3 throw IllegalArgumentException, and a manager must be attached.
    */
   public void pcReplaceField(int index) {
      index -= pcInheritedFieldCount;
      if (index < 0) {
         throw new IllegalArgumentException();
      } else {
         switch(index) {
         case 0:
            this.collelems = (Set)this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
         case 1:
            this.id = this.pcStateManager.replaceIntField(this, index + pcInheritedFieldCount);
            return;
         case 2:
            this.m2melems = (List)this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
         case 3:
            this.one2Melems = (List)this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
         default:
            throw new IllegalArgumentException();
         }
      }
   }

   /**
    * Array order; an invalid index stops the loop, leaving the earlier fields already replaced.
    */
   public void pcReplaceFields(int[] indices) {
      for(int i = 0; i < indices.length; ++i) {
         this.pcReplaceField(indices[i]);
      }

   }

   /**
    * Offers the raw value of one field to the manager. Collections are passed as the held
    * references.
    */
   public void pcProvideField(int index) {
      index -= pcInheritedFieldCount;
      if (index < 0) {
         throw new IllegalArgumentException();
      } else {
         switch(index) {
         case 0:
            this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.collelems);
            return;
         case 1:
            this.pcStateManager.providedIntField(this, index + pcInheritedFieldCount, this.id);
            return;
         case 2:
            this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.m2melems);
            return;
         case 3:
            this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.one2Melems);
            return;
         default:
            throw new IllegalArgumentException();
         }
      }
   }

   public void pcProvideFields(int[] indices) {
      for(int i = 0; i < indices.length; ++i) {
         this.pcProvideField(indices[i]);
      }

   }

   /**
    * Assignment shares references: copying index 0 leaves both instances pointing at the same Set.
    */
   protected void pcCopyField(BaseTestEntity1 obj, int index) {
      index -= pcInheritedFieldCount;
      if (index < 0) {
         throw new IllegalArgumentException();
      } else {
         switch(index) {
         case 0:
            this.collelems = obj.collelems;
            return;
         case 1:
            this.id = obj.id;
            return;
         case 2:
            this.m2melems = obj.m2melems;
            return;
         case 3:
            this.one2Melems = obj.one2Melems;
            return;
         default:
            throw new IllegalArgumentException();
         }
      }
   }

   /**
    * Both instances must share one non-null state manager. The identity check runs first, so when
    * both managers are null, IllegalStateException is what is thrown.
    */
   public void pcCopyFields(Object obj, int[] indices) {
      BaseTestEntity1 objIn = (BaseTestEntity1)obj;
      if (objIn.pcStateManager != this.pcStateManager) {
         throw new IllegalArgumentException();
      } else if (this.pcStateManager == null) {
         throw new IllegalStateException();
      } else {
         for(int i = 0; i < indices.length; ++i) {
            this.pcCopyField(objIn, indices[i]);
         }

      }
   }

   /**
    * Null while unmanaged, in which case the lifecycle queries below return null or false. The
    * field is transient, so it is not serialized with the object.
    */
   protected transient StateManager pcStateManager;

   public Object pcGetGenericContext() {
      return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
   }

   public Object pcFetchObjectId() {
      return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
   }

   public boolean pcIsDeleted() {
      return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
   }

   public boolean pcIsDirty() {
      if (this.pcStateManager == null) {
         return false;
      } else {
         StateManager sm = this.pcStateManager;
         RedefinitionHelper.dirtyCheck(sm);
         return sm.isDirty();
      }
   }

   public boolean pcIsNew() {
      return this.pcStateManager == null ? false : this.pcStateManager.isNew();
   }

   public boolean pcIsPersistent() {
      return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
   }

   public boolean pcIsTransactional() {
      return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
   }

   public boolean pcSerializing() {
      return this.pcStateManager == null ? false : this.pcStateManager.serializing();
   }

   public void pcDirty(String fieldName) {
      if (this.pcStateManager != null) {
         this.pcStateManager.dirty(fieldName);
      }

   }

   public StateManager pcGetStateManager() {
      return this.pcStateManager;
   }

   public Object pcGetVersion() {
      return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
   }

   /**
    * An attached manager chooses its successor; the value its replaceStateManager returns is
    * stored rather than sm.
    */
   public void pcReplaceStateManager(StateManager sm) throws SecurityException {
      if (this.pcStateManager != null) {
         this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
      } else {
         this.pcStateManager = sm;
      }

   }

   /**
    * Both overloads that copy key fields into an object id throw InternalException.
    */
   public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
      throw new InternalException();
   }

   public void pcCopyKeyFieldsToObjectId(Object oid) {
      throw new InternalException();
   }

   /**
    * Stores the IntId's value as field 1, the id slot; index 0 would target collelems instead.
    */
   public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
      IntId o = (IntId)oid;
      consumer.storeIntField(pcInheritedFieldCount + 1, o.getId());
   }

   public void pcCopyKeyFieldsFromObjectId(Object oid) {
      IntId o = (IntId)oid;
      this.id = o.getId();
   }

   /**
    * Treats oid as the string form of an id; any other type throws ClassCastException.
    */
   public Object pcNewObjectIdInstance(Object oid) {
      return new IntId(BaseTestEntity1.class, (String)oid);
   }

   public Object pcNewObjectIdInstance() {
      return new IntId(BaseTestEntity1.class, this.id);
   }

   /**
    * When the instance is managed, accessingField(0) precedes the read, and the Set itself is
    * returned.
    */
   private static final Set pcGetcollelems(BaseTestEntity1 inst) {
      if (inst.pcStateManager == null) {
         return inst.collelems;
      } else {
         int tmp = pcInheritedFieldCount + 0;
         inst.pcStateManager.accessingField(tmp);
         return inst.collelems;
      }
   }

   /**
    * With a manager attached, collelems is left untouched here. settingObjectField gets index 0
    * with the old and new Set, and storing the new one is left to the manager.
    */
   private static final void pcSetcollelems(BaseTestEntity1 inst, Set elems) {
      if (inst.pcStateManager == null) {
         inst.collelems = elems;
      } else {
         inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.collelems, elems, 0);
      }
   }

   /**
    * Same pattern for id at index 1, so a read on a managed instance is reported before returning.
    */
   private static final int pcGetid(BaseTestEntity1 inst) {
      if (inst.pcStateManager == null) {
         return inst.id;
      } else {
         int tmp = pcInheritedFieldCount + 1;
         inst.pcStateManager.accessingField(tmp);
         return inst.id;
      }
   }

   /**
    * Managed case passes index 1 with the current and new id to settingIntField and does not
    * assign id itself.
    */
   private static final void pcSetid(BaseTestEntity1 inst, int id) {
      if (inst.pcStateManager == null) {
         inst.id = id;
      } else {
         inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.id, id, 0);
      }
   }

   /**
    * Index 2: reports the access when managed, then returns the held List.
    */
   private static final List pcGetm2melems(BaseTestEntity1 inst) {
      if (inst.pcStateManager == null) {
         return inst.m2melems;
      } else {
         int tmp = pcInheritedFieldCount + 2;
         inst.pcStateManager.accessingField(tmp);
         return inst.m2melems;
      }
   }

   /**
    * Managed case hands index 2 with the old and new List to the manager instead of assigning.
    */
   private static final void pcSetm2melems(BaseTestEntity1 inst, List elems) {
      if (inst.pcStateManager == null) {
         inst.m2melems = elems;
      } else {
         inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.m2melems, elems, 0);
      }
   }

   /**
    * Index 3, the last managed field, following the same access-then-read order.
    */
   private static final List pcGetone2Melems(BaseTestEntity1 inst) {
      if (inst.pcStateManager == null) {
         return inst.one2Melems;
      } else {
         int tmp = pcInheritedFieldCount + 3;
         inst.pcStateManager.accessingField(tmp);
         return inst.one2Melems;
      }
   }

   /**
    * Managed case passes index 3 with the old and new List to settingObjectField.
    */
   private static final void pcSetone2Melems(BaseTestEntity1 inst, List one2Melems) {
      if (inst.pcStateManager == null) {
         inst.one2Melems = one2Melems;
      } else {
         inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.one2Melems, one2Melems, 0);
      }
   }

   /**
    * Priority order: an attached manager decides first. Otherwise, TRUE when detached state is set
    * and is not DESERIALIZED, or when id is non-zero, e.g. an unmanaged instance with id 7. In any
    * other case the result is null, since pcisDetachedStateDefinitive returns false.
    */
   public Boolean pcIsDetached() {
      if (this.pcStateManager != null) {
         return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
      } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != DESERIALIZED) {
         return Boolean.TRUE;
      } else if (this.id != 0) {
         return Boolean.TRUE;
      } else {
         return !this.pcisDetachedStateDefinitive() ? null : Boolean.FALSE;
      }
   }

   private boolean pcisDetachedStateDefinitive() {
      return false;
   }

   public Object pcGetDetachedState() {
      return this.pcDetachedState;
   }

   public void pcSetDetachedState(Object state) {
      this.pcDetachedState = state;
   }

   /**
    * Transient holder for detached state; pcIsDetached reads it through pcGetDetachedState.
    */
   private transient Object pcDetachedState;
}
