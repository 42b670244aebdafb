/*
 * Defines a persistable entity with a long id, a one-to-one reference to another instance that
 * cascades all operations, and a string field. The public accessors go through static pcGet/pcSet
 * helpers. These read or write the fields directly while the entity is unmanaged, and report each
 * access to the attached StateManager once it is managed. The runtime addresses fields by index:
 * id is 0, other is 1 and stringField is 2, each offset by pcInheritedFieldCount. pcReplaceField,
 * pcProvideField, pcCopyField and the helpers all share that numbering. Object ids are LongId
 * values, and the static initializer registers field metadata and a prototype instance with
 * PCRegistry.
 */
package org.apache.openjpa.persistence.cascade;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Entity for persisting unpersisted relations.
 */
@Entity public class CascadePersistEntity implements PersistenceCapable {

	@Id
	long id;

	@OneToOne(cascade=CascadeType.ALL)
	CascadePersistEntity other;

	@Basic
	String stringField;

	public CascadePersistEntity() {
	}

	/**
	 * Assigns id directly. No state manager exists during construction, so nothing is notified.
	 */
	public CascadePersistEntity(long id) {
		this.id = id;
	}

	/**
	 * Each getter and setter delegates to its static helper, so an attached manager sees every
	 * access made through them.
	 */
	public String getStringField() { return pcGetstringField(this);
	}
	public void setStringField(String stringField) { pcSetstringField(this, stringField); }

	public long getId() { return pcGetid(this);
	}
	public void setId(long id) { pcSetid(this, id); }

	public CascadePersistEntity getOther() { return pcGetother(this);
	}
	public void setOther(CascadePersistEntity other) { pcSetother(this, other); }

public int pcGetEnhancementContractVersion() {
    return 255933283;
}

protected void pcClearFields() {
    // Resets every managed field to its Java default. The pcNewInstance overloads call it only
    // when clear is true.
    id = 0L;
    other = null;
    stringField = null;
}

@Override
public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
    // Attaches sm by direct assignment rather than through pcReplaceStateManager, then loads id
    // from oid. An oid that is not a LongId fails the cast with ClassCastException.
    CascadePersistEntity result = new CascadePersistEntity();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}

@Override
public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    // Differs from the overload above only in leaving id alone, so with clear false the instance
    // keeps the no-arg constructor's id of 0.
    CascadePersistEntity result = new CascadePersistEntity();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}

protected static int pcGetManagedFieldCount() {
    // Must agree with the three entries in pcFieldNames, pcFieldTypes and pcFieldFlags and with
    // the three switch cases below.
    return 3;
}

@Override
public void pcReplaceField(int index) {
    // Turns an absolute index into a local slot. For example, index 1 minus 0 gives i = 1, which
    // pulls other from the manager through replaceObjectField and casts it to
    // CascadePersistEntity.
    int i = index - CascadePersistEntity.pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        case 0:
            id = pcStateManager.replaceLongField(this, index);
            return;
        case 1:
            other = (CascadePersistEntity) pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            stringField = pcStateManager.replaceStringField(this, index);
            return;
    }
    // Index 3 or higher matches no case and ends here.
    throw new IllegalArgumentException();
}

@Override
public void pcReplaceFields(int[] indices) {
    for (int i = 0; i < indices.length; i++)
        pcReplaceField(indices[i]);
}

@Override
public void pcProvideField(int index) {
    int i = index - CascadePersistEntity.pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        case 0:
            // Pushes the current value to the manager through the typed callback for each field:
            // long for id, object for other, String for stringField.
            pcStateManager.providedLongField(this, index, id);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, other);
            return;
        case 2:
            pcStateManager.providedStringField(this, index, stringField);
            return;
    }
    throw new IllegalArgumentException();
}

@Override
public void pcProvideFields(int[] indices) {
    for (int i = 0; i < indices.length; i++)
        pcProvideField(indices[i]);
}

/**
 * Copies raw values from obj with no manager notification. pcCopyFields is the path that first
 * checks both objects share one manager.
 */
protected void pcCopyField(CascadePersistEntity obj, int index) {
    int i = index - CascadePersistEntity.pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        case 0:
            id = obj.id;
            return;
        case 1:
            other = obj.other;
            return;
        case 2:
            stringField = obj.stringField;
            return;
    }
    throw new IllegalArgumentException();
}

@Override
public void pcCopyFields(Object obj, int[] indices) {
    // The cast fails with ClassCastException for other types. Differing managers give
    // IllegalArgumentException, and unmanaged objects give IllegalStateException.
    CascadePersistEntity objCascadePersistEntity = (CascadePersistEntity) obj;
    if (objCascadePersistEntity.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
    if (pcStateManager == null)
        throw new IllegalStateException();
    for (int i = 0; i < indices.length; i++)
        pcCopyField(objCascadePersistEntity, indices[i]);
}

@Override
public Object pcGetGenericContext() {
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
    if (pcStateManager == null)
        return false;
    StateManager sm = pcStateManager;
    // Runs the helper's dirty check on the manager before its dirty flag is read.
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

@Override
public boolean pcSerializing() {
    if (pcStateManager == null)
        return false;
    return pcStateManager.serializing();
}

@Override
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
    if (pcStateManager == null)
        return null;
    return pcStateManager.getVersion();
}

@Override
public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    if (pcStateManager != null) {
        // The current manager's return value becomes the new manager. If it throws, the old
        // manager stays.
        pcStateManager = pcStateManager.replaceStateManager(sm);
        return;
    }
    pcStateManager = sm;
}

@Override
public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    // Both overloads throw InternalException for any input, so id values never flow from the
    // entity into an existing id object here.
    throw new InternalException();
}

@Override
public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}

@Override
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    LongId o = (LongId) oid;
    // Hands the LongId value to the consumer at id's absolute index, 0 plus pcInheritedFieldCount,
    // instead of writing the field.
    consumer.storeLongField(0 + pcInheritedFieldCount, o.getId());
}

@Override
public void pcCopyKeyFieldsFromObjectId(Object oid) {
    LongId o = (LongId) oid;
    // Writes the field directly, bypassing pcSetid, so no state manager is notified.
    id = (long) o.getId();
}

@Override
public Object pcNewObjectIdInstance(Object o) {
    // Passes the argument to LongId's String constructor. An argument of any other type fails the
    // cast.
    return new LongId(CascadePersistEntity.class, (String) o);
}

@Override
public Object pcNewObjectIdInstance() {
    // Builds the id from the current field value. For example, an id of 42 gives a LongId for this
    // class holding 42.
    return new LongId(CascadePersistEntity.class, id);
}

/**
 * Never assigned, so it stays 0 and absolute and local field indices coincide.
 */
private static int pcInheritedFieldCount;

private static String[] pcFieldNames = new String[] { "id", "other", "stringField" };

private static Class[] pcFieldTypes = new Class[] { long.class, CascadePersistEntity.class, String.class };

private static byte[] pcFieldFlags = new byte[] { 26, 10, 26 };

/**
 * Null, which registers the entity as having no persistence-capable superclass.
 */
private static Class pcPCSuperclass;

static {
    // Registers metadata and a prototype instance when the class loads. The prototype comes from
    // the no-arg constructor, so it has no state manager.
    PCRegistry.register(CascadePersistEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "CascadePersistEntity", new CascadePersistEntity());
}

static final long pcGetid(CascadePersistEntity inst) {
    if (inst.pcStateManager == null)
        return inst.id;
    // Reports the read of field 0 to the manager before returning the value, so the manager can
    // act first.
    int field = 0 + CascadePersistEntity.pcInheritedFieldCount;
    inst.pcStateManager.accessingField(field);
    return inst.id;
}

static final void pcSetid(CascadePersistEntity inst, long val) {
    if (inst.pcStateManager == null) {
        inst.id = val;
        return;
    }
    // While managed, id is not assigned here. The manager gets the index and the old and new
    // values, and the new value reaches the field only through the manager.
    inst.pcStateManager.settingLongField(inst, 0 + CascadePersistEntity.pcInheritedFieldCount, inst.id, val, 0);
}

static final CascadePersistEntity pcGetother(CascadePersistEntity inst) {
    if (inst.pcStateManager == null)
        return inst.other;
    int field = 1 + CascadePersistEntity.pcInheritedFieldCount;
    inst.pcStateManager.accessingField(field);
    return inst.other;
}

static final void pcSetother(CascadePersistEntity inst, CascadePersistEntity val) {
    if (inst.pcStateManager == null) {
        inst.other = val;
        return;
    }
    // Same rule as pcSetid: while managed, this method never writes other itself and leaves that
    // to the manager.
    inst.pcStateManager.settingObjectField(inst, 1 + CascadePersistEntity.pcInheritedFieldCount, inst.other, val, 0);
}

static final String pcGetstringField(CascadePersistEntity inst) {
    if (inst.pcStateManager == null)
        return inst.stringField;
    int field = 2 + CascadePersistEntity.pcInheritedFieldCount;
    inst.pcStateManager.accessingField(field);
    return inst.stringField;
}

static final void pcSetstringField(CascadePersistEntity inst, String val) {
    if (inst.pcStateManager == null) {
        inst.stringField = val;
        return;
    }
    inst.pcStateManager.settingStringField(inst, 2 + CascadePersistEntity.pcInheritedFieldCount, inst.stringField, val, 0);
}

@Override
public Boolean pcIsDetached() {
    if (pcStateManager != null) {
        if (pcStateManager.isDetached()) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        return Boolean.TRUE;
    } else if (!pcisDetachedStateDefinitive()) {
        return null;
    } else {
        return Boolean.FALSE;
    }
}

private boolean pcisDetachedStateDefinitive() {
    return false;
}

@Override
public Object pcGetDetachedState() {
    return pcDetachedState;
}

@Override
public void pcSetDetachedState(Object state) {
    pcDetachedState = state;
}

/**
 * Transient, and null until pcNewInstance or pcReplaceStateManager attaches it. The query methods
 * above return null or false while it is null.
 */
protected transient StateManager pcStateManager;

private transient Object pcDetachedState;

}
