/*
 * Defines a persistent entity with a generated int id, a cascaded one-to-many set of SimpleB
 * children mapped by their parent field, a name and a one-to-one SimpleRef, and implements the
 * PersistenceCapable contract so a StateManager can manage it. Fields are indexed a_id 0, b_set 1,
 * name 2, ref 3, and the replace, provide and copy methods switch on those indices. The public
 * methods go through static pcGet and pcSet helpers. These report reads to an attached state
 * manager and route writes through it, or touch the fields directly when none is attached. For an
 * unmanaged instance, detachment is judged from its detached-state object and a nonzero id.
 */
package org.apache.openjpa.persistence.detachment.model;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class SimpleA implements PersistenceCapable {

@Id
@GeneratedValue
    protected int a_id;

@OneToMany(cascade = { CascadeType.ALL }, mappedBy = "parent")
    protected Set<SimpleB> b_set = new LinkedHashSet<SimpleB>();

@Basic
    protected String name;

@OneToOne
    protected SimpleRef ref;
/**
 * Zero because pcPCSuperclass is null, so absolute and relative field indices coincide.
 */
private static int pcInheritedFieldCount = 0;
/**
 * Parallel tables: entry i of the names, types and flags describes field i, and their order must
 * match the switch cases.
 */
private static String[] pcFieldNames = new String[] { "a_id", "b_set", "name",
    "ref" };
private static Class[] pcFieldTypes = new Class[] { Integer.TYPE, Set.class,
    String.class, org.apache.openjpa.persistence.detachment.model.SimpleRef.class };
private static byte[] pcFieldFlags = new byte[] { 26, 5, 26, 10 };
private static Class pcPCSuperclass = null;
/**
 * Null while unmanaged; the pc* queries then return defaults and the static accessors act on the
 * raw fields.
 */
protected transient StateManager pcStateManager;
private transient Object pcDetachedState;

static {
    // Runs once at class load, registering the tables, the name SimpleA and a prototype made with
    // the default constructor.
    PCRegistry.register(SimpleA.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
        pcPCSuperclass, "SimpleA", new SimpleA());
}

public int getId() {
    // Reads through pcGeta_id so a managed instance reports the access; an instance with no id
    // assigned returns 0.
    return 0 + pcGeta_id(this);
}

public String getName() {
    return pcGetname(this);
}

public void setName(String name) {
    pcSetname(this, name);
}

public SimpleRef getRef() {
    return pcGetref(this);
}

public void setRef(SimpleRef ref) {
    pcSetref(this, ref);
}

/**
 * Keeps both sides of the relation in step: the child is added to this set and is then pointed
 * back at this instance. The set is only read through pcGetb_set and never replaced, so no
 * settingObjectField call is made. If b_set is null, as after pcClearFields, add throws
 * NullPointerException. A child already in the set is not added again, but setParent still runs.
 */
public void addB(SimpleB b) {
    pcGetb_set(this).add(b);
    b.setParent(this);
}

public Set<SimpleB> getBs() {
    // Returns the live set rather than a copy, so a caller's changes act on this entity directly.
    return pcGetb_set(this);
}

public int pcGetEnhancementContractVersion() {
    return 255933283;
}

protected void pcClearFields() {
    // Writes the raw fields directly, bypassing the state manager, and leaves b_set null rather
    // than empty.
    this.a_id = 0;
    this.b_set = null;
    this.name = null;
    this.ref = null;
}

public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid,
    boolean clearFields) {
    // Fields are cleared first and the key is copied afterwards, so the id from the IntId oid
    // survives; a non-IntId oid fails the cast.
    SimpleA instance = new SimpleA();
    if (clearFields) {
        instance.pcClearFields();
    }

    instance.pcStateManager = stateManager;
    instance.pcCopyKeyFieldsFromObjectId(oid);
    return instance;
}

public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
    SimpleA instance = new SimpleA();
    if (clearFields) {
        instance.pcClearFields();
    }

    instance.pcStateManager = stateManager;
    return instance;
}

protected static int pcGetManagedFieldCount() {
    // Must equal the length of pcFieldNames and the number of switch cases.
    return 4;
}

public void pcReplaceField(int fieldIndex) {
    // With no inherited fields the index is used as it is: fieldIndex 3 selects ref, while -1 or 4
    // throws IllegalArgumentException.
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
        throw new IllegalArgumentException();
    } else {
        switch (relativeIndex) {
        case 0:
            this.a_id = this.pcStateManager.replaceIntField(this, fieldIndex);
            return;
        case 1:
            // The value from the state manager is cast to the raw Set type; its element type is
            // not checked at runtime.
            this.b_set = (Set)this.pcStateManager.replaceObjectField(this, fieldIndex);
            return;
        case 2:
            this.name = (String)this.pcStateManager.replaceStringField(this,
                fieldIndex);
            return;
        case 3:
            this.ref = (SimpleRef)this.pcStateManager.replaceObjectField(this,
                fieldIndex);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }
}

public void pcReplaceFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; ++i) {
        this.pcReplaceField(fieldIndices[i]);
    }
}

/**
 * Hands the current raw value of the indexed field to the state manager, with the same index
 * mapping and exceptions as pcReplaceField.
 */
public void pcProvideField(int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
        throw new IllegalArgumentException();
    } else {
        switch (relativeIndex) {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.a_id);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.b_set);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, fieldIndex, this.name);
            return;
        case 3:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.ref);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }
}

public void pcProvideFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; ++i) {
        this.pcProvideField(fieldIndices[i]);
    }
}

protected void pcCopyField(SimpleA source, int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
        throw new IllegalArgumentException();
    } else {
        switch (relativeIndex) {
        case 0:
            this.a_id = source.a_id;
            return;
        case 1:
            // Copies the reference, so both instances then share one Set object; ref below is
            // shared the same way.
            this.b_set = source.b_set;
            return;
        case 2:
            this.name = source.name;
            return;
        case 3:
            this.ref = source.ref;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }
}

public void pcCopyFields(Object other, int[] fieldIndices) {
    SimpleA source = (SimpleA)other;
    // Different state managers give IllegalArgumentException; two null managers pass the equality
    // test and then give IllegalStateException.
    if (source.pcStateManager != this.pcStateManager) {
        throw new IllegalArgumentException();
    } else if (this.pcStateManager == null) {
        throw new IllegalStateException();
    } else {
        for (int i = 0; i < fieldIndices.length; ++i) {
            this.pcCopyField(source, fieldIndices[i]);
        }
    }
}

public Object pcGetGenericContext() {
    return this.pcStateManager == null ? null
        : this.pcStateManager.getGenericContext();
}

public Object pcFetchObjectId() {
    return this.pcStateManager == null ? null
        : this.pcStateManager.fetchObjectId();
}

public boolean pcIsDeleted() {
    return this.pcStateManager == null ? false
        : this.pcStateManager.isDeleted();
}

public boolean pcIsDirty() {
    if (this.pcStateManager == null) {
        return false;
    } else {
        StateManager stateManager = this.pcStateManager;
        // The helper receives the state manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }
}

public boolean pcIsNew() {
    return this.pcStateManager == null ? false : this.pcStateManager.isNew();
}

public boolean pcIsPersistent() {
    return this.pcStateManager == null ? false
        : this.pcStateManager.isPersistent();
}

public boolean pcIsTransactional() {
    return this.pcStateManager == null ? false
        : this.pcStateManager.isTransactional();
}

public boolean pcSerializing() {
    return this.pcStateManager == null ? false
        : this.pcStateManager.serializing();
}

public void pcDirty(String fieldName) {
    if (this.pcStateManager != null) {
        this.pcStateManager.dirty(fieldName);
    }
}

public StateManager pcGetStateManager() {
    return this.pcStateManager;
}

public Object pcGetVersion() {
    // An unmanaged instance returns null because this class keeps no version field.
    return this.pcStateManager == null ? null
        : this.pcStateManager.getVersion();
}

public void pcReplaceStateManager(StateManager stateManager)
    throws SecurityException {
    // An attached state manager chooses its successor, and its return value becomes
    // pcStateManager.
    if (this.pcStateManager != null) {
        this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
    } else {
        this.pcStateManager = stateManager;
    }
}

public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    throw new InternalException();
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}

public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    IntId intId = (IntId)oid;
    // Stores the IntId's key into field 0, a_id, through the consumer; a non-IntId oid fails the
    // cast.
    consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
}

public void pcCopyKeyFieldsFromObjectId(Object oid) {
    this.a_id = ((IntId)oid).getId();
}

public Object pcNewObjectIdInstance(Object key) {
    // key must be a String; any other type fails the cast.
    return new IntId(SimpleA.class, (String)key);
}

public Object pcNewObjectIdInstance() {
    // Builds an identity from the raw a_id without notifying the state manager, so an instance
    // with no id assigned gets id 0.
    return new IntId(SimpleA.class, this.a_id);
}

/**
 * The static getters first report their field index to an attached state manager through
 * accessingField and then return the raw field.
 */
protected static final int pcGeta_id(SimpleA entity) {
    if (entity.pcStateManager == null) {
        return entity.a_id;
    } else {
        int fieldIndex = pcInheritedFieldCount + 0;
        entity.pcStateManager.accessingField(fieldIndex);
        return entity.a_id;
    }
}

protected static final void pcSeta_id(SimpleA entity, int a_id) {
    if (entity.pcStateManager == null) {
        entity.a_id = a_id;
    } else {
        // The field is not assigned here; the state manager gets index 0 with the old and the new
        // value and is left to store the change, as in the other setters below.
        entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 0,
            entity.a_id, a_id, 0);
    }
}

protected static final Set pcGetb_set(SimpleA entity) {
    if (entity.pcStateManager == null) {
        return entity.b_set;
    } else {
        int fieldIndex = pcInheritedFieldCount + 1;
        entity.pcStateManager.accessingField(fieldIndex);
        return entity.b_set;
    }
}

protected static final void pcSetb_set(SimpleA entity, Set b_set) {
    if (entity.pcStateManager == null) {
        entity.b_set = b_set;
    } else {
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 1,
            entity.b_set, b_set, 0);
    }
}

protected static final String pcGetname(SimpleA entity) {
    if (entity.pcStateManager == null) {
        return entity.name;
    } else {
        int fieldIndex = pcInheritedFieldCount + 2;
        entity.pcStateManager.accessingField(fieldIndex);
        return entity.name;
    }
}

protected static final void pcSetname(SimpleA entity, String name) {
    if (entity.pcStateManager == null) {
        entity.name = name;
    } else {
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 2,
            entity.name, name, 0);
    }
}

protected static final SimpleRef pcGetref(SimpleA entity) {
    if (entity.pcStateManager == null) {
        return entity.ref;
    } else {
        int fieldIndex = pcInheritedFieldCount + 3;
        entity.pcStateManager.accessingField(fieldIndex);
        return entity.ref;
    }
}

protected static final void pcSetref(SimpleA entity, SimpleRef ref) {
    if (entity.pcStateManager == null) {
        entity.ref = ref;
    } else {
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 3,
            entity.ref, ref, 0);
    }
}

/**
 * Returns TRUE, FALSE or null, where null means unknown. A managed instance asks its state
 * manager. Otherwise a detached-state object other than DESERIALIZED gives TRUE, and so does a
 * nonzero a_id. For example, an unmanaged instance with a_id 5 gives TRUE, while a new one with
 * a_id 0 and no detached state gives null.
 */
public Boolean pcIsDetached() {
    if (this.pcStateManager != null) {
        return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    } else if (this.pcGetDetachedState() != null
        && this.pcGetDetachedState() != DESERIALIZED) {
        return Boolean.TRUE;
    } else if (this.a_id != 0) {
        return Boolean.TRUE;
    } else {
        // Because pcisDetachedStateDefinitive returns false, this branch always yields null and
        // never FALSE.
        return !this.pcisDetachedStateDefinitive() ? null : Boolean.FALSE;
    }
}

private boolean pcisDetachedStateDefinitive() {
    return false;
}

/**
 * Assigned here only by pcSetDetachedState; the field is transient, so Java serialization does not
 * write it.
 */
public Object pcGetDetachedState() {
    return this.pcDetachedState;
}

public void pcSetDetachedState(Object detachedState) {
    this.pcDetachedState = detachedState;
}
}
