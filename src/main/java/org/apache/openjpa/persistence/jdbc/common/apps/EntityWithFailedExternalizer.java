/*
 * An entity with an int key iref, two strings and a TestExternal field. That field is stored
 * through the externalizer method "check", which throws PersistenceException while the value's
 * throwEx flag is set, so storing the entity can be made to fail on demand. The class implements
 * PersistenceCapable itself: the public getters and setters go through the static pcGet/pcSet
 * helpers, which touch the fields directly when no StateManager is attached and otherwise report
 * each read or write to the manager. Field numbers 0 to 3 follow the pcFieldNames order (data,
 * ext, iref, name), offset by pcInheritedFieldCount. pcReplaceField, pcProvideField, pcCopyField
 * and the key-copy methods all share that numbering.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.PersistenceException;

import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.Externalizer;
import org.apache.openjpa.persistence.Persistent;
import org.apache.openjpa.util.InternalException;

@Entity
public class EntityWithFailedExternalizer implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;

    @Id
    private int iref;
    private String name;
    private String data;
    /**
     * The persisted form of ext is the String returned by calling check() on the value, so a
     * check() that throws aborts writing this entity.
     */
    @Persistent
    @Externalizer("check")
    private TestExternal ext;

    public static class TestExternal {
        private static final long serialVersionUID = 1L;

        /**
         * Public so callers can switch on the failure after construction; false keeps check()
         * returning value.
         */
        public boolean throwEx = false;

        private String value = "test - TE";

        public TestExternal() {
        }

        public TestExternal(String value1) {
            this.value = value1;
        }

        public String check() throws Exception {
            if (throwEx) {
                throw new PersistenceException("test exception externalizer");
            } else {
                return value;
            }
        }

        public String getValue() {
            return value;
        }

        /**
         * Assigns value in spite of its name; apart from the constructor, this is the only code
         * here that changes value.
         */
        public void getValue(String value1) {
            this.value = value1;
        }
    }

    public EntityWithFailedExternalizer() {
    }

    /**
     * Assigns the fields directly rather than through the pc setters, and always creates a
     * TestExternal with throwEx false. To make check() fail, a caller fetches it via getExt() and
     * sets throwEx.
     */
    public EntityWithFailedExternalizer(int iref, String name, String data) {
        this.iref = iref;
        this.name = name;
        this.data = data;
        this.ext = new TestExternal();
    }

    /**
     * Each accessor delegates to a static pc helper, so an attached state manager sees every read
     * and write.
     */
    public int getIref() {
        return pcGetiref(this);
    }

    public void setIref(int iref) {
        pcSetiref(this, iref);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getData() {
        return pcGetdata(this);
    }

    public void setData(String data) {
        pcSetdata(this, data);
    }

    public void setExt(TestExternal ext) {
        pcSetext(this, ext);
    }

    public TestExternal getExt() {
        return pcGetext(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
    * Clears all managed fields.
    */
    protected void pcClearFields() {
        // Resets every managed field to its Java default; the key iref becomes 0.
        iref = 0;
        name = null;
        data = null;
        this.ext = null;
    }

    /**
    * Creates a new instance of this class, using the given {@link StateManager}
    * and object id.
    */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) {
        // clear resets fields before the manager is attached, and the key is copied from oid
        // afterwards, so iref is set either way; an IntId with id 7 gives iref 7.
        EntityWithFailedExternalizer result = new EntityWithFailedExternalizer();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    /**
     * Creates a new instance of this class, using the given {@link StateManager}.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
        // Like the overload above but copies no key, so with clear true iref stays 0.
        EntityWithFailedExternalizer result = new EntityWithFailedExternalizer();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * Fields managed by this class.
     */
    private static String[] pcFieldNames =
        new String[] { "data", "ext", "iref", "name" };

    /**
     * Types of managed fields.
     */
    private static Class[] pcFieldTypes =
        new Class[]{ String.class, org.apache.openjpa.persistence.jdbc.common.apps.EntityWithFailedExternalizer.TestExternal.class, Integer.TYPE, String.class };

    /**
     * Flags of the managed fields.
     */
    private static byte[] pcFieldFlags =
        new byte[]{ 
            26, 10, 
            26, 26 };

    /**
     * Persistence-capable superclass, if any.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the three metadata arrays are already set
        // when they are registered here. pcInheritedFieldCount is assigned later, but its default
        // 0 matches the value it is given. The arrays must stay in the same order as the switch
        // cases below, and the last argument is a prototype instance made with the no-arg
        // constructor.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.common.apps.EntityWithFailedExternalizer.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "EntityWithFailedExternalizer",
            new EntityWithFailedExternalizer());
    }

    /**
    * The inherited count.
    */
    private static int pcInheritedFieldCount = 0;

    /**
    * Returns the number of managed fields.
    */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames and the number of switch cases.
        return 4;
    }

    /**
    * Load given field from data store.
    */
    public void pcReplaceField(int index) {
        // Turns an absolute field number into a local one; with no inherited fields, index 2 gives
        // case 2, which loads iref from replaceIntField. Negative indices and indices above 3
        // throw IllegalArgumentException.
        int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
        case 0:
            this.data = 
                (java.lang.String) pcStateManager.replaceStringField(
                this, index);
            break;
        case 1:
            // The manager returns Object, so the cast fails with ClassCastException on any
            // non-TestExternal value.
            this.ext = 
                (org.apache.openjpa.persistence.jdbc.common.apps.EntityWithFailedExternalizer.TestExternal) pcStateManager.replaceObjectField(
                this, index);
            break;
        case 2:
            this.iref = pcStateManager.replaceIntField(this, index);
            break;
        case 3:
            this.name = 
                (java.lang.String) pcStateManager.replaceStringField(
                this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
    * Load given fields from data store.
    */
    public void pcReplaceFields(int[] indices) {
        // Replaces fields in array order, so if one index is invalid, the fields before it have
        // already been replaced.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
    * Provides the value of the field at the given index to the state manager.
    */
    public void pcProvideField(int index) {
        // Passes the raw field values without calling accessingField, unlike the getters.
        int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
        case 0:
            pcStateManager.providedStringField(this, index, this.data);
            break;
        case 1:
            pcStateManager.providedObjectField(this, index, this.ext);
            break;
        case 2:
            pcStateManager.providedIntField(this, index, this.iref);
            break;
        case 3:
            pcStateManager.providedStringField(this, index, this.name);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provides the values of the given fields to the state manager.
     */
    public void pcProvideFields(int[] indices) {
        // Same partial-progress behaviour as pcReplaceFields when an index is invalid.
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies the value of the field with the given index from the given
     * instance to this instance.
     */
    protected void pcCopyField(EntityWithFailedExternalizer inst, int index) {
        // Copies references only, so after copying field 1 both instances share one TestExternal
        // object.
        int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
        case 0:
            this.data = inst.data;
            break;
        case 1:
            this.ext = inst.ext;
            break;
        case 2:
            this.iref = inst.iref;
            break;
        case 3:
            this.name = inst.name;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Copies the given fields from the given instance into this instance.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        EntityWithFailedExternalizer inst = (EntityWithFailedExternalizer) fromObject;
        // Both instances must share one manager, checked first, and that manager must be non-null;
        // two unmanaged instances pass the first check and fail with IllegalStateException.
        if (inst.pcStateManager != pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(inst, indices[i]);
    }

    public Object pcGetGenericContext() {
        // This and the queries that follow answer null or false when no manager is attached, as
        // for a new, unmanaged instance.
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // RedefinitionHelper.dirtyCheck is run against the same manager before isDirty is read.
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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

    /**
     * A no-op for unmanaged instances.
     */
    public void pcDirty(String name) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(name);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An existing manager chooses the replacement through replaceStateManager, and its return
        // value is stored rather than sm itself.
        if (pcStateManager != null)
            pcStateManager =
                pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Copies the key field values from the instance to given array of
     * the given type.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
        // Throws InternalException unconditionally; an id holding the current key comes from
        // pcNewObjectIdInstance().
        throw new InternalException();
    }

    /**
     * Copies the key field values from the instance to the object id instance.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        // Also throws unconditionally, like the overload above.
        throw new InternalException();
    }

    /**
     * Copies the key field values from the given object id into the instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
        // Only IntId ids are accepted; any other type fails the cast. The key goes to field 2 +
        // inherited, the iref slot.
        org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId) oid;
        consumer.storeIntField(2 + pcInheritedFieldCount, id.getId());
    }

    /**
     * Copies the key field values from the given object id into the instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Writes iref directly, bypassing the state manager.
        org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId) oid;
        this.iref = id.getId();
    }

    /**
     * Creates an object id instance from the given string, following
     * standard JDO identity rules.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        // The String form is passed to the IntId constructor; a non-String oid fails the cast.
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.common.apps.EntityWithFailedExternalizer.class, (String) oid);
    }

    /**
     * Creates an object id instance from the key fields set into the instance.
     */
    public Object pcNewObjectIdInstance() {
        // Wraps the current key, so iref 5 gives an IntId for this class holding 5.
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.common.apps.EntityWithFailedExternalizer.class, this.iref);
    }

    /**
     * State manager of this instance.
     */
    protected transient StateManager pcStateManager;

    /**
     * Detached state for some detached instances.
     */
    private transient java.lang.Object pcDetachedState = null;

    /**
     * Unmanaged reads return the field directly; managed reads first call accessingField with
     * field number 0, so the manager is told before the value is returned.
     */
    private static final java.lang.String pcGetdata(
        EntityWithFailedExternalizer inst) {
        if (inst.pcStateManager == null)
            return inst.data;
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.data;
    }

    private static final void pcSetdata(
        EntityWithFailedExternalizer inst, java.lang.String val) {
        // On the managed path this method does not assign data. It passes the old and new values
        // to settingStringField, and the field changes only through the manager.
        if (inst.pcStateManager == null)
            inst.data = val;
        else
            inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 0, inst.data, val,
                0);
    }

    /**
     * Same read pattern, using field number 1.
     */
    private static final org.apache.openjpa.persistence.jdbc.common.apps.EntityWithFailedExternalizer.TestExternal pcGetext(
        EntityWithFailedExternalizer inst) {
        if (inst.pcStateManager == null)
            return inst.ext;
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.ext;
    }

    private static final void pcSetext(
        EntityWithFailedExternalizer inst,
        org.apache.openjpa.persistence.jdbc.common.apps.EntityWithFailedExternalizer.TestExternal val) {
        // Object values go through settingObjectField with field number 1.
        if (inst.pcStateManager == null)
            inst.ext = val;
        else
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 1, inst.ext, val,
                0);
    }

    /**
     * Key reads also notify the manager, using field number 2.
     */
    private static final int pcGetiref(EntityWithFailedExternalizer inst) {
        if (inst.pcStateManager == null)
            return inst.iref;
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.iref;
    }

    /**
     * Key writes go through settingIntField when managed, so the key is not assigned here either.
     */
    private static final void pcSetiref(EntityWithFailedExternalizer inst, int val) {
        if (inst.pcStateManager == null)
            inst.iref = val;
        else
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2,
                inst.iref, val, 0);
    }

    /**
     * Same read pattern, using field number 3.
     */
    private static final java.lang.String pcGetname(
        EntityWithFailedExternalizer inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = 3 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    /**
     * Same write pattern as data, using field number 3.
     */
    private static final void pcSetname(
        EntityWithFailedExternalizer inst, java.lang.String val) {
        if (inst.pcStateManager == null)
            inst.name = val;
        else
            inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 3, inst.name, val,
                0);
    }

    /**
     * With a manager, its isDetached decides between TRUE and FALSE. Without one, a detached state
     * that is non-null and not DESERIALIZED means TRUE. Every other case returns null, which
     * callers receive as undetermined.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
        else
            return Boolean.FALSE;
        else if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (pcisDetachedStateDefinitive()) {
            if (pcGetDetachedState() == null)
                return Boolean.FALSE;
            else
                return null;
        }

        return null;
    }

    /**
     * For an instance that does not use field consolidation,
     * this must always return false.
     */
    private boolean pcisDetachedStateDefinitive() {
        // Returning false makes pcIsDetached fall through to null when there is neither a manager
        // nor a detached-state marker.
        return false;
    }

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object val) {
        this.pcDetachedState = val;
    }

    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException {
        // The serializing flag is read before writing and the detached state is cleared only
        // afterwards. The transient pcStateManager and pcDetachedState are not written by
        // defaultWriteObject.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        // Marks the copy as DESERIALIZED before reading its fields, so pcIsDetached on it, with no
        // manager, returns null rather than TRUE.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
