/*
 * Implements the persistence contract by hand for an entity with an int key, three strings and
 * four more ints. Every public getter and setter goes through a static pcGet/pcSet helper, which
 * reads or writes the field directly when no StateManager is attached and otherwise reports the
 * access or change to that StateManager. Field indices are shared by the registration arrays, the
 * replace/provide/copy switches and the helpers: 0 is id and 7 is version, each offset by
 * pcInheritedFieldCount. Object ids are IntId values built from, or copied into, the id field.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Used to persist an object that has values filled in.
 */

@Entity
@Table(name="valstratpc")
public class ValueStrategyPC implements PersistenceCapable {

    /**
     * Primary key; pcCopyKeyFieldsFromObjectId fills it from an IntId, and pcNewObjectIdInstance()
     * builds an IntId from it.
     */
    @Id
    private int id;

    @Column(length=35)
    private String uuid;

    @Column(length=35)
    private String uuidHex;

    @Column(length=35)
    private String name;

	/**
	 * Managed index 1; mapped to column ignupdate rather than a column named after the field.
	 */
	@Column(name="ignupdate")
	private int ignoreUpdate;

	@Column(name="resupdate")
	private int restrictUpdate;

	/**
	 * version and sequence carry no annotations here, but they are listed in pcFieldNames, so they
	 * are managed at indices 7 and 4 like the other fields.
	 */
	private int version;

	private int sequence;

    /**
     * Never assigned in this class, so it stays 0 and every local index equals the absolute index;
     * each switch and helper still adds or subtracts it.
     */
    private static int pcInheritedFieldCount;
    /**
     * Names are in alphabetical order, and that position is the field index everywhere;
     * pcFieldTypes, the switch cases, pcClearFields and the count 8 in pcGetManagedFieldCount must
     * all change together when a field is added.
     */
    private static String[] pcFieldNames
          = new String[]{"id","ignoreUpdate","name","restrictUpdate","sequence",
            "uuid","uuidHex","version"};
    private static Class[] pcFieldTypes
            = new Class[]{int.class,int.class,String.class,int.class,int.class,
            String.class,String.class,int.class};
    /**
     * One flag byte per managed field, in the same order as pcFieldNames; every entry has the same
     * value.
     */
    private static byte[] pcFieldFlags
          = new byte[]{26,26,26,26,26,26,26,26};
    /**
     * Left null and passed to PCRegistry.register, so no persistent superclass is registered.
     */
    private static Class pcPCSuperclass;

    /**
     * Null while the instance is unmanaged; most pc methods check it and fall back to direct field
     * access or a default answer.
     */
    protected transient StateManager pcStateManager;

    /**
     * Read only through pcGetDetachedState, which pcIsDetached uses when no StateManager is
     * attached.
     */
    private transient Object pcDetachedState;

    static {
        // register persistence capable class
        PCRegistry.register(
            ValueStrategyPC.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "ValueStrategyPC",
            new ValueStrategyPC()
            );
    }

    /**
     * Used by the static registration and by both pcNewInstance methods.
     */
    public ValueStrategyPC () {
    }

    /**
     * Assigns id directly; a new instance has no StateManager, so nothing is notified.
     */
    public ValueStrategyPC (int id) {
        this.id = id;
    }

	/**
	 * Goes through pcGetname rather than reading name, so an attached StateManager learns the
	 * field is being accessed.
	 */
	public String getName () {
		return pcGetname(this);
	}

	public void setName (String name) {
		pcSetname(this, name);
	}

	public int getIgnoreUpdate () {
		return pcGetignoreUpdate(this);
	}

	public void setIgnoreUpdate (int ignoreIt) {
		pcSetignoreUpdate(this, ignoreIt);
	}

	public int getRestrictUpdate () {
		return pcGetrestrictUpdate(this);
	}

	public void setRestrictUpdate (int restrictUpdate) {
		pcSetrestrictUpdate(this, restrictUpdate);
	}

	/**
	 * getUUID and getUuid both read the uuid field, and setUUID and setUuid both write it;
	 * likewise for the two uuidHex pairs.
	 */
	public String getUUID () {
		return pcGetuuid(this);
	}

	public void setUUID (String uuid) {
		pcSetuuid(this, uuid);
	}

	public String getUUIDHex () {
		return pcGetuuidHex(this);
	}

	public void setUUIDHex (String uuidHex) {
		pcSetuuidHex(this, uuidHex);
	}

	public int getVersion () {
		return pcGetversion(this);
	}

	public void setVersion (int version) {
		pcSetversion(this, version);
	}

	public int getSequence () {
		return pcGetsequence(this);
	}

	public void setSequence (int sequence) {
		pcSetsequence(this, sequence);
	}

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    /**
     * Same path as getUUID: pcGetuuid on managed index 5.
     */
    public String getUuid() {
        return pcGetuuid(this);
    }

    public void setUuid(String uuid) {
        pcSetuuid(this, uuid);
    }

    public String getUuidHex() {
        return pcGetuuidHex(this);
    }

    public void setUuidHex(String uuidHex) {
        pcSetuuidHex(this, uuidHex);
    }

    /**
     * Returns a fixed constant that is also reported to callers of the contract.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default without telling the StateManager, so it is
     * only called on fresh instances before one is attached.
     */
    protected void pcClearFields () {
        this.id = 0;
        this.ignoreUpdate = 0;
        this.name = null;
        this.restrictUpdate = 0;
        this.sequence = 0;
        this.uuid = null;
        this.uuidHex = null;
        this.version = 0;
	}

    /**
     * Clears fields if asked, attaches sm, then sets id from key; key must be an IntId or the cast
     * in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance (StateManager sm,
											 Object key,
											 boolean clear) {
        ValueStrategyPC result = new ValueStrategyPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(key);

        return result;
    }

    /**
     * Like the keyed variant but leaves id untouched, so id is 0 on a fresh instance.
     */
    public PersistenceCapable pcNewInstance (
        StateManager sm,
         boolean clear) {
        ValueStrategyPC result = new ValueStrategyPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;

        return result;
    }

    /**
     * 8 managed fields here plus the inherited count, which is 0 in this class.
     */
    protected static int pcGetManagedFieldCount()
        {return 8+pcInheritedFieldCount;}

    /**
     * Asks the StateManager for a new value and stores it in the field at that index; for example,
     * field 5 minus 0 selects uuid via replaceStringField. The StateManager must be non-null, and
     * any index outside 0..7 after the offset throws IllegalArgumentException.
     */
    public void pcReplaceField (int field) {
		switch (field-pcInheritedFieldCount) {
            case 0:
                this.id = this.pcStateManager.replaceIntField(this,field);
                return;
            case 1:
                this.ignoreUpdate
                    = this.pcStateManager.replaceIntField(this,field);
                return;
            case 2:
                this.name = this.pcStateManager.replaceStringField(this,field);
                return;
            case 3:
                this.restrictUpdate
                    = this.pcStateManager.replaceIntField(this,field);
                return;
            case 4:
                this.sequence
                    = this.pcStateManager.replaceIntField(this,field);
                return;
            case 5:
                this.uuid = this.pcStateManager.replaceStringField(this,field);
                return;
            case 6:
                this.uuidHex
                    = this.pcStateManager.replaceStringField(this,field);
                return;
            case 7:
                this.version
                    = this.pcStateManager.replaceIntField(this,field);
                return;
		}
    	throw new IllegalArgumentException();
    }

    /**
     * Replaces the fields in array order; a bad index throws after the earlier entries have
     * already been replaced.
     */
    public void pcReplaceFields (int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: hands the current value of the indexed field to the
     * StateManager through the typed provided*Field call.
     */
    public void pcProvideField (int field) {

        switch (field-pcInheritedFieldCount) {
            case 0:
                this.pcStateManager.providedIntField(this,field,this.id);
                return;
            case 1:
                this.pcStateManager.providedIntField(this,field,this.ignoreUpdate);
                return;
            case 2:
                this.pcStateManager.providedStringField(this,field,this.name);
                return;
            case 3:
                this.pcStateManager.providedIntField(this,field,this.restrictUpdate);
                return;
            case 4:
                this.pcStateManager.providedIntField(this,field,this.sequence);
                return;
            case 5:
                this.pcStateManager.providedStringField(this,field,this.uuid);
                return;
            case 6:
                this.pcStateManager.providedStringField(this,field,this.uuidHex);
                return;
            case 7:
                this.pcStateManager.providedIntField(this,field,this.version);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Provides each index in order; an invalid index throws partway through.
     */
    public void pcProvideFields (int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies the raw value from vsPC with no StateManager call; same index mapping and same
     * IllegalArgumentException for out-of-range indices.
     */
    protected void pcCopyField (ValueStrategyPC vsPC,
								int field) {
        switch (field-pcInheritedFieldCount) {
            case 0:
                this.id = vsPC.id;return;
            case 1:
                this.ignoreUpdate = vsPC.ignoreUpdate;return;
            case 2:
                this.name = vsPC.name;return;
            case 3:
                this.restrictUpdate = vsPC.restrictUpdate;return;
            case 4:
                this.sequence = vsPC.sequence;return;
            case 5:
                this.uuid = vsPC.uuid;return;
            case 6:
                this.uuidHex = vsPC.uuidHex; return;
            case 7:
                this.version = vsPC.version;return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The StateManager equality check runs first, so two unmanaged instances pass it and then fail
     * with IllegalStateException. A non-ValueStrategyPC argument fails the cast with
     * ClassCastException.
     */
    public void pcCopyFields(Object otherObj, int[] fields) {
        ValueStrategyPC vsPC = (ValueStrategyPC)otherObj;
        if (vsPC.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(vsPC,fields[i]);
        }
    }

    /**
     * The pc status queries below delegate to the StateManager and return null or false when none
     * is attached.
     */
    public Object pcGetGenericContext() {
        return pcStateManager == null ? null :
            pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null :
            pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false :
            pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck on the StateManager before asking isDirty, so the dirty
     * check runs before the flag is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager pstmgr = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(pstmgr);
        return pstmgr.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false :
            pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false :
            pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false :
            pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false :
            pcStateManager.serializing();
    }

    /**
     * Silently does nothing for an unmanaged instance.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager != null) {
            pcStateManager.dirty(fieldName);
        }
    }


    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null :
            pcStateManager.getVersion();
    }


    /**
     * An attached StateManager chooses its replacement, and whatever it returns is stored; only
     * when none is attached is sm assigned directly.
     */
    public void pcReplaceStateManager (StateManager sm)
        throws java.lang.SecurityException {
		if (this.pcStateManager != null) {
            this.pcStateManager =
                this.pcStateManager.replaceStateManager(sm);
        }
        else {
            this.pcStateManager = sm;
        }
    }

	/**
	 * Both variants throw InternalException, so ids can be built only through
	 * pcNewObjectIdInstance, not filled from fields.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid){
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * Passes the IntId's value to the consumer at index 0 plus the offset, which is id; other
	 * fields are not touched.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid){
        IntId k = (IntId) oid;
		fc.storeIntField(0+pcInheritedFieldCount,k.getId());
	}

    /**
     * Assigns id directly from the IntId, bypassing any StateManager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId k = (IntId) oid;
		this.id = k.getId();
    }

    /**
     * Builds an IntId from a string form; o must be a String, or the cast throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance (Object o) {
        return new IntId(ValueStrategyPC.class,(String) o);
    }

    /**
     * Reads id directly, so no access is reported to a StateManager.
     */
    public Object pcNewObjectIdInstance () {
        return new IntId(ValueStrategyPC.class,this.id);
    }

    /**
     * When unmanaged, the raw field is returned; otherwise accessingField is called first, which
     * lets the StateManager act before the value is read.
     */
    private static final int pcGetid (ValueStrategyPC vsPC) {
        if (vsPC.pcStateManager == null)
            return vsPC.id;
		int field = 0+pcInheritedFieldCount;
        vsPC.pcStateManager.accessingField(field);
        return vsPC.id;
    }

    /**
     * In the managed path the field is not assigned here: the old value vsPC.id and the new value
     * go to settingIntField, and the StateManager handles the change.
     */
    private static final void pcSetid (ValueStrategyPC vsPC, int val) {
        if (vsPC.pcStateManager == null) {
            vsPC.id = val;
            return;
        }

        vsPC.pcStateManager.settingIntField(vsPC,pcInheritedFieldCount+0,vsPC.id,val,0);
    }

    /**
     * The remaining helper pairs follow the pcGetid/pcSetid pattern, each with its own fixed local
     * index, 1 through 7.
     */
    private static final int pcGetignoreUpdate (ValueStrategyPC vsPC) {
        if (vsPC.pcStateManager == null)
            return vsPC.ignoreUpdate;
		int field = 1+pcInheritedFieldCount;
        vsPC.pcStateManager.accessingField(field);
        return vsPC.ignoreUpdate;
    }

    private static final void pcSetignoreUpdate (ValueStrategyPC vsPC, int val) {
        if (vsPC.pcStateManager == null) {
            vsPC.ignoreUpdate = val;
            return;
        }

        vsPC.pcStateManager.settingIntField(vsPC,pcInheritedFieldCount+1,vsPC.ignoreUpdate,val,0);
    }

    private static final String pcGetname (ValueStrategyPC vsPC) {
        if (vsPC.pcStateManager == null)
            return vsPC.name;
		int field = 2+pcInheritedFieldCount;
        vsPC.pcStateManager.accessingField(field);
        return vsPC.name;
    }

    /**
     * String fields use settingStringField instead of settingIntField; a null val is passed as is.
     */
    private static final void pcSetname (ValueStrategyPC vsPC, String val) {
        if (vsPC.pcStateManager == null) {
            vsPC.name = val;
            return;
        }

        vsPC.pcStateManager.settingStringField(vsPC,pcInheritedFieldCount+2,vsPC.name,val,0);
    }

    private static final int pcGetrestrictUpdate (ValueStrategyPC vsPC) {
        if (vsPC.pcStateManager == null)
            return vsPC.restrictUpdate;
		int field = 3+pcInheritedFieldCount;
        vsPC.pcStateManager.accessingField(field);
        return vsPC.restrictUpdate;
    }

    private static final void pcSetrestrictUpdate (ValueStrategyPC vsPC,
												   int val) {
        if (vsPC.pcStateManager == null) {
            vsPC.restrictUpdate = val;
            return;
        }

        vsPC.pcStateManager.settingIntField(vsPC,pcInheritedFieldCount+3,vsPC.restrictUpdate,val,0);
    }

    private static final int pcGetsequence (ValueStrategyPC vsPC) {
        if (vsPC.pcStateManager == null)
            return vsPC.sequence;
		int field = 4+pcInheritedFieldCount;
        vsPC.pcStateManager.accessingField(field);
        return vsPC.sequence;
    }

    private static final void pcSetsequence (ValueStrategyPC vsPC, int val) {
        if (vsPC.pcStateManager == null) {
            vsPC.sequence = val;
            return;
        }

        vsPC.pcStateManager.settingIntField(vsPC,pcInheritedFieldCount+4,vsPC.sequence,val,0);
    }

    private static final String pcGetuuid (ValueStrategyPC vsPC) {
        if (vsPC.pcStateManager == null)
            return vsPC.uuid;
		int field = 5+pcInheritedFieldCount;
        vsPC.pcStateManager.accessingField(field);
        return vsPC.uuid;
    }

    private static final void pcSetuuid (ValueStrategyPC vsPC, String val) {
        if (vsPC.pcStateManager == null) {
            vsPC.uuid = val;
            return;
        }

        vsPC.pcStateManager.settingStringField(vsPC,pcInheritedFieldCount+5,vsPC.uuid,val,0);
    }

    private static final String pcGetuuidHex (ValueStrategyPC vsPC) {
        if (vsPC.pcStateManager == null)
            return vsPC.uuidHex;
		int field = 6+pcInheritedFieldCount;
        vsPC.pcStateManager.accessingField(field);
        return vsPC.uuidHex;
    }

    private static final void pcSetuuidHex (ValueStrategyPC vsPC, String val) {
        if (vsPC.pcStateManager == null) {
            vsPC.uuidHex = val;
            return;
        }

        vsPC.pcStateManager.settingStringField(vsPC,pcInheritedFieldCount+6,vsPC.uuidHex,val,0);
    }

    private static final int pcGetversion (ValueStrategyPC vsPC) {
        if (vsPC.pcStateManager == null)
            return vsPC.version;
		int field = 7+pcInheritedFieldCount;
        vsPC.pcStateManager.accessingField(field);
        return vsPC.version;
    }

    /**
     * Index 7; setVersion changes the version field through the same StateManager path as any
     * other field.
     */
    private static final void pcSetversion (ValueStrategyPC vsPC, int val) {
        if (vsPC.pcStateManager == null) {
            vsPC.version = val;
            return;
        }

        vsPC.pcStateManager.settingIntField(vsPC,pcInheritedFieldCount+7,vsPC.version,val,0);
    }

    /**
     * Implementation of the
     * {@link PersistenceCapable#pcIsDetached} method.
     */

    public Boolean pcIsDetached() {
        // With a StateManager attached, its isDetached answer is final.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }
        }

        // Unmanaged: a null or DESERIALIZED detached state gives FALSE only if the state is
        // definitive, otherwise null (unknown); any other non-null state gives TRUE. For example,
        // a state set to any ordinary object yields TRUE.
        if (pcGetDetachedState() == null ||
            pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (pcisDetachedStateDefinitive()) {
                return Boolean.FALSE;
            }
            else {
                return null;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Always false, so the branch above returns null rather than FALSE for a null or DESERIALIZED
     * state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Implementation of the
     * {@link PersistenceCapable#pcGetDetachedState} method.
     */

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /**
     * Implementation of the
     * {@link PersistenceCapable#pcSetDetachedState} method.
     */

    public void pcSetDetachedState(Object state) {
        // Stores any object, including null, with no check; pcIsDetached uses it when no
        // StateManager is attached.
        this.pcDetachedState = state;
    }


}
