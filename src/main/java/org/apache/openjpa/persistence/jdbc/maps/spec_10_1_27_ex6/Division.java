/*
 * Division is an entity with an int key and a name, following the same PersistenceCapable contract
 * as Company. Public accessors go through static pcGet/pcSet helpers that notify an attached
 * StateManager, or touch raw fields when none is attached. Indexed callbacks move id (index 0) and
 * name (index 1) between the instance and the manager. equals and hashCode both read name and id
 * through those helpers, giving value equality over the two fields.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex6;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "S27x6Div")
public class Division implements PersistenceCapable {
   /**
    * Managed field index 0; it takes part in equals and hashCode.
    */
   @Id int id;
   /**
    * Managed field index 1. It may be null, and equals treats two null names as equal.
    */
   String name;

   public Division() {
   }

   public int getId() {

      return pcGetid(this);
   }

   public void setId(int id) {

      pcSetid(this, id);
   }

   public String getName() {

      return pcGetname(this);
   }

   public void setName(String name) {

      pcSetname(this, name);
   }

   /**
    * Compares names with Objects.equals and ids with !=. For example, ("A",3) against ("A",4) is
    * false, while (null,3) against (null,3) is true. Both sides are read through the access
    * helpers, so managed instances get accessingField calls for both fields.
    */
   public boolean equals(Object other) {

      Division that = (Division)other;
      if(!java.util.Objects.equals(pcGetname(that), pcGetname(this)) || that.getId() != pcGetid(this))
         return false;
      return true;
   }

   /**
    * Combines the same two fields equals compares, name first. Example: name "A" (hashCode 65) and
    * id 3 give 65 * 31 + 3 = 2018. A null name counts as 0. Company keys its map on Division, so
    * changing name or id after insertion breaks lookups there.
    */
   public int hashCode() {

      int ret = 0;
      ret = ret * 31 + java.util.Objects.hashCode(pcGetname(this));
      ret = ret * 31 + pcGetid(this);
      return ret;

   }

   // enhanced methods

   private static int pcInheritedFieldCount = 0;
   /**
    * Parallel arrays indexed by relative field number. Because name's type is String, the index-1
    * callbacks use the String variants of the manager methods.
    */
   private static String[] pcFieldNames = new String[] {"id", "name"};
   private static Class[] pcFieldTypes = new Class[] {Integer.TYPE, String.class};
   private static byte[] pcFieldFlags = new byte[] {26, 26};
   private static Class pcPCSuperclass = null;
   protected transient StateManager pcStateManager;
   private transient Object pcDetachedState;

   static {
      // Runs after the array initializers above because static initialization follows textual
      // order; it passes a fresh Division as the prototype.
      PCRegistry.register(Division.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Division", new Division());
   }

   public int pcGetEnhancementContractVersion() {

      return 255933283;
   }

   protected void pcClearFields() {

      this.id = 0;
      // After clearing, name is null until the field is replaced.
      this.name = null;
   }

   public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {

      Division division = new Division();
      if(clearFields) {
         division.pcClearFields();
      }

      division.pcStateManager = stateManager;
      // Runs after the optional clear, so id comes from oid instead of being reset to 0. oid must
      // be an IntId.
      division.pcCopyKeyFieldsFromObjectId(oid);
      return division;
   }

   /**
    * Creates an instance without applying any object id, so id remains 0 until the manager
    * replaces it.
    */
   public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {

      Division division = new Division();
      if(clearFields) {
         division.pcClearFields();
      }

      division.pcStateManager = stateManager;
      return division;
   }

   protected static int pcGetManagedFieldCount() {

      // Two managed fields. In each switch, any relative index other than 0 or 1 throws
      // IllegalArgumentException.
      return 2;
   }

   public void pcReplaceField(int fieldIndex) {

      // pcInheritedFieldCount is 0, so absolute index 1 selects name and 5 falls to the default
      // branch.
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if(relativeIndex >= 0) {
         switch(relativeIndex) {
         case 0:
            this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
            return;
         case 1:
            // The name returned by the manager is assigned directly, without callbacks.
            this.name = (String)this.pcStateManager.replaceStringField(this, fieldIndex);
            return;
         default:
            throw new IllegalArgumentException();
         }
      } else {
         throw new IllegalArgumentException();
      }
   }

   public void pcReplaceFields(int[] fieldIndices) {

      for(int i = 0; i < fieldIndices.length; ++i) {
         this.pcReplaceField(fieldIndices[i]);
      }

   }

   public void pcProvideField(int fieldIndex) {

      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if(relativeIndex >= 0) {
         switch(relativeIndex) {
         case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.id);
            return;
         case 1:
            // Hands the raw name, possibly null, to the manager.
            this.pcStateManager.providedStringField(this, fieldIndex, this.name);
            return;
         default:
            throw new IllegalArgumentException();
         }
      } else {
         throw new IllegalArgumentException();
      }
   }

   public void pcProvideFields(int[] fieldIndices) {

      for(int i = 0; i < fieldIndices.length; ++i) {
         this.pcProvideField(fieldIndices[i]);
      }

   }

   protected void pcCopyField(Division source, int fieldIndex) {

      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if(relativeIndex >= 0) {
         switch(relativeIndex) {
         case 0:
            this.id = source.id;
            return;
         case 1:
            // Assigns the same String reference held by the source.
            this.name = source.name;
            return;
         default:
            throw new IllegalArgumentException();
         }
      } else {
         throw new IllegalArgumentException();
      }
   }

   public void pcCopyFields(Object other, int[] fieldIndices) {

      Division source = (Division)other;
      // The source must share this instance's non-null manager; otherwise an
      // IllegalArgumentException or IllegalStateException is thrown before any field is copied.
      if(source.pcStateManager != this.pcStateManager) {
         throw new IllegalArgumentException();
      } else if(this.pcStateManager == null) {
         throw new IllegalStateException();
      } else {
         for(int i = 0; i < fieldIndices.length; ++i) {
            this.pcCopyField(source, fieldIndices[i]);
         }

      }
   }

   public Object pcGetGenericContext() {

      return this.pcStateManager == null?null:this.pcStateManager.getGenericContext();
   }

   public Object pcFetchObjectId() {

      return this.pcStateManager == null?null:this.pcStateManager.fetchObjectId();
   }

   public boolean pcIsDeleted() {

      // Without a manager this query and the ones below report false.
      return this.pcStateManager == null?false:this.pcStateManager.isDeleted();
   }

   public boolean pcIsDirty() {

      if(this.pcStateManager == null) {
         return false;
      } else {
         StateManager stateManager = this.pcStateManager;
         // The manager's dirtyCheck runs before isDirty, so the result reflects it.
         RedefinitionHelper.dirtyCheck(stateManager);
         return this.pcStateManager.isDirty();
      }

   }

   public boolean pcIsNew() {

      return this.pcStateManager == null?false:this.pcStateManager.isNew();
   }

   public boolean pcIsPersistent() {

      return this.pcStateManager == null?false:this.pcStateManager.isPersistent();
   }

   public boolean pcIsTransactional() {

      return this.pcStateManager == null?false:this.pcStateManager.isTransactional();
   }

   public boolean pcSerializing() {

      return this.pcStateManager == null?false:this.pcStateManager.serializing();
   }

   public void pcDirty(String fieldName) {

      if(this.pcStateManager != null) {
         this.pcStateManager.dirty(fieldName);
      }

   }

   public StateManager pcGetStateManager() {

      return this.pcStateManager;
   }

   public Object pcGetVersion() {

      return this.pcStateManager == null?null:this.pcStateManager.getVersion();
   }

   public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {

      if(this.pcStateManager != null) {
         // An attached manager decides its own replacement; only an unmanaged instance takes the
         // argument as given.
         this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
      } else {
         this.pcStateManager = stateManager;
      }
   }

   public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {

      throw new InternalException();
   }

   public void pcCopyKeyFieldsToObjectId(Object oid) {

      throw new InternalException();
   }

   public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {

      IntId intId = (IntId)oid;
      // The key goes to the consumer at absolute index 0; this.id is left unchanged.
      consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
   }

   public void pcCopyKeyFieldsFromObjectId(Object oid) {

      this.id = ((IntId)oid).getId();
   }

   public Object pcNewObjectIdInstance(Object key) {

      // The key is cast to String, so a non-String key throws ClassCastException.
      return new IntId(Division.class, (String)key);
   }

   public Object pcNewObjectIdInstance() {

      // Uses the raw id without an accessingField callback.
      return new IntId(Division.class, this.id);
   }

   static final int pcGetid(Division division) {

      if(division.pcStateManager == null) {
         return division.id;
      } else {
         int fieldIndex = pcInheritedFieldCount + 0;
         // Notifies the manager of the read of index 0 before returning the field.
         division.pcStateManager.accessingField(fieldIndex);
         return division.id;
      }
   }

   static final void pcSetid(Division division, int id) {

      if(division.pcStateManager == null) {
         division.id = id;
      } else {
         // Only the manager is called, with old and new ids; the field changes only if the manager
         // writes it back.
         division.pcStateManager.settingIntField(division, pcInheritedFieldCount + 0, division.id, id, 0);
      }
   }

   static final String pcGetname(Division division) {

      if(division.pcStateManager == null) {
         return division.name;
      } else {
         int fieldIndex = pcInheritedFieldCount + 1;
         // equals and hashCode call this helper, so every comparison or hash of a managed Division
         // notifies the manager of a read of index 1.
         division.pcStateManager.accessingField(fieldIndex);
         return division.name;
      }
   }

   static final void pcSetname(Division division, String name) {

      if(division.pcStateManager == null) {
         division.name = name;
      } else {
         // Passes the old and new names to the manager instead of assigning name.
         division.pcStateManager.settingStringField(division, pcInheritedFieldCount + 1, division.name, name, 0);
      }
   }

   public Boolean pcIsDetached() {
      if (pcStateManager != null) {
         if (this.pcStateManager.isDetached()) {
            return Boolean.TRUE;
         }
         return Boolean.FALSE;
      }
      // An unmanaged instance whose detached state is set and is not DESERIALIZED counts as
      // detached.
      if ((pcGetDetachedState() != null) 
            && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
         return Boolean.TRUE;
      }
      // Because pcisDetachedStateDefinitive returns false, the remaining unmanaged case yields
      // null.
      if (!pcisDetachedStateDefinitive()) {
         return null; // unknown
      }
      return Boolean.FALSE;
   }
   
   private boolean pcisDetachedStateDefinitive() {
      return false;
   }
   
   public Object pcGetDetachedState() {
      return pcDetachedState;
   }
   
   public void pcSetDetachedState(Object state) {
      pcDetachedState = state;
   }

}
