/*
 * Holds one int field whose reads and writes go through an attached StateManager, or straight to
 * the field when no manager is attached. The static block registers the field's name, type and
 * flags with PCRegistry when the class loads. The manager addresses intField by absolute index
 * pcInheritedFieldCount + 0, which is 0 here. The replace, provide and copy methods turn that
 * index into a local offset and switch on it. The status queries forward to the manager and fall
 * back to false or null when the instance is unmanaged.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class TransactionalClassPC
    implements PersistenceCapable {

    /**
     * The only field this class manages; its absolute index is 0, matching the single entry in
     * pcFieldNames, pcFieldTypes and pcFieldFlags.
     */
    private int intField;

	/**
	 * Routed through pcGetintField so that an attached manager is told of the read before the
	 * value is returned.
	 */
	public int getIntField() {
		return pcGetintField(this);
	}
	public void setIntField(int pc$intField) {
		pcSetintField(this, pc$intField);
	}

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        intField = 0;
    }

    /**
     * Clearing resets intField to 0 before the manager is attached. The oid goes to
     * pcCopyKeyFieldsFromObjectId, whose body is empty here, so it leaves the new instance
     * unchanged.
     */
    public PersistenceCapable pcNewInstance(StateManager pc, 
        Object oid, boolean clear) {
        TransactionalClassPC result = new TransactionalClassPC();

        if (clear)
            result.pcClearFields();

        result.pcStateManager = pc;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pc, 
        boolean clear) {
        TransactionalClassPC result = new TransactionalClassPC();

        if (clear)
            result.pcClearFields();

        result.pcStateManager = pc;

        return result;
    }

    /**
     * Counts only fields declared in this class and must equal the length of pcFieldNames, here 1.
     */
    protected static int pcGetManagedFieldCount() {
        return 
            1
            ;
    }

    public void pcReplaceField(int field)
    {
        // Converts the absolute index to a local one. With pcInheritedFieldCount 0, index 0 maps
        // to case 0; -1 or 1 throws IllegalArgumentException.
        int offset = field - pcInheritedFieldCount;
        if (offset < 0)
            throw new IllegalArgumentException();

        switch (offset)
        {
            case 0:
                // Pulls the value from the manager into the field. pcStateManager is dereferenced
                // without a check, so it must already be attached.
                intField = pcStateManager.replaceIntField(this, field);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0;i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int field)
    {
        int offset = field - pcInheritedFieldCount;
        if (offset < 0)
            throw new IllegalArgumentException();

        switch (offset)
        {
            case 0:
                // The reverse of pcReplaceField: it pushes the current value out to the manager
                // under the same index.
                pcStateManager.providedIntField(this, field, intField);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(TransactionalClassPC pc, int field)
    {
        int offset = field - pcInheritedFieldCount;
        if (offset < 0)
            throw new IllegalArgumentException();

        switch (offset)
        {
            case 0:
                intField = pc.intField;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * A non-TransactionalClassPC argument fails the cast first. Both instances must share one
     * non-null manager, and both checks run before any field is copied, so on failure this
     * instance is left as it was.
     */
    public void pcCopyFields(Object pc, int[] fields)
    {
        TransactionalClassPC o = (TransactionalClassPC)pc;

        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;

        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;

        StateManager s;

        s = pcStateManager;
        RedefinitionHelper.dirtyCheck(s);

        return s.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * An already attached manager decides the swap, and its return value is stored. Only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier sup, 
        Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer cons, 
        Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Null while unmanaged; the accessors and status queries all test it first. As a transient
     * field it is left out of Java serialization.
     */
    protected transient StateManager pcStateManager;

        private static final int pcGetintField(
        TransactionalClassPC pc) { 
        // With no manager the field is read directly; otherwise accessingField(0) is reported
        // first.
        if (pc.pcStateManager == null) 
            return pc.intField;
        
                        int field = pcInheritedFieldCount + 0;
            pc.pcStateManager.accessingField(field);
            return pc.intField;
    }
    
                private static final void pcSetintField(
        TransactionalClassPC pc, int mod) {
        if (pc.pcStateManager == null) {
            pc.intField = mod;
            return;
        }
        
        // When managed, the field is not written here. The manager receives the index, the old
        // value and the new value.
        pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + 0, 
                pc.intField, mod, 0);
	}
    
    /**
     * These arrays line up by index: entry i of names, types and flags describes the field at
     * absolute index i.
     */
    private static String[] pcFieldNames = 
        {
            "intField"
            };
    private static Class[] pcFieldTypes = 
        {
            int.class
            };
    private static byte[] pcFieldFlags = 
        {
            26
            };
    private static Class pcPCSuperclass = 
    null;
    /**
     * Zero because pcPCSuperclass is null, so local offsets equal absolute indexes.
     */
    private static int pcInheritedFieldCount = 
    0;

    static {
        // Runs once on class load and registers the metadata, the name "TransactionalClassPC" and
        // a prototype built with the no-arg constructor.
        PCRegistry.register(TransactionalClassPC.class, 
        pcFieldNames, pcFieldTypes, pcFieldFlags, 
        pcPCSuperclass, "TransactionalClassPC", new TransactionalClassPC());
    }

    /**
     * The manager's answer wins. Without a manager, any non-null detached state other than
     * DESERIALIZED means detached, and anything else gives FALSE, so this class never returns null
     * here.
     */
    @Override
	public Boolean pcIsDetached() {
    	if (pcStateManager != null)
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		return Boolean.FALSE;
	}
    private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
}
