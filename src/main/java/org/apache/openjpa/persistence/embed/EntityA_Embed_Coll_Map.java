package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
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
@Table(name = "EETMM")
public class EntityA_Embed_Coll_Map implements Serializable, PersistenceCapable {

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
     * Field index 0; a managed getAge reports accessingField(0) before reading, which lets the
     * StateManager load this lazy value first.
     */
    @Basic(fetch = FetchType.LAZY)
    int age;

    @Embedded
    protected Embed_Coll_Map embed;

    /**
     * Every public accessor goes through a static pc accessor so the StateManager observes it;
     * direct field assignments within the class skip that tracking.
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

    public Embed_Coll_Map getEmbed() {
        return pcGetembed(this);
    }

    public void setEmbed(Embed_Coll_Map embed) {
        pcSetembed(this, embed);
    }

    // ================ Begin Enhancer generated codes ================

    // ------------------ Statics ---------------------

    private static int pcInheritedFieldCount = 0;

    /**
     * A name's position is the field index used throughout. Reordering requires matching changes
     * to pcFieldTypes, pcFieldFlags, all switches, the accessor offsets and the key index 2.
     */
    private static String[] pcFieldNames = new String[] { "age", "embed", "id",
            "name" };

    /**
     * Same order as pcFieldNames; Integer.TYPE is the primitive type of age.
     */
    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
            Embed_Coll_Map.class, Integer.class, String.class, };

    /**
     * One flag byte per field in pcFieldNames order, passed unchanged to PCRegistry.
     */
    private static byte[] pcFieldFlags = new byte[] { 21, 10, 26, 26 };

    /**
     * Left unassigned, so null is registered as the persistent superclass, matching an inherited
     * field count of 0.
     */
    private static Class pcPCSuperclass;

    // ------------------- Instance ----------------
    protected transient StateManager pcStateManager;
    /**
     * Transient and skipped by default serialization; readObject stores DESERIALIZED here, and
     * pcIsDetached consults it when unmanaged.
     */
    private transient Object pcDetachedState;

    /** Registers this class and its field metadata with PCRegistry. */
    static {
        // Runs after the arrays above are initialized because static initializers execute in text
        // order. It also builds one instance while the class initializes.
        PCRegistry.register(EntityA_Embed_Coll_Map.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "EntityA_Embed_Coll_Map", new EntityA_Embed_Coll_Map());
    }

    /**
     * Sets every managed field back to its Java default; used by pcNewInstance only when clear is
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
        // The StateManager is attached after any clearing, and then the key is taken from oid,
        // which must be an IntId or the cast throws ClassCastException.
        EntityA_Embed_Coll_Map result = new EntityA_Embed_Coll_Map();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        // No key is copied here, so id keeps its default or cleared value.
        EntityA_Embed_Coll_Map result = new EntityA_Embed_Coll_Map();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must match the four entries of the field arrays.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // Local index equals fieldIndex minus the inherited count, which is 0 here. For example,
        // fieldIndex 3 selects name, while -1 or 4 throws IllegalArgumentException.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Every case assumes a non-null pcStateManager; calling this unmanaged throws
            // NullPointerException.
            this.age = pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            this.embed = (Embed_Coll_Map) pcStateManager.replaceObjectField(this,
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
        // Indices are processed in order, so an invalid one aborts after the earlier replacements
        // have already been applied.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    @Override
    public void pcProvideField(int fieldIndex) {
        // Inverse of pcReplaceField: it hands the selected field's current value to the
        // StateManager by type.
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
     * Assigns raw values from another instance without notifying the StateManager; embed ends up
     * as the same reference in both.
     */
    protected void pcCopyField(EntityA_Embed_Coll_Map entity, int fieldIndex) {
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
        EntityA_Embed_Coll_Map entity = (EntityA_Embed_Coll_Map) from;

        // Both instances must share one non-null StateManager. The mismatch check runs first, so
        // two unmanaged instances end with IllegalStateException.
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
        // Unmanaged instances answer these queries with null or false.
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
        // Applies RedefinitionHelper.dirtyCheck to the manager before reading its dirty flag.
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
     * Does nothing while unmanaged.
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
        // An attached manager picks its own successor through replaceStateManager; only the first
        // attachment stores sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }

    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Both oid-filling methods always throw InternalException; identities come from
        // pcNewObjectIdInstance.
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
            Object oid) {
        // Delivers the key to the consumer as field index 2 instead of writing id directly; a
        // non-IntId oid causes ClassCastException.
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
        // Creates the IntId from a String key form; any other argument type fails the cast.
        return new IntId(EntityA_Embed_Coll_Map.class, (String) oid);

    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Uses the raw id field with no accessingField call.
        return new IntId(EntityA_Embed_Coll_Map.class, this.id);

    }

    // ================ Field Level Access ===============
    static final int pcGetage(EntityA_Embed_Coll_Map instance) {
        // Direct read when unmanaged; otherwise index 0 is reported to the StateManager before the
        // read.
        if (instance.pcStateManager == null) {
            return instance.age;
        }

        int i = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.age;
    }

    static final void pcSetage(EntityA_Embed_Coll_Map instance, int value) {
        if (instance.pcStateManager == null) {
            instance.age = value;
        } else {
            // The field is not written in this branch. The StateManager receives the index, the
            // current value, the new value and a trailing 0 shared by all setters.
            instance.pcStateManager.settingIntField(instance, 0
                    + pcInheritedFieldCount, instance.age, value, 0);
        }
    }

    protected static final Embed_Coll_Map pcGetembed(
            EntityA_Embed_Coll_Map instance) {
        if (instance.pcStateManager == null) {
            return instance.embed;
        }

        int i = 1 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.embed;
    }

    protected static final void pcSetembed(EntityA_Embed_Coll_Map instance,
            Embed_Coll_Map value) {
        if (instance.pcStateManager == null) {
            instance.embed = value;
        } else {
            instance.pcStateManager.settingObjectField(instance, 1
                    + pcInheritedFieldCount, instance.embed, value, 0);
        }
    }

    static final Integer pcGetid(EntityA_Embed_Coll_Map instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }

        int i = 2 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.id;
    }

    static final void pcSetid(EntityA_Embed_Coll_Map instance, Integer value) {
        if (instance.pcStateManager == null) {
            instance.id = value;
        } else {
            instance.pcStateManager.settingObjectField(instance, 2
                    + pcInheritedFieldCount, instance.id, value, 0);
        }
    }

    static final String pcGetname(EntityA_Embed_Coll_Map instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }

        int i = 3 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.name;
    }

    static final void pcSetname(EntityA_Embed_Coll_Map instance, String value) {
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
     * Always false, which makes pcIsDetached answer null rather than FALSE for an unmanaged
     * instance with no detached state.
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
        // Captures the serializing flag before writing the fields and clears the detached state
        // afterwards when it was set; the transient fields are not written.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream ois) throws IOException,
            ClassNotFoundException {
        // Sets the DESERIALIZED marker before the fields are read, so an instance read back
        // without a StateManager is recognised as deserialized.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }

}
