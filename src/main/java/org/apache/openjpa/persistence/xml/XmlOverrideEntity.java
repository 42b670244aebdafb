/*
 * Maps a persistent entity with an int key, two strings and a boxed byte array, and implements
 * PersistenceCapable so a StateManager can mediate every field access. Each field has a fixed
 * local index: description 0, id 1, name 2 and picture 3, each offset by pcInheritedFieldCount.
 * The metadata arrays, the switch statements in the replace, provide and copy methods, and the
 * static accessors all rely on that one numbering. The public getters and setters go through the
 * static pcGet/pcSet helpers, which touch the field directly when no StateManager is attached and
 * otherwise report the read or hand the write to the manager. The static block registers the class
 * with PCRegistry when the class initializes.
 */
package org.apache.openjpa.persistence.xml;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Persistent class with annotations to be overridden
 */
@Entity
public class XmlOverrideEntity implements PersistenceCapable {
    /**
     * Key field. Without a StateManager, a nonzero value here is what pcIsDetached takes as a sign
     * of detachment, and pcNewObjectIdInstance wraps this value in an IntId.
     */
    @Id @GeneratedValue
    int id;

    @Basic(optional = false)
    String name;

    @Basic(optional = true)
    String description;

    /**
     * Boxed Byte array, so the manager exchanges it through the object-typed replace and provide
     * calls rather than a primitive one.
     */
    @Lob @Column(name = "PICTURE")
    private Byte [] picture;

    public XmlOverrideEntity() {
    }

    /**
     * Reads through pcGetid so that an attached StateManager is told of the access before the
     * value is returned.
     */
    public int getId() {
        return pcGetid(this);
    }

    /**
     * Goes through pcSetid: when the instance is managed, the StateManager receives the old and
     * new values and performs the write itself.
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getDescription() {
        return pcGetdescription(this);
    }

    public void setDescription(String description) {
        pcSetdescription(this, description);
    }

    public Byte[] getPicture() {
        return pcGetpicture(this);
    }

    public void setPicture(Byte[] picture) {
        pcSetpicture(this, picture);
    }

    // enhancement metadata, indexed by managed field
    private static int pcInheritedFieldCount = 0;

    /**
     * Names in alphabetical order. A name's position is its local field index, which must agree
     * with the switch cases and with the index offsets in the pcGet/pcSet helpers.
     */
    private static String[] pcFieldNames = new String[]{
        "description",
        "id",
        "name",
        "picture",
    };

    /**
     * Types in the same order as pcFieldNames, one entry per managed field.
     */
    private static Class[] pcFieldTypes = new Class[] {
        String.class,
        int.class,
        String.class,
        Byte[].class,
    };

    /**
     * Per-field flag bytes, parallel to the two arrays above.
     */
    private static byte[] pcFieldFlags = new byte[]{
        26,
        26,
        26,
        26,
    };

    /**
     * No persistent superclass, which is why pcInheritedFieldCount is zero and local indexes equal
     * absolute ones.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Runs once at class initialization. It hands PCRegistry the metadata arrays, the alias
        // string and a blank instance whose pcNewInstance methods can build further instances.
        PCRegistry.register(XmlOverrideEntity.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XmlOverride", new XmlOverrideEntity());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default. pcNewInstance calls it when the caller
     * passes true for pcCopyKeyFields.
     */
    protected void pcClearFields() {
        description = null;
        id = 0;
        name = null;
        picture = null;
    }

    /**
     * Builds a blank instance bound to the given StateManager and sets its id from the IntId in
     * pcOID. Any other object id type fails the cast in pcCopyKeyFieldsFromObjectId.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOID, boolean pcCopyKeyFields) {
        XmlOverrideEntity result = new XmlOverrideEntity();
        if (pcCopyKeyFields) {
            result.pcClearFields();
        }
        // Assigned directly instead of through pcReplaceStateManager, since the fresh instance has
        // no manager yet to consult.
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcOID);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFields) {
        XmlOverrideEntity result = new XmlOverrideEntity();
        if (pcCopyKeyFields) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Must equal the length of the metadata arrays and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // Converts the absolute index to a local one. With no inherited fields, index 2 gives i =
        // 2 and loads name from the manager.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.description = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 1:
                this.id = pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 2:
                this.name = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 3:
                this.picture = (Byte []) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            // Indexes past 3 belong to no field here, so they are rejected just like negative
            // ones.
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields one at a time in array order. An empty array does nothing, and a bad index
     * stops the loop with the earlier fields already replaced.
     */
    @Override
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Mirror of pcReplaceField: pushes the current value of one field to the StateManager, using
     * the call that matches the field's type.
     */
    @Override
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedStringField(this, fieldIndex, this.description);
                return;
            case 1:
                pcStateManager.providedIntField(this, fieldIndex, this.id);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldIndex, this.name);
                return;
            case 3:
                pcStateManager.providedObjectField(this, fieldIndex, this.picture);
                return;
            default: throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies the raw field from another instance without notifying any StateManager. The picture
     * array reference is shared, not cloned.
     */
    protected void pcCopyField(XmlOverrideEntity that, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.description = that.description;
                return;
            case 1:
                this.id = that.id;
                return;
            case 2:
                this.name = that.name;
                return;
            case 3:
                this.picture = that.picture;
                return;
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager. A different manager gives
     * IllegalArgumentException, and when neither has one the result is IllegalStateException. A
     * pcOther of another class fails the cast before either check.
     */
    @Override
    public void pcCopyFields(Object pcOther, int[] fieldIndices) {
        XmlOverrideEntity o = (XmlOverrideEntity) pcOther;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(o, fieldIndices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) return null;
        else return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) return null;
        else return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) return false;
        else return pcStateManager.isDeleted();
    }

    /**
     * With no manager nothing can be dirty. Otherwise RedefinitionHelper.dirtyCheck runs on the
     * manager before its isDirty answer is read.
     */
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) return false;
        else return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) return false;
        else return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) return false;
        else return pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null) return false;
        else return pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * This class has no version field, so without a StateManager there is no version to report and
     * null is returned.
     */
    public java.lang.Object pcGetVersion() {
        if (pcStateManager == null) return null;
        else return pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its own successor: the value it returns from replaceStateManager
     * is stored, and that value may differ from the argument.
     */
    @Override
    public void pcReplaceStateManager(StateManager pcStateManager) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
        } else {
            this.pcStateManager = pcStateManager;
        }
    }

    /**
     * Copying the key into an object id is not supported here; both overloads throw
     * InternalException.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Index 1 + pcInheritedFieldCount is id's position in pcFieldNames, so the consumer receives
     * the IntId's int as the id field.
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    /**
     * Builds the id from its string form; oid must be a String or the cast fails.
     */
    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(XmlOverrideEntity.class, (String) oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(XmlOverrideEntity.class, this.id);
    }

    /**
     * Static accessors. With no manager, the field is read or written directly. With a manager,
     * reads first call accessingField with the absolute index, and writes go to the matching
     * setting call with the old value, the new value and a final 0, which leaves the assignment to
     * the manager.
     */
    static final String pcGetdescription(XmlOverrideEntity instance) {
        if (instance.pcStateManager == null) return instance.description;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.description;
    }

    static final void pcSetdescription(XmlOverrideEntity instance, String val) {
        if (instance.pcStateManager == null) {
            instance.description = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.description, val, 0);
    }

    static final int pcGetid(XmlOverrideEntity instance) {
        if (instance.pcStateManager == null) return instance.id;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.id;
    }

    static final void pcSetid(XmlOverrideEntity instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 1, instance.id, val, 0);
    }

    static final String pcGetname(XmlOverrideEntity instance) {
        if (instance.pcStateManager == null) return instance.name;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return instance.name;
    }

    static final void pcSetname(XmlOverrideEntity instance, String val) {
        if (instance.pcStateManager == null) {
            instance.name = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 2, instance.name, val, 0);
    }

    private static final Byte[] pcGetpicture(XmlOverrideEntity instance) {
        if (instance.pcStateManager == null) return instance.picture;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return instance.picture;
    }

    private static final void pcSetpicture(XmlOverrideEntity instance, Byte [] val) {
        if (instance.pcStateManager == null) {
            instance.picture = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance.picture, val, 0);
    }

    /**
     * Transient, so serialization never carries the manager. Null means the instance is unmanaged,
     * and each pc query then falls back to a default answer.
     */
    protected transient StateManager pcStateManager;

    /**
     * Transient detached state, set and read only through pcSetDetachedState and
     * pcGetDetachedState.
     */
    private transient Object pcDetachedState;

    /**
     * Answers in priority order: an attached manager decides first; otherwise a non-null detached
     * state other than the DESERIALIZED marker means detached; otherwise a nonzero id does. A new
     * unmanaged instance with id 0 and no detached state reaches the last check and gets null,
     * meaning undecided.
     */
    @Override
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) return Boolean.TRUE;
            else return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        else return null;
    }

    /**
     * Returns false in every case, so pcIsDetached never answers FALSE without a StateManager.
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
}
