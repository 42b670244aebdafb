/*
 * Implements the PersistenceCapable contract by hand for a property-access entity. The public
 * getters and setters report to the state manager by absolute index when one is attached and
 * otherwise use the protected pcget/pcset raw accessors. f5 uses field access, so every transfer
 * method reads and writes it directly. The static block builds the parallel name, type and flag
 * arrays and registers them with PCRegistry. pcInheritedFieldCount is never assigned, so it stays
 * 0 and local indexes equal absolute ones. No field holds the identity, so the key-copy methods do
 * nothing.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Property access applies to every attribute except f5, which switches to field access. The
 * managed attributes are f1, f3, f4, f5 and f6, in that order, so their indexes are
 * pcInheritedFieldCount + 0 to + 4.
 */
@Entity
@Access(value = AccessType.PROPERTY)
public class ExplicitPropertyAccessMixed
    implements PersistenceCapable
{
    private String f1;
    private ImplicitFieldAccessBase f3;
    private Integer f4;
    /**
     * f5 has no getter or setter here, so every transfer method handles the field itself.
     */
    @Access(value = AccessType.FIELD)
    private Short f5;
    private ImplicitFieldAccessBase f6;

    /**
     * These start null and are filled in the static block before registration; their order must
     * match the switch cases below.
     */
    private static Class[] pcFieldTypes = null;
    private static byte[] pcFlags = null;
    private static String[] pcFieldNames = null;
    private static Class pcPCSuperclass = null;
    /**
     * Never assigned, so it keeps the int default of 0.
     */
    private static int pcInheritedFieldCount;

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static
    {
        // The positions here fix each attribute's index: f1 0, f3 1, f4 2, f5 3, f6 4.
        pcFieldNames = new String[]
                { "f1", "f3", "f4", "f5", "f6" };
        pcFieldTypes = new Class[]
                { String.class, ImplicitFieldAccessBase.class, Integer.class, Short.class, ImplicitFieldAccessBase.class };
        pcFlags = new byte[]
                { 26, 10, 26, 26, 10 };
        // Registers a prototype instance built by the no-arg constructor; pcNewInstance is later
        // called on it.
        PCRegistry.register(ExplicitPropertyAccessMixed.class, pcFieldNames, pcFieldTypes, pcFlags, pcPCSuperclass,
            "ExplicitPropertyAccessMixed", new ExplicitPropertyAccessMixed());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Clears through the raw accessors, so no state manager is notified.
     */
    protected void pcClearFields()
    {
        pcsetF1(null);
        pcsetF3(null);
        pcsetF4(null);
        // f5 has no raw accessor and is cleared directly.
        f5 = null;
        pcsetF6(null);
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        // The fields are cleared before the state manager is attached; the key copy that follows
        // has no effect for this class.
        ExplicitPropertyAccessMixed newPC = new ExplicitPropertyAccessMixed();
        if (clear) {
            newPC.pcClearFields();
        }
        newPC.pcStateManager = sm;
        newPC.pcCopyKeyFieldsFromObjectId(oid);
        return newPC;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        ExplicitPropertyAccessMixed newPC = new ExplicitPropertyAccessMixed();
        if (clear) {
            newPC.pcClearFields();
        }
        newPC.pcStateManager = sm;
        return newPC;
    }

    /**
     * The runtime assigns the identity of this class; no field holds it.
     */
    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object obj)
    {
        return null;
    }

    /**
     * With no key fields, all four key-copy methods leave their arguments untouched.
     */
    public void pcCopyKeyFieldsToObjectId(Object obj)
    {
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object obj)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object obj)
    {
    }

    /**
     * Must equal the length of pcFieldNames, which is 5.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 5;
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    /**
     * Both instances must share one non-null state manager.
     */
    public void pcCopyFields(Object fromObject, int[] whichFields)
    {
        // A non-matching argument fails with ClassCastException before the state-manager checks.
        ExplicitPropertyAccessMixed other = (ExplicitPropertyAccessMixed) fromObject;
        if (other.pcStateManager != pcStateManager) throw new IllegalArgumentException();
        if (pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < whichFields.length; i++) {
            pcCopyField(other, whichFields[i]);
        }
    }

    protected void pcCopyField(ExplicitPropertyAccessMixed other, int index)
    {
        // For example, index 3 gives i = 3 and copies f5 field to field, while index 5 matches no
        // case and falls through to the throw. Values are copied raw, without notifying the state
        // manager.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0: pcsetF1(other.pcgetF1()); return;
        case 1: pcsetF3(other.pcgetF3()); return;
        case 2: pcsetF4(other.pcgetF4()); return;
        case 3: f5 = other.f5; return;
        case 4: pcsetF6(other.pcgetF6()); return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcReplaceField(int index)
    {
        // f1 is fetched with replaceStringField and the rest with replaceObjectField plus a cast.
        // A null pcStateManager causes a NullPointerException, and the value is stored through the
        // raw setter without any notification.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0: pcsetF1(pcStateManager.replaceStringField(this, index)); return;
        case 1: pcsetF3((ImplicitFieldAccessBase) pcStateManager.replaceObjectField(this, index)); return;
        case 2: pcsetF4((Integer) pcStateManager.replaceObjectField(this, index)); return;
        case 3: f5 = (Short) pcStateManager.replaceObjectField(this, index); return;
        case 4: pcsetF6((ImplicitFieldAccessBase) pcStateManager.replaceObjectField(this, index)); return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    public void pcProvideField(int index)
    {
        // The reverse of pcReplaceField: the current raw value goes to the state manager under the
        // same absolute index, and f5 is read directly.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0: pcStateManager.providedStringField(this, index, pcgetF1()); return;
        case 1: pcStateManager.providedObjectField(this, index, pcgetF3()); return;
        case 2: pcStateManager.providedObjectField(this, index, pcgetF4()); return;
        case 3: pcStateManager.providedObjectField(this, index, f5); return;
        case 4: pcStateManager.providedObjectField(this, index, pcgetF6()); return;
        }
        throw new IllegalArgumentException();
    }

    public void pcDirty(String s)
    {
        // Marking a field dirty has no effect while unmanaged.
        if (pcStateManager == null) return;
        pcStateManager.dirty(s);
    }

    public Object pcFetchObjectId()
    {
        // This and the following queries return null or false while unmanaged, and otherwise ask
        // the state manager.
        if (pcStateManager == null) return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null) return false;
        // The dirty check runs before isDirty is read.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.serializing();
    }

    public Object pcGetGenericContext()
    {
        if (pcStateManager == null) return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcGetVersion()
    {
        if (pcStateManager == null) return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager replacing)
        throws SecurityException
    {
        // An attached manager chooses its replacement, and the returned value becomes the new
        // manager.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(replacing);
        } else {
            pcStateManager = replacing;
        }
    }

    public Boolean pcIsDetached()
    {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // With no manager, the answer is TRUE when a detached state other than DESERIALIZED is set
        // and FALSE otherwise, so this method never returns null.
        boolean wasDetached = (pcGetDetachedState() != null &&
                               pcGetDetachedState() != PersistenceCapable.DESERIALIZED);
        return wasDetached ? Boolean.TRUE : Boolean.FALSE;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    /**
     * The pcget and pcset methods read and write the raw fields of the property-access attributes.
     */
    protected String pcgetF1() { return f1; }
    protected void pcsetF1(String newValue) { f1 = newValue; }
    protected ImplicitFieldAccessBase pcgetF3() { return f3; }
    protected void pcsetF3(ImplicitFieldAccessBase newValue) { f3 = newValue; }
    protected Integer pcgetF4() { return f4; }
    protected void pcsetF4(Integer newValue) { f4 = newValue; }
    protected ImplicitFieldAccessBase pcgetF6() { return f6; }
    protected void pcsetF6(ImplicitFieldAccessBase newValue) { f6 = newValue; }

    /**
     * Each getter reports the access at its absolute index, which must match its position in
     * pcFieldNames, before returning the raw value.
     */
    public String getF1()
    {
        if (pcStateManager != null)
            pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pcgetF1();
    }

    public void setF1(String newValue)
    {
        // An unmanaged instance assigns the value directly; a managed one does not assign f1 here,
        // but hands the current and new values to settingStringField.
        if (pcStateManager == null) {
            pcsetF1(newValue);
            return;
        }
        pcStateManager.settingStringField(this, pcInheritedFieldCount + 0, pcgetF1(), newValue, 0);
    }

    /**
     * Under property access, the relation mapping is read from the getter, not from the field.
     */
    @OneToOne
    public ImplicitFieldAccessBase getF3()
    {
        if (pcStateManager != null)
            pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pcgetF3();
    }

    public void setF3(ImplicitFieldAccessBase newValue)
    {
        if (pcStateManager == null) {
            pcsetF3(newValue);
            return;
        }
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 1, pcgetF3(), newValue, 0);
    }

    public Integer getF4()
    {
        if (pcStateManager != null)
            pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return pcgetF4();
    }

    public void setF4(Integer newValue)
    {
        if (pcStateManager == null) {
            pcsetF4(newValue);
            return;
        }
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 2, pcgetF4(), newValue, 0);
    }

    @OneToOne
    public ImplicitFieldAccessBase getF6()
    {
        // Index 4, not 3, because f5 holds position 3 in the field order.
        if (pcStateManager != null)
            pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return pcgetF6();
    }

    public void setF6(ImplicitFieldAccessBase newValue)
    {
        if (pcStateManager == null) {
            pcsetF6(newValue);
            return;
        }
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 4, pcgetF6(), newValue, 0);
    }
}
