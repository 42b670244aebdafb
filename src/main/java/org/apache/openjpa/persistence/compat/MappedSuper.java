/*
 * Holds the id, version, last-update timestamp and one-to-one link that mapped subclasses share,
 * and implements PersistenceCapable directly so a StateManager can track those fields. Every
 * public getter and setter goes through a static pc accessor that works on the raw field when no
 * state manager is attached, and otherwise reports the read or write to the manager by absolute
 * field index. The manager moves values in bulk through pcProvideField and pcReplaceField, whose
 * switch cases must keep the index order of pcFieldNames. Field metadata is registered with
 * PCRegistry when the class loads, and subclasses number their own fields after the four counted
 * here.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;
import jakarta.persistence.Version;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.UserException;

@MappedSuperclass
public abstract class MappedSuper implements PersistenceCapable {

    private static final long serialVersionUID = -3613354849799979342L;

    @Temporal(TemporalType.TIMESTAMP)
    private Date lastUpdateDate;

    @Version
    private int version;

    @Id
    private int id;

    /**
     * Inverse side of the one-to-one: the relationship is owned by the entityA mapping on EntityB,
     * so this side does not hold the join column.
     */
    @OneToOne(mappedBy = "entityA")
    EntityB entityB;

    public int getVersion() {
        return this.pcGetversion(this);
    }

    public void setVersion(int version) {
        this.pcSetversion(this, version);
    }

    public Date getLastUpdateDate() {
        return this.pcGetlastUpdateDate(this);
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.pcSetlastUpdateDate(this, lastUpdateDate);
    }

    public int getId() {
        return this.pcGetid(this);
    }

    public void setId(int id) {
        this.pcSetid(this, id);
    }

    public EntityB getEntityB() {
        return this.pcGetentityB(this);
    }

    public void setEntityB(EntityB entityB) {
        this.pcSetentityB(this, entityB);
    }

    /**
     * Zero because there is no persistent superclass, so absolute and local field indexes are
     * equal here.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Array order defines the field indexes (entityB 0, id 1, lastUpdateDate 2, version 3);
     * pcFieldTypes and pcFieldFlags run parallel, and every switch and accessor offset relies on
     * this order.
     */
    private static String[] pcFieldNames =
        new String[] { "entityB", "id", "lastUpdateDate", "version" };

    private static Class[] pcFieldTypes =
        new Class[] { EntityB.class, Integer.TYPE, Date.class,
                      Integer.TYPE };

    private static byte[] pcFieldFlags =
        new byte[] { 10, 26, 26, 21 };

    private static Class pcPCSuperclass = null;
    static {
        // Runs after the static field initializers above, so the arrays are already filled; no
        // instance is passed because an abstract class cannot be constructed.
        PCRegistry.register(MappedSuper.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "MappedSuper", null);
    }

    /**
     * Records that version was assigned, even to 0, so pcIsDetached can tell a set version from
     * the default.
     */
    protected transient boolean pcVersionInit;

    /**
     * Null while unmanaged; every accessor and status method branches on it.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets the persistent fields to Java defaults only; pcVersionInit, the state manager and the
     * detached state are left as they are.
     */
    protected void pcClearFields() {
        this.entityB = null;
        this.id = 0;
        this.lastUpdateDate = null;
        this.version = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        // The class is abstract, so asking it for a new managed instance fails with UserException.
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * Must equal the length of pcFieldNames; subclasses add this value to find where their own
     * indexes begin.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    public void pcReplaceField(int fieldIndex) {
        // A negative local index would belong to a superclass, and since there is none, it is
        // rejected.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        };
        switch (i) {
        case 0:
            this.entityB = ((EntityB) this.pcStateManager.replaceObjectField(this,
                fieldIndex));
            return;
        case 1:
            this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
            return;
        case 2:
            this.lastUpdateDate = ((Date) this.pcStateManager.replaceObjectField(this,
                fieldIndex));
            return;
        case 3:
            this.version = this.pcStateManager.replaceIntField(this, fieldIndex);
            // Replacing the version from the manager also counts as initializing it for
            // pcIsDetached.
            this.pcVersionInit = true;
            return;
        };
        // Any index above 3 falls through the switch and is rejected here.
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices) {
        // Indices are applied in the given order, so an invalid one midway throws after the
        // earlier fields were already replaced.
        for (int i = 0; i < fieldIndices.length; i++)
            this.pcReplaceField(fieldIndices[i]);
    }

    /**
     * Pushes the raw current value to the manager without calling accessingField.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        };
        switch (i) {
        case 0:
            this.pcStateManager.providedObjectField(this, fieldIndex,
                this.entityB);
            return;
        case 1:
            this.pcStateManager.providedIntField(this, fieldIndex, this.id);
            return;
        case 2:
            this.pcStateManager.providedObjectField(this, fieldIndex,
                this.lastUpdateDate);
            return;
        case 3:
            this.pcStateManager.providedIntField(this, fieldIndex, this.version);
            return;
        };
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            this.pcProvideField(fieldIndices[i]);
    }

    /**
     * Copies raw fields without notifying the manager; the Date and EntityB references are shared,
     * not cloned.
     */
    protected void pcCopyField(MappedSuper obj, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        };
        switch (i) {
        case 0:
            this.entityB = obj.entityB;
            return;
        case 1:
            this.id = obj.id;
            return;
        case 2:
            this.lastUpdateDate = obj.lastUpdateDate;
            return;
        case 3:
            this.version = obj.version;
            return;
        };
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // Anything other than a MappedSuper fails here with ClassCastException.
        MappedSuper o = (MappedSuper) obj;
        // Both instances must share one manager; a mismatch is reported before the null check, so
        // two unmanaged instances reach the IllegalStateException instead.
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            this.pcCopyField(o, fieldIndices[i]);
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) return false;
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager localSM = this.pcStateManager;
        // Lets RedefinitionHelper run its dirty check on the manager before the dirty flag is
        // read.
        RedefinitionHelper.dirtyCheck(localSM);
        return localSM.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) return false;
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) return false;
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) return false;
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        // Without a manager the raw field is boxed, so an unmanaged instance still reports its
        // version.
        if (this.pcStateManager == null)
            return new Integer(this.version);
        return this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An attached manager decides what gets stored: its replaceStateManager return value
        // becomes the new manager.
        if (this.pcStateManager != null) {
            this.pcStateManager =
                this.pcStateManager.replaceStateManager(sm);
            return;
        };
        this.pcStateManager = sm;

    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Copying key fields into an object id is not supported here and always throws.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
        IntId o = (IntId) oid;
        // Index 1 + 0 = 1 is the id slot, so the consumer receives the IntId value as the id
        // field.
        consumer.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        // Writes the id directly, without notifying any attached manager.
        this.id = o.getId();
    }

    public Class pcGetIDOwningClass() {
        return MappedSuper.class;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // The oid must be a String; any other type fails with ClassCastException.
        return new IntId(this.pcGetIDOwningClass(),
            (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Reads the raw id field, bypassing pcGetid, so the manager is not told about this access.
        return new IntId(this.pcGetIDOwningClass(), this.id);
    }

    static final EntityB pcGetentityB(MappedSuper inst) {
        if (inst.pcStateManager == null)
            return inst.entityB;
        // Absolute index is the inherited count plus the local slot, here 0 + 0 = 0.
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.entityB;
    }

    static final void pcSetentityB(MappedSuper inst, EntityB val) {
        if (inst.pcStateManager == null) {
            inst.entityB = val;
            return;
        };
        // The field is not assigned here; the manager receives the old and new values and handles
        // the write itself.
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0, inst.entityB, val, 0);
    }

    private static final int pcGetid(MappedSuper inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        // Absolute index 0 + 1 = 1, matching "id" in pcFieldNames.
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.id;
    }

    private static final void pcSetid(MappedSuper inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        };
        inst.pcStateManager.settingIntField(inst,
            pcInheritedFieldCount + 1, inst.id, val, 0);
    }

    private static final Date pcGetlastUpdateDate(MappedSuper inst) {
        if (inst.pcStateManager == null)
            return inst.lastUpdateDate;
        // Absolute index 0 + 2 = 2, matching "lastUpdateDate".
        int i = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(i);
        return inst.lastUpdateDate;
    }

    private static final void pcSetlastUpdateDate(MappedSuper inst,
        Date val) {
        if (inst.pcStateManager == null) {
            inst.lastUpdateDate = val;
            return;
        };
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 2, inst.lastUpdateDate, val, 0);
    }

    private static final int pcGetversion(MappedSuper inst) {
        if (inst.pcStateManager == null)
            return inst.version;
        // Absolute index 0 + 3 = 3, matching "version".
        int i = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(i);
        return inst.version;
    }

    private static final void pcSetversion(MappedSuper inst, int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            // Only the unmanaged path sets the flag; a managed write relies on the manager
            // replacing the field, which sets it in pcReplaceField.
            inst.pcVersionInit = true;
            return;
        };
        inst.pcStateManager.settingIntField(inst,
            pcInheritedFieldCount + 3, inst.version, val, 0);
    }

    
    /**
     * Return whether this instance is detached, or null if that cannot
     * be determined.
     */
    public Boolean pcIsDetached() {
        // An attached manager's answer wins over all local evidence.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        // Any stored detached state except the DESERIALIZED marker means the instance was
        // detached.
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // Without a manager, a nonzero version such as 3 can only have come from persistence, so
        // the instance counts as detached.
        if (version != 0)
            return Boolean.TRUE;
        if (pcVersionInit)
            return Boolean.TRUE;
        // Unknown: no manager, no detached state and a version of 0 that was never explicitly set.
        return null;
    }

    /**
     * Transient, so it is not written by Java serialization.
     */
    private transient Object pcDetachedState;
    
    /**
     * Return the detached state for this instance.
     */  
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    /**
     * Set the detached state of this instance.
     */
    public void pcSetDetachedState(Object o) {        
        pcDetachedState = o;
    }

}
