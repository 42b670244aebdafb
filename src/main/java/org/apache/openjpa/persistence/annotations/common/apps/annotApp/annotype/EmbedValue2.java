/*
 * Makes an embeddable value with two mapped columns, a string and an int, usable by a persistence
 * runtime through the PersistenceCapable contract. The static blocks register field names, types
 * and flags with PCRegistry in matching index order, and that order (basic = 0, intBasic = 1) is
 * the index every switch and accessor uses. Public getters and setters go through static pc
 * accessors, which read or write the field directly when no StateManager is attached and otherwise
 * report the access or change to it. The state manager pushes values in with pcReplaceField and
 * pulls them out with pcProvideField, while the key and object-id hooks do nothing or return null.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public  class EmbedValue2
    implements PersistenceCapable {
    /**
     * Zero because no persistent superclass is registered, so every absolute field index equals
     * the local one used in the switches below.
     */
    private  static int pcInheritedFieldCount = 0;
    private  static String[] pcFieldNames = new String[0];
    static {
        // A field's position in this array is its absolute index, so pcFieldTypes and pcFieldFlags
        // must list their entries in the same order.
        pcFieldNames = (new String[] { "basic", "intBasic" });
    }
    private  static Class[] pcFieldTypes = new Class[0];
    static {
        pcFieldTypes = (new Class[] { String.class, Integer.TYPE });
    }
    private  static byte[] pcFieldFlags = new byte[0];
    static {
        pcFieldFlags = (new byte[] { 26, 26 });
    }
    /**
     * Never assigned, so registration receives null as the persistent superclass.
     */
    private  static Class pcPCSuperclass;
    static {
        // Static initializers run in textual order, so the arrays are already filled when this
        // registers them together with a prototype instance that pcNewInstance can be called on.
        PCRegistry.register(EmbedValue2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new EmbedValue2());
    }
    @Basic
    @Column
    (name = "EMB_BASIC")
    protected String basic;
    @Basic
    @Column
    (name = "EMB_INTBASIC")
    protected int intBasic;

    public EmbedValue2() {
    }

    public void setBasic(String basic) {
        // Routes through the static mutator so that an attached state manager sees the change
        // instead of a bare field write.
        pcSetbasic(this, basic);
    }

    public String getBasic() {
        return pcGetbasic(this);
    }

    public void setIntBasic(int intBasic) {
        pcSetintBasic(this, intBasic);
    }

    public int getIntBasic() {
        return pcGetintBasic(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults; pcNewInstance calls this when pcCopyKeyFields is true.
     */
    protected void pcClearFields() {
        basic = null;
        intBasic = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        Object pcObjectId, boolean pcCopyKeyFields) {
        EmbedValue2 result = new EmbedValue2();
        if (pcCopyKeyFields) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        // That method is empty in this class, so the object id passed in has no effect on the new
        // instance.
        result.pcCopyKeyFieldsFromObjectId(pcObjectId);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        boolean pcCopyKeyFields) {
        EmbedValue2 result = new EmbedValue2();
        if (pcCopyKeyFields) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Matches the two names registered in pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    @Override
    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one; for example, with an offset of 0 index 1
        // stays 1 and selects intBasic, while -1 or 2 throws IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            // The state manager supplies the value to store, and is given back the absolute index
            // rather than the local one.
            basic = ((String) pcStateManager.replaceStringField(this, index
                + pcInheritedFieldCount));
            return;
        case 1:
            intBasic = pcStateManager.replaceIntField(this, index
                + pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        // Works in array order, so an invalid index throws partway through and leaves the earlier
        // fields already replaced.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    @Override
    public void pcProvideField(int index) {
        // The reverse of pcReplaceField: it hands the current value to the state manager instead
        // of taking one.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            pcStateManager.providedStringField(this, index
                + pcInheritedFieldCount, basic);
            return;
        case 1:
            pcStateManager.providedIntField(this, index
                + pcInheritedFieldCount, intBasic);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies the raw field without notifying any state manager; pcCopyFields is the checked entry
     * point.
     */
    protected void pcCopyField(EmbedValue2 inst, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            basic = inst.basic;
            return;
        case 1:
            intBasic = inst.intBasic;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] indices) {
        EmbedValue2 inst = (EmbedValue2) fromObject;
        // Both instances must share one non-null manager; two nulls pass this equality check but
        // then fail the null check below.
        if (inst.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(inst, indices[i]);
    }

    @Override
    public Object pcGetGenericContext() {
        return ((pcStateManager == null) ? null
            : pcStateManager.getGenericContext());
    }

    @Override
    public Object pcFetchObjectId() {
        return ((pcStateManager == null) ? null
            : pcStateManager.fetchObjectId());
    }

    @Override
    public boolean pcIsDeleted() {
        return ((pcStateManager == null) ? false : pcStateManager.isDeleted());
    }

    @Override
    public boolean pcIsDirty() {
        // With no manager attached the instance always reports clean.
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // The helper's dirty check on the manager runs before isDirty is read, so the answer
        // reflects that check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return ((pcStateManager == null) ? false : pcStateManager.isNew());
    }

    @Override
    public boolean pcIsPersistent() {
        return ((pcStateManager == null) ? false : pcStateManager.isPersistent());
    }

    @Override
    public boolean pcIsTransactional() {
        return ((pcStateManager == null) ? false : pcStateManager
            .isTransactional());
    }

    public boolean pcSerializing() {
        return ((pcStateManager == null) ? false : pcStateManager.serializing());
    }

    @Override
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        // This class has no version field, so without a manager the result is null.
        return ((pcStateManager == null) ? null : pcStateManager.getVersion());
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager decides what replaces it, so the stored value may differ from sm;
        // only a null manager is overwritten directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * The identity hooks that follow either do nothing or return null.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    protected transient StateManager pcStateManager;
    /**
     * Without a manager this is a plain read; with one, accessingField is called with the absolute
     * index before the field is returned.
     */
    protected static final String pcGetbasic(EmbedValue2 inst) {
        if (inst.pcStateManager == null) {
            return inst.basic;
        }
        final int idx = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(idx);
        return inst.basic;
    }

    protected static final void pcSetbasic(EmbedValue2 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.basic = val;
            return;
        }
        // With a manager attached the write is delegated: the current and new values are passed,
        // and basic is not assigned here.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0,
            inst.basic, val, 0);
    }

    protected static final int pcGetintBasic(EmbedValue2 inst) {
        if (inst.pcStateManager == null) {
            return inst.intBasic;
        }
        final int idx = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(idx);
        return inst.intBasic;
    }

    protected static final void pcSetintBasic(EmbedValue2 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intBasic = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1,
            inst.intBasic, val, 0);
    }

    /**
     * Gives three results: TRUE or FALSE from an attached manager, TRUE when detached state other
     * than the DESERIALIZED marker is held, and otherwise null, because
     * pcisDetachedStateDefinitive always returns false.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null
            && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        else if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        else
            return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Set only through pcSetDetachedState; pcIsDetached treats the DESERIALIZED marker the same as
     * no state.
     */
    private transient Object pcDetachedState;
    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object fetchedFieldDetachedState) {
        this.pcDetachedState = fetchedFieldDetachedState;
    }

}
