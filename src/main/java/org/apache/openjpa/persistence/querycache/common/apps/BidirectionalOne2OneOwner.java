/*
 * Persistent entity for the owning side of a one-to-one link, holding an id, a name, the related
 * instance and a version, and implementing PersistenceCapable by hand. Each public getter and
 * setter goes through a private static pc accessor. When no StateManager is attached, that
 * accessor touches the field directly; otherwise it notifies the state manager or hands it the
 * values. The state manager pushes and pulls values by field number through pcReplaceField and
 * pcProvideField, where numbers 0 to 3 follow the order of pcFieldNames. Identity is a LongId
 * built from or copied into the id field.
 */
package org.apache.openjpa.persistence.querycache.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Application class for bi-directional One-to-One relationship.
 * Owning side class.
 */

@Entity
public class BidirectionalOne2OneOwner implements PersistenceCapable {
    
    /**
     * Primary key, field number 0; the object-id methods copy it to and from a LongId.
     */
    @Id
    private long id;
    
    private String name;
    
    /**
     * Owning side of the one-to-one, field number 2; the state manager exchanges it through
     * replaceObjectField and providedObjectField.
     */
    @OneToOne
    private BidirectionalOne2OneOwned owned;
    
    /**
     * Optimistic-lock version, field number 3; no public setter exists, so it changes only through
     * pcReplaceField, pcCopyField or pcSetversion.
     */
    @Version
    private int version;

    // enhancement metadata
    private static int pcInheritedFieldCount;
    /**
     * Names, types and flags are parallel arrays indexed by the same local field number used in
     * every switch below, so reordering one without the others and the switches breaks the
     * mapping.
     */
    private static String[] pcFieldNames = {"id", "name", "owned", "version"};
    private static Class[] pcFieldTypes = {long.class, String.class, BidirectionalOne2OneOwned.class, int.class};
    private static byte[] pcFieldFlags = {26, 26, 10, 21};
    /**
     * Never assigned, so it stays null and is registered that way, meaning no persistent
     * superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Set when the version is written unmanaged or replaced by the state manager, and read by
     * pcIsDetached.
     */
    protected transient boolean pcVersionInit;
    /**
     * Null while the instance is unmanaged; every pc method checks it to choose between direct
     * field access and going through the state manager.
     */
    protected transient StateManager pcStateManager;
    /**
     * Opaque detached state, stored and returned as is and compared against
     * PersistenceCapable.DESERIALIZED in pcIsDetached.
     */
    private transient Object pcDetachedState;

    static {
        // Runs once at class load, handing the metadata arrays and a freshly constructed instance
        // to PCRegistry, so the class needs a no-argument constructor.
        PCRegistry.register(BidirectionalOne2OneOwner.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "BidirectionalOne2OneOwner", new BidirectionalOne2OneOwner());
    }

    /**
     * @return the id
     */
    public long getId() {
        // When managed, the state manager is told field 0 is being accessed before the value is
        // returned.
        return pcGetid(this);
    }

    /**
     * @param id the value to set.
     */
    public void setId(long id) {
        // When managed, the field is not assigned here; the state manager receives the old and new
        // values instead.
        pcSetid(this, id);
    }

    /**
     * @return the name
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * @param name the value to set.
     */
    public void setName(String name) {
        pcSetname(this, name);
    }
    
    /**
     * @return the One-to-One target instance.
     */
    public BidirectionalOne2OneOwned getOwned() {
        return pcGetowned(this);
    }

    /**
     * @param owned the single target instance.
     */
    public void setOwned(BidirectionalOne2OneOwned owned) {
        // Only this side's reference is set; nothing here touches the owned instance.
        pcSetowned(this, owned);
    }

    /**
     * @return the version
     */
    public int getVersion() {
        return pcGetversion(this);
    }
    
    public String toString() {
        // Reads through the pc getters, so calling toString on a managed instance reports access
        // to fields 0 and 1.
        return getClass().getSimpleName()+":"+(pcGetid(this))+":"+pcGetname(this);
    }
    
    // enhancement contract methods
    public int pcGetEnhancementContractVersion() { return 255933283; }
    /**
     * Resets each managed field to its Java default; pcVersionInit is left unchanged.
     */
    protected void pcClearFields() {
        this.id = 0L;
        this.name = null;
        this.owned = null;
        this.version = 0;
    }
    /**
     * Binds the new instance to sm directly, without pcReplaceStateManager, and then sets id from
     * oid, which must be a LongId or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clearFields) {
        org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner result = new
                org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner();
        if (clearFields) result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clearFields) {
        org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner result = new
                org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner();
        if (clearFields) result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    protected static int pcGetManagedFieldCount() {
        return 4;
    }
    /**
     * Fetches one value from the state manager and stores it straight into the field, bypassing
     * the pc setters. For example, with pcInheritedFieldCount at 0, absolute field 2 stays 2 and
     * fills owned through replaceObjectField. The absolute number is rebuilt for the callback so
     * the state manager sees the index it passed.
     */
    public void pcReplaceField(int field) {
        // field number is absolute; adjust for inherited fields
        field -= org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount;
        // Negative local numbers are rejected here and numbers above 3 in the default branch.
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
        case 0:
            this.id = pcStateManager.replaceLongField(this, field
                    + org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount
                    );
            break;
        case 1:
            this.name = (String)pcStateManager.replaceStringField(this, 
                    field
                    + org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount
                    );
            break;
        case 2:
            this.owned = (org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwned)pcStateManager.replaceObjectField(this, 
                    field
                    + org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount
                    );
            break;
        case 3: {
            this.version = pcStateManager.replaceIntField(this, field
                    + org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount
                    );
            // Set even when the replaced version is 0, so pcIsDetached still returns true once the
            // state manager is gone.
            this.pcVersionInit = true;
            break;
        }
        default:
            throw new IllegalArgumentException();
        }
    }
    /**
     * Replaces fields in array order; an invalid number throws partway and leaves the earlier
     * fields already replaced.
     */
    public void pcReplaceFields (int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
    /**
     * Mirror of pcReplaceField: hands one current value to the state manager through the typed
     * provided method, using the same numbering and bounds.
     */
    public void pcProvideField(int field) {
        field -= org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
        case 0:
            pcStateManager.providedLongField(this, field
                    + org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount,
                    this.id);
            break;
        case 1:
            pcStateManager.providedStringField(this, field
                    + org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount,
                    this.name);
            break;
        case 2:
            pcStateManager.providedObjectField(this, field
                    + org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount,
                    this.owned);
            break;
        case 3:
            pcStateManager.providedIntField(this, field
                    + org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount,
                    this.version);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    /**
     * Provides fields in array order; an invalid number throws after the earlier ones were
     * provided.
     */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }
    /**
     * Copies one field straight from another instance with no notification; despite its name,
     * objectId is an entity instance, not an identity.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner objectId, int field) {
        field -= org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
        case 0:
            this.id = objectId.id;
            break;
        case 1:
            this.name = objectId.name;
            break;
        case 2:
            this.owned = objectId.owned;
            break;
        case 3:
            this.version = objectId.version;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    public void pcCopyFields(Object obj, int[] fields) {
        org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner objectId =
            (org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner)obj;
        // Both instances must share one non-null state manager. The mismatch check runs first, so
        // two unmanaged instances pass it and then hit the IllegalStateException.
        if (objectId.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(objectId, fields[i]);
    }
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }
    /**
     * Like the other status queries here, this answers false when unmanaged and otherwise defers
     * to the state manager.
     */
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty();
    }
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }
    public void pcDirty(String field) {
        if (this.pcStateManager == null)
            return;
        pcStateManager.dirty(field);
    }
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    public Object pcGetVersion() {
        // Unmanaged instances box their own version field; managed ones return the state manager's
        // version.
        if (this.pcStateManager == null)
            return new Integer(this.version);
        return pcStateManager.getVersion();
    }
    public void pcReplaceStateManager(
        StateManager sm) 
        throws java.lang.SecurityException {
        // An attached state manager chooses its successor, because the result of its
        // replaceStateManager is what gets stored; only an unmanaged instance takes sm directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }
    /**
     * Both variants that write the key into an identity throw InternalException; identities come
     * from pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId (FieldSupplier objectId, Object oid) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    /**
     * Gives the LongId value to the consumer under the absolute number of field 0; an oid that is
     * not a LongId fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer objectId, Object oid) {
        LongId o = (LongId)oid;
        objectId.storeLongField(0
                + org.apache.openjpa.persistence.querycache.common.apps.BidirectionalOne2OneOwner.pcInheritedFieldCount,
                o.getId());
    }
    /**
     * Sets id directly with no notification; pcNewInstance uses this while binding a new instance
     * to its identity.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId)oid;
        this.id = o.getId();
    }
    public Object pcNewObjectIdInstance(Object o) {
        // The argument is cast to String and passed to LongId together with this class.
        return new LongId(BidirectionalOne2OneOwner.class, (String)o);
    }
    public Object pcNewObjectIdInstance() {
        // Reads id directly, so building the identity notifies no state manager.
        return new LongId(BidirectionalOne2OneOwner.class, this.id);
    }
    /**
     * The private accessors share one pattern: unmanaged, they read or write the field; managed, a
     * read first calls accessingField with the absolute number, and a write passes the current and
     * new value to the matching setting method without assigning the field here.
     */
    private static final long pcGetid(BidirectionalOne2OneOwner inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }
    private static final void pcSetid(BidirectionalOne2OneOwner inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0,
                inst.id, val, 0);
    }
    private static final String pcGetname(BidirectionalOne2OneOwner inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name;
    }
    private static final void pcSetname(BidirectionalOne2OneOwner inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
                inst.name, val, 0);
    }
    private static final BidirectionalOne2OneOwned pcGetowned(BidirectionalOne2OneOwner inst) {
        if (inst.pcStateManager == null)
            return inst.owned;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.owned;
    }
    private static final void pcSetowned(BidirectionalOne2OneOwner inst, BidirectionalOne2OneOwned val) {
        if (inst.pcStateManager == null) {
            inst.owned = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
                inst.owned, val, 0);
    }
    private static final int pcGetversion(BidirectionalOne2OneOwner inst) {
        if (inst.pcStateManager == null)
            return inst.version;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.version;
    }
    /**
     * Unlike the other unmanaged setters, this one also marks the version as initialized.
     */
    private static final void pcSetversion(BidirectionalOne2OneOwner inst, int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 3,
                inst.version, val, 0);
    }
    /**
     * Managed instances defer to the state manager; unmanaged ones are checked in order of
     * detached state, version value and init flag, and null is returned when none applies.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // An instance carrying only the DESERIALIZED marker is not counted as detached here and
        // falls through to the version checks.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // a set version or an initialized version field implies a detached instance
        if (this.version != 0)
            return Boolean.TRUE;
        if (this.pcVersionInit)
            return Boolean.TRUE;
        return null;
    }
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    /**
     * Stored by reference with no checks; pcIsDetached treats any value other than null or
     * DESERIALIZED as detached.
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
