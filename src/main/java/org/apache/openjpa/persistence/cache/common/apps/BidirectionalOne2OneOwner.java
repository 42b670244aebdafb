/*
 * Defines a persistent entity holding an id, a name, a one-to-one reference to a
 * BidirectionalOne2OneOwned and a version number, and implements PersistenceCapable so that a
 * StateManager can mediate every field read and write. The public getters and setters delegate to
 * static pcGet/pcSet helpers, which touch the field directly while no state manager is attached
 * and otherwise notify it first. Field numbers 0 to 3, offset by pcInheritedFieldCount, index the
 * metadata arrays registered with PCRegistry. pcReplaceField, pcProvideField and pcCopyField
 * switch on that same numbering, and identity is a LongId built from id.
 */
package org.apache.openjpa.persistence.cache.common.apps;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class BidirectionalOne2OneOwner implements PersistenceCapable {
	@Id
	private long id;

	private String name;
	
	@OneToOne
	private BidirectionalOne2OneOwned owned;

	@Version
	private int version;

	public long getId() {
		return pcGetid(this);
	}

	public void setId(long id) {
		pcSetid(this, id);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	public BidirectionalOne2OneOwned getOwned() {
		return pcGetowned(this);
	}

	public void setOwned(BidirectionalOne2OneOwned owned) {
		pcSetowned(this, owned);
	}

	public int getVersion() {
		return pcGetversion(this);
	}
	

	@Override
	public String toString() {
		// Reads through the pc accessors rather than the raw fields, so an attached state manager
		// is still told that id and name are being accessed.
		return getClass().getSimpleName() + ":"+pcGetid(this)+":"+pcGetname(this);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	public int pcGetEnhancementContractVersion() {
		return 2;
	}

	static Class stringClass;
	static Class ownedClass;
	static Class ownerClass;

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError that keeps its message, so a
	 * missing class fails class initialization instead of leaving a null in the metadata.
	 */
	static Class classForName(String name){
		try{
			return Class.forName(name);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	private static String[] pcFieldNames = {"id", "name", "owned", "version"};
	/**
	 * Each entry's position matches the field number used by the switches below: long id, String
	 * name, the owned reference and int version. The class objects are looked up once and cached
	 * in the static fields.
	 */
	private static Class[] pcFieldTypes = {long.class, (stringClass==null)? (stringClass=classForName("java.lang.String")):stringClass,
		(ownedClass==null)? (ownedClass=classForName("org.apache.openjpa.persistence.cache.common.apps.BidirectionalOne2OneOwned")):ownedClass,
				int.class};
	private static byte[] pcFieldFlags = {26, 26, 10, 21};

	private static Class pcPCSuperclass = null;

	static {
		// Static initializers run in textual order, so the metadata arrays above are already
		// filled when this block registers them. Moving the block above their declarations would
		// register nulls.
		ownerClass = classForName("org.apache.openjpa.persistence.cache.common.apps.BidirectionalOne2OneOwner");
		// Registers the field metadata together with a freshly built instance of this class.
		PCRegistry.register(ownerClass, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "BidirectionalOne2OneOwner", new BidirectionalOne2OneOwner());
		
	}

	/**
	 * Never assigned here, so it keeps Java's default of 0 and every field number equals its
	 * offset; for example, number 2 maps to owned.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * Resets every field to its Java default.
	 */
	protected void pcClearFields() {
		id = (long) 0;
		name = (String) null;
		owned = (BidirectionalOne2OneOwned) null;
		version = (int) 0;
	}

	/**
	 * When calm is true the fields are cleared first. The state manager is then assigned directly,
	 * without going through pcReplaceStateManager, and id is taken from the object id: a LongId
	 * holding 7 yields an instance with id 7.
	 */
	public PersistenceCapable pcNewInstance(StateManager instance, Object objectId, boolean calm) {
		BidirectionalOne2OneOwner result = new BidirectionalOne2OneOwner();
		if (calm){
			result.pcClearFields();
		}
		result.pcStateManager = instance;
		result.pcCopyKeyFieldsFromObjectId(objectId);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager instance, boolean calm) {
		BidirectionalOne2OneOwner result = new BidirectionalOne2OneOwner();
		if (calm){
			result.pcClearFields();
		}
		result.pcStateManager = instance;
		return result;
	}

	protected static int pcGetManagedFieldCount(){ return 4; }
	

	/**
	 * Becomes true once a version is written; pcIsDetached treats this as a sign the instance has
	 * been managed.
	 */
	transient protected boolean pcVersionInit;

	/**
	 * Transient, so a serialized copy arrives with no state manager and every accessor then falls
	 * back to direct field access.
	 */
	transient protected StateManager pcStateManager;

	/**
	 * Pulls a fresh value for one field from the state manager. Negative offsets and numbers above
	 * 3 are rejected with IllegalArgumentException.
	 */
	public void pcReplaceField(int number) {
		int offset = number - pcInheritedFieldCount;
		if(offset < 0){
			throw new IllegalArgumentException();
		}
		switch (offset) {
		case 0: 
			id = pcStateManager.replaceLongField(this, number);
			break;
		case 1: 
			name = (String)pcStateManager.replaceStringField(this, number);
			break;
		case 2:
			owned = (BidirectionalOne2OneOwned)pcStateManager.replaceObjectField(this, number);
			break;
		case 3: 
			version = pcStateManager.replaceIntField(this, number);
			pcVersionInit = true;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}

	}

	/**
	 * The reverse of pcReplaceField: hands the current value of one field to the state manager
	 * under the same numbering.
	 */
	public void pcProvideField(int number) {
		int offset = number - pcInheritedFieldCount;
		if(offset < 0){
			throw new IllegalArgumentException();
		}
		switch (offset) {
		case 0: 
			pcStateManager.providedLongField(this, number, id);
			break;
		case 1: 
			pcStateManager.providedStringField(this, number, name);
			break;
		case 2:
			pcStateManager.providedObjectField(this, number, owned);
			break;
		case 3: 
			pcStateManager.providedIntField(this, number, version);
			break;
		default:
			throw new IllegalArgumentException();
		}
		
	}

	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++){
			pcProvideField(indices[i]);
		}

	}

	/**
	 * Copies one field straight from another instance, bypassing both instances' state managers.
	 */
	protected void pcCopyField(BidirectionalOne2OneOwner inst, int field) {
		int offset = field - pcInheritedFieldCount;
		if(offset < 0){
			throw new IllegalArgumentException();
		}
		switch (offset) {
		case 0: 
			this.id = inst.id;
			break;
		case 1: 
			this.name = inst.name;
			break;
		case 2:
			this.owned = inst.owned;
			break;
		case 3: 
			this.version = inst.version;
			break;
		default:
			throw new IllegalArgumentException();
		}

	}

	public void pcCopyFields(Object inst, int[] fields) {
		BidirectionalOne2OneOwner other = (BidirectionalOne2OneOwner) inst;
		// Both instances must share one state manager, and that manager must not be null, before
		// any field is copied.
		if(other.pcStateManager != this.pcStateManager){
			throw new IllegalArgumentException();
		}
		if(this.pcStateManager == null){
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(other, fields[i]);
		}

	}

	public Object pcGetGenericContext() {
		return pcStateManager == null? null : pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return pcStateManager == null? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return pcStateManager == null? false : pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (pcStateManager == null){
			return false;
		}
		// let the redefinition helper check for changes before asking the state manager
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		return pcStateManager == null? false : pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return pcStateManager == null? false : pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return pcStateManager == null? false : pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return pcStateManager == null? false : pcStateManager.serializing();
	}

	public void pcDirty(String fieldname) {
		if(pcStateManager == null){
			return;
		}
		pcStateManager.dirty(fieldname);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * With no state manager the local version is boxed and returned; otherwise the state manager's
	 * version is returned.
	 */
	public Object pcGetVersion() {
		return pcStateManager == null? new Integer(version)
				: pcStateManager.getVersion();
	}

	/**
	 * An existing state manager decides what replaces it, and the method is synchronized so
	 * concurrent swaps cannot interleave.
	 */
	public synchronized void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if(pcStateManager != null){
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}

	}
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object objectId) {
		throw new InternalException();
	}

	/**
	 * Writes the LongId's value into the consumer under field number 0 plus the inherited count,
	 * instead of into this instance.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
		LongId oi = (LongId)oid;
		consumer.storeLongField(0+pcInheritedFieldCount, oi.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		LongId oi = (LongId)oid;
		this.id = oi.getId();

	}

	public Object pcNewObjectIdInstance(Object oid) {
		return new LongId(ownerClass==null? ownerClass=
			classForName("org.apache.openjpa.persistence.cache.common.apps.BidirectionalOne2OneOwner"):ownerClass, (String)oid);
	}

	/**
	 * Builds the identity from the current id, and looks up the class again if the cached
	 * reference is null.
	 */
	public Object pcNewObjectIdInstance() {
		return new LongId(ownerClass==null? ownerClass=
			classForName("org.apache.openjpa.persistence.cache.common.apps.BidirectionalOne2OneOwner"):ownerClass, this.id);
	}

	/**
	 * When managed, accessingField is called before the read so the state manager can act on the
	 * field first.
	 */
	private static final long pcGetid(BidirectionalOne2OneOwner key){
		if (key.pcStateManager == null)
			return key.id;
		key.pcStateManager.accessingField(pcInheritedFieldCount+0);
		return key.id;
	}

	private static final void pcSetid(BidirectionalOne2OneOwner key, long value)
	{
		if (key.pcStateManager == null)
		{
			key.id = value;
			return;
		}
		// Only the old and new values go to the state manager; this method writes key.id itself
		// only when the instance is unmanaged.
		key.pcStateManager.settingLongField(key, pcInheritedFieldCount+0, key.id, value, 0);
	}

	private static final String pcGetname(BidirectionalOne2OneOwner key)
	{
		if (key.pcStateManager == null)
			return key.name;
		key.pcStateManager.accessingField(pcInheritedFieldCount+1);
		return key.name;
	}

	private static final void pcSetname(BidirectionalOne2OneOwner key, String value)
	{
		if (key.pcStateManager == null)
		{
			key.name = value;
			return;
		}
		key.pcStateManager.settingStringField(key, pcInheritedFieldCount+1, key.name, value, 0);
	}

	private static final BidirectionalOne2OneOwned pcGetowned(BidirectionalOne2OneOwner key)
	{
		if (key.pcStateManager == null)
			return key.owned;
		key.pcStateManager.accessingField(pcInheritedFieldCount+2);
		return key.owned;
	}

	private static final void pcSetowned(BidirectionalOne2OneOwner key, BidirectionalOne2OneOwned value)
	{
		if (key.pcStateManager == null)
		{
			key.owned = value;
			return;
		}
		key.pcStateManager.settingObjectField(key, pcInheritedFieldCount+2, key.owned, value, 0);
	}

	private static final int pcGetversion(BidirectionalOne2OneOwner key)
	{
		if (key.pcStateManager == null)
			return key.version;
		key.pcStateManager.accessingField(pcInheritedFieldCount+3);
		return key.version;
	}

	/**
	 * Unlike the other setters, the unmanaged path also raises pcVersionInit.
	 */
	private static final void pcSetversion(BidirectionalOne2OneOwner key, int value)
	{
		if (key.pcStateManager == null)
		{
			key.version = value;
			key.pcVersionInit = true;
			return;
		}
		key.pcStateManager.settingIntField(key, pcInheritedFieldCount+3, key.version, value, 0);
	}

	/**
	 * Checks run in order: the state manager's answer wins, then a stored detached state other
	 * than DESERIALIZED, then a nonzero version, then pcVersionInit. An unmanaged instance with no
	 * detached state, version 0 and the flag unset reports FALSE, while the same instance with
	 * version 3 reports TRUE.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		} else if (pcGetDetachedState() != null &&
				pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		} else if (version != 0) {
			return Boolean.TRUE;
		}  else if (pcVersionInit) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	/**
	 * Transient holder that pcIsDetached consults when no state manager is attached.
	 */
	private transient Object pcDetachedState;
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
}
