/*
 * Department is a persistent entity with an int key and a name, tied to a state manager through
 * the PersistenceCapable contract. Every public getter and setter goes through the static
 * pcGet/pcSet accessors. When no state manager is attached, these read and write the fields
 * directly; otherwise they report each read to the manager and hand each write to it. The manager
 * moves values in and out by field number through pcReplaceField and pcProvideField, where 0 is id
 * and 1 is name. It builds instances from an IntId key with pcNewInstance, and the static block
 * registers the class metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex2;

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

@Entity
@Table(name="MEx2Dept")
public class Department 
    implements PersistenceCapable {
    
    /**
     * Primary key; pcNewObjectIdInstance wraps it in an IntId, and pcCopyKeyFieldsFromObjectId
     * restores it from one.
     */
    @Id
    int id;
    String name;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Two departments are equal when both name and id match. The name must be non-null on this
     * object, since pcGetname(this).equals is called on it; a null name here throws
     * NullPointerException.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Department)) {
            return false;
        }
        Department other = (Department)obj;
        if (pcGetname(this).equals(pcGetname(other)) &&
                pcGetid(this) == pcGetid(other)) {
            return true;
        }
        return false;
    }

    /**
     * Combines name and id the same way equals compares them, so equal departments hash alike,
     * which Employee's phone map depends on. For example, name "A" (hash 65) and id 3 give k =
     * 31*0 + 65 = 65, then k = 31*65 + 3 = 2018. A null name throws NullPointerException.
     */
    public int hashCode() {
        int k = 0;
        k = 31 * k + pcGetname(this).hashCode();
        k = 31 * k + pcGetid(this);
        return k;
    }
    // <auto generated code>
    ////////////////////////////////////////
    // Methods required for PersistenceCapable
    ////////////////////////////////////////

    protected transient StateManager pcStateManager;
    /**
     * Holds the detached state read by pcIsDetached when no state manager is attached.
     */
    private transient Object pcDetachedState;
    private static Class pcPCSuperclass;
    /**
     * The position of each name is its field number relative to pcInheritedFieldCount, and
     * pcFieldTypes must list the types in the same order.
     */
    private static String[] pcFieldNames = new String[]{ "id", "name" };
    private static Class[] pcFieldTypes = new Class[]{ int.class,
        java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };
    /**
     * Zero because there is no persistent superclass, so absolute field numbers equal local
     * indexes: 0 is id and 1 is name.
     */
    private static int pcInheritedFieldCount = 0;
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both managed fields to their defaults so a new instance carries no values before the
     * state manager fills it.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }

    static {
        // Runs after the static arrays above are initialised, because Java runs static
        // initialisers in textual order. If this block were placed above those declarations, the
        // arrays passed to PCRegistry would be null.
        PCRegistry.register(Department.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "Department", 
                new Department());
    }

    /**
     * Clears first, then copies the key from oid, so the id is always taken from the IntId
     * whatever clear is. For example, an IntId holding 7 gives a new Department with id 7 and name
     * null.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
        Object oid, boolean clear) {
        Department o = new Department ();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = pcStateManager;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return (PersistenceCapable) o;
    }

    /**
     * Same as the other pcNewInstance but sets no key, so id stays 0 and must be supplied later.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
        boolean clear) {
        Department o = new Department ();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = pcStateManager;
        return o;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Asks the state manager for the new value of one field and stores it directly, bypassing
     * pcSetid/pcSetname. For example, fieldNumber 1 replaces name, while 2 or a negative number
     * throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0: 
                this.id = (int)this.pcStateManager.replaceIntField(this, 
                    fieldNumber);
                break;
            case 1: 
                this.name = (java.lang.String)this.pcStateManager.
                    replaceStringField(this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcReplaceField(arr[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: hands the current raw value of one field to the state manager,
     * with the same bounds on fieldNumber.
     */
    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0: 
                this.pcStateManager.providedIntField(this, fieldNumber, 
                    this.id);
                break;
            case 1: 
                this.pcStateManager.providedStringField(this, fieldNumber, 
                    this.name);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcProvideField(arr[i]);
        }
    }

    /**
     * Copies raw field values from another Department without notifying any state manager, so
     * pcCopyFields must check the managers first.
     */
    protected void pcCopyField(Department obj, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0: 
                this.id = obj.id;
                break;
            case 1: 
                this.name = obj.name;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Copying is allowed only between instances that share one non-null state manager. A different
     * manager throws IllegalArgumentException, and both unmanaged throws IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] arr) {
        Department o = (Department ) fromObject;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < arr.length; i++) {
            pcCopyField(o, arr[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before reading its dirty flag; an
     * unmanaged instance is never reported dirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, the current manager is asked to accept the replacement,
     * and whatever it returns is stored instead of sm itself.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws java.lang.SecurityException {
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier sm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the key to the consumer as field 0 instead of writing this.id; a non-IntId oid throws
     * ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer sm, Object oid) {
        IntId o = (IntId) oid;
        sm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the key straight into the field without involving the state manager, which is why
     * pcNewInstance can call it right after attaching one.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    /**
     * Builds the key from its string form; any non-String argument fails the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(Department.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Department.class, this.id);
    }

    /**
     * When managed, reports the read by field number before returning the raw value, so the
     * manager can act on the access first.
     */
    static final int pcGetid(Department o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int idx = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(idx);

        return o.id;
    }

    /**
     * When managed, this method does not assign the field itself. It passes the old and new values
     * to settingIntField and leaves the store to the manager.
     */
    static final void pcSetid(Department o, int val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 0, o.id, 
            val, 0);
    }

    static final java.lang.String pcGetname(Department o) {
        if (o.pcStateManager == null) {
            return o.name;
        }
        int idx = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(idx);

        return o.name;
    }

    static final void pcSetname(Department o, java.lang.String val) {
        if (o.pcStateManager == null) {
            o.name = val;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, 
            o.name, val, 0);
    }

    /**
     * Returns TRUE or FALSE when a state manager can answer. Without one, it returns TRUE only if
     * the detached state is set and is not the DESERIALIZED marker. Otherwise it returns null,
     * meaning undetermined, because pcisDetachedStateDefinitive is false.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != 
            PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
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
// </auto generated code>
}
