/*
 * Maps a book with a database-generated int key, a long isbn and an element collection of Listing
 * values to table BK_EMD, and carries the PersistenceCapable contract itself. Each public getter
 * and setter goes through a static pcGet/pcSet helper. That helper touches the field directly
 * while no StateManager is attached, and otherwise reports the access or change to it by field
 * index. Indices 0, 1 and 2 stand for id, isbn and listings in the same order in pcFieldNames,
 * pcFieldTypes, pcFieldFlags and every switch, so they must change together. The static block
 * registers this metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * An entity with an embedded collection.
 */
@Entity
@Table(name = "BK_EMD")
public class Book
    implements PersistenceCapable {
    public Book() {
    }

    /**
     * Filled in by the database identity column on insert; until then it holds 0, and pcIsDetached
     * treats any non-zero id as a sign of detachment.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    private long isbn;

    /**
     * Assigns isbn directly instead of calling pcSetisbn; a freshly constructed instance has no
     * StateManager, so pcSetisbn would take the same direct branch anyway.
     */
    public Book(long isbn) {
        this.isbn = isbn;
    }

    /**
     * Returns the isbn field despite the spelling, via pcGetisbn, so an attached StateManager is
     * told of the access to index 1 before the value is returned.
     */
    public long getIsbc() {
        return pcGetisbn(this);
    }

    public void setIsbc(long isbn) {
        pcSetisbn(this, isbn);
    }

    @ElementCollection
    @CollectionTable(name = "listing")
    protected Set<Listing> listings = new HashSet<>();

    public Set<Listing> getListings() {
        return pcGetlistings(this);
    }

    public void setListings(Set<Listing> listings) {
        pcSetlistings(this, listings);
    }

    /**
     * Mutates the set returned by the getter in place rather than calling setListings, so no
     * settingObjectField call is made for field 2 here.
     */
    public void addListing(Listing l) {
        pcGetlistings(this).add(l);
    }

    /**
     * Builds "Book isbn: <n>\nListings: " plus one tab-prefixed line per listing, then drops the
     * last character. With listings, that character is the final newline; with an empty set, it is
     * the space after "Listings:". Listing order follows the set's iteration order.
     */
    public String toString() {
        String res = "Book isbn: " + pcGetisbn(this) + "\nListings: ";
        for (Listing l : (Set<Listing>) pcGetlistings(this)) {
            res += "\t" + l.toString() + "\n";
        }
        return res.substring(0, res.length() - 1);
    }


      /**
       * Offset added to every local field index; it is 0 because pcPCSuperclass is null, so local
       * indices 0 to 2 equal the absolute indices the StateManager uses.
       */
      private static int pcInheritedFieldCount = 0;
      /**
       * Names, types and flags are parallel arrays indexed by local field number; their order must
       * match the case numbers in the switch statements below.
       */
      private static String[] pcFieldNames = new String[]{
              "id",
              "isbn",
              "listings"
      };
      private static Class[] pcFieldTypes = new Class[]{
              Integer.TYPE,
              Long.TYPE,
              Set.class
      };
      private static byte[] pcFieldFlags = new byte[]{
              26,
              26,
              5
      };
      private static Class pcPCSuperclass = null;

      /**
       * Null while the instance is unmanaged; every pc* method checks it and falls back to plain
       * field access or a default answer.
       */
      protected transient StateManager pcStateManager;
      
      static {
          // Registers the three metadata arrays, the alias "Book" and a prototype instance whose
          // pcNewInstance methods can produce further Book objects.
          PCRegistry.register(
                  Book.class,
                  pcFieldNames,
                  pcFieldTypes,
                  pcFieldFlags,
                  pcPCSuperclass,
                  "Book",
                  new Book()
          );
      }


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets each managed field to its Java default, so listings becomes null rather than the
     * empty HashSet the initializer creates.
     */
    protected void pcClearFields() {
        id = 0;
        isbn = 0L;
        listings = null;
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    /**
     * Optionally clears defaults, attaches sm directly without going through
     * pcReplaceStateManager, then loads id from oid, which must be an IntId or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        Book result = new Book();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Book result = new Book();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames; the switch statements accept exactly local indices 0
     * to 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck on the state manager before reading isDirty; an
     * unmanaged instance always reports false.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    /**
     * Gives a three-valued answer. If a state manager is attached, its verdict is returned.
     * Otherwise it returns TRUE if detached state is set and is not the DESERIALIZED marker, or if
     * id is non-zero (for example 7 after a load). Otherwise it returns null, meaning unknown,
     * because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Converts the absolute index to a local one by subtracting pcInheritedFieldCount and takes
     * that field's new value from the state manager, which must be attached. Local index 3 or a
     * negative result throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                id = pcStateManager.replaceIntField(this, fieldIndex);
                break;
            case 1:
                isbn = pcStateManager.replaceLongField(this, fieldIndex);
                break;
            case 2:
                listings = (Set) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Counterpart of pcReplaceField: pushes the indexed field's current value to the state manager
     * through the matching typed provided* call.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                pcStateManager.providedIntField(this, fieldIndex, id);
                break;
            case 1:
                pcStateManager.providedLongField(this, fieldIndex, isbn);
                break;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, listings);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Copies the reference for listings, so both instances share one Set afterwards.
     */
    protected void pcCopyField(Book from, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                id = from.id;
                break;
            case 1:
                isbn = from.isbn;
                break;
            case 2:
                listings = from.listings;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null state manager. A mismatch throws
     * IllegalArgumentException first; two unmanaged instances pass that check and then fail with
     * IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        Book f = (Book) fromObject;
        if (f.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(f, fieldIndices[i]);
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager decides, through replaceStateManager, what replaces it; only an
     * unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Neither overload copies key fields into an existing id object; both throw InternalException,
     * and new ids come from pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Reads the int out of the IntId and hands it to the consumer at absolute index 0 +
     * pcInheritedFieldCount, the id slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        fc.storeIntField(
            0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        id = o.getId();
    }

    /**
     * Builds an IntId for Book from a string form of the key; any non-String oid makes the cast
     * throw ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(Book.class, (String)oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Book.class, id);
    }

    /**
     * Without a state manager the raw field is returned; with one, accessingField is called with
     * the absolute index first.
     */
    private static final int pcGetid(Book instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        instance.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return instance.id;
    }

    /**
     * When managed, the field is not assigned here; the state manager receives the old and new
     * values and decides what is stored.
     */
    private static final void pcSetid(Book instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance, 0 + pcInheritedFieldCount,
            instance.id, val, 0);
    }

    private static final long pcGetisbn(Book instance) {
        if (instance.pcStateManager == null)
            return instance.isbn;
        instance.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return instance.isbn;
    }

    private static final void pcSetisbn(Book instance, long val) {
        if (instance.pcStateManager == null) {
            instance.isbn = val;
            return;
        }
        instance.pcStateManager.settingLongField(instance, 1 + pcInheritedFieldCount,
            instance.isbn, val, 0);
    }

    protected static final Set pcGetlistings(Book instance) {
        if (instance.pcStateManager == null)
            return instance.listings;
        instance.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return instance.listings;
    }

    protected static final void pcSetlistings(Book instance, Set val) {
        if (instance.pcStateManager == null) {
            instance.listings = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, 2 + pcInheritedFieldCount,
            instance.listings, val, 0);
    }

    /**
     * Holds the detachment information that pcIsDetached inspects; transient, so Java
     * serialization skips it.
     */
    private transient Object pcDetachedState;
}
