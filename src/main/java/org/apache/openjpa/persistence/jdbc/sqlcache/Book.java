/*
 * Models a book as a Merchandise subtype, stored with discriminator BOOK, with a title, an eagerly
 * loaded many-to-many set of Author, and a token whose values SMALL, MEDIUM and LARGE are stored
 * as S, M and L. Its three managed fields follow Merchandise's in the index order authors, title,
 * token. pcInheritedFieldCount gives the offset, and lower indices are passed to Merchandise.
 * addAuthor and Author.addBook call each other to link both sides of the relation.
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
import org.apache.openjpa.persistence.ExternalValues;

@Entity
@DiscriminatorValue("BOOK")
public class Book extends Merchandise implements PersistenceCapable {

    /**
     * Title of this book.
     */
    private String title;

    /**
     * Eagerly-loaded set of authors.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Author> authors;

    @ExternalValues({"SMALL=S", "MEDIUM=M", "LARGE=L"})
    private String token;

    /**
     * Chains to Book(String) with "?" and then writes token directly. Instances made by
     * pcNewInstance start this way too unless they are cleared.
     */
    public Book() {
        this("?");
        token = "MEDIUM";
    }

    /**
     * Leaves token null, unlike the no-argument constructor; with no manager attached yet,
     * setTitle simply assigns.
     */
    public Book(String title) {
        setTitle(title);
    }

    public String getTitle() {
        return pcGettitle(this);
    }

    public void setTitle(String title) {
        pcSettitle(this, title);
    }

    public Set<Author> getAuthors() {
        return pcGetauthors(this);
    }

    /**
     * Mirror of Author.addBook: creates the set on first use and calls back only when the author
     * was newly added, which ends the mutual calls.
     */
    public void addAuthor(Author a) {
        if (pcGetauthors(this) == null) {
            pcSetauthors(this, new HashSet<Author>());
        }
        if (pcGetauthors(this).add(a)) {
            a.addBook(this);
        }
    }

    public String getToken() {
        return pcGettoken(this);
    }

    public void setToken(String t) {
        pcSettoken(this, t);
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Clears Merchandise's fields first, then authors, title and token.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.authors = null;
        this.title = null;
        this.token = null;
    }
    /**
     * Built with new Book(), so without clear the title starts as "?" and the token as "MEDIUM"
     * until the manager replaces them.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Book result = new Book();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Book result = new Book();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    /**
     * Three own fields on top of the Merchandise count, which is also the offset used by every
     * switch here.
     */
    protected static int pcGetManagedFieldCount() {
        return 3 + Merchandise.pcGetManagedFieldCount();
    }
    /**
     * Offset 0 is authors, 1 is title and 2 is token. For example, if Merchandise reported 6
     * fields, index 8 would be token and index 5 would go to super.
     */
    public void pcReplaceField(int index) {
        final int c = index - pcInheritedFieldCount;
        if (c < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (c) {
        case 0:
            this.authors = (Set) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            this.title = (String) this.pcStateManager.replaceStringField(this, index);
            return;
        case 2:
            this.token = (String) this.pcStateManager.replaceStringField(this, index);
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
            this.pcStateManager.providedObjectField(this, index, this.authors);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, index, this.title);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, index, this.token);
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
     * Offsets below zero are copied by Merchandise's version, which receives the same Book.
     */
    protected void pcCopyField(Book o, int index) {
        final int c = index - pcInheritedFieldCount;
        if (c < 0) {
            super.pcCopyField(o, index);
            return;
        }
        switch (c) {
        case 0:
            this.authors = o.authors;
            return;
        case 1:
            this.title = o.title;
            return;
        case 2:
            this.token = o.token;
            return;
        default:
            throw new IllegalArgumentException();

        }
    }
    /**
     * Needs one shared non-null manager; a non-Book argument fails the cast.
     */
    public void pcCopyFields(Object other, int[] indices) {
        Book o = (Book) other;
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
    private static final Set pcGetauthors(Book o) {
        // The title and token accessors below follow the same pattern with offsets 1 and 2; with
        // no manager, the fields are read and written directly.
        if (o.pcStateManager == null) {
            return o.authors;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+0);
        return o.authors;
    }
    private static final void pcSetauthors(Book o, Set arg) {
        if (o.pcStateManager == null) {
            o.authors = arg; 
            return;
        }
        // The set is not assigned here; the manager gets the old and new sets through
        // settingObjectField.
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount+0, o.authors, arg, 0);
    }
    private static final String pcGettitle(Book o) {
        if (o.pcStateManager == null) {
            return o.title;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+1);
        return o.title;
    }
    private static final void pcSettitle(Book o, String arg) {
        if (o.pcStateManager == null) {
            o.title = arg; 
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount+1, o.title, arg, 0);
    }
    private static final String pcGettoken(Book o) {
        if (o.pcStateManager == null) {
            return o.token;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+2);
        return o.token;
    }
    private static final void pcSettoken(Book o, String arg) {
        if (o.pcStateManager == null) {
            o.token = arg; 
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount+2, o.token, arg, 0);
    }
    /**
     * Initialized before the static block, so registration sees Merchandise's count.
     */
    private static int pcInheritedFieldCount = Merchandise.pcGetManagedFieldCount() ;
    static {PCRegistry.register(Book.class,
            pcFieldNames = new String[] {
                "authors",
                "title",
                "token",
            },
            pcFieldTypes = new Class[] {
                Set.class,
                String.class,
                String.class,
            },
            pcFieldFlags = new byte[] {
                (byte) 10,
                (byte) 26,
                (byte) 26,
            },
            pcPCSuperclass = Merchandise.class,
            "Book",
            new Book()
        );}
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
}
