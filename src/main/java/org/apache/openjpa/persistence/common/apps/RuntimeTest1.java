/*
 * Defines a single-table entity that implements the PersistenceCapable contract in plain Java
 * code. Each managed field is read and written through a static pcGet/pcSet helper. When no
 * StateManager is attached, the helper uses the field directly; otherwise it reports the read or
 * hands the change to the state manager. A managed field is addressed by an absolute index:
 * pcInheritedFieldCount plus its position in pcFieldNames. pcReplaceField, pcProvideField and
 * pcCopyField all switch on that same order. The static block registers the field metadata with
 * PCRegistry, and the detached-state and serialization hooks share the transient pcDetachedState
 * field.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Use this class to test runtime enhancement.
 */
@Entity
@Table(name = "rtest1")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class RuntimeTest1 implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @Transient
    public static final String someStaticField = "someField";

    /**
     * Has no mapping annotation but is still managed, at index 1 in pcFieldNames.
     */
    private Locale localeField;

    @Id
    private int intField;

    @Column(length = 35)
    private String stringField;

    /**
     * Although the name suggests otherwise, this is a persistent, managed column at index 4, and
     * it has public static accessors pcGettransString and pcSettransString.
     */
    @Column(length = 35)
    public String transString; // field access;

    /**
     * Managed at index 2; reads through getSelfOneOne report the access to the state manager
     * before the field is returned.
     */
    @OneToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    private RuntimeTest1 selfOneOne;

    /**
     * Not listed in pcFieldNames, so the state manager never sees it; its getter and setter use
     * the field directly, and pcClearFields leaves it alone.
     */
    @Transient
    private Set selfOneMany = new HashSet(); // not to be enhanced

    public RuntimeTest1() {
    }

    public RuntimeTest1(int key) {
        // Assigns directly, which is fine here because a newly constructed instance has no state
        // manager yet.
        intField = key;
    }

    public RuntimeTest1(String stringValue, int intValue) {
        stringField = stringValue;
        intField = intValue;
    }

    public int getIntField() {
        // Public accessors go through the pc helpers so that a state manager, when attached, is
        // told about each read or write.
        return pcGetintField(this);
    }

    public void setIntField(int intVar) {
        pcSetintField(this, intVar);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String stringVal) {
        pcSetstringField(this, stringVal);
    }

    public RuntimeTest1 getSelfOneOne() {
        return pcGetselfOneOne(this);
    }

    public void setSelfOneOne(RuntimeTest1 self) {
        pcSetselfOneOne(this, self);
    }

    public Set getSelfOneMany() {
        return selfOneMany;
    }

    public void setSelfOneMany(Set selfOneMany) {
        this.selfOneMany = selfOneMany;
    }

    @Override
    public String toString() {
        return "IntField: " + pcGetintField(this)
                + ", StringField: " + pcGetstringField(this) + " .";
    }

    public Locale getLocaleField() {
        return pcGetlocaleField(this);
    }

    public void setLocaleField(Locale found) {
        pcSetlocaleField(this, found);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; selfOneMany is not managed and keeps
     * whatever it holds.
     */
    protected void pcClearFields() {
        intField = 0;
        localeField = null;
        selfOneOne = null;
        stringField = null;
        transString = null;
    }

    /**
     * Builds a fresh instance, optionally clears it, attaches sm, then fills the key from oid. oid
     * must be an IntId; for example, an IntId with id 7 gives intField 7.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        RuntimeTest1 result = new RuntimeTest1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload, but it leaves the key field unset.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        RuntimeTest1 result = new RuntimeTest1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    // pcInheritedFieldCount is the number of inherited, managed
    // fields, which in this case is zero.  The index value (indexed by
    // absoluteIndex) for the first managed field for this class is 0.
    private static int pcInheritedFieldCount = 0;
    /**
     * Position in these three arrays is the relative field index used by every switch below, so
     * the arrays must stay aligned with each other and with the case numbers.
     */
    private static String[] pcFieldNames = {"intField", "localeField", "selfOneOne", "stringField", "transString"};
    private static Class[] pcFieldTypes = {int.class, Locale.class, RuntimeTest1.class, String.class, String.class};
    /**
     * One flag per field, in the same order as pcFieldNames; the values are passed to the registry
     * as they are.
     */
    private static byte[] pcFieldFlags = {26, 26, 21, 26, 26};
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the arrays above are already set when this
        // runs; moving this block above them would register nulls. The registered template
        // instance is built during class initialization.
        PCRegistry.register(
                RuntimeTest1.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "RuntimeTest1",
                new RuntimeTest1());
    }

    /**
     * Transient, so it is never serialized; null means the instance is unmanaged, and every pc
     * method checks for that case.
     */
    protected transient StateManager pcStateManager;

    protected static int pcGetManagedFieldCount() {
        // Five fields are declared here; RuntimeTest2 uses this count as the offset for its own
        // indexes.
        return 5 + pcInheritedFieldCount;
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to a position in pcFieldNames. For example, index 3 gives
        // stringField, filled from replaceStringField. Negative values and values above 4 throw
        // IllegalArgumentException.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                intField = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                localeField = (Locale) pcStateManager.replaceObjectField(this, index);
                return;
            case 2:
                selfOneOne = (RuntimeTest1) pcStateManager.replaceObjectField(this, index);
                return;
            case 3:
                stringField = (String) pcStateManager.replaceStringField(this, index);
                return;
            case 4:
                transString = (String) pcStateManager.replaceStringField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        // Processes indexes in array order; an invalid index throws partway through, leaving
        // earlier fields already replaced.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        // Works in the opposite direction to pcReplaceField: it pushes the current field value to
        // the state manager under the same index scheme.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                pcStateManager.providedIntField(this, index, intField);
                return;
            case 1:
                pcStateManager.providedObjectField(this, index, localeField);
                return;
            case 2:
                pcStateManager.providedObjectField(this, index, selfOneOne);
                return;
            case 3:
                pcStateManager.providedStringField(this, index, stringField);
                return;
            case 4:
                pcStateManager.providedStringField(this, index, transString);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(RuntimeTest1 from, int index) {
        // Copies the value straight from the other instance without calling the state manager.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                intField = from.intField;
                return;
            case 1:
                localeField = from.localeField;
                return;
            case 2:
                selfOneOne = from.selfOneOne;
                return;
            case 3:
                stringField = from.stringField;
                return;
            case 4:
                transString = from.transString;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        RuntimeTest1 other = (RuntimeTest1) fromObject;
        // Both instances must share the same non-null state manager: a mismatch throws
        // IllegalArgumentException, and two null managers throw IllegalStateException. The earlier
        // cast rejects non-RuntimeTest1 arguments with ClassCastException.
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        // These query methods return null or false when unmanaged and otherwise delegate to the
        // state manager.
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // Runs RedefinitionHelper's dirty check on the manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        // Marking a field dirty on an unmanaged instance is silently ignored.
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            // An attached manager decides the replacement through replaceStateManager; sm is
            // assigned directly only when none is attached.
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        // Both overloads of pcCopyKeyFieldsToObjectId throw InternalException whenever they are
        // called.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId o = (IntId) oid;
        // Stores the IntId's value at absolute index 0 + pcInheritedFieldCount, which is
        // intField's index.
        fm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        intField = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // oid must be the String form of the key; any other type fails the cast.
        return new IntId(RuntimeTest1.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Builds the id from the current key; for example, intField 42 gives
        // IntId(RuntimeTest1.class, 42).
        return new IntId(RuntimeTest1.class, intField);
    }

    private static final int pcGetintField(RuntimeTest1 objectParam) {
        // Without a manager the field is returned directly; otherwise the read is reported at
        // intField's absolute index first.
        if (objectParam.pcStateManager == null) {
            return objectParam.intField;
        }
        int i = pcInheritedFieldCount + 0;
        objectParam.pcStateManager.accessingField(i);
        return objectParam.intField;
    }

    private static final void pcSetintField(RuntimeTest1 objectParam, int val) {
        // When managed, this leaves the field unchanged here and passes the old and new values to
        // settingIntField.
        if (objectParam.pcStateManager == null) {
            objectParam.intField = val;
            return;
        }
        objectParam.pcStateManager.settingIntField(
                objectParam, pcInheritedFieldCount + 0, objectParam.intField, val, 0);
    }

    private static final Locale pcGetlocaleField(RuntimeTest1 objectParam) {
        if (objectParam.pcStateManager == null) {
            return objectParam.localeField;
        }
        int i = pcInheritedFieldCount + 1;
        objectParam.pcStateManager.accessingField(i);
        return objectParam.localeField;
    }

    private static final void pcSetlocaleField(RuntimeTest1 objectParam, Locale val) {
        if (objectParam.pcStateManager == null) {
            objectParam.localeField = val;
            return;
        }
        objectParam.pcStateManager.settingObjectField(
                objectParam, pcInheritedFieldCount + 1, objectParam.localeField, val, 0);
    }

    private static final RuntimeTest1 pcGetselfOneOne(RuntimeTest1 objectParam) {
        if (objectParam.pcStateManager == null) {
            return objectParam.selfOneOne;
        }
        int i = pcInheritedFieldCount + 2;
        objectParam.pcStateManager.accessingField(i);
        return objectParam.selfOneOne;
    }

    private static final void pcSetselfOneOne(RuntimeTest1 objectParam, RuntimeTest1 val) {
        if (objectParam.pcStateManager == null) {
            objectParam.selfOneOne = val;
            return;
        }
        objectParam.pcStateManager.settingObjectField(
                objectParam, pcInheritedFieldCount + 2, objectParam.selfOneOne, val, 0);
    }

    private static final String pcGetstringField(RuntimeTest1 objectParam) {
        if (objectParam.pcStateManager == null) {
            return objectParam.stringField;
        }
        int i = pcInheritedFieldCount + 3;
        objectParam.pcStateManager.accessingField(i);
        return objectParam.stringField;
    }

    private static final void pcSetstringField(RuntimeTest1 objectParam, String val) {
        if (objectParam.pcStateManager == null) {
            objectParam.stringField = val;
            return;
        }
        objectParam.pcStateManager.settingStringField(
                objectParam, pcInheritedFieldCount + 3, objectParam.stringField, val, 0);
    }

    /**
     * Unlike the other helpers, the transString accessors are public, so code outside the class
     * can read and write that field through the same contract.
     */
    public static final String pcGettransString(RuntimeTest1 objectParam) {
        if (objectParam.pcStateManager == null) {
            return objectParam.transString;
        }
        int i = pcInheritedFieldCount + 4;
        objectParam.pcStateManager.accessingField(i);
        return objectParam.transString;
    }

    public static final void pcSettransString(RuntimeTest1 objectParam, String val) {
        if (objectParam.pcStateManager == null) {
            objectParam.transString = val;
            return;
        }
        objectParam.pcStateManager.settingStringField(
                objectParam, pcInheritedFieldCount + 4, objectParam.transString, val, 0);
    }

    public Boolean pcIsDetached() {
        // A manager, when present, decides. Otherwise any stored detached state other than
        // DESERIALIZED means detached. Because pcisDetachedStateDefinitive returns false,
        // everything else yields null; for example, a freshly deserialized copy holding
        // DESERIALIZED returns null.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return pcisDetachedStateDefinitive() ? (pcGetDetachedState() == null)
                ? Boolean.FALSE
                : null
                : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Return the detached state for this instance.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Set the detached state for this instance.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Transient, so the detached state is never written; readObject sets it on the receiving side.
     */
    private transient Object pcDetachedState;

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        // The serializing flag is read from the manager before the default write; after the
        // non-transient fields are written, the detached state is cleared only if that flag was
        // true.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Marks the copy before its fields are read. Because pcStateManager is transient, the copy
        // arrives unmanaged, and pcIsDetached sees DESERIALIZED.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
