/*
 * Implements the PersistenceCapable contract for a simple element with an int id and a name, so a
 * StateManager can read, write and track its two fields by index. Field indexes are 0 for id and 1
 * for name, offset by pcInheritedFieldCount, which is zero here. The public getters and setters
 * use the fields directly when no state manager is attached and otherwise report each access or
 * change to it. The manager pushes values in through pcReplaceField and pulls them out through
 * pcProvideField. Object ids are IntId values keyed on id, and the static block registers the
 * field metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.order;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class BaseTestElement3 implements PersistenceCapable {
   private int id;
   private String name;

   public BaseTestElement3() {
   }

   public BaseTestElement3(String name) {
      this.name = name;
   }

   /**
    * The raw pcset/pcget accessors bypass the state manager. The index-driven methods below use
    * them so that reads and writes made on the manager's behalf are not reported back to it.
    */
   protected void pcsetName(String name) {
      this.name = name;
   }

   protected String pcgetName() {
      return this.name;
   }

   protected void pcsetId(int id) {
      this.id = id;
   }

   protected int pcgetId() {
      return this.id;
   }

   /**
    * Equal when the ids match and the names match ignoring case, e.g. (3, "Elem") equals (3,
    * "ELEM"). Reads go through getId/getName, so on managed instances each comparison reports
    * field access to the state managers. The other object's name is dereferenced, so it must be
    * non-null.
    */
   public boolean equals(Object obj) {
      if (obj instanceof BaseTestElement3) {
         BaseTestElement3 bte = (BaseTestElement3)obj;
         return this.getId() == bte.getId() && bte.getName().equalsIgnoreCase(this.getName());
      } else {
         return false;
      }
   }

   /**
    * With zero inherited fields, absolute indexes equal local ones: id is 0 and name is 1,
    * matching the order of pcFieldNames and pcFieldTypes.
    */
   private static int pcInheritedFieldCount = 0;
   private static String[] pcFieldNames = new String[] {"id", "name"};
   private static Class[] pcFieldTypes = new Class[] {Integer.TYPE, String.class};
   private static byte[] pcFieldFlags = new byte[] {26, 26};
   /**
    * Never assigned, so registration passes null as the persistent superclass.
    */
   private static Class pcPCSuperclass;

   // registers the class metadata with the enhancement registry
   static {
      // Runs once at class load, passing the metadata arrays, the alias the type is registered
      // under and a fresh instance the registry can call pcNewInstance on.
      PCRegistry.register(BaseTestElement3.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "BaseTestTableElement", new BaseTestElement3());
   }

   public int pcGetEnhancementContractVersion() {
      return 255933283;
   }

   /**
    * Resets both fields to Java defaults through the raw setters, so no state manager is told.
    */
   protected void pcClearFields() {
      this.pcsetId(0);
      this.pcsetName((String)null);
   }

   /**
    * Builds a blank instance bound to sm and fills id from oid. oid must be an IntId, or the cast
    * in pcCopyKeyFieldsFromObjectId throws ClassCastException. The key copy uses the raw setter,
    * so it is not reported to sm even though sm is already attached.
    */
   public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
      BaseTestElement3 result = new BaseTestElement3();
      if (clear) {
         result.pcClearFields();
      }

      result.pcStateManager = sm;
      result.pcCopyKeyFieldsFromObjectId(oid);
      return result;
   }

   public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
      BaseTestElement3 result = new BaseTestElement3();
      if (clear) {
         result.pcClearFields();
      }

      result.pcStateManager = sm;
      return result;
   }

   protected static int pcGetManagedFieldCount() {
      return 2;
   }

   /**
    * Takes the new value of one field from the state manager and stores it raw. For example, index
    * 1 minus 0 inherited gives case 1, which calls replaceStringField(this, 1) and assigns the
    * result to name. Negative or too-large indexes throw IllegalArgumentException, and a manager
    * must be attached.
    */
   public void pcReplaceField(int index) {
      index -= pcInheritedFieldCount;
      if (index < 0) {
         throw new IllegalArgumentException();
      } else {
         switch(index) {
         case 0:
            this.pcsetId(this.pcStateManager.replaceIntField(this, index + pcInheritedFieldCount));
            return;
         case 1:
            this.pcsetName(this.pcStateManager.replaceStringField(this, index + pcInheritedFieldCount));
            return;
         default:
            throw new IllegalArgumentException();
         }
      }
   }

   /**
    * Processes indices in array order; an invalid index stops the loop, leaving the earlier fields
    * already replaced.
    */
   public void pcReplaceFields(int[] indices) {
      for(int i = 0; i < indices.length; ++i) {
         this.pcReplaceField(indices[i]);
      }

   }

   /**
    * Mirror of pcReplaceField: hands the current raw value of the indexed field to the state
    * manager instead of taking one from it.
    */
   public void pcProvideField(int index) {
      index -= pcInheritedFieldCount;
      if (index < 0) {
         throw new IllegalArgumentException();
      } else {
         switch(index) {
         case 0:
            this.pcStateManager.providedIntField(this, index + pcInheritedFieldCount, this.pcgetId());
            return;
         case 1:
            this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this.pcgetName());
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
    * Assigns obj's raw value for the indexed field into this instance without notifying any state
    * manager.
    */
   protected void pcCopyField(BaseTestElement3 obj, int index) {
      index -= pcInheritedFieldCount;
      if (index < 0) {
         throw new IllegalArgumentException();
      } else {
         switch(index) {
         case 0:
            this.pcsetId(obj.pcgetId());
            return;
         case 1:
            this.pcsetName(obj.pcgetName());
            return;
         default:
            throw new IllegalArgumentException();
         }
      }
   }

   /**
    * Both instances must share one state manager, and that shared manager must be non-null. The
    * identity check runs first, so when both managers are null it passes and IllegalStateException
    * is thrown. A non-BaseTestElement3 argument fails the cast with ClassCastException.
    */
   public void pcCopyFields(Object obj, int[] indices) {
      BaseTestElement3 objIn = (BaseTestElement3)obj;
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
    * Null while the instance is unmanaged, in which case the lifecycle queries below return null
    * or false. The field is transient, so it is not serialized with the object.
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
    * When a manager is already attached, that manager decides the replacement: the value its
    * replaceStateManager returns is stored, not sm itself.
    */
   public void pcReplaceStateManager(StateManager sm) throws SecurityException {
      if (this.pcStateManager != null) {
         this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
      } else {
         this.pcStateManager = sm;
      }

   }

   /**
    * Both overloads that copy key fields into an object id throw InternalException, so ids come
    * from pcNewObjectIdInstance instead.
    */
   public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
      throw new InternalException();
   }

   public void pcCopyKeyFieldsToObjectId(Object oid) {
      throw new InternalException();
   }

   /**
    * Feeds the IntId's value to the consumer as field 0, the id index.
    */
   public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
      IntId o = (IntId)oid;
      consumer.storeIntField(pcInheritedFieldCount + 0, o.getId());
   }

   public void pcCopyKeyFieldsFromObjectId(Object oid) {
      IntId o = (IntId)oid;
      this.pcsetId(o.getId());
   }

   /**
    * Treats oid as the string form of an id; any other type throws ClassCastException.
    */
   public Object pcNewObjectIdInstance(Object oid) {
      return new IntId(BaseTestElement3.class, (String)oid);
   }

   public Object pcNewObjectIdInstance() {
      return new IntId(BaseTestElement3.class, this.pcgetId());
   }

   /**
    * When the instance is managed, accessingField(0) is called before the raw read, so the manager
    * sees the access first.
    */
   public int getId() {
      if (this.pcStateManager == null) {
         return this.pcgetId();
      } else {
         int tmp = pcInheritedFieldCount + 0;
         this.pcStateManager.accessingField(tmp);
         return this.pcgetId();
      }
   }

   /**
    * With a manager attached, the field is not assigned here. settingIntField receives index 0
    * with the current and new values, and storing the new value is left to the manager.
    */
   public void setId(int id) {
      if (this.pcStateManager == null) {
         this.pcsetId(id);
      } else {
         this.pcStateManager.settingIntField(this, pcInheritedFieldCount + 0, this.pcgetId(), id, 0);
      }
   }

   public String getName() {
      if (this.pcStateManager == null) {
         return this.pcgetName();
      } else {
         int tmp = pcInheritedFieldCount + 1;
         this.pcStateManager.accessingField(tmp);
         return this.pcgetName();
      }
   }

   public void setName(String name) {
      if (this.pcStateManager == null) {
         this.pcsetName(name);
      } else {
         this.pcStateManager.settingStringField(this, pcInheritedFieldCount + 1, this.pcgetName(), name, 0);
      }
   }

   /**
    * Answers in priority order. An attached manager's verdict comes first. Otherwise, TRUE when
    * detached state is set and is not the interface's DESERIALIZED marker, or when id is non-zero,
    * e.g. an unmanaged copy with id 7. In any other case the result is null, because
    * pcisDetachedStateDefinitive returns false.
    */
   public Boolean pcIsDetached() {
      if (this.pcStateManager != null) {
         return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
      } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != DESERIALIZED) {
         return Boolean.TRUE;
      } else if (this.pcgetId() != 0) {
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
    * Transient like the manager field; pcIsDetached reads it through pcGetDetachedState.
    */
   private transient Object pcDetachedState;
}
