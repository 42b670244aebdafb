/*
 * Mirrors SharedName1 member for member as a second entity with a long key id and its own
 * PCRegistry entry, so the two classes differ only in the class object and the name they register
 * and use in LongId. A StateManager drives the instance through absolute field indexes:
 * pcReplaceField writes id, pcProvideField reads it, and pcCopyFields copies it between instances
 * that share one manager. With no manager attached, queries return null or false, and detachment
 * is judged from pcDetachedState.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class SharedName2
    implements PersistenceCapable {
    @Id
    private long id;

    /**
     * Stays at its default 0 because nothing assigns it, so the only valid absolute index is 0,
     * which names id.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames = { "id" };
    private static Class[] pcFieldTypes = { long.class };
    /**
     * Holds one entry per field in the same order as pcFieldNames and pcFieldTypes.
     */
    private static byte[] pcFieldFlags = { 26 };
    private static Class pcPCSuperclass;
    /**
     * Shared by every forwarding method; null means unmanaged.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
      // Registers the metadata together with a prototype built during class initialization, which
      // requires the no-arg constructor to work before any other static state is used.
      PCRegistry.register(SharedName2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SharedName2", new SharedName2());
    }

    public int pcGetEnhancementContractVersion() {
       return 255933283;
    }

    protected void pcClearFields() {
       this.id = 0L;
    }

   /**
    * If z is true, id is cleared to 0 before the manager is set and the key is copied from o; o
    * must be a LongId.
    */
   public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object o, boolean z) {
      SharedName2 name = new SharedName2();
      if (z) {
         name.pcClearFields();
      }

      name.pcStateManager = pcStateManager;
      name.pcCopyKeyFieldsFromObjectId(o);
      return name;
   }

   /**
    * Leaves id at 0 because no object id is supplied here.
    */
   public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean z) {
      SharedName2 name = new SharedName2();
      if (z) {
         name.pcClearFields();
      }

      name.pcStateManager = pcStateManager;
      return name;
   }

   protected static int pcGetManagedFieldCount() {
      return 1;
   }

   /**
    * Subtracting pcInheritedFieldCount (0) turns the absolute index into a local one, so 0 maps to
    * id and every other value throws IllegalArgumentException.
    */
   public void pcReplaceField(int i) {
      int i1 = i - pcInheritedFieldCount;
      if (i1 < 0) {
         throw new IllegalArgumentException();
      } else {
         switch (i1) {
            case 0:
               this.id = this.pcStateManager.replaceLongField(this, i);
               return;
            default:
               throw new IllegalArgumentException();
         }
      }
   }

   /**
    * A failing index aborts the remaining entries but keeps the ones already replaced.
    */
   public void pcReplaceFields(int[] is) {
      for(int i = 0; i < is.length; ++i) {
         this.pcReplaceField(is[i]);
      }

   }

   /**
    * Reports id back to the manager under the caller's absolute index i, not the local i1.
    */
   public void pcProvideField(int i) {
      int i1 = i - pcInheritedFieldCount;
      if (i1 < 0) {
         throw new IllegalArgumentException();
      } else {
         switch (i1) {
            case 0:
               this.pcStateManager.providedLongField(this, i, this.id);
               return;
            default:
               throw new IllegalArgumentException();
         }
      }
   }

   public void pcProvideFields(int[] is) {
      for(int i = 0; i < is.length; ++i) {
         this.pcProvideField(is[i]);
      }

   }

   /**
    * Reads the other instance's field directly, bypassing its manager.
    */
   protected void pcCopyField(SharedName2 name, int i) {
      int i1 = i - pcInheritedFieldCount;
      if (i1 < 0) {
         throw new IllegalArgumentException();
      } else {
         switch (i1) {
            case 0:
               this.id = name.id;
               return;
            default:
               throw new IllegalArgumentException();
         }
      }
   }

   /**
    * Requires o to be a SharedName2 sharing this non-null manager. A mismatch throws
    * IllegalArgumentException, and two null managers throw IllegalStateException.
    */
   public void pcCopyFields(Object o, int[] is) {
      SharedName2 name = (SharedName2)o;
      if (name.pcStateManager != this.pcStateManager) {
         throw new IllegalArgumentException();
      } else if (this.pcStateManager == null) {
         throw new IllegalStateException();
      } else {
         for(int i = 0; i < is.length; ++i) {
            this.pcCopyField(name, is[i]);
         }

      }
   }

   @Override
   public Object pcGetGenericContext() {
      return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
   }

   @Override
   public Object pcFetchObjectId() {
      return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
   }

   @Override
   public boolean pcIsDeleted() {
      return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
   }

   /**
    * Returns false for an unmanaged instance; otherwise it runs RedefinitionHelper.dirtyCheck on
    * the manager before reading isDirty.
    */
   @Override
   public boolean pcIsDirty() {
      if (this.pcStateManager == null) {
         return false;
      } else {
         StateManager pcStateManager = this.pcStateManager;
         RedefinitionHelper.dirtyCheck(pcStateManager);
         return pcStateManager.isDirty();
      }
   }

   @Override
   public boolean pcIsNew() {
      return this.pcStateManager == null ? false : this.pcStateManager.isNew();
   }

   @Override
   public boolean pcIsPersistent() {
      return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
   }

   @Override
   public boolean pcIsTransactional() {
      return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
   }

   public boolean pcSerializing() {
      return this.pcStateManager == null ? false : this.pcStateManager.serializing();
   }

   public void pcDirty(String s) {
      if (this.pcStateManager != null) {
         this.pcStateManager.dirty(s);
      }

   }

   @Override
   public StateManager pcGetStateManager() {
      return this.pcStateManager;
   }

   public Object pcGetVersion() {
      return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
   }

   /**
    * A current manager chooses its successor through replaceStateManager, so the argument may not
    * be what ends up stored.
    */
   public void pcReplaceStateManager(StateManager pcStateManager) throws SecurityException {
      if (this.pcStateManager != null) {
         this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
      } else {
         this.pcStateManager = pcStateManager;
      }
   }

   /**
    * Both overloads throw InternalException regardless of their arguments.
    */
   public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {
      throw new InternalException();
   }

   public void pcCopyKeyFieldsToObjectId(Object o) {
      throw new InternalException();
   }

   /**
    * Sends the LongId value to the consumer at index 0 instead of storing it on this instance.
    */
   public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o) {
      LongId id = (LongId)o;
      consumer.storeLongField(0 + pcInheritedFieldCount, id.getId());
   }

   public void pcCopyKeyFieldsFromObjectId(Object o) {
      this.id = ((LongId)o).getId();
   }

   /**
    * The argument must be a String; the resulting LongId is tied to SharedName2.class.
    */
   public Object pcNewObjectIdInstance(Object o) {
      return new LongId(SharedName2.class, (String)o);
   }

   @Override
   public Object pcNewObjectIdInstance() {
      return new LongId(SharedName2.class, this.id);
   }

   private static final long pcGetid(SharedName2 name) {
      if (name.pcStateManager == null) {
         return name.id;
      } else {
         int i = pcInheritedFieldCount + 0;
         name.pcStateManager.accessingField(i);
         return name.id;
      }
   }

   private static final void pcSetid(SharedName2 name, long id) {
      if (name.pcStateManager == null) {
         name.id = id;
      } else {
         name.pcStateManager.settingLongField(name, pcInheritedFieldCount + 0, name.id, id, 0);
      }
   }

   /**
    * Returns TRUE or FALSE from an attached manager, and TRUE from a meaningful detached state.
    * Otherwise it returns null, because pcisDetachedStateDefinitive is false.
    */
   @Override
   public Boolean pcIsDetached() {
      if (this.pcStateManager != null) {
         return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
      } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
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

   public void pcSetDetachedState(Object pcDetachedState) {
      this.pcDetachedState = pcDetachedState;
   }
}
