package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Basic;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Transient;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * <p>field access for id, property access for name.</p>
 */
@MappedSuperclass
@Access(AccessType.PROPERTY)
public class MixedMappedSuper  implements PersistenceCapable
{

    /**
     * Class-level access is PROPERTY, so this field is mapped only through its own FIELD override.
     * Its attribute name is "mid" in pcFieldNames.
     */
    @Id @GeneratedValue @Access(AccessType.FIELD)
    private int mid;

    /**
     * This field is not annotated. Under property access the attribute comes from getName/setName,
     * which is why pcFieldNames lists "name" rather than "mname".
     */
    private String mname;

    protected Date crtDate;

    // default constructor, required by OpenJPA

    public MixedMappedSuper() {
    }


    /**
     * This goes through pcSetmid so that a managed instance reports the change to its state
     * manager.
     */
    public void setId(int id)
    {
        pcSetmid(this, id);
    }

    /**
     * Transient stops the id getter/setter pair from becoming a second persistent property beside
     * the field-mapped mid.
     */
    @Transient
    public int getId()
    {
        return pcGetmid(this);
    }

    /**
     * These raw accessors bypass the state manager. The clear, replace, provide and copy callbacks
     * use them, so those callbacks report no access or change of their own.
     */
    protected void pcsetName(String name)
    {
        mname = name;
    }
 

    protected String pcgetName() 
    {
        return mname;
    }

    /**
     * Both values are read through getId and getName, so on a managed instance each comparison
     * counts as a field access.
     */
    public boolean equals(Object obj) {
        if (obj instanceof MixedMappedSuper) {
            MixedMappedSuper ps = (MixedMappedSuper) obj;
            return this.getId() == ps.getId() && this.getName().equals(ps.getName());
        }
        return false;
    }



    // OPENJPA enhancement related bytecode added below this point
    //
    //

    /* enhanced fields follow */
    private static int pcInheritedFieldCount = 0;
    /**
     * The position in these three arrays is the field number used by every switch and state
     * manager call below: 0 is mid, 1 is name. Reordering them means renumbering all of those, and
     * pcGetManagedFieldCount must equal their length.
     */
    private static String[] pcFieldNames = {"mid", "name"};
    private static Class[] pcFieldTypes = {int.class, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass = null;

    /* static initializer method */
    static {
        // This block comes after the static field initializers in the source, so the arrays are
        // already set when it runs. Moving it above them would register nulls. It also constructs
        // an instance during class initialization.
        PCRegistry.register(MixedMappedSuper.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "MixedMappedSuper", new MixedMappedSuper());
    }


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /* clears the managed fields of this class */
    protected void pcClearFields() {
        // mid is assigned directly because it is field-accessed. name goes through its raw setter.
        this.mid = 0;

        this.pcsetName(null);

    }

    /* called from StateManager to make a new instance. */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean clear) {
        // Fields are cleared before the state manager is attached, so clearing reports nothing.
        // The key is then copied from oid, which must be an IntId: another type fails the cast and
        // null fails on getId.
        MixedMappedSuper inst = new MixedMappedSuper();

        if (clear) {
            inst.pcClearFields();
        }

        inst.pcStateManager = sm;
        inst.pcCopyKeyFieldsFromObjectId(oid);

        return (PersistenceCapable) inst;
    }

    /* called from StateManager to make a new instance. */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        MixedMappedSuper inst = new MixedMappedSuper();

        if (clear) {
            inst.pcClearFields();
        }

        inst.pcStateManager = sm;

        return (PersistenceCapable) inst;
    }

    /* returns the number of managed fields in this class and its
  * superclasses.
  */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /* replace the field in the given index (relative to this class) with
  * the given value from the state manager.
  */
    public void pcReplaceField(int index) {
        // With no persistent superclass the inherited count is 0, so absolute and relative numbers
        // coincide; for example, index 1 stays 1 and selects name. A negative index or any number
        // above 1 throws IllegalArgumentException.
        index -= pcInheritedFieldCount;

        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
            case 0:
                this.mid = pcStateManager.replaceIntField(this,
                        index + pcInheritedFieldCount);

                return;
            case 1:
                this.pcsetName((String) pcStateManager.replaceStringField(this,
                        index + pcInheritedFieldCount));

                return;

        }
        throw new IllegalArgumentException();
    }

    /* replace the fields in with the given indexes (relative to this class)
  * with the appropriate values from the state manager.
  */
    public void pcReplaceFields(int[] fields) {
        // The loop stops at the first invalid index, and fields before it stay replaced.
        for (int i = 0; i < fields.length; i++) {
            this.pcReplaceField(fields[i]);
        }
    }

    /* give the value of the the given field back to the state manager.
  */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;

        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
            case 0:
                pcStateManager.providedIntField(this,
                        index + pcInheritedFieldCount, this.mid);

                return;
            case 1:
                pcStateManager.providedStringField(this,
                        index + pcInheritedFieldCount, this.pcgetName());

                return;

        }
        throw new IllegalArgumentException();
    }

    /* give the value of the fields back to the state manager.
  */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcProvideField(fields[i]);
        }
    }

    /* copy the given field (relative to this class) from the given instance.
  */
    protected void pcCopyField(MixedMappedSuper inst, int index) {
        index -= pcInheritedFieldCount;

        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
            case 0:
                this.mid = inst.mid;

                return;
            case 1:
                this.pcsetName(inst.pcgetName());

                return;

        }
        throw new IllegalArgumentException();
    }

    /* copy the fields (relative to this class) from the given argument. */
    public void pcCopyFields(Object inst, int[] fields) {
        MixedMappedSuper p = (MixedMappedSuper) inst;

        // Both instances must share one state manager, and it must not be null. Two unmanaged
        // instances pass this check and then fail with IllegalStateException. An argument of
        // another class fails the cast first.
        if (p.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++) {
            this.pcCopyField(p, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }

        return (Object) pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }

        return (Object) pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isDeleted();
    }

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
        return this.pcStateManager;
    }


    /**
     * Copy the key fields from the given object id instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;

        // The id goes into absolute field 0, which is mid's slot.
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Not supported for this class.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    /**
     * Not supported for this class.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Copy the key fields from the given object id instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;

        this.mid = o.getId();
    }

    /**
     * Return the object id class for this class.
     */
    public Class pcGetIDOwningClass() {
        return MixedMappedSuper.class;
    }

    /**
     * Create a new object id instance.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(pcGetIDOwningClass(),
                (java.lang.String) obj);
    }

    /**
     * Create a new object id instance.
     */
    public Object pcNewObjectIdInstance() {
        // This uses the current mid, which stays 0 until it is set or generated.
        return new IntId(pcGetIDOwningClass(), this.mid);
    }

    /**
     * Sets the state manager for this instance.  If the instance's
     * state manager is already set, it is asked to replace itself.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            // The current state manager chooses its successor, and its return value is kept rather
            // than sm itself.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Return the version for this instance.  If the instance is
     * unmanaged, return null.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }

        return (Object) pcStateManager.getVersion();
    }

    /**
     * Java serialization skips transient fields, so a deserialized copy starts with no state
     * manager.
     */
    protected transient StateManager pcStateManager;

    private final static int pcGetmid(MixedMappedSuper inst) {
        if (inst.pcStateManager == null) {
            return inst.mid;
        }

        int field = 0 + pcInheritedFieldCount;
        // The access is reported before mid is read, so the state manager sees it first.
        inst.pcStateManager.accessingField(field);

        return (int) inst.mid;
    }

    private final static void pcSetmid(MixedMappedSuper inst, int newValue) {
        if (inst.pcStateManager == null) {
            inst.mid = newValue;

            return;
        }

        // When managed, mid is not assigned here; the state manager receives the old and the new
        // value.
        inst.pcStateManager.settingIntField(inst,
                0 + pcInheritedFieldCount, inst.mid, newValue, (byte) 0);
    }

    /**
     * <p>property name.</p>
     */

    @Basic @Access(AccessType.PROPERTY)
    public String getName()
    {
        if (pcStateManager == null) {
            return pcgetName();
        }
        // Field number 1 matches "name" in pcFieldNames.
        pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return pcgetName(); 
    }

    public void setName(String n)
    {
        if (pcStateManager == null) {
            pcsetName(n);
        } else {
            pcStateManager.settingStringField(this, 1 + pcInheritedFieldCount, 
                pcgetName(), n, (byte)0);
        }
    }
     
 
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        // The checks run in this order. A state manager answers outright. Otherwise, a detached
        // state other than DESERIALIZED means detached, and so does a nonzero mid. With mid 0 the
        // result is null, because pcisDetachedStateDefinitive always returns false.
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (mid != 0)
            return Boolean.TRUE;
        else if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    private transient Object pcDetachedState;

}
