/*
 * Maps an entity whose identity has two parts, a string and a many-to-one reference to CM, plus a
 * one-to-many set of D, and implements PersistenceCapable directly so a StateManager can sit
 * between callers and the fields. The public getters and setters go through static pc accessors:
 * with a state manager attached, reads are reported to it and writes are handed to it; without
 * one, the fields are used directly. Fields are addressed by absolute numbers
 * (pcInheritedFieldCount plus 0, 1, 2 for cId, cm, ds). The replace, provide, copy and key-copy
 * methods all rely on this numbering, so it must stay in step with pcFieldNames. The nested CId is
 * the composite id value; it is wrapped in ObjectId, and key values move between it and the entity
 * by reflection on its field names.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.ObjectId;

@Entity
@IdClass(C.CId.class)
@Table(name = "C4_REL")
public class C implements PersistenceCapable {

   @Id
   private String cId;
   @Id
   @ManyToOne
   @ForeignKey
   private CM cm;
   @OneToMany(mappedBy = "c")
   private Set<D> ds = new HashSet<D>();

   /**
    * Composite id value. Its field names cId and cm must match the names looked up with
    * Reflection.findField below. cm holds the related CM's id (a CM.CMId), not the CM entity.
    */
   public static class CId {
      String cId;
      CM.CMId cm;

      public CId() {
      }

      public String getCId() {
         return cId;
      }

      public void setCId(final String id) {
         cId = id;
      }

      public CM.CMId getCm() {
         return cm;
      }

      public void setCm(final CM.CMId cm) {
         this.cm = cm;
      }

      /**
       * Each component matches when both are the same reference, which covers both being null, or
       * when they are equal by equals. A null component against a non-null one does not match.
       */
      @Override
      public boolean equals(final Object obj) {
         if (this == obj) {
            return true;
         }
         if (obj == null || !(obj instanceof CId)) {
            return false;
         }
         final CId id = (CId)obj;
         return (this.getCId() == id.getCId() || this.getCId() != null && this.getCId().equals(id.getCId()))
               && (this.getCm() == id.getCm() || this.getCm() != null && this.getCm().equals(id.getCm()));
      }

      /**
       * XOR of the two component hashes, with null counting as 0, so ids that are equal by equals
       * always hash alike; an id with both parts null hashes to 0.
       */
      @Override
      public int hashCode() {
         return (this.getCId() == null ? 0 : this.getCId().hashCode()) ^ (this.getCm() == null ? 0 : this.getCm().hashCode());
      }
   }

   public C() {
   }

   public String getCId() {
      return pcGetcId(this);
   }

   public void setCId(final String id) {
      pcSetcId(this, id);
   }

   public CM getCm() {
      return pcGetcm(this);
   }

   public void setCm(final CM cm) {
      pcSetcm(this, cm);
   }

   public Set<D> getDs() {
      return pcGetds(this);
   }

   public void setDs(final Set<D> ds) {
      pcSetds(this, ds);
   }

   /**
    * Null while the instance is unmanaged; every accessor and status method checks it before
    * delegating.
    */
   protected transient StateManager pcStateManager;
   private transient Object pcDetachedState;
   /**
    * Zero because pcPCSuperclass is null, so absolute field numbers equal the local indexes 0 to
    * 2.
    */
   private static int pcInheritedFieldCount = 0;
   /**
    * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel by index, and their order must match
    * the switch cases below.
    */
   private static String[] pcFieldNames = new String[]{"cId", "cm", "ds"};
   private static Class[] pcFieldTypes = new Class[]{String.class, CM.class, Set.class};
   private static byte[] pcFieldFlags = new byte[]{26, 10, 5};
   private static Class pcPCSuperclass = null;

   static {
      // Runs once at class load and registers the metadata arrays with a fresh C; the empty
      // constructor makes creating that instance here harmless.
      PCRegistry.register(C.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "C", new C());
   }

   @Override
   public int pcGetEnhancementContractVersion() {
      return 255933283;
   }

   /**
    * This also nulls ds, dropping the empty HashSet from the initializer, so a cleared instance
    * has no collection until one is replaced in.
    */
   protected void pcClearFields() {
      cId = null;
      cm = null;
      ds = null;
   }

   public PersistenceCapable pcNewInstance(final StateManager pcStateManager, final Object oid,
                                           final boolean clear) {
      final C result = new C();
      if (clear) {
         result.pcClearFields();
      }
      // The state manager is assigned before the key copy because pcCopyKeyFieldsFromObjectId
      // needs it to resolve cm; if it ran first, cm would be skipped.
      result.pcStateManager = pcStateManager;
      result.pcCopyKeyFieldsFromObjectId(oid);
      return result;
   }

   public PersistenceCapable pcNewInstance(final StateManager pcStateManager, final boolean clear) {
      final C result = new C();
      if (clear) {
         result.pcClearFields();
      }
      result.pcStateManager = pcStateManager;
      return result;
   }

   /**
    * Must equal the length of the metadata arrays (3).
    */
   protected static int pcGetManagedFieldCount() {
      return 3;
   }

   @Override
   public void pcReplaceField(final int fieldNumber) {
      // Converts the absolute number to a local index. A negative result would mean a superclass
      // field, which this type has none of, and an index above 2 falls to default; both throw.
      final int i = fieldNumber - pcInheritedFieldCount;
      if (i < 0) {
         throw new IllegalArgumentException();
      }
      switch (i) {
      case 0:
         // Stores the value from the state manager straight into the field, bypassing pcSetcId, so
         // no setting callback fires.
         cId = (String)pcStateManager.replaceStringField(this, fieldNumber);
         break;
      case 1:
         cm = (CM)pcStateManager.replaceObjectField(this, fieldNumber);
         break;
      case 2:
         ds = (Set)pcStateManager.replaceObjectField(this, fieldNumber);
         break;
      default:
         throw new IllegalArgumentException();
      }
   }

   @Override
   public void pcReplaceFields(final int[] indices) {
      // The index advances at the end of the body. An exception stops the loop with earlier fields
      // already replaced.
      for (int i = 0; i < indices.length; ) {
         pcReplaceField(indices[i]);
         ++i;
      }
   }

   /**
    * Reverse of pcReplaceField: pushes the current raw value of one field to the state manager.
    */
   public void pcProvideField(final int fieldNumber) {
      final int i = fieldNumber - pcInheritedFieldCount;
      if (i < 0) {
         throw new IllegalArgumentException();
      }
      switch (i) {
      case 0:
         pcStateManager.providedStringField(this, fieldNumber, cId);
         break;
      case 1:
         pcStateManager.providedObjectField(this, fieldNumber, cm);
         break;
      case 2:
         pcStateManager.providedObjectField(this, fieldNumber, ds);
         break;
      default:
         throw new IllegalArgumentException();
      }
   }

   @Override
   public void pcProvideFields(final int[] indices) {
      for (int i = 0; i < indices.length; ) {
         pcProvideField(indices[i]);
         ++i;
      }
   }

   /**
    * Copies references only, so after copying ds both instances share one Set.
    */
   protected void pcCopyField(final C other, final int fieldNumber) {
      final int i = fieldNumber - pcInheritedFieldCount;
      if (i < 0) {
         throw new IllegalArgumentException();
      }
      switch (i) {
      case 0:
         cId = other.cId;
         break;
      case 1:
         cm = other.cm;
         break;
      case 2:
         ds = other.ds;
         break;
      default:
         throw new IllegalArgumentException();
      }
   }

   public void pcCopyFields(final Object obj, final int[] indices) {
      final C other = (C)obj;
      // The identity check runs first, so two unmanaged instances pass it and then fail with
      // IllegalStateException.
      if (other.pcStateManager != pcStateManager) {
         throw new IllegalArgumentException();
      }
      if (pcStateManager == null) {
         throw new IllegalStateException();
      }
      for (int i = 0; i < indices.length; ) {
         pcCopyField(other, indices[i]);
         ++i;
      }
   }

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

   /**
    * Without a state manager, these status queries answer false (or null for context, id and
    * version) and never consult pcDetachedState.
    */
   @Override
   public boolean pcIsDeleted() {
      if (pcStateManager == null) {
         return false;
      }
      return pcStateManager.isDeleted();
   }

   @Override
   public boolean pcIsDirty() {
      if (pcStateManager == null) {
         return false;
      }
      RedefinitionHelper.dirtyCheck(pcStateManager);
      return pcStateManager.isDirty();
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

   /**
    * Ignored without a state manager, so changes to an unmanaged instance are not tracked.
    */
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

   @Override
   public Object pcGetVersion() {
      if (pcStateManager == null) {
         return null;
      }
      return pcStateManager.getVersion();
   }

   @Override
   public void pcReplaceStateManager(final StateManager sm)
         throws SecurityException {
      // An attached manager decides its replacement and may return something other than sm; only
      // an unmanaged instance takes sm as is.
      if (pcStateManager != null) {
         pcStateManager = pcStateManager.replaceStateManager(sm);
      } else {
         pcStateManager = sm;
      }
   }

   @Override
   public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs, final Object objectId) {
      // Reads key values by absolute field number. Field 1 must arrive as a non-null ObjectId,
      // whose inner id, not a CM, is stored.
      final C.CId oid = (C.CId)((ObjectId)objectId).getId();
      final int i = pcInheritedFieldCount;
      Reflection.set(oid, Reflection.findField(C.CId.class, "cId", true), fs.fetchStringField(0 + i));
      Reflection.set(oid, Reflection.findField(C.CId.class, "cm", true), ((ObjectId)fs.fetchObjectField(1 + i)).getId());
   }

   @Override
   public void pcCopyKeyFieldsToObjectId(final Object objectId) {
      // Converts cm to its id through its own pcFetchObjectId. If cm is null, or that call returns
      // null, the id's cm part becomes null.
      final C.CId oid = (C.CId)((ObjectId)objectId).getId();
      Reflection.set(oid, Reflection.findField(C.CId.class, "cId", true), cId);
      final Field cmField = Reflection.findField(C.CId.class, "cm", true);
      final CM cmValue = cm;
      CM.CMId cmId = null;
      if (cmValue != null) {
         final Object cmOid = ((PersistenceCapable)cmValue).pcFetchObjectId();
         if (cmOid != null) {
            cmId = (CM.CMId)((ObjectId)cmOid).getId();
         }
      }
      Reflection.set(oid, cmField, cmId);
   }

   @Override
   public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc, final Object objectId) {
      // Stores the CM.CMId itself as object field 1, not a CM instance.
      final C.CId oid = (C.CId)((ObjectId)objectId).getId();
      final int i = pcInheritedFieldCount;
      fc.storeStringField(0 + i, (String)Reflection.get(oid, Reflection.findField(C.CId.class, "cId", true)));
      fc.storeObjectField(1 + i, (CM.CMId)Reflection.get(oid, Reflection.findField(C.CId.class, "cm", true)));
   }

   @Override
   public void pcCopyKeyFieldsFromObjectId(final Object objectId) {
      // cId is always set, but cm is set only when a state manager can resolve the related object
      // from the id; otherwise cm keeps its current value.
      final C.CId oid = (C.CId)((ObjectId)objectId).getId();
      cId = (String)Reflection.get(oid, Reflection.findField(C.CId.class, "cId", true));
      if (pcStateManager == null) {
         return;
      }
      cm = (CM)pcStateManager.getPCPrimaryKey(oid, 1 + pcInheritedFieldCount);
   }

   @Override
   public Object pcNewObjectIdInstance(final Object o) {
      // Throws for every argument; only the no-argument form yields an id, an ObjectId wrapping an
      // empty CId.
      throw new IllegalArgumentException(
            "The id type \"class org.apache.openjpa.persistence.relations.C$CId\" specified by persistent type \"class org.apache.openjpa.persistence.relations.C\" does not have a public class org.apache.openjpa.persistence.relations.C$CId(String) or class org.apache.openjpa.persistence.relations.C$CId(Class, String) constructor.");
   }

   @Override
   public Object pcNewObjectIdInstance() {
      return new ObjectId(C.class, new C.CId());
   }

   /**
    * Reports the read to the state manager before returning the field, so the manager sees the
    * access first.
    */
   private static final String pcGetcId(final C instance) {
      if (instance.pcStateManager == null) {
         return instance.cId;
      }
      final int i = pcInheritedFieldCount + 0;
      instance.pcStateManager.accessingField(i);
      return instance.cId;
   }

   /**
    * With a manager attached, the field is not assigned here; the old and new values are passed to
    * the manager instead.
    */
   private static final void pcSetcId(final C instance, final String val) {
      if (instance.pcStateManager == null) {
         instance.cId = val;
      } else {
         instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.cId, val, 0);
      }
   }

   private static final CM pcGetcm(final C instance) {
      if (instance.pcStateManager == null) {
         return instance.cm;
      }
      final int i = pcInheritedFieldCount + 1;
      instance.pcStateManager.accessingField(i);
      return instance.cm;
   }

   private static final void pcSetcm(final C instance, final CM val) {
      if (instance.pcStateManager == null) {
         instance.cm = val;
      } else {
         instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.cm, val, 0);
      }
   }

   private static final Set pcGetds(final C instance) {
      if (instance.pcStateManager == null) {
         return instance.ds;
      }
      final int i = pcInheritedFieldCount + 2;
      instance.pcStateManager.accessingField(i);
      return instance.ds;
   }

   private static final void pcSetds(final C instance, final Set val) {
      if (instance.pcStateManager == null) {
         instance.ds = val;
      } else {
         instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance.ds, val, 0);
      }
   }

   @Override
   public Boolean pcIsDetached() {
      // A manager's answer is definitive. Without one, stored detached state other than the
      // DESERIALIZED marker means detached.
      if (pcStateManager != null) {
         if (pcStateManager.isDetached()) {
            return Boolean.TRUE;
         }
         return Boolean.FALSE;
      } else {
         if (this.pcGetDetachedState() != null && !PersistenceCapable.DESERIALIZED.equals(this
               .pcGetDetachedState())) {
            return Boolean.TRUE;
         }
         // With pcisDetachedStateDefinitive returning false, an unmanaged instance without such
         // state yields null, meaning unknown, rather than FALSE.
         if (!pcisDetachedStateDefinitive()) {
            return null;
         }
         return Boolean.FALSE;
      }
   }

   private boolean pcisDetachedStateDefinitive() {
      return false;
   }

   @Override
   public Object pcGetDetachedState() {
      return pcDetachedState;
   }

   @Override
   public void pcSetDetachedState(final Object o) {
      pcDetachedState = o;
   }
}
