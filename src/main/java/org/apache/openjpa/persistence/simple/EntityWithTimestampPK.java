/*
 * Declares an entity with two persistent fields, a description and a Timestamp primary key, wired
 * by hand into the PersistenceCapable contract. The public getters and setters go through static
 * helpers. Each helper reads or writes the field directly while no StateManager is attached, and
 * otherwise tells the manager about the access first. The per-field callbacks map field numbers 0
 * and 1 to description and idTsp. Object ids are DateId values built from the current idTsp or
 * from a String, and a key can be copied out of an existing id.
 */
package org.apache.openjpa.persistence.simple;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.sql.Timestamp;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.DateId;
import org.apache.openjpa.util.InternalException;

@Entity
public class EntityWithTimestampPK implements PersistenceCapable {

    /**
     * Field number 1 in the metadata arrays and the value wrapped in this entity's DateId.
     */
    @Id
    private Timestamp idTsp;
    
    /**
     * Reads through pcGetidTsp, so a managed instance reports field 1 as accessed before the value
     * is returned.
     */
    public Timestamp getIdTsp() {
        return pcGetidTsp(this);
    }


    private String description;


    /**
     * Writes both fields directly, with no manager involved. The key is the current wall-clock
     * time in milliseconds, so two instances built in the same millisecond get equal keys.
     */
    public EntityWithTimestampPK(String desc) {
        super();
        this.idTsp = new java.sql.Timestamp(new java.util.Date().getTime());
        this.description = desc;
    }

    /**
     * Leaves both fields null; registration and both pcNewInstance variants build instances
     * through this constructor.
     */
    public EntityWithTimestampPK() {
        super();
    }

    public void setIdTsp(Timestamp idTsp) {
        pcSetidTsp(this, idTsp);
    }

    public String getDesc() {
        return pcGetdescription(this);
    }

    public void setDesc(String desc) {
        pcSetdescription(this, desc);
    }

    /**
     * The two name, type and flag arrays are parallel. Position 0 is description and position 1 is
     * idTsp, and the switch cases and accessor helpers use the same numbering.
     */
    private static int pcInheritedFieldCount = 0;
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{"description", "idTsp"};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{java.lang.String.class, java.sql.Timestamp.class};
    private static byte[] pcFieldFlags = new byte[]{26, 26};
    private static java.lang.Class pcPCSuperclass;

    static {
        // Registers the metadata together with a fresh instance made by the no-arg constructor.
        PCRegistry.register(org.apache.openjpa.persistence.simple.EntityWithTimestampPK.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "EntityWithTimestampPK", new org.apache.openjpa.persistence.simple.EntityWithTimestampPK());
    }

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        description = null;
        idTsp = null;
    }

    /**
     * The new instance gets sm assigned directly rather than through pcReplaceStateManager, and
     * its key is then read from id. id must be a DateId, or the cast in
     * pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object id, boolean clear) {
        EntityWithTimestampPK result = new EntityWithTimestampPK();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(id);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EntityWithTimestampPK result = new EntityWithTimestampPK();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of the metadata arrays, which is two.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * For example, i = 1 gives index 1, so idTsp is set to replaceObjectField's result cast to
     * Timestamp. i = 2 reaches the default branch and throws IllegalArgumentException. A null
     * pcStateManager causes a NullPointerException for valid indexes.
     */
    public void pcReplaceField(int i) {
        int index = i - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                description = (String) pcStateManager.replaceStringField(this, i);
                return;
            case 1:
                idTsp = (Timestamp) pcStateManager.replaceObjectField(this, i);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            pcReplaceField(ids[i]);
        }
    }

    /**
     * Passes the raw field value to the manager without calling accessingField, using the typed
     * callback that matches each field.
     */
    public void pcProvideField(int i) {
        int index = i - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                pcStateManager.providedStringField(this, i, description);
                return;
            case 1:
                pcStateManager.providedObjectField(this, i, idTsp);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            pcProvideField(ids[i]);
        }
    }

    /**
     * Copies raw values with no manager calls. The Timestamp reference is shared with copy, not
     * duplicated.
     */
    protected void pcCopyField(EntityWithTimestampPK copy, int i) {
        int index = i - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                description = copy.description;
                return;
            case 1:
                idTsp = copy.idTsp;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must have the same manager, and it must not be null; otherwise the same
     * exceptions as in the other entity classes are thrown.
     */
    public void pcCopyFields(Object obj, int[] ids) {
        EntityWithTimestampPK copy = (EntityWithTimestampPK) obj;
        if (copy.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < ids.length; i++) {
            pcCopyField(copy, ids[i]);
        }
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null
            ? null
            : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null
            ? null
            : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null
            ? false
            : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null
            ? false
            : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null
            ? false
            : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null
            ? false
            : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null
            ? false
            : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null
            ? null
            : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Copying the key into an existing id is not supported, so both variants throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Passes DateId's value to the consumer as object field 1, the idTsp position.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object obj) {
        DateId oid = (DateId) obj;
        fc.storeObjectField(1 + pcInheritedFieldCount, oid.getId());
    }

    /**
     * Assigns idTsp directly; the cast fails with ClassCastException if the DateId holds something
     * other than a Timestamp.
     */
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        DateId oid = (DateId) obj;
        idTsp = (Timestamp) oid.getId();
    }

    /**
     * obj must be a String; any other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new DateId(org.apache.openjpa.persistence.simple.EntityWithTimestampPK.class, (String) obj);
    }

    /**
     * Builds the id from the current raw idTsp without notifying the manager; a null key produces
     * a DateId around null.
     */
    public Object pcNewObjectIdInstance() {
        return new DateId(org.apache.openjpa.persistence.simple.EntityWithTimestampPK.class, idTsp);
    }

    /**
     * When unmanaged, returns the field as is. When managed, calls accessingField(0) first so that
     * the manager sees the read before the value is returned.
     */
    private static final String pcGetdescription(EntityWithTimestampPK inst) {
        if (inst.pcStateManager == null)
            return inst.description;
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.description;
    }

    /**
     * When managed, the field is not assigned here. The old value, the new value and field number
     * 0 go to settingStringField, and the assignment is left to the manager.
     */
    private static final void pcSetdescription(EntityWithTimestampPK inst, String desc) {
        if (inst.pcStateManager == null) {
            inst.description = desc;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.description, desc, 0);
    }

    private static final Timestamp pcGetidTsp(EntityWithTimestampPK inst) {
        if (inst.pcStateManager == null)
            return inst.idTsp;
        // Evaluates to 1, the idTsp position.
        int field = 0 + pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.idTsp;
    }

    private static final void pcSetidTsp(EntityWithTimestampPK inst, Timestamp desc) {
        if (inst.pcStateManager == null) {
            inst.idTsp = desc;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.idTsp, desc, 0);
    }

    /**
     * Same three-way result as in the superclass: the manager's answer if attached, null for a
     * null or DESERIALIZED detached state, and TRUE otherwise.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached()
                ? Boolean.TRUE
                : Boolean.FALSE;
        if ((pcGetDetachedState() == null)
            || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
            if (!pcisDetachedStateDefinitive())
                return null;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Always false, so an unmanaged instance without a detached state is reported as unknown
     * rather than as not detached.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;

    }

}
