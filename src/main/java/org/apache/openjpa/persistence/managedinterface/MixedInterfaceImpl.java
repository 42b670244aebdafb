package org.apache.openjpa.persistence.managedinterface;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity whose id and intField are read and written only through pcGetid, pcSetid, pcGetintField
 * and pcSetintField, so that an attached state manager sees every access.
 */
@Entity
public class MixedInterfaceImpl
        implements MixedInterface,PersistenceCapable {
    
@Id
	@GeneratedValue
	private int id;
    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.managedinterface.MixedInterface#getId()
     */
    public int getId() {
    	return pcGetid(this);
    }
    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.managedinterface.MixedInterface#setId(int)
     */
    public void setId(int id) {
    	pcSetid(this,id);
    }
	private int intField;
	
	/* (non-Javadoc)
     * @see org.apache.openjpa.persistence.managedinterface.MixedInterface#getIntField()
     */
    public int getIntField() {
    	return pcGetintField(this);
    }

	/* (non-Javadoc)
     * @see org.apache.openjpa.persistence.managedinterface.MixedInterface#setIntField(int)
     */
    public void setIntField(int intField) {
    	pcSetintField(this,intField);
    }
	/** @return version of the enhancement contract this class implements. */
    public int pcGetEnhancementContractVersion() { return 255933283; }
    /** Clear or initialize fields to defaults. */
    protected void pcClearFields() {
        id = 0;
        intField = 0;
    }
    /** Return a new instance with the specified state. */
    public PersistenceCapable pcNewInstance(
            final StateManager sm, final Object oid, final boolean clear) {
        MixedInterfaceImpl result = new MixedInterfaceImpl();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        // Key fields are copied after the optional clear, so clearing cannot wipe the id taken
        // from oid.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(
            final StateManager sm, final boolean clear) {
        MixedInterfaceImpl result = new MixedInterfaceImpl();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    /** @return number of managed fields declared by this class. */
    protected static int pcGetManagedFieldCount() { return 2; }

    /** Replace specified field from state manager or to default value. */
    public void pcReplaceField(final int fieldNumber) {
        // Field numbers are absolute across the hierarchy. Subtracting the inherited count gives
        // this class's slot: 0 is id, 1 is intField. With pcInheritedFieldCount 0, number 1
        // selects intField; negative numbers and numbers above 1 are rejected.
        int relativeIndex = fieldNumber-pcInheritedFieldCount;
        if (relativeIndex < 0) throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                // Needs a state manager; with none set, this call throws NullPointerException.
                id = pcStateManager.replaceIntField(this, fieldNumber); return;
            case 1:
                intField = pcStateManager.replaceIntField(this, fieldNumber); return;
            default: throw new IllegalArgumentException();
        }
    }

    /** Replace specified fields from state manager. */
    public void pcReplaceFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) pcReplaceField(fields[i]);
    }
    /** Provide specified field to state manager. */
    public void pcProvideField(final int fieldNumber) {
        int relativeIndex = fieldNumber-pcInheritedFieldCount;
        if (relativeIndex < 0) throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                pcStateManager.providedIntField(this, fieldNumber, id); return;
            case 1:
                pcStateManager.providedIntField(this, fieldNumber, intField); return;
            default: throw new IllegalArgumentException();
        }
    }
    /** Provide specified fields to state manager. */
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) pcProvideField(fields[i]);
    }
    /** Copy specified field from other instance.
     * @param other instance of this type
     * @param fieldNumber absolute index of the field
     */
    protected void pcCopyField(final MixedInterfaceImpl other, final int fieldNumber) {
        int relativeIndex = fieldNumber-pcInheritedFieldCount;
        if (relativeIndex < 0) throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                this.id = other.id; return;
            case 1:
                this.intField = other.intField; return;
            default: throw new IllegalArgumentException();
        }
    }
    /** Copy specified fields from other instance to this instance. */
    public void pcCopyFields(
            final Object other, final int[] fields) {
        MixedInterfaceImpl o1 = (MixedInterfaceImpl)other;
        // Fields may be copied only between instances sharing the same state manager, and that
        // manager must not be null.
        if (o1.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) pcCopyField(o1, fields[i]);
    }
    /** @return Opaque object for implementation-defined purposes. */
    public Object pcGetGenericContext() {
        return pcStateManager == null ?
                null : pcStateManager.getGenericContext();
    }
    /** @return OID for this instance. */
    public Object pcFetchObjectId() {
        return pcStateManager == null ?
                null : pcStateManager.fetchObjectId();
    }
    /** @return delete flag. */
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }
    /** @return dirty flag, after letting the state manager check for changes. */
    	public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        // Reads the field once, so the dirty check and the flag query use the same manager.
        StateManager localPCStateManager = this.pcStateManager;
        // The dirty check runs before isDirty is asked, so the flag reflects its outcome.
        RedefinitionHelper.dirtyCheck(localPCStateManager);
        return localPCStateManager == null ? false : localPCStateManager.isDirty();
    }
    /** @return new flag. */
    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }
    /** @return persistent flag. */
    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }
    /** @return transactional flag. */
    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }
    /** @return currently serializing flag. */
    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }
    /** Callback to state manager to mark field dirty; does nothing if no
     * state manager.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
    }
    /** @return StateManager for this instance. */
    public StateManager pcGetStateManager() { return pcStateManager; }
    
    /** @return version of the instance in-memory, if the manager is versioned */
    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }
    /** Replace StateManager from prior StateManager, supporting detach/attach
     * lifecycle. */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            // An existing manager chooses its own successor; sm is stored directly only when no
            // manager is set.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else this.pcStateManager = sm;
    }
    /** Copy key fields to ObjectId instance. */
    public void pcCopyKeyFieldsToObjectId(
            final FieldSupplier s, final Object o) {
        throw new InternalException();
    }
    /** Copy key fields to ObjectId instance. */
    public void pcCopyKeyFieldsToObjectId(final Object o) {
        throw new InternalException();
    }
    /** Copy key fields from ObjectId instance. */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer c, final Object o) {
        // o must be an IntId; any other type fails with ClassCastException.
        org.apache.openjpa.util.IntId
                tmpObj = (org.apache.openjpa.util.IntId)o;
        // Hands the key to the consumer under id's absolute field number, 0 plus the inherited
        // count, the same slot pcReplaceField uses for id.
        c.storeIntField(0 + pcInheritedFieldCount
                , tmpObj.getId());
    }
    /** Copy key fields from ObjectId instance. */
    public void pcCopyKeyFieldsFromObjectId(final Object o) {
        org.apache.openjpa.util.IntId
                tmpObj = (org.apache.openjpa.util.IntId)o;
        this.id=tmpObj.getId();
    }
    /** Return key class instance. */
    public Object pcNewObjectIdInstance(final Object o) {
        // o must be a String form of the key; any other type fails with ClassCastException.
        return new IntId
                (MixedInterfaceImpl.class, (String)o);
    }
    /** Return key class instance initialized from key field values. */
    public Object pcNewObjectIdInstance() {
        // Builds the identity from the raw id field, so no field-access callback reaches the state
        // manager.
        return new IntId
                (MixedInterfaceImpl.class,
                this.id);
    }
    
    /** Virtual field access for field "id". */
    private static final int pcGetid(final MixedInterfaceImpl o) {
        // Unmanaged instances read directly; managed ones first report the access by absolute
        // field number.
        if (o.pcStateManager == null) return o.id;
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.id;
    }
    /** Virtual field access for field "id". */
    private static final void pcSetid(final MixedInterfaceImpl o, int newValue) {
        if (o.pcStateManager == null) {
            o.id = newValue;
            return;
        }
        // When managed, the write goes through the state manager with the old and new values; this
        // method does not assign o.id itself.
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 0,
                o.id, newValue, 0);
    }
    /** Virtual field access for field "intField". */
    private static final int pcGetintField(final MixedInterfaceImpl o) {
        if (o.pcStateManager == null) return o.intField;
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.intField;
    }
    /** Virtual field access for field "intField". */
    private static final void pcSetintField(final MixedInterfaceImpl o, int newValue) {
        if (o.pcStateManager == null) {
            o.intField = newValue;
            return;
        }
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 1,
                o.intField, newValue, 0);
    }
    
    /** Return pc equivalent of detached state. */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (!pcStateManager.isDetached())
                return Boolean.FALSE;
            else return Boolean.TRUE;
        }
        else {
            // Without a manager, any detached-state object other than DESERIALIZED means detached.
            if (pcGetDetachedState() != null && pcGetDetachedState() !=
                PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            }
            // A nonzero id also counts as detached, since 0 is the default that pcClearFields
            // sets.
            if (id != 0)
                return Boolean.TRUE;
        }
        // pcisDetachedStateDefinitive always returns false, so this yields null: detachment cannot
        // be decided.
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    /** Return true if detachedState cannot be null and not set. */
    private boolean pcisDetachedStateDefinitive() { return false; }
    
	private transient Object pcDetachedState;
	/**
	 * There is no persistent superclass, so absolute and relative field numbers coincide.
	 */
	private static int pcInheritedFieldCount = 0;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	
	/** StateManager for this instance. */
	protected transient StateManager pcStateManager;

    static {
        // Array order fixes the field numbers, with 0 for id and 1 for intField. The switch cases,
        // the accessors and pcGetManagedFieldCount must follow it.
        pcFieldNames = new String[] {
            "id",
            "intField",
        };
        pcFieldTypes = new Class[] {
            int.class,
            int.class,
        };
        pcFieldFlags = new byte[] {
            26,
            26,
        };
        pcPCSuperclass = null;
        // Registers the field metadata and a prototype instance when the class loads, after the
        // arrays above are filled.
        PCRegistry.register(
            MixedInterfaceImpl.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
             "MixedInterfaceImpl",  new MixedInterfaceImpl());
    }

	/** Return detached state. */
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	/** Set detach state. */
	public void pcSetDetachedState(final Object o) {
		pcDetachedState = o;
	}
}
