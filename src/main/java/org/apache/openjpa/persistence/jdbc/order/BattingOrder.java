/*
 * Persistent entity that stores three Player lists and one String list with JPA order columns, and
 * implements PersistenceCapable directly so a StateManager can intercept field access. Public
 * accessors forward to static pc helpers. When a state manager is attached, these helpers report
 * reads through accessingField and pass writes to settingObjectField or settingIntField; otherwise
 * they use the field directly. The state manager moves values by absolute index through
 * pcReplaceField and pcProvideField, following the order of pcFieldNames: batters 0, fixedBatters
 * 1, id 2, pinch_hitters 3, titles 4. Class initialization registers this metadata and a prototype
 * with PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.CascadeType;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;

import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity with ordered player lists and titles using @OrderColumn.
 */
@Entity
public class BattingOrder implements PersistenceCapable {

	/**
	 * Key generated by the provider on persist and zero until then. pcIsDetached treats a nonzero
	 * value on an unmanaged instance as detached. The field is package-private, as are pcGetid and
	 * pcSetid.
	 */
	@Id
	@GeneratedValue
	int id;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@OrderColumn
	private List<Player> batters;

	/**
	 * List position is kept in a column named pinch_order.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@OrderColumn(name = "pinch_order")
	private List<Player> pinch_hitters;

	/**
	 * The order column is written on insert but left out of updates, so a later reordering of this
	 * list is not written by an update.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@OrderColumn(insertable = true, updatable = false)
	private List<Player> fixedBatters;

	/**
	 * Basic String values kept in a collection table, fetched lazily by default; the order column
	 * is left out of inserts.
	 */
	@ElementCollection
	@OrderColumn(insertable = false)
	private List<String> titles;

	/**
	 * No initializer, so it holds the default zero. With pcPCSuperclass also left null, there are
	 * no inherited fields, and absolute and local indices coincide.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * Array position is the local field index, sorted by name. pcFieldTypes, pcFieldFlags, every
	 * switch and the helper offsets use the same positions, so adding or reordering fields means
	 * updating them together.
	 */
	private static String[] pcFieldNames = new String[]{ "batters", "fixedBatters", "id", "pinch_hitters", "titles" };

	private static Class[] pcFieldTypes = new Class[]{ java.util.List.class, java.util.List.class, Integer.TYPE, java.util.List.class, java.util.List.class };

	/**
	 * Per-field flag bytes, one per name in the same order, passed to PCRegistry and not read
	 * elsewhere in this class.
	 */
	private static byte[] pcFieldFlags = new byte[]{ 10, 10, 26, 10, 5 };

	private static Class pcPCSuperclass;

	static {
		// Executed once during class initialization with a prototype made by the no-arg
		// constructor.
		PCRegistry.register(BattingOrder.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
			"BattingOrder", new BattingOrder());
	}

	/**
	 * Forwards to pcSetbatters so a managed instance's state manager sees the change; the other
	 * public accessors follow the same pattern.
	 */
	public void setBatters(List<Player> batters) {
		this.pcSetbatters(this, batters);
	}

	public List<Player> getBatters() {
		return this.pcGetbatters(this);
	}

	public void setPinchHitters(List<Player> pinchHitters) {
		this.pcSetpinch_hitters(this, pinchHitters);
	}

	public List<Player> getPinchHitters() {
		return this.pcGetpinch_hitters(this);
	}

	public void setFixedBatters(List<Player> fixedBatters) {
		this.pcSetfixedBatters(this, fixedBatters);
	}

	public List<Player> getFixedBatters() {
		return this.pcGetfixedBatters(this);
	}

	public void setTitles(List<String> titles) {
		this.pcSettitles(this, titles);
	}

	public List<String> getTitles() {
		return this.pcGettitles(this);
	}

    @Override
	public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets fields to Java defaults; called from pcNewInstance only when clear is true.
     */
    protected void pcClearFields() {
        this.batters = null;
        this.fixedBatters = null;
        this.id = 0;
        this.pinch_hitters = null;
        this.titles = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Binds sm by direct assignment, skipping the replaceStateManager call, then copies the
        // key from oid, which must be an IntId or a ClassCastException is thrown.
        BattingOrder result = new BattingOrder();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        BattingOrder result = new BattingOrder();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Kept equal to the five entries of pcFieldNames and the five switch cases.
        return 5;
    }

    @Override
	public void pcReplaceField(int index) {
        // The local index is the absolute one minus inherited fields. Negative values and values
        // above 4 throw IllegalArgumentException; for example, index 5 fails in the default
        // branch.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.batters = (List) pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            this.fixedBatters = (List) pcStateManager.replaceObjectField(this,index);
            return;
        case 2:
            // The primitive id uses the int-specific replace call rather than the object one.
            this.id = pcStateManager.replaceIntField(this, index);
            return;
        case 3:
            this.pinch_hitters = (List) pcStateManager.replaceObjectField(this,index);
            return;
        case 4:
            this.titles = (List) pcStateManager.replaceObjectField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }

    }

    @Override
	public void pcReplaceFields(int[] indices) {
        // Processes indices in order; an exception leaves earlier fields already replaced.
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    @Override
	public void pcProvideField(int index) {
        // Reports raw field values to the state manager, bypassing the pc getters and so never
        // calling accessingField.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            pcStateManager.providedObjectField(this, index, this.batters);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, this.fixedBatters);
            return;
        case 2:
            pcStateManager.providedIntField(this, index, this.id);
            return;
        case 3:
            pcStateManager.providedObjectField(this, index, this.pinch_hitters);
            return;
        case 4:
            pcStateManager.providedObjectField(this, index, this.titles);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
	public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies field references, so the list objects become shared between the two instances.
     */
    protected void pcCopyField(BattingOrder from, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.batters = from.batters;
            return;
        case 1:
            this.fixedBatters = from.fixedBatters;
            return;
        case 2:
            this.id = from.id;
            return;
        case 3:
            this.pinch_hitters = from.pinch_hitters;
            return;
        case 4:
            this.titles = from.titles;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
	public void pcCopyFields(Object from, int[] indices) {
        // A non-BattingOrder argument fails the cast. Both instances must share one non-null state
        // manager; because the identity test comes first, two unmanaged instances reach the
        // IllegalStateException.
        BattingOrder o = (BattingOrder) from;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
        }
    }

    @Override
	public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    @Override
	public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    @Override
	public boolean pcIsDeleted() {
        // Unmanaged instances get fixed defaults from these queries: false for flags, null for
        // objects.
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    @Override
	public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // The redefinition dirty check runs first, so isDirty reflects whatever it records.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
	public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    @Override
	public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    @Override
	public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    @Override
	public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    @Override
	public void pcDirty(String field) {
        // No-op when unmanaged.
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(field);
    }

    @Override
	public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
	public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * Transient, so it is not serialized and a deserialized copy has no state manager.
     */
    protected transient StateManager pcStateManager;

    @Override
	public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // A state manager already present chooses its successor through replaceStateManager;
        // otherwise sm is stored as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    @Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier sm, Object oid) {
        // Both overloads that copy keys into an object id throw InternalException, so this
        // direction is unsupported.
        throw new InternalException();
    }

    @Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer sm, Object oid) {
        IntId id = (IntId) oid;
        // Stores the key at absolute index 2 + pcInheritedFieldCount, the id slot; for an IntId of
        // 3 this is storeIntField(2, 3).
        sm.storeIntField(2 + pcInheritedFieldCount, id.getId());
    }

    @Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        // Assigns id without notifying any state manager; pcNewInstance calls this after setting
        // sm.
        this.id = id.getId();
    }

    @Override
	public Object pcNewObjectIdInstance(Object id) {
        // Builds the id from its String form; non-String input fails the cast.
        return new IntId(BattingOrder.class, (String) id);
    }

    @Override
	public Object pcNewObjectIdInstance() {
        // Uses the current id field directly, which is zero before a value is generated.
        return new IntId(BattingOrder.class, this.id);
    }

    private static final java.util.List pcGetbatters(BattingOrder o) {
    	 if (o.pcStateManager == null) {
             return o.batters;
         }
         // accessingField receives the absolute index before the field is returned, letting the
         // state manager act first; the result is the field's content after that call.
         int field = pcInheritedFieldCount + 0;
         o.pcStateManager.accessingField(field);
         return o.batters;
    }

    private static final void pcSetbatters(BattingOrder o, java.util.List val) {
    	 if (o.pcStateManager == null) {
             o.batters = (java.util.List<Player>) val;
             return;
         }
         int field = pcInheritedFieldCount + 0;
         // The state manager receives the old and new values; this method does not itself store
         // val while managed.
         o.pcStateManager.settingObjectField(o, field, o.batters, val, 0);
    }

    private static final java.util.List pcGetfixedBatters(BattingOrder o) {
    	if (o.pcStateManager == null) {
            return o.fixedBatters;
        }
        int field = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(field);
        return o.fixedBatters;
    }

    private static final void pcSetfixedBatters(BattingOrder o, java.util.List val) {
    	if (o.pcStateManager == null) {
            o.fixedBatters = (java.util.List<Player>) val;
            return;
        }
        int field = pcInheritedFieldCount + 1;
        o.pcStateManager.settingObjectField(o, field, o.fixedBatters, val, 0);
    }

    static final int pcGetid(BattingOrder o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int field = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(field);
        return o.id;
    }

    static final void pcSetid(BattingOrder o, int val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        int field = pcInheritedFieldCount + 2;
        o.pcStateManager.settingIntField(o, field, o.id, val, 0);
    }

    private static final java.util.List pcGetpinch_hitters(BattingOrder o) {
    	if (o.pcStateManager == null) {
            return o.pinch_hitters;
        }
        int field = pcInheritedFieldCount + 3;
        o.pcStateManager.accessingField(field);
        return o.pinch_hitters;
    }

    private static final void pcSetpinch_hitters(BattingOrder o, java.util.List val) {
    	if (o.pcStateManager == null) {
            o.pinch_hitters = (java.util.List<Player>) val;
            return;
        }
        int field = pcInheritedFieldCount + 3;
        o.pcStateManager.settingObjectField(o, field, o.pinch_hitters, val, 0);
    }

    private static final java.util.List pcGettitles(BattingOrder o) {
    	if (o.pcStateManager == null) {
            return o.titles;
        }
        int field = pcInheritedFieldCount + 4;
        o.pcStateManager.accessingField(field);
        return o.titles;
    }

    private static final void pcSettitles(BattingOrder o, java.util.List val) {
    	if (o.pcStateManager == null) {
            o.titles = (java.util.List<String>) val;
            return;
        }
        int field = pcInheritedFieldCount + 4;
        o.pcStateManager.settingObjectField(o, field, o.titles, val, 0);
    }

    @Override
	public Boolean pcIsDetached() {
        // An attached state manager gives the answer directly.
        if (pcStateManager != null) {
            return pcStateManager.isDetached()
                ? Boolean.TRUE : Boolean.FALSE;
        }
        // Any detached state other than the DESERIALIZED marker means the instance counts as
        // detached.
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // A nonzero id without a state manager is treated as detached; an unmanaged instance whose
        // id is 12 returns TRUE.
        if (this.id != 0) {
            return Boolean.TRUE;
        }
        // pcisDetachedStateDefinitive is hard-wired to false, so the fallthrough result is null,
        // meaning undetermined; FALSE is never returned from here.
        return (!pcisDetachedStateDefinitive()) ? null : Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient detached-state holder, written by pcSetDetachedState and consulted by
     * pcIsDetached.
     */
    private transient java.lang.Object pcDetachedState;

    @Override
	public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
	public void pcSetDetachedState(java.lang.Object val) {
        pcDetachedState = val;
    }

}
