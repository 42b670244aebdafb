/*
 * Maps a persistent entity with an int id, an int version and two references to instances of its
 * own type, one one-to-one and one many-to-one. It implements PersistenceCapable so a StateManager
 * can mediate field access. Fields are numbered alphabetically, id 0, otherM2O 1, otherO2O 2 and
 * version 3, each offset by pcInheritedFieldCount, and the metadata arrays, switch statements and
 * static pcGet/pcSet helpers all share that numbering. Public accessors go through those helpers,
 * which use the raw field when unmanaged and the manager otherwise. The version field, together
 * with pcVersionInit, feeds pcGetVersion and the unmanaged branch of pcIsDetached.
 */
package org.apache.openjpa.persistence.xml;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Version;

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
public class XmlOverrideToOneEntity implements PersistenceCapable {
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    int id;

    /**
     * Self-referencing one-to-one link stored in column o2o. The manager exchanges it through the
     * object-typed calls at field index 2.
     */
    @OneToOne
    @JoinColumn(name = "o2o")
    XmlOverrideToOneEntity otherO2O;

    /**
     * Many-to-one link to another instance of this class, stored in column m2o, at field index 1.
     */
    @ManyToOne
    @JoinColumn(name = "m2o")
    XmlOverrideToOneEntity otherM2O;

    /**
     * Version counter. Without a manager, pcGetVersion returns its value, and a nonzero value
     * marks the instance as detached.
     */
    @Version
    int version;

    public XmlOverrideToOneEntity() {
    }

    /**
     * Widens the int id to long; for example, an id of 7 is returned as 7L.
     */
    public long getId() {
        return pcGetid(this);
    }

    public XmlOverrideToOneEntity getOtherO2O() {
        return pcGetotherO2O(this);
    }

    public void setOtherO2O(XmlOverrideToOneEntity oto) {
        pcSetotherO2O(this, oto);
    }

    public XmlOverrideToOneEntity getOtherM2O() {
        return pcGetotherM2O(this);
    }

    public void setOtherM2O(XmlOverrideToOneEntity otm) {
        pcSetotherM2O(this, otm);
    }

    // enhancement metadata, indexed by managed field
    private static int pcInheritedFieldCount = 0;

    /**
     * Alphabetical names whose positions are the local field indexes used by every switch and
     * accessor in this class.
     */
    private static String[] pcFieldNames = new String[]{
        "id",
        "otherM2O",
        "otherO2O",
        "version",
    };

    private static Class[] pcFieldTypes = new Class[] {
        int.class,
        XmlOverrideToOneEntity.class,
        XmlOverrideToOneEntity.class,
        int.class,
    };

    /**
     * Per-field flag bytes parallel to the names. The entries differ by field, so reordering the
     * fields means moving the flags with them.
     */
    private static byte[] pcFieldFlags = new byte[]{
        26,
        10,
        10,
        21,
    };

    /**
     * No persistent superclass, so pcInheritedFieldCount stays zero and local indexes are also
     * absolute ones.
     */
    private static Class pcPCSuperclass = null;

    static {
        // When the class initializes, registers with PCRegistry the metadata, an alias matching
        // the simple class name, and a blank template instance.
        PCRegistry.register(XmlOverrideToOneEntity.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XmlOverrideToOneEntity", new XmlOverrideToOneEntity());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its default; pcVersionInit is left as it is.
     */
    protected void pcClearFields() {
        id = 0;
        otherM2O = null;
        otherO2O = null;
        version = 0;
    }

    /**
     * Creates a blank instance bound to the manager, then sets id from the IntId in pcOID. A key
     * object of another type fails the cast.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOID, boolean pcCopyKeyFields) {
        XmlOverrideToOneEntity result = new XmlOverrideToOneEntity();
        if (pcCopyKeyFields) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcOID);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFields) {
        XmlOverrideToOneEntity result = new XmlOverrideToOneEntity();
        if (pcCopyKeyFields) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Converts the absolute index to a local one. Index 3 stores the version and also sets
     * pcVersionInit, so the instance records that a version was loaded even when that version is
     * 0.
     */
    @Override
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.id = pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 1:
                this.otherM2O = (XmlOverrideToOneEntity) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 2:
                this.otherO2O = (XmlOverrideToOneEntity) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 3:
                this.version = pcStateManager.replaceIntField(this, fieldIndex);
                pcVersionInit = true;
                return;
            // A local index above 3 matches no field, and negative ones were rejected above.
            default: throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Sends the current value of one field to the manager with the call matching its type, using
     * the same numbering as pcReplaceField.
     */
    @Override
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedIntField(this, fieldIndex, this.id);
                return;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, this.otherM2O);
                return;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, this.otherO2O);
                return;
            case 3:
                pcStateManager.providedIntField(this, fieldIndex, this.version);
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
     * Copies the raw value from another instance. References to related entities are shared, and
     * pcVersionInit is not copied along with the version.
     */
    protected void pcCopyField(XmlOverrideToOneEntity that, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.id = that.id;
                return;
            case 1:
                this.otherM2O = that.otherM2O;
                return;
            case 2:
                this.otherO2O = that.otherO2O;
                return;
            case 3:
                this.version = that.version;
                return;
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Requires one shared non-null StateManager. Differing managers throw
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
     */
    @Override
    public void pcCopyFields(Object pcOther, int[] fieldIndices) {
        XmlOverrideToOneEntity o = (XmlOverrideToOneEntity) pcOther;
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
     * RedefinitionHelper.dirtyCheck runs on the manager before the manager's dirty flag is read.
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
     * Unmanaged instances report their own version field, boxed as an Integer; managed ones defer
     * to the manager.
     */
    public java.lang.Object pcGetVersion() {
        if (pcStateManager == null) return new Integer(version);
        else return pcStateManager.getVersion();
    }

    /**
     * If a manager is attached, its replaceStateManager answer becomes the new manager rather than
     * the argument itself.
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
     * Writing the key into an object id is not supported; both overloads throw InternalException.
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
     * Index 0 + pcInheritedFieldCount is id's slot, so the consumer gets the IntId's value as the
     * id field.
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    /**
     * Parses the id from its string form; a non-String argument fails the cast.
     */
    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(XmlOverrideToOneEntity.class, (String) oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(XmlOverrideToOneEntity.class, this.id);
    }

    /**
     * Static accessors. Unmanaged instances use the raw field. Managed reads call accessingField
     * first with the absolute index, and managed writes pass the old and new values to the setting
     * call, which performs the assignment.
     */
    static final int pcGetid(XmlOverrideToOneEntity instance) {
        if (instance.pcStateManager == null) return instance.id;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.id;
    }

    static final void pcSetid(XmlOverrideToOneEntity instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 0, instance.id, val, 0);
    }

    static final XmlOverrideToOneEntity pcGetotherM2O(XmlOverrideToOneEntity instance) {
        if (instance.pcStateManager == null) return instance.otherM2O;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.otherM2O;
    }

    static final void pcSetotherM2O(XmlOverrideToOneEntity instance, XmlOverrideToOneEntity val) {
        if (instance.pcStateManager == null) {
            instance.otherM2O = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.otherM2O, val, 0);
    }

    static final XmlOverrideToOneEntity pcGetotherO2O(XmlOverrideToOneEntity instance) {
        if (instance.pcStateManager == null) return instance.otherO2O;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return instance.otherO2O;
    }

    static final void pcSetotherO2O(XmlOverrideToOneEntity instance, XmlOverrideToOneEntity val) {
        if (instance.pcStateManager == null) {
            instance.otherO2O = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance.otherO2O, val, 0);
    }

    static final int pcGetversion(XmlOverrideToOneEntity instance) {
        if (instance.pcStateManager == null) return instance.version;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return instance.version;
    }

    /**
     * Unlike the other setters, the unmanaged path also sets pcVersionInit, so pcIsDetached later
     * treats a version as assigned even when val is 0.
     */
    static final void pcSetversion(XmlOverrideToOneEntity instance, int val) {
        if (instance.pcStateManager == null) {
            instance.version = val;
            instance.pcVersionInit = true;
            return;
        }
        instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 3, instance.version, val, 0);
    }

    /**
     * Records that a version was set, either by pcReplaceField(3) or by the unmanaged path of
     * pcSetversion. Transient, so it is not serialized.
     */
    protected transient boolean pcVersionInit;

    /**
     * Transient manager reference. Null means unmanaged, and the pc queries then return defaults.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * Answers in priority order: an attached manager decides first; otherwise a detached state
     * other than null or the DESERIALIZED marker means detached; otherwise a nonzero version or a
     * set pcVersionInit does. A new instance with version 0 whose version was never set returns
     * null, meaning undecided. Without a manager this method never returns FALSE.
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
        if (version != 0)
            return Boolean.TRUE;
        if (pcVersionInit)
            return Boolean.TRUE;
        else return null;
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
