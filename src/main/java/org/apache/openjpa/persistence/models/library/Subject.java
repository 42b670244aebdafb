/*
 * Models a library subject entity that groups books under a trimmed name and is persisted through
 * OpenJPA's PersistenceCapable contract. Public methods read fields through static pcGet helpers
 * that report each access to an attached StateManager. The state manager moves values in and out
 * by field number via pcReplaceField and pcProvideField, numbered 0 to 2 in pcFieldNames order.
 * The book set changes only through package-private addBook and removeBook. A static block
 * registers field metadata and a prototype with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.models.library;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
@Table(name = "LIBSUBJECT")
public class Subject implements PersistenceCapable {

    @Id
    @GeneratedValue
    private int oid;

    @Basic
    private String name;
    
    /**
     * Without mappedBy, this side owns the many-to-many link under JPA rules, and the set is
     * fetched lazily by default.
     */
    @ManyToMany
    private Set<Book> books;
    
    /**
     * No-argument constructor used by JPA and by the registered prototype; books stays null.
     */
    protected Subject() {
    }
    
    /**
     * Trims before validating, so " Poetry " is stored as "Poetry", while an all-blank name throws
     * just as null does. The book set starts empty so addBook can use it at once.
     */
    public Subject(String name) {
        name = name != null ? name.trim() : null;
        if (name == null || name.length() <= 0) {
            throw new IllegalArgumentException("name cannot be empty or null");
        }
        this.name = name;
        this.books = new HashSet<Book>();
    }
    
    public String getName() {
        return pcGetname(this);
    }

    /**
     * Returns an ArrayList copy, so callers cannot change the managed set. Unlike
     * Borrower.getBooks there is no null test, so the set must be present.
     */
    public List<Book> getBooks() {
        return new ArrayList<Book>(pcGetbooks(this));
    }
    
    /**
     * Returns false for null and for a book already in the set, and true only when the set grew.
     * It does not touch the book's side of the link.
     */
    boolean addBook(Book book) {
        return book != null && pcGetbooks(this).add(book);
    }
    
    /**
     * Returns true only when the book was present and is now removed; null gives false.
     */
    boolean removeBook(Book book) {
        return book != null && pcGetbooks(this).remove(book);
    }

    public String toString() {
        return "category [" + pcGetoid(this) + "] \"" + pcGetname(this) + "\"";
    }

    /**
     * Hashes on the id alone, so every subject without an assigned id hashes to 0.
     */
    public int hashCode() {
        return pcGetoid(this);
    }

    /**
     * Equality means sharing a nonzero id. A subject with id 0 equals only itself, so two new
     * subjects named "Poetry" are unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (pcGetoid(this) == 0) {
            return false;
        }
        if (other instanceof Subject) {
            Subject oc = (Subject) other;
            return pcGetoid(this) == pcGetoid(oc);
        }
        return false;
    }
    
    /**
     * Field numbers follow this alphabetical order: books 0, name 1, oid 2.
     */
    private static String[] pcFieldNames = new String[]{
        "books", "name", "oid"
    };
    /**
     * No persistent superclass, so field numbers are used unshifted.
     */
    private static int pcInheritedFieldCount = 0;
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
        java.util.Set.class, java.lang.String.class, Integer.TYPE
    };
    /**
     * One flag byte per field in pcFieldNames order, passed as is to PCRegistry.
     */
    private static byte[] pcFieldFlags = new byte[]{
        (byte) 5, (byte) 26, (byte) 26
    };
    private static java.lang.Class pcPCSuperclass;

    static {
        // Runs once at class load, registering the metadata, the alias "Subject" and a prototype
        // whose pcNewInstance methods create later instances.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.models.library.Subject.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "Subject", new org.apache.openjpa.persistence.models.library.Subject());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all three fields to Java defaults when pcNewInstance is asked for a cleared instance.
     */
    protected void pcClearFields() {
        books = null;
        name = null;
        oid = 0;
    }

    /**
     * Creates an instance bound to sm, optionally cleared first, and then copies oid from the id,
     * which must be an IntId.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.models.library.Subject result = new org.apache.openjpa.persistence.models.library.Subject();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * No id is copied, so oid stays 0.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.models.library.Subject result = new org.apache.openjpa.persistence.models.library.Subject();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls one field from the attached state manager. For example, field 1 goes through
     * replaceStringField into name. Numbers outside 0 to 2 throw IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.books = (Set) pcStateManager.replaceObjectField(this, field);
                break;
            case 1:
                this.name = (java.lang.String) pcStateManager.replaceStringField(this, field);
                break;
            case 2:
                this.oid = pcStateManager.replaceIntField(this, field);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in order; an invalid number stops the loop with earlier fields already
     * replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Hands raw field values to the state manager without reporting an access.
     */
    public void pcProvideField(int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this, field, books);
                break;
            case 1:
                pcStateManager.providedStringField(this, field, name);
                break;
            case 2:
                pcStateManager.providedIntField(this, field, this.oid);
                break;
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
     * Copies one raw field from val; the books set is shared, not duplicated.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.models.library.Subject val, int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.books = val.books;
                break;
            case 1:
                this.name = val.name;
                break;
            case 2:
                this.oid = val.oid;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both objects to share one non-null state manager: a mismatch throws
     * IllegalArgumentException first, and two unmanaged instances then throw
     * IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object obj, int[] fields) {
        org.apache.openjpa.persistence.models.library.Subject entity = (org.apache.openjpa.persistence.models.library.Subject) obj;
        if (entity.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(entity, fields[i]);
        }
    }

    /**
     * These status queries answer null or false when unmanaged and otherwise delegate to the state
     * manager.
     */
    public java.lang.Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        // Runs RedefinitionHelper.dirtyCheck on the state manager before reading isDirty.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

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

    public void pcDirty(java.lang.String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }
    /**
     * Transient, never serialized. Null means unmanaged.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * An attached manager picks its successor via replaceStateManager; otherwise sm is stored
     * directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException for every input.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Hands the IntId's int to the consumer as field 2, the oid slot.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        consumer.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes oid directly, bypassing pcSetoid, so nothing is reported.
     */
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.oid = o.getId();
    }

    /**
     * Builds a Subject IntId from an id given as a String.
     */
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid) {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.models.library.Subject.class, (String) oid);
    }

    /**
     * Wraps the raw oid, 0 until an id is assigned.
     */
    public java.lang.Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.models.library.Subject.class, this.oid);
    }

    /**
     * The pcGet helpers return the raw field when unmanaged. Otherwise they first call
     * accessingField with their number, here 0, so the value can be loaded.
     */
    private static final java.util.Set pcGetbooks(org.apache.openjpa.persistence.models.library.Subject instance) {
        
        if (instance.pcStateManager == null) {
            return instance.books;
        }
        int idx = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(idx);
        return instance.books;
    }

    /**
     * The pcSet helpers write directly when unmanaged. Otherwise they pass the old and new values
     * to the matching settingXField call, leaving the write to the state manager.
     */
    private static final void pcSetbooks(org.apache.openjpa.persistence.models.library.Subject instance, java.util.Set val) {
        
        if (instance.pcStateManager == null) {
            instance.books = val;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.books, val, 0);
        }
    }

    private static final java.lang.String pcGetname(org.apache.openjpa.persistence.models.library.Subject instance) {
        
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        int idx = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(idx);
        return instance.name;
    }

    private static final void pcSetname(org.apache.openjpa.persistence.models.library.Subject instance, java.lang.String val) {
        
        if (instance.pcStateManager == null) {
            instance.name = val;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.name, val, 0);
        }
    }

    private static final int pcGetoid(org.apache.openjpa.persistence.models.library.Subject instance) {
        
        if (instance.pcStateManager == null) {
            return instance.oid;
        }
        int idx = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(idx);
        return instance.oid;
    }

    private static final void pcSetoid(org.apache.openjpa.persistence.models.library.Subject instance, int val) {
        
        if (instance.pcStateManager == null) {
            instance.oid = val;
        } else {
            instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 2, instance.oid, val, 0);
        }
    }

    /**
     * With a state manager, it asks the manager. Without one, a detached state other than
     * DESERIALIZED or a nonzero oid gives TRUE, and any other case gives null. For example, an
     * unmanaged subject with oid 4 reports TRUE.
     */
    @Override
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return java.lang.Boolean.TRUE;
            } else {
                return java.lang.Boolean.FALSE;
            }
        } else {
            if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
                return java.lang.Boolean.TRUE;
            } else {
                if (this.oid != 0) {
                    return Boolean.TRUE;
                }

                if (!pcisDetachedStateDefinitive()) {
                    return null;
                }
            }
        }
        return java.lang.Boolean.FALSE;
    }

    /**
     * Returning false makes pcIsDetached answer null instead of FALSE for an unmanaged subject
     * with oid 0 and no detached state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient detachment data that pcIsDetached inspects when no state manager is attached.
     */
    private transient java.lang.Object pcDetachedState;

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }
}
