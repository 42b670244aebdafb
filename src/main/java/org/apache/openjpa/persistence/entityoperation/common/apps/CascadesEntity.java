/*
 * Defines a self-referencing JPA entity whose relations cover each cascade setting (none, ALL, and
 * OpenJPA's Dependent), plus a generated long id and a plain name, and implements the
 * persistence-capable contract so a state manager can track it. Every public getter and setter
 * first checks pcStateManager: when it is null the backing field is read or written directly,
 * otherwise the access or change is reported under the field's absolute index. The state manager
 * moves values in and out through pcReplaceField, pcProvideField and pcCopyField, which switch on
 * those same indices. The indices follow the alphabetical order of pcFieldNames, so names, types,
 * flags, the managed count and every switch must stay aligned.
 */
package org.apache.openjpa.persistence.entityoperation.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.Dependent;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * A class with a cascading field of each possible value.
 */
@Entity
public class CascadesEntity implements PersistenceCapable {
    /**
     * Managed field index 3; with pcInheritedFieldCount at 0 the absolute index is also 3.
     */
    private long _id;

    /**
     * Raw reader that bypasses the state manager; the provide, copy and object-id methods use
     * these pcget readers so that handing values over does not report a field access back.
     */
    protected long pcgetId() {
        return _id;
    }

    protected void pcsetId(long id) {
        _id = id;
    }

    /**
     * The JPA annotations sit on getters, so mapping is by property; the id is generated, which
     * leaves _id at 0 until a value is assigned.
     */
    @Id
    @GeneratedValue
    public long getId() {
        // Without a state manager (a new or plain instance) the field is read directly and nothing
        // is tracked.
        if (pcStateManager == null)
            return _id;
        // Reporting the access first lets the state manager fill the field before it is returned,
        // for example by calling pcReplaceField(3).
        pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return _id;
    }

    public void setId(long id) {
        if (pcStateManager == null) {
            _id = id;
            return;
        }
        // The setter does not assign _id itself; the field changes only if the state manager
        // writes the new value back, passing old and new values so the change can be recorded.
        pcStateManager.settingLongField(this, pcInheritedFieldCount + 3, _id, id, 0);
    }

    /**
     * Index 5; a relation with no cascade, so operations on the owner are not carried over to this
     * reference.
     */
    private CascadesEntity _none;

    protected CascadesEntity pcgetNone() {
        return _none;
    }

    protected void pcsetNone(CascadesEntity none) {
        _none = none;
    }

    @ManyToOne
    public CascadesEntity getNone() {
        if (pcStateManager == null)
            return _none;
        pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return _none;
    }

    public void setNone(CascadesEntity none) {
        if (pcStateManager == null) {
            _none = none;
            return;
        }
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 5, _none, none, 0);
    }

    private CascadesEntity _all;

    protected CascadesEntity pcgetAll() {
        return _all;
    }

    protected void pcsetAll(CascadesEntity all) {
        _all = all;
    }

    /**
     * Index 0; cascades every entity operation to the referenced entity.
     */
    @ManyToOne(cascade = CascadeType.ALL)
    public CascadesEntity getAll() {
        if (pcStateManager == null)
            return _all;
        pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return _all;
    }

    public void setAll(CascadesEntity all) {
        if (pcStateManager == null) {
            _all = all;
            return;
        }
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 0, _all, all, 0);
    }

    /**
     * Starts as an empty list for instances built by the constructor, but pcClearFields sets it to
     * null, so a cleared instance has no list until the state manager replaces the field.
     */
    private Collection<CascadesEntity> _noneCollection = new ArrayList<CascadesEntity>();

    protected Collection<CascadesEntity> pcgetNoneCollection() {
        return _noneCollection;
    }

    protected void pcsetNoneCollection(Collection<CascadesEntity> noneCollection) {
        _noneCollection = noneCollection;
    }

    /**
     * Index 6; a non-cascading many-to-many stored in its own join table, with the owning side in
     * the column named owner.
     */
    @ManyToMany
    @JoinTable(name = "CASCADES_NONE_COLL", joinColumns = @JoinColumn(name = "owner"))
    public Collection<CascadesEntity> getNoneCollection() {
        if (pcStateManager == null)
            return _noneCollection;
        pcStateManager.accessingField(pcInheritedFieldCount + 6);
        return _noneCollection;
    }

    public void setNoneCollection(Collection<CascadesEntity> noneCollection) {
        if (pcStateManager == null) {
            _noneCollection = noneCollection;
            return;
        }
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 6, _noneCollection, noneCollection, 0);
    }

    private Collection<CascadesEntity> _allCollection = new ArrayList<CascadesEntity>();

    protected Collection<CascadesEntity> pcgetAllCollection() {
        return _allCollection;
    }

    protected void pcsetAllCollection(Collection<CascadesEntity> allCollection) {
        _allCollection = allCollection;
    }

    /**
     * Index 1; like the none collection but cascading every operation to each element, and using a
     * separate join table.
     */
    @ManyToMany(cascade = CascadeType.ALL)
    @JoinTable(name = "CASCADES_ALL_COLL", joinColumns = @JoinColumn(name = "owner"))
    public Collection<CascadesEntity> getAllCollection() {
        if (pcStateManager == null)
            return _allCollection;
        pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return _allCollection;
    }

    public void setAllCollection(Collection<CascadesEntity> allCollection) {
        if (pcStateManager == null) {
            _allCollection = allCollection;
            return;
        }
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 1, _allCollection, allCollection, 0);
    }

    private CascadesEntity _dependent;

    protected CascadesEntity pcgetDependent() {
        return _dependent;
    }

    protected void pcsetDependent(CascadesEntity dependent) {
        _dependent = dependent;
    }

    /**
     * Index 2; marked with OpenJPA's Dependent annotation instead of a JPA cascade setting.
     */
    @ManyToOne
    @Dependent
    public CascadesEntity getDependent() {
        if (pcStateManager == null)
            return _dependent;
        pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return _dependent;
    }

    public void setDependent(CascadesEntity dependent) {
        if (pcStateManager == null) {
            _dependent = dependent;
            return;
        }
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 2, _dependent, dependent, 0);
    }

    
    private String _name;

    protected String pcgetName() {
        return _name;
    }

    protected void pcsetName(String name) {
        _name = name;
    }

    /**
     * Index 4; no mapping annotation, so under property access it is mapped as a basic column by
     * default.
     */
    public String getName() {
        if (pcStateManager == null)
            return _name;
        pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return _name;
    }

    public void setName(String name) {
        if (pcStateManager == null) {
            _name = name;
            return;
        }
        pcStateManager.settingStringField(this, pcInheritedFieldCount + 4, _name, name, 0);
    }
    
 
// === AUTO-GENERATED PERSISTENCE CODE ===
    
    // Generated fields
    protected transient StateManager pcStateManager;
    /**
     * Both fields are transient, so Java serialization carries neither the state manager nor the
     * detached state.
     */
    private transient Object pcDetachedState;

    // Generated methods
    public int pcGetEnhancementContractVersion() {
        // Fixed contract value reported to the runtime; keep it unchanged.
        return 255933283;
    }

    /**
     * Resets all seven fields to Java defaults, including the two collections, which become null
     * rather than empty.
     */
    protected void pcClearFields() {
        _all = null;
        _allCollection = null;
        _dependent = null;
        _id = 0L;
        _name = null;
        _none = null;
        _noneCollection = null;
    }

    /**
     * Clearing runs before the state manager and key are set, so the id copied from oid is not
     * wiped afterwards.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        CascadesEntity result = new CascadesEntity(); 
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // The oid must be a LongId; any other type fails the cast, and a null oid fails on
        // getId().
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        CascadesEntity result = new CascadesEntity();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of each metadata array and the number of switch cases (0 to 6).
     */
    protected static int pcGetManagedFieldCount() {
        return 7;
    }

    /**
     * Zero because there is no persistent superclass, so local and absolute field indices
     * coincide.
     */
    private static int pcInheritedFieldCount = 0;
    
    /**
     * Index order for every switch below: all=0, allCollection=1, dependent=2, id=3, name=4,
     * none=5, noneCollection=6.
     */
    private static String[] pcFieldNames = new String[] {
        "all",
        "allCollection",
        "dependent",
        "id",
        "name",
        "none",
        "noneCollection",
    }; 

    /**
     * Declared types in the same order as pcFieldNames.
     */
    private static Class[] pcFieldTypes = new Class[] {
        CascadesEntity.class,
        Collection.class,
        CascadesEntity.class,
        long.class,
        java.lang.String.class,
        CascadesEntity.class,
        Collection.class,
    };

    /**
     * One flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[] {
        10,
        5,
        10,
        26,
        26,
        10,
        5,
    };

    /**
     * Never assigned, so it is registered as null, meaning no persistent superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // This block follows the static array initializers, so they are already filled when
        // registration reads them; moving it above them would register null arrays. The
        // registration also passes a new instance built by the constructor.
        PCRegistry.register(CascadesEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "CascadesEntity", new CascadesEntity());
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one; for example, absolute 4 becomes local 4 and
        // is loaded through replaceStringField into _name.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        // Any local index outside 0 to 6 throws, as does a negative one.
        switch (index) {
            case 0:
                _all = (org.apache.openjpa.persistence.entityoperation.common.apps.CascadesEntity) pcStateManager
                    .replaceObjectField(this, pcInheritedFieldCount + 0);
                break;
            case 1:
                _allCollection = (java.util.Collection) pcStateManager.replaceObjectField(this,
                    pcInheritedFieldCount + 1);
                break;
            case 2:
                _dependent = (org.apache.openjpa.persistence.entityoperation.common.apps.CascadesEntity) pcStateManager
                    .replaceObjectField(this, pcInheritedFieldCount + 2);
                break;
            case 3:
                _id = pcStateManager.replaceLongField(this, pcInheritedFieldCount + 3);
                break;
            case 4:
                _name = (java.lang.String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 4);
                break;
            case 5:
                _none = (org.apache.openjpa.persistence.entityoperation.common.apps.CascadesEntity) pcStateManager
                    .replaceObjectField(this, pcInheritedFieldCount + 5);
                break;
            case 6:
                _noneCollection = (java.util.Collection) pcStateManager.replaceObjectField(this,
                    pcInheritedFieldCount + 6);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Indices are applied in order; an invalid one throws after the earlier fields have already
     * been replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Pushes the current raw value of one field to the state manager, using the same index mapping
     * as pcReplaceField.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 0, pcgetAll());
                break;
            case 1:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 1, pcgetAllCollection());
                break;
            case 2:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 2, pcgetDependent());
                break;
            case 3:
                pcStateManager.providedLongField(this, pcInheritedFieldCount + 3, pcgetId());
                break;
            case 4:
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 4, pcgetName());
                break;
            case 5:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 5, pcgetNone());
                break;
            case 6:
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 6, pcgetNoneCollection());
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies by reference, so after copying index 1 or 6 both instances share one collection
     * object.
     */
    protected void pcCopyField(CascadesEntity from, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                _all = (org.apache.openjpa.persistence.entityoperation.common.apps.CascadesEntity) from.pcgetAll();
                break;
            case 1:
                _allCollection = (java.util.Collection) from.pcgetAllCollection();
                break;
            case 2:
                _dependent = (org.apache.openjpa.persistence.entityoperation.common.apps.CascadesEntity) from
                    .pcgetDependent();
                break;
            case 3:
                _id = from.pcgetId();
                break;
            case 4:
                _name = (java.lang.String) from.pcgetName();
                break;
            case 5:
                _none = (org.apache.openjpa.persistence.entityoperation.common.apps.CascadesEntity) from.pcgetNone();
                break;
            case 6:
                _noneCollection = (java.util.Collection) from.pcgetNoneCollection();
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The source must be a CascadesEntity; any other type fails the cast before any check.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        CascadesEntity f = (CascadesEntity) fromObject;
        // Both instances must share the same state manager; this is tested before the null check,
        // so two unmanaged instances pass it.
        if (f.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        // That case is then rejected here, so copying always needs a managed target.
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(f, indices[i]);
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
     * An unmanaged instance is never reported dirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // The dirty check runs before asking isDirty so the answer reflects the current field
        // values.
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

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing state manager decides which state manager takes over.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads throw InternalException on every call; for this class the id only moves from
     * an object id into the instance, through the FromObjectId methods.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the LongId's value to the consumer under absolute index 3, the id field, instead of
     * writing _id directly.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId o = (LongId) oid;
        consumer.storeLongField(pcInheritedFieldCount + 3, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        pcsetId(o.getId());
    }

    /**
     * The argument must be a String; the LongId is built from its text form, and any other type
     * fails the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(CascadesEntity.class, (String) o);
    }

    /**
     * Builds the id from the raw _id; a new, unassigned instance yields a LongId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(CascadesEntity.class, pcgetId());
    }

    /**
     * A state manager gives a definite answer; without one the result is inferred from detached
     * state and id, and null means it cannot be decided.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null && pcStateManager.isDetached())
            return Boolean.TRUE;
        else if (pcStateManager != null)
            return Boolean.FALSE;
        // With no state manager here, this is TRUE whenever some detached state is set other than
        // the DESERIALIZED marker.
        if (!(pcStateManager == null && pcGetDetachedState() == null) && !(pcGetDetachedState() == DESERIALIZED))
            return Boolean.TRUE;
        // A nonzero id on an unmanaged instance implies it was persisted before, so it counts as
        // detached; a new instance has id 0 and falls through.
        if (!(0 == pcgetId()))
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive returns false, so an instance reaching this point returns
        // null: for example a new instance with id 0 and no detached state.
        if (pcisDetachedStateDefinitive()) {
            if ((pcGetDetachedState() == null || pcGetDetachedState() == DESERIALIZED))
                return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Fixed false, which keeps pcIsDetached from answering FALSE for instances without a state
     * manager.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
// === END GENERATED CODE ===

}
