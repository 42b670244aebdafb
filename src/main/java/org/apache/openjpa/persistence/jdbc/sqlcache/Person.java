/*
 * Implements the OpenJPA PersistenceCapable contract by hand for four managed fields: age,
 * firstName, lastName and yob, numbered 0 to 3 in pcFieldNames order. The manager held in
 * pcStateManager moves values in and out through pcReplaceField and pcProvideField, which find the
 * field by subtracting pcInheritedFieldCount from an absolute index. The static pcGet and pcSet
 * helpers send single reads and writes through that same manager when one is attached. The names,
 * types and flags arrays must stay in the same order as the switch cases, because the static block
 * hands them to PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Root of Author: a person's names, age and year of birth.
 */
@Entity
public class Person implements PersistenceCapable {

    private String firstName;

    private String lastName;

    private short age;

    private int yob;

    public Person() {
    }

    /**
     * Assigns the fields directly rather than through the pcSet helpers, so no manager is told of
     * these values; a newly built object has a null pcStateManager anyway.
     */
    public Person(String firstName, String lastName, short age, int yob) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.age = age;
        this.yob = yob;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets each field to its Java default. A Person from the no-argument constructor already
     * holds these values, so clear changes nothing in pcNewInstance.
     */
    protected void pcClearFields() {
        age = 0;
        firstName = null;
        lastName = null;
        yob = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Person result = new Person();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Binds sm first, then calls pcCopyKeyFieldsFromObjectId. That method is empty here, so oid
     * leaves the fields untouched.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Person result = new Person();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Four own fields plus zero from a persistent superclass, matching the four entries of
     * pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 4 + 0;
    }

    /**
     * Asks the manager for a new value of one field. For example, with pcInheritedFieldCount 0,
     * index 2 gives i = 2, so lastName is set from replaceStringField. Each typed replace call
     * must match that field's entry in pcFieldTypes. An index outside 0 to 3 throws, and a null
     * pcStateManager fails with NullPointerException, so a manager must be attached first.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            case 0:
                this.age = pcStateManager.replaceShortField(this, index);
                return;
            case 1:
                this.firstName = pcStateManager.replaceStringField(this, index);
                return;
            case 2:
                this.lastName = pcStateManager.replaceStringField(this, index);
                return;
            case 3:
                this.yob = pcStateManager.replaceIntField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in array order. An invalid index part way through throws after the earlier
     * fields have already been replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Does the reverse of pcReplaceField: it passes one field's current value to the manager
     * through the matching typed call. For example, index 3 sends yob through providedIntField.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            case 0:
                pcStateManager.providedShortField(this, index, this.age);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, this.firstName);
                return;
            case 2:
                pcStateManager.providedStringField(this, index, this.lastName);
                return;
            case 3:
                pcStateManager.providedIntField(this, index, this.yob);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies one field straight from other without telling the manager. pcCopyFields calls it once
     * both instances are known to share one manager.
     */
    protected void pcCopyField(Person other, int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            case 0:
                this.age = other.age;
                return;
            case 1:
                this.firstName = other.firstName;
                return;
            case 2:
                this.lastName = other.lastName;
                return;
            case 3:
                this.yob = other.yob;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * A non-Person argument fails the cast with ClassCastException. Two unmanaged instances pass
     * the identity check and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        Person other = (Person) fromObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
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

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty, so the result
     * includes what that check records. An unmanaged instance always reports false.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager != null)
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * If a manager is already attached, the value its replaceStateManager returns is kept.
     * Otherwise sm is taken as is.
     */
    public void pcReplaceStateManager(StateManager sm) {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Person holds no key fields, so the key copy methods do nothing and both object id factories
     * return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance(Object str) {
        return null;
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    /**
     * A manager's answer wins when one is present. Without one, a null detached state or the
     * DESERIALIZED marker means not detached, and any other stored state means detached.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
            return Boolean.FALSE;
        return Boolean.TRUE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * This field is transient, so serialization never carries the manager along with the object.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = {"age", "firstName", "lastName", "yob"};

    private static Class[] pcFieldTypes = {Short.TYPE, String.class, String.class, Integer.TYPE};

    /**
     * One flag byte per field, in the same order as pcFieldNames and pcFieldTypes.
     */
    private static byte[] pcFieldFlags = {26, 26, 26, 26};

    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class loads and gives PCRegistry the field metadata and a prototype
        // Person. The prototype's pcNewInstance methods create instances bound to a given manager.
        PCRegistry.register(Person.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "Person", new Person());
    }

    /**
     * Reads age. If a manager is attached, it is first told that the field at
     * pcInheritedFieldCount + 0 is being accessed, so it can load the field before the value is
     * returned.
     */
    private static final short pcGetage(Person o) {
        if (o.pcStateManager == null)
            return o.age;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.age;
    }

    /**
     * Without a manager, age is written directly. With one, the old and new values go to
     * settingShortField and this method does not assign the field itself, so the manager sees
     * every change.
     */
    private static final void pcSetage(Person o, short value) {
        if (o.pcStateManager == null)
            o.age = value;
        else
            o.pcStateManager.settingShortField(o, pcInheritedFieldCount + 0, o.age, value, 0);
    }

    /**
     * Same pattern as pcGetage, for firstName at index pcInheritedFieldCount + 1.
     */
    private static final String pcGetfirstName(Person o) {
        if (o.pcStateManager == null)
            return o.firstName;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return o.firstName;
    }

    /**
     * Same pattern as pcSetage, using settingStringField at index 1.
     */
    private static final void pcSetfirstName(Person o, String value) {
        if (o.pcStateManager == null)
            o.firstName = value;
        else
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o.firstName, value, 0);
    }

    /**
     * Same read pattern, for lastName at index 2.
     */
    private static final String pcGetlastName(Person o) {
        if (o.pcStateManager == null)
            return o.lastName;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return o.lastName;
    }

    /**
     * Same write pattern, for lastName at index 2 using settingStringField.
     */
    private static final void pcSetlastName(Person o, String value) {
        if (o.pcStateManager == null)
            o.lastName = value;
        else
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 2, o.lastName, value, 0);
    }

    /**
     * Same read pattern, for yob at index 3.
     */
    private static final int pcGetyob(Person o) {
        if (o.pcStateManager == null)
            return o.yob;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return o.yob;
    }

    /**
     * Same write pattern, for yob at index 3 using settingIntField.
     */
    private static final void pcSetyob(Person o, int value) {
        if (o.pcStateManager == null)
            o.yob = value;
        else
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 3, o.yob, value, 0);
    }
}
