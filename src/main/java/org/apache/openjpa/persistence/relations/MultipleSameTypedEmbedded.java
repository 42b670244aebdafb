/*
 * Persists an entity with a generated long key, a name, two embedded EmbeddableWithRelation values
 * and an Integer version, and implements PersistenceCapable itself so that an attached
 * StateManager sees every field read and write. Public getters and setters delegate to static pc*
 * helpers, which touch the field directly when no StateManager is attached and otherwise notify or
 * defer to it. Each field has one fixed index: its position in pcFieldNames plus
 * pcInheritedFieldCount. The replace, provide and copy switches, the helpers and the static
 * registration all rely on that same numbering. Object ids are LongId values carrying the id
 * field.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.AssociationOverride;
import jakarta.persistence.AttributeOverride;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class MultipleSameTypedEmbedded implements PersistenceCapable {

    /**
     * Key field at local index 2; pcCopyKeyFieldsFromObjectId fills it from a LongId and
     * pcNewObjectIdInstance() wraps it back into one.
     */
    @Id
    @GeneratedValue
    private long id;

    private String name;

    /**
     * Both embedded fields share one type, so these overrides give each its own columns: embed1
     * stores its name in E1_NAME and its rel join column in E1_REL, while embed2 uses E2_NAME and
     * E2_REL, so the two never map to the same columns.
     */
    @Embedded
    @AttributeOverride(name = "name", column = @Column(name = "E1_NAME"))
    @AssociationOverride(name = "rel", joinColumns = @JoinColumn(name = "E1_REL"))
    private EmbeddableWithRelation embed1;

    @Embedded
    @AttributeOverride(name = "name", column = @Column(name = "E2_NAME"))
    @AssociationOverride(name = "rel", joinColumns = @JoinColumn(name = "E2_REL"))
    private EmbeddableWithRelation embed2;

    /**
     * Version field at local index 4; while no StateManager is attached pcGetVersion returns it as
     * is, and a non-null value makes pcIsDetached answer TRUE.
     */
    @Version
    private Integer optLock;

    /**
     * Reads through pcGetid so that a managed instance reports access to index 2 before the value
     * is returned.
     */
    public long getId() {
        return pcGetid(this);
    }

    public EmbeddableWithRelation getEmbed1() {
        return pcGetembed1(this);
    }

    /**
     * As with the other setters, a managed instance hands the change to the StateManager rather
     * than assigning embed1 directly.
     */
    public void setEmbed1(EmbeddableWithRelation embed1) {
        pcSetembed1(this, embed1);
    }

    public EmbeddableWithRelation getEmbed2() {
        return pcGetembed2(this);
    }

    public void setEmbed2(EmbeddableWithRelation embed2) {
        pcSetembed2(this, embed2);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every field to its Java default; pcNewInstance calls it only when replace is true.
     */
    protected void pcClearFields() {
        embed1 = null;
        embed2 = null;
        id = 0L;
        name = null;
        optLock = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager0, Object key, boolean replace) {
        MultipleSameTypedEmbedded inst = new MultipleSameTypedEmbedded();
        if (replace) {
            inst.pcClearFields();
        }
        inst.pcStateManager = pcStateManager0;
        inst.pcCopyKeyFieldsFromObjectId(key);
        return inst;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager0, boolean replace) {
        MultipleSameTypedEmbedded inst = new MultipleSameTypedEmbedded();
        if (replace) {
            inst.pcClearFields();
        }
        inst.pcStateManager = pcStateManager0;
        return inst;
    }

    /**
     * Must equal the five entries of pcFieldNames and the switch cases 0 to 4.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // Converts the absolute index to a local one. With pcInheritedFieldCount 0, absolute 3
        // becomes case 3 and loads name, while a negative index or one above 4 throws
        // IllegalArgumentException.
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                // The StateManager is asked with the absolute index, so the offset is added back.
                this.embed1 = (EmbeddableWithRelation) this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
                break;
            case 1:
                this.embed2 = (EmbeddableWithRelation) this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
                break;
            case 2:
                this.id = this.pcStateManager.replaceLongField(this, fieldIndex + pcInheritedFieldCount);
                break;
            case 3:
                this.name = this.pcStateManager.replaceStringField(this, fieldIndex + pcInheritedFieldCount);
                break;
            case 4:
                this.optLock = (Integer) this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
                // Marks the version as loaded, so pcIsDetached can still answer TRUE later even if
                // the loaded version is null.
                this.pcVersionInit = true;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fieldIndices) {
        // Replaces fields in array order and needs an attached StateManager. An invalid index
        // throws after the earlier fields were already replaced.
        for (int i=0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    @Override
    public void pcProvideField(int fieldIndex) {
        // Hands the raw field value to the StateManager through the typed provided* call for that
        // index; reading the field directly skips the access notification that the getters make.
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, embed1);
                break;
            case 1:
                this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, embed2);
                break;
            case 2:
                this.pcStateManager.providedLongField(this, fieldIndex + pcInheritedFieldCount, id);
                break;
            case 3:
                this.pcStateManager.providedStringField(this, fieldIndex + pcInheritedFieldCount, name);
                break;
            case 4:
                this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, optLock);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fieldIndices) {
        for (int i=0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies the field reference from obj without any StateManager call, so both instances then
     * share the same embedded objects and name string.
     */
    protected void pcCopyField(MultipleSameTypedEmbedded obj, int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.embed1 = obj.embed1;
                break;
            case 1:
                this.embed2 = obj.embed2;
                break;
            case 2:
                this.id = obj.id;
                break;
            case 3:
                this.name = obj.name;
                break;
            case 4:
                this.optLock = obj.optLock;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // Both instances must share the same non-null StateManager. A mismatch throws
        // IllegalArgumentException before the null check runs, and an obj of another class throws
        // ClassCastException.
        if (((MultipleSameTypedEmbedded)obj).pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i=0; i < fieldIndices.length; i++) {
            pcCopyField((MultipleSameTypedEmbedded)obj, fieldIndices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        // Like the other state queries below, returns null or false while no StateManager is
        // attached instead of failing.
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    @Override
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) return;
        this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        // Without a StateManager the raw optLock is the version; once one is attached, the
        // StateManager's version is returned instead of the field.
        return (this.pcStateManager == null) ? this.optLock
                : this.pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // An attached StateManager chooses its own successor through replaceStateManager; sm is
        // stored directly only when none is attached.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        // Both overloads that copy key fields into an id throw InternalException; ids are built
        // from the key by pcNewObjectIdInstance instead.
        throw new org.apache.openjpa.util.InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        // Passes the id to the consumer under absolute index 2, the position of id in
        // pcFieldNames, rather than setting this instance's field; o must be a LongId.
        org.apache.openjpa.util.LongId oid
                = (org.apache.openjpa.util.LongId) o;
        fc.storeLongField(2 + pcInheritedFieldCount, oid.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        this.id = ((org.apache.openjpa.util.LongId) o).getId();
    }

    @Override
    public Object pcNewObjectIdInstance(Object o) {
        // The object-id argument must be a String; the cast throws ClassCastException for anything
        // else.
        return new org.apache.openjpa.util.LongId
                (MultipleSameTypedEmbedded.class, (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Wraps the current id, which is 0 until a key has been assigned or loaded.
        return new org.apache.openjpa.util.LongId(MultipleSameTypedEmbedded.class, this.id);
    }

    /**
     * Getter helpers return the raw field when no StateManager is attached. Otherwise they first
     * call accessingField with the absolute index, so the StateManager is told of the read before
     * the value is returned.
     */
    private static final EmbeddableWithRelation pcGetembed1(MultipleSameTypedEmbedded inst) {
        if (inst.pcStateManager == null)
            return inst.embed1;
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.embed1;
    }

    /**
     * Setter helpers do not assign the field when the instance is managed. Instead the
     * StateManager receives the index, the current value and the new value, and it decides what
     * the field becomes.
     */
    private static final void pcSetembed1(MultipleSameTypedEmbedded inst, EmbeddableWithRelation val) {
        if (inst.pcStateManager == null) {
            inst.embed1 = val;
        } else {
            inst.pcStateManager.settingObjectField(inst, 0 + pcInheritedFieldCount,
                    inst.embed1, val, 0);
        }
    }

    private static final EmbeddableWithRelation pcGetembed2(MultipleSameTypedEmbedded inst) {
        if (inst.pcStateManager == null)
            return inst.embed2;
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.embed2;
    }

    private static final void pcSetembed2(MultipleSameTypedEmbedded inst, EmbeddableWithRelation val) {
        if (inst.pcStateManager == null) {
            inst.embed2 = val;
        } else {
            inst.pcStateManager.settingObjectField(inst, 1 + pcInheritedFieldCount,
                    inst.embed2, val, 0);
        }
    }

    private static final long pcGetid(MultipleSameTypedEmbedded inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(MultipleSameTypedEmbedded inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingLongField(inst, 2 + pcInheritedFieldCount,
                    inst.id, val, 0);
        }
    }

    private static final String pcGetname(MultipleSameTypedEmbedded inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = 3 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(MultipleSameTypedEmbedded inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
        } else {
            inst.pcStateManager.settingStringField(inst, 3 + pcInheritedFieldCount,
                    inst.name, val, 0);
        }
    }

    private static final Integer pcGetoptLock(MultipleSameTypedEmbedded inst) {
        if (inst.pcStateManager == null)
            return inst.optLock;
        int field = 4 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.optLock;
    }

    private static final void pcSetoptLock(MultipleSameTypedEmbedded inst, Integer val) {
        if (inst.pcStateManager == null) {
            inst.optLock = val;
            // Assigning a version while unmanaged also sets pcVersionInit, which pcIsDetached then
            // counts as a sign of detachment.
            inst.pcVersionInit = true;
        } else {
            inst.pcStateManager.settingObjectField(inst, 4 + pcInheritedFieldCount,
                    inst.optLock, val, 0);
        }
    }

    /**
     * Set once a version has been assigned or loaded. Like the two fields below it is transient,
     * so Java serialization does not write it.
     */
    protected transient boolean pcVersionInit;
    /**
     * Null while the instance is unmanaged; the accessor helpers and state queries check it before
     * deciding whether to notify.
     */
    protected transient StateManager pcStateManager;
    /**
     * Opaque detached state; it is read and written only through pcGetDetachedState and
     * pcSetDetachedState.
     */
    private transient Object pcDetachedState;

    /**
     * Zero because pcPCSuperclass is null, so absolute and local field indexes coincide here.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Field names in alphabetical order; a name's position is its local index. pcFieldTypes,
     * pcFieldFlags, pcGetManagedFieldCount and every switch must follow the same order.
     */
    private static String[] pcFieldNames = new String[]{
            "embed1",
            "embed2",
            "id",
            "name",
            "optLock"
    };
    private static Class[] pcFieldTypes = new Class[]{
            EmbeddableWithRelation.class,
            EmbeddableWithRelation.class,
            Long.TYPE,
            String.class,
            Integer.class
    };
    /**
     * One flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[]{
            10,
            10,
            26,
            26,
            21
    };
    private static Class pcPCSuperclass = null;

    static {
        // Registers the names, types, flags, superclass, alias and a fresh instance with
        // PCRegistry once, when the class is initialized.
        org.apache.openjpa.enhance.PCRegistry.register(MultipleSameTypedEmbedded.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "MultipleSameTypedEmbedded",
                new MultipleSameTypedEmbedded());
    }

    @Override
    public Boolean pcIsDetached() {
        // Gives a three-valued answer. An attached StateManager decides. Otherwise the answer is
        // TRUE if detached state is set and is not the DESERIALIZED marker, or if a version is
        // present or was initialized, and null when nothing shows either way. A plain new instance
        // with no StateManager yields null; once its optLock is set it yields TRUE.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else {
            if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            } else if (optLock != null) {
                return Boolean.TRUE;
            } else if (pcVersionInit) {
                return Boolean.TRUE;
            } else {
                return null;
            }
        }
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

}
