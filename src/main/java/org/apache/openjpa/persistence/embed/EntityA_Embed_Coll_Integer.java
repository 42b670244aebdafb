package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "TBL5A")
public class EntityA_Embed_Coll_Integer implements Serializable,
        PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // ================ Start of Field Level Persistence ============
    @Column(length = 30)
    String name;

    @Id
    Integer id;

    /**
     * Field index 0: when managed, getAge calls accessingField(0) before returning the value, so
     * the StateManager has a chance to load this lazy field first.
     */
    @Basic(fetch = FetchType.LAZY)
    int age;

    /**
     * Field index 1. The replace, provide, copy and set paths all handle it as a plain object
     * field.
     */
    protected Embed_Coll_Integer embed;

    /**
     * Every public accessor delegates to a static pc accessor so the StateManager sees the access;
     * code in this class that assigns the fields directly bypasses that tracking.
     */
    public int getAge() {
        return pcGetage(this);
    }

    public void setAge(int age) {
        pcSetage(this, age);
    }

    public Integer getId() {
        return pcGetid(this);
    }

    public void setId(Integer id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public Embed_Coll_Integer getEmbed() {
        return pcGetembed(this);
    }

    public void setEmbed(Embed_Coll_Integer embed) {
        pcSetembed(this, embed);
    }

    // ================ Begin Enhancer generated codes ================

    // ------------------ Statics ---------------------

    private static int pcInheritedFieldCount = 0;

    /**
     * A name's position here is its field index in every switch and accessor below. Reordering it
     * means changing pcFieldTypes, pcFieldFlags, the switches, the accessor offsets and the
     * constant 2 used for the key.
     */
    private static String[] pcFieldNames = new String[] { "age", "embed", "id",
            "name" };

    /**
     * Parallel to pcFieldNames; Integer.TYPE is the primitive int type of age, while id is the
     * boxed Integer.
     */
    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
            Embed_Coll_Integer.class, Integer.class, String.class, };

    /**
     * One flag byte per field, in the same order as pcFieldNames, handed unchanged to PCRegistry.
     */
    private static byte[] pcFieldFlags = new byte[] { 21, 10, 26, 26 };

    /**
     * Never assigned, so the registry receives null as the persistent superclass, consistent with
     * pcInheritedFieldCount being 0.
     */
    private static Class pcPCSuperclass;

    // ------------------- Instance ----------------
    protected transient StateManager pcStateManager;
    /**
     * Transient, so it is never written by default serialization; readObject sets it to
     * DESERIALIZED and pcIsDetached reads it when no StateManager is attached.
     */
    private transient Object pcDetachedState;

    /** Registers this class and its field metadata with PCRegistry. */
    static {
        // Static initializers run in text order, so the three arrays above are already filled when
        // this runs. Registration also constructs one instance during class initialization.
        PCRegistry.register(EntityA_Embed_Coll_Integer.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "EntityA_Embed_Coll_Integer", new EntityA_Embed_Coll_Integer());
    }

    /**
     * Resets every managed field to its Java default. pcNewInstance calls it only when clear is
     * true.
     */
    protected void pcClearFields() {
        age = 0;
        embed = null;
        id = null;
        name = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        // The new instance gets sm only after clearing, and then takes its id from oid. The oid
        // must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
        EntityA_Embed_Coll_Integer result = new EntityA_Embed_Coll_Integer();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        // Unlike the oid overload, this one leaves id as whatever construction or clearing
        // produced.
        EntityA_Embed_Coll_Integer result = new EntityA_Embed_Coll_Integer();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of the field arrays, which is 4.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // Converts an absolute index to a local one; with no inherited fields, fieldIndex 2 gives
        // i = 2, the id case. Negative values and values above 3 throw IllegalArgumentException.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Each case dereferences pcStateManager without a null check, so this is valid only
            // while the instance is managed.
            this.age = pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            this.embed = (Embed_Coll_Integer) pcStateManager.replaceObjectField(this,
                    fieldIndex);
            break;
        case 2:
            this.id = (Integer) pcStateManager.replaceObjectField(this,
                    fieldIndex);
            break;
        case 3:
            this.name = (String) pcStateManager.replaceStringField(this,
                    fieldIndex);
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fieldIndices) {
        // Indices are handled in array order; a bad index throws partway through, leaving the
        // earlier fields already replaced.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    @Override
    public void pcProvideField(int fieldIndex) {
        // Mirror of pcReplaceField: it pushes the current value of the selected field to the
        // StateManager through the typed provided* call.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.age);
            break;
        case 1:
            this.pcStateManager.providedObjectField(this, fieldIndex,
                    this.embed);
            break;
        case 2:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.id);
            break;
        case 3:
            this.pcStateManager.providedStringField(this, fieldIndex, this.name);
            break;

        default:
            throw new IllegalArgumentException();

        }

    }

    @Override
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i != fieldIndices.length; ++i) {
            pcProvideField(fieldIndices[i]);
        }

    }

    /**
     * Copies raw field values between two instances with no StateManager notification; embed is
     * shared by reference, not copied.
     */
    protected void pcCopyField(EntityA_Embed_Coll_Integer entity, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.age = entity.age;
            break;
        case 1:
            this.embed = entity.embed;
            break;
        case 2:
            this.id = entity.id;
            break;
        case 3:
            this.name = entity.name;
            break;
        default:
            throw new IllegalArgumentException();

        }

    }

    @Override
    public void pcCopyFields(Object from, int[] fieldIndices) {
        EntityA_Embed_Coll_Integer entity = (EntityA_Embed_Coll_Integer) from;

        // The source must share this instance's StateManager, and that manager must be non-null. A
        // mismatch is checked first; two unmanaged instances fail with IllegalStateException.
        if (entity.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(entity, fieldIndices[i]);

    }

    @Override
    public Object pcGetGenericContext() {
        // With no StateManager the status queries below fall back to null or false defaults.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();

    }

    @Override
    public boolean pcIsDirty() {
        if (null == this.pcStateManager)
            return false;
        StateManager sm = this.pcStateManager;
        // Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();

    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();

    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();

    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();

    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();

    }

    /**
     * Silently ignored while unmanaged.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();

    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // When a manager is already attached, that manager's replaceStateManager decides the
        // result; only the first attachment takes sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }

    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Both key-to-oid copies always throw InternalException; identities are built through
        // pcNewObjectIdInstance instead.
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
            Object oid) {
        // Hands the key to the consumer as field index 2 (id) rather than assigning it here; a
        // non-IntId oid throws ClassCastException.
        IntId id = (IntId) oid;
        consumer.storeObjectField(2 + pcInheritedFieldCount,
                new Integer(id.getId()));

    }

    @Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        this.id = new Integer(id.getId());
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the IntId from a String form of the key; passing any other type throws
        // ClassCastException.
        return new IntId(EntityA_Embed_Coll_Integer.class, (String) oid);

    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the raw id field, bypassing accessingField; a null id is passed to IntId as is.
        return new IntId(EntityA_Embed_Coll_Integer.class, this.id);

    }

    // ================ Field Level Access ===============
    static final int pcGetage(EntityA_Embed_Coll_Integer instance) {
        // Unmanaged instances are read directly; managed reads first report index 0 to the
        // StateManager.
        if (instance.pcStateManager == null) {
            return instance.age;
        }

        int i = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.age;
    }

    static final void pcSetage(EntityA_Embed_Coll_Integer instance, int value) {
        if (instance.pcStateManager == null) {
            instance.age = value;
        } else {
            // This branch does not assign the field itself. It passes the index, the old value and
            // the new value to the StateManager, and the trailing 0 is the same in every setter.
            instance.pcStateManager.settingIntField(instance, 0
                    + pcInheritedFieldCount, instance.age, value, 0);
        }
    }

    protected static final Embed_Coll_Integer pcGetembed(
            EntityA_Embed_Coll_Integer instance) {
        if (instance.pcStateManager == null) {
            return instance.embed;
        }

        int i = 1 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.embed;
    }

    protected static final void pcSetembed(EntityA_Embed_Coll_Integer instance,
            Embed_Coll_Integer value) {
        if (instance.pcStateManager == null) {
            instance.embed = value;
        } else {
            instance.pcStateManager.settingObjectField(instance, 1
                    + pcInheritedFieldCount, instance.embed, value, 0);
        }
    }

    static final Integer pcGetid(EntityA_Embed_Coll_Integer instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }

        int i = 2 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.id;
    }

    static final void pcSetid(EntityA_Embed_Coll_Integer instance, Integer value) {
        if (instance.pcStateManager == null) {
            instance.id = value;
        } else {
            instance.pcStateManager.settingObjectField(instance, 2
                    + pcInheritedFieldCount, instance.id, value, 0);
        }
    }

    static final String pcGetname(EntityA_Embed_Coll_Integer instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }

        int i = 3 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.name;
    }

    static final void pcSetname(EntityA_Embed_Coll_Integer instance,
            String value) {
        if (instance.pcStateManager == null) {
            instance.name = value;
        } else {
            instance.pcStateManager.settingStringField(instance, 3
                    + pcInheritedFieldCount, instance.name, value, 0);
        }
    }

    @Override
	public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            if ((pcGetDetachedState() == null)
                    || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
                if (!pcisDetachedStateDefinitive())
                    return null;
                if (pcGetDetachedState() == null)
                    return Boolean.FALSE;
                return null;
            }
            return Boolean.TRUE;
        }
    }

    /**
     * Constant false; pcIsDetached therefore returns null instead of FALSE for an unmanaged
     * instance without detached state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
	public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
	public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // The serializing flag is read before the fields are written. The detached state is
        // cleared only afterwards, and only when the StateManager reports serializing. The
        // transient manager and detached state are never written.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream ois) throws IOException,
            ClassNotFoundException {
        // Marks the instance as deserialized before reading the fields, so an instance read back
        // with no StateManager carries the DESERIALIZED marker.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }

}
