/*
 * Models an author as a Person subtype, stored with discriminator AUTHOR, with a name and a lazily
 * loaded many-to-many set of Book. Its managed fields are numbered after Person's.
 * pcInheritedFieldCount takes Person's count, books and name sit at offsets 0 and 1, and any lower
 * index in the replace, provide and copy switches is passed up to Person. addBook keeps both sides
 * of the Book relation in step through Book.addAuthor.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToMany;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("AUTHOR")
public class Author extends Person implements PersistenceCapable {

    /**
     * Name of author.
     */
    private String name;

    /**
     * Lazily-loaded set of books.
     */
    @ManyToMany(fetch = FetchType.LAZY)
    private Set<Book> books;

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public Author() {
    }

    /**
     * Passes the person data to Person; books stays null until addBook.
     */
    public Author(String firstName, String lastName, short age, int yob) {
        super(firstName, lastName, age, yob);
    }

    public Set<Book> getBooks() {
        return pcGetbooks(this);
    }

    /**
     * Creates the set on first use, then links both sides. The calls end because the second add
     * finds the element already present. For example, author.addBook(b) adds b and calls
     * b.addAuthor(author), which adds author and calls author.addBook(b) again; that add returns
     * false, so the chain stops.
     */
    public void addBook(Book b) {
        if (pcGetbooks(this) == null) {
            pcSetbooks(this, new HashSet<Book>());
        }
        if (pcGetbooks(this).add(b)) {
            b.addAuthor(this);
        }
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Clears Person's fields first, then books and name.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.books = null;
        this.name = null;
    }
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Author result = new Author();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Author result = new Author();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    protected static int pcGetManagedFieldCount() {
        // Two own fields on top of Person's count; the same Person count becomes this class's
        // pcInheritedFieldCount.
        return 2 + Person.pcGetManagedFieldCount();
    }
    /**
     * Negative offsets belong to Person and go to super. For example, if Person reported 4 fields,
     * index 5 would be name and index 2 would go to Person.
     */
    public void pcReplaceField(int index) {
        final int c = index - pcInheritedFieldCount;
        if (c < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (c) {
        case 0:
            this.books = (Set) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            this.name = (String) this.pcStateManager.replaceStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();

        }
    }
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }
    public void pcProvideField(int index) {
        final int c = index - pcInheritedFieldCount;
        if (c < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (c) {
        case 0:
            this.pcStateManager.providedObjectField(this, index, this.books);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, index, this.name);
            return;
        default:
            throw new IllegalArgumentException();

        }
    }
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }
    /**
     * Offsets below zero are copied by Person's version, which receives the same Author.
     */
    protected void pcCopyField(Author o, int index) {
        final int c = index - pcInheritedFieldCount;
        if (c < 0) {
            super.pcCopyField(o, index);
            return;
        }
        switch (c) {
        case 0:
            this.books = o.books;
            return;
        case 1:
            this.name = o.name;
            return;
        default:
            throw new IllegalArgumentException();

        }
    }
    /**
     * Needs one shared non-null manager, as in the other entities; a non-Author argument fails the
     * cast.
     */
    public void pcCopyFields(Object other, int[] indices) {
        Author o = (Author) other;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
        }
    }
    // generated jdo field access
    private static final Set pcGetbooks(Author o) {
        // With a manager attached, accessingField sees the read of the lazily fetched set before
        // it is returned.
        if (o.pcStateManager == null) {
            return o.books;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+0);
        return o.books;
    }
    private static final void pcSetbooks(Author o, Set arg) {
        if (o.pcStateManager == null) {
            o.books = arg; 
            return;
        }
        // The set is not assigned here; settingObjectField receives the old and new sets.
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount+0, o.books, arg, 0);
    }
    private static final String pcGetname(Author o) {
        if (o.pcStateManager == null) {
            return o.name;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+1);
        return o.name;
    }
    private static final void pcSetname(Author o, String arg) {
        if (o.pcStateManager == null) {
            o.name = arg; 
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount+1, o.name, arg, 0);
    }
    /**
     * Initialized before the static block below, so Person's count is already in place when this
     * class registers.
     */
    private static int pcInheritedFieldCount = Person.pcGetManagedFieldCount() ;
    static {PCRegistry.register(Author.class,
            pcFieldNames = new String[] {
                "books",
                "name",
            },
            pcFieldTypes = new Class[] {
                Set.class,
                String.class,
            },
            pcFieldFlags = new byte[] {
                (byte) 5,
                (byte) 26,
            },
            pcPCSuperclass = Person.class,
            "Author",
            new Author()
        );}
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
}
