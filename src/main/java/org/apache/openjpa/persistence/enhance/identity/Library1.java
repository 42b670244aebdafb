/*
 * Defines a JPA entity stored in table DI_LIBRARY1 that is keyed by a string name and owns an
 * eagerly fetched set of Book1 rows ordered by their bid library and name. Public accessors
 * delegate to static pcGet and pcSet helpers. When a StateManager is attached, these report each
 * read or write by field index (books 0, location 1, name 2, offset by pcInheritedFieldCount);
 * otherwise they use the raw field. The manager moves values in and out through pcProvideField and
 * pcReplaceField with the same indices, which must match the arrays registered in the static
 * block. A StringId wraps name as the object id, and the serialization hooks record deserialized
 * copies for pcIsDetached.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.VersionColumn;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
@Table(name="DI_LIBRARY1")
@VersionColumn
public class Library1
    implements Serializable, PersistenceCapable
{
    private static final long serialVersionUID = 1L;

    /**
     * Primary key and the only value compared by equals and hashed by hashCode; it is also the
     * string carried by the StringId this class creates.
     */
    @Id
    @Column(name = "LIBRARY_NAME", nullable = false)
    private String name;

    /**
     * Eager fetch loads the books with the library. The ordering names the composite bid's library
     * and name parts, and cascade ALL applies every entity operation to the contained books.
     */
    @OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.ALL }, mappedBy = "library")
    @OrderBy("bid.library ASC, bid.name ASC")
    private Set<Book1> books = new HashSet<Book1>();

    private String location;

    /**
     * Zero because there is no persistent superclass, so relative and absolute field indices
     * coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Each position is the field index used throughout this class; pcFieldTypes and pcFieldFlags
     * below follow this same order, so reordering one array requires reordering all three.
     */
    private static String[] pcFieldNames = {"books", "location", "name"};

    private static Class[] pcFieldTypes = {java.util.Set.class, String.class, String.class};

    private static byte[] pcFieldFlags = {10, 26, 26};

    private static Class pcPCSuperclass = null;
    /**
     * Null while unmanaged, in which case the pc state queries answer false or null without a
     * manager.
     */
    protected transient StateManager pcStateManager;
    /**
     * Holds DESERIALIZED after readObject or whatever the runtime stores through
     * pcSetDetachedState; consulted by pcIsDetached only when no manager is attached.
     */
    private transient Object pcDetachedState;

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public Set<Book1> getBooks() {
        return pcGetbooks(this);
    }

    /**
     * Walks the set and returns the first book whose BookId1 equals the argument, or null. The
     * result therefore depends on BookId1.equals, and every book must have a non-null bid for the
     * comparison to run.
     */
    public Book1 getBook(BookId1 bid) {
        for (Book1 b : (Set<Book1>) pcGetbooks(this)) {
            if (b.getBid().equals(bid))
                return b;
        }
        return null;
    }

    /**
     * Points the book back at this library before adding it, since the book's library reference is
     * the mapped side of the relation.
     */
    public void addBook(Book1 book) {
        book.setLibrary(this);
        pcGetbooks(this).add(book);
    }

    public String getLocation() {
        return pcGetlocation(this);
    }

    public void setLocation(String location) {
        pcSetlocation(this, location);
    }

    /**
     * Two libraries are equal when their names are equal, regardless of location or contents;
     * getName is used so a managed instance reports the read.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Library1))
            return false;

        Library1 other = (Library1) o;
        if (!getName().equals(other.getName()))
            return false;

        return true;
    }

    public int hashCode() {
        return getName().hashCode();
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        books = null;
        location = null;
        name = null;
    }

    /**
     * Builds an instance bound to the manager and copies the key from pcCopy, which must be a
     * StringId; for example, an id holding "Central" yields name "Central". With pcVersionInit
     * true, books and location are null instead of their initial values.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcCopy, boolean pcVersionInit) {
        Library1 sm = new Library1();
        if (pcVersionInit)
            sm.pcClearFields();
        sm.pcStateManager = pcStateManager;
        sm.pcCopyKeyFieldsFromObjectId(pcCopy);
        return sm;
    }

    /**
     * Like the overload above but leaves name unset; with pcVersionInit false, books keeps the
     * empty HashSet from its initializer.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcVersionInit) {
        Library1 result = new Library1();
        if (pcVersionInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls one field's value from the manager and stores it raw. For example, index 1 minus 0
     * inherited fields selects location. A negative relative index or one past 2 throws
     * IllegalArgumentException, either up front or after the switch finds no case.
     */
    public void pcReplaceField(int index) {
        int relIndex = index - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();
        switch (relIndex) {
            case 0:
                books = ((Set<Book1>) pcStateManager.replaceObjectField(this, index));
                return;
            case 1:
                location = pcStateManager.replaceStringField(this, index);
                return;
            case 2:
                name = pcStateManager.replaceStringField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Pushes one field's raw value to the manager, using the same index mapping and errors as
     * pcReplaceField.
     */
    public void pcProvideField(int index) {
        int relIndex = index - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();
        switch (relIndex) {
            case 0:
                pcStateManager.providedObjectField(this, index, books);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, location);
                return;
            case 2:
                pcStateManager.providedStringField(this, index, name);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Copies a single raw field from pc, with the index reduced by the inherited count in place;
     * the books set is taken by reference.
     */
    protected void pcCopyField(Library1 pc, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                books = ((Set) pc.books);
                return;
            case 1:
                location = pc.location;
                return;
            case 2:
                name = pc.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Rejects a source bound to a different manager, then rejects a null manager. Both checks run
     * before the loop, so no field changes on failure.
     */
    public void pcCopyFields(Object pc, int[] fieldIndices) {
        Library1 o = (Library1) pc;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; ++i)
            pcCopyField(o, fieldIndices[i]);
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // RedefinitionHelper checks the manager first, so the subsequent isDirty reflects that
        // check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager pcStateManager)
            throws SecurityException {
        // When a manager is attached, the value returned by its replaceStateManager is what gets
        // stored, not necessarily the argument.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
        } else
            this.pcStateManager = pcStateManager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Feeds the id string to the consumer at absolute index 2 plus pcInheritedFieldCount, the name
     * slot; a non-StringId argument fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        StringId id = (StringId) oid;
        fc.storeStringField(2 + pcInheritedFieldCount, id.getId());
    }

    /**
     * Writes name directly without notifying any manager; pcNewInstance relies on this to seed the
     * key.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        StringId id = (StringId) oid;
        name = id.getId();
    }

    /**
     * Wraps a raw string key in a StringId for this class; a non-String argument fails the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new StringId(Library1.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new StringId(Library1.class, name);
    }

    static {
        // Runs on class load and registers the metadata arrays, type alias and a prototype
        // instance with PCRegistry; the arrays are declared before this block, so they are
        // populated by then.
        PCRegistry.register(Library1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Library1", new Library1());
    }

    /**
     * With a manager attached, reports a read of relative field 0 before returning the set, giving
     * the manager a chance to act first; otherwise returns the field as is.
     */
    private static final Set pcGetbooks(Library1 rc) {
        if (rc.pcStateManager == null)
            return rc.books;
        int inherited = pcInheritedFieldCount + 0;
        rc.pcStateManager.accessingField(inherited);
        return rc.books;
    }

    /**
     * Managed writes go through settingObjectField with the old and new set; this helper assigns
     * the field only when no manager is attached.
     */
    private static final void pcSetbooks(Library1 rc, Set books) {
        if (rc.pcStateManager == null) {
            rc.books = books;
            return;
        }
        rc.pcStateManager.settingObjectField(rc, pcInheritedFieldCount + 0, rc.books, books, 0);
    }

    private static final String pcGetlocation(Library1 rc) {
        if (rc.pcStateManager == null)
            return rc.location;
        int inherited = pcInheritedFieldCount + 1;
        rc.pcStateManager.accessingField(inherited);
        return rc.location;
    }

    private static final void pcSetlocation(Library1 rc, String location) {
        if (rc.pcStateManager == null) {
            rc.location = location;
            return;
        }
        rc.pcStateManager.settingStringField(rc, pcInheritedFieldCount + 1, rc.location, location, 0);
    }

    private static final String pcGetname(Library1 rc) {
        if (rc.pcStateManager == null)
            return rc.name;
        int inherited = pcInheritedFieldCount + 2;
        rc.pcStateManager.accessingField(inherited);
        return rc.name;
    }

    /**
     * Managed writes of the key pass the old and new name to the manager; unmanaged ones assign
     * directly.
     */
    private static final void pcSetname(Library1 rc, String name) {
        if (rc.pcStateManager == null) {
            rc.name = name;
            return;
        }
        rc.pcStateManager.settingStringField(rc, pcInheritedFieldCount + 2, rc.name, name, 0);
    }

    /**
     * Yields TRUE or FALSE from the manager when one is attached. Otherwise, stored detached state
     * other than DESERIALIZED gives TRUE. Since pcisDetachedStateDefinitive is false, a null state
     * or DESERIALIZED gives null (undetermined), never FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;

        if (!pcisDetachedStateDefinitive())
            return null;

        return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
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

    /**
     * Captures pcSerializing before the default write; if it was true, the detached state is reset
     * to null afterwards.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Set before defaultReadObject; pcDetachedState is transient, so the read cannot overwrite
        // this marker.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
