/*
 * Embeddable value holding a job description and a many-to-one ProgramManager reference, built to
 * OpenJPA's PersistenceCapable contract so a StateManager can track it. The public getters and
 * setters go through static pcGet/pcSet helpers. With no StateManager attached these touch the
 * fields directly; otherwise they report each read or write to the manager by field index. The
 * manager reads and writes the fields through pcProvideField and pcReplaceField with the same
 * indexes, 0 for jobDescription and 1 for pm, in pcFieldNames order. A static initializer
 * registers this metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class JobInfo implements PersistenceCapable {

    String jobDescription;

    @ManyToOne
    ProgramManager pm;

    /**
     * Goes through pcSetjobDescription rather than assigning, so a managed instance hands the
     * change to its StateManager instead of writing the field.
     */
    public void setJobDescription(String jobDescription) {
        pcSetjobDescription(this, jobDescription);
    }

    public String getJobDescription() {
        return pcGetjobDescription(this);
    }

    public void setProgramManager(ProgramManager pm) {
        pcSetpm(this, pm);
    }

    public ProgramManager getProgramManager() {
        return pcGetpm(this);
    }
 /**
  * Zero because there is no persistent superclass, so each field index here equals its position in
  * pcFieldNames.
  */
 private static int pcInheritedFieldCount = 0;
   /**
    * Index order used by every switch and pcGet/pcSet helper below; pcFieldTypes and pcFieldFlags
    * line up with it entry for entry.
    */
   private static String[] pcFieldNames = new String[] { "jobDescription", "pm" };
   private static Class[] pcFieldTypes = new Class[] { String.class, ProgramManager.class };
   private static byte[] pcFieldFlags = new byte[] { 26, 10 };
   private static Class pcPCSuperclass;
   /**
    * Null while unmanaged; the state queries below then answer false or null without delegating.
    */
   protected transient StateManager pcStateManager;
   private transient Object pcDetachedState;

   static {
      // Runs once at class load. pcPCSuperclass is never assigned, so null is passed for it, along
      // with a new JobInfo and the field names, types and flags.
      PCRegistry.register(JobInfo.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, (String)null, new JobInfo());
   }

   public int pcGetEnhancementContractVersion() {
      return 255933283;
   }

   /**
    * Called by pcNewInstance when clear is true; nulls both managed fields.
    */
   protected void pcClearFields() {
      this.jobDescription = null;
      this.pm = null;
   }

   /**
    * Builds a new instance bound to the given manager. pcCopyKeyFieldsFromObjectId has an empty
    * body here, so objectId does not affect the result.
    */
   public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clear) {
      JobInfo info = new JobInfo();
      if (clear) {
         info.pcClearFields();
      }

      info.pcStateManager = stateManager;
      info.pcCopyKeyFieldsFromObjectId(objectId);
      return info;
   }

   public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
      JobInfo info = new JobInfo();
      if (clear) {
         info.pcClearFields();
      }

      info.pcStateManager = stateManager;
      return info;
   }

   protected static int pcGetManagedFieldCount() {
      return 2;
   }

   /**
    * Subtracts pcInheritedFieldCount to get the local index and stores the manager's value. For
    * example, fieldIndex 1 gives case 1, so pm is set from replaceObjectField. A negative or
    * too-large index throws IllegalArgumentException, and a null pcStateManager fails with
    * NullPointerException.
    */
   public void pcReplaceField(int fieldIndex) {
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) {
         throw new IllegalArgumentException();
      } else {
         switch (relativeIndex) {
            case 0:
               this.jobDescription = (String)this.pcStateManager.replaceStringField(this, fieldIndex);
               return;
            case 1:
               this.pm = (ProgramManager)this.pcStateManager.replaceObjectField(this, fieldIndex);
               return;
            default:
               throw new IllegalArgumentException();
         }
      }
   }

   /**
    * Replaces fields in array order; an invalid index throws after the earlier fields have already
    * been replaced.
    */
   public void pcReplaceFields(int[] fieldIndices) {
      for(int i = 0; i < fieldIndices.length; ++i) {
         this.pcReplaceField(fieldIndices[i]);
      }

   }

   /**
    * Opposite direction to pcReplaceField: pushes the current value to the manager under the same
    * index, with the same index checks.
    */
   public void pcProvideField(int fieldIndex) {
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) {
         throw new IllegalArgumentException();
      } else {
         switch (relativeIndex) {
            case 0:
               this.pcStateManager.providedStringField(this, fieldIndex, this.jobDescription);
               return;
            case 1:
               this.pcStateManager.providedObjectField(this, fieldIndex, this.pm);
               return;
            default:
               throw new IllegalArgumentException();
         }
      }
   }

   public void pcProvideFields(int[] fieldIndices) {
      for(int i = 0; i < fieldIndices.length; ++i) {
         this.pcProvideField(fieldIndices[i]);
      }

   }

   /**
    * Copies one field straight from source without notifying any manager; here it is called only
    * from pcCopyFields, which checks the managers first.
    */
   protected void pcCopyField(JobInfo source, int fieldIndex) {
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) {
         throw new IllegalArgumentException();
      } else {
         switch (relativeIndex) {
            case 0:
               this.jobDescription = source.jobDescription;
               return;
            case 1:
               this.pm = source.pm;
               return;
            default:
               throw new IllegalArgumentException();
         }
      }
   }

   /**
    * Both instances must share one non-null StateManager. A different manager gives
    * IllegalArgumentException, and two unmanaged instances pass that check but then throw
    * IllegalStateException.
    */
   public void pcCopyFields(Object other, int[] fieldIndices) {
      JobInfo source = (JobInfo)other;
      if (source.pcStateManager != this.pcStateManager) {
         throw new IllegalArgumentException();
      } else if (this.pcStateManager == null) {
         throw new IllegalStateException();
      } else {
         for(int i = 0; i < fieldIndices.length; ++i) {
            this.pcCopyField(source, fieldIndices[i]);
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

   /**
    * Calls RedefinitionHelper.dirtyCheck before isDirty, in that order; an unmanaged instance
    * returns false without either call.
    */
   public boolean pcIsDirty() {
      if (this.pcStateManager == null) {
         return false;
      } else {
         StateManager stateManager = this.pcStateManager;
         RedefinitionHelper.dirtyCheck(stateManager);
         return stateManager.isDirty();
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
    * With a manager attached, whatever its replaceStateManager returns is stored, not necessarily
    * the argument; otherwise the argument is stored directly.
    */
   public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
      if (this.pcStateManager != null) {
         this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
      } else {
         this.pcStateManager = stateManager;
      }
   }

   /**
    * This method and the key-field and object-id methods after it have empty bodies or return
    * null; no field here is copied to or from an object id.
    */
   public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId) {
   }

   public void pcCopyKeyFieldsToObjectId(Object objectId) {
   }

   public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId) {
   }

   public void pcCopyKeyFieldsFromObjectId(Object objectId) {
   }

   public Object pcNewObjectIdInstance() {
      return null;
   }

   public Object pcNewObjectIdInstance(Object key) {
      return null;
   }

   /**
    * When managed, accessingField(0) is called before the read, so a value the manager writes back
    * through pcReplaceField during that call is the one returned.
    */
   static final String pcGetjobDescription(JobInfo info) {
      if (info.pcStateManager == null) {
         return info.jobDescription;
      } else {
         int fieldIndex = pcInheritedFieldCount + 0;
         info.pcStateManager.accessingField(fieldIndex);
         return info.jobDescription;
      }
   }

   /**
    * When managed, the field is not assigned here. The index and the old and new values go to
    * settingStringField, and the manager is left to update the field through the replace
    * callbacks.
    */
   static final void pcSetjobDescription(JobInfo info, String jobDescription) {
      if (info.pcStateManager == null) {
         info.jobDescription = jobDescription;
      } else {
         info.pcStateManager.settingStringField(info, pcInheritedFieldCount + 0, info.jobDescription, jobDescription, 0);
      }
   }

   /**
    * Same read pattern as pcGetjobDescription, at index 1.
    */
   static final ProgramManager pcGetpm(JobInfo info) {
      if (info.pcStateManager == null) {
         return info.pm;
      } else {
         int fieldIndex = pcInheritedFieldCount + 1;
         info.pcStateManager.accessingField(fieldIndex);
         return info.pm;
      }
   }

   /**
    * Uses settingObjectField for the ProgramManager reference; as in pcSetjobDescription, the
    * manager, not this method, updates pm when one is attached.
    */
   static final void pcSetpm(JobInfo info, ProgramManager pm) {
      if (info.pcStateManager == null) {
         info.pm = pm;
      } else {
         info.pcStateManager.settingObjectField(info, pcInheritedFieldCount + 1, info.pm, pm, 0);
      }
   }

   /**
    * With a manager, its isDetached decides. Without one, a detached state other than null or
    * DESERIALIZED gives TRUE. Otherwise pcisDetachedStateDefinitive returns false, so the result
    * is null rather than FALSE.
    */
   public Boolean pcIsDetached() {
      if (this.pcStateManager != null) {
         return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
      } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != DESERIALIZED) {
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

   /**
    * Only stores the value; pcIsDetached reads it back through pcGetDetachedState.
    */
   public void pcSetDetachedState(Object detachedState) {
      this.pcDetachedState = detachedState;
   }

}
