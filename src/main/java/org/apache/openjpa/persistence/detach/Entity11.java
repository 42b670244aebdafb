/*
 * An entity with a long key and a String name that implements OpenJPA's PersistenceCapable
 * contract directly, so a StateManager can track, load and copy its state. The public getters and
 * setters go through static pcGet/pcSet helpers, which touch the fields directly when no manager
 * is attached and otherwise report each access or change to the manager. The manager moves values
 * in and out by field number through pcReplaceField and pcProvideField, where number 0 is id and 1
 * is name. The static initializer registers the field metadata with PCRegistry when the class
 * loads. Detachment is judged from the manager when there is one, else from pcDetachedState.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Entity11 implements PersistenceCapable {

    @Id
    private long id;
    private String name;

    public Entity11() {
    }

    /**
     * Assigns the fields directly rather than through the setters; a freshly built instance has no
     * state manager yet, so there is nothing to notify.
     */
    public Entity11(long id, String name) {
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

    /**
     * On a managed instance the new name is handed to the state manager through pcSetname instead
     * of being stored on the spot.
     */
    public void setName(String name) {
        pcSetname(this, name);
    }


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Never assigned in this class, so it stays 0 and absolute field numbers equal local ones;
     * pcPCSuperclass likewise stays null.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;

    static {
        // These three arrays are parallel and ordered like the switch cases below: slot 0
        // describes id, slot 1 describes name.
        pcFieldNames =
                new String[]{"id", "name"};
        pcFieldTypes = new Class[]{Long.TYPE, java.lang.String.class};
        pcFieldFlags = new byte[]{26, 26};
        // Runs once at class initialization, so the metadata is registered before any instance is
        // used; the empty constructor is what makes building the instance here harmless.
        PCRegistry.register(Entity11.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "Entity11", new Entity11());
    }

    /**
     * Null means unmanaged; nearly every pc method checks it first and falls back to plain field
     * access or a default answer.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    protected void pcClearFields() {
        id = 0L;
        name = null;
    }

    /**
     * The manager is attached before the key is copied. The oid must be a LongId or the cast in
     * pcCopyKeyFieldsFromObjectId throws ClassCastException; a LongId holding 7 yields an instance
     * whose id is 7.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            Object oid, boolean clear) {
        Entity11 result = new Entity11();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            boolean clear) {
        Entity11 result = new Entity11();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * Must match the length of pcFieldNames and the number of switch cases; adding a persistent
     * field means changing all three together.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Pulls a value from the manager into one field. With the inherited count at 0, index 1 gives
     * i = 1 and sets name; a negative index or one of 2 or more throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.id = pcStateManager.replaceLongField(this, index);
                break;
            case 1:
                this.name = pcStateManager.replaceStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Fields are processed in array order, so a bad number part way through leaves the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcReplaceField(fieldNumbers[i]);
    }

    /**
     * Pushes the current field value out to the manager, the reverse of pcReplaceField, using the
     * same numbering and bounds.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedLongField(this, index, this.id);
                break;
            case 1:
                pcStateManager.providedStringField(this, index, this.name);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcProvideField(fieldNumbers[i]);
    }

    /**
     * Copies straight from the other instance's fields without notifying any manager.
     */
    protected void pcCopyField(Entity11 obj, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.id = obj.id;
                break;
            case 1:
                this.name = obj.name;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one manager. If both have null, the first check passes and the
     * second throws IllegalStateException; differing managers give IllegalArgumentException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
        Entity11 o = (Entity11) fromObject;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(o, fieldNumbers[i]);
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck is run on the manager before isDirty is asked, so the answer
     * reflects that check.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An existing manager decides what replaces it through its replaceStateManager; only an
     * unmanaged instance takes the new one directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    /**
     * Stores the key under absolute field number 0 plus the inherited count, the same number the
     * id uses in pcReplaceField.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o) {
        LongId of = (LongId) o;
        consumer.storeLongField(0 + pcInheritedFieldCount, of.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
        LongId of = (LongId) o;
        this.id = of.getId();
    }

    /**
     * Builds the identity from a String form of the key rather than from this instance's field.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(Entity11.class, (String) o);
    }

    /**
     * Uses the id currently held in the field, without notifying the manager.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Entity11.class, this.id);
    }

    /**
     * With a manager, accessingField is called before the read so the manager can react (for
     * example by loading) before the value is returned.
     */
    private static final long pcGetid(Entity11 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * When managed, the field is not assigned here; the old and new values go to the manager,
     * which is left to store the change.
     */
    private static final void pcSetid(Entity11 inst, long value) {
        if (inst.pcStateManager == null) {
            inst.id = value;
            return;
        }
        inst.pcStateManager.settingLongField(inst, 0 + pcInheritedFieldCount, inst.id, value, 0);
    }

    private static final String pcGetname(Entity11 inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(Entity11 inst, String value) {
        if (inst.pcStateManager == null) {
            inst.name = value;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 1 + pcInheritedFieldCount, inst.name, value, 0);
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Yields TRUE or FALSE from the manager when one is attached. Otherwise any detached state
     * other than the DESERIALIZED marker gives TRUE, and because pcisDetachedStateDefinitive
     * returns false, every remaining case gives null, meaning unknown.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
