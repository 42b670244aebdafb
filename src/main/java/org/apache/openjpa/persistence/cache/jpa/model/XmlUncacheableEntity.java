/*
 * A JPA entity with an int id, an int version and a name, which implements the PersistenceCapable
 * contract itself. It is laid out like XmlCacheableEntity, but registers under its own class and
 * alias. Public accessors call private static pc helpers. These touch the fields directly when
 * pcStateManager is null, and otherwise notify it of each access or change. The managed field
 * indexes are id 0, name 1 and version 2, plus pcInheritedFieldCount, and the replace, provide and
 * copy methods all dispatch on them. Object ids are IntId values tied to this class.
 */
package org.apache.openjpa.persistence.cache.jpa.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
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
 * Defines a simple, not cacheable Entity class.
 */
@Entity
public class XmlUncacheableEntity implements CacheEntity, PersistenceCapable {
    @Id
    @Column(name = "ID")
    private int id;

    @Version
    @Column(name = "VERSN")
    private int version;
    
    private String name;
    
    public String getName () {
        return pcGetname(this);
    }
    
    public void setName (String name) {
        pcSetname(this, name);
    }
    
    public int getId () {
        return pcGetid(this);
    }
    
    public void setId (int id) {
        pcSetid(this, id);
    }
    
    
    public int getVersion () {
        return pcGetversion(this);
    }
    
    public void setVersion (int version) {
        pcSetversion(this, version);
    }
    
    // Bytecode enhancement state and accessors.
    private static int pcInheritedFieldCount = 0;
    /**
     * These three arrays are parallel, and position k is the field at index pcInheritedFieldCount
     * + k. Reordering one without the others and the switch statements below would mismatch
     * fields.
     */
    private static String[] pcFieldNames = new String[] { "id", "name",
	"version" };
    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
	String.class, Integer.TYPE };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 21 };
    private static Class pcPCSuperclass = null;
    /**
     * Records that version was set from outside, either by pcSetversion with no state manager or
     * by pcReplaceField. pcIsDetached reads it.
     */
    protected transient boolean pcVersionInit;
    /**
     * Stays null until the instance is managed. The helpers fall back to plain field access while
     * it is null.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    static {
	// Registers field metadata and a fresh instance once, at class initialization. This happens
	// after the static arrays above have been assigned.
	PCRegistry
		.register(XmlUncacheableEntity.class, pcFieldNames,
			pcFieldTypes, pcFieldFlags, pcPCSuperclass,
			"XmlUncacheableEntity", new XmlUncacheableEntity());
    }

    public int pcGetEnhancementContractVersion() {
	return 255933283;
    }

    /**
     * Restores id 0, name null and version 0. It runs only when pcNewInstance is called with flag
     * true.
     */
    protected void pcClearFields() {
	this.id = 0;
	this.name = null;
	this.version = 0;
    }

    /**
     * The new instance gets stateManager assigned directly, then its id is copied from oid. oid
     * must be an IntId, or a ClassCastException is thrown.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
	    Object oid, boolean flag) {
	XmlUncacheableEntity result = new XmlUncacheableEntity();
	if (flag)
	    result.pcClearFields();
	result.pcStateManager = stateManager;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
    }

    /**
     * Same as the overload above, but leaves the key fields unset.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
	    boolean flag) {
	XmlUncacheableEntity result = new XmlUncacheableEntity();
	if (flag)
	    result.pcClearFields();
	result.pcStateManager = stateManager;
	return result;
    }

    protected static int pcGetManagedFieldCount() {
	return 3;
    }

    /**
     * Assigns field i from the state manager's replace call, so pcStateManager must not be null.
     * For example, i = 1 stores replaceStringField into name, and i = 5 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int i) {
	int relative = i - pcInheritedFieldCount;
	if (relative >= 0) {
	    switch (relative) {
		case 0:
		    this.id = pcStateManager.replaceIntField(this, i);
		    return;
		case 1:
		    this.name = (String) pcStateManager.replaceStringField(
			    this, i);
		    return;
		case 2:
		    this.version = pcStateManager.replaceIntField(this, i);
		    this.pcVersionInit = true;
		    return;
	    }
	}
	throw new IllegalArgumentException();
    }

    /**
     * Stops at the first invalid index, and earlier entries stay replaced.
     */
    public void pcReplaceFields(int[] is) {
	for (int i = 0; i < is.length; i++)
	    pcReplaceField(is[i]);
    }

    /**
     * Reports field i's current value to the state manager. An index outside 0 to 2 after the
     * offset throws IllegalArgumentException.
     */
    public void pcProvideField(int i) {
	int relative = i - pcInheritedFieldCount;
	if (relative >= 0) {
	    switch (relative) {
		case 0:
		    pcStateManager.providedIntField(this, i, this.id);
		    return;
		case 1:
		    pcStateManager.providedStringField(this, i, this.name);
		    return;
		case 2:
		    pcStateManager.providedIntField(this, i, this.version);
		    return;
	    }
	}
	throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] is) {
	for (int i = 0; i < is.length; i++)
	    pcProvideField(is[i]);
    }

    /**
     * A plain field assignment from the other instance, with no state manager callback.
     */
    protected void pcCopyField(XmlUncacheableEntity xmlUncacheableEntity, int i) {
	int relative = i - pcInheritedFieldCount;
	if (relative >= 0) {
	    switch (relative) {
		case 0:
		    this.id = xmlUncacheableEntity.id;
		    return;
		case 1:
		    this.name = xmlUncacheableEntity.name;
		    return;
		case 2:
		    this.version = xmlUncacheableEntity.version;
		    return;
	    }
	}
	throw new IllegalArgumentException();
    }

    /**
     * The state managers are compared by reference. Two different ones throw
     * IllegalArgumentException, and both null throws IllegalStateException before any field is
     * copied.
     */
    public void pcCopyFields(Object object, int[] is) {
	XmlUncacheableEntity xmlUncacheableEntity = (XmlUncacheableEntity) object;
	if (xmlUncacheableEntity.pcStateManager != pcStateManager)
	    throw new IllegalArgumentException();
	if (pcStateManager == null)
	    throw new IllegalStateException();
	for (int i = 0; i < is.length; i++)
	    pcCopyField(xmlUncacheableEntity, is[i]);
    }

    public Object pcGetGenericContext() {
	Object result = null;
	if (pcStateManager != null)
	    result = pcStateManager.getGenericContext();
	return result;
    }

    public Object pcFetchObjectId() {
	Object result = null;
	if (pcStateManager != null)
	    result = pcStateManager.fetchObjectId();
	return result;
    }

    public boolean pcIsDeleted() {
	boolean result = false;
	if (pcStateManager != null)
	    result = pcStateManager.isDeleted();
	return result;
    }

    /**
     * Runs the redefinition dirty check on the state manager before reading isDirty. It is false
     * when unmanaged.
     */
    public boolean pcIsDirty() {
	boolean result = false;
	if (pcStateManager != null) {
	    StateManager stateManager = pcStateManager;
	    RedefinitionHelper.dirtyCheck(stateManager);
	    result = stateManager.isDirty();
	}
	return result;
    }

    public boolean pcIsNew() {
	boolean result = false;
	if (pcStateManager != null)
	    result = pcStateManager.isNew();
	return result;
    }

    public boolean pcIsPersistent() {
	boolean result = false;
	if (pcStateManager != null)
	    result = pcStateManager.isPersistent();
	return result;
    }

    public boolean pcIsTransactional() {
	boolean result = false;
	if (pcStateManager != null)
	    result = pcStateManager.isTransactional();
	return result;
    }

    public boolean pcSerializing() {
	boolean result = false;
	if (pcStateManager != null)
	    result = pcStateManager.serializing();
	return result;
    }

    public void pcDirty(String fieldName) {
	if (pcStateManager != null)
	    pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
	return pcStateManager;
    }

    /**
     * With no state manager, the version field is boxed in a new Integer. Otherwise the state
     * manager's version is returned.
     */
    public Object pcGetVersion() {
	if (pcStateManager == null)
	    return new Integer(this.version);
	return pcStateManager.getVersion();
    }

    /**
     * If a state manager is already attached, its replaceStateManager result becomes the new one.
     * Otherwise the argument is stored as given.
     */
    public void pcReplaceStateManager(StateManager stateManager)
	    throws SecurityException {
	if (this.pcStateManager != null) {
	    this.pcStateManager = this.pcStateManager
		    .replaceStateManager(stateManager);
	} else
	    this.pcStateManager = stateManager;
    }

    /**
     * Copying key fields into an object id is not supported here. Both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier,
	    Object object) {
	throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object object) {
	throw new InternalException();
    }

    /**
     * Stores the IntId's value through the consumer at index 0 + pcInheritedFieldCount, which is
     * id's index. This instance is left unchanged.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer,
	    Object object) {
	IntId oid = (IntId) object;
	fieldconsumer.storeIntField(0 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object object) {
	IntId oid = (IntId) object;
	this.id = oid.getId();
    }

    /**
     * Expects the key as a String, and the cast fails on any other type.
     */
    public Object pcNewObjectIdInstance(Object object) {
	return new IntId(XmlUncacheableEntity.class, (String) object);
    }

    public Object pcNewObjectIdInstance() {
	return new IntId(XmlUncacheableEntity.class, this.id);
    }

    /**
     * When managed, accessingField(pcInheritedFieldCount + 0) is called before the field is
     * returned.
     */
    private static final int pcGetid(XmlUncacheableEntity entity) {
	if (entity.pcStateManager == null)
	    return entity.id;
	int i = pcInheritedFieldCount + 0;
	entity.pcStateManager.accessingField(i);
	return entity.id;
    }

    /**
     * When managed, the new value goes only to settingIntField together with the old value, and
     * this method makes no direct write.
     */
    private static final void pcSetid(XmlUncacheableEntity entity, int i) {
	if (entity.pcStateManager == null)
	    entity.id = i;
	else
	    entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount
		    + 0, entity.id, i, 0);
    }

    private static final String pcGetname(XmlUncacheableEntity entity) {
	if (entity.pcStateManager == null)
	    return entity.name;
	int i = pcInheritedFieldCount + 1;
	entity.pcStateManager.accessingField(i);
	return entity.name;
    }

    private static final void pcSetname(XmlUncacheableEntity entity, String string) {
	if (entity.pcStateManager == null)
	    entity.name = string;
	else
	    entity.pcStateManager.settingStringField(entity,
		    pcInheritedFieldCount + 1, entity.name, string, 0);
    }

    private static final int pcGetversion(XmlUncacheableEntity entity) {
	if (entity.pcStateManager == null)
	    return entity.version;
	int i = pcInheritedFieldCount + 2;
	entity.pcStateManager.accessingField(i);
	return entity.version;
    }

    /**
     * Also sets pcVersionInit when unmanaged, so even version 0 counts as set for pcIsDetached.
     */
    private static final void pcSetversion(XmlUncacheableEntity entity, int i) {
	if (entity.pcStateManager == null) {
	    entity.version = i;
	    entity.pcVersionInit = true;
	} else
	    entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount
		    + 2, entity.version, i, 0);
    }

    /**
     * A managed instance defers to isDetached. Otherwise the checks run in order: a detached state
     * that is non-null and not DESERIALIZED, then a nonzero version, then pcVersionInit. Any hit
     * returns TRUE, and if none holds the result is null. For example, an unmanaged instance with
     * version 0 and pcVersionInit false returns null.
     */
    public Boolean pcIsDetached() {
	Boolean result;
	if (pcStateManager != null) {
	    if (pcStateManager.isDetached())
		result = Boolean.TRUE;
	    else
		result = Boolean.FALSE;
	} else if (pcGetDetachedState() != null
		&& pcGetDetachedState() != DESERIALIZED)
	    result = Boolean.TRUE;
	else if (this.version != 0)
	    result = Boolean.TRUE;
	else if (this.pcVersionInit)
	    result = Boolean.TRUE;
	else
	    result = null;
	return result;
    }

    public Object pcGetDetachedState() {
	return pcDetachedState;
    }

    public void pcSetDetachedState(Object object) {
	pcDetachedState = object;
    }
}
