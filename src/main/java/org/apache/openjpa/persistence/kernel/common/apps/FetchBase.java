/*
 * Defines a mapped-superclass entity with a generated long id and a text string, and implements
 * OpenJPA's PersistenceCapable contract directly so that a StateManager can mediate field access.
 * Public accessors route through static helpers that touch the fields directly when no manager is
 * attached, and otherwise notify the manager first. The manager reads and writes fields by
 * absolute index through pcProvideField and pcReplaceField, where index 0 is id and index 1 is
 * text once pcInheritedFieldCount is subtracted. Class metadata is registered with PCRegistry in
 * the static initializer, and identity is a LongId keyed on this class.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@MappedSuperclass
public class FetchBase
    extends Object
    implements PersistenceCapable
{
    @Id @GeneratedValue
    private long id;
    
    private String text;

    
    public String getText()
    {
        // Going through pcGettext means an attached StateManager is told of the read via
        // accessingField before the value is returned.
        return pcGettext(this);
    }

    public void setText(String text)
    {
        // When attached, the new value goes to the StateManager along with the old one, so it can
        // record the change; unattached instances just store the value.
        pcSettext(this, text);
    }

    public long getId()
    {
        return pcGetid(this);
    }


    //enhanced methods

    protected void pcClearFields()
    {
        // Resets both managed fields to their Java defaults, so a cleared instance looks like one
        // that has never been loaded.
        this.id = 0L;
        this.text = null;
    }
    protected transient StateManager pcStateManager;
    
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }
    
    /**
     * Builds a new, separate instance bound to sm rather than copying this one's state, which lets
     * the registered prototype act as a factory.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        FetchBase result = new FetchBase();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        FetchBase result = new FetchBase();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Seeds id from the LongId so the new instance carries its identity; an oid of any other
        // type fails with ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    /**
     * <P>The <code>pcFieldNames</code> array lists the field names of managed
     * fields.</P>
     * 
     */
    private static String[] pcFieldNames = new String[]
    { "id", "text" };
    
    /**
     * <P>The <code>pcFieldTypes</code> array lists the Class types of
     * all persistent fields.</P>
     * 
     */
    private static Class[] pcFieldTypes = new Class[]
    { Long.TYPE, String.class };
    
    /**
     * <P>The <code>pcFieldFlags</code> array lists the managed status of managed
     * fields (managed, transactional, etc.).</P>
     * 
     */
    private static byte[] pcFieldFlags = new byte[]
    { 26, 26 };
    
    /**
     * <P>The <code>pcPCSuperclass</code> field specifies the managed superclass.</P>
     * <P>A value of <code>null</code> indicates that this class has no
     * managed superclass.</P>
     * 
     */
    private static Class pcPCSuperclass = null;
    
    static
    {
        // Static initializers run in textual order, so the metadata arrays and pcPCSuperclass are
        // already set here; pcInheritedFieldCount is assigned later, but its default of 0 equals
        // its assigned value.
        PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps.FetchBase.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass, "FetchBase", new FetchBase());
    }
    
    /**
     * <P>The <code>pcInheritedFieldCount</code> field specifies the
     * number of inherited persistent fields.</P>
     * 
     * Since our superclass is Object, the offset is 0.
     */
    private static int pcInheritedFieldCount = 0;
    
    /**
     * This and the state queries below give a neutral answer (null, false or no-op) when no
     * StateManager is attached, and otherwise delegate to it.
     */
    public java.lang.Object pcGetGenericContext()
    {
        if (pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }
    
    public java.lang.Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }
    
    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }
    
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // Gives the manager a chance to detect changes before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    
    public boolean pcIsNew()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }
    
    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }
    
    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }
    
    public java.lang.Object pcGetVersion()
    {
        if (pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }
    
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            // The current manager decides the replacement, so the stored manager is whatever it
            // returns and may differ from sm.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else
        {
            this.pcStateManager = sm;
        }
    }
    
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid)
    {
        // Copying key fields into an object id is not supported here; both overloads throw
        // InternalException.
        throw new org.apache.openjpa.util.InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }
    
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object oid)
    {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        // Index 0 plus the inherited offset is id, so the consumer receives the LongId's value at
        // that absolute index.
        fc.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
    {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        // Assigns id directly without notifying any StateManager.
        id = o.getId();
    }
    
    public java.lang.Class pcGetIDOwningClass()
    {
        return org.apache.openjpa.persistence.kernel.common.apps.FetchBase.class;
    }
    
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object o)
    {
        // Builds the identity from the string form of the key; o must be a String.
        return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), (String) o);
    }
    
    public java.lang.Object pcNewObjectIdInstance()
    {
        return new org.apache.openjpa.util.LongId(pcGetIDOwningClass(), id);
    }
    
    public void pcReplaceField(int fieldIndex)
    {
        // With an offset of 0, fieldIndex 1 gives i = 1 and replaces text; fieldIndex 2 matches no
        // case and falls through to IllegalArgumentException, as does any negative i.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
            case 0:
                // The manager is passed the absolute fieldIndex, not the local i.
                this.id = pcStateManager.replaceLongField(this, fieldIndex);
                return ;
            case 1:
                this.text = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return ;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }
    }
    
    public void pcProvideField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
            case 0:
                // Hands the current value to the manager, which pulls fields this way instead of
                // reading them directly.
                this.pcStateManager.providedLongField(this, fieldIndex, this.id);
                return ;
            case 1:
                this.pcStateManager.providedStringField(this, fieldIndex, this.text);
                return ;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }
    
    /**
     * Copies raw field values with no manager notification; pcCopyFields guards the call.
     */
    protected void pcCopyField(FetchBase fca, int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
            case 0:
                this.id = fca.id;
                return ;
            case 1:
                this.text = fca.text;
                return ;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcCopyFields(Object fromObject, int[] fields)
    {
        FetchBase sourceCa = null;
        sourceCa = (FetchBase) fromObject;
        // Both instances must share the same manager, and it must be non-null: two unattached
        // instances pass this check but then hit IllegalStateException.
        if (sourceCa.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(sourceCa, fields[i]);
        }
    }
    
    protected static int pcGetManagedFieldCount()
    {
        // Matches the two entries in pcFieldNames, pcFieldTypes and pcFieldFlags.
        return 2;
    }
    
    private static final long pcGetid(FetchBase inst)
    {
        if (inst.pcStateManager == null)
            return inst.id;
        // The absolute index is local index 0 shifted by the inherited field count.
        int field_index = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field_index);
        return inst.id;
    }
    
    private static final void pcSetid(FetchBase inst, long val)
    {
        if (inst.pcStateManager == null)
        {
            inst.id = val;
            return ;
        }
        int field_index = 0 + pcInheritedFieldCount;
        // When attached, inst.id is not assigned here; the write is left to the StateManager.
        inst.pcStateManager.settingLongField(inst, field_index, inst.id, val, 0);
    }
    
    private static final String pcGettext(FetchBase inst)
    {
        if (inst.pcStateManager == null)
            return inst.text;
        int field_index = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field_index);
        return inst.text;
    }
    
    private static final void pcSettext(FetchBase inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.text = val;
            return ;
        }
        int field_index = 1 + pcInheritedFieldCount;
        inst.pcStateManager.settingStringField(inst, field_index, inst.text, val, 0);
    }
    
    public Boolean pcIsDetached()
    {
        // An attached manager gives a definite answer.
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        // Otherwise, detached state that is set and is not the DESERIALIZED marker means detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // A nonzero id also counts as detached; a generated id of 0 would not trigger this.
        if (id != 0)
            return Boolean.TRUE;
        // Because pcisDetachedStateDefinitive returns false, an unattached instance with id 0 and
        // no detached state yields null, meaning undetermined.
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }
    
    /**
     * Whether this instance tracks its detached state internally.
     */
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }
    
    /**
     * Transient, so Java serialization does not write it and a deserialized instance starts with
     * null here.
     */
    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state)
    {
        // Stored as given with no validation; pcIsDetached treats non-null values other than
        // DESERIALIZED as proof of detachment.
        this.pcDetachedState = state;
    }
}
