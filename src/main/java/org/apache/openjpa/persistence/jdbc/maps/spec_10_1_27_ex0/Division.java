/*
 * Division is an entity mapped to table S27x0Div, with an int id and a name column limited to 8
 * characters, and Compny2 uses it as the key type of its organization map. Equality and hashing
 * combine id and name, and both read through the public getters, so with a state manager attached
 * every comparison reports field accesses. The second half holds the same persistence-capable
 * plumbing as Compny2: static pcGet/pcSet helpers route field access through the state manager
 * when one is set. Index 0 is id and 1 is name, offset by pcInheritedFieldCount, and the static
 * initializer registers both fields with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex0;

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
 * Persistence class used as the map key of a company's organization.
 */
@Entity
@Table(name="S27x0Div")
public class Division implements PersistenceCapable
{
    /**
     * pcNewInstance and the static initializer both create instances through this no-argument
     * constructor.
     */
    public Division() {}

    @Id int id;
    @Column(length=8) String name;
    
    public int getId() { return pcGetid(this); }
    public void setId(final int id) { pcSetid(this, id); }
    
    public String getName() { return pcGetname(this); }
    public void setName(final String name) { pcSetname(this, name); }

    /**
     * Returns true only when ids match and names are equal, with two null names counting as equal;
     * null or any non-Division gives false.
     */
    @Override
    public boolean equals(Object that)
    {
	if (!(that instanceof Division))
	{
	    return false;
	}
	Division thatD = (Division) that;
	if (java.util.Objects.equals(thatD.getName(), getName()) && thatD.getId() == getId())
	{
	    return true;
	}
	return false;
    }

    /**
     * Uses the same two fields as equals, so equal Divisions hash alike. Example: id 3 and null
     * name gives 0*31+0 = 0, then 0*31+3 = 3. A Division stored as a hash-map key must not change
     * id or name, or lookups will miss it.
     */
    @Override
    public int hashCode()
    {
	int ret = 0;
	ret = ret * 31 + java.util.Objects.hashCode(getName());
	ret = ret * 31 + getId();
	return ret;
    }

    /**
     * Example: id 3 with a null name hashes to 3 and prints "Division@ 3 [id=3, name=null]".
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer("Division@ ");
        sb.append(hashCode());
        sb.append(" [").append("id=").append(getId())
            .append(", name=").append(getName())
            .append("]");
        return sb.toString();
    }




    // PersistenceCapable implementation; field access is routed through the StateManager.
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Resets both fields to defaults; used only by pcNewInstance when clear is true.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }
    /**
     * oid must be an IntId; its value becomes id after the state manager is attached.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        Division result = new Division();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        Division result = new Division();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    protected static int pcGetManagedFieldCount() {
        return 2;
    }
    /**
     * Stays 0 because Division has no persistent superclass, so local and absolute indexes
     * coincide.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = null;
    protected transient StateManager pcStateManager;

    /**
     * Array order must match the switch cases below, id at 0 and name at 1; both fields are
     * registered with the same flag value.
     */
    static
    {
        pcFieldNames = new String[]{"id", "name"};
        pcFieldTypes = new Class[]{Integer.TYPE,
            java.lang.String.class};
        pcFieldFlags =
            new byte[]{ (byte)26,
            (byte)26 };
        PCRegistry.register(
            Division.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass, "Division",
            new Division());
    }
    /**
     * Requires pcStateManager to be set; name is filled through replaceStringField, and indexes
     * outside 0..1 throw IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                this.id = this.pcStateManager.replaceIntField
                    (this, fieldIndex);
                return;
            case 1:
                this.name = (String) this.pcStateManager.replaceStringField
                    (this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++)
            pcReplaceField(arr[i]);
    }



    /**
     * Mirror of pcReplaceField that pushes current values to the state manager.
     */
    public void pcProvideField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                this.pcStateManager.providedIntField
                    (this, fieldIndex, this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField
                    (this, fieldIndex, this.name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] arr) {
        for (int i = 0; i < arr.length; i++)
            pcProvideField(arr[i]);
    }


    /**
     * Copying the name reference shares one String between instances, which cannot change it since
     * String is immutable.
     */
    protected void pcCopyField(Division s, int field) {
        switch (field - pcInheritedFieldCount) {
            case 0:
                this.id = s.id;
                return;
            case 1:
                this.name = s.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
    /**
     * The shared non-null state manager check happens before any field is copied, so a rejected
     * call leaves this instance unchanged.
     */
    public void pcCopyFields(Object sc, int[] arr) {
        Division pc = (Division) sc;
        if (pc.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < arr.length; i++)
            pcCopyField(pc, arr[i]);
    }
    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null :
            this.pcStateManager.getGenericContext();
    }
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null :
            this.pcStateManager.fetchObjectId();
    }
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.isDeleted();
    }
    /**
     * Without a state manager, the instance is never reported dirty.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(this.pcStateManager);
        return this.pcStateManager.isDirty();
    }
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.isNew();
    }
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.isPersistent();
    }
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.isTransactional();
    }
    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.serializing();
    }
    public void pcDirty(String str) {
        if (this.pcStateManager == null)
            ;
        else this.pcStateManager.dirty(str);
    }
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null :
            this.pcStateManager.getVersion();
    }
    /**
     * An existing state manager chooses its successor; sm is stored directly only when none is
     * set.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
        return;
    }
    public void pcCopyKeyFieldsToObjectId(FieldSupplier ss, Object o) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }
    /**
     * Sends the IntId's value to fc as field 0 plus the offset and leaves this.id untouched.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        IntId oi = (IntId) o;

        fc.storeIntField(0 + pcInheritedFieldCount, oi.getId());
    }
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        IntId oi = (IntId) o;

        this.id = oi.getId();
    }
    /**
     * o must be a String, or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(Division.class, (String) o);
    }
    public Object pcNewObjectIdInstance() {
        return new IntId(Division.class, this.id);
    }



    /**
     * equals and hashCode reach this through getId, so each call reports an access of index 0 when
     * a state manager is attached.
     */
    static final int pcGetid(final Division instance) {
        if (instance.pcStateManager == null)
            return instance.id;
            instance.pcStateManager.accessingField
                (0 + pcInheritedFieldCount);
        return instance.id;
    }

    /**
     * When managed, the new value goes to settingIntField together with the current id instead of
     * being assigned here.
     */
    static final void pcSetid(final Division instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
        } else {
            instance.pcStateManager.settingIntField
                (instance, 0 + pcInheritedFieldCount,
                    instance.id, val, 0);
        }
    }

    /**
     * Same pattern as pcGetid for index 1, reached by getName, equals, hashCode and toString.
     */
    static final String pcGetname(final Division instance) {
        if (instance.pcStateManager == null)
            return instance.name;
            instance.pcStateManager.accessingField
                (1 + pcInheritedFieldCount);
        return instance.name;
    }

    /**
     * When managed, settingStringField receives the old and new names and this method does not
     * assign the field.
     */
    static final void pcSetname(final Division instance, String val) {
        if (instance.pcStateManager == null) {
            instance.name = (String) val;
        } else {
            instance.pcStateManager.settingStringField
                (instance, 1 + pcInheritedFieldCount,
                    instance.name, val, 0);
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    /**
     * TRUE or FALSE comes from an attached state manager; without one, a held detached state other
     * than DESERIALIZED gives TRUE, and any other case yields null because
     * pcisDetachedStateDefinitive returns false.
     */
    @Override
    public java.lang.Boolean pcIsDetached() {
        Boolean result;
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                result = Boolean.TRUE;
            } else {
                result = Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            result = Boolean.TRUE;
        } else if (pcisDetachedStateDefinitive()) {
            result = Boolean.FALSE;
        } else {
            result = null;
        }
        return result;
    }
    /**
     * Transient, so Java serialization does not write it.
     */
    transient private Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
