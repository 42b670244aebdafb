/*
 * Embeddable listing value with a many-to-one Seller reference cascading all operations, a Double
 * price and free-text comments, built to OpenJPA's PersistenceCapable contract so a StateManager
 * can track it. Accessors go through static pcGet/pcSet helpers. These read or write the fields
 * directly when unmanaged, and otherwise report each access to the manager by field index. The
 * indexes follow pcFieldNames, which is alphabetical rather than in declaration order: 0 comments,
 * 1 price, 2 seller. The manager moves values in and out through pcProvideField and pcReplaceField
 * using those indexes, and the class registers its metadata with PCRegistry when loaded.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Embeddable;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Listing implements PersistenceCapable {

    @ManyToOne(cascade=CascadeType.ALL)
    Seller seller;

    Double price;

    String comments;

    public Listing() {
    }
    
    /**
     * Assigns the fields directly; a new object has no StateManager yet, so this matches what the
     * setters would do. comments is left null.
     */
    public Listing(Seller seller, Double price) {
        this.price = price;
        this.seller = seller;
    }

    public Seller getSeller() {
        return pcGetseller(this);
    }

    /**
     * Routed through pcSetseller so a managed instance reports the change to its manager instead
     * of writing the field.
     */
    public void setSeller(Seller seller) {
        pcSetseller(this, seller);
    }

    public Double getPrice() {
        return pcGetprice(this);
    }

    public void setPrice(Double price) {
        pcSetprice(this, price);
    }

    public String getComments() {
        return pcGetcomments(this);
    }

    public void setComments(String comments) {
        pcSetcomments(this, comments);
    }
    
 /**
  * Zero with no persistent superclass, so field indexes here are absolute positions in
  * pcFieldNames.
  */
 private static int pcInheritedFieldCount = 0;
   /**
    * Alphabetical, not declaration order: seller is declared first but is index 2. pcFieldTypes
    * and pcFieldFlags follow the same order, and every switch below depends on it.
    */
   private static String[] pcFieldNames = new String[] { "comments", "price", "seller" };
   private static Class[] pcFieldTypes = new Class[] { String.class, Double.class, Seller.class };
   private static byte[] pcFieldFlags = new byte[] { 26, 26, 10 };
   private static Class pcPCSuperclass;
   /**
    * Null when unmanaged; the state queries then answer false or null without delegating.
    */
   protected transient StateManager pcStateManager;
   private transient Object pcDetachedState;

   static {
      // Runs once when the class loads. pcPCSuperclass is never assigned, so null goes in its
      // place, together with a new Listing and the field metadata.
      PCRegistry.register(Listing.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, (String)null, new Listing());
   }

   public int pcGetEnhancementContractVersion() {
      return 255933283;
   }

   /**
    * Nulls all three managed fields; called from pcNewInstance when clear is true.
    */
   protected void pcClearFields() {
      this.comments = null;
      this.price = null;
      this.seller = null;
   }

   /**
    * Creates a fresh Listing, clears it if asked, and binds it to the manager.
    * pcCopyKeyFieldsFromObjectId is empty here, so objectId leaves the fields unchanged.
    */
   public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clear) {
      Listing listing = new Listing();
      if (clear) {
         listing.pcClearFields();
      }

      listing.pcStateManager = stateManager;
      listing.pcCopyKeyFieldsFromObjectId(objectId);
      return listing;
   }

   /**
    * Same as the other overload, without the object-id step.
    */
   public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
      Listing listing = new Listing();
      if (clear) {
         listing.pcClearFields();
      }

      listing.pcStateManager = stateManager;
      return listing;
   }

   /**
    * Equals the number of entries in pcFieldNames, so valid indexes run from 0 to 2.
    */
   protected static int pcGetManagedFieldCount() {
      return 3;
   }

   /**
    * Example: fieldIndex 1 minus pcInheritedFieldCount 0 is case 1, so price becomes the Double
    * cast of replaceObjectField; price goes through the object variant just as seller does. An
    * index below 0 or above 2 throws IllegalArgumentException, and a null pcStateManager fails
    * with NullPointerException.
    */
   public void pcReplaceField(int fieldIndex) {
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) {
         throw new IllegalArgumentException();
      } else {
         switch (relativeIndex) {
            case 0:
               this.comments = (String)this.pcStateManager.replaceStringField(this, fieldIndex);
               return;
            case 1:
               this.price = (Double)this.pcStateManager.replaceObjectField(this, fieldIndex);
               return;
            case 2:
               this.seller = (Seller)this.pcStateManager.replaceObjectField(this, fieldIndex);
               return;
            default:
               throw new IllegalArgumentException();
         }
      }
   }

   /**
    * Processes indexes in order; an invalid one throws after earlier fields have already been
    * replaced.
    */
   public void pcReplaceFields(int[] fieldIndices) {
      for(int i = 0; i < fieldIndices.length; ++i) {
         this.pcReplaceField(fieldIndices[i]);
      }

   }

   /**
    * Opposite direction to pcReplaceField: hands the current value to the manager under the same
    * index. For example, index 2 passes seller to providedObjectField.
    */
   public void pcProvideField(int fieldIndex) {
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) {
         throw new IllegalArgumentException();
      } else {
         switch (relativeIndex) {
            case 0:
               this.pcStateManager.providedStringField(this, fieldIndex, this.comments);
               return;
            case 1:
               this.pcStateManager.providedObjectField(this, fieldIndex, this.price);
               return;
            case 2:
               this.pcStateManager.providedObjectField(this, fieldIndex, this.seller);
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
    * Plain field copy with no manager notification; pcCopyFields checks the managers before
    * calling it.
    */
   protected void pcCopyField(Listing source, int fieldIndex) {
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) {
         throw new IllegalArgumentException();
      } else {
         switch (relativeIndex) {
            case 0:
               this.comments = source.comments;
               return;
            case 1:
               this.price = source.price;
               return;
            case 2:
               this.seller = source.seller;
               return;
            default:
               throw new IllegalArgumentException();
         }
      }
   }

   /**
    * Both listings must share one non-null StateManager. Differing managers throw
    * IllegalArgumentException first, and two unmanaged listings then throw IllegalStateException.
    * A non-Listing argument fails the cast with ClassCastException.
    */
   public void pcCopyFields(Object other, int[] fieldIndices) {
      Listing source = (Listing)other;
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
    * Calls RedefinitionHelper.dirtyCheck before isDirty; an unmanaged listing returns false
    * without either call.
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

   /**
    * Does nothing when unmanaged; otherwise passes the field name on unchanged.
    */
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
    * With a manager attached, whatever its replaceStateManager returns becomes the new manager;
    * otherwise the argument is stored as is.
    */
   public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
      if (this.pcStateManager != null) {
         this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
      } else {
         this.pcStateManager = stateManager;
      }
   }

   /**
    * None of the key-field or object-id methods from here on copies a field or creates an id; they
    * have empty bodies or return null.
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
    * The field is read after accessingField(0) returns, so a value the manager sets through
    * pcReplaceField during that call is what the caller gets.
    */
   static final String pcGetcomments(Listing listing) {
      if (listing.pcStateManager == null) {
         return listing.comments;
      } else {
         int fieldIndex = pcInheritedFieldCount + 0;
         listing.pcStateManager.accessingField(fieldIndex);
         return listing.comments;
      }
   }

   /**
    * When managed, comments is not assigned here. The manager receives index 0 with the old and
    * new values and is left to write the field back through the replace callbacks.
    */
   static final void pcSetcomments(Listing listing, String comments) {
      if (listing.pcStateManager == null) {
         listing.comments = comments;
      } else {
         listing.pcStateManager.settingStringField(listing, pcInheritedFieldCount + 0, listing.comments, comments, 0);
      }
   }

   /**
    * Same read pattern as pcGetcomments, at index 1.
    */
   static final Double pcGetprice(Listing listing) {
      if (listing.pcStateManager == null) {
         return listing.price;
      } else {
         int fieldIndex = pcInheritedFieldCount + 1;
         listing.pcStateManager.accessingField(fieldIndex);
         return listing.price;
      }
   }

   /**
    * Uses settingObjectField for the Double, so when a manager is attached, price changes only
    * through the manager.
    */
   static final void pcSetprice(Listing listing, Double price) {
      if (listing.pcStateManager == null) {
         listing.price = price;
      } else {
         listing.pcStateManager.settingObjectField(listing, pcInheritedFieldCount + 1, listing.price, price, 0);
      }
   }

   /**
    * Index 2, the last entry in pcFieldNames.
    */
   static final Seller pcGetseller(Listing listing) {
      if (listing.pcStateManager == null) {
         return listing.seller;
      } else {
         int fieldIndex = pcInheritedFieldCount + 2;
         listing.pcStateManager.accessingField(fieldIndex);
         return listing.seller;
      }
   }

   /**
    * Hands the old and new Seller references to the manager at index 2 instead of assigning when
    * managed.
    */
   static final void pcSetseller(Listing listing, Seller seller) {
      if (listing.pcStateManager == null) {
         listing.seller = seller;
      } else {
         listing.pcStateManager.settingObjectField(listing, pcInheritedFieldCount + 2, listing.seller, seller, 0);
      }
   }

   /**
    * Without a manager, a detached state set to anything but null or DESERIALIZED gives TRUE.
    * Otherwise pcisDetachedStateDefinitive returns false, so the answer is null rather than FALSE.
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
    * Stores the value as given for pcIsDetached to read through pcGetDetachedState.
    */
   public void pcSetDetachedState(Object detachedState) {
      this.pcDetachedState = detachedState;
   }

}
