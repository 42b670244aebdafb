/*
 * A serializable entity with a generated long id, a map key string limited to 32 characters and a
 * many-to-one link to a MapKeyParent, implemented as a PersistenceCapable so a StateManager can
 * mediate field access. The public accessors route through the static pc accessors. These read or
 * assign fields directly when no manager is attached, and otherwise report reads and pass old and
 * new values to the manager. The manager moves values by absolute index (0 id, 1 mapKey, 2
 * parent), which must match the arrays registered with PCRegistry at class load. The LongId object
 * id is built directly from the long id. Custom writeObject and readObject adjust the detached
 * state around Java serialization.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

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
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class MapKeyChild implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * The value 0 counts as unassigned: pcClearFields resets to it and pcIsDetached treats any
     * other value as detached.
     */
    @Id
    @GeneratedValue
    private long id;

    @Basic
    @Column(length=32)
    private String mapKey;

    @ManyToOne
    @JoinColumn
    private MapKeyParent parent;

    public long getId()             { return pcGetid(this); }
    public MapKeyParent getParent() { return pcGetparent(this); }
    public void setParent(MapKeyParent p) { pcSetparent(this, p); }
    public String getMapKey()       { return pcGetmapKey(this); }
    public void setMapKey(String k) { pcSetmapKey(this, k); }

    /**
     * Zero because there is no persistent superclass, so local and absolute indices are equal.
     */
    private static int pcInheritedFieldCount = 0;

/**
 * Array position defines the field index; Long.TYPE records that id is a primitive long, which is
 * why it uses the long-specific replace, provide and setting calls.
 */
private static String[] pcFieldNames = new String[] { "id", "mapKey", "parent" };
private static Class[] pcFieldTypes = new Class[] { Long.TYPE, String.class, MapKeyParent.class };
private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };
private static Class pcPCSuperclass = null;
	/**
	 * Both fields are transient, so defaultWriteObject never writes them and a deserialized copy
	 * starts with no manager.
	 */
	protected transient StateManager pcStateManager; private transient Object pcDetachedState;
	static { PCRegistry.register(MapKeyChild.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MapKeyChild", new MapKeyChild()); }
	
	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}
	
	/**
	 * The id is reset to 0L, the unassigned value, not null.
	 */
	protected void pcClearFields()
	{
		this.id = 0L;
		this.mapKey = null;
		this.parent = null;
}
	/**
	 * Here the key copy needs no manager, so the id is set from oid even when sm is null.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
	{
		MapKeyChild result = new MapKeyChild();
		if (clear) {
result.pcClearFields();
}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
	{
		MapKeyChild result = new MapKeyChild();
		if (clear) {
result.pcClearFields();
}
		result.pcStateManager = sm;
		return result;
	}
	
	protected static int pcGetManagedFieldCount()
	{
		return 3;
	}
	
	public void pcReplaceField(int index) {
		
		// A negative local index would belong to a superclass, which this class lacks.
		index -= pcInheritedFieldCount;
		if (index < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (index)
		{
		case 0:
			this.id = ((long) this.pcStateManager.replaceLongField(this, index + pcInheritedFieldCount));
			return;
		case 1:
			this.mapKey = this.pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
			return;
		case 2:
			this.parent = ((MapKeyParent) this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount));
			return;
		}
		// Reached for any index of 3 or more.
		throw new IllegalArgumentException();
	}
	
	/**
	 * An invalid index throws after the earlier entries have already been replaced.
	 */
	public void pcReplaceFields(int[] indices)
	{
		int i = 0;
		while (i < indices.length) {
			pcReplaceField(indices[i]);
			i++;
		}
	}
	
	public void pcProvideField(int index)
	{
		
		index -= pcInheritedFieldCount;
		if (index < 0)
		{
			throw new IllegalArgumentException();
		}
		
		switch (index)
		{
		case 0:
			this.pcStateManager.providedLongField(this, index + pcInheritedFieldCount, this.id);
			return;
		case 1:
			this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this.mapKey);
			return;
		case 2:
			this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.parent);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcProvideFields(int[] indices)
	{
		int i = 0;
		while (i < indices.length) {
			pcProvideField(indices[i]);
			i++;
		}
	}
	
	/**
	 * Copies raw fields from obj without notifying the manager; callers go through pcCopyFields.
	 */
	protected void pcCopyField(MapKeyChild obj, int index)
	{
		index -= pcInheritedFieldCount;
		if (index < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (index)
		{
		case 0:
			this.id = obj.id;
			return;
		case 1:
			this.mapKey = obj.mapKey;
			return;
		case 2:
			this.parent = obj.parent;
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcCopyFields(Object fromObj, int[] indices) {
		MapKeyChild obj = (MapKeyChild)fromObj;
		// Both instances must share one manager. If both are null this passes, and the next check
		// throws IllegalStateException.
		if (obj.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		int i = 0;
		while (i < indices.length) {
			pcCopyField(obj, indices[i]);
			i++;
		}
	}
	
	public Object pcGetGenericContext()
	{
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.getGenericContext();
	}
	
	public Object pcFetchObjectId()
	{
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.fetchObjectId();
	}
	
	public boolean pcIsDeleted()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isDeleted();
	}
	
	public boolean pcIsDirty()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		// RedefinitionHelper.dirtyCheck runs before the manager reports dirtiness.
		StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}
	
	public boolean pcIsNew()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isNew();
	}
	
	public boolean pcIsPersistent()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isPersistent();
	}
	
	public boolean pcIsTransactional()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isTransactional();
	}
	
	public boolean pcSerializing()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.serializing();
	}
	
	public void pcDirty(String fieldName)
	{
		if (this.pcStateManager == null) {
			return;
		}
		this.pcStateManager.dirty(fieldName);
	}
	
	public StateManager pcGetStateManager()
	{
		return this.pcStateManager;
	}
	
	/**
	 * There is no version field, so an unmanaged instance reports null.
	 */
	public Object pcGetVersion()
	{
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.getVersion();
	}
	
	public void pcReplaceStateManager(StateManager replacing)
					throws SecurityException
	{
					// An attached manager chooses the replacement; only an unmanaged instance
					// takes the argument directly.
					if (this.pcStateManager != null)
					{
						this.pcStateManager = this.pcStateManager.replaceStateManager(replacing);
						return;
					}
					this.pcStateManager = replacing;
	}
	
	/**
	 * Copying key fields into an object id is not supported here and always throws.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
	{
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsToObjectId(Object oid)
	{
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
	{
		// Passes the LongId's long value to the consumer as field 0.
		LongId o = (LongId)oid;
		
		consumer.storeLongField(0 + pcInheritedFieldCount, o.getId());
	}
	
	public void pcCopyKeyFieldsFromObjectId(Object oid)
	{
		// Assigns the long id directly; an oid that is not a LongId throws ClassCastException.
		this.id = ((LongId)oid).getId();
	}
	
	public Object pcNewObjectIdInstance(Object o)
	{
		// Parses the id from its string form; o must be a String.
		return new LongId(MapKeyChild.class, (String)o);
	}
	
	public Object pcNewObjectIdInstance()
	{
		// Example: an instance with id 7 yields LongId(MapKeyChild, 7); before an id is generated
		// this is 0.
		return new LongId(MapKeyChild.class, this.id);
	}
	
	/**
	 * Returns the field directly when unmanaged; otherwise it first reports the read of index 0 to
	 * the manager.
	 */
	private static final long pcGetid(MapKeyChild inst)
	{
		if (inst.pcStateManager == null) {
			return inst.id;
		}
		int idx = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(idx);
		return inst.id;
	}
	
	private static final void pcSetid(MapKeyChild inst, long val)
	{
		if (inst.pcStateManager == null)
		{
			inst.id = val;
			return;
		}
		// When managed, the manager receives the old and new values and performs the assignment
		// itself.
		inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
	}
	
	private static final String pcGetmapKey(MapKeyChild inst)
	{
		if (inst.pcStateManager == null) {
			return inst.mapKey;
		}
		int idx = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(idx);
		return inst.mapKey;
	}
	
	private static final void pcSetmapKey(MapKeyChild inst, String val)
	{
		if (inst.pcStateManager == null)
		{
			inst.mapKey = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.mapKey, val, 0);
	}
	
	private static final MapKeyParent pcGetparent(MapKeyChild inst)
	{
		if (inst.pcStateManager == null) {
			return inst.parent;
		}
		int idx = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(idx);
		return inst.parent;
	}
	
	private static final void pcSetparent(MapKeyChild inst, MapKeyParent val)
	{
		if (inst.pcStateManager == null)
		{
			inst.parent = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.parent, val, 0);
	}
	
	/**
	 * An attached manager answers outright. Otherwise, detached state other than DESERIALIZED, or
	 * a non-zero id, means TRUE.
	 */
	public Boolean pcIsDetached()
	{
		if (this.pcStateManager != null)
		{
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
			return Boolean.TRUE;
		}
		if (this.id != 0L) {
			return Boolean.TRUE;
		}
		// pcisDetachedStateDefinitive returns false, so an unmanaged instance with id 0 and no
		// real detached state yields null here.
		if (!pcisDetachedStateDefinitive()) { return null; }
		if (pcGetDetachedState() == null) {
			return Boolean.FALSE;
		}
		return null;
	}
	
	public Object pcGetDetachedState()
	{
		return this.pcDetachedState;
	}
	
	public void pcSetDetachedState(Object state)
	{
		this.pcDetachedState = state;
	}
	/**
	 * Always false, so pcIsDetached never concludes FALSE from a missing detached state.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}
	
	// custom serialization stuff
	/**
	 * Writes the default fields and clears the detached state
	 * afterwards if the state manager reports serializing.
	 */
	private void writeObject(ObjectOutputStream out)
	        throws IOException {
		// The manager is asked before writing, because pcStateManager is transient and is not part
		// of the written form.
		boolean serializing = this.pcSerializing();
	    out.defaultWriteObject();
	    if (serializing) {
	    	// Clearing happens only after the fields are written, so it does not change the bytes
	    	// just produced.
	    	this.pcSetDetachedState(null);
	    }
	}
	
	/**
	 * Marks the instance as deserialized before reading its fields.
	 */
	private void readObject(ObjectInputStream in)
	        throws IOException, ClassNotFoundException {
		// Marking before reading ensures the new copy is tagged DESERIALIZED, which pcIsDetached
		// does not count as detached; the restored id then decides.
		this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
	    in.defaultReadObject();
	}
}
