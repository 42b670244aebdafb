/*
 * Defines a JPA entity for customers, keyed by an embedded two-part key, that carries the OpenJPA
 * PersistenceCapable contract directly in its own code. Every field read or write goes through a
 * static pcGet/pcSet accessor: with no StateManager attached it touches the field directly, and
 * otherwise it reports the access or the change to the StateManager. The StateManager moves values
 * in and out by absolute field index through pcReplaceField, pcProvideField and pcCopyField. Each
 * class registers its field names, types and flags with PCRegistry once, when the class loads.
 */
package org.apache.openjpa.persistence.xmlmapping.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

/**
 * Persistent Customer class.
 */
@Entity
@Table(name = "TCUSTOMER")
public class Customer implements PersistenceCapable
   {

   /**
    * Loaded lazily; the owning side of the relation is the customer field of Order. Starts as an
    * empty list, but pcClearFields sets it to null, so an instance made through pcNewInstance with
    * clear set has no collection.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "customer")
   private Collection<Order> orders = new ArrayList<Order>();

   public enum CreditRating
      {

      POOR, GOOD, EXCELLENT
   }

   /**
    * Composite key embedded into Customer as its id. It follows the same PersistenceCapable
    * contract as the entity, with its own StateManager and field table of two fields: countryCode
    * at local index 0 and id at local index 1.
    */
   @Embeddable
   public static class CustomerKey implements PersistenceCapable
      {
      public String countryCode;
      public int id;

      public CustomerKey()
         {
         }

      /**
       * Assigns the fields directly rather than through the setters; a newly constructed key has
       * no StateManager, so that has the same effect.
       */
      public CustomerKey(String cc, int id)
         {
         this.countryCode = cc;
         this.id = id;
         }

      /**
       * Reads through the accessors, so a managed key reports both accesses. For example, a key
       * built as ("US", 7) prints as US/7.
       */
      public String toString()
         {
         return pcGetcountryCode(this) + "/" + pcGetid(this);
         }

      /**
       * Two keys are equal when both countryCode and id match, read through the accessors: ("US",
       * 7) equals ("US", 7) but not ("US", 8). Any object that is not a CustomerKey gives false.
       */
      public boolean equals(Object obj)
         {
         if (obj == this)
            {
            return true;
            }
         if (!(obj instanceof CustomerKey))
            {
            return false;
            }
         CustomerKey ck = (CustomerKey) obj;

         if (pcGetcountryCode(ck).equals(pcGetcountryCode(this))
               && pcGetid(ck) == pcGetid(this))
            {
            return true;
            }
         return false;
         }

      /**
       * Combines the same two values that equals compares, so equal keys always hash alike. For
       * ("US", 7): "US".hashCode() is 85*31+83 = 2718, and 2718 ^ 7 = 2713.
       */
      public int hashCode()
         {
         return pcGetcountryCode(this).hashCode() ^ pcGetid(this);
         }

      public int pcGetEnhancementContractVersion()
         {
         return 255933283;
         }

      /**
       * Resets both fields to Java defaults; pcNewInstance calls this only when its clear argument
       * is true.
       */
      protected void pcClearFields()
         {
         this.countryCode = null;
         this.id = 0;
         }

      /**
       * Creates a blank key, optionally clears it, attaches the given StateManager, then passes
       * oid to pcCopyKeyFieldsFromObjectId.
       */
      public PersistenceCapable pcNewInstance(final StateManager sm,
                                              final Object oid, final boolean clear)
         {
         final CustomerKey result;

         result = new CustomerKey();
         if (clear)
            {
            result.pcClearFields();
            }
         result.pcStateManager = sm;
         result.pcCopyKeyFieldsFromObjectId(oid);
         return result;
         }

      public PersistenceCapable pcNewInstance(final StateManager sm,
                                              final boolean clear)
         {
         final CustomerKey result;

         result = new CustomerKey();
         if (clear)
            {
            result.pcClearFields();
            }
         result.pcStateManager = sm;
         return result;
         }

      /**
       * Number of persistent fields this class declares itself; it matches the two entries in
       * pcFieldNames.
       */
      protected static int pcGetManagedFieldCount()
         {
         return 2;
         }

      /**
       * Pulls one field's value from the StateManager. The absolute index is shifted by
       * pcInheritedFieldCount to a local slot: with no persistent superclass that count stays 0,
       * so index 0 reloads countryCode and index 1 reloads id.
       */
      public void pcReplaceField(final int index)
         {
         final int overall = index - pcInheritedFieldCount;
         // An index below the inherited count belongs to no field of this class, so it is
         // rejected.
         if (overall < 0)
            {
            throw new IllegalArgumentException();
            }

         switch (overall)
            {

            case 0 :
               this.countryCode = (String) this.pcStateManager
                     .replaceStringField(this, index);
               return;

            case 1 :
               this.id = this.pcStateManager.replaceIntField(this, index);
               return;
            }

         // Reached for any local slot past the last field, for example index 2 here.
         throw new IllegalArgumentException();
         }

      /**
       * Applies pcReplaceField to each index in order; an invalid index throws partway through and
       * leaves the earlier fields already replaced.
       */
      public void pcReplaceFields(final int[] fields)
         {
         for (int idx = 0; idx < fields.length; idx++)
            {
            pcReplaceField(fields[idx]);
            }
         }

      /**
       * The reverse of pcReplaceField: hands the current value of one field to the StateManager
       * through the typed providedXField callback, using the same index rules.
       */
      public void pcProvideField(final int index)
         {
         final int overall = index - pcInheritedFieldCount;
         if (overall < 0)
            {
            throw new IllegalArgumentException();
            }

         switch (overall)
            {

            case 0 :
               this.pcStateManager.providedStringField(this, index,
                     this.countryCode);
               return;

            case 1 :
               this.pcStateManager.providedIntField(this, index, this.id);
               return;
            }

         throw new IllegalArgumentException();
         }

      public void pcProvideFields(final int[] fields)
         {
         for (int idx = 0; idx < fields.length; idx++)
            {
            pcProvideField(fields[idx]);
            }
         }

      /**
       * Copies one field straight from another key, bypassing both StateManagers; a String is
       * copied by reference.
       */
      protected void pcCopyField(final CustomerKey from, final int index)
         {
         final int overall = index - pcInheritedFieldCount;
         if (overall < 0)
            {
            throw new IllegalArgumentException();
            }

         switch (overall)
            {

            case 0 :
               this.countryCode = from.countryCode;
               return;

            case 1 :
               this.id = from.id;
               return;
            }

         throw new IllegalArgumentException();
         }

      /**
       * Copies several fields from another instance. Both instances must share the same
       * StateManager, and that manager must not be null; otherwise nothing is copied.
       */
      public void pcCopyFields(final Object fromObject, final int[] fields)
         {
         final CustomerKey sm = (CustomerKey) fromObject;
         if (sm.pcStateManager != this.pcStateManager)
            {
            throw new IllegalArgumentException();
            }
         if (this.pcStateManager == null)
            {
            throw new IllegalStateException();
            }
         for (int idx = 0; idx < fields.length; idx++)
            {
            pcCopyField(sm, fields[idx]);
            }
         }

      public java.lang.Object pcGetGenericContext()
         {
         if (this.pcStateManager == null)
            {
            return null;
            }
         return this.pcStateManager.getGenericContext();
         }

      public java.lang.Object pcFetchObjectId()
         {
         if (this.pcStateManager == null)
            {
            return null;
            }
         return this.pcStateManager.fetchObjectId();
         }

      public boolean pcIsDeleted()
         {
         if (this.pcStateManager == null)
            {
            return false;
            }
         return this.pcStateManager.isDeleted();
         }

      /**
       * Before the flag is read, RedefinitionHelper.dirtyCheck is given the StateManager so it can
       * examine the instance; without a StateManager the key is reported clean.
       */
      public boolean pcIsDirty()
         {
         if (this.pcStateManager == null)
            {
            return false;
            }
         final StateManager sm = this.pcStateManager;
         RedefinitionHelper.dirtyCheck(sm);
         return sm.isDirty();
         }

      public boolean pcIsNew()
         {
         if (this.pcStateManager == null)
            {
            return false;
            }
         return this.pcStateManager.isNew();
         }

      public boolean pcIsPersistent()
         {
         if (this.pcStateManager == null)
            {
            return false;
            }
         return this.pcStateManager.isPersistent();
         }

      public boolean pcIsTransactional()
         {
         if (this.pcStateManager == null)
            {
            return false;
            }
         return this.pcStateManager.isTransactional();
         }

      public boolean pcSerializing()
         {
         if (this.pcStateManager == null)
            {
            return false;
            }
         return this.pcStateManager.serializing();
         }

      public void pcDirty(String fieldName)
         {
         if (this.pcStateManager == null)
            {
            return;
            }
         this.pcStateManager.dirty(fieldName);
         }

      public StateManager pcGetStateManager()
         {
         return this.pcStateManager;
         }

      public java.lang.Object pcGetVersion()
         {
         if (this.pcStateManager == null)
            {
            return null;
            }
         return this.pcStateManager.getVersion();
         }

      /**
       * When a StateManager is already attached, it decides the outcome: its replaceStateManager
       * result becomes the new manager, which need not be sm. Only an unmanaged instance takes sm
       * as passed.
       */
      public void pcReplaceStateManager(StateManager sm)
            throws java.lang.SecurityException
         {
         if (this.pcStateManager != null)
            {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
            }
         this.pcStateManager = sm;
         }

      public void pcCopyKeyFieldsToObjectId(
                                            final org.apache.openjpa.enhance.FieldSupplier fs,
                                            final java.lang.Object obj)
         {
         }

      public void pcCopyKeyFieldsToObjectId(final java.lang.Object obj)
         {
         }

      public void pcCopyKeyFieldsFromObjectId(
                                              final org.apache.openjpa.enhance.FieldConsumer fc,
                                              final java.lang.Object obj)
         {
         }

      public void pcCopyKeyFieldsFromObjectId(final java.lang.Object obj)
         {
         }

      public java.lang.Object pcNewObjectIdInstance()
         {
         return null;
         }

      public java.lang.Object pcNewObjectIdInstance(final java.lang.Object obj)
         {
         return null;
         }

      /**
       * Static accessor behind every read of countryCode. When managed, accessingField is called
       * with the absolute index before the value is returned, so the StateManager sees each read.
       */
      public static final String pcGetcountryCode(final CustomerKey inst)
         {
         if (inst.pcStateManager == null)
            {
            return inst.countryCode;
            }
         final int field = pcInheritedFieldCount + 0;
         inst.pcStateManager.accessingField(field);
         return inst.countryCode;
         }

      public static final void pcSetcountryCode(final CustomerKey inst,
                                                final String val)
         {
         if (inst.pcStateManager == null)
            {
            inst.countryCode = val;
            return;
            }
         // When managed, the field is not assigned here; the old and new values go to the
         // StateManager with the field's absolute index, and the StateManager is responsible for
         // the write.
         inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
               + 0, inst.countryCode, val, 0);
         }

      /**
       * Same pattern as pcGetcountryCode, for local slot 1.
       */
      public static final int pcGetid(final CustomerKey inst)
         {
         if (inst.pcStateManager == null)
            {
            return inst.id;
            }
         final int field = pcInheritedFieldCount + 1;
         inst.pcStateManager.accessingField(field);
         return inst.id;
         }

      public static final void pcSetid(final CustomerKey inst, final int val)
         {
         if (inst.pcStateManager == null)
            {
            inst.id = val;
            return;
            }
         inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1,
               inst.id, val, 0);
         }

      /**
       * Transient, so a serialized key carries no StateManager; every accessor checks it for null
       * before use.
       */
      protected transient StateManager pcStateManager;
      /**
       * Opaque state set through pcSetDetachedState and read by pcIsDetached; transient like the
       * manager.
       */
      private transient Object pcDetachedState;

      /**
       * Returns TRUE or FALSE when the answer is known, and null when it cannot be decided. A
       * StateManager answers directly; without one, any detached state other than DESERIALIZED
       * means detached.
       */
      public Boolean pcIsDetached()
         {
         if (this.pcStateManager != null)
            {
            return this.pcStateManager.isDetached() ? Boolean.TRUE
                  : Boolean.FALSE;
            }
         if (this.pcGetDetachedState() != null
               && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            {
            return Boolean.TRUE;
            }
         // pcisDetachedStateDefinitive returns false, so an unmanaged key without detached state
         // falls through to null.
         if (pcisDetachedStateDefinitive())
            {
            return Boolean.FALSE;
            }
         return null;
         }

      private boolean pcisDetachedStateDefinitive()
         {
         return false;
         }

      public Object pcGetDetachedState()
         {
         return pcDetachedState;
         }

      public void pcSetDetachedState(Object state)
         {
         pcDetachedState = state;
         }

      /**
       * Offset added to every local field index. Nothing in this class assigns it, so it keeps its
       * default of 0.
       */
      private static int pcInheritedFieldCount;

      /**
       * Field order here fixes the local indexes used by every switch above: countryCode is 0 and
       * id is 1. The types and flags arrays below must stay in the same order.
       */
      private static String[] pcFieldNames = new String[]
         { "countryCode", "id" };

      private static Class[] pcFieldTypes = new Class[]
         { String.class, int.class };

      private static byte[] pcFieldFlags = new byte[]
         { (byte) 24 | (byte) 2, (byte) 24 | (byte) 2 };

      private static Class pcPCSuperclass = null;

      /**
       * Placed after the static arrays on purpose: static initializers run in text order, so
       * moving this block above them would register null arrays. The new CustomerKey() is the
       * instance handed to PCRegistry with the metadata.
       */
      static
         {
         PCRegistry.register(CustomerKey.class, pcFieldNames, pcFieldTypes,
               pcFieldFlags, pcPCSuperclass, null, new CustomerKey());
         }
      }

   /**
    * Embedded composite id. It is wrapped in an ObjectId with Customer.class whenever an id object
    * is needed, as pcNewObjectIdInstance does.
    */
   @EmbeddedId
   CustomerKey cid;

   @Column(length = 30)
   String name;

   @Enumerated
   CreditRating creditRating;

   @Embedded
   EAddress address;

   /**
    * Optimistic-lock version. A nonzero value or a set pcVersionInit is what lets pcIsDetached
    * answer TRUE for an unmanaged instance.
    */
   @Version
   long version;

   public Customer()
      {
      }

   /**
    * Sets only the key, name and rating; address stays null, version stays 0 and orders keeps its
    * empty list.
    */
   public Customer(CustomerKey id, String name, CreditRating rating)
      {
      this.cid = id;
      this.name = name;
      this.creditRating = rating;
      }

   /**
    * Each public getter and setter delegates to its static pc accessor, so application code never
    * touches a field without the StateManager seeing it.
    */
   public String getName()
      {
      return pcGetname(this);
      }

   public void setName(String name)
      {
      pcSetname(this, name);
      }

   public CreditRating getRating()
      {
      return pcGetcreditRating(this);
      }

   public void setRating(CreditRating rating)
      {
      pcSetcreditRating(this, rating);
      }

   public Collection<Order> getOrders()
      {
      return pcGetorders(this);
      }

   public void setOrders(Collection<Order> orders)
      {
      pcSetorders(this, orders);
      }

   /**
    * Reads cid and name through the accessors, so calling this on a managed instance counts as an
    * access to both fields.
    */
   public String toString()
      {
      return "Customer:" + pcGetcid(this) + " name:" + pcGetname(this);
      }

   public CustomerKey getCid()
      {
      return pcGetcid(this);
      }

   public void setCid(CustomerKey cid)
      {
      pcSetcid(this, cid);
      }

   public EAddress getAddress()
      {
      return pcGetaddress(this);
      }

   public void setAddress(EAddress address)
      {
      pcSetaddress(this, address);
      }

   public int pcGetEnhancementContractVersion()
      {
      return 255933283;
      }

   /**
    * Resets all six persistent fields, including orders, which loses its initial empty list and
    * becomes null.
    */
   protected void pcClearFields()
      {
      this.address = null;
      this.cid = null;
      this.creditRating = null;
      this.name = null;
      this.orders = null;
      this.version = 0;
      }

   /**
    * Builds a blank Customer, optionally clears it, attaches sm, then sets cid from oid. oid must
    * be an ObjectId whose getId() returns a CustomerKey, or the casts in
    * pcCopyKeyFieldsFromObjectId fail.
    */
   public PersistenceCapable pcNewInstance(final StateManager sm,
                                           final Object oid, final boolean clear)
      {
      final Customer result;

      result = new Customer();
      if (clear)
         {
         result.pcClearFields();
         }
      result.pcStateManager = sm;
      result.pcCopyKeyFieldsFromObjectId(oid);
      return result;
      }

   public PersistenceCapable pcNewInstance(final StateManager sm,
                                           final boolean clear)
      {
      final Customer result;

      result = new Customer();
      if (clear)
         {
         result.pcClearFields();
         }
      result.pcStateManager = sm;
      return result;
      }

   /**
    * Six fields, in the alphabetical order of pcFieldNames: address 0, cid 1, creditRating 2, name
    * 3, orders 4, version 5.
    */
   protected static int pcGetManagedFieldCount()
      {
      return 6;
      }

   /**
    * Maps an absolute index to a local slot and loads that field from the StateManager. With an
    * inherited count of 0, index 3 reloads name; index -1 or 6 throws IllegalArgumentException.
    */
   public void pcReplaceField(final int index)
      {
      final int overall = index - pcInheritedFieldCount;
      if (overall < 0)
         {
         throw new IllegalArgumentException();
         }

      switch (overall)
         {

         case 0 :
            this.address = (EAddress) this.pcStateManager
                  .replaceObjectField(this, index);
            return;

         case 1 :
            this.cid = (CustomerKey) this.pcStateManager.replaceObjectField(
                  this, index);
            return;

         case 2 :
            this.creditRating = (CreditRating) this.pcStateManager
                  .replaceObjectField(this, index);
            return;

         case 3 :
            this.name = (String) this.pcStateManager.replaceStringField(this,
                  index);
            return;

         case 4 :
            this.orders = (Collection) this.pcStateManager
                  .replaceObjectField(this, index);
            return;

         // Besides loading version, this marks pcVersionInit, so the instance counts as
         // version-initialized even when the loaded value is 0.
         case 5 :
            this.version = this.pcStateManager.replaceLongField(this, index);
            this.pcVersionInit = true;
            return;
         }

      throw new IllegalArgumentException();
      }

   public void pcReplaceFields(final int[] fields)
      {
      for (int idx = 0; idx < fields.length; idx++)
         {
         pcReplaceField(fields[idx]);
         }
      }

   /**
    * Hands each requested field's current value to the StateManager; slot numbering matches
    * pcReplaceField.
    */
   public void pcProvideField(final int index)
      {
      final int overall = index - pcInheritedFieldCount;
      if (overall < 0)
         {
         throw new IllegalArgumentException();
         }

      switch (overall)
         {

         case 0 :
            this.pcStateManager
                  .providedObjectField(this, index, this.address);
            return;

         case 1 :
            this.pcStateManager.providedObjectField(this, index, this.cid);
            return;

         case 2 :
            this.pcStateManager.providedObjectField(this, index,
                  this.creditRating);
            return;

         case 3 :
            this.pcStateManager.providedStringField(this, index, this.name);
            return;

         case 4 :
            this.pcStateManager.providedObjectField(this, index, this.orders);
            return;

         case 5 :
            this.pcStateManager.providedLongField(this, index, this.version);
            return;
         }

      throw new IllegalArgumentException();
      }

   public void pcProvideFields(final int[] fields)
      {
      for (int idx = 0; idx < fields.length; idx++)
         {
         pcProvideField(fields[idx]);
         }
      }

   /**
    * Assigns by reference, so after copying slot 1 or 4 both instances share the same CustomerKey
    * or orders collection object.
    */
   protected void pcCopyField(final Customer from, final int index)
      {
      final int overall = index - pcInheritedFieldCount;
      if (overall < 0)
         {
         throw new IllegalArgumentException();
         }

      switch (overall)
         {

         case 0 :
            this.address = from.address;
            return;

         case 1 :
            this.cid = from.cid;
            return;

         case 2 :
            this.creditRating = from.creditRating;
            return;

         case 3 :
            this.name = from.name;
            return;

         case 4 :
            this.orders = from.orders;
            return;

         case 5 :
            this.version = from.version;
            return;
         }

      throw new IllegalArgumentException();
      }

   /**
    * Same rules as the key's version: the source must share this instance's non-null StateManager
    * before any field is copied.
    */
   public void pcCopyFields(final Object fromObject, final int[] fields)
      {
      final Customer sm = (Customer) fromObject;
      if (sm.pcStateManager != this.pcStateManager)
         {
         throw new IllegalArgumentException();
         }
      if (this.pcStateManager == null)
         {
         throw new IllegalStateException();
         }
      for (int idx = 0; idx < fields.length; idx++)
         {
         pcCopyField(sm, fields[idx]);
         }
      }

   /**
    * Returns the generic context of the persistence-capable instance's {@link
    * StateManager}.
    */
   public java.lang.Object pcGetGenericContext()
      {
      if (this.pcStateManager == null)
         {
         return null;
         }
      return this.pcStateManager.getGenericContext();
      }

   /**
    * Returns the ID for the persistence-capable instance's from its {@link
    * StateManager}.
    */
   public java.lang.Object pcFetchObjectId()
      {
      if (this.pcStateManager == null)
         {
         return null;
         }
      return this.pcStateManager.fetchObjectId();
      }

   /**
    * Indicates whether the persistence-capable instance's {@link StateManager}
    * considers this instance as deleted.
    */
   public boolean pcIsDeleted()
      {
      if (this.pcStateManager == null)
         {
         return false;
         }
      return this.pcStateManager.isDeleted();
      }

   /**
    * Indicates whether the persistence-capable instance's {@link StateManager}
    * considers this instance as dirty.
    */
   public boolean pcIsDirty()
      {
      if (this.pcStateManager == null)
         {
         return false;
         }
      final StateManager sm = this.pcStateManager;
      // The StateManager is kept in a local so the dirty check and the isDirty call use the same
      // manager.
      RedefinitionHelper.dirtyCheck(sm);
      return sm.isDirty();
      }

   /**
    * Indicates whether the persistence-capable instance's {@link StateManager}
    * considers this instance as new.
    */
   public boolean pcIsNew()
      {
      if (this.pcStateManager == null)
         {
         return false;
         }
      return this.pcStateManager.isNew();
      }

   /**
    * Indicates whether the persistence-capable instance's {@link StateManager}
    * considers this instance as persistent.
    */
   public boolean pcIsPersistent()
      {
      if (this.pcStateManager == null)
         {
         return false;
         }
      return this.pcStateManager.isPersistent();
      }

   /**
    * Indicates whether the persistence-capable instance's {@link StateManager}
    * considers this instance as transactional.
    */
   public boolean pcIsTransactional()
      {
      if (this.pcStateManager == null)
         {
         return false;
         }
      return this.pcStateManager.isTransactional();
      }

   /**
    * Indicates whether the  {@link StateManager} is in the process of
    * serialization.
    */
   public boolean pcSerializing()
      {
      if (this.pcStateManager == null)
         {
         return false;
         }
      return this.pcStateManager.serializing();
      }

   /**
    * Directs the {@link StateManager} to mark this persistence-capable
    * instance's field as dirty.
    */
   public void pcDirty(String fieldName)
      {
      if (this.pcStateManager == null)
         {
         return;
         }
      this.pcStateManager.dirty(fieldName);
      }

   /**
    * Returns this persistence-capable instance's {@link StateManager}.
    */
   public StateManager pcGetStateManager()
      {
      return this.pcStateManager;
      }

   /**
    * Returns the version from this persistence-capable instance's {@link
    * StateManager}, or the local version field when unmanaged.
    */
   public java.lang.Object pcGetVersion()
      {
      if (this.pcStateManager == null)
         {
         return new Long(version);
         }
      return this.pcStateManager.getVersion();
      }

   /**
    * Replaces the {@link StateManager} of this persistence-capable instance
    * with the value of the passed {@link StateManager}.
    */
   public void pcReplaceStateManager(StateManager sm)
         throws java.lang.SecurityException
      {
      // As in CustomerKey, an attached manager chooses its own replacement; only a null manager is
      // replaced by sm outright.
      if (this.pcStateManager != null)
         {
         this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
         return;
         }
      this.pcStateManager = sm;
      }

   /**
    * Both overloads throw InternalException, so a key never flows from this entity into an
    * existing id object. An id is made only by pcNewObjectIdInstance(), which wraps cid.
    */
   public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs,
                                         final java.lang.Object obj)
      {
      throw new InternalException();
      }

   public void pcCopyKeyFieldsToObjectId(final java.lang.Object obj)
      {
      throw new InternalException();
      }

   /**
    * Unwraps the ObjectId and stores its key into absolute slot 1, cid, through the consumer
    * rather than into the field directly.
    */
   public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc,
                                           final java.lang.Object obj)
      {
      final ObjectId id = (ObjectId) obj;
      fc.storeObjectField(1 + pcInheritedFieldCount, id.getId());
      }

   /**
    * Direct form used by pcNewInstance: casts obj to ObjectId and its id to CustomerKey; any other
    * id type fails with ClassCastException.
    */
   public void pcCopyKeyFieldsFromObjectId(final java.lang.Object obj)
      {
      this.cid = (CustomerKey) ((ObjectId) obj).getId();
      }

   public java.lang.Object pcNewObjectIdInstance(final java.lang.Object obj)
      {
      // ObjectId cannot be built from a string form
      throw new IllegalArgumentException(
            "The id type \"class org.apache.openjpa.util.ObjectId\" "
                  + "specified by persistent type \""
                  + "class org.apache.openjpa.persistence.xmlmapping.entities.Customer"
                  + "\" does not have a public "
                  + "class org.apache.openjpa.util.ObjectId(String)"
                  + " or class org.apache.openjpa.util.ObjectId(Class, String)"
                  + " constructor.");
      }

   /**
    * Wraps the current cid, read directly without notifying the StateManager, together with
    * Customer.class.
    */
   public java.lang.Object pcNewObjectIdInstance()
      {
      return new ObjectId(Customer.class, this.cid);
      }

   /**
    * Accessors for slots 0 to 5 all follow the same pattern: an unmanaged instance reads or writes
    * the field directly, while a managed one reports to the StateManager using
    * pcInheritedFieldCount plus the slot number.
    */
   static final EAddress pcGetaddress(final Customer inst)
      {
      if (inst.pcStateManager == null)
         {
         return inst.address;
         }
      final int field = pcInheritedFieldCount + 0;
      inst.pcStateManager.accessingField(field);
      return inst.address;
      }

   static final void pcSetaddress(final Customer inst, final EAddress val)
      {
      if (inst.pcStateManager == null)
         {
         inst.address = val;
         return;
         }
      // The new address is only reported to the StateManager here; the field itself is left for
      // the StateManager to update.
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
            inst.address, val, 0);
      }

   static final Customer.CustomerKey pcGetcid(final Customer inst)
      {
      if (inst.pcStateManager == null)
         {
         return inst.cid;
         }
      final int field = pcInheritedFieldCount + 1;
      inst.pcStateManager.accessingField(field);
      return inst.cid;
      }

   static final void pcSetcid(final Customer inst, final Customer.CustomerKey val)
      {
      if (inst.pcStateManager == null)
         {
         inst.cid = val;
         return;
         }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
            inst.cid, val, 0);
      }

   static final Customer.CreditRating pcGetcreditRating(final Customer inst)
      {
      if (inst.pcStateManager == null)
         {
         return inst.creditRating;
         }
      final int field = pcInheritedFieldCount + 2;
      inst.pcStateManager.accessingField(field);
      return inst.creditRating;
      }

   static final void pcSetcreditRating(final Customer inst,
                                       final Customer.CreditRating val)
      {
      if (inst.pcStateManager == null)
         {
         inst.creditRating = val;
         return;
         }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
            inst.creditRating, val, 0);
      }

   static final String pcGetname(final Customer inst)
      {
      if (inst.pcStateManager == null)
         {
         return inst.name;
         }
      final int field = pcInheritedFieldCount + 3;
      inst.pcStateManager.accessingField(field);
      return inst.name;
      }

   static final void pcSetname(final Customer inst, final String val)
      {
      if (inst.pcStateManager == null)
         {
         inst.name = val;
         return;
         }
      inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3,
            inst.name, val, 0);
      }

   /**
    * Private, unlike the other accessors, so orders is reached from outside only through getOrders
    * and setOrders.
    */
   private static final Collection pcGetorders(final Customer inst)
      {
      if (inst.pcStateManager == null)
         {
         return inst.orders;
         }
      final int field = pcInheritedFieldCount + 4;
      inst.pcStateManager.accessingField(field);
      return inst.orders;
      }

   private static final void pcSetorders(final Customer inst,
                                         final Collection val)
      {
      if (inst.pcStateManager == null)
         {
         inst.orders = val;
         return;
         }
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4,
            inst.orders, val, 0);
      }

   static final long pcGetversion(final Customer inst)
      {
      if (inst.pcStateManager == null)
         {
         return inst.version;
         }
      final int field = pcInheritedFieldCount + 5;
      inst.pcStateManager.accessingField(field);
      return inst.version;
      }

   /**
    * Has no public caller here; when unmanaged it also raises pcVersionInit, matching what
    * pcReplaceField does for slot 5.
    */
   static final void pcSetversion(final Customer inst, final long val)
      {
      if (inst.pcStateManager == null)
         {
         inst.version = val;
         inst.pcVersionInit = true;
         return;
         }
      inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 5,
            inst.version, val, 0);
      }

   /**
    * Stays 0 because Customer has no persistent superclass and nothing here assigns it.
    */
   private static int pcInheritedFieldCount;

   private static String[] pcFieldNames = new String[]
      { "address", "cid", "creditRating", "name", "orders", "version" };

   private static Class[] pcFieldTypes = new Class[]
      { EAddress.class, CustomerKey.class, CreditRating.class,
            String.class, Collection.class, long.class };

   /**
    * Entries line up with pcFieldNames index by index; changing one array without the others
    * breaks the metadata given to PCRegistry.
    */
   private static byte[] pcFieldFlags = new byte[]
      { (byte) 8 | (byte) 2, (byte) 8 | (byte) 2, (byte) 24 | (byte) 2,
            (byte) 24 | (byte) 2, (byte) 4 | (byte) 1, (byte) 16 | (byte) 5 };

   private static Class pcPCSuperclass = null;

   /**
    * Records that version was set, either loaded by the StateManager or written while unmanaged;
    * pcIsDetached reads it even when version is still 0.
    */
   protected transient boolean pcVersionInit;

   protected transient StateManager pcStateManager;
   private transient Object pcDetachedState;

   /**
    * Runs after the static arrays above have been initialized, registering the metadata under the
    * alias "Customer" with a template instance.
    */
   static
      {
      PCRegistry
            .register(Customer.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                  pcPCSuperclass, "Customer", new Customer());
      }

   /**
    * Decides detachment in order: an attached StateManager answers outright; otherwise detached
    * state other than DESERIALIZED means TRUE. For example, an unmanaged Customer with version 3
    * and no detached state returns TRUE at the version check.
    */
   public Boolean pcIsDetached()
      {
      if (this.pcStateManager != null)
         {
         return this.pcStateManager.isDetached() ? Boolean.TRUE
               : Boolean.FALSE;
         }
      if (this.pcGetDetachedState() != null
            && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
         {
         return Boolean.TRUE;
         }
      if (version != 0)
         {
         return Boolean.TRUE;
         }
      // Catches an instance whose version was set to 0 through pcSetversion or pcReplaceField,
      // which the version test alone would miss.
      if (pcVersionInit)
         {
         return Boolean.TRUE;
         }
      // Null means unknown: an unmanaged Customer with no detached state, version 0 and no version
      // initialization, such as one made by the public constructor.
      return null;
      }

   public Object pcGetDetachedState()
      {
      return pcDetachedState;
      }

   public void pcSetDetachedState(Object state)
      {
      pcDetachedState = state;
      }
   }
