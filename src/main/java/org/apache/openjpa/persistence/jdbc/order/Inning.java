/*
 * Holds one inning's number and its home and away hit counts as an embeddable value whose fields
 * the persistence runtime can track. The public accessors go through private static pcGet/pcSet
 * helpers. With no StateManager attached, these helpers read and write the field directly;
 * otherwise they report each read and write to the manager under a fixed field index. The manager
 * reads values through pcProvideField and writes them through pcReplaceField, both keyed by the
 * same indexes, which the static block publishes to PCRegistry with names, types and flags.
 */
package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Inning implements PersistenceCapable {

    private int inningNumber;
    private int hitsHome;
    private int hitsAway;

    public Inning() {
        
    }

    /**
     * Assigns the fields directly rather than through the setters, so no StateManager hears of
     * these values; a freshly built instance has none attached anyway.
     */
    public Inning(int inningNumber, int hitsHome, int hitsAway) {
        this.inningNumber = inningNumber;
        this.hitsHome = hitsHome;
        this.hitsAway = hitsAway;
    }

    /**
     * Each setter and getter delegates to its static pc helper, which decides whether the
     * StateManager must be told.
     */
    public void setInningNumber(int inningNumber) {
        pcSetinningNumber(this, inningNumber);
    }

    public int getInningNumber() {
        return pcGetinningNumber(this);
    }

    public void setHitsHome(int hitsHome) {
        pcSethitsHome(this, hitsHome);
    }

    public int getHitsHome() {
        return pcGethitsHome(this);
    }

    public void setHitsAway(int hitsAway) {
        pcSethitsAway(this, hitsAway);
    }

    public int getHitsAway() {
        return pcGethitsAway(this);
    }

    /**
     * Compares through the getters, so on a managed instance each field is reported as accessed.
     * Two innings are equal only when number, home hits and away hits all match, and a null or
     * non-Inning argument gives false.
     */
    public boolean equals(Object o) {
        if(o instanceof Inning) {
            Inning other = (Inning) o;
            return this.getInningNumber() == other.getInningNumber() 
                    && this.getHitsHome() == other.getHitsHome() 
                    && this.getHitsAway() == other.getHitsAway();
        } else {
            return false;
        }
    }

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets all three ints to 0 without notifying any StateManager; pcNewInstance calls this when
	 * asked to clear fields.
	 */
	protected void pcClearFields() {
		this.hitsAway = 0;
		this.hitsHome = 0;
		this.inningNumber = 0;
	}

	/**
	 * Creates a new Inning and optionally zeroes it. It then sets the given manager directly,
	 * bypassing pcReplaceStateManager, and only after that copies key fields from the id.
	 */
	public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields) {
		Inning inning = new Inning();
		if (clearFields) {
			inning.pcClearFields();
		}

		inning.pcStateManager = stateManager;
		inning.pcCopyKeyFieldsFromObjectId(objectId);
		return inning;
	}

	public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
		Inning inning = new Inning();
		if (clearFields) {
			inning.pcClearFields();
		}

		inning.pcStateManager = stateManager;
		return inning;
	}

	/**
	 * Three managed fields, matching the lengths of pcFieldNames, pcFieldTypes and pcFieldFlags.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	/**
	 * Pulls a new value for one field from the StateManager and stores it, so a manager must be
	 * attached. The index is rebased by pcInheritedFieldCount, which is 0 here, so index 1 lands
	 * on case 1 and assigns hitsHome. An index below 0 or above 2 throws IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldIndex) {
		 int relativeIndex = fieldIndex - pcInheritedFieldCount;
	        if (relativeIndex < 0)
	            throw new IllegalArgumentException();
	        // Case numbers follow pcFieldNames order (hitsAway, hitsHome, inningNumber), not the
	        // order the fields are declared in.
	        switch (relativeIndex) {
	        case 0:
	            this.hitsAway =
	                ((StateManager) pcStateManager).replaceIntField(this,
	                fieldIndex);
	            return;
	        case 1:
	            this.hitsHome =
	                ((StateManager) pcStateManager).replaceIntField(this,
	                fieldIndex);
	            return;
	        case 2:
	            this.inningNumber =
	                ((StateManager) pcStateManager).replaceIntField(this,
	                fieldIndex);
	            return;
	        default:
	            throw new IllegalArgumentException();
	        }
	}

	/**
	 * Replaces fields in array order; an invalid index stops the loop with the exception from
	 * pcReplaceField, and fields already handled stay replaced.
	 */
	public void pcReplaceFields(int[] fieldIndices) {
		 for (int i = 0; i < fieldIndices.length; i++)
	            pcReplaceField(fieldIndices[i]);
	    }

	/**
	 * Mirror of pcReplaceField: hands the current raw value of the indexed field to the
	 * StateManager, with the same index mapping and range check.
	 */
	public void pcProvideField(int fieldIndex) {
	        int relativeIndex = fieldIndex - pcInheritedFieldCount;
	        if (relativeIndex < 0)
	            throw new IllegalArgumentException();
	        switch (relativeIndex) {
	        case 0:
	            ((StateManager) pcStateManager).providedIntField(this,
	                fieldIndex, this.hitsAway);
	            return;
	        case 1:
	            ((StateManager) pcStateManager).providedIntField(this,
	                fieldIndex, this.hitsHome);
	            return;
	        case 2:
	            ((StateManager) pcStateManager).providedIntField(this,
	                fieldIndex, this.inningNumber);
	            return;
	        default:
	            throw new IllegalArgumentException();
	        }
	}

	public void pcProvideFields(int[] fieldIndices) {
		 for (int i = 0; i < fieldIndices.length; i++)
	            pcProvideField(fieldIndices[i]);
	}

	/**
	 * Copies one raw value from other without notifying any manager; the parameter itself is
	 * rebased before the switch.
	 */
	protected void pcCopyField(Inning other, int fieldIndex) {
		fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            this.hitsAway = other.hitsAway;
            return;
        case 1:
            this.hitsHome = other.hitsHome;
            return;
        case 2:
            this.inningNumber = other.inningNumber;
            return;
        default:
            throw new IllegalArgumentException();
        }
	}

	/**
	 * Both instances must share one StateManager, and it must be non-null. If both are null, the
	 * identity check passes and the null check throws IllegalStateException instead.
	 */
	public void pcCopyFields(Object source, int[] fieldIndices) {
		 Inning other = (Inning) source;
	        if (other.pcStateManager != pcStateManager)
	            throw new IllegalArgumentException();
	        if (pcStateManager == null)
	            throw new IllegalStateException();
	        for (int i = 0; i < fieldIndices.length; i++)
	            pcCopyField(other, fieldIndices[i]);
	}

	/**
	 * This and the status queries below return null or false when no StateManager is attached, and
	 * otherwise return the manager's answer.
	 */
	public Object pcGetGenericContext() {
		if (pcStateManager == null)
            return null;
		return ((StateManager) pcStateManager).getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (pcStateManager == null)
            return null;
		return ((StateManager) pcStateManager).fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (pcStateManager == null) {
			return false;
		} else {
			return ((StateManager) pcStateManager).isDeleted();
		}
	}

	public boolean pcIsDirty() {
		if (pcStateManager == null) {
            return false;
		}
		// The manager is read once into a local so the dirty check and the isDirty call act on the
		// same instance.
		StateManager stateman = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(stateman);
		return stateman.isDirty();
	}

	public boolean pcIsNew() {
		if (pcStateManager == null) {
            return false;
		} else {
			return ((StateManager) pcStateManager).isNew();
		}
	}

	public boolean pcIsPersistent() {
		if (pcStateManager == null) {
            return false;
		} else {
			return ((StateManager) pcStateManager).isPersistent();
		}
	}

	public boolean pcIsTransactional() {
		if (pcStateManager == null) {
            return false;
		} else {
			return ((StateManager) pcStateManager).isTransactional();
		}
	}

	public boolean pcSerializing() {
		if (pcStateManager == null) {
            return false;
		} else {
			return ((StateManager) pcStateManager).serializing();
		}
	}

	/**
	 * Marks the named field dirty through the manager; on an unmanaged instance nothing happens.
	 */
	public void pcDirty(String fieldName) {
		if (pcStateManager == null) {
            return;
        } else {
            ((StateManager) pcStateManager).dirty(fieldName);
            return;
        }
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null)
            return null;
		return ((StateManager) pcStateManager).getVersion();
	}

	/**
	 * With a manager attached, the current manager picks the successor: the field takes whatever
	 * replaceStateManager returns, which may differ from the argument. Only an unmanaged instance
	 * stores the argument as given.
	 */
	public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
		if (pcStateManager != null) {
            pcStateManager =
                ((StateManager) pcStateManager).
                replaceStateManager(stateManager);
            return;
        } else {
            pcStateManager = stateManager;
            return;
        }
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId) {
	
	}

	public void pcCopyKeyFieldsToObjectId(Object objectId) {
		
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId) {
		
	}

	public void pcCopyKeyFieldsFromObjectId(Object objectId) {
		
	}

	public Object pcNewObjectIdInstance() {
		return null;
	}

	public Object pcNewObjectIdInstance(Object key) {
		return null;
	}

	/**
	 * Null while unmanaged; every pc helper branches on it. Being transient, it is left out of
	 * Java serialization.
	 */
	protected transient StateManager pcStateManager;

	/**
	 * Read by pcGetDetachedState and tested by pcIsDetached; transient like the manager.
	 */
	private transient Object pcDetachedState;

	/**
	 * Count of managed fields in persistent superclasses; Inning has none, so absolute and
	 * relative field indexes coincide.
	 */
	private static int pcInheritedFieldCount = 0;

	/**
	 * Position in this array is the field index used by every switch: 0 hitsAway, 1 hitsHome, 2
	 * inningNumber.
	 */
	private static String[] pcFieldNames = new String[] { "hitsAway",
			"hitsHome", "inningNumber" };

	private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
			Integer.TYPE, Integer.TYPE };

	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };

	private static Class pcPCSuperclass = null;

	static {
		// Static initializers run in textual order, so the arrays above are already set when this
		// registers them. The call also passes no superclass, a null alias and a prototype
		// instance.
		PCRegistry.register(Inning.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, null, new Inning());
	}

	/**
	 * When managed, accessingField is called with the absolute index before the value is returned,
	 * so the manager acts on the access first.
	 */
	private static final int pcGethitsAway(Inning inning) {
		if (inning.pcStateManager == null) {
            return inning.hitsAway;
		} else {
			int fieldIndex = pcInheritedFieldCount + 0;
			((StateManager) inning.pcStateManager).accessingField(fieldIndex);
			return inning.hitsAway;
		}
	}

	/**
	 * When managed, this method does not assign the field. It passes the index, current value and
	 * new value to settingIntField and leaves the write to the manager.
	 */
	private static final void pcSethitsAway(Inning inning, int value) {
		if (inning.pcStateManager == null) {
            inning.hitsAway = value;
		} else {
			((StateManager) inning.pcStateManager).settingIntField(inning,
					pcInheritedFieldCount + 0, inning.hitsAway, value, 0);
		}
	}

	private static final int pcGethitsHome(Inning inning) {
		if (inning.pcStateManager == null) {
            return inning.hitsHome;
		} else {
			int fieldIndex = pcInheritedFieldCount + 1;
			((StateManager) inning.pcStateManager).accessingField(fieldIndex);
			return inning.hitsHome;
		}
	}

	private static final void pcSethitsHome(Inning inning, int value) {
		if (inning.pcStateManager == null) {
            inning.hitsHome = value;
		} else {
			((StateManager) inning.pcStateManager).settingIntField(inning,
					pcInheritedFieldCount + 1, inning.hitsHome, value, 0);
		}
	}

	/**
	 * Same pattern as the hitsAway helpers, using relative index 2.
	 */
	private static final int pcGetinningNumber(Inning inning) {
		if (inning.pcStateManager == null) {
            return inning.inningNumber;
		} else {
			int fieldIndex = pcInheritedFieldCount + 2;
			((StateManager) inning.pcStateManager).accessingField(fieldIndex);
			return inning.inningNumber;
		}
	}

	private static final void pcSetinningNumber(Inning inning, int value) {
		if (inning.pcStateManager == null) {
            inning.inningNumber = value;
		} else {
			((StateManager) inning.pcStateManager).settingIntField(inning,
					pcInheritedFieldCount + 2, inning.inningNumber, value, 0);
		}
	}

	/**
	 * Gives a three-way answer. An attached manager decides; otherwise a stored detached state
	 * other than DESERIALIZED means detached. Failing both, the result is null, because
	 * pcisDetachedStateDefinitive returns false.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (((StateManager) pcStateManager).isDetached()) {
                return Boolean.TRUE;
			} else {
                return Boolean.FALSE;
			}
		}
		if ((this.pcGetDetachedState() != null)
				&& (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
		}
		if (!pcisDetachedStateDefinitive()) {
            return null;
		}
		return Boolean.FALSE;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
		this.pcDetachedState = detachedState;
	}
}
