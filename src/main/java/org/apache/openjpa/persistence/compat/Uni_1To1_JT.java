/*
 * Maps a persistent entity that holds a generated long key, a name and an optional one-to-one link
 * to an EntityC_U11JT, with the link stored in the join table Uni11JT_C. The public getters and
 * setters go through static pc accessors. While no StateManager is attached, those accessors read
 * and write the fields directly. Once a manager is attached, each read is reported with
 * accessingField and each write is handed to the manager instead of being assigned. The manager
 * pushes values in with pcReplaceField and pulls them out with pcProvideField, both keyed by the
 * positions in pcFieldNames. Identity moves between id and a LongId, and pcIsDetached weighs the
 * manager, the detached state and id to decide detachment.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.util.InternalException;

@SuppressWarnings({ "unchecked", "cast" })
@Entity
public  class Uni_1To1_JT implements
        org.apache.openjpa.enhance.PersistenceCapable {

    // The provider generates the key. A value of 0L means no key has been assigned yet, and
    // pcIsDetached relies on that.
    @Id
    @GeneratedValue
    private long id;
    private String name;
    // The link lives only in the join table: U_ID points at this entity's ID column and C_ID at
    // the target's ID column, so neither entity table gets a foreign key column.
    @OneToOne
    @JoinTable(
        name="Uni11JT_C",
        joinColumns=
        @JoinColumn(name="U_ID", referencedColumnName="ID"),
        inverseJoinColumns=@JoinColumn(name="C_ID", referencedColumnName="ID")
    )
    private EntityC_U11JT entityC;

    
    /**
     * Default constructor
     */
    public Uni_1To1_JT() {
    }

    /**
     * Retrieves id
     */
    public long getId() {
        // Reads go through pcGetid so that a managed instance reports the access before the value
        // is used.
        return pcGetid(this);
    }

    /**
     * Retrieves name
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * Sets name
     */
    public void setName(String name) {
        // Writes go through pcSetname; on a managed instance the manager, not this method, stores
        // the value.
        pcSetname(this, name);
    }

    /**
     * Retrieves entityC
     */
    public EntityC_U11JT getEntityC() {
        return pcGetentityC(this);
    }

    /**
     * Sets entityC
     */
    public void setEntityC(EntityC_U11JT entityC) {
        pcSetentityC(this, entityC);
    }

    public int hashCode() {
        // The name must be non-null, or hashCode throws NullPointerException. The sum is formed as
        // a long and then cast to int: name "a" (hashCode 97) with id 5 gives 102.
        return (int) (pcGetname(this).hashCode() + pcGetid(this));
    }

    public boolean equals(Object o) {
        if (!(o instanceof Uni_1To1_JT))
            return false;

        Uni_1To1_JT b = (Uni_1To1_JT) o;

        // The name of b must be non-null, because equals is called on it.
        if (!pcGetname(b).equals(pcGetname(this)))
            return false;
        if (!(pcGetid(b) == pcGetid(this)))
            return false;
        // Two missing links count as equal once names and ids already match.
        if (pcGetentityC(b) == null && pcGetentityC(this) == null)
            return true;
        // If exactly one side has a link, the objects differ.
        if (pcGetentityC(b) == null || pcGetentityC(this) == null)
            return false;
        // Links are compared by the target's getId() value, not by reference or by the target's
        // own equals.
        if (!(pcGetentityC(b).getId() == pcGetentityC(this).getId()))
            return false;
        return true;
    }


    // Stays 0 because pcPCSuperclass is null. As a result, an absolute field index equals the
    // local switch index in every pc method.
    private static int pcInheritedFieldCount = 0;
    // The order of these names fixes the indexes used by every switch below: 0 entityC, 1 id, 2
    // name. pcFieldTypes and pcFieldFlags must stay aligned with it.
    private static String[] pcFieldNames = new String[] { "entityC", "id",
            "name" };
    private static Class[] pcFieldTypes = new Class[] {
            org.apache.openjpa.persistence.compat.EntityC_U11JT.class,
            Long.TYPE, String.class };
    private static byte[] pcFieldFlags = new byte[] { 10, 26, 26 };
    private static Class pcPCSuperclass = null;

    static {
        // Runs once at class load. It registers the field metadata together with a prototype
        // instance, on which pcNewInstance can later be called to make managed copies.
        org.apache.openjpa.enhance.PCRegistry
                .register(org.apache.openjpa.persistence.compat.Uni_1To1_JT.class,
                        pcFieldNames, pcFieldTypes, pcFieldFlags,
                        pcPCSuperclass, "Uni_1To1_JT",
                        new org.apache.openjpa.persistence.compat.Uni_1To1_JT());
    }

    // This is null while the object is unmanaged. Every accessor and status method checks it first
    // and falls back to the raw field or a default answer.
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Resets each managed field to its Java default, which is the same set pcNewInstance leaves
    // when clear is true.
    protected void pcClearFields() {
        this.entityC = null;
        this.id = 0L;
        this.name = null;

    }

    // Builds a fresh instance bound to sm and fills only the key field from oid; the other fields
    // are left for the manager to supply.
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager sm, Object oid,
            boolean clear) {
        org.apache.openjpa.persistence.compat.Uni_1To1_JT result = new org.apache.openjpa.persistence.compat.Uni_1To1_JT();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The oid must be a LongId, or the cast inside throws ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.compat.Uni_1To1_JT result = new org.apache.openjpa.persistence.compat.Uni_1To1_JT();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int index) {
        // The index is absolute, so the inherited count is subtracted to get the local slot.
        // Anything outside 0 to 2 throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            // The manager supplies the value. The cast assumes it returns an EntityC_U11JT or null
            // for this slot.
            this.entityC = (EntityC_U11JT) pcStateManager.replaceObjectField(
                    this, index);
            break;
        case 1:
            this.id = pcStateManager.replaceLongField(this, index);
            break;
        case 2:
            this.name = (String) pcStateManager.replaceStringField(this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }

    }

    // Indexes are processed in array order, and the first invalid one throws after the earlier
    // ones have already been replaced.
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField(indexes[i]);
    }

    // This is the reverse of pcReplaceField: the current raw value is handed to the manager
    // without going through the accessors.
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, this.entityC);
            break;
        case 1:
            pcStateManager.providedLongField(this, index, this.id);
            break;
        case 2:
            pcStateManager.providedStringField(this, index, this.name);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField(indexes[i]);
    }

    // Copies raw field values from another instance of the same class. Object references such as
    // entityC are shared, not duplicated.
    protected void pcCopyField(org.apache.openjpa.persistence.compat.Uni_1To1_JT other,
            int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.entityC = other.entityC;
            break;
        case 1:
            this.id = other.id;
            break;
        case 2:
            this.name = other.name;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object other, int[] indexes) {
        org.apache.openjpa.persistence.compat.Uni_1To1_JT o = (org.apache.openjpa.persistence.compat.Uni_1To1_JT) other;
        // Both instances must belong to the same manager, and that manager must be non-null.
        // Otherwise no field is copied.
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < indexes.length) {
            pcCopyField(o, indexes[i]);
            i++;
        }
    }

    public Object pcGetGenericContext() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return null;
        return sm.getGenericContext();
    }

    public Object pcFetchObjectId() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return null;
        return sm.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isDeleted();
    }

    public boolean pcIsDirty() {
        boolean result;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            result = false;
        else {
            // Lets the helper run its dirty check on sm before the manager is asked for its dirty
            // flag.
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
            result = sm.isDirty();
        }
        return result;
    }

    public boolean pcIsNew() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isNew();
    }

    public boolean pcIsPersistent() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isPersistent();
    }

    public boolean pcIsTransactional() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isTransactional();
    }

    public boolean pcSerializing() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.serializing();
    }

    public void pcDirty(String fieldName) {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return;
        sm.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return null;
        return sm.getVersion();
    }

    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
            throws SecurityException {
        // An existing manager decides what replaces it, and whatever it returns becomes the new
        // manager. A manager is installed directly only when the object is unmanaged.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(
            org.apache.openjpa.enhance.FieldSupplier fm, Object oid) {
        // Always throws InternalException, whichever FieldSupplier and oid are passed.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer fm, Object oid) {
        // The key is written through the consumer at absolute index 1, the id slot, rather than
        // into this object.
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        fm.storeLongField(pcInheritedFieldCount + 1, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // The argument must be a String, or the cast throws ClassCastException. LongId is then
        // built from that string for this class.
        return new org.apache.openjpa.util.LongId(
                org.apache.openjpa.persistence.compat.Uni_1To1_JT.class,
                (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Wraps the current raw id value without going through pcGetid, so no field access is
        // reported.
        return new org.apache.openjpa.util.LongId(
                org.apache.openjpa.persistence.compat.Uni_1To1_JT.class,
                this.id);
    }

    private static final EntityC_U11JT pcGetentityC(
            Uni_1To1_JT instance) {
        // The field is returned after the manager is told about index 0, so a managed object can
        // have the link loaded before it is read.
        if (instance.pcStateManager == null)
            return instance.entityC;
        int idx = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(idx);
        return instance.entityC;
    }

    private static final void pcSetentityC(Uni_1To1_JT instance,
            EntityC_U11JT value) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.entityC = value;
            return;
        }
        // Nothing is assigned here. The manager receives the old and new values and is responsible
        // for storing them and tracking the change.
        sm.settingObjectField(instance, pcInheritedFieldCount + 0,
                instance.entityC, value, 0);
    }

    private static final long pcGetid(Uni_1To1_JT instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        int idx = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(idx);
        return instance.id;
    }

    private static final void pcSetid(Uni_1To1_JT instance, long value) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.id = value;
            return;
        }
        sm.settingLongField(instance, pcInheritedFieldCount + 1, instance.id,
                value, 0);
    }

    // Reports access to index 2 before returning name; hashCode and equals rely on this accessor
    // too.
    private static final String pcGetname(Uni_1To1_JT instance) {
        if (instance.pcStateManager == null)
            return instance.name;
        int idx = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(idx);
        return instance.name;
    }

    private static final void pcSetname(Uni_1To1_JT instance,
            String value) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.name = value;
            return;
        }
        sm.settingStringField(instance, pcInheritedFieldCount + 2,
                instance.name, value, 0);
    }

    // Returns TRUE, FALSE or null. With a manager, its answer is final. Without one, a stored
    // detached state other than DESERIALIZED means TRUE, and a nonzero id also means TRUE.
    // Otherwise the result is null, because pcisDetachedStateDefinitive returns false. For
    // example, a new unmanaged object with id 0 and no detached state gives null.
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null)
            return this.pcStateManager.isDetached() ? Boolean.TRUE
                    : Boolean.FALSE;
        else if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (this.id != 0L) {
            return Boolean.TRUE;
        } else if (pcisDetachedStateDefinitive() == false)
            return null;
        else
            return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    // The value is stored as given; pcIsDetached later compares it against null and
    // PersistenceCapable.DESERIALIZED.
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
