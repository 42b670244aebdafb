/*
 * Holds a persistent entity with an int key id and a String name, whose public getters and setters
 * route every access through static pcGet/pcSet helpers so an attached StateManager sees each read
 * and write. Each field has a number, its local position plus pcInheritedFieldCount, that indexes
 * the parallel pcFieldNames, pcFieldTypes and pcFieldFlags arrays and picks the switch case in
 * pcReplaceField, pcProvideField and pcCopyField. The static block registers the class and a
 * prototype with PCRegistry. Without a state manager, accessors touch fields directly and status
 * queries answer false or null.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "Division_EMB")
public class Division implements PersistenceCapable {
    /**
     * Reads through pcGetid rather than the field so a managed instance reports the access first.
     */
    public int getId() {
        return pcGetid(this);
    }
    /**
     * Writing through pcSetid hands old and new value to the state manager instead of changing the
     * field silently.
     */
    public void setId(int id) {
        pcSetid(this, id);
    }
    public String getName() {
        return pcGetname(this);
    }
    public void setName(String name) {
        pcSetname(this, name);
    }
    /**
     * Local field number 0: the first slot of the metadata arrays and case 0 in every switch.
     */
    @Id
    int  id;
    /**
     * Local field number 1.
     */
    String name;

    /**
     * field number of first locally declared managed field
     */
    private static int pcInheritedFieldCount;
    /**
     * persisted field names for getting field names by field number
     */
    private static String[] pcFieldNames = new String[]{"id", "name"};
    /**
     * persisted field types for getting field types by field number
     */
    private static Class[] pcFieldTypes = new Class[]{int.class, String.class};
    /**
     * persisted field flags, one per field
     */
    private static byte[] pcFieldFlags = new byte[]{26, 26};
    /**
     * Never assigned, so PCRegistry.register receives null for the superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; each pc method checks it and falls back to direct
     * field access or a default answer. Being transient, it is not serialized.
     */
    protected transient StateManager pcStateManager;
    /**
     * Holds what pcSetDetachedState stored; pcIsDetached compares it with null and
     * PersistenceCapable.DESERIALIZED.
     */
    private transient Object pcDetachedState;

    // registers this persistence capable class with the PCRegistry
    static {
        // Runs after the static field initializers above it, so the name, type and flag arrays
        // passed here are already filled; moving the block above them would register null arrays.
        PCRegistry.register(
            Division.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Division",
            new Division());
    }

    /**
     * returns the enhancement contract version
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults, 0 and null; the pcNewInstance methods call it only when
     * clear is true.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }

    /**
     * creates a new instance managed by the given state manager,
     * with key fields copied from the given object id
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Division result = new Division();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // Runs after the manager is attached, so the id from oid overrides the cleared value; a
        // non-IntId oid throws ClassCastException and a null oid a NullPointerException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * creates a new instance managed by the given state manager
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        // Same as the keyed variant but leaves id as the constructor or pcClearFields left it.
        Division result = new Division();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Equals pcFieldNames.length; adding pcInheritedFieldCount gives one past the highest field
     * number.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // Converts the absolute field number to a local one; pcInheritedFieldCount is never
        // assigned and stays 0, so index 1 gives relative 1 and selects name.
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        // Pulls the value from the state manager and stores it directly, bypassing the pcSet
        // helpers so no change is reported back; pcStateManager must be non-null, and indices
        // above 1 throw.
        switch (relative) {
            case 0:
                id = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                name = (String) pcStateManager.replaceStringField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies numbers in array order; an invalid one throws after earlier fields have already been
     * replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        // The reverse of pcReplaceField: the current value is pushed to the state manager under
        // its absolute number.
        switch (relative) {
            case 0:
                pcStateManager.providedIntField(this, index, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * copy the field from the dense instance
     */
    protected void pcCopyField(Division fromObject, int index) {
        // Copies raw values from another instance with no state manager calls; the local number
        // selects the field as in pcReplaceField.
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.id = fromObject.id;
                return;
            case 1:
                this.name = fromObject.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        Division other = (Division) fromObject;
        // Both instances must share one manager and it must be non-null, so copies between
        // differently managed or unmanaged instances are refused before any field changes.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    /**
     * return the providing context for this object.
     */
    @Override
    public Object pcGetGenericContext() {
        // Like the status queries below, answers a default for an unmanaged instance and otherwise
        // forwards to the state manager.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // dirtyCheck receives the manager before isDirty is read, so the answer reflects that
        // check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    @Override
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

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager chooses its replacement through replaceStateManager; only an
        // unmanaged instance takes sm as given.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        // Always throws InternalException, as does the one-argument variant; this class never
        // writes its key into an object id.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * copies ObjectId instance to internal key fields
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId o = (IntId) oid;
        // Hands the key to the consumer under field number 0 plus the offset rather than setting
        // id, leaving storage to the consumer.
        fm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * copies ObjectId instance to internal key
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Sets the field directly without notifying any state manager; pcNewInstance calls it
        // right after attaching one.
        this.id = ((IntId) oid).getId();
    }

    /**
     * creates new ObjectId instance
     */
    public Object pcNewObjectIdInstance(Object o) {
        // Builds an id from a string form of the key; a non-String argument throws
        // ClassCastException.
        return new IntId(Division.class, (String) o);
    }

    /**
     * creates new ObjectId instance
     */
    @Override
    public Object pcNewObjectIdInstance() {
        // Wraps the current id, read directly so no access is reported.
        return new IntId(Division.class, this.id);
    }

    /**
     * reads the id field, notifying the state manager of the access
     */
    static final int pcGetid(Division instance) {
        // Unmanaged reads return the field at once; managed ones call accessingField first, so the
        // manager sees the read before the value is returned.
        if (instance.pcStateManager == null)
            return instance.id;
        instance.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return instance.id;
    }

    /**
     * writes the id field, going through the state manager if there is one
     */
    static final void pcSetid(Division instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        // The field is not assigned here: old value, new value and absolute field number go to
        // settingIntField, and the write is left to the manager.
        instance.pcStateManager.settingIntField(instance, 0 + pcInheritedFieldCount, instance.id, val, 0);
    }

    /**
     * reads the name field, notifying the state manager of the access
     */
    static final String pcGetname(Division instance) {
        // Same pattern as pcGetid, with field number 1.
        if (instance.pcStateManager == null)
            return instance.name;
        instance.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return instance.name;
    }

    /**
     * writes the name field, going through the state manager if there is one
     */
    static final void pcSetname(Division instance, String val) {
        if (instance.pcStateManager == null) {
            instance.name = val;
            return;
        }
        // As in pcSetid, the manager receives the old and new name and is left to perform the
        // write.
        instance.pcStateManager.settingStringField(instance, 1 + pcInheritedFieldCount, instance.name, val, 0);
    }

    /** return state.  null means unknown. **/
    @Override
    public Boolean pcIsDetached() {
        // A managed instance answers purely from its state manager's isDetached.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // unmanaged instance
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // Because pcisDetachedStateDefinitive returns false, an unmanaged instance whose detached
        // state is null or DESERIALIZED gets null, meaning unknown.
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Accepts any object, including DESERIALIZED; pcIsDetached consults it only while
     * pcStateManager is null.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
