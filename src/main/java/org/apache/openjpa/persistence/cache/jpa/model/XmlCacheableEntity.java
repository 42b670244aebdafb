/*
 * A JPA entity with an int id, an int version and a String name, which implements OpenJPA's
 * PersistenceCapable contract directly. Its public getters and setters delegate to private static
 * pc accessors: with no StateManager attached these read and write the fields, and otherwise they
 * report each read or write to pcStateManager. The static block registers the field metadata with
 * PCRegistry, so fields are addressed by index: id is 0, name is 1 and version is 2, each offset
 * by pcInheritedFieldCount. pcReplaceField and pcProvideField move values between the fields and
 * the state manager, and the object-id methods convert between the id field and an IntId.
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
 * Defines a simple, cacheable Entity class.
 */
@Entity
public class XmlCacheableEntity implements CacheEntity, PersistenceCapable {
    @Id
    @Column(name = "ID")
    private int id;

    @Version
    @Column(name = "VERSN")
    private int version;
    
    private String name;
    
    public int getId () {
        return pcGetid(this);
    }
    
    public void setId (int id) {
        pcSetid(this, id);
    }
    
    public String getName () {
        return pcGetname(this);
    }
    
    public void setName (String name) {
        pcSetname(this, name);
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
     * Entry k of pcFieldNames, pcFieldTypes and pcFieldFlags describes the field at absolute index
     * pcInheritedFieldCount + k. That order must match the switch cases in pcReplaceField,
     * pcProvideField and pcCopyField.
     */
    private static String[] pcFieldNames = new String[] { "id", "name",
	"version" };
    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
	String.class, Integer.TYPE };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 21 };
    private static Class pcPCSuperclass = null;
    /**
     * Set to true when version is assigned by pcSetversion without a state manager, or by
     * pcReplaceField. pcIsDetached then treats the instance as detached even if version is still
     * 0.
     */
    protected transient boolean pcVersionInit;
    /**
     * Null while the instance is unmanaged. Every pc accessor and status method checks it before
     * doing anything else.
     */
    protected transient StateManager pcStateManager;
    /**
     * Assigned only by pcSetDetachedState and read by pcIsDetached through pcGetDetachedState.
     */
    private transient Object pcDetachedState;
    static {
        // Static initializers run in textual order, so the arrays above are already set when this
        // registration and the template instance it passes are created.
        PCRegistry
        	.register(XmlCacheableEntity.class, pcFieldNames,
        		pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        		"XmlCacheableEntity", new XmlCacheableEntity());
    }

    public int pcGetEnhancementContractVersion() {
	return 255933283;
    }

    /**
     * Resets every field to its Java default. pcNewInstance calls it only when its flag argument
     * is true.
     */
    protected void pcClearFields() {
	this.id = 0;
	this.name = null;
	this.version = 0;
    }

    /**
     * Binds a new instance to stateManager by direct assignment, without going through
     * pcReplaceStateManager, and then copies the key from oid. oid must be an IntId, or the cast
     * in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
	    Object oid, boolean flag) {
	XmlCacheableEntity result = new XmlCacheableEntity();
	if (flag)
	    result.pcClearFields();
	result.pcStateManager = stateManager;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager,
	    boolean flag) {
	XmlCacheableEntity result = new XmlCacheableEntity();
	if (flag)
	    result.pcClearFields();
	result.pcStateManager = stateManager;
	return result;
    }

    protected static int pcGetManagedFieldCount() {
	return 3;
    }

    /**
     * Pulls the value for absolute index i from the state manager, which must be non-null. With
     * pcInheritedFieldCount 0, i = 2 gives relative 2, so version is replaced and pcVersionInit is
     * set. An i of 3 or a negative i falls through to IllegalArgumentException.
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
     * Indexes are applied in array order. If an invalid index throws, the fields before it have
     * already been replaced.
     */
    public void pcReplaceFields(int[] is) {
	for (int i = 0; i < is.length; i++)
	    pcReplaceField(is[i]);
    }

    /**
     * Sends the current value of field i to the state manager, using the same index rule and
     * exception as pcReplaceField.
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
     * Copies the raw field from the other instance, and the state manager is not told of the
     * change.
     */
    protected void pcCopyField(XmlCacheableEntity xmlCacheableEntity, int i) {
	int relative = i - pcInheritedFieldCount;
	if (relative >= 0) {
	    switch (relative) {
		case 0:
		    this.id = xmlCacheableEntity.id;
		    return;
		case 1:
		    this.name = xmlCacheableEntity.name;
		    return;
		case 2:
		    this.version = xmlCacheableEntity.version;
		    return;
	    }
	}
	throw new IllegalArgumentException();
    }

    /**
     * Both instances must share the same non-null state manager. A mismatch throws
     * IllegalArgumentException, and two nulls throw IllegalStateException. An object of another
     * class fails the cast first.
     */
    public void pcCopyFields(Object object, int[] is) {
	XmlCacheableEntity xmlCacheableEntity = (XmlCacheableEntity) object;
	if (xmlCacheableEntity.pcStateManager != pcStateManager)
	    throw new IllegalArgumentException();
	if (pcStateManager == null)
	    throw new IllegalStateException();
	for (int i = 0; i < is.length; i++)
	    pcCopyField(xmlCacheableEntity, is[i]);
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
     * Runs RedefinitionHelper.dirtyCheck on the state manager before asking isDirty. An unmanaged
     * instance reports false.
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
     * An unmanaged instance boxes its own version field. A managed one returns the state manager's
     * version, which need not equal the field.
     */
    public Object pcGetVersion() {
	if (pcStateManager == null)
	    return new Integer(this.version);
	return pcStateManager.getVersion();
    }

    /**
     * When a state manager is already attached, it chooses the replacement through
     * replaceStateManager, and its answer is stored.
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
     * Both overloads throw InternalException, so key values only flow from an object id into the
     * instance, never back.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier,
	    Object object) {
	throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object object) {
	throw new InternalException();
    }

    /**
     * Hands the id from the IntId to the consumer at id's absolute index, 0 +
     * pcInheritedFieldCount. This instance's id field is not written.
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
     * Builds an IntId from the key's string form. A non-String argument throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object object) {
	return new IntId(XmlCacheableEntity.class, (String) object);
    }

    public Object pcNewObjectIdInstance() {
	return new IntId(XmlCacheableEntity.class, this.id);
    }

    /**
     * An unmanaged instance returns the field directly. A managed one first calls accessingField
     * with the field's absolute index, then returns the field.
     */
    private static final int pcGetid(XmlCacheableEntity entity) {
	if (entity.pcStateManager == null)
	    return entity.id;
	int i = pcInheritedFieldCount + 0;
	entity.pcStateManager.accessingField(i);
	return entity.id;
    }

    /**
     * When managed, this method does not write the field. It passes the old and new values to
     * settingIntField with a final argument of 0.
     */
    private static final void pcSetid(XmlCacheableEntity entity, int i) {
	if (entity.pcStateManager == null)
	    entity.id = i;
	else
	    entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount
		    + 0, entity.id, i, 0);
    }

    private static final String pcGetname(XmlCacheableEntity entity) {
	if (entity.pcStateManager == null)
	    return entity.name;
	int i = pcInheritedFieldCount + 1;
	entity.pcStateManager.accessingField(i);
	return entity.name;
    }

    private static final void pcSetname(XmlCacheableEntity entity, String string) {
	if (entity.pcStateManager == null)
	    entity.name = string;
	else
	    entity.pcStateManager.settingStringField(entity,
		    pcInheritedFieldCount + 1, entity.name, string, 0);
    }

    private static final int pcGetversion(XmlCacheableEntity entity) {
	if (entity.pcStateManager == null)
	    return entity.version;
	int i = pcInheritedFieldCount + 2;
	entity.pcStateManager.accessingField(i);
	return entity.version;
    }

    /**
     * Unlike the other setters, the unmanaged path also sets pcVersionInit. So an explicit
     * setVersion(0) still makes pcIsDetached return TRUE.
     */
    private static final void pcSetversion(XmlCacheableEntity entity, int i) {
	if (entity.pcStateManager == null) {
	    entity.version = i;
	    entity.pcVersionInit = true;
	} else
	    entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount
		    + 2, entity.version, i, 0);
    }

    /**
     * Returns TRUE, FALSE or null. A managed instance asks the state manager's isDetached. An
     * unmanaged one returns TRUE if the detached state is non-null and not DESERIALIZED, else TRUE
     * if version is nonzero (for example 3), else TRUE if pcVersionInit is set, and otherwise
     * null.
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
