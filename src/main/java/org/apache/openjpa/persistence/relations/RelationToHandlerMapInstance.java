/*
 * Defines an entity whose one collection field maps AllFieldTypes entities to plain String values,
 * in the PersistenceCapable form that an OpenJPA StateManager drives directly. The static
 * initializer registers the field metadata with PCRegistry. After that, the manager reads and
 * writes fields by absolute index through pcProvideField and pcReplaceField, and getMap reports
 * each read through pcGetaftMap. Index 0 is aftMap and index 1 is id, matching pcFieldNames, and
 * every switch, key-copy method and accessor in the class must agree with that order. With no
 * manager attached, the accessors fall back to plain field access and the state queries return
 * null or false.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentMap;
import org.apache.openjpa.persistence.simple.AllFieldTypes;
import org.apache.openjpa.util.InternalException;

@Entity()
public class RelationToHandlerMapInstance implements PersistenceCapable {
    @Id()
    private int id;

    /**
     * Persisting this entity cascades persist to the AllFieldTypes keys; the values are Strings,
     * so the cascade is declared for keys only.
     */
    @PersistentMap(keyCascade = CascadeType.PERSIST)
    private Map<AllFieldTypes, String> aftMap = new HashMap<AllFieldTypes, String>();

    /**
     * Returns the live map instance, not a copy, after reporting the access to the state manager;
     * callers that mutate it change the entity's field directly.
     */
    public Map<AllFieldTypes, String> getMap() {
        return pcGetaftMap(this);
    }

    /**
     * Zero because pcPCSuperclass is null, so each absolute field index equals the local offset
     * used in the switch statements below.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Names, types and flags are parallel arrays: position 0 describes aftMap and position 1
     * describes id, and pcGetManagedFieldCount must return their common length of 2.
     */
    private static java.lang.String[] pcFieldNames = {"aftMap", "id"};
    private static java.lang.Class[] pcFieldTypes =
        {java.util.Map.class, Integer.TYPE};
    /**
     * Flag bytes are passed to PCRegistry as they are; each entry belongs to the field at the same
     * position in pcFieldNames.
     */
    private static byte[] pcFieldFlags = {5, 26};
    private static java.lang.Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the arrays declared above are already
        // populated when register reads them; moving this block above those declarations would
        // register null arrays.
        PCRegistry.register(org.apache.openjpa.persistence.relations
            .RelationToHandlerMapInstance.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass,
            "RelationToHandlerMapInstance", (new org.apache.openjpa
            .persistence.relations.RelationToHandlerMapInstance()));
    }

    /**
     * Null until a manager is attached; transient, so the attachment is left out of serialized
     * state.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults, so after a clear aftMap is null rather than the empty
     * HashMap set by the field initializer.
     */
    protected void pcClearFields() {
        aftMap = null;
        id = 0;
    }

    /**
     * Builds a fresh instance bound to sm and fills id from oid, which must be an IntId or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException. The optional clear runs
     * before the manager is assigned, so it only touches raw fields.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        org.apache.openjpa.persistence.relations
            .RelationToHandlerMapInstance result =
            new org.apache.openjpa.persistence.relations
                .RelationToHandlerMapInstance();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above, except that no object id is supplied, so id stays 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.relations
            .RelationToHandlerMapInstance result =
            new org.apache.openjpa.persistence.relations
                .RelationToHandlerMapInstance();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must stay equal to the length of pcFieldNames, which lists the two managed fields.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Pulls a new value for one field from the state manager, which must be attached or a
     * NullPointerException results. Example: index 1 gives offset 1, so id receives
     * replaceIntField's result, while index 2 or -1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int _pcoffset = index - pcInheritedFieldCount;
        if (_pcoffset < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (_pcoffset) {
            case 0:
                this.aftMap =
                    (java.util.Map) this.pcStateManager.replaceObjectField(
                        this, index);
                break;
            case 1:
                this.id = this.pcStateManager.replaceIntField(this, index);
                break;
            default: {
                throw new java.lang.IllegalArgumentException();
            }
        }

    }

    /**
     * Handles indexes in array order; an invalid entry throws after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] index) {
        for (int i = 0; i < index.length; i++) {
            pcReplaceField(index[i]);
        }

    }

    /**
     * Pushes the current value of one field to the state manager, the reverse of pcReplaceField,
     * with the same index mapping and the same IllegalArgumentException for offsets outside 0 and
     * 1.
     */
    public void pcProvideField(int index) {
        int _pcoffset = index - pcInheritedFieldCount;
        if (_pcoffset < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (_pcoffset) {
            case 0:
                this.pcStateManager.providedObjectField(this, index,
                    this.aftMap);
                break;
            case 1:
                this.pcStateManager.providedIntField(this, index, this.id);
                break;
            default: {
                throw new java.lang.IllegalArgumentException();
            }
        }

    }

    public void pcProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++) {
            pcProvideField(index[i]);
        }

    }

    /**
     * Copies by reference: after index 0 is copied, both instances share one map object, so a
     * change through either is visible through both.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.relations
        .RelationToHandlerMapInstance from, int index) {
        int _pcoffset = index - pcInheritedFieldCount;
        if (_pcoffset < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (_pcoffset) {
            case 0:
                this.aftMap = from.aftMap;
                break;
            case 1:
                this.id = from.id;
                break;
            default: {
                throw new java.lang.IllegalArgumentException();
            }
        }

    }

    /**
     * The cast throws ClassCastException for any other type. Both instances must share one
     * non-null manager: different managers give IllegalArgumentException, and when both are null
     * the first check passes and the second throws IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] index) {
        org.apache.openjpa.persistence.relations
            .RelationToHandlerMapInstance fm =
            (org.apache.openjpa.persistence.relations
                .RelationToHandlerMapInstance) fromObject;
        if (fm.pcStateManager != this.pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < index.length; i++) {
            pcCopyField(fm, index[i]);
        }

    }

    public java.lang.Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager
            .getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager
            .fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager
            .isDeleted();
    }

    /**
     * Without a manager the instance is reported clean; otherwise RedefinitionHelper.dirtyCheck
     * runs on the manager before its dirty flag is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager
            .isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager
            .isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager
            .isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager
            .serializing();
    }

    public void pcDirty(java.lang.String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager
            .getVersion();
    }

    /**
     * An attached manager decides its own replacement, so the stored manager may differ from sm;
     * only an instance with no manager takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads always throw InternalException, so no object id can be filled from this
     * instance through them; pcNewObjectIdInstance() builds the id from this.id instead.
     */
    public void pcCopyKeyFieldsToObjectId(
        org.apache.openjpa.enhance.FieldSupplier fv, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the IntId's value to the consumer under absolute index 1, the position of id; oid must
     * be an IntId or the cast fails.
     */
    public void pcCopyKeyFieldsFromObjectId(
        org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
        return;
    }

    /**
     * Writes id directly, without notifying the manager; pcNewInstance calls this right after
     * assigning the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.id = o.getId();
    }

    /**
     * The argument is cast to String and passed to the IntId String constructor, so a non-String
     * argument throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new org.apache.openjpa.util.IntId(
            org.apache.openjpa.persistence.relations
                .RelationToHandlerMapInstance.class, (String) oid);
    }

    /**
     * Builds the identity from the current id; for example, id 7 yields an IntId for this class
     * holding 7.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(
            org.apache.openjpa.persistence.relations
                .RelationToHandlerMapInstance.class, this.id);
    }

    /**
     * Without a manager the field is read as is. With one, accessingField is called first and the
     * field is read afterwards, so any value the manager stores through pcReplaceField during that
     * call is what the caller receives.
     */
    private static final java.util.Map pcGetaftMap(
        org.apache.openjpa.persistence.relations
            .RelationToHandlerMapInstance inst) {
        if (inst.pcStateManager == null) {
            return inst.aftMap;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.aftMap;
    }

    /**
     * When managed, the field is not assigned here: the manager receives the old and new values,
     * and the assignment is left to it.
     */
    private static final void pcSetaftMap(
        org.apache.openjpa.persistence.relations
            .RelationToHandlerMapInstance inst, java.util.Map val) {
        if (inst.pcStateManager == null) {
            inst.aftMap = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
            inst.aftMap, val, 0);
    }

    private static final int pcGetid(
        org.apache.openjpa.persistence.relations
            .RelationToHandlerMapInstance inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.id;
    }

    private static final void pcSetid(
        org.apache.openjpa.persistence.relations
            .RelationToHandlerMapInstance inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1,
            inst.id, val, 0);
    }

    /**
     * Returns one of three results: the manager's answer when attached; otherwise TRUE when
     * detached state is set and is not the DESERIALIZED marker; otherwise null, meaning unknown,
     * because pcisDetachedStateDefinitive returns false.
     */
    public java.lang.Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return java.lang.Boolean.TRUE;
            } else {
                return java.lang.Boolean.FALSE;
            }
        } else {
            if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return java.lang.Boolean.TRUE;
            } else {
                if (!pcisDetachedStateDefinitive()) {
                    return null;
                } else {
                    return java.lang.Boolean.FALSE;
                }
            }
        }

    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public java.lang.Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        this.pcDetachedState = state;
    }

    /**
     * Holds the detached state read by pcIsDetached; transient, so it is left out of serialized
     * form.
     */
    private transient java.lang.Object pcDetachedState;
}
