package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

/**
 * Entity whose persistence plumbing is written out in enhanced form. Field index 0 is id and 1 is
 * medical. pcFieldNames, pcFieldTypes, pcFieldFlags, every switch, the pcGet/pcSet handles and
 * pcGetManagedFieldCount all share that order, so adding or moving a field means changing all of
 * them together.
 */
@Entity
@Table(name = "PER1_MBI")
public class Person1 implements PersistenceCapable {
    @EmbeddedId
    PersonId1 id;
    /**
     * mappedBy makes MedicalHistory1.patient the owning side, so setting only this field does not
     * change the stored relationship.
     */
    @OneToOne(mappedBy="patient")
    MedicalHistory1 medical;
    /**
     * Generated Source code
     */
    public PersonId1 getId() {
        return pcGetid(this);
    }
    public void setId(PersonId1 id) {
        pcSetid(this, id);
    }
    public MedicalHistory1 getMedical() {
        return pcGetmedical(this);
    }
    public void setMedical(MedicalHistory1 medical) {
        pcSetmedical(this, medical);
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Person1)) {
            return false;
        }
        Person1 other = (Person1)obj;
        PersonId1 pid = other.getId();
        MedicalHistory1 med = other.getMedical();
        // A null id on this instance skips the id comparison, so it matches any other id. The
        // other side's getId() goes through its own state manager.
        if (pcGetid(this) != null && !pcGetid(this).equals(pid)) {
            return false;
        }
        // Medical histories are matched by getId() rather than equals. Two null histories count as
        // equal; one null and one non-null do not.
        if (pcGetmedical(this) != null && med != null
            && !pcGetmedical(this).getId().equals(med.getId())) {
            return false;
        }
        if (pcGetmedical(this) == null && med != null) {
            return false;
        }
        if (pcGetmedical(this) != null && med == null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int ret = 0;
        // The id must be non-null here, or hashCode throws NullPointerException. With id hash h
        // and medical hash m the result is h, or 31*h + m when medical is set.
        ret = (ret * 31) + pcGetid(this).hashCode();
        if (pcGetmedical(this) != null) {
            ret = (ret * 31) + pcGetmedical(this).hashCode();
        }
        return ret;
    }
    /**
     * End of source code.
     */

    private static int pcInheritedFieldCount = 0;
    /**
     * Sets the index of each managed field. pcFieldTypes and pcFieldFlags hold one entry per name
     * in the same order.
     */
    private static String[] pcFieldNames = { "id", "medical" };
    private static Class[] pcFieldTypes = {
        org.apache.openjpa.persistence.enhance.identity.PersonId1.class, org.apache.openjpa.persistence.enhance.identity.
        MedicalHistory1.class };
    private static byte[] pcFieldFlags =
        {
            10, 10 };
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the arrays above are set before this call;
        // moving the block above them would register nulls. The template instance comes from the
        // implicit no-argument constructor and has no state manager.
        PCRegistry.register(
            Person1.class, pcFieldNames, pcFieldTypes,
                    pcFieldFlags, pcPCSuperclass, "Person1", new Person1());
    }

    // Remaining code is inserted by the OpenJPA PCEnhancer
    /////////////////////////////////////////////////////////////////////////
    // Managed Fields
    /////////////////////////////////////////////////////////////////////////

    // fields inserted to hold state info for point-in-time calculations
    protected transient StateManager pcStateManager;

    // temp field to hold on to detached state until after StateManager set
    private transient Object pcDetachedState;

    /////////////////////////////////////////////////////////////////////////
    // Constructors
    /////////////////////////////////////////////////////////////////////////

    // No constructor inserted.

    /////////////////////////////////////////////////////////////////////////
    // Managed Methods
    /////////////////////////////////////////////////////////////////////////

    /**
     * Return the enhancing PCEnhancerer major and minor version. Necessary for
     * detecting changes in the contract between the enhancer and runtime.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clear all fields of this instance.
     */
    protected void pcClearFields() {
        id = null;
        medical = null;
    }

    /**
     * The state manager is attached before the key is copied, but the key copy writes id directly,
     * so the manager sees no setting call for it. With clear true the fields are nulled first and
     * id is then set again. oid must be an ObjectId or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Person1 result = new Person1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Person1 result = new Person1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal pcFieldNames.length; there are no inherited fields to add.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Replace the specified field in the persistence-capable instance with the
     * corresponding managed field.
     */
    public void pcReplaceField(int index) {
        // index is absolute across the type hierarchy. Subtracting pcInheritedFieldCount, 0 here,
        // gives the local slot. Negative values and values past the last case both end in
        // IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            // Requires an attached state manager; with pcStateManager null this throws
            // NullPointerException.
            id = (org.apache.openjpa.persistence.enhance.identity.PersonId1) pcStateManager.replaceObjectField (this,
                index);
            return;
        case 1:
            medical = (org.apache.openjpa.persistence.enhance.identity.MedicalHistory1) pcStateManager.replaceObjectField (this,
                index);
            return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Replace the specified fields in the persistence-capable instance with the
     * corresponding managed fields.
     */
    public void pcReplaceFields(int[] fields) {
        // Indexes are applied in array order. An invalid one throws after the earlier fields were
        // already replaced, and an empty array does nothing.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Provide the specified field's value to the state manager.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField (this, index, id);
            return;
        case 1:
            pcStateManager.providedObjectField (this, index, medical);
            return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Provide the specified fields' values to the state manager.
     */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Load the specified field's value from the fetch group. Do not mark dirty.
     */
    protected void pcCopyField(Person1 from, int index) {
        // Copies references directly, with no accessingField or setting call, so the field is not
        // marked dirty.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            id = from.id;
            return;
        case 1:
            medical = from.medical;
            return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Load the fields' values from the fetch group. Do not mark dirty.
     */
    public void pcCopyFields(Object from, int[] fields) {
        Person1 other = (Person1) from;
        // Both instances must share one state manager. Two unmanaged instances pass this check and
        // then fail the next one with IllegalStateException.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    /**
     * Return the managed instance's generic context. It is only necessary to
     * redefine this method if this class defines a user field named
     * "pcGenericContext".
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /**
     * Return the fetch group. It is only necessary to redefine this method if
     * this class defines a user field named "pcFetchGroup".
     */
    // No pcGetFetchGroup method inserted.
    /**
     * Fetch and return the managed instance's object id. It is only necessary to
     * redefine this method if this class defines a user field named
     * "pcObjectId".
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /**
     * Return the managed instance's transactional state. It is only necessary to
     * redefine this method if this class defines a user field named
     * "pcTransactionalState".
     */
    // No pcGetTransactionalState method inserted.
    /**
     * Return the managed instance's deleted flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsDeleted".
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Return the managed instance's dirty flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsDirty".
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    /**
     * Return the managed instance's new flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsNew".
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /**
     * Return the managed instance's persistent flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsPersistent".
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /**
     * Return the managed instance's transactional flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsTransactional".
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /**
     * Return the managed instance's serializing flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcProtecedSerializing".
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * Mark this field dirty. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcProtecedDirty".
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /**
     * GetStateManager.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Get a version object.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * Reset implementation-specific data prior to the field values being
     * restored during deserialization of a specialized instance.
     */
    // No pcResetSpecializedState method inserted.
    /**
     * ProvideField Equivalent.
     */
    // No pcProvidedFieldEquivalent method inserted.
    /**
     * ReplaceField Equivalent.
     */
    // No pcReplacedFieldEquivalent method inserted.
    /**
     * ReplaceStateManager.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An attached manager decides what replaces it, and its replaceStateManager result is what
        // gets stored. Only an unmanaged instance takes sm directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    /**
     * Key fields are never copied into an object id by this type; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // oid must be an ObjectId. Its wrapped id goes to the consumer as field 0 without a cast
        // to PersonId1.
        org.apache.openjpa.util.ObjectId id = (org.apache.openjpa.util.ObjectId) oid;
        consumer.storeObjectField (0 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Assigns the field directly, bypassing the state manager. A wrapped value that is not a
        // PersonId1 fails the cast.
        this.id = (org.apache.openjpa.persistence.enhance.identity.PersonId1) ((org.apache.openjpa.util.ObjectId) oid).
            getId();
    }

    /**
     * A string form of this id type is not supported, so this overload always throws.
     */
    public Object pcNewObjectIdInstance(Object o) {
        throw new IllegalArgumentException (
            "The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.enhance.identity.Person1\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }

    public Object pcNewObjectIdInstance() {
        // Wraps the id read straight from the field, with no accessingField call; a null id is
        // wrapped as is.
        return new org.apache.openjpa.util.ObjectId(
            Person1.class, this.id);
    }

    /**
     * Unmanaged instances read the field directly. Managed ones first report the access by
     * absolute index, giving the state manager the chance to load the field before it is read.
     */
    static final org.apache.openjpa.persistence.enhance.identity.PersonId1 pcGetid(Person1 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int iHandle = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(iHandle);
        return inst.id;
    }

    static final void pcSetid(Person1 inst, org.apache.openjpa.persistence.enhance.identity.PersonId1 val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // With a state manager the field is not assigned here. The old and new values go to the
        // manager along with the absolute index.
        inst.pcStateManager.settingObjectField (inst, (pcInheritedFieldCount + 0), inst.id, val, 0);
    }

    static final org.apache.openjpa.persistence.enhance.identity.MedicalHistory1 pcGetmedical(Person1 inst) {
        if (inst.pcStateManager == null)
            return inst.medical;
        int iHandle = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(iHandle);
        return inst.medical;
    }

    static final void pcSetmedical(Person1 inst, org.apache.openjpa.persistence.enhance.identity.MedicalHistory1 val) {
        if (inst.pcStateManager == null) {
            inst.medical = val;
            return;
        }
        inst.pcStateManager.settingObjectField (inst, (pcInheritedFieldCount + 1), inst.medical, val, 0);
    }

    // jpa2
    public Boolean pcIsDetached() {
        //first, detached if we're managed in a detached state
        if (this.pcStateManager != null) {
            // Three-way result: the state manager decides TRUE or FALSE when present. Otherwise
            // any detached state other than the DESERIALIZED marker gives TRUE, and the rest gives
            // null for unknown.
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        //next, detached or transient (possibly 'returning') if somewhere between
        if (this.pcDetachedState != null
            && this.pcDetachedState != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        //if this is definitive, return false, else return unknown
        if (this.pcisDetachedStateDefinitive())
            return Boolean.FALSE;

        //if we can't tell, return null
        return null;
    }

    //definitive if field is set on creation and managed, or state manager ensures it, not otherwise
    private boolean pcisDetachedStateDefinitive() {
        // Always false, so without a state manager pcIsDetached never returns FALSE.
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
