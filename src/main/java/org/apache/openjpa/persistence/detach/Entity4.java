/*
 * Entity4 is a JPA entity with a long id, a name, and a one-to-one link to Entity5 that cascades
 * detach. It implements OpenJPA's PersistenceCapable so that a StateManager can control its
 * fields. The public getters and setters go through static pc accessors: with no manager attached
 * they read or write the field directly, and otherwise they report the access or change to the
 * manager. A field's index is its position in pcFieldNames (e5=0, id=1, name=2) plus
 * pcInheritedFieldCount, which is zero here. Every switch and accessor below depends on that
 * ordering.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.CascadeType;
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
public class Entity4 implements PersistenceCapable {

    @Id
    private long id;

    private String name;

    /**
     * Because of the DETACH cascade, detaching an Entity4 also detaches the Entity5 it points to.
     */
    @OneToOne(cascade = CascadeType.DETACH)
    private Entity5 e5;

    public Entity4() {
    }

    /**
     * Assigns the fields directly without notifying anyone; pcStateManager is still null during
     * construction, so there is no manager to notify.
     */
    public Entity4(long id, String name) {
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

    public Entity5 getE5() {
        return pcGete5(this);
    }

    public void setE5(Entity5 e5) {
        pcSete5(this, e5);
    }
    private static int pcInheritedFieldCount = 0;
    /**
     * The position of each name in this array is the field index used by the switches and
     * accessors, so pcFieldTypes and pcFieldFlags must stay in the same order.
     */
    private static String[] pcFieldNames = new String[]{"e5", "id", "name"};
    private static Class[] pcFieldTypes = new Class[]{Entity5.class, Long.TYPE, String.class};
    private static byte[] pcFieldFlags = new byte[]{(byte) 10, (byte) 26, (byte) 26};
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; nearly every pc method checks for null first and falls
     * back to plain field access or a default answer.
     */
    protected transient StateManager pcStateManager;
    /**
     * Kept only in memory (transient); pcIsDetached reads it when no state manager is attached.
     */
    private transient Object pcDetachedState;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default. pcNewInstance calls this only when its clear
     * flag is true.
     */
    protected void pcClearFields() {
        this.e5 = null;
        this.id = 0L;
        this.name = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Entity4 result = new Entity4();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Entity4 result = new Entity4();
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
        // Turns the absolute index into a local one. With zero inherited fields, i=2 gives
        // fieldIndex 2 (name), i=-1 throws here, and i=3 reaches the default branch and throws.
        int fieldIndex = (i - Entity4.pcInheritedFieldCount);
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                // Pulls the new value from the manager; a null pcStateManager would raise
                // NullPointerException here.
                this.e5 = (Entity5) this.pcStateManager.replaceObjectField(this, i);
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
        // Pushes the current value of the field to the manager, the reverse of pcReplaceField,
        // using the same index mapping.
        int fieldIndex = (i - Entity4.pcInheritedFieldCount);
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.pcStateManager.providedObjectField(this, i, this.e5);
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
     * Copies raw field values from another instance without going through the accessors, so the
     * manager is not told about the change.
     */
    protected void pcCopyField(Entity4 from, int i) {
        int fieldIndex = (i - Entity4.pcInheritedFieldCount);
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.e5 = from.e5;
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
        Entity4 other = (Entity4) from;
        // Both instances must share one manager. If both are null this check passes, and the next
        // check then throws IllegalStateException.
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
        // Lets the helper run its check against the manager before the dirty flag is read.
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
        // When a manager is already attached, it decides the replacement, and the field takes
        // whatever replaceStateManager returns.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Copying the key into an object id is not supported; both overloads throw
        // InternalException.
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        // Hands the id to the consumer at absolute index 1 + pcInheritedFieldCount, the id slot.
        fc.storeLongField(1 + pcInheritedFieldCount, o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        this.id = ((long) (o.getId()));
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the id from its string form; the argument must be a String or the cast fails.
        return new LongId(org.apache.openjpa.persistence.detach.Entity4.class, ((String) oid));
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the id field directly rather than through pcGetid, so the manager gets no access
        // report.
        return new LongId(org.apache.openjpa.persistence.detach.Entity4.class, this.id);
    }

    private static final Entity5 pcGete5(Entity4 instance) {
        if (instance.pcStateManager == null) {
            return instance.e5;
        }
        int i = 0 + Entity4.pcInheritedFieldCount;
        // Tells the manager which field is being read before returning it, so a field that is not
        // yet loaded can be supplied first.
        instance.pcStateManager.accessingField(i);
        return instance.e5;
    }

    private static final void pcSete5(Entity4 instance, Entity5 obj) {
        if (instance.pcStateManager == null) {
            instance.e5 = obj;
            return;
        }
        // Hands both the old and the new value to the manager and does not write e5 itself; the
        // manager is responsible for the assignment.
        instance.pcStateManager.settingObjectField(instance, 0 + Entity4.pcInheritedFieldCount, instance.e5, obj, 0);
    }

    private static final long pcGetid(Entity4 instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        int i = 1 + Entity4.pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.id;
    }

    private static final void pcSetid(Entity4 instance, long obj) {
        if (instance.pcStateManager == null) {
            instance.id = obj;
            return;
        }
        instance.pcStateManager.settingLongField(instance, 1 + Entity4.pcInheritedFieldCount, instance.id, obj, 0);
    }

    private static final String pcGetname(Entity4 instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        int i = 2 + Entity4.pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.name;
    }

    private static final void pcSetname(Entity4 instance, String obj) {
        if (instance.pcStateManager == null) {
            instance.name = obj;
            return;
        }
        instance.pcStateManager.settingStringField(instance, 2 + Entity4.pcInheritedFieldCount, instance.name, obj, 0);
    }

    static {
        // Static initializers run in textual order, so the metadata arrays declared above are
        // already filled in when they are registered with a prototype instance. Moving this block
        // above them would register nulls.
        PCRegistry.register(org.apache.openjpa.persistence.detach.Entity4.class, Entity4.pcFieldNames, Entity4.pcFieldTypes, Entity4.pcFieldFlags, Entity4.pcPCSuperclass, "Entity4", new Entity4());
    }

    @Override
    public Boolean pcIsDetached() {
        // While managed, the manager alone decides whether the instance is detached.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // When unmanaged, any stored detached state other than the DESERIALIZED marker counts as
        // detached.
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
