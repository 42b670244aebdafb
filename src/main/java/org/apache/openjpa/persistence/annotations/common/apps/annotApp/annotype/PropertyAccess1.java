/*
 * PropertyAccess1 is an entity with three persistent properties, and its public getters and
 * setters, not its fields, carry the state-manager protocol. When a StateManager is attached, each
 * public accessor reports the read or write with an absolute index (id 0, intValue 1, name 2).
 * Each accessor then calls a protected pcget/pcset method that touches the raw field. The
 * PersistenceCapable methods that move values to and from the StateManager go through those same
 * raw methods, and the identity is a single int wrapped in an IntId.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity()
public class PropertyAccess1 implements PersistenceCapable {

    private int id;
    private String name;
    /**
     * Backs the property registered as "intValue" at index 1; the field name itself does not
     * appear in the metadata.
     */
    private int intVal;

    /**
     * pcNewInstance and the static registration both create instances through this constructor.
     */
    protected PropertyAccess1() { }

    public PropertyAccess1(int id) {
        this.id = id;
    }

    @Id
    public int getId() {
                if (pcStateManager == null) return pcgetId();
                 pcStateManager.accessingField(PropertyAccess1.pcInheritedFieldCount + 0);
                return pcgetId();
            }

    /**
     * When a manager is attached, the raw field is not written here; settingIntField gets the
     * current value from pcgetId together with the new id.
     */
    public void setId(int id) {
                 if (pcStateManager == null) {
                      pcsetId(id);
                     return;
                 }
                   pcStateManager.settingIntField(this, PropertyAccess1.pcInheritedFieldCount + 0, pcgetId(), id, 0);
    }

    public int getIntValue() {
                if (pcStateManager == null) return pcgetIntValue();
                 pcStateManager.accessingField(PropertyAccess1.pcInheritedFieldCount + 1);
                return pcgetIntValue();
            }

    public void setIntValue(int intVal) {
                 if (pcStateManager == null) {
                      pcsetIntValue(intVal);
                     return;
                 }
                   pcStateManager.settingIntField(this, PropertyAccess1.pcInheritedFieldCount + 1, pcgetIntValue(), intVal, 0);
    }

    public String getName() {
                if (pcStateManager == null) return pcgetName();
                 pcStateManager.accessingField(PropertyAccess1.pcInheritedFieldCount + 2);
                return pcgetName();
            }

    public void setName(String name) {
                 if (pcStateManager == null) {
                      pcsetName(name);
                     return;
                 }
                   pcStateManager.settingStringField(this, PropertyAccess1.pcInheritedFieldCount + 2, pcgetName(), name, 0);
    }

    /**
     * This is raw field access, used by the public accessors and the pc methods, and it never
     * notifies the StateManager.
     */
    protected int pcgetId()
    {
        return this.id;
    }

    protected void pcsetId(int id)
    {
        this.id = id;
    }

    protected String pcgetName()
    {
        return this.name;
    }

    protected void pcsetName(String name)
    {
        this.name = name;
    }

    protected int pcgetIntValue() {
        return intVal;
    }

    protected void pcsetIntValue(int intValue) {
            intVal = intValue;
    }

	/////////////////////////
	// provideField, etc. ///
	/////////////////////////
	protected void pcCopyField(PropertyAccess1 other, int i) {
		// Copies one property from other through the raw pcget/pcset methods, with no StateManager
		// notification; the indices follow the pcFieldNames order.
		int j = i - pcInheritedFieldCount;
		if(j < 0) {
			throw new IllegalArgumentException();
		}
		switch(j)
            {
            case 0:
                    pcsetId(other.pcgetId());
                    return;

            case 1:
                    pcsetIntValue(other.pcgetIntValue());
                    return;

            case 2:
                    pcsetName(other.pcgetName());
                    return;

            default:
                    throw new IllegalArgumentException();
            }
	}
	/**
	 * Sends the raw value of the indexed property to the StateManager and assumes pcStateManager
	 * is non-null; any index outside 0 to 2 throws IllegalArgumentException.
	 */
	public void pcProvideField(int i) {
		int j = i - pcInheritedFieldCount;
		if(j < 0) {
			throw new IllegalArgumentException();
		}
		switch(j)
            {
		case 0:
			pcStateManager.providedIntField(this, i, pcgetId());
			return;

		case 1:
			pcStateManager.providedIntField(this, i, pcgetIntValue());
			return;

		case 2:
			pcStateManager.providedStringField(this, i, pcgetName());
			return;

		default:
			throw new IllegalArgumentException();
		}
	}
	public void pcProvideFields(int fieldIndices[]) {
		for(int i = 0; i < fieldIndices.length; i++) {
			pcProvideField(fieldIndices[i]);
		}

	}
	/**
	 * Stores the value from the StateManager through the raw setter, so no setting notification
	 * goes back to the manager.
	 */
	public void pcReplaceField(int i) {
		int j = i - pcInheritedFieldCount;
		if(j < 0) {
			throw new IllegalArgumentException();
		}
		switch(j)
                  {
		case 0:
			pcsetId(pcStateManager.replaceIntField(this, i));
			return;

		case 1:
			pcsetIntValue(pcStateManager.replaceIntField(this, i));
			return;

		case 2:
			pcsetName(pcStateManager.replaceStringField(this, i));
			return;

		default:
			throw new IllegalArgumentException();
		}
	}
	public void pcReplaceFields(int fieldIndices[]) {
		for(int i = 0; i < fieldIndices.length; i++) {
			pcReplaceField(fieldIndices[i]);
		}

	}
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	public Object pcFetchObjectId() {
		return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
	}
	/**
	 * Returns TRUE or FALSE from the manager when managed, TRUE for a stored non-DESERIALIZED
	 * detached state, and null otherwise.
	 */
	public Boolean pcIsDetached() {
		if(pcStateManager != null) {
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		}
		if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		} else {
			return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
		}
	}
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}
	public boolean pcIsDeleted() {
		return pcStateManager != null ? pcStateManager.isDeleted() : false;
	}
	/**
	 * dirtyCheck runs before isDirty, and both calls go to the same manager.
	 */
	public boolean pcIsDirty() {
		if(pcStateManager == null) {
			return false;
		} else {
			StateManager statemanager = pcStateManager;
			RedefinitionHelper.dirtyCheck(statemanager);
			return statemanager.isDirty();
		}
	}
	public boolean pcIsNew() {
		return pcStateManager != null ? pcStateManager.isNew() : false;
	}
	public boolean pcIsPersistent() {
		return pcStateManager != null ? pcStateManager.isPersistent() : false;
	}
	public boolean pcIsTransactional() {
		return pcStateManager != null ? pcStateManager.isTransactional() : false;
	}
	public boolean pcSerializing() {
		return pcStateManager != null ? pcStateManager.serializing() : false;
	}
	public void pcDirty(String s) {
		if(pcStateManager != null) {
			pcStateManager.dirty(s);
		}
	}
	public Object pcGetGenericContext() {
		return pcStateManager != null ? pcStateManager.getGenericContext() : null;
	}
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}
	public Object pcGetVersion() {
		return pcStateManager != null ? pcStateManager.getVersion() : null;
	}
	public void pcSetDetachedState(Object detachedState) {
		pcDetachedState = detachedState;
	}
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}
	public void pcReplaceStateManager(StateManager statemanager) throws SecurityException {
		if(pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(statemanager);
		} else {
			pcStateManager = statemanager;
		}
	}
	/**
	 * Both instances need the same non-null StateManager; two unmanaged instances pass the
	 * equality test and then throw IllegalStateException.
	 */
	public void pcCopyFields(Object other, int fieldIndices[]) {
		PropertyAccess1 access = (PropertyAccess1) other;
		if(access.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if(pcStateManager == null) {
			throw new IllegalStateException();
		}
		for(int i = 0; i < fieldIndices.length; i++) {
			pcCopyField(access, fieldIndices[i]);
		}

	}
	public void pcCopyKeyFieldsToObjectId(
        FieldSupplier fieldsupplier, Object oid) {
		throw new InternalException();
	}
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}
	/**
	 * oid is cast straight to IntId, with no ObjectId unwrapping, and its int value is stored at
	 * absolute index 0.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer,
		Object oid) {
		IntId intId = (IntId) oid;
		int i = pcInheritedFieldCount;
		fieldconsumer.storeIntField(0 + i, intId.getId());
	}
	/**
	 * Sets id through the raw setter, bypassing the StateManager, so pcNewInstance can apply the
	 * identity silently.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		pcsetId(((IntId) oid).getId());
	}
	/**
	 * Builds an IntId for this class from the key, which is cast to String.
	 */
	public Object pcNewObjectIdInstance(Object key) {
		return new IntId(PropertyAccess1.class, (String) key);
	}
	/**
	 * Uses the raw id value, which is 0 after pcClearFields unless it has been set since.
	 */
	public Object pcNewObjectIdInstance() {
		return new IntId(PropertyAccess1.class, pcgetId());
	}
	public PersistenceCapable pcNewInstance(
		StateManager statemanager, boolean clearFields) {
		PropertyAccess1 access = new PropertyAccess1();
		if(clearFields) {
			access.pcClearFields();
		}
		access.pcStateManager = statemanager;
		return access;
	}
	/**
	 * Assigns the manager first and then copies id from oid, so the instance is both managed and
	 * keyed on return.
	 */
	public PersistenceCapable pcNewInstance(
		StateManager statemanager, Object oid, boolean clearFields) {
		PropertyAccess1 access = new PropertyAccess1();
		if(clearFields) {
			access.pcClearFields();
		}
		access.pcStateManager = statemanager;
		access.pcCopyKeyFieldsFromObjectId(oid);
		return access;
	}

	/**
	 * This count must equal the length of pcFieldNames and cover indices 0 to 2.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3;
	}
	/**
	 * Resets the fields through the raw setters, so the StateManager gets no notifications.
	 */
	protected void pcClearFields() {
		pcsetId(0);
		pcsetIntValue(0);
		pcsetName(null);
	}

	/**
	 * This is never assigned and stays null, meaning there is no persistent superclass, which is
	 * why pcInheritedFieldCount is 0.
	 */
	private static Class pcPCSuperclass;
	private static String[] pcFieldNames = new String[] {
		"id", "intValue", "name"
	};
	private static Class[] pcFieldTypes = new Class[] {
		Integer.TYPE, Integer.TYPE, java.lang.String.class
	};
	private static byte[] pcFieldFlags = new byte[] {
		26, 26, 26
	};
	static {
		PCRegistry.register(
			PropertyAccess1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PropertyAccess1", new PropertyAccess1());
	}
	private transient Object pcDetachedState;
	protected transient StateManager pcStateManager;
	private static int pcInheritedFieldCount = 0;

}
