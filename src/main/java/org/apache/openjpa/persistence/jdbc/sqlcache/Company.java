package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.Collection;
import java.util.HashSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Define a company with a list of department and with a name
 */
@SuppressWarnings({"serial"})
@Entity
@Table(name = "COMPANY_PQC")
@NamedQueries({
    // Four forms of one query: no parameter, named parameters, positional parameters numbered from
    // 1, and inline literals. Callers must bind exactly the names name and startYear, or positions
    // 1 and 2.
    @NamedQuery(name = "Company.PreparedQueryWithNoParameter", query = "select x from Company x"),
    @NamedQuery(name = "Company.PreparedQueryWithNamedParameter", query = "select x from Company x "
            + "where x.name=:name and x.startYear=:startYear"),
    @NamedQuery(name = "Company.PreparedQueryWithPositionalParameter", query = "select x from Company x "
            + "where x.name=?1 and x.startYear=?2"),
    @NamedQuery(name = "Company.PreparedQueryWithLiteral", query = "select x from Company x "
            + "where x.name='IBM' and x.startYear=1900")})
public class Company
    implements PersistenceCapable {

    // @GeneratedValue assigns the key on persist; until then it holds 0.
    @Id
    @GeneratedValue
    private long id;

    private String name;

    private int startYear;

    // Cascade ALL carries persist, merge, remove, refresh and detach on to the departments;
    // mappedBy="company" leaves the foreign key to Department.company.
    @OneToMany(cascade = { CascadeType.ALL }, mappedBy = "company")
    private Collection<Department> departments = new HashSet<Department>();

    public Company() {
    }

    public String getName() {
        return pcGetname(this );
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public Collection<Department> getDepartments() {
        return pcGetdepartments(this );
    }

    // mappedBy makes Department.company the owning side, so setting the back-reference is what
    // gets the relation stored; adding to the collection alone only changes the in-memory view.
    // The getter is used so the state manager sees the access before the collection is changed.
    public void addDepartment(Department dept) {
        pcGetdepartments(this ).add(dept);
        dept.setCompany(this );
    }

    public long getId() {
        return pcGetid(this );
    }

    public int getStartYear() {
        return pcGetstartYear(this );
    }

    public void setStartYear(int startYear) {
        pcSetstartYear(this, startYear);
    }

// ------------Auto Generated PersistenceCapable Implementation Methods-----------

    /** implementation of PersistenceCapable interface
@inheritDoc
@nojavadoc
    */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /** Reset all managed fields to default form.
     *
@nojavadoc
    */
    protected void pcClearFields() {
        this.departments = null;
        this.id = 0L;
        this.name = null;
        this.startYear = 0;

    }

    /** Instantiate instance of this type, clearing field state if requested.
@nojavadoc
@param sm StateManager to use for the new instance
@param oid object id value to initialize key fields
@param clear whether to set default value in field table
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Company result = new Company();
        // Clearing nulls departments, so an instance built with clear=true has no HashSet until
        // the state manager supplies a value.
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        // Sets id directly, after the state manager is attached. A non-LongId oid throws
        // ClassCastException and a null oid throws NullPointerException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /** Instantiate instance of this type, clearing field state if requested.
@inheritDoc
@nojavadoc
@param sm StateManager to use for the new instance
@param clear whether to set default value in field table
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Company result = new Company();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /** Return count of managed fields in this class and superclasses, not including inherited data store-managed fields.
@inheritDoc
@nojavadoc
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames and the number of switch cases.
        return 4 + pcInheritedFieldCount;
    }

    /** Replace current value of given field with field manager.
@inheritDoc
@nojavadoc
@param index accessible (marked managed) field index
     */
    public void pcReplaceField(int index) {
        // pcInheritedFieldCount is private and never assigned in this class, so it stays 0 and
        // absolute and relative indices are equal. A negative index, or any index past 3, throws
        // IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        // Cases follow the order of pcFieldNames: departments 0, id 1, name 2, startYear 3. Every
        // switch, the three metadata arrays, the key index in pcCopyKeyFieldsFromObjectId and the
        // count of 4 must change together if a field is added or reordered.
        switch (index) {
        case 0:
            this.departments = (Collection) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 0);
            return;
        case 1:
            this.id = pcStateManager.replaceLongField(this, pcInheritedFieldCount + 1);
            return;
        case 2:
            this.name = (String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 2);
            return;
        case 3:
            this.startYear = pcStateManager.replaceIntField(this, pcInheritedFieldCount + 3);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /** Replace current values of given fields with field manager delegates for same.
@nojavadoc
@param indices accessible (managed) field numbers
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            // Fields are replaced in array order; an invalid index stops the loop with the earlier
            // fields already replaced.
            pcReplaceField(indices[i]);
        }
    }

    /** Provide current value of given field to field manager.
@nojavadoc
@param index accessible (managed) field index
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            pcStateManager.providedObjectField(this, pcInheritedFieldCount + 0, this.departments);
            return;
        case 1:
            pcStateManager.providedLongField(this, pcInheritedFieldCount + 1, this.id);
            return;
        case 2:
            pcStateManager.providedStringField(this, pcInheritedFieldCount + 2, this.name);
            return;
        case 3:
            pcStateManager.providedIntField(this, pcInheritedFieldCount + 3, this.startYear);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /** Provide current values of given fields to field manager.
@nojavadoc
@param indices accessible (managed) field numbers
     */
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /** Copy given field value from given instance.
@nojavadoc
     */
    protected void pcCopyField(Company o, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            // Copies the reference, so both instances share one department collection afterwards.
            this.departments = o.departments;
            return;
        case 1:
            this.id = o.id;
            return;
        case 2:
            this.name = o.name;
            return;
        case 3:
            this.startYear = o.startYear;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /** Copy values of given fields from given instance.
@nojavadoc
@param indices accessible (managed) field numbers
     */
    public void pcCopyFields(Object o, int[] indices) {
        Company c = (Company) o;
        // Copying is allowed only between instances governed by the same state manager. The
        // identity check runs first, so two unmanaged instances pass it and then fail with
        // IllegalStateException.
        if (c.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(c, indices[i]);
    }

    /** Return generic context of the StateManager governing this instance.
@nojavadoc
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    /** Return the oid, if any.
@inheritDoc
@unpublished
     */
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    /** Return persistence-capable deleted flag for instance.
@nojavadoc
@return persistence-capable deleted state of instance
     */
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    /** Return persistence-capable dirty flag for instance.
@nojavadoc
@return persistence-capable dirty state of instance
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // Runs the redefinition helper's dirty check on the state manager before the dirty flag is
        // read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /** Return persistence-capable newness flag for instance.
@nojavadoc
@return persistence-capable newness state of instance
     */
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    /** Return persistence-capable persistence-capable flag for instance.
@nojavadoc
@return true if instance currently has state manager
     */
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    /** Return persistence-capable transactional flag for instance.
@nojavadoc
@return persistence-capable transactional state of instance
     */
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    /** Return whether user is serializing this instance.
@nojavadoc
@return whether instance is currently in pre-serialization phase
     */
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    /** Mark instance as dirty.
@nojavadoc
@param fieldName name of field in jdo metadata, or null to dirty entire instance
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    /** Get state manager.
@nojavadoc
@return state manager responsible for this instance
     */
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /** Return version indicator for optimistic locking.
@inheritDoc
@nojavadoc
@return version indicator for this instance
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /** Set state manager.
@nojavadoc
@param sm new state manager
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // The current state manager chooses the replacement, and its return value is stored, which
        // need not be sm.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    /** Copy key fields to new oid instance.
@nojavadoc
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Always throws InternalException; a LongId is built from the key by pcNewObjectIdInstance
        // rather than filled in from fields.
        throw new InternalException();
    }

    /** Copy key fields to new oid instance.
@inheritDoc
@nojavadoc
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /** Copy key fields from oid instance to fields.
@nojavadoc
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        // 1 is the slot of id in pcFieldNames and must follow any change to that order.
        fc.storeLongField(pcInheritedFieldCount + 1, o.getId());
    }

    /** Copy key fields from oid instance to fields.
@inheritDoc
@nojavadoc
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        this.id = o.getId();
    }

    /** Create new oid instance.
@nojavadoc
@return new instance corresponding to key fields of this instance
     */
    public Object pcNewObjectIdInstance(Object o) {
        // A non-String argument throws ClassCastException; the string form of the key is handed to
        // LongId.
        return new LongId(Company.class, (String) o);
    }

    /** Create new oid instance.
@inheritDoc
@unpublished
@return new instance corresponding to key fields of this instance
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Company.class, this.id);
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final Collection pcGetdepartments(Company inst) {
        // Without a state manager the raw field is returned. Otherwise the state manager is told
        // about the access first, giving it a chance to load the field before it is read.
        if (inst.pcStateManager == null) return inst.departments;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.departments;
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final void pcSetdepartments(Company inst, Collection val) {
        if (inst.pcStateManager == null) {
            inst.departments = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.departments, val, 0);
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final long pcGetid(Company inst) {
        if (inst.pcStateManager == null) return inst.id;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final void pcSetid(Company inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final String pcGetname(Company inst) {
        if (inst.pcStateManager == null) return inst.name;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final void pcSetname(Company inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        // With a state manager this method does not assign the field itself; it passes the old and
        // new values to settingStringField and leaves the write to the state manager.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name, val, 0);
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final int pcGetstartYear(Company inst) {
        if (inst.pcStateManager == null) return inst.startYear;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.startYear;
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final void pcSetstartYear(Company inst, int val) {
        if (inst.pcStateManager == null) {
            inst.startYear = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 3, inst.startYear, val, 0);
    }

    /** Return detached state indicator.
@nojavadoc
@return true if instance must access detached state
     */
    public Boolean pcIsDetached() {
        // The answer has three values. With a state manager, it decides. Without one, a non-null
        // detached state other than the DESERIALIZED marker, or any id other than 0, counts as
        // detached. pcisDetachedStateDefinitive always returns false, so an unmanaged instance
        // yields TRUE or null, never FALSE.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // 0 is the unassigned value of the generated key, so a nonzero id on an unmanaged instance
        // is taken as detached.
        if (this.id != 0L)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /** State manager governing this instance.
@nojavadoc
     */
    protected transient StateManager pcStateManager;

    /** Hook to access detached state.
@nojavadoc
@return detached state
     */
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /** Hook to modify detached state.
@nojavadoc
@param state new detached state
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /** the detached state
@nojavadoc
     */
    transient private Object pcDetachedState;

    /** number of managed fields inherited from persistent superclasses
@nojavadoc
     */
    private static int pcInheritedFieldCount;

    /** array of field names
@nojavadoc
     */
    private static String[] pcFieldNames = {
        "departments",
        "id",
        "name",
        "startYear",
    };

    /** array of field types
@nojavadoc
     */
    private static Class[] pcFieldTypes = {
        java.util.Collection.class,
        long.class,
        String.class,
        int.class,
    };

    /** array of field flags
@nojavadoc
     */
    private static byte[] pcFieldFlags = {
        5,
        26,
        26,
        26,
    };

    /** persistent superclass
@nojavadoc
     */
    private static Class pcPCSuperclass = null;

    /** type registration
@nojavadoc
     */
    static {
        // Static initializers run in textual order, so the name, type and flag arrays declared
        // above are already set when registration runs; moving this block above them would
        // register nulls. Loading the class also builds one Company through the public no-arg
        // constructor.
        PCRegistry.register(Company.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Company", new Company());
    }

}
