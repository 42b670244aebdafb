/*
 * An abstract entity with joined inheritance that holds one eagerly fetched set of strings and
 * implements the PersistenceCapable contract by hand. An attached StateManager drives the field
 * traffic: it pulls values out through pcProvideField and pushes them in through pcReplaceField,
 * both keyed by absolute field numbers. The getter goes through pcGetitems, so the manager hears
 * of each read. Every state query falls back to null or false when no manager is attached. A
 * static block registers the field metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.util.UserException;

@SuppressWarnings("all")
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class ParentClass implements PersistenceCapable {
   
   /**
    * This is managed field 0. The names, types and flags arrays below describe it at index 0.
    */
   @PersistentCollection(fetch = FetchType.EAGER)  
   private Set<String> items;
   
    protected ParentClass() {
       // Starts as an empty set, so a new unmanaged instance never returns null from getItems.
       // pcClearFields later sets it to null.
       items = new HashSet<String>();
   }

    public Set<String> getItems() {
      // pcGetitems reports the read to an attached state manager before it returns the field,
      // which gives the manager a chance to load it first.
      return pcGetitems(this);
   }

    public void setItems(Collection<String> items) {
        // Adds to the set that is already there instead of replacing it, so existing elements
        // stay. It goes through the read accessor, so the manager gets an access notice, not a set
        // notice.
        pcGetitems(this).addAll(items);
    }
   
   
   
   /* Hand-written enhancement code for the persistent collection. */
   public int pcGetEnhancementContractVersion() {
     return 255933283;
 }
   
 protected void pcClearFields() {
     this.items = null;
 }
 
 // Abstract class: instances are never created by the runtime.
 public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) {
     // The class is abstract, so it cannot build instances. This matches the null prototype it
     // passes to PCRegistry.
     throw new UserException();
 }
 
 public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
     throw new UserException();
 }
 
 protected static int pcGetManagedFieldCount() {
     return 1;
 }
 
 public void pcReplaceField(int fieldNumber) {
     // Converts the absolute number to this class's own index. With pcInheritedFieldCount 0, field
     // number 0 gives case 0, and a negative result or any other number is rejected.
     int field = fieldNumber - pcInheritedFieldCount;
     if (field < 0) {
         throw new IllegalArgumentException();
     } else {
         switch(field) {
         case 0:
             // Takes the value from the state manager. A non-Set value fails here with a
             // ClassCastException.
             this.items =  (Set) pcStateManager.replaceObjectField(this, fieldNumber);
             break;
         default:
             throw new IllegalArgumentException();
         }
     }
 }
 
 public void pcReplaceFields(final int[] fieldNumbers) {
     for (int i = 0; i < fieldNumbers.length; i++) {
         this.pcReplaceField(fieldNumbers[i]);
     }
 
 }
 
 public void pcProvideField(int fieldNumber) {
     int field = fieldNumber - pcInheritedFieldCount;
     if (field < 0) {
         throw new IllegalArgumentException();
     } else {
         switch(field) {
         case 0:
             this.pcStateManager.providedObjectField(this, fieldNumber, this.items);
             break;
         default:
             throw new IllegalArgumentException();
         }
     }
 }
 
 public void pcProvideFields(int[] fieldNumbers) {
     for (int i = 0; i < fieldNumbers.length; ++i) {
         this.pcProvideField(fieldNumbers[i]);
     }
 
 }
 
 protected void pcCopyField(ParentClass from, int fieldNumber) {
     int field = fieldNumber - pcInheritedFieldCount;
     if (field < 0) {
         throw new IllegalArgumentException();
     } else {
         switch(field) {
         case 0:
             // Copies the reference only, so both instances then share one set object.
             this.items = from.items;
             break;
         default:
             throw new IllegalArgumentException();
         }
     }
 }
 
 public void pcCopyFields(Object source, int[] fieldNumbers) {
     ParentClass from = (ParentClass)source;
     // The shared-manager check comes first, so two unmanaged instances (both null) pass it and
     // then fail with IllegalStateException.
     if (from.pcStateManager != this.pcStateManager) {
         throw new IllegalArgumentException();
     } else if (this.pcStateManager == null) {
         throw new IllegalStateException();
     } else {
         for (int i = 0; i < fieldNumbers.length; ++i) {
             this.pcCopyField(from, fieldNumbers[i]);
         }
 
     }
 }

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
         // Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty.
         RedefinitionHelper.dirtyCheck(sm);
         return this.pcStateManager.isDirty();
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
 
 public void pcReplaceStateManager(StateManager sm) throws SecurityException {
     if (this.pcStateManager != null) {
         // An existing manager picks its own successor and returns the one to keep. Only an
         // unmanaged instance takes sm directly.
         this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
     } else {
         this.pcStateManager = sm;
     }
 }
 
 /**
  * The class defines no key fields, so these object-id hooks do nothing and the factories return
  * null.
  */
 public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
 }
 
 public void pcCopyKeyFieldsToObjectId(Object oid) {
 }
 
 public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
 }
 
 public void pcCopyKeyFieldsFromObjectId(Object oid) {
 }
 
 public Object pcNewObjectIdInstance() {
     return null;
 }
 
 public Object pcNewObjectIdInstance(Object oid) {
     return null;
 }
 
 private static final Set pcGetitems(ParentClass pc) {
     if (pc.pcStateManager == null) {
         return pc.items;
     } else {
         // Absolute number is inherited count plus local index 0, the same mapping that
         // pcReplaceField undoes.
         int field = pcInheritedFieldCount + 0;
         pc.pcStateManager.accessingField(field);
         return pc.items;
     }
 }
 
 private static final void pcSetitems(ParentClass pc, Set newValue) {
     if (pc.pcStateManager == null) {
         pc.items = newValue;
     } else {
         pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 0, pc.items, newValue, 0);
     }
 }
 
 public Boolean pcIsDetached() {
     if (this.pcStateManager != null) {
         // An attached manager gives the answer. Without one, the instance counts as detached only
         // when its stored detached state is neither null nor DESERIALIZED.
         return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
     } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != DESERIALIZED) {
         return Boolean.TRUE;
     } else {
         return Boolean.FALSE;
     }
 }

 public Object pcGetDetachedState() {
     return pcDetachedState;
 }

 public void pcSetDetachedState(Object state) {
     this.pcDetachedState = state;
 }

 
 /**
  * Zero because pcPCSuperclass is null, so local and absolute field numbers are equal.
  */
 private static int pcInheritedFieldCount = 0;
 
 private static String[] pcFieldNames = new String[]{"items"};
 
 private static Class[] pcFieldTypes = new Class[]{Set.class};
 
 private static byte[] pcFieldFlags = new byte[]{10};
 
 private static Class pcPCSuperclass = null;
 
 /**
  * Null means the instance is unmanaged. Every pc method checks it before delegating.
  */
 protected transient StateManager pcStateManager;
 
 static {
     // Registers with the alias "ParentClass" and no prototype instance, since this abstract class
     // cannot provide one.
     PCRegistry.register(ParentClass.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ParentClass", (PersistenceCapable)null);
 }
 
 /**
  * Holds the state set by pcSetDetachedState, which pcIsDetached reads when no manager is
  * attached.
  */
 transient private Object pcDetachedState; 
}
