/*
 * Entity whose instance callbacks bump static counters and set per-instance flags, so tests can
 * check when load, store, remove and clear callbacks fire. The store callback also changes state:
 * it fills a null nonNullString, attaches a new oneOne when stringField is "bar", links a
 * looked-up instance back here when relId is set, and can flush mid-callback. Persistent fields
 * are read and written through static pcGet/pcSet helpers, which notify the attached StateManager
 * or touch the field directly when none is attached. Each persistent field has one fixed index,
 * shared by the name, type and flag tables and by the provide, replace and copy switches.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.PostLoad;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreRemove;
import jakarta.persistence.PreUpdate;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

/**
 * Test PreStore, etc. with callback as instance method.
 */
@Entity
@Table(name = "modicbt")
public class ModInstanceCallbackTests implements PersistenceCapable {
    // for testing multiple callbacks
    public static long    preDeleteInvocations = 0;

    /**
     * Static, so the count is shared by all instances and never reset here; a test reads the
     * change across its own calls.
     */
    public static long    postLoadInvocations  = 0;

    // counts pre-store callback invocations
    public static long    preStoreInvocations  = 0;

    // for testing preclear callbacks
    public static long    preClearInvocations  = 0;

    /**
     * Transient flags stay out of the persisted state and out of the field tables below.
     */
    public transient boolean postLoadCalled = false;

    public transient boolean preStoreCalled = false;

    public transient boolean preDeleteCalled = false;

    public transient boolean preClearCalled = false;

    /**
     * -1 turns off the self-removal in jdoPreDelete; starting it at 0 allows values 0 through 4 to
     * pass the check, so it stops at 5 after five extra remove calls.
     */
    public transient int preDeleteCycle = -1;

    // set to true to have a flush() during PreStore processing
    public transient boolean flushInPreStore = false;

    // filled in by the pre-store callback when null
    @Column(length = 35)
    private String            nonNullString        = null;

    /**
     * The value "bar" makes jdoPreStore attach a new ModRuntimeTest1 as oneOne.
     */
    @Column(length = 35)
    private String            stringField          = null;

    @Basic
    private int               intField             = 0;

    @Basic
    private int               nonDFGField          = 0;

    /**
     * Cascades persist and remove, so a ModRuntimeTest1 set in jdoPreStore is stored and deleted
     * along with this entity.
     */
    @OneToOne(cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    private ModRuntimeTest1 oneOne                 = null;

    // relation added by callback
    @OneToOne(cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    private ModInstanceCallbackTests rel;

    // relation id for above fk
    private transient Object relId;

    /**
     * Also used by the static registration block and by both pcNewInstance methods.
     */
    public ModInstanceCallbackTests() {
    }

    /**
     * Assigns fields directly, which is equivalent to the setters here because a newly constructed
     * object has no StateManager yet.
     */
    public ModInstanceCallbackTests(String s, int i) {
        stringField = s;
        intField = i;
    }

    /**
     * Goes through the pcSet helper so a managed instance reports the change to its StateManager.
     */
    public void setNonNullString(String val) {
        pcSetnonNullString(this, val);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String s) {
        pcSetstringField(this, s);
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    public void setIntField(int i) {
        pcSetintField(this, i);
    }

    public int getNonDFGField() {
        return pcGetnonDFGField(this);
    }

    public void setNonDFGField(int i) {
        pcSetnonDFGField(this, i);
    }

    public ModRuntimeTest1 getOneOne() {
        return pcGetoneOne(this);
    }

    public void setOneOne(ModRuntimeTest1 r) {
        pcSetoneOne(this, r);
    }

    /**
     * Throws if nonNullString is null after loading, which relies on jdoPreStore having filled it
     * before the row was written.
     */
    @PostLoad
    public void jdoPostLoad() {
        postLoadInvocations++;
        postLoadCalled = true;
        
        if (pcGetnonNullString(this) == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Only counts and flags the call; it changes no persistent field.
     */
    public void jdoPreClear() {
        preClearInvocations++;
        preClearCalled = true;
    }

    /**
     * Runs before both insert and update, so preStoreInvocations rises on each write of this
     * instance, not only the first.
     */
    @PrePersist
    @PreUpdate
    public void jdoPreStore() {
        preStoreInvocations++;
        preStoreCalled = true;
        
        // The default is written through the pcSet helper rather than the field, so a managed
        // instance's StateManager sees the change made inside the callback.
        if (pcGetnonNullString(this) == null)
            pcSetnonNullString(this, "** this string is not null **");

        // Constant on the left, so a null stringField just fails the check.
        if ("bar".equals(pcGetstringField(this))) {
            // For tests that set stringField to "bar", set oneOne
            pcSetoneOne(this, new ModRuntimeTest1("jdoPreStore", 100));
        }

        // see comment on relId field
        if (relId != null) {
            // Looks up the instance whose id is relId in this entity's own EntityManager, points
            // its rel back at this object and sets its intField to 8888, changing another entity
            // from inside the callback. relId must name an existing row, since find returns null
            // otherwise.
            ModInstanceCallbackTests rel = (ModInstanceCallbackTests)
                OpenJPAPersistence.getEntityManager(this).find
                    (ModInstanceCallbackTests.class, relId);
            rel.setRel(this);
            rel.setIntField(8888);
        }

        // Flushes from within the pre-store callback; the null check skips the flush when no
        // EntityManager is found for this instance.
        if (flushInPreStore) {
            OpenJPAEntityManager pm = OpenJPAPersistence.
                getEntityManager(this);
            if (pm != null)
                pm.flush();
        }
    }

    // for testing multiple callbacks
    @PreRemove
    public void jdoPreDelete() {
        // Counts every call, including the nested ones caused by the remove below.
        preDeleteInvocations++;
        preDeleteCalled = true;
        // set via test code
        if ((preDeleteCycle >= 0) && (preDeleteCycle < 5)) {
            preDeleteCycle++;
            // Removes the instance that is already being removed; if this re-enters the callback,
            // the preDeleteCycle bound ends the nesting.
            OpenJPAPersistence.getEntityManager(this).remove(this);
        }
    }

    public ModInstanceCallbackTests getRel() {
        return pcGetrel(this);
    }

    public void setRel(ModInstanceCallbackTests rel) {
        pcSetrel(this, rel);
    }

    /**
     * Get relId. See comment on the relId field.
     */
    public Object getRelId() {
        // relId is transient and absent from the field tables, so it is read directly with no
        // StateManager call.
        return this.relId;
    }

    /**
     * Set relId. See comment on the relId field.
     */
    public void setRelId(Object relId) {
        this.relId = relId;
    }

	/**
	 * Null while the object is new or unmanaged; every pcGet/pcSet helper and state query checks
	 * it and falls back to plain field access or a null/false result.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

	/**
	 * Never assigned here, so it stays 0 and field indexes 0 to 5 map straight onto the switch
	 * cases below.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * Position in this array is the field index used by every switch and helper below;
	 * pcFieldTypes and pcFieldFlags must stay in the same order.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[] {
		"intField", "nonDFGField", "nonNullString", "oneOne",
			"rel", "stringField",
	};

	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {
		Integer.TYPE, Integer.TYPE, java.lang.String.class, ModRuntimeTest1.class,
			ModInstanceCallbackTests.class, java.lang.String.class,
	};

	/**
	 * One flag byte per field, in the same order as pcFieldNames.
	 */
	private static byte[] pcFieldFlags = new byte[] {
		26, 26, 26, 10, 10, 26,
	};

	/**
	 * Never assigned, so registration passes null as the persistent superclass.
	 */
	private static java.lang.Class pcPCSuperclass;

	static {
	// Runs once when the class loads, handing PCRegistry the three tables, the superclass, the
	// alias and one blank instance.
	PCRegistry.register(ModInstanceCallbackTests.class, pcFieldNames, pcFieldTypes,
		pcFieldFlags, pcPCSuperclass, "ModInstanceCallbackTests",
		new ModInstanceCallbackTests());
	}

	/**
	 * Resets all six managed fields to Java defaults; both pcNewInstance methods call it when
	 * clear is true.
	 */
	protected void pcClearFields() {
		this.intField = 0;
		this.nonDFGField = 0;
		this.nonNullString = null;
		this.oneOne = null;
		this.rel = null;
		this.stringField = null;
		return;
	}

	/**
	 * Binds a fresh instance to sm, clearing it first if asked; the key-field copy from oid has an
	 * empty body, so oid sets no field.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
		java.lang.Object oid, boolean clear) {
		ModInstanceCallbackTests result = new ModInstanceCallbackTests();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
		boolean clear) {
		ModInstanceCallbackTests result = new ModInstanceCallbackTests();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * No field is marked as an id, so there are no key fields: both overloads return null and all
	 * four key-copy methods do nothing.
	 */
	public java.lang.Object pcNewObjectIdInstance() {
		return null;
	}

	public java.lang.Object pcNewObjectIdInstance(java.lang.Object o) {
		return null;
	}

	public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
	}

	public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,
		java.lang.Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc,
		java.lang.Object oid) {
	}

	/**
	 * Six, matching the length of each field table.
	 */
	protected static int pcGetManagedFieldCount() {
		return 6;
	}

	/**
	 * Pushes each listed field's value to the StateManager, in the order of the given array.
	 */
	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
		this.pcProvideField(fieldIndices[i]);
	}

	/**
	 * Subtracts the inherited count to get a local index, rejects negatives, and adds the count
	 * back when reporting; for example index 3 sends oneOne through providedObjectField. Any index
	 * above 5 reaches default and throws.
	 */
	public void pcProvideField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0) throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.pcStateManager.providedIntField(this, index + pcInheritedFieldCount, this.intField);
			break;
		case 1:
			this.pcStateManager.providedIntField(this, index + pcInheritedFieldCount, this.nonDFGField);
			break;
		case 2:
			this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this.nonNullString);
			break;
		case 3:
			this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.oneOne);
			break;
		case 4:
			this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.rel);
			break;
		case 5:
			this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this.stringField);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
		this.pcReplaceField(fieldIndices[i]);
	}

	/**
	 * Reverse of pcProvideField: each case takes the value from the StateManager and stores it in
	 * the field. String and Object results are cast to the field's type.
	 */
	public void pcReplaceField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0) throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.intField = this.pcStateManager.replaceIntField(this, index + pcInheritedFieldCount);
			break;
		case 1:
			this.nonDFGField = this.pcStateManager.replaceIntField(this, index + pcInheritedFieldCount);
			break;
		case 2:
			this.nonNullString = (java.lang.String) this.pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
			break;
		case 3:
			this.oneOne = (ModRuntimeTest1) this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
			break;
		case 4:
			this.rel = (ModInstanceCallbackTests) this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
			break;
		case 5:
			this.stringField = (java.lang.String) this.pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Copies raw field values from another instance, with no StateManager calls; uses the same
	 * index mapping as pcProvideField.
	 */
	protected void pcCopyField(ModInstanceCallbackTests fromObject, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0) throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.intField = fromObject.intField;
			break;
		case 1:
			this.nonDFGField = fromObject.nonDFGField;
			break;
		case 2:
			this.nonNullString = fromObject.nonNullString;
			break;
		case 3:
			this.oneOne = fromObject.oneOne;
			break;
		case 4:
			this.rel = fromObject.rel;
			break;
		case 5:
			this.stringField = fromObject.stringField;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both instances must share one StateManager: a different one throws IllegalArgumentException,
	 * and both being unmanaged throws IllegalStateException. A non-ModInstanceCallbackTests
	 * argument fails the cast before either check.
	 */
	public void pcCopyFields(java.lang.Object fromObject, int[] fieldIndices) {
		ModInstanceCallbackTests sm = (ModInstanceCallbackTests) fromObject;
		if (sm.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();
			if (this.pcStateManager == null) {
				throw new IllegalStateException();
			}
			for (int i = 0; i < fieldIndices.length; i++)
			this.pcCopyField(sm, fieldIndices[i]);
	}

	public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	/**
	 * When already managed, the current StateManager is asked to hand over to sm and whatever it
	 * returns is kept; otherwise sm is installed directly.
	 */
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		else this.pcStateManager = sm;
	}

	/**
	 * Unmanaged reads skip notification; managed reads call accessingField with the field's index
	 * (0 here) before returning the value.
	 */
	private static final int pcGetintField(ModInstanceCallbackTests inst) {
		if (inst.pcStateManager == null) return inst.intField;
			inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return inst.intField;
	}

	/**
	 * When managed, the field is not assigned here: settingIntField receives the old and new
	 * values, and the assignment is left to the StateManager.
	 */
	private static final void pcSetintField(ModInstanceCallbackTests inst, int val) {
		if (inst.pcStateManager == null) {
			inst.intField = val;
			return;
		}
		org.apache.openjpa.enhance.StateManager sm = inst.pcStateManager;
			sm.settingIntField(inst, pcInheritedFieldCount + 0,
				inst.intField, val, 0);
	}

	private static final int pcGetnonDFGField(ModInstanceCallbackTests inst) {
		if (inst.pcStateManager == null) return inst.nonDFGField;
			inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return inst.nonDFGField;
	}

	private static final void pcSetnonDFGField(ModInstanceCallbackTests inst, int val) {
		if (inst.pcStateManager == null) {
			inst.nonDFGField = val;
			return;
		}
		org.apache.openjpa.enhance.StateManager sm = inst.pcStateManager;
			sm.settingIntField(inst, pcInheritedFieldCount + 1,
				inst.nonDFGField, val, 0);
	}

	/**
	 * Index 2 matches nonNullString's place in pcFieldNames; the same pattern applies to the other
	 * helpers.
	 */
	private static final java.lang.String pcGetnonNullString(ModInstanceCallbackTests inst) {
		if (inst.pcStateManager == null) return inst.nonNullString;
			inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return inst.nonNullString;
	}

	private static final void pcSetnonNullString(ModInstanceCallbackTests inst, java.lang.String val) {
		if (inst.pcStateManager == null) {
			inst.nonNullString = val;
			return;
		}
		org.apache.openjpa.enhance.StateManager sm = inst.pcStateManager;
			sm.settingStringField(inst, pcInheritedFieldCount + 2,
				inst.nonNullString, val, 0);
	}

	private static final ModRuntimeTest1 pcGetoneOne(ModInstanceCallbackTests inst) {
		if (inst.pcStateManager == null) return inst.oneOne;
			inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return inst.oneOne;
	}

	private static final void pcSetoneOne(ModInstanceCallbackTests inst, ModRuntimeTest1 val) {
		if (inst.pcStateManager == null) {
			inst.oneOne = val;
			return;
		}
		org.apache.openjpa.enhance.StateManager sm = inst.pcStateManager;
			sm.settingObjectField(inst, pcInheritedFieldCount + 3,
				inst.oneOne, val, 0);
	}

	/**
	 * rel uses index 4 and is read through the same accessingField path as the other fields.
	 */
	private static final ModInstanceCallbackTests pcGetrel(ModInstanceCallbackTests inst) {
		if (inst.pcStateManager == null) return inst.rel;
			inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
		return inst.rel;
	}

	private static final void pcSetrel(ModInstanceCallbackTests inst, ModInstanceCallbackTests val) {
		if (inst.pcStateManager == null) {
			inst.rel = val;
			return;
		}
		org.apache.openjpa.enhance.StateManager sm = inst.pcStateManager;
			sm.settingObjectField(inst, pcInheritedFieldCount + 4,
				inst.rel, val, 0);
	}

	private static final java.lang.String pcGetstringField(ModInstanceCallbackTests inst) {
		if (inst.pcStateManager == null) return inst.stringField;
			inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);
		return inst.stringField;
	}

	private static final void pcSetstringField(ModInstanceCallbackTests inst, java.lang.String val) {
		if (inst.pcStateManager == null) {
			inst.stringField = val;
			return;
		}
		org.apache.openjpa.enhance.StateManager sm = inst.pcStateManager;
			sm.settingStringField(inst, pcInheritedFieldCount + 5,
				inst.stringField, val, 0);
	}

	/**
	 * Transient detached-state marker, read and written only through pcGetDetachedState and
	 * pcSetDetachedState.
	 */
	private transient Object pcDetachedState;

	/**
	 * Managed instances ask the StateManager. Otherwise a null state or the DESERIALIZED marker
	 * means not detached, and any other stored state means detached.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (this.pcGetDetachedState() == null || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
			return Boolean.FALSE;
		return Boolean.TRUE;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		this.pcDetachedState = state;
	}

	/**
	 * Each state query from here down returns null or false when unmanaged and otherwise delegates
	 * to the StateManager.
	 */
	public Object pcFetchObjectId() {
		return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	public Object pcGetGenericContext() {
		return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
	}

	public Object pcGetVersion() {
		return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
	}

	public boolean pcIsDeleted() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
	}

	/**
	 * Calls RedefinitionHelper.dirtyCheck on the StateManager before reading isDirty.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) return false;
		org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
		org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
	}

	/**
	 * Does nothing when unmanaged; otherwise passes the field name to the StateManager's dirty
	 * call.
	 */
	public void pcDirty(java.lang.String fieldname) {
		if (this.pcStateManager == null) return;
		this.pcStateManager.dirty(fieldname);
	}

	public boolean pcSerializing() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
	}

}
