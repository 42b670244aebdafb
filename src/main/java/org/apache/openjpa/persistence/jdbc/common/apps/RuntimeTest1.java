/*
 * Defines a persistent test entity, mapped to table rtest1, that carries its own
 * PersistenceCapable plumbing instead of plain field access. Public getters and setters route
 * through static pcGet/pcSet helpers. These read or write the field directly when no state manager
 * is attached, and otherwise report the access or change to the attached StateManager by absolute
 * field index. The state manager pulls values with pcProvideField and pushes them back with
 * pcReplaceField, both keyed by the order of pcFieldNames. A static block registers that metadata
 * with PCRegistry when the class loads, and custom serialization hooks keep the transient
 * detached-state field consistent.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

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
 * Encapsulates the basic fields for a single test entry.
 */
@Entity
@Table(name="rtest1")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class RuntimeTest1 implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @Transient
    public static final String someStaticField = "someField";
    /**
     * Managed as index 1 even without a mapping annotation; pcFieldNames places it between
     * intField and selfOneOne.
     */
    @SuppressWarnings("unused")
	private Locale localeField;

    /**
     * Primary key and managed index 0; object ids are IntId values built from this field or copied
     * into it.
     */
    @Id
    private int intField;

    @Column(length=35)
    private String stringField;

    @Column(length=35)
    public String transString;

    /**
     * Lazy self-reference at index 2. Its getter calls accessingField first, so an attached state
     * manager can act on the read before the value is returned.
     */
    @OneToOne(fetch=FetchType.LAZY, cascade={CascadeType.PERSIST,CascadeType.REMOVE})
    private RuntimeTest1 selfOneOne;

    /**
     * Absent from pcFieldNames, so the state manager never sees it; its accessors use the field
     * directly and changes are not tracked.
     */
    @Transient
    private Set selfOneMany = new HashSet();

    /**
     * Never assigned, so it stays 0 and absolute indices equal the local ones 0..4; every
     * index-based method subtracts it and adds it back.
     */
    private static int pcInheritedFieldCount;

    /**
     * This order fixes each index: intField 0, localeField 1, selfOneOne 2, stringField 3,
     * transString 4. pcFieldTypes, pcFieldFlags and every switch below must keep the same order.
     */
    private static String[] pcFieldNames = {
        "intField", "localeField", "selfOneOne", "stringField", "transString",
    };

    private static Class[] pcFieldTypes = {
        int.class, Locale.class, RuntimeTest1.class, String.class, String.class,
    };

    private static byte[] pcFieldFlags = {
        26, 26, 21, 26, 26,
    };

    /**
     * Left null, so no persistent superclass is registered.
     */
    private static Class pcPCSuperclass;

    /**
     * Null while the instance is unmanaged; being transient, it is also null in a deserialized
     * copy.
     */
    protected transient StateManager pcStateManager;

    /**
     * Holds detached-state data or the DESERIALIZED marker; transient, so readObject sets it
     * instead of the stream.
     */
    private transient Object pcDetachedState;

    // Registers the class metadata with the OpenJPA runtime.
    static {
        // Static initializers run in textual order, so the arrays above are already filled when
        // this runs; moving the block higher would register null metadata. It also constructs one
        // instance through the no-arg constructor.
        PCRegistry.register(RuntimeTest1.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "RuntimeTest1", new RuntimeTest1());
    }

    /** Default constructor. */
    public RuntimeTest1() {
    }

    public RuntimeTest1(int key) {
        this.intField = key;
    }

    public RuntimeTest1(String stringValue, int intValue) {
        this.stringField = stringValue;
        this.intField = intValue;
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    public void setIntField(int intField) {
        pcSetintField(this, intField);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    public RuntimeTest1 getSelfOneOne() {
        return pcGetselfOneOne(this);
    }

    public void setSelfOneOne(RuntimeTest1 selfOneOne) {
        pcSetselfOneOne(this, selfOneOne);
    }

    public Set getSelfOneMany() {
        return selfOneMany;
    }

    public void setSelfOneMany(Set selfOneMany) {
        this.selfOneMany = selfOneMany;
    }

    /**
     * Reads through the pc accessors, so on a managed instance it reports access to fields 0 and 3
     * to the state manager.
     */
    public String toString() {
        return "IntField: " + pcGetintField(this) + ", StringField: " + pcGetstringField(this)
            + " .";
    }

    public Locale getLocaleField() {
        return pcGetlocaleField(this);
    }

    public void setLocaleField(Locale localeField) {
        pcSetlocaleField(this, localeField);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all five managed fields to Java defaults; selfOneMany is left as it is.
     */
    protected void pcClearFields() {
        intField = 0;
        localeField = null;
        selfOneOne = null;
        stringField = null;
        transString = null;
    }

    /**
     * Called to make a managed instance: it optionally clears fields, attaches sm, then copies the
     * key from oid. oid must be an IntId, or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        RuntimeTest1 result = new RuntimeTest1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above but copies no key, so intField keeps its default.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        RuntimeTest1 result = new RuntimeTest1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Takes one field's value from the state manager and stores it directly, without the setter's
     * notification; pcStateManager must be non-null.
     */
    public void pcReplaceField(int i) {
        // Converts the absolute index to a local one. For example, with pcInheritedFieldCount 0, i
        // = 3 selects stringField and asks the manager for index 3. Indices outside 0..4 reach the
        // IllegalArgumentException.
        switch (i -= pcInheritedFieldCount) {
            case 0 : intField = pcStateManager.replaceIntField(this, i + pcInheritedFieldCount);
            return;
            case 1 : localeField = (Locale) pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;
            case 2 : selfOneOne = (RuntimeTest1) pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;
            case 3 : stringField = (String) pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
            return;
            case 4 : transString = (String) pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Mirror of pcReplaceField: sends the current raw value of one field to the state manager,
     * with the same index rules and the same need for an attached manager.
     */
    public void pcProvideField(int i) {
        switch (i -= pcInheritedFieldCount) {
            case 0 : pcStateManager.providedIntField(this, i + pcInheritedFieldCount, intField);
            return;
            case 1 : pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, localeField);
            return;
            case 2 : pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, selfOneOne);
            return;
            case 3 : pcStateManager.providedStringField(this, i + pcInheritedFieldCount, stringField);
            return;
            case 4 : pcStateManager.providedStringField(this, i + pcInheritedFieldCount, transString);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies raw values from another instance without notifying any state manager.
     */
    protected void pcCopyField(RuntimeTest1 other, int i) {
        switch (i -= pcInheritedFieldCount) {
            case 0 : intField = other.intField;
            return;
            case 1 : localeField = other.localeField;
            return;
            case 2 : selfOneOne = other.selfOneOne;
            return;
            case 3 : stringField = other.stringField;
            return;
            case 4 : transString = other.transString;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object source, int[] fields) {
        RuntimeTest1 other = (RuntimeTest1) source;
        // Both instances must share one manager, and it must be non-null; two unmanaged instances
        // pass this check and then fail with IllegalStateException.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // Lets RedefinitionHelper run its dirty check on the manager before the dirty flag is
        // read; unmanaged instances always report false.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(String s) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(s);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An existing manager decides what replaces it, and its return value is kept; with none
        // attached, sm is installed directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the key to fm at index 0 plus the inherited count instead of writing intField.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId o = (IntId) oid;
        fm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * A null oid fails with NullPointerException and a non-IntId with ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        intField = o.getId();
    }

    /**
     * oid must be a String; it is passed to IntId as the key text.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(RuntimeTest1.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(RuntimeTest1.class, intField);
    }

    /**
     * Unmanaged instances read the field directly; otherwise accessingField runs first so the
     * manager can act before the value is returned.
     */
    private static final int pcGetintField(RuntimeTest1 instance) {
        if (instance.pcStateManager == null)
            return instance.intField;
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.intField;
    }

    /**
     * With a manager attached the field is not assigned here; the manager receives the old and new
     * values and is responsible for storing the new one.
     */
    private static final void pcSetintField(RuntimeTest1 instance, int val) {
        if (instance.pcStateManager == null)
            instance.intField = val;
        else instance.pcStateManager.settingIntField(instance,
                pcInheritedFieldCount + 0, instance.intField, val, 0);
    }

    private static final Locale pcGetlocaleField(RuntimeTest1 instance) {
        if (instance.pcStateManager == null)
            return instance.localeField;
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.localeField;
    }

    private static final void pcSetlocaleField(RuntimeTest1 instance, Locale val) {
        if (instance.pcStateManager == null)
            instance.localeField = val;
        else instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 1, instance.localeField, val, 0);
    }

    private static final RuntimeTest1 pcGetselfOneOne(RuntimeTest1 instance) {
        if (instance.pcStateManager == null)
            return instance.selfOneOne;
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance.selfOneOne;
    }

    private static final void pcSetselfOneOne(RuntimeTest1 instance, RuntimeTest1 val) {
        if (instance.pcStateManager == null)
            instance.selfOneOne = val;
        else instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 2, instance.selfOneOne, val, 0);
    }

    private static final String pcGetstringField(RuntimeTest1 instance) {
        if (instance.pcStateManager == null)
            return instance.stringField;
        int field = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(field);
        return instance.stringField;
    }

    private static final void pcSetstringField(RuntimeTest1 instance, String val) {
        if (instance.pcStateManager == null)
            instance.stringField = val;
        else instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 3, instance.stringField, val, 0);
    }

    /**
     * Public, unlike the other field helpers, but it follows the same pattern for index 4.
     */
    public static final String pcGettransString(RuntimeTest1 instance) {
        if (instance.pcStateManager == null)
            return instance.transString;
        int field = pcInheritedFieldCount + 4;
        instance.pcStateManager.accessingField(field);
        return instance.transString;
    }

    public static final void pcSettransString(RuntimeTest1 instance, String val) {
        if (instance.pcStateManager == null)
            instance.transString = val;
        else instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 4, instance.transString, val, 0);
    }

    /**
     * An attached manager's answer wins. Without one, a held detached state other than
     * DESERIALIZED gives TRUE. Otherwise the result is null (unknown), because
     * pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Samples pcSerializing before the default write; if the manager reported serializing, the
        // detached state is cleared afterwards.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // Sets the DESERIALIZED marker before the fields are read, so an unmanaged copy answers
        // null from pcIsDetached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
