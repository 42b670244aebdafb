/*
 * Entity5 is a JPA entity with a long id, a name, and a one-to-one link to Entity6 that has no
 * cascade, so detaching an Entity5 does not detach its Entity6. It implements PersistenceCapable
 * in the same way as Entity4: the getters and setters go through static pc accessors that bypass
 * the StateManager when none is attached and otherwise report the read or write to it. Field
 * indexes follow pcFieldNames (e6=0, id=1, name=2) plus a zero inherited count. The class
 * registers its metadata with PCRegistry when it loads.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Entity5 implements PersistenceCapable {

    @Id
    private long id;

    private String name;

    @OneToOne
    private Entity6 e6;

    public Entity5() {
    }

    /**
     * Sets the fields without going through the accessors; that is fine only because no manager
     * can be attached yet.
     */
    public Entity5(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return pcGetid(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public Entity6 getE6() {
        return pcGete6(this);
    }

    public void setE6(Entity6 e6) {
        pcSete6(this, e6);
    }
    private static int pcInheritedFieldCount = 0;
    /**
     * Array order fixes the field indexes, so reordering any of these three arrays without
     * updating every switch would mix up the fields.
     */
    private static String[] pcFieldNames = new String[]{"e6", "id", "name"};
    private static Class[] pcFieldTypes = new Class[]{Entity6.class, Long.TYPE, String.class};
    private static byte[] pcFieldFlags = new byte[]{(byte) 10, (byte) 26, (byte) 26};
    private static Class pcPCSuperclass;
    /**
     * Not serialized; a null value means the instance is unmanaged, and methods then return
     * defaults or touch the fields directly.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Used only by pcNewInstance when clear is true, restoring null, 0 and null.
     */
    protected void pcClearFields() {
        this.e6 = null;
        this.id = 0L;
        this.name = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Entity5 result = new Entity5();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Entity5 result = new Entity5();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    @Override
    public void pcReplaceField(int i) {
        // Negative local indexes and indexes past 2 throw IllegalArgumentException; for example,
        // i=1 selects id.
        int fieldIndex = (i - Entity5.pcInheritedFieldCount);
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                // Requires an attached manager; the value comes from the manager, not from this
                // object.
                this.e6 = (Entity6) this.pcStateManager.replaceObjectField(this, i);
                return;
            case 1:
                this.id = this.pcStateManager.replaceLongField(this, i);
                return;
            case 2:
                this.name = (String) this.pcStateManager.replaceStringField(this, i);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(int i) {
        int fieldIndex = (i - Entity5.pcInheritedFieldCount);
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                // Reports the current e6 to the manager without changing it.
                this.pcStateManager.providedObjectField(this, i, this.e6);
                return;
            case 1:
                this.pcStateManager.providedLongField(this, i, this.id);
                return;
            case 2:
                this.pcStateManager.providedStringField(this, i, this.name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Direct field copy with no manager notification, used by pcCopyFields after its checks.
     */
    protected void pcCopyField(Entity5 from, int i) {
        int fieldIndex = (i - Entity5.pcInheritedFieldCount);
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.e6 = from.e6;
                return;
            case 1:
                this.id = from.id;
                return;
            case 2:
                this.name = from.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object from, int[] fields) {
        Entity5 other = (Entity5) from;
        // The source must be an Entity5 with the same manager as this instance, and that manager
        // must be non-null.
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // The helper's check runs on the manager before isDirty is asked.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String s) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(s);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager picks its successor through replaceStateManager; otherwise the given
        // manager is stored as is.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Both overloads reject copying the key into an id by throwing InternalException.
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        // Stores the id from the LongId into slot 1 of the consumer.
        fc.storeLongField(1 + pcInheritedFieldCount, o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        this.id = ((long) (o.getId()));
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // Expects the key as a String; any other type fails the cast.
        return new LongId(org.apache.openjpa.persistence.detach.Entity5.class, ((String) oid));
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Uses the raw id field, so no access is reported to the manager.
        return new LongId(org.apache.openjpa.persistence.detach.Entity5.class, this.id);
    }

    private static final Entity6 pcGete6(Entity5 instance) {
        if (instance.pcStateManager == null) {
            return instance.e6;
        }
        int i = 0 + Entity5.pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.e6;
    }

    private static final void pcSete6(Entity5 instance, Entity6 obj) {
        if (instance.pcStateManager == null) {
            instance.e6 = obj;
            return;
        }
        // Passes the old and new e6 to the manager, which performs the write; this accessor never
        // assigns the field when managed.
        instance.pcStateManager.settingObjectField(instance, 0 + Entity5.pcInheritedFieldCount, instance.e6, obj, 0);
    }

    private static final long pcGetid(Entity5 instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        int i = 1 + Entity5.pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.id;
    }

    private static final void pcSetid(Entity5 instance, long obj) {
        if (instance.pcStateManager == null) {
            instance.id = obj;
            return;
        }
        // Same pattern for the id: the manager receives the old and new long and performs the
        // update.
        instance.pcStateManager.settingLongField(instance, 1 + Entity5.pcInheritedFieldCount, instance.id, obj, 0);
    }

    private static final String pcGetname(Entity5 instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        int i = 2 + Entity5.pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.name;
    }

    private static final void pcSetname(Entity5 instance, String obj) {
        if (instance.pcStateManager == null) {
            instance.name = obj;
            return;
        }
        instance.pcStateManager.settingStringField(instance, 2 + Entity5.pcInheritedFieldCount, instance.name, obj, 0);
    }

    static {
        // Runs after the static arrays above are initialized, registering them along with a
        // prototype instance.
        PCRegistry.register(org.apache.openjpa.persistence.detach.Entity5.class, Entity5.pcFieldNames, Entity5.pcFieldTypes, Entity5.pcFieldFlags, Entity5.pcPCSuperclass, "Entity5", new Entity5());
    }

    @Override
    public Boolean pcIsDetached() {
        // While managed, the manager's isDetached answer is returned as TRUE or FALSE.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // Detached state other than DESERIALIZED marks an unmanaged instance as detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }
}
