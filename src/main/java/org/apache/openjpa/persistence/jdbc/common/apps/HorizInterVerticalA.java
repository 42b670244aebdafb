/*
 * A JPA entity holding a string and an int whose accessors send every read and write through an
 * optional state manager. It implements the PersistenceCapable contract so OpenJPA can create,
 * fill, read and copy instances by absolute field index. It is the root of a chain: its static
 * block registers field names, types, flags and a null superclass with PCRegistry, and subclasses
 * number their own fields after the two here. While pcStateManager is null the object acts as a
 * plain bean; once it is set, the replace, provide and copy methods exchange field values with
 * that manager.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;

/** Vertical Inheritance base; Horizontal interfaces separately mapped too. */
@Entity public class HorizInterVerticalA implements HorizInterA, 
    org.apache.openjpa.enhance.PersistenceCapable {

    private String stringA;
    private int intA;

    /**
     * The public accessors call the static pcGet and pcSet helpers below, so an attached state
     * manager is told of each read and write made through them.
     */
    public void setStringA(String string) { pcSetstringA(this, string); }
    public String getStringA() { return pcGetstringA(this); }

    public void setIntA(int latd) { pcSetintA(this, latd); }
    public int getIntA() { return pcGetintA(this); }

    // <openjpa>
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults by direct assignment, without going through the state
     * manager; subclasses call this first and then clear their own fields.
     */
    protected void pcClearFields() {
        intA = 0;
        stringA = null;
    }

    public PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,
         boolean clear) {
        // The new object is cleared while still unmanaged, then bound to sm, and only then given
        // key fields from oid.
        HorizInterVerticalA result = new HorizInterVerticalA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        HorizInterVerticalA result = new HorizInterVerticalA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Static, so it is never overridden: each subclass adds its own count to this one by naming
     * this class, which gives the index offset for the next level.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // Turns the absolute index into a relative one; here pcInheritedFieldCount is 0, so index
        // 0 is intA and 1 is stringA, following the order of pcFieldNames rather than the order of
        // declaration. Negative indices and indices above 1 throw.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            // The state manager supplies the value that is stored in the field.
            this.intA = this.pcStateManager.replaceIntField(this, index);
            break;
        case 1:
            this.stringA = (String) this.pcStateManager.replaceStringField
                (this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces each listed index in array order; an invalid index throws partway through, and
     * fields earlier in the array have already been replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: hands the current value of the field at that index to the
     * state manager.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.pcStateManager.providedIntField(this, index, this.intA);
            break;
        case 1:
            this.pcStateManager.providedStringField(this, index, this.stringA);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Takes a concrete HorizInterVerticalA, so subclasses overload this method rather than
     * override it and reach this version through super.
     */
    protected void pcCopyField(HorizInterVerticalA that, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.intA = that.intA;
            break;
        case 1:
            this.stringA = that.stringA;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }


    /**
     * Both objects must share one non-null state manager: different managers throw
     * IllegalArgumentException, and IllegalStateException follows only when both are null. A
     * fromObject of another type fails the cast with ClassCastException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        HorizInterVerticalA that = (HorizInterVerticalA) fromObject;
        if (that.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(that, fields[i]);
        }
    }
    public java.lang.Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null :
            this.pcStateManager.getGenericContext();
    }
    public java.lang.Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null :
            this.pcStateManager.fetchObjectId();
    }
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
    }
    /**
     * An unmanaged instance reports clean; otherwise the helper's dirtyCheck runs on the manager
     * before its isDirty answer is returned.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
    }
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
    }
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.isTransactional();
    }
    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.serializing();
    }
    public void pcDirty(java.lang.String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    public java.lang.Object pcGetVersion() {
        return (this.pcStateManager == null) ? null :
            this.pcStateManager.getVersion();
    }
    /**
     * An attached manager picks its successor: the value it returns from replaceStateManager is
     * stored, and that need not be sm. Only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) 
    throws java.lang.SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }
    public void pcCopyKeyFieldsToObjectId
        (org.apache.openjpa.enhance.FieldSupplier fs,
         java.lang.Object oid) {
    }
    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
    }
    public void pcCopyKeyFieldsFromObjectId
        (org.apache.openjpa.enhance.FieldConsumer fc,
         java.lang.Object oid) {
    }
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    }
    public java.lang.Object pcNewObjectIdInstance() {
        return null;
    }
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid) {
        return null;
    }


    // static fields
    private static int pcInheritedFieldCount;
    /**
     * Names, types and flags are parallel arrays indexed by relative field number; their order
     * must match the switch cases in the replace, provide and copy methods.
     */
    private static java.lang.String[] pcFieldNames =
        new java.lang.String[]{"intA", "stringA", };
    private static java.lang.Class[] pcFieldTypes =
        new java.lang.Class[]{int.class, java.lang.String.class, };
    private static byte[] pcFieldFlags =
        new byte[]{26, 26, };
    /**
     * No persistent superclass is registered, and pcInheritedFieldCount keeps its default of 0, so
     * this class's fields start at absolute index 0.
     */
    private static java.lang.Class pcPCSuperclass = null;
    static {
        // Static initializers run in textual order, so this runs after the arrays above are
        // assigned; a fresh instance goes to the registry along with the metadata and the alias.
        org.apache.openjpa.enhance.PCRegistry.register
            (org.apache.openjpa.
             persistence.jdbc.common.apps.HorizInterVerticalA.class, pcFieldNames,
             pcFieldTypes, pcFieldFlags, pcPCSuperclass, "HorizInterVerticalA",
             new org.apache.openjpa.persistence.jdbc.common.apps.HorizInterVerticalA());
    }

    // information regarding the owning StateManager
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * An unmanaged read returns the field directly; a managed read first reports the absolute
     * index to accessingField, then returns the field as it stands after that call.
     */
    private static final int pcGetintA(HorizInterVerticalA inst) {
        if (inst.pcStateManager == null)
            return inst.intA;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.intA;
    }

/**
 * A managed write does not assign intA in this method: the manager receives the current and the
 * new value for index pcInheritedFieldCount + 0.
 */
private static final void pcSetintA(HorizInterVerticalA inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intA = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.intA, val,
    0);
    }
private static final java.lang.String pcGetstringA(HorizInterVerticalA inst) {
        if (inst.pcStateManager == null)
            return inst.stringA;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.stringA;
    }

private static final void pcSetstringA(HorizInterVerticalA inst, java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.stringA = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.stringA,
    val, 0);
    }
/**
 * With a manager, its isDetached answer is returned. Without one, the instance counts as detached
 * only when detached state is set and is not the DESERIALIZED marker, so a null state or that
 * marker both give FALSE.
 */
public java.lang.Boolean pcIsDetached() {
            if (pcStateManager != null)
            { 
                if (pcStateManager.isDetached())
                    return java.lang.Boolean.TRUE;
                else
                    return java.lang.Boolean.FALSE;
            }
            if (pcGetDetachedState() != null && 
                pcGetDetachedState() != 
                org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
                return java.lang.Boolean.TRUE;
            return java.lang.Boolean.FALSE;
    }


    /**
     * Transient, like pcStateManager, so Java serialization writes neither field.
     */
    private transient java.lang.Object pcDetachedState;
    public java.lang.Object pcGetDetachedState() {
            return pcDetachedState;
    }
    public void pcSetDetachedState(java.lang.Object o) {
            pcDetachedState = o;
    }
    // </openjpa>
}
