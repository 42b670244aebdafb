/*
 * Maps a persistent entity that holds a generated long key, a name and an eagerly fetched
 * one-to-many list of EntityC_U1MFK, with the foreign key Uni1MFK_ID kept on the target side.
 * Getters and setters delegate to static pc accessors. Those accessors touch the fields directly
 * when no StateManager is attached. When one is attached, they report each read with
 * accessingField and pass each write to the manager. The manager moves values in and out through
 * pcReplaceField and pcProvideField, indexed by pcFieldNames order. Identity is exchanged with a
 * LongId, and pcIsDetached combines the manager, the detached state and id.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;

import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.util.InternalException;

@SuppressWarnings({ "unchecked", "cast" })
@Entity
public  class Uni_1ToM_FK implements
        org.apache.openjpa.enhance.PersistenceCapable {

    // The provider generates the key. A value of 0L is read by pcIsDetached as no key assigned.
    @Id
    @GeneratedValue
    private long id;
    private String name;
    // The list is loaded together with the owner. With no join table, Uni1MFK_ID is a column in
    // the target entity's table pointing back to this entity.
    @OneToMany(fetch=FetchType.EAGER)
    @JoinColumn(name="Uni1MFK_ID")
    private List<EntityC_U1MFK> entityCs = null;

    
    /**
     * Default constructor
     */
    public Uni_1ToM_FK() {
    }

    /**
     * Retrieves id
     */
    public long getId() {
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
        pcSetname(this, name);
    }

    /**
     * Retrieves entityCs
     */
    public List<EntityC_U1MFK> getEntityCs() {
        // Returns whatever list object the field holds; no copy is made.
        return pcGetentityCs(this);
    }

    /**
     * Sets entityCs
     */
    public void setEntityCs(List<EntityC_U1MFK> entityCs) {
        pcSetentityCs(this, entityCs);
    }

    public int hashCode() {
        // Only the name contributes, so instances with equal names share a hash code whatever
        // their ids or lists are. The name must be non-null, or hashCode throws
        // NullPointerException.
        return (int) (pcGetname(this).hashCode());
    }

    public boolean equals(Object o) {
        if (!(o instanceof Uni_1ToM_FK))
            return false;

        Uni_1ToM_FK b = (Uni_1ToM_FK) o;

        // The name of b must be non-null, because equals is called on it.
        if (!pcGetname(b).equals(pcGetname(this)))
            return false;
        // Both lists must be non-null here, or size() throws NullPointerException. A difference in
        // size is enough to make the objects unequal.
        if (!(pcGetentityCs(b).size() == pcGetentityCs(this).size()))
            return false;

        // Only single-element lists are compared by content, using the names of their first
        // elements. For example, two lists of two elements with different names still pass and the
        // objects are equal. The id is never compared.
        if ((pcGetentityCs(b).size() == 1)
                && !(((EntityC_U1MFK) pcGetentityCs(b).get(0)).getName()
                        .equals(((EntityC_U1MFK) pcGetentityCs(this).get(0)).getName())))
            return false;
        return true;
    }


    // Stays 0 because pcPCSuperclass is null, so the switch slots below equal the absolute field
    // indexes.
    private static int pcInheritedFieldCount = 0;
    // This order fixes the slots: 0 entityCs, 1 id, 2 name. pcFieldTypes records the list slot as
    // a plain java.util.List, without its element type.
    private static String[] pcFieldNames = new String[] { "entityCs", "id",
            "name" };
    private static Class[] pcFieldTypes = new Class[] { java.util.List.class,
            Long.TYPE, String.class };
    private static byte[] pcFieldFlags = new byte[] { 10, 26, 26 };
    private static Class pcPCSuperclass = null;

    static {
        // Registers the metadata and a prototype instance when the class loads. pcNewInstance on
        // that prototype produces managed instances.
        org.apache.openjpa.enhance.PCRegistry
                .register(org.apache.openjpa.persistence.compat.Uni_1ToM_FK.class,
                        pcFieldNames,
                        pcFieldTypes,
                        pcFieldFlags,
                        pcPCSuperclass,
                        "Uni_1ToM_FK",
                        new org.apache.openjpa.persistence.compat.Uni_1ToM_FK());
    }

    // When null, the accessors act on raw fields and the status methods return defaults such as
    // false or null.
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.entityCs = null;
        this.id = 0L;
        this.name = null;

    }

    // Creates a blank instance for sm. Optionally clears it, then takes the key from oid, which
    // must be a LongId.
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager sm, Object oid,
            boolean clear) {
        org.apache.openjpa.persistence.compat.Uni_1ToM_FK result = new org.apache.openjpa.persistence.compat.Uni_1ToM_FK();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.compat.Uni_1ToM_FK result = new org.apache.openjpa.persistence.compat.Uni_1ToM_FK();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    // Subtracts the inherited count and accepts only slots 0 to 2; any other index throws
    // IllegalArgumentException.
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            // The manager's value is cast to a raw List, so element types are not checked here.
            this.entityCs = (List) pcStateManager.replaceObjectField(this,
                    index);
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

    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField(indexes[i]);
    }

    // Hands the raw field value to the manager, so the list reference itself is passed, not a
    // copy.
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, this.entityCs);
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

    // Assigns the other instance's raw values. entityCs ends up as the same list object in both
    // instances.
    protected void pcCopyField(
            org.apache.openjpa.persistence.compat.Uni_1ToM_FK other, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.entityCs = other.entityCs;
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
        org.apache.openjpa.persistence.compat.Uni_1ToM_FK o = (org.apache.openjpa.persistence.compat.Uni_1ToM_FK) other;
        // Both instances must share one non-null manager; otherwise an exception is thrown before
        // any field is copied.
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
            // The helper's dirty check on sm runs first, so the flag read on the next line
            // reflects it.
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

    // A current manager chooses its replacement through replaceStateManager. Only an unmanaged
    // object takes sm directly.
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(
            org.apache.openjpa.enhance.FieldSupplier fm, Object oid) {
        // Always throws InternalException; the key is never written into an object id by this
        // class.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer fm, Object oid) {
        // Casts oid to LongId and stores its id through the consumer at slot 1, leaving this
        // object's field untouched.
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        fm.storeLongField(pcInheritedFieldCount + 1, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the LongId from a string, so a non-String oid fails the cast with
        // ClassCastException.
        return new org.apache.openjpa.util.LongId(
                org.apache.openjpa.persistence.compat.Uni_1ToM_FK.class,
                (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(
                org.apache.openjpa.persistence.compat.Uni_1ToM_FK.class,
                this.id);
    }

    // Notifies the manager of access to slot 0 before returning, which lets a managed object have
    // its list loaded before it is read.
    private static final List pcGetentityCs(Uni_1ToM_FK instance) {
        if (instance.pcStateManager == null)
            return instance.entityCs;
        int idx = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(idx);
        return instance.entityCs;
    }

    private static final void pcSetentityCs(Uni_1ToM_FK instance,
            List value) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.entityCs = value;
            return;
        }
        // The new list is passed to the manager along with the current one and is not assigned
        // here.
        sm.settingObjectField(instance, pcInheritedFieldCount + 0,
                instance.entityCs, value, 0);
    }

    private static final long pcGetid(Uni_1ToM_FK instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        int idx = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(idx);
        return instance.id;
    }

    private static final void pcSetid(Uni_1ToM_FK instance, long value) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.id = value;
            return;
        }
        sm.settingLongField(instance, pcInheritedFieldCount + 1, instance.id,
                value, 0);
    }

    // Reports access to slot 2; hashCode and equals both read name through here.
    private static final String pcGetname(Uni_1ToM_FK instance) {
        if (instance.pcStateManager == null)
            return instance.name;
        int idx = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(idx);
        return instance.name;
    }

    private static final void pcSetname(Uni_1ToM_FK instance,
            String value) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.name = value;
            return;
        }
        sm.settingStringField(instance, pcInheritedFieldCount + 2,
                instance.name, value, 0);
    }

    // Gives a three-way answer. A manager's isDetached result wins. Otherwise a detached state
    // other than null and DESERIALIZED, or a nonzero id, gives TRUE. With neither, the result is
    // null because pcisDetachedStateDefinitive returns false.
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

    // The stored value is what pcIsDetached checks against null and
    // PersistenceCapable.DESERIALIZED.
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
