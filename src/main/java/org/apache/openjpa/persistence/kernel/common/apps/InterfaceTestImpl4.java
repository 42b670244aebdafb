/*
 * Implements InterfaceTest2 as a persistence-capable entity with no persistence-capable superclass
 * and two managed fields, intField at index 0 and stringField at index 1. The interface getters
 * and setters go through static helpers. These use the fields directly while no state manager is
 * attached, and otherwise report reads and writes to pcStateManager. The state manager moves
 * values through the index-based replace, provide and copy methods, and the state queries return
 * null or false when none is attached. Key-field copying and object-id creation do nothing or
 * return null, and detached state is kept in a transient field of its own.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast"})
@Entity
public class InterfaceTestImpl4
    implements
        InterfaceTest2,
        PersistenceCapable {
    // Used by the static registration and by pcNewInstance; it leaves stringField null and
    // intField 0.
    protected InterfaceTestImpl4() {
    }

    public InterfaceTestImpl4(String stringField) {
        this.stringField = stringField;
    }

    private String stringField;
    private int intField;

    @Override
    public String getStringField() {
        return pcGetstringField(this);
    }

    @Override
    public void setStringField(String string) {
        pcSetstringField(this, string);
    }

    @Override
    public int getIntField() {
        return pcGetintField(this);
    }

    @Override
    public void setIntField(int i) {
        pcSetintField(this, i);
    }

    // Zero because pcPCSuperclass is null, so local and absolute indexes are the same.
    private static int pcInheritedFieldCount = 0;
    // Parallel tables in which index 0 is intField, typed Integer.TYPE, and index 1 is
    // stringField; this order must match the switch cases below.
    private static String[] pcFieldNames = new String[] {
        "intField",
        "stringField",};
    private static Class[] pcFieldTypes = new Class[] {
        Integer.TYPE,
        java.lang.String.class,};
    private static byte[] pcFieldFlags = new byte[] {
        26,
        26,};
    private static Class pcPCSuperclass = null;

    static {
        // Runs after the tables above are set, because statics initialize in textual order.
        PCRegistry.register(InterfaceTestImpl4.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "InterfaceTestImpl4", new InterfaceTestImpl4());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Resets both managed fields to their Java defaults.
    protected void pcClearFields() {
        this.intField = 0;
        this.stringField = null;
    }

    // oid is passed to pcCopyKeyFieldsFromObjectId, which is empty in this class, so oid has no
    // effect on the result.
    public PersistenceCapable pcNewInstance(final StateManager sm,
        final Object oid, final boolean clear) {
        InterfaceTestImpl4 result = new InterfaceTestImpl4();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(final StateManager sm,
        final boolean clear) {
        InterfaceTestImpl4 result = new InterfaceTestImpl4();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    // Returns 2 with nothing added, since there is no managed superclass.
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    // A negative index throws at once instead of going to a superclass. Index 0 loads intField and
    // index 1 loads stringField from the state manager, and 2 or more throws.
    public void pcReplaceField(final int n) {
        final int i = n - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i)
            {
            case 0 :
                this.intField = pcStateManager.replaceIntField(this, n);
                return;
            case 1 :
                this.stringField = (String) pcStateManager.replaceStringField(
                    this, n);
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    // Applies pcReplaceField in array order, so a bad index stops the loop after the earlier
    // fields were already set.
    public void pcReplaceFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    // Sends the field's current value to the state manager through the typed call for int or
    // String, keeping the same index rules as pcReplaceField.
    public void pcProvideField(final int n) {
        final int i = n - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i)
            {
            case 0 :
                pcStateManager.providedIntField(this, n, intField);
                return;
            case 1 :
                pcStateManager.providedStringField(this, n, stringField);
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    // A plain field copy from other, reached through pcCopyFields after it has checked the state
    // managers.
    protected void pcCopyField(final InterfaceTestImpl4 other, final int n) {
        final int i = n - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i)
            {
            case 0 :
                this.intField = other.intField;
                return;
            case 1 :
                this.stringField = other.stringField;
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    // Throws IllegalArgumentException when the two objects have different state managers, and
    // IllegalStateException when they share none.
    public void pcCopyFields(final Object other, final int[] fields) {
        final InterfaceTestImpl4 o = (InterfaceTestImpl4) other;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    // This method and the state queries below return null or false while no state manager is
    // attached, and otherwise forward the question to it.
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.
        getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.
        fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isDeleted();
    }

    // Calls RedefinitionHelper.dirtyCheck before isDirty, and the local sm keeps both calls on the
    // same state manager.
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        else {
            final StateManager sm = this.pcStateManager;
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

    // Does nothing when no state manager is attached.
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        else
            this.pcStateManager.
        dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.
        getVersion();
    }

    // Transient, so Java serialization does not carry it; every helper in this class tests it for
    // null before use.
    protected transient StateManager pcStateManager;

    // When a state manager is attached, the value stored is what its replaceStateManager(sm)
    // returns, not sm itself; otherwise sm is taken directly.
    public void pcReplaceStateManager(final StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    // The key-field and object-id methods are empty or return null, so this class puts no key
    // values into an object id.
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs,
        final Object obj) {
    }

    public void pcCopyKeyFieldsToObjectId(final Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc,
        final Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(final Object obj) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(final Object obj) {
        return null;
    }

    // Reads intField directly when no state manager is attached. Otherwise it reports index 0
    // through accessingField and reads the field after that call returns.
    private static final int pcGetintField(final InterfaceTestImpl4 instance) {
        if (instance.pcStateManager == null)
            return instance.intField;
        final int n = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(n);
        return instance.intField;
    }

    // With a state manager attached, passes the index and the old and new values to
    // settingIntField and does not assign the field itself.
    private static final void pcSetintField(final InterfaceTestImpl4 instance,
        final int val) {
        if (instance.pcStateManager == null) {
            instance.intField = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
            pcInheritedFieldCount + 0, instance.intField, val, 0);
    }

    // Works like the int getter, but for index 1.
    private static final String pcGetstringField(
        final InterfaceTestImpl4 instance) {
        if (instance.pcStateManager == null)
            return instance.stringField;
        final int n = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(n);
        return (String) instance.stringField;
    }

    // Works like the int setter, but for index 1, through settingStringField.
    private static final void pcSetstringField(
        final InterfaceTestImpl4 instance, final String val) {
        if (instance.pcStateManager == null) {
            instance.stringField = val;
            return;
        }
        instance.pcStateManager
            .settingStringField(instance, pcInheritedFieldCount + 1,
                instance.stringField, val, 0);
    }

    // With a state manager attached, its isDetached answer decides. Without one, the object counts
    // as detached only when pcDetachedState is set and is not the DESERIALIZED marker, so a null
    // state gives FALSE.
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    }

    // Transient, so Java serialization skips it; pcSetDetachedState stores any value without
    // checks.
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(final Object state) {
        pcDetachedState = state;
    }
}
