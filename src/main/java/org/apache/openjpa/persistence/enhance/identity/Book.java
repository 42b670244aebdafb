/*
 * Book entity keyed by its name plus its owning library, carrying its own persistence contract so
 * a StateManager can manage it. Public getters and setters go through static pc accessors that
 * read or write the field directly when no state manager is attached, and otherwise route every
 * access through that manager. Fields are addressed by position in pcFieldNames offset by
 * pcInheritedFieldCount, and the replace, provide and copy switches and key-copy methods all rely
 * on that numbering. Key values move between the instance and a BookId wrapped in an ObjectId by
 * reflection, and serialization hooks maintain the detached-state marker.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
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
import org.apache.openjpa.persistence.jdbc.VersionColumn;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.util.StringId;

/**
 * Simple business domain object representing a book.
 */
@Entity
@IdClass(BookId.class)
@VersionColumn
public class Book implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Name and library together form the composite key, matching the "name" and "library" fields
     * of BookId that the key-copy methods reach by reflection.
     */
    @Id
    @Column(name="BOOK_NAME", nullable=false)
    private String          name;
    /**
     * Page.book owns the relationship. The set starts empty so addPage works on a new Book, but
     * pcClearFields resets it to null.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "book")
    private Set<Page>       pages = new HashSet<Page>();
    @Column  (nullable = false)
    @Id
    @ManyToOne(cascade = CascadeType.MERGE)
    private Library         library;
    private String          author;

    // enhancement metadata, fields listed in alphabetical order
    private static int pcInheritedFieldCount;
    /**
     * These arrays are parallel and their positions are the relative field indexes: author 0,
     * library 1, name 2, pages 3. Reordering them means changing every switch, every accessor's
     * index and the key-copy indexes together.
     */
    private static String[] pcFieldNames = {"author", "library", "name", "pages"};
    private static Class[] pcFieldTypes = {String.class, Library.class, String.class, Set.class};
    private static byte[] pcFieldFlags = {26, 26, 26, 5};
    /**
     * Neither this nor pcInheritedFieldCount is ever assigned, so a null superclass is registered
     * and absolute field indexes equal relative ones.
     */
    private static Class pcPCSuperclass;
    /**
     * Null means the instance is unmanaged; every accessor and state query checks it before
     * delegating.
     */
    protected transient StateManager pcStateManager;
    /**
     * Transient, so default serialization neither writes nor restores it; readObject sets it
     * explicitly.
     */
    private transient Object pcDetachedState;

    static {
        // Static field initializers above run first in textual order, so the metadata arrays are
        // filled before registration; the prototype instance lets the registry create new
        // instances via pcNewInstance.
        PCRegistry.register(Book.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Book", new Book());
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public Library getLibrary() {
        return pcGetlibrary(this);
    }

    public void setLibrary(Library library) {
        pcSetlibrary(this, library);
    }

    /**
     * Returns the first page whose number matches, or null. Reading through pcGetpages gives a
     * managed instance the chance to load pages first.
     */
    public Page getPage(int pageNumber) {
        for (Page p : (Set<Page>) pcGetpages(this))
            if (p.getNumber()==pageNumber)
                return p;
        return null;
    }
    
    /**
     * Sets the owning side (Page.book) before adding to the inverse set, so the relationship is
     * consistent from both ends.
     */
    public void addPage(Page p) {
        p.setBook(this);
        pcGetpages(this).add(p);
    }

    public String getAuthor() {
        return pcGetauthor(this);
    }

    public void setAuthor(String author) {
        pcSetauthor(this, author);
    }

    /**
     * Two books are equal when their names are equal, read through getName so a managed instance
     * loads the name; hashCode uses the same value, keeping the two consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Book)) {
            return false;
        }
        Book other = (Book)obj;
        if(!getName().equals(other.getName())){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Used only when pcNewInstance is asked to clear fields; pages becomes null here too, not an
     * empty set.
     */
    protected void pcClearFields() {
        author = null;
        library = null;
        name = null;
        pages = null;
    }

    /**
     * The state manager must be attached before copying key fields, because
     * pcCopyKeyFieldsFromObjectId returns without setting anything when no manager is present.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clearFields) {
        Book book = new Book();
        if (clearFields) {
            book.pcClearFields();
        }
        book.pcStateManager = sm;
        book.pcCopyKeyFieldsFromObjectId(oid);
        return book;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clearFields) {
        Book book = new Book();
        if (clearFields) {
            book.pcClearFields();
        }
        book.pcStateManager = sm;
        return book;
    }

    /**
     * Matches the four entries of the metadata arrays.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * The state manager pushes a value into the field. For example, index 2 with an inherited
     * count of 0 gives relIndex 2, so name is fetched via replaceStringField. Any negative or
     * out-of-range index throws.
     */
    public void pcReplaceField(int index) {
        int relIndex = index - pcInheritedFieldCount;
        if (relIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relIndex) {
            case 0:
                author = (String) pcStateManager.replaceStringField(this, index);
                return;
            case 1:
                library = (Library) pcStateManager.replaceObjectField(this, index);
                return;
            case 2:
                name = (String) pcStateManager.replaceStringField(this, index);
                return;
            case 3:
                pages = (Set) pcStateManager.replaceObjectField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Fields are replaced in the order given.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: it hands the current raw value of one field to the state
     * manager without triggering any access notification.
     */
    public void pcProvideField(int index) {
        int relIndex = index - pcInheritedFieldCount;
        if (relIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relIndex) {
            case 0:
                pcStateManager.providedStringField(this, index, author);
                return;
            case 1:
                pcStateManager.providedObjectField(this, index, library);
                return;
            case 2:
                pcStateManager.providedStringField(this, index, name);
                return;
            case 3:
                pcStateManager.providedObjectField(this, index, pages);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies raw references without notifying the state manager, so both books then share the same
     * pages set.
     */
    protected void pcCopyField(Book fromBook, int index) {
        int relIndex = index - pcInheritedFieldCount;
        if (relIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relIndex) {
            case 0:
                author = fromBook.author;
                return;
            case 1:
                library = fromBook.library;
                return;
            case 2:
                name = fromBook.name;
                return;
            case 3:
                pages = fromBook.pages;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The identity check comes first, so two unmanaged books pass it and then fail with
     * IllegalStateException instead.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        Book fromBook = (Book) fromObject;
        if (fromBook.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(fromBook, fields[i]);
        }
    }

    /**
     * This and the following state queries return null or false for an unmanaged instance and
     * otherwise delegate to the state manager.
     */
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

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // Runs the redefinition dirty check before asking for the dirty flag, so that check can
        // flag changes before isDirty is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * Once a manager is attached, the current one decides what replaces it via
     * replaceStateManager; only the first attachment assigns directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Reads library and name from the supplier at absolute indexes 1 and 2 and writes them into
     * the BookId held inside the ObjectId.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        BookId id = (BookId) ((ObjectId) oid).getId();
        int pcInheritedFieldCount = Book.pcInheritedFieldCount;
        Reflection.set(id, Reflection.findField(BookId.class, "library", true),
                supplier.fetchStringField(1 + pcInheritedFieldCount));
        Reflection.set(id, Reflection.findField(BookId.class, "name", true),
                supplier.fetchStringField(2 + pcInheritedFieldCount));
    }

    /**
     * Fills the BookId from this instance's raw fields. Name is copied as is, while library is
     * turned into an id string first.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        BookId id = (BookId) ((ObjectId) oid).getId();
        Field field = Reflection.findField(BookId.class, "library", true);
        Library library = this.library;
        Object libraryOid;
        String libraryId;
        // the library part of the key is the library's own string id
        if (library != null && (libraryOid = ((PersistenceCapable) library).pcNewObjectIdInstance()) != null) {
            libraryId = ((StringId) libraryOid).getId();
        } else {
            // A null library, or one yielding no object id, leaves the library part of the key
            // null.
            libraryId = null;
        }
        Reflection.set(id, field, libraryId);
        Reflection.set(id, Reflection.findField(BookId.class, "name", true), name);
    }

    /**
     * Mirrors the supplier form: the two BookId strings are stored into the consumer at absolute
     * indexes 1 and 2.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        BookId id = (BookId) ((ObjectId) oid).getId();
        consumer.storeStringField(1 + pcInheritedFieldCount,
                (String) Reflection.get(id, Reflection.findField(BookId.class, "library", true)));
        consumer.storeStringField(2 + pcInheritedFieldCount,
                (String) Reflection.get(id, Reflection.findField(BookId.class, "name", true)));
    }

    /**
     * The oid cast runs before the null check, so a wrong id type fails even when unmanaged.
     * Resolving the library needs the state manager's getPCPrimaryKey, so nothing is set without
     * one.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        BookId id = (BookId) ((ObjectId) oid).getId();
        if (pcStateManager == null) {
            return;
        }
        library = (Library) pcStateManager.getPCPrimaryKey(id, 1 + pcInheritedFieldCount);
        name = (String) Reflection.get(id, Reflection.findField(BookId.class, "name", true));
    }

    /**
     * Always throws; ids for this type come only from the no-argument form.
     */
    public Object pcNewObjectIdInstance(Object key) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.enhance.identity.BookId\" specified by persistent type \"class org.apache.openjpa.persistence.enhance.identity.Book\" does not have a public class org.apache.openjpa.persistence.enhance.identity.BookId(String) or class org.apache.openjpa.persistence.enhance.identity.BookId(Class, String) constructor.");
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Starts with an empty BookId; its key fields are filled afterwards by a
        // pcCopyKeyFieldsToObjectId call.
        return new ObjectId(Book.class, new BookId());
    }

    /**
     * Getter pattern shared by all four fields: unmanaged reads return the field directly, while
     * managed reads first call accessingField so the manager can load the value.
     */
    private static final String pcGetauthor(Book book) {
        if (book.pcStateManager == null) {
            return book.author;
        }
        int index = pcInheritedFieldCount + 0;
        book.pcStateManager.accessingField(index);
        return book.author;
    }

    /**
     * Setter pattern: when managed, the field is not assigned here. Old and new values go to the
     * state manager, and the new value reaches the field only through it.
     */
    private static final void pcSetauthor(Book book, String author) {
        if (book.pcStateManager == null) {
            book.author = author;
            return;
        }
        book.pcStateManager.settingStringField(book, pcInheritedFieldCount + 0, book.author, author, 0);
    }

    private static final Library pcGetlibrary(Book book) {
        if (book.pcStateManager == null) {
            return book.library;
        }
        int index = pcInheritedFieldCount + 1;
        book.pcStateManager.accessingField(index);
        return book.library;
    }

    private static final void pcSetlibrary(Book book, Library library) {
        if (book.pcStateManager == null) {
            book.library = library;
            return;
        }
        book.pcStateManager.settingObjectField(book, pcInheritedFieldCount + 1, book.library, library, 0);
    }

    private static final String pcGetname(Book book) {
        if (book.pcStateManager == null) {
            return book.name;
        }
        int index = pcInheritedFieldCount + 2;
        book.pcStateManager.accessingField(index);
        return book.name;
    }

    private static final void pcSetname(Book book, String name) {
        if (book.pcStateManager == null) {
            book.name = name;
            return;
        }
        book.pcStateManager.settingStringField(book, pcInheritedFieldCount + 2, book.name, name, 0);
    }

    private static final Set pcGetpages(Book book) {
        if (book.pcStateManager == null) {
            return book.pages;
        }
        int index = pcInheritedFieldCount + 3;
        book.pcStateManager.accessingField(index);
        return book.pages;
    }

    private static final void pcSetpages(Book book, Set pages) {
        if (book.pcStateManager == null) {
            book.pages = pages;
            return;
        }
        book.pcStateManager.settingObjectField(book, pcInheritedFieldCount + 3, book.pages, pages, 0);
    }

    /**
     * Gives a three-way answer. A managed instance defers to its state manager. An unmanaged one
     * with detached state other than DESERIALIZED is detached. Otherwise, since
     * pcisDetachedStateDefinitive returns false, the result is null, meaning undetermined.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Always false, which makes pcIsDetached return null whenever detached state alone can't
     * decide.
     */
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
	 * The serializing flag is read before writing, since it depends on the state manager. Only
	 * when it was set is the detached state cleared after the default fields are written.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {

		boolean sending = pcSerializing();
		out.defaultWriteObject();

		if (sending) {
			pcSetDetachedState(null);
		}
	}

	/**
	 * The marker is set before default reading; because pcDetachedState is transient,
	 * defaultReadObject leaves it in place, so pcIsDetached can tell a deserialized copy apart.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {

		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
}
