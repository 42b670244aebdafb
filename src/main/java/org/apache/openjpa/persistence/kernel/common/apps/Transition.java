/*
 * Defines a JPA entity for a named transition between two State entities, wired into OpenJPA's
 * persistence-capable protocol so that a StateManager can mediate field access. Public getters and
 * setters route through private static pcGet/pcSet helpers. When no state manager is attached,
 * those helpers read or write the field directly. Otherwise they first call accessingField, or
 * hand the write to settingObjectField or settingStringField. The static block registers field
 * names, types and flags with PCRegistry, and a field's position in those arrays plus
 * pcInheritedFieldCount is the index that pcReplaceField, pcProvideField and pcCopyField switch
 * on.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class Transition implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key assigned under the AUTO strategy and null until then; it is field index 1, and
	 * pcIsDetached treats a non-null id as a sign the instance is detached.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	/**
	 * Field index 2, stored in a column of at most 64 characters.
	 */
	@Column(length = 64)
	private String name;

	/**
	 * Field index 0 in the registered arrays; persist, merge and refresh cascade to the referenced
	 * State, but remove is not listed, so removing a Transition does not cascade the removal to
	 * its states.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE,
			CascadeType.REFRESH })
	@JoinColumn(name = "FROM_STATE_ID", referencedColumnName = "ID")
	private State fromState;

	/**
	 * Field index 3, with the same cascade set as fromState, joined through TO_STATE_ID.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE,
			CascadeType.REFRESH })
	@JoinColumn(name = "TO_STATE_ID", referencedColumnName = "ID")
	private State toState;

    static {
        // The arrays list fields alphabetically, and that order fixes each field's index:
        // fromState 0, id 1, name 2, toState 3. The static arrays are assigned inline here, so
        // they are set as soon as the class initializes. The last two arguments pass the alias
        // "Transition" and a Transition instance to the registry.
        PCRegistry.register (
            Transition.class,
            pcFieldNames = new String[]{
                "fromState", "id", "name", "toState"
            },
            pcFieldTypes = new Class[]{
                org.apache.openjpa.persistence.kernel.common.apps.State.class, java.lang.Long.class,
                java.lang.String.class, org.apache.openjpa.persistence.kernel.common.apps.State.class
            },
            pcFieldFlags = new byte[]{
                26, 26, 26, 26
            },
            pcPCSuperclass = null,
            "Transition", new Transition ()
        );
    }

    /**
     * There is no public setter for id, so callers cannot change it through this API; it is filled
     * through pcReplaceField or pcCopyKeyFieldsFromObjectId.
     */
    public Long getId() {
        return pcGetid(this);
    }
    /**
     * Each accessor delegates to a static pc helper so that a managed instance can load or track
     * the field around the read or write.
     */
    public String getName() {
        return pcGetname(this);
    }
    public void setName(String name) {
        pcSetname(this, name);
    }
    public State getFromState() {
        return pcGetfromState(this);
    }
    public void setFromState(State fromState) {
        pcSetfromState(this, fromState);
    }
    public State getToState() {
        return pcGettoState(this);
    }
    public void setToState(State toState) {
        pcSettoState(this, toState);
    }
        
/**
 * Null while the instance is unmanaged; every status query below checks it and then returns null
 * or false, or does nothing, instead of throwing.
 */
protected transient StateManager pcStateManager;
    /**
     * Transient, so default serialization neither writes nor restores it; readObject sets it to
     * DESERIALIZED, and writeObject clears it when the state manager reports serializing.
     */
    private transient Object     pcDetachedState;

    
    /**
     * Returns a fixed constant that the runtime can compare with the contract version it expects.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    
    /**
     * Resets all four persistent fields to null; pcNewInstance calls it when clear is true.
     */
    protected void pcClearFields() {
        fromState = null;
        id = null;
        name = null;
        toState = null;
    }

    
    /**
     * Builds a fresh instance bound to sm and fills id from oid, which must be a LongId or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        Transition result = new Transition ();

        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    
    /**
     * Same as the other pcNewInstance, except that the key is left unset.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        Transition result = new Transition ();

        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    
    /**
     * Must match the four entries registered in the static block; a new persistent field needs an
     * entry there and a case in every switch below.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    
    /**
     * Asks the state manager for a new value of one field and stores it. The absolute index minus
     * pcInheritedFieldCount gives the local case, so with zero inherited fields index 2 maps to
     * name. A negative or out-of-range index throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;

        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            fromState = (State) pcStateManager.replaceObjectField(this,
                    index);

            return;

        case 1:
            id = (Long) pcStateManager.replaceObjectField(this, index);

            return;

        case 2:
            // Only name uses the string-specific call, while the other three fields use the object
            // call.
            name = (String) pcStateManager.replaceStringField(this, index);

            return;

        case 3:
            toState = (State) pcStateManager.replaceObjectField(this,
                    index);

            return;
        }

        throw new IllegalArgumentException();
    }

    
    /**
     * Processes indexes in array order, so an invalid index throws partway through and leaves the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    
    /**
     * Works in the opposite direction to pcReplaceField, handing the field's current value to the
     * state manager.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;

        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, fromState);

            return;

        case 1:
            pcStateManager.providedObjectField(this, index, id);

            return;

        case 2:
            pcStateManager.providedStringField(this, index, name);

            return;

        case 3:
            pcStateManager.providedObjectField(this, index, toState);

            return;
        }

        throw new IllegalArgumentException();
    }

    
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    
    /**
     * Copies one field straight from obj, with no state manager callbacks.
     */
    protected void pcCopyField(Transition obj, int index) {
        int i = index - pcInheritedFieldCount;

        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            fromState = obj.fromState;

            return;

        case 1:
            id = obj.id;

            return;

        case 2:
            name = obj.name;

            return;

        case 3:
            toState = obj.toState;

            return;
        }

        throw new IllegalArgumentException();
    }

    
    /**
     * Both instances must share one state manager, and it must be non-null. The identity test runs
     * first, so two unmanaged instances pass it and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fields) {
        Transition o = (Transition) obj;

        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (pcStateManager == null)
            {
                throw new IllegalStateException();
            }

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        else {
            return pcStateManager.getGenericContext();
        }
    }

    
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        else {
            return pcStateManager.fetchObjectId();
        }
    }

    
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        else {
            return pcStateManager.isDeleted();
        }
    }

    
    /**
     * Copies the manager to a local and runs RedefinitionHelper.dirtyCheck on it before isDirty is
     * read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        else {
        	
        	StateManager sm = pcStateManager;
        	RedefinitionHelper.dirtyCheck(sm);
        	
            return sm.isDirty();
        }
    }

    
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        else {
            return pcStateManager.isNew();
        }
    }

    
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        else {
            return pcStateManager.isPersistent();
        }
    }

    
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        else {
            return pcStateManager.isTransactional();
        }
    }

    
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        else {
            return pcStateManager.serializing();
        }
    }

    
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        else {
            pcStateManager.dirty(fieldName);
        }
    }

    
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        else {
            return pcStateManager.getVersion();
        }
    }

    
    /**
     * An existing manager decides what replaces it and its return value is stored; only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else {
            pcStateManager = sm;
        }
    }

    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    
    /**
     * Passes the LongId's value to the consumer as field 1 (id) instead of assigning the field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc,
        Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;

        fc.storeObjectField(1 + pcInheritedFieldCount, o.getId());
    }

    
    /**
     * Assigns the key directly; an oid that is not a LongId throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;

        id = o.getId();
    }

    
    /**
     * Casts obj to String, so any other argument type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new org.apache.openjpa.util.LongId (Transition.class, (String) obj);
    }

    
    /**
     * Wraps the current id, which can still be null before the key is assigned.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId (Transition.class, id);
    }

    
    /**
     * Unmanaged instances get a plain read; for managed ones, accessingField lets the state
     * manager load the field before it is returned.
     */
    private static final State pcGetfromState(Transition inst) {
        if (inst.pcStateManager == null) {
            return inst.fromState;
        }

        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);

        return inst.fromState;
    }

    
    /**
     * When managed, the state manager receives both the current and the new value and updates the
     * field itself; nothing is assigned here.
     */
    private static final void pcSetfromState(Transition inst,
        State val) {
        if (inst.pcStateManager == null) {
            inst.fromState = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0, inst.fromState, val, 0);
    }

    
    private static final Long pcGetid(Transition inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }

        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);

        return inst.id;
    }

    
    /**
     * Follows the same pattern as the other setters, with id at index 1.
     */
    private static final void pcSetid(Transition inst, Long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 1, inst.id, val, 0);
    }

    
    private static final String pcGetname(Transition inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }

        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);

        return inst.name;
    }

    
    /**
     * Uses settingStringField, the string counterpart of the object call.
     */
    private static final void pcSetname(Transition inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 2, inst.name, val, 0);
    }

    
    private static final State pcGettoState(Transition inst) {
        if (inst.pcStateManager == null) {
            return inst.toState;
        }

        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);

        return inst.toState;
    }

    
    private static final void pcSettoState(Transition inst,
        State val) {
        if (inst.pcStateManager == null) {
            inst.toState = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 3, inst.toState, val, 0);
    }

    
    /**
     * Checks in this order. A state manager's own detached flag decides first. Otherwise a
     * detached state other than null or DESERIALIZED means detached, and then a non-null id means
     * detached. Example: a deserialized copy with id 7 has no manager and holds the DESERIALIZED
     * marker, so it returns TRUE through the id test.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }
        }
        else if ((pcGetDetachedState() != null)
                 && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }

        if (id != null) {
            return Boolean.TRUE;
        }

        // Because pcisDetachedStateDefinitive returns false, an instance with no manager, no
        // usable detached state and a null id ends here with null (unknown) rather than FALSE.
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        else if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        else {
            return null;
        }
    }

    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    
    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }

    
    /**
     * Asks pcSerializing before writing. Detached state is cleared only after defaultWriteObject,
     * and only when that answer was true.
     */
    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();

        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    
    /**
     * Sets the DESERIALIZED marker before reading the fields; defaultReadObject leaves it alone
     * because pcDetachedState is transient.
     */
    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    /**
     * Count of managed fields from persistence-capable superclasses; with none, local and absolute
     * field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Set by the assignments inside the static registration block.
     */
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    
}
