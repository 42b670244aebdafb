/*
 * Holds an embeddable value of a String name and a nested EmbedOuterField, persisted through its
 * getter and setter properties rather than its fields. Each property has two accessor layers.
 * Protected pcget/pcset methods read and write the backing fields inName and eof untouched. Public
 * getters and setters first notify pcStateManager when one is attached. The manager moves values
 * by index through pcReplaceField and pcProvideField, which use the raw layer, with 0 for
 * innerName and 1 for outerField as registered with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Property access: the persistent state is reached through the public getter and setter pairs,
 * registered under the names innerName and outerField rather than the backing field names.
 */
@Access(AccessType.PROPERTY)
@Embeddable    
public class EmbedInnerProp implements PersistenceCapable
{
    private String inName;
    private EmbedOuterField eof;
    /**
     * Get the inner name field.
     */
    protected String pcgetInnerName ()
    {
        // Raw read with no manager notification; pcProvideField and pcCopyField use this layer.
        return this.inName;
    }


    /**
     * Set the inner name field.
     */
    protected void pcsetInnerName (String innerName)
    {
        // Raw write with no notification. It is used by pcClearFields, pcReplaceField and
        // pcCopyField, and by the public setter when unmanaged.
        this.inName = innerName;
    }


    /**
     * Get the outer field.
     */
    protected EmbedOuterField pcgetOuterField ()
    {
        return this.eof;
    }


    /**
     * Set the outer field.
     */
    protected void pcsetOuterField (EmbedOuterField outerField)
    {
        this.eof = outerField;
    }


    /**
     * Equal only to another EmbedInnerProp whose name and nested outer value are equal. Both are
     * read through the public getters, so a managed instance reports both accesses.
     */
    public boolean equals (Object obj)
    {
        if (obj instanceof EmbedInnerProp)
        {
            EmbedInnerProp ps = (EmbedInnerProp) obj;
            return (this.getInnerName ().equals (ps.getInnerName ())
                    && this.getOuterField ().equals (ps.getOuterField ()));
        }
        return false;
    }
    /**
     * No persistent superclass contributes fields, so local and absolute field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Index 0 is innerName and 1 is outerField; pcFieldTypes and pcFieldFlags follow this order,
     * which is why outerField moves through the Object variants of the manager calls.
     */
    private static String[] pcFieldNames = {
        "innerName",
        "outerField"
    };

    private static Class[] pcFieldTypes = {
        java.lang.String.class,
        org.apache.openjpa.persistence.access.EmbedOuterField.class
    };

    private static byte[] pcFieldFlags = {
        26,
        10
    };

    private static Class pcPCSuperclass = null;


    // Registers the managed field metadata of this class with the enhancement registry.
    static
    {
        PCRegistry.register(
            EmbedInnerProp.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new EmbedInnerProp());
    }
    /**
     * Null while unmanaged; the public accessors then use the backing fields directly, and the
     * status methods return null or false.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Clears through the raw setters, so no manager hears about the reset.
     */
    protected void pcClearFields()
    {
        this.pcsetInnerName(null);
        this.pcsetOuterField(null);
    }

    /**
     * Attaches sm by direct assignment after the optional clear; the oid copy that follows has an
     * empty body here, so oid has no effect.
     */
    public PersistenceCapable pcNewInstance(
        StateManager sm, Object oid, boolean clear)
    {
        EmbedInnerProp result = new EmbedInnerProp ();
        if (clear)
        {
        result.pcClearFields();
    }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        EmbedInnerProp result = new EmbedInnerProp ();
        if (clear)
        {
        result.pcClearFields();
    }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    /**
     * Takes each new value from the manager and stores it with the raw setters; needs a manager,
     * and an index other than 0 or 1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (index)
        {
        case 0:
            this.pcsetInnerName((String) this.pcStateManager.replaceStringField(this,
                index + pcInheritedFieldCount));
            break;
        case 1:
            // The manager returns an Object for this slot, so it is cast back to EmbedOuterField
            // before being stored.
            this.pcsetOuterField ((EmbedOuterField) this.pcStateManager.replaceObjectField(this,
                index + pcInheritedFieldCount));
            break;
        default:
            throw new IllegalArgumentException ();
        }
    }

    public void pcReplaceFields(int[] index)
    {
        for (int i = 0; i < index.length; i++)
        {
        pcReplaceField(index[i]);
    }
    }

    /**
     * Supplies the current raw values to the manager, bypassing the public getters, so the
     * hand-off does not trigger accessingField.
     */
    public void pcProvideField(int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (index)
        {
        case 0:
            this.pcStateManager.providedStringField(this,
                index + pcInheritedFieldCount, this.pcgetInnerName ());
            break;
        case 1:
            this.pcStateManager.providedObjectField(this,
                index + pcInheritedFieldCount, this.pcgetOuterField ());
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] index)
    {
        for (int i = 0; i < index.length; i++)
        {
        pcProvideField(index[i]);
    }
    }

    protected void pcCopyField(EmbedInnerProp from, int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (index)
        {
        case 0:
            this.pcsetInnerName (from.pcgetInnerName ());
            break;
        case 1:
            this.pcsetOuterField (from.pcgetOuterField ());
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws IllegalArgumentException unless both instances hold the identical manager. It then
     * throws IllegalStateException if that shared manager is null, as with two unmanaged
     * instances.
     */
    public void pcCopyFields(Object fromObject, int[] index)
    {
            EmbedInnerProp f = (EmbedInnerProp) fromObject;
            if (f.pcStateManager != pcStateManager)
            {
                throw new IllegalArgumentException();
            }
            if (pcStateManager == null)
            {
                throw new IllegalStateException();
            }
            for (int i = 0; i < index.length; i++)
            {
            pcCopyField(f, index[i]);
        }
    }

        public java.lang.Object pcGetGenericContext() {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.getGenericContext() : null;
        }

        public Object pcFetchObjectId () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.fetchObjectId() : null;
        }

        public boolean pcIsDeleted () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.isDeleted() : false;
        }

        /**
         * Lets RedefinitionHelper.dirtyCheck run on the manager before its dirty flag is read;
         * false when unmanaged.
         */
        public boolean pcIsDirty () {
            if (this.pcStateManager == null)
                return false;
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }

        public boolean pcIsNew () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.isNew() : false;
        }

        public boolean pcIsPersistent () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.isPersistent() : false;
        }

        public boolean pcIsTransactional () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.isTransactional() : false;
        }

        public boolean pcSerializing () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.serializing() : false;
        }

        public void pcDirty (String fieldName) {
            if (this.pcStateManager == null)
                return;
            this.pcStateManager.dirty(fieldName);
        }

        public StateManager pcGetStateManager () {
            return pcStateManager;
        }

        public Object pcGetVersion () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.getVersion() : null;
        }

        /**
         * An attached manager chooses its successor through replaceStateManager and the returned
         * one is stored; sm is taken as given only when none is attached.
         */
        public void pcReplaceStateManager (StateManager sm)
            throws SecurityException {
            if (pcStateManager != null) {
                pcStateManager = pcStateManager.replaceStateManager(sm);
            } else
                pcStateManager = sm;
        }

    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier supplier, Object o)
    {
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer consumer, Object o)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(Object o)
    {
    }

    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o)
    {
        return null;
    }

    /**
     * Get the inner name field.
     */
    public String getInnerName ()
    {
        // Reports an access to field 0 to an attached manager before returning the raw value;
        // unmanaged, it returns the value at once.
        if (this.pcStateManager == null)
        {
            return this.pcgetInnerName ();
        }
        this.pcStateManager.accessingField(
            pcInheritedFieldCount + 0);
        return this.pcgetInnerName ();
    }


    /**
     * Set the inner name field.
     */
    public void setInnerName (String innerName)
    {
        if (this.pcStateManager == null)
        {
            this.pcsetInnerName (innerName);
        } else {
        // The backing field is not assigned here: the manager receives the current value and the
        // new one through settingStringField.
        this.pcStateManager.settingStringField(this,
            pcInheritedFieldCount + 0, this.pcgetInnerName (),
            innerName, 0);
    }
    }


    /**
     * Get the outer field.
     */
    @Embedded
    public EmbedOuterField getOuterField ()
    {
        // Marked @Embedded, so the outer value is persisted nested inside this one; the access is
        // reported as field 1.
        if (this.pcStateManager == null)
        {
            return this.pcgetOuterField ();
        }
        this.pcStateManager.accessingField(
            pcInheritedFieldCount + 1);
        return this.pcgetOuterField ();
    }


    /**
     * Set the outer field.
     */
    public void setOuterField (EmbedOuterField outerField)
    {
        if (this.pcStateManager == null)
        {
            this.pcsetOuterField (outerField);
        } else {
        // Same pattern as setInnerName, but through settingObjectField with index 1, so the
        // manager sees the previous EmbedOuterField next to the new one.
        this.pcStateManager.settingObjectField(this,
            pcInheritedFieldCount + 1, this.pcgetOuterField (),
            outerField, 0);
    }
    }

    /**
     * Three-valued: a manager's answer when attached; otherwise TRUE for detached state that is
     * neither null nor DESERIALIZED, and null for unknown, since pcisDetachedStateDefinitive
     * returns false.
     */
    public Boolean pcIsDetached () {
            if (pcStateManager != null) {
                if (pcStateManager.isDetached()) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            } else if (pcGetDetachedState() != null && 
                    pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            } else {
                if (!pcisDetachedStateDefinitive()) {
                    return null;
                } else {
                    return Boolean.FALSE;
                }
            }
        }

    private boolean pcisDetachedStateDefinitive () {
            return false;
        }

    public Object pcGetDetachedState () {
            return pcDetachedState;
        }

    public void pcSetDetachedState (Object state) {
            pcDetachedState = state;
        }

    /**
     * Needed by the static registration and by both pcNewInstance methods.
     */
    public EmbedInnerProp()
    {
    }
}
