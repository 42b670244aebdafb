/*
 * Company is an entity with an int key and a one-to-many map from Division to VicePresident,
 * written to the OpenJPA PersistenceCapable contract. Its public accessors go through static
 * pcGet/pcSet helpers. When a StateManager is attached, those helpers notify it; when none is
 * attached, they read or write the raw fields. The state manager moves field values in and out
 * through indexed callbacks, where index 0 is id and 1 is organization, and object ids are carried
 * as IntId. Lifecycle queries delegate to the manager, or answer false or null for an unmanaged
 * instance.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex6;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKey;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "S276Comp")
public class Company implements PersistenceCapable {
   /**
    * Primary key, managed field index 0; pcNewObjectIdInstance() wraps it in an IntId.
    */
   @Id int id;
   /**
    * Managed field index 1, keyed by Division instances, so lookups depend on Division.equals and
    * hashCode. Instances built by the constructor start with an empty HashMap.
    */
   @OneToMany @MapKey(name="div")
   Map<Division,VicePresident> organization = new HashMap<Division,VicePresident>();

   public Company() {
   }

   public int getId() {

      return pcGetid(this);
   }

   public void setId(int id) {

      pcSetid(this, id);
   }

   public Map getOrganization() {

      return pcGetorganization(this);
   }

   /**
    * Stores vp under whatever vp.getDivision() returns, and an existing entry for an equal
    * Division is replaced. The map is changed in place through the getter, so pcSetorganization
    * and settingObjectField are not called.
    */
   public void addToOrganization(VicePresident vp) {

      pcGetorganization(this).put(vp.getDivision(), vp);
   }

   public void removeFromOrganization(Division d) {

      pcGetorganization(this).remove(d);
   }

   /**
    * Looks up by Division equality, which compares name and id, and returns null when there is no
    * entry.
    */
   public VicePresident getOrganization(Division d) {

      return (VicePresident)pcGetorganization(this).get(d);
   }

   // enhanced methods

   private static int pcInheritedFieldCount = 0;
   /**
    * These are parallel arrays indexed by relative field number, with 0 for id and 1 for
    * organization. Their order must match the switch cases in the callbacks below.
    */
   private static String[] pcFieldNames = new String[] {"id", "organization"};
   private static Class[] pcFieldTypes = new Class[] {Integer.TYPE, java.util.Map.class};
   private static byte[] pcFieldFlags = new byte[] {26, 5};
   private static Class pcPCSuperclass = null;
   protected transient StateManager pcStateManager;
   private transient Object pcDetachedState;

   static {
      // Runs at class initialization. Static initializers run in textual order, so the arrays
      // above are already set; moving this block above them would register null arrays. A fresh
      // Company is passed as the prototype instance.
      PCRegistry.register(Company.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Company", new Company());
   }

   public int pcGetEnhancementContractVersion() {

      return 255933283;
   }

   protected void pcClearFields() {

      this.id = 0;
      // Sets organization to null, not an empty map. A cleared instance therefore needs field 1
      // replaced before addToOrganization, removeFromOrganization or getOrganization(d) use the
      // map.
      this.organization = null;
   }

   public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {

      Company company = new Company();
      if(clearFields) {
         company.pcClearFields();
      }

      company.pcStateManager = stateManager;
      // Runs after pcClearFields, so the id taken from oid is not reset to 0. oid must be an IntId
      // or the cast throws ClassCastException.
      company.pcCopyKeyFieldsFromObjectId(oid);
      return company;
   }

   /**
    * Same as the overload above except that no object id is applied, so id stays 0 until the
    * manager replaces it.
    */
   public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {

      Company company = new Company();
      if(clearFields) {
         company.pcClearFields();
      }

      company.pcStateManager = stateManager;
      return company;
   }

   protected static int pcGetManagedFieldCount() {

      // Must equal the length of pcFieldNames, and the switch blocks cover exactly relative
      // indexes 0 and 1.
      return 2;
   }

   public void pcReplaceField(int fieldIndex) {

      // The absolute index minus the inherited count. With no persistent superclass the count is
      // 0, so index 1 maps directly to organization, while 2 or -1 throws
      // IllegalArgumentException.
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if(relativeIndex >= 0) {
         switch(relativeIndex) {
         case 0:
            // Takes the value from the manager and assigns the field directly, with no
            // accessingField or setting callback.
            this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
            return;
         case 1:
            this.organization = (Map)this.pcStateManager.replaceObjectField(this, fieldIndex);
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
            // Works in the opposite direction, handing the current raw field value to the manager.
            this.pcStateManager.providedIntField(this, fieldIndex, this.id);
            return;
         case 1:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.organization);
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

   protected void pcCopyField(Company source, int fieldIndex) {

      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if(relativeIndex >= 0) {
         switch(relativeIndex) {
         case 0:
            this.id = source.id;
            return;
         case 1:
            // Copies the reference, so both instances then share one Map object.
            this.organization = source.organization;
            return;
         default:
            throw new IllegalArgumentException();
         }
      } else {
         throw new IllegalArgumentException();
      }
   }

   public void pcCopyFields(Object other, int[] fieldIndices) {

      Company source = (Company)other;
      // Both instances must share one non-null manager. A mismatch throws
      // IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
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

      // Unmanaged instances report false here and in the other status queries below.
      return this.pcStateManager == null?false:this.pcStateManager.isDeleted();
   }

   public boolean pcIsDirty() {

      if(this.pcStateManager == null) {
         return false;
      } else {
         StateManager stateManager = this.pcStateManager;
         // dirtyCheck runs on the manager before isDirty is read, so the answer reflects that
         // check.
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
         // When a manager is attached, it chooses the replacement through replaceStateManager; the
         // argument is assigned directly only when none is attached.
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
      // Passes the key to the consumer at absolute index 0 instead of assigning this.id.
      consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
   }

   public void pcCopyKeyFieldsFromObjectId(Object oid) {

      this.id = ((IntId)oid).getId();
   }

   public Object pcNewObjectIdInstance(Object key) {

      return new IntId(Company.class, (String)key);
   }

   public Object pcNewObjectIdInstance() {

      // Builds the IntId from the raw id field, with no accessingField call.
      return new IntId(Company.class, this.id);
   }

   static final int pcGetid(Company company) {

      if(company.pcStateManager == null) {
         return company.id;
      } else {
         int fieldIndex = pcInheritedFieldCount + 0;
         // The manager is told about the read of index 0 before the field is returned.
         company.pcStateManager.accessingField(fieldIndex);
         return company.id;
      }
   }

   static final void pcSetid(Company company, int id) {

      if(company.pcStateManager == null) {
         company.id = id;
      } else {
         // The field is not assigned here. The manager receives the old and new values, and the
         // new id reaches the field only if the manager writes it back.
         company.pcStateManager.settingIntField(company, pcInheritedFieldCount + 0, company.id, id, 0);
      }
   }

   static final Map pcGetorganization(Company company) {

      if(company.pcStateManager == null) {
         return company.organization;
      } else {
         int fieldIndex = pcInheritedFieldCount + 1;
         company.pcStateManager.accessingField(fieldIndex);
         return company.organization;
      }
   }

   static final void pcSetorganization(Company company, Map organization) {

      if(company.pcStateManager == null) {
         company.organization = organization;
      } else {
         company.pcStateManager.settingObjectField(company, pcInheritedFieldCount + 1, company.organization, organization, 0);
      }
   }

   public Boolean pcIsDetached() {
      if (pcStateManager != null) {
         if (this.pcStateManager.isDetached()) {
            return Boolean.TRUE;
         }
         return Boolean.FALSE;
      }
      // With no manager attached, any detached state other than DESERIALIZED marks the instance
      // detached.
      if ((pcGetDetachedState() != null) 
            && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
         return Boolean.TRUE;
      }
      // pcisDetachedStateDefinitive returns false, so an unmanaged instance without such state
      // yields null rather than FALSE.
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
