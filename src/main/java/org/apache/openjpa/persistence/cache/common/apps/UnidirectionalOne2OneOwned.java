/*
 * Defines an entity with a long id, a name and an int @Version column, and implements
 * PersistenceCapable so OpenJPA can track it. Public accessors go through private static pc
 * helpers. These touch fields directly when no StateManager is attached, and otherwise report
 * reads to pcStateManager or hand writes to it. Field numbers 0, 1 and 2 map to id, name and
 * version, and the state manager moves values through pcReplaceField and pcProvideField. The
 * pcVersionInit flag records that a version was loaded or set, and pcIsDetached combines it with
 * version and pcDetachedState to judge an unmanaged instance.
 */
package org.apache.openjpa.persistence.cache.common.apps;

import javax.persistence.Entity;
import javax.persistence.Id;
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
public class UnidirectionalOne2OneOwned implements PersistenceCapable 
{
	@Id
    private long id;
	
    private String name;
    
    @Version
    private int version;
    
    /**
     * Getter.
     *
     * @return the owned id
     */
    public long getId()
    {
    	return pcGetid(this);
    }
    
    /**
     * Setter.
     *
     * @param id
     *            the owned id
     */
    public void setId(final long id)
    {
    	// On a managed instance the new id goes to the state manager instead of into the field.
    	pcSetid(this, id);
    }
    
    /**
     * Getter.
     *
     * @return the owned name
     */
    public String getName()
    {
        return pcGetname(this);
    }
    
	/**
	 * setter.
	 *
	 * @param name
	 *            the owned name
	 */
	public void setName(final String name) {
		pcSetname(this, name);
	}
	
	/**
	 * There is no public setter for version; it changes only through pcReplaceField or the private
	 * pcSetversion.
	 */
	public int getVersion()
    {
		return pcGetversion(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // Reads id and name through the pc helpers, so a managed instance reports both accesses;
        // version is not printed.
        return getClass().getSimpleName() + ':' + pcGetid(this) + ':' + pcGetname(this);
    }
	
    /**
     * Zero because pcPCSuperclass is never assigned, so absolute and local field numbers match: id
     * 0, name 1, version 2.
     */
    private static int pcInheritedFieldCount = 0;
	/**
	 * This order fixes the field numbers; pcFieldTypes, pcFieldFlags and every switch below follow
	 * it.
	 */
	private static String pcFieldNames[] = {
			"id", "name", "version"
	};
	/**
	 * Lazy Class cache filled by the ternary through classForName the first time it is null.
	 */
	static Class class$java$lang$String;
	private static Class pcFieldTypes[] = {
			Long.TYPE, (class$java$lang$String != null ? class$java$lang$String
					: (class$java$lang$String = classForName("java.lang.String"))),
			Integer.TYPE
	};
	private static byte pcFieldFlags[] = {
			26, 26, 21
	};
	private static Class pcPCSuperclass;
	/**
	 * Set when pcReplaceField loads the version, or when pcSetversion runs on an unmanaged object.
	 * pcIsDetached treats it as proof of detachment even when version is 0.
	 */
	protected transient boolean pcVersionInit;
	protected transient StateManager pcStateManager;
	static Class class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned;

	static {
		// Runs once at class load and registers the parallel metadata arrays with PCRegistry,
		// along with one instance built by the no-arg constructor.
		PCRegistry
				.register(
						(class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned != null ? class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned
								: (class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned = classForName("org.apache.openjpa.persistence.cache.common.apps.UnidirectionalOne2OneOwned"))),
						pcFieldNames, pcFieldTypes, pcFieldFlags,
						pcPCSuperclass, "UnidirectionalOne2OneOwned",
						new UnidirectionalOne2OneOwned());
	}

	public int pcGetEnhancementContractVersion() {
		return 2;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	/**
	 * Resets the persistent fields to defaults; pcVersionInit is left unchanged.
	 */
	protected void pcClearFields() {
		id = 0L;
		name = null;
		version = 0;
	}

	/**
	 * Clears fields before attaching stateManager when forceCopy is true, then takes id from obj,
	 * which must be a LongId.
	 */
	public PersistenceCapable pcNewInstance(StateManager stateManager, Object obj, boolean forceCopy) {
		UnidirectionalOne2OneOwned u121o2oObj = new UnidirectionalOne2OneOwned();
		if (forceCopy)
			u121o2oObj.pcClearFields();
		u121o2oObj.pcStateManager = stateManager;
		u121o2oObj.pcCopyKeyFieldsFromObjectId(obj);
		return u121o2oObj;
	}

	public PersistenceCapable pcNewInstance(StateManager stateManager, boolean forceCopy) {
		UnidirectionalOne2OneOwned u121o2oObj = new UnidirectionalOne2OneOwned();
		if (forceCopy)
			u121o2oObj.pcClearFields();
		u121o2oObj.pcStateManager = stateManager;
		return u121o2oObj;
	}

	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	/**
	 * Example: fieldNumber 1 stores replaceStringField(this, 1) into name. Numbers outside 0 to 2
	 * throw IllegalArgumentException, and a null state manager throws NullPointerException.
	 */
	public void pcReplaceField(int fieldNumber) {
		fieldNumber -= pcInheritedFieldCount;
		if (fieldNumber < 0)
			throw new IllegalArgumentException();
		switch (fieldNumber) {
		case 0:
			id = pcStateManager.replaceLongField(this, fieldNumber
					+ pcInheritedFieldCount);
			return;

		case 1:
			name = (String) pcStateManager.replaceStringField(this,
					fieldNumber + pcInheritedFieldCount);
			return;

		case 2:
			version = pcStateManager.replaceIntField(this, fieldNumber
					+ pcInheritedFieldCount);
			// Any version loaded through the state manager, including 0, marks the instance as
			// versioned.
			pcVersionInit = true;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int fieldNumbers[]) {
		for (int i = 0; i < fieldNumbers.length; i++)
			pcReplaceField(fieldNumbers[i]);

	}

	/**
	 * Inverse of pcReplaceField. Example: fieldNumber 2 sends version through
	 * providedIntField(this, 2, version).
	 */
	public void pcProvideField(int fieldNumber) {
		fieldNumber -= pcInheritedFieldCount;
		if (fieldNumber < 0)
			throw new IllegalArgumentException();
		switch (fieldNumber) {
		case 0:
			pcStateManager.providedLongField(this, fieldNumber
					+ pcInheritedFieldCount, id);
			return;

		case 1:
			pcStateManager.providedStringField(this, fieldNumber
					+ pcInheritedFieldCount, name);
			return;

		case 2:
			pcStateManager.providedIntField(this, fieldNumber
					+ pcInheritedFieldCount, version);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int fieldNumbers[]) {
		for (int i = 0; i < fieldNumbers.length; i++)
			pcProvideField(fieldNumbers[i]);

	}

	/**
	 * Direct copy from another instance; pcVersionInit is not touched even when the version field
	 * is copied.
	 */
	protected void pcCopyField(UnidirectionalOne2OneOwned objectToCopy, int fieldNumber) {
		fieldNumber -= pcInheritedFieldCount;
		if (fieldNumber < 0)
			throw new IllegalArgumentException();
		switch (fieldNumber) {
		case 0:
			id = objectToCopy.id;
			return;

		case 1:
			name = objectToCopy.name;
			return;

		case 2:
			version = objectToCopy.version;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object obj, int fieldNumbers[]) {
		UnidirectionalOne2OneOwned u121o2oObj = (UnidirectionalOne2OneOwned) obj;
		// Both objects must share one state manager. Two unmanaged objects pass this test and then
		// fail the null check with IllegalStateException.
		if (u121o2oObj.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldNumbers.length; i++)
			pcCopyField(u121o2oObj, fieldNumbers[i]);

	}

	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		org.apache.openjpa.enhance.StateManager stateManager = pcStateManager;
		// Runs the helper's dirty check against the state manager before isDirty is read.
		RedefinitionHelper.dirtyCheck(stateManager);
		return stateManager.isDirty();
	}

	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.serializing();
	}

	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		else {
			pcStateManager.dirty(fieldName);
			return;
		}
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * An unmanaged instance returns its raw version boxed as an Integer, for example 0 for a new
	 * object.
	 */
	public Object pcGetVersion() {
		if (pcStateManager == null)
			return new Integer(version);
		else
			return pcStateManager.getVersion();
	}

	/**
	 * Synchronized so replacements cannot interleave; an existing manager returns its own
	 * successor.
	 */
	public synchronized void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier,
			Object obj) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object obj) {
		throw new InternalException();
	}

	/**
	 * Stores the LongId value as field 0, id, through the consumer instead of into this object.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer,
			Object obj) {
		LongId longId = (LongId) obj;
		fieldConsumer
				.storeLongField(0 + pcInheritedFieldCount, longId
						.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object obj) {
		LongId longId = (LongId) obj;
		id = longId.getId();
	}

	/**
	 * obj must be a String or the cast throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object obj) {
		return new LongId(
				(class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned != null ? class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned
						: (class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned = classForName("org.apache.openjpa.persistence.cache.common.apps.UnidirectionalOne2OneOwned"))),
				(String) obj);
	}

	public Object pcNewObjectIdInstance() {
		return new LongId(
				(class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned != null ? class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned
						: (class$org$apache$openjpa$persistence$cache$common$apps$UnidirectionalOne2OneOwned = classForName("org.apache.openjpa.persistence.cache.common.apps.UnidirectionalOne2OneOwned"))),
				id);
	}

	private static final long pcGetid(
			UnidirectionalOne2OneOwned objectToGetValueFrom) {
		// Both branches return the raw field; a managed instance first reports the access to its
		// state manager.
		if (objectToGetValueFrom.pcStateManager == null)
			return objectToGetValueFrom.id;
		else {
			objectToGetValueFrom.pcStateManager
					.accessingField(pcInheritedFieldCount + 0);
			return objectToGetValueFrom.id;
		}
	}

	private static final void pcSetid(
			UnidirectionalOne2OneOwned objectToSetValueFrom, long val) {
		// The managed branch does not write id itself; it passes the old and new value to the
		// state manager.
		if (objectToSetValueFrom.pcStateManager == null) {
			objectToSetValueFrom.id = val;
			return;
		} else {
			objectToSetValueFrom.pcStateManager
					.settingLongField(
							objectToSetValueFrom,
							pcInheritedFieldCount + 0,
							objectToSetValueFrom.id, val, 0);
			return;
		}
	}

	private static final String pcGetname(
			UnidirectionalOne2OneOwned objectToGetValueFrom) {
		if (objectToGetValueFrom.pcStateManager == null)
			return objectToGetValueFrom.name;
		else {
			objectToGetValueFrom.pcStateManager
					.accessingField(pcInheritedFieldCount + 1);
			return objectToGetValueFrom.name;
		}
	}

	private static final void pcSetname(
			UnidirectionalOne2OneOwned objectToSetValueFrom, String val) {
		if (objectToSetValueFrom.pcStateManager == null) {
			objectToSetValueFrom.name = val;
			return;
		} else {
			objectToSetValueFrom.pcStateManager
					.settingStringField(
							objectToSetValueFrom,
							pcInheritedFieldCount + 1,
							objectToSetValueFrom.name, val, 0);
			return;
		}
	}

	private static final int pcGetversion(
			UnidirectionalOne2OneOwned objectToGetValueFrom) {
		if (objectToGetValueFrom.pcStateManager == null)
			return objectToGetValueFrom.version;
		else {
			objectToGetValueFrom.pcStateManager
					.accessingField(pcInheritedFieldCount + 2);
			return objectToGetValueFrom.version;
		}
	}

	private static final void pcSetversion(
			UnidirectionalOne2OneOwned objectToSetValueFrom, int val) {
		// Only this unmanaged branch sets pcVersionInit; the managed branch leaves the flag
		// unchanged here.
		if (objectToSetValueFrom.pcStateManager == null) {
			objectToSetValueFrom.version = val;
			objectToSetValueFrom.pcVersionInit = true;
			return;
		} else {
			objectToSetValueFrom.pcStateManager
					.settingIntField(
							objectToSetValueFrom,
							pcInheritedFieldCount + 2,
							objectToSetValueFrom.version, val, 0);
			return;
		}
	}

	private transient Object pcDetachedState;

	/**
	 * A state manager's answer is final.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		} else {
			// Unmanaged: TRUE if detached state is set to anything but DESERIALIZED, if version is
			// non-zero, or if pcVersionInit is set. Example: null state with version 3 gives TRUE,
			// while null state, version 0 and no version assignment gives FALSE.
			if (pcGetDetachedState() != null
					&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
				return Boolean.TRUE;
			else
			if (version != 0)
				return Boolean.TRUE;
			else
			if (pcVersionInit)
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		}
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object public_pcDestObj) {
		pcDetachedState = public_pcDestObj;
	}

}
