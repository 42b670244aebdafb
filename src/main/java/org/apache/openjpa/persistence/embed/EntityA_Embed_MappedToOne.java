/*
 * Persists an entity with an Integer key, a name, a lazily fetched age and an embedded value, and
 * carries the persistence-capable plumbing that lets a state manager track it. Public getters and
 * setters route through static pc accessors, which read or write the field directly when no state
 * manager is attached and otherwise report each access or change to it. The state manager pushes
 * values in through pcReplaceField and pulls them out through pcProvideField, both addressing
 * fields by index in the order of pcFieldNames. Identity is an IntId built from id, and custom
 * serialization hooks keep the detached state consistent across a round trip.
 */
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

/**
 *
 * This entity has an embedded field that is not part of its pk.
 *
 */
@Entity
@Table(name="TBL8A")
public class EntityA_Embed_MappedToOne
    implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @Id
    Integer id;
    
    @Column (length = 30)
    String name;

    @Basic (fetch = FetchType.LAZY)
    int age;

    @Embedded
    protected Embed_MappedToOne embed;

    public EntityA_Embed_MappedToOne() {
        super();
    }

    public int getAge() {
        return 0 + pcGetage(this);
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

    public Embed_MappedToOne getEmbed() {
        return pcGetembed(this);
    }

    public void setEmbed(Embed_MappedToOne embed) {
        pcSetembed(this, embed);
    }

    /**
     * The four metadata arrays are parallel, and their order fixes each field's index: age 0,
     * embed 1, id 2, name 3. The switch cases and the get/set index constants below depend on that
     * same order.
     */
    private static final String [] pcFieldNames = new String[] {"age", "embed", "id", "name"};
    private static final Class [] pcFieldTypes = new Class[] {int.class,
        org.apache.openjpa.persistence.embed.Embed_MappedToOne.class,
        java.lang.Integer.class, java.lang.String.class};
    private static final byte [] pcFieldFlags = new byte[] {
        21 , 10 , 26 , 26 };
    /**
     * Null while the instance is unmanaged; every accessor and status method checks it and falls
     * back to plain field access or a default answer.
     */
    protected transient StateManager pcStateManager;
    /**
     * Set to DESERIALIZED by readObject, cleared by writeObject while serializing, and read by
     * pcIsDetached.
     */
    private transient Object pcDetachedState;
    private static final Class pcPCSuperclass = null;
    /**
     * Never assigned here, so it stays 0 and absolute field indices equal local ones; each index
     * computation still adds or subtracts it.
     */
    private static int pcInheritedFieldCount;

    static {
        // Runs on class load, registering the field metadata with PCRegistry together with a fresh
        // instance of the class.
        PCRegistry.register(
            org.apache.openjpa.persistence.embed.EntityA_Embed_MappedToOne.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "EntityA_Embed_MappedToOne", new EntityA_Embed_MappedToOne());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every field to its Java default; pcNewInstance calls it only when cleared is true.
     */
    protected void pcClearFields() {
        age = 0;
        embed = null;
        id = null;
        name = null;
    }

    /**
     * Builds a new instance bound to sm and fills id from oid, which must be an IntId or the cast
     * in pcCopyKeyFieldsFromObjectId fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean cleared) {
        EntityA_Embed_MappedToOne result = new EntityA_Embed_MappedToOne();
        if (cleared) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
            boolean cleared) {
        EntityA_Embed_MappedToOne result = new EntityA_Embed_MappedToOne();
        if (cleared) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must match the length of pcFieldNames and the cases handled in the switches below.
        return 4;
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one. With pcInheritedFieldCount at 0, index 3
        // gives field 3, so name is replaced from replaceStringField. Negative results and values
        // above 3 throw IllegalArgumentException.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.age = this.pcStateManager.replaceIntField(this, index);
            break;
        case 1:
            this.embed = (Embed_MappedToOne) this.pcStateManager.replaceObjectField(this, index);
            break;
        case 2:
            this.id = (Integer) this.pcStateManager.replaceObjectField(this, index);
            break;
        case 3:
            this.name = this.pcStateManager.replaceStringField(this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order; an invalid index throws partway through, leaving the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Mirror of pcReplaceField: hands the current value of the indexed field to the state manager
     * through the provided callback matching its type.
     */
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.pcStateManager.providedIntField(this, index, this.age);
            break;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this.embed);
            break;
        case 2:
            this.pcStateManager.providedObjectField(this, index, this.id);
            break;
        case 3:
            this.pcStateManager.providedStringField(this, index, this.name);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies by reference, so after copying index 1 both instances share the same embed object
     * rather than separate copies.
     */
    protected void pcCopyField(EntityA_Embed_MappedToOne from, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.age = from.age;
            break;
        case 1:
            this.embed = from.embed;
            break;
        case 2:
            this.id = from.id;
            break;
        case 3:
            this.name = from.name;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one state manager. If both are unmanaged, the equality check
     * passes and the null check then throws IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        EntityA_Embed_MappedToOne other = (EntityA_Embed_MappedToOne) fromObject;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // Lets RedefinitionHelper run its dirty check on the state manager before isDirty is read,
        // so the answer includes that check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if(this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * When already managed, the current state manager decides the replacement and its return value
     * is kept; otherwise sm is taken as is.
     */
    public void pcReplaceStateManager(StateManager sm)
    throws SecurityException {
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    /**
     * Casts obj to IntId and passes its int value, boxed, to the consumer at the absolute index of
     * id (2 plus the inherited count); a non-IntId argument causes a ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
        IntId oID = (IntId) obj;
        consumer.storeObjectField(2 + pcInheritedFieldCount, new Integer(oID.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId oID = (IntId) obj;
        this.id = new Integer(oID.getId());
    }

    /**
     * Builds an IntId from the string form of a key; obj must be a String.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(EntityA_Embed_MappedToOne.class, (String) obj);
    }
    public Object pcNewObjectIdInstance() {
        // Reads id directly, without going through pcGetid, so no accessingField notification is
        // sent.
        return new IntId(EntityA_Embed_MappedToOne.class, this.id);
    }

    private static final int getAgeField = 0;

    /**
     * Without a state manager the field is read directly. With one, accessingField is called first
     * so the state manager can load the value, such as the lazily fetched age, before it is
     * returned.
     */
    static final int pcGetage(EntityA_Embed_MappedToOne pc) {
        if (pc.pcStateManager == null) {
            return pc.age;
        }
        int field = pcInheritedFieldCount + getAgeField;
        pc.pcStateManager.accessingField(field);
        return pc.age;
    }

    private static final int setAgeField = 0;

    static final void pcSetage(EntityA_Embed_MappedToOne pc, int val) {
        if (pc.pcStateManager == null) {
            pc.age = val;
            return;
        }
        // The field is not assigned here; the state manager receives the old and new values and is
        // left to store the new one.
        pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + setAgeField, pc.age, val, 0);
    }

    private static final int getEmbedField = 1;

    protected static final Embed_MappedToOne pcGetembed(EntityA_Embed_MappedToOne pc) {
        if (pc.pcStateManager == null) {
            return pc.embed;
        }
        // Index 1 of embed is passed to accessingField, following the same pattern as pcGetage.
        int field = pcInheritedFieldCount + getEmbedField;
        pc.pcStateManager.accessingField(field);
        return pc.embed;
    }

    private static final int setEmbedField = 1;

    protected static final void pcSetembed(EntityA_Embed_MappedToOne pc, Embed_MappedToOne val) {
        if (pc.pcStateManager == null) {
            pc.embed = val;
            return;
        }
        pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + setEmbedField, pc.embed, val, 0);
    }
    
    private static final int getIdField = 2;

    static final Integer pcGetid(EntityA_Embed_MappedToOne pc) {
        if (pc.pcStateManager == null) {
            return pc.id;
        }
        int field = pcInheritedFieldCount + getIdField;
        pc.pcStateManager.accessingField(field);
        return pc.id;
    }

    private static final int setIdField = 2;

    /**
     * Changing the key goes through settingObjectField like any other object field; id gets no
     * special handling here.
     */
    static final void pcSetid(EntityA_Embed_MappedToOne pc, Integer val) {
        if (pc.pcStateManager == null) {
            pc.id = val;
            return;
        }
        pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + setIdField, pc.id, val, 0);
    }

    private static final int getNameField = 3;

    static final String pcGetname(EntityA_Embed_MappedToOne pc) {
        if (pc.pcStateManager == null) {
            return pc.name;
        }
        int field = pcInheritedFieldCount + getNameField;
        pc.pcStateManager.accessingField(field);
        return pc.name;
    }

    private static final int setNameField = 3;

    static final void pcSetname(EntityA_Embed_MappedToOne pc, String val) {
        if (pc.pcStateManager == null) {
            pc.name = val;
            return;
        }
        // Name uses the String-specific callback, matching replaceStringField and
        // providedStringField in the index switches.
        pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + setNameField, pc.name, val, 0);
    }

    /**
     * With a state manager, its isDetached answer is used. Without one, a detached state that is
     * neither null nor DESERIALIZED yields TRUE; otherwise the result is null, because
     * pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (!pcisDetachedStateDefinitive())
            return null;
        else if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        else
            return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /**
     * pcSerializing is queried before the fields are written, and if it was true the detached
     * state is cleared afterwards. pcDetachedState is transient, so it is never written itself.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        // Marks the object DESERIALIZED before reading the fields, so a copy that arrives without
        // a state manager reports null from pcIsDetached rather than TRUE.
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
}
