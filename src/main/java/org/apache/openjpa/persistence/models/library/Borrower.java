/*
 * Models a library borrower entity whose name, book set and volunteer are persisted through
 * OpenJPA's PersistenceCapable contract. Public methods never touch fields directly but go through
 * static pcGet and pcSet helpers. Once a StateManager is attached, those helpers report each read
 * or write to it; with none attached they act on the raw field. The state manager in turn pushes
 * and pulls values by field number through pcReplaceField and pcProvideField, numbered 0 to 3 in
 * pcFieldNames order. A static block registers this metadata and a prototype instance with
 * PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.models.library;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
@Table(name = "LIBBORROWER")
public class Borrower implements PersistenceCapable {

    @Id
    @GeneratedValue
    private int oid;

    @Basic
    private String name;

    /**
     * Inverse side of the book link. mappedBy makes Book's borrower field own the foreign key, and
     * EAGER loads the set together with the borrower.
     */
    @OneToMany(mappedBy = "borrower", fetch = FetchType.EAGER)
    private Set<Book> books;
    
    /**
     * Inverse one-to-one. Persisting or removing a borrower cascades that same operation to its
     * volunteer.
     */
    @OneToOne(mappedBy = "borrower", cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    private Volunteer volunteer;

    /**
     * No-argument constructor used by JPA and by the registered prototype. It leaves books null,
     * which getBooks passes back as null.
     */
    protected Borrower() {
    }
    
    /**
     * Trims before validating, so " Ann " is stored as "Ann", while "   " trims to an empty string
     * and throws just as null does. The book set starts empty so borrowBook can add to it at once.
     */
    public Borrower(String name) {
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
     * Returns a fresh ArrayList copy, so callers cannot alter the managed set through it. Reading
     * through pcGetbooks lets an attached state manager load the field first, and a null set stays
     * null rather than becoming an empty list.
     */
    public List<Book> getBooks() {
        return pcGetbooks(this) == null ? null : new ArrayList<Book>(pcGetbooks(this));
    }
    
    /**
     * Null is ignored. Otherwise the book is added to this side's set and this borrower is then
     * passed to the book, so one call updates both ends. It relies on the set being non-null.
     */
    public void borrowBook(Book book) {
        if (book == null) {
            return;
        }
        pcGetbooks(this).add(book);
        book.setBorrower(this);
    }

    /**
     * Mirror of borrowBook: removes the book from the set, then calls clearBorrower on it. Null is
     * a no-op.
     */
    public void returnBook(Book book) {
        if (book == null) {
            return;
        }
        pcGetbooks(this).remove(book);
        book.clearBorrower();
    }

    /**
     * Package-private, so only classes in this package can attach a volunteer. The write goes
     * through pcSetvolunteer, so a managed instance reports the change.
     */
    void setVolunteer(Volunteer volunteer) {
        pcSetvolunteer(this, volunteer);
    }

    public Volunteer getVolunteer() {
        return pcGetvolunteer(this);
    }
    
    public String toString() {
        return "borrower [" + pcGetoid(this) + "] " + pcGetname(this);
    }

    /**
     * Hashes on the id alone, so every borrower without an assigned id hashes to 0.
     */
    public int hashCode() {
        return pcGetoid(this);
    }

    /**
     * Equality means sharing a nonzero id. An id of 0 means none has been assigned, so such an
     * instance equals only itself; two new borrowers both named "Ann" are unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (pcGetoid(this) == 0) {
            return false;
        }
        if (other instanceof Borrower) {
            Borrower ob = (Borrower) other;
            return pcGetoid(this) == pcGetoid(ob);
        }
        return false;
    }
    /**
     * Managed field names in alphabetical order. Each position is the field number used by the
     * replace, provide, copy and accessor helpers, so books is 0, name 1, oid 2 and volunteer 3.
     */
    private static String[] pcFieldNames = new String[]{
        "books", "name", "oid", "volunteer"
    };
    /**
     * No persistent superclass, so subtracting this count from a field number leaves it unchanged.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Types in the same order as pcFieldNames; the primitive oid is given as Integer.TYPE.
     */
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
        java.util.Set.class, java.lang.String.class, Integer.TYPE, org.apache.openjpa.persistence.models.library.Volunteer.class
    };
    /**
     * One flag byte per field in pcFieldNames order, handed unchanged to PCRegistry.
     */
    private static byte[] pcFieldFlags = new byte[]{
        (byte) 10, (byte) 26, (byte) 26, (byte) 10
    };
    private static java.lang.Class pcPCSuperclass;

    static {
        // Runs once at class load. It passes the three metadata arrays, the alias "Borrower" and a
        // prototype built with the protected constructor to PCRegistry, and that prototype's
        // pcNewInstance methods can then create further instances.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.models.library.Borrower.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
            "Borrower", new org.apache.openjpa.persistence.models.library.Borrower());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all four managed fields to their Java defaults. pcNewInstance calls it when a cleared
     * instance is requested.
     */
    protected void pcClearFields() {
        books = null;
        name = null;
        oid = 0;
        volunteer = null;
    }

    /**
     * Creates an instance bound to sm and fills oid from the given id, which must be an IntId or
     * the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException. Clearing runs before the
     * id copy, so the id survives it.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.models.library.Borrower result = new org.apache.openjpa.persistence.models.library.Borrower();
        if (clear) {
            result.pcClearFields();
        }
        // Assigned directly rather than via pcReplaceStateManager, since a brand-new instance has
        // no earlier manager to consult.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Like the other pcNewInstance, but no id is copied, so oid stays 0.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.models.library.Borrower result = new org.apache.openjpa.persistence.models.library.Borrower();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Matches the four entries in pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Pulls a new value for one field from the attached state manager. For example, field 2 goes
     * through replaceIntField into oid. A number below 0 or above 3 throws
     * IllegalArgumentException.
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
            case 3:
                this.volunteer = (org.apache.openjpa.persistence.models.library.Volunteer) pcStateManager.replaceObjectField(this, field);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in array order. An invalid number throws partway through, leaving earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: hands the raw current value to the state manager without going
     * through the pcGet helpers, so no access is reported.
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
            case 3:
                pcStateManager.providedObjectField(this, field, this.volunteer);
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
     * Copies one raw field value from val, sharing references such as the books set rather than
     * duplicating them.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.models.library.Borrower val, int field) {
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
            case 3:
                this.volunteer = val.volunteer;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must share one state manager. A different one throws IllegalArgumentException,
     * and two unmanaged instances pass that test but then hit IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object obj, int[] fields) {
        org.apache.openjpa.persistence.models.library.Borrower entity = (org.apache.openjpa.persistence.models.library.Borrower) obj;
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
     * This and the status queries below delegate to the state manager and answer null or false
     * when none is attached, so an unmanaged borrower reports as not new, not persistent and not
     * dirty.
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
        // RedefinitionHelper.dirtyCheck is run on the state manager before isDirty is read, so its
        // result is included in the answer.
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
     * Transient, so it is never serialized. Null means unmanaged, and every helper tests for that
     * before delegating.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * An attached manager chooses its successor through replaceStateManager, and its return value
     * is kept. With none attached, sm is taken as is.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException for every input, so ids flow only from an IntId into
     * this entity, never the other way.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Takes the int from an IntId and hands it to the consumer as field 2, the oid slot. Any other
     * id type throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        consumer.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes oid directly, bypassing pcSetoid, so no change is reported.
     */
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.oid = o.getId();
    }

    /**
     * Builds a Borrower IntId from an id given as a String; the argument is cast to String.
     */
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid) {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.models.library.Borrower.class, (String) oid);
    }

    /**
     * Wraps the raw oid, which is 0 until an id has been assigned.
     */
    public java.lang.Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.models.library.Borrower.class, this.oid);
    }

    /**
     * All pcGet helpers share this shape. When unmanaged they return the raw field; when managed
     * they first call accessingField with their field number, here 0, so the state manager can
     * load the value, and then return the field.
     */
    private static final java.util.Set pcGetbooks(org.apache.openjpa.persistence.models.library.Borrower instance) {
        
        if (instance.pcStateManager == null) {
            return instance.books;
        }
        int idx = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(idx);
        return instance.books;
    }

    /**
     * All pcSet helpers share this shape. When unmanaged they write the field directly; when
     * managed they pass the field number and the old and new values to the matching settingXField
     * call and leave the write to the state manager.
     */
    private static final void pcSetbooks(org.apache.openjpa.persistence.models.library.Borrower instance, java.util.Set val) {
        
        if (instance.pcStateManager == null) {
            instance.books = val;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.books, val, 0);
        }
    }

    private static final java.lang.String pcGetname(org.apache.openjpa.persistence.models.library.Borrower instance) {
        
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        int idx = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(idx);
        return instance.name;
    }

    private static final void pcSetname(org.apache.openjpa.persistence.models.library.Borrower instance, java.lang.String val) {
        
        if (instance.pcStateManager == null) {
            instance.name = val;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.name, val, 0);
        }
    }

    private static final int pcGetoid(org.apache.openjpa.persistence.models.library.Borrower instance) {
        
        if (instance.pcStateManager == null) {
            return instance.oid;
        }
        int idx = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(idx);
        return instance.oid;
    }

    private static final void pcSetoid(org.apache.openjpa.persistence.models.library.Borrower instance, int val) {
        
        if (instance.pcStateManager == null) {
            instance.oid = val;
        } else {
            instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 2, instance.oid, val, 0);
        }
    }

    private static final org.apache.openjpa.persistence.models.library.Volunteer pcGetvolunteer(org.apache.openjpa.persistence.models.library.Borrower instance) {
        
        if (instance.pcStateManager == null) {
            return instance.volunteer;
        }
        int idx = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(idx);
        return instance.volunteer;
    }

    private static final void pcSetvolunteer(org.apache.openjpa.persistence.models.library.Borrower instance, org.apache.openjpa.persistence.models.library.Volunteer val) {
        
        if (instance.pcStateManager == null) {
            instance.volunteer = val;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance.volunteer, val, 0);
        }
    }

    /**
     * Answers TRUE, FALSE or null for unknown. With a state manager, it asks the manager. Without
     * one, a detached state other than DESERIALIZED gives TRUE, a nonzero oid also gives TRUE, and
     * otherwise the answer is null because pcisDetachedStateDefinitive returns false. For example,
     * an unmanaged borrower with oid 7 reports TRUE, and a new one with oid 0 reports null.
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
     * Returning false makes pcIsDetached answer null rather than FALSE when neither detached state
     * nor id decides.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient holder for detachment data. pcIsDetached treats any value other than null or
     * DESERIALIZED as proof of detachment.
     */
    private transient java.lang.Object pcDetachedState;

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }
}
