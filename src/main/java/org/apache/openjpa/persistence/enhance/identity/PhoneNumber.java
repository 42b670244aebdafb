/*
 * Maps a phone-number entity keyed by an int, with a lazily fetched one-to-one link to Employee,
 * and implements the PersistenceCapable contract that OpenJPA uses to manage it. The public
 * getters and setters go through static pc accessors. These touch the field directly when no
 * StateManager is attached; otherwise they report each read or write to it by field index. The
 * state manager loads values through pcReplaceField and reads them through pcProvideField, whose
 * indices follow pcFieldNames: emp is 0 and phNumber is 1. Metadata is registered with PCRegistry
 * once, in the static initializer.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

@SuppressWarnings("all")
@Entity
@Table(name="PH_MBI")
public class PhoneNumber implements PersistenceCapable {

    /**
     * The int key. pcCopyKeyFieldsFromObjectId fills it from an IntId, and pcNewObjectIdInstance
     * builds an IntId from it.
     */
    @Id
    int phNumber;

    /**
     * Field index 0. While an instance is managed, its getter calls accessingField before
     * returning, which gives the state manager a chance to act on the lazy relation.
     */
    @OneToOne(fetch=FetchType.LAZY)
    Employee emp;



    /**
     * Reads through pcGetphNumber, so a managed instance notifies its state manager before the
     * value is returned.
     */
    public int getPhNumber() {
        return pcGetphNumber(this);
    }

    /**
     * When managed, the field is not assigned here. Both the old and the new value go to
     * settingIntField instead.
     */
    public void setPhNumber(int phNumber) {
        pcSetphNumber(this, phNumber);
    }

    public Employee getEmp() {
        return pcGetemp(this);
    }

    public void setEmp(Employee emp) {
        pcSetemp(this, emp);
    }

    /* Bytecode enhancement methods */

    private static int pcInheritedFieldCount;
    /**
     * The order of this array sets the indices used by every switch below, and pcFieldTypes and
     * pcFieldFlags must line up with it entry for entry.
     */
    private static String[] pcFieldNames = new String[] {"emp", "phNumber"};
    private static Class[] pcFieldTypes = new Class[] {Employee.class, int.class};
    private static byte[] pcFieldFlags = new byte[] {5, 26};
    /**
     * Never assigned, so null is registered as the persistent superclass. With
     * pcInheritedFieldCount at 0, local indices equal absolute ones.
     */
    private static java.lang.Class pcPCSuperclass;
    static {
        pcInheritedFieldCount = 0;
        // Hands PCRegistry the field metadata, the alias "PhoneNumber" and a prototype instance
        // whose pcNewInstance methods can create further instances.
        PCRegistry.register(org.apache.openjpa.persistence.enhance.identity.PhoneNumber.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "PhoneNumber", new PhoneNumber());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults. Both pcNewInstance methods call it only when cleared is
     * true.
     */
    protected void pcClearFields() {
        this.emp = null;
        this.phNumber = 0;
    }

    /**
     * Binds the new instance to sm and fills its key from oid. oid must be an IntId, or the cast
     * in pcCopyKeyFieldsFromObjectId throws.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean cleared) {
        PhoneNumber result = new PhoneNumber();
        if (cleared)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean cleared) {
        PhoneNumber result = new PhoneNumber();
        if (cleared)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Subtracts pcInheritedFieldCount to get a local index, then pulls the new value from the
     * attached state manager, which must be non-null. Example: index 1 gives i = 1 and sets
     * phNumber from replaceIntField.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
               case 0:
                	   this.emp = (Employee) this.pcStateManager.replaceObjectField(this, fieldIndex);
                	   return;
               case 1:
                	   this.phNumber = this.pcStateManager.
                        replaceIntField(this, fieldIndex);
                	   return;
        }
        // Indices past the last managed field reach this line, for example 2 in this class.
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Mirrors pcReplaceField, pushing the current value of the indexed field to the state manager
     * under the same index mapping and range checks.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this, fieldIndex,
                    this.emp);
                return;
            case 1:
                this.pcStateManager.providedIntField(this, fieldIndex,
                    this.phNumber);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Copies one field straight from pc without notifying any state manager. Callers reach it
     * through pcCopyFields, which does the state-manager checks.
     */
    protected void pcCopyField(PhoneNumber pc, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.emp = pc.emp;
                return;
            case 1:
                this.phNumber = pc.phNumber;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share the same non-null state manager. The identity check runs first, so
     * two unmanaged instances pass it and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        PhoneNumber pc = (PhoneNumber) fromObject;
        if (pc.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(pc, fieldIndices[i]);
    }

    /**
     * This and the status queries below delegate to the state manager, falling back to null or
     * false when none is attached.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck on the state manager before reading isDirty. An
     * unmanaged instance always reports false.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        else
            this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.getVersion();
    }

    /**
     * A null value means the instance is unmanaged, and every pc accessor checks for that before
     * delegating. The field is transient, so Java serialization skips it.
     */
    protected transient StateManager pcStateManager;

	/**
	 * An attached state manager chooses the result through replaceStateManager. Only an unmanaged
	 * instance takes sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Always throws InternalException, as does the one-argument variant below. Keys only move in
     * the other direction here, from an IntId into the instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs,
        Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the IntId value at absolute index 1 + pcInheritedFieldCount, the slot of phNumber.
     * For example, an IntId holding 555 yields storeIntField(1, 555).
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc,
        Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId)oid;
        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId)oid;
        this.phNumber = o.getId();
    }

    /**
     * Builds an IntId from the key's string form. oid must be a String, or the cast throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new org.apache.openjpa.util.IntId(PhoneNumber.class,
            ((String) oid));
    }

    /**
     * Uses the current phNumber, read directly without notifying the state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(PhoneNumber.class,
            this.phNumber);
    }

    /**
     * A managed instance announces index 0 before the read. An unmanaged one just returns the
     * field.
     */
    static final Employee pcGetemp(PhoneNumber o) {
        if (o.pcStateManager == null)
            return o.emp;
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.emp;
    }

    /**
     * When managed, the assignment is left to the state manager, which receives the old and the
     * new value.
     */
    static final void pcSetemp(PhoneNumber o, Employee val) {
        if (o.pcStateManager == null)
            o.emp = val;
        else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0,
                o.emp, val, 0);
        }
    }

    static final int pcGetphNumber(PhoneNumber o) {
        if (o.pcStateManager == null)
            return o.phNumber;
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.phNumber;
    }

    static final void pcSetphNumber(PhoneNumber o, int val) {
        if (o.pcStateManager == null)
            o.phNumber = val;
        else {
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 1,
                o.phNumber, val, 0);
        }
    }

    /**
     * Returns TRUE, FALSE or null for undecided. An attached state manager's answer wins. Without
     * one, a detached state other than null or DESERIALIZED means TRUE.
     */
    public java.lang.Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (this.pcGetDetachedState() != null
             && this.pcGetDetachedState()
            != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // pcisDetachedStateDefinitive always returns false, so an unmanaged instance without such
        // detached state gets null, never FALSE.
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Holds whatever pcSetDetachedState stores, and pcIsDetached compares it with
     * PersistenceCapable.DESERIALIZED.
     */
    private transient Object pcDetachedState;

}
