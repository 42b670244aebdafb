/*
 * A map element entity whose single persisted string, elementData, gets a random value on every
 * construction and drives equality, hashing and the string form. It implements the
 * persistence-capable contract itself with no persistent superclass. Status queries return null or
 * false without a state manager and otherwise forward to it, and elementData is always absolute
 * field index 0. hashCode, equals and toString read through pcGetelementData, so an attached
 * manager sees each access. Object id methods do nothing or return null, and the static block
 * registers the field metadata with PCRegistry.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.common.utils.AbstractTestCase;

@Entity
public class MapElementPC implements MapElementIntf, PersistenceCapable {

    /**
     * The random value is assigned on every constructor call. That includes the prototype made
     * during static registration and each pcNewInstance. Only pcClearFields and the setter replace
     * it.
     */
    private String elementData = AbstractTestCase.randomString();

    public void setElementData(String str) {
        // Goes through the static setter, so an attached manager is told of the change instead of
        // the field being assigned directly.
        this.pcSetelementData(this, str);
    }

    /**
     * @see org.apache.openjpa.persistence.kernel.common.apps.MapElementIntf#getElementData()
     */
    @Override
    public String getElementData() {
        return this.pcGetelementData(this);
    }

    @Override
    public int hashCode() {
        // Read through the accessor, so an attached manager is told of the access before hashing.
        // Elements with equal data produce equal hashes.
        String elementData = this.pcGetelementData(this);
        return elementData.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Both sides, the argument included, are read through the accessor, so each instance's
        // manager sees its own access. The result depends only on elementData.
        MapElementPC that = (MapElementPC) o;
        String s1 = this.pcGetelementData(that);
        String s2 = this.pcGetelementData(this);
        return s1.equals(s2);
    }

    @Override
    public String toString() {
        // Appends the data after Object's identity string and two colons, e.g. data "abc" gives
        // the identity string followed by "::abc".
        return super.toString() + "::" + this.pcGetelementData(this);
    }
    
    // methods added by PCEnhancer
    /////////////////////////////

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    protected void pcClearFields() {
        // Replaces the random initial value with null.
        this.elementData = null;
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // RedefinitionHelper.dirtyCheck runs before isDirty is read, so the answer includes that
        // check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    @Override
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

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        MapElementPC result = new MapElementPC();
        // With clear set, the constructor's random value becomes null. Without it, the new
        // instance keeps a fresh random string.
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // pcCopyKeyFieldsFromObjectId is empty here, so oid has no effect.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        MapElementPC result = new MapElementPC();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Both variants return null whatever they are given.
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    /**
     * All four key copy methods have empty bodies, so no value moves between an id and this
     * instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer ff, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames. A persistent subclass would start its own indexes
        // at this count.
        return 1;
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * Zero because pcPCSuperclass is null, so absolute and relative indexes are the same.
     */
    private static int pcInheritedFieldCount = 0;

    public void pcReplaceField(int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        // With no inherited fields, a negative index cannot belong to a superclass and is
        // rejected.
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
            switch (fieldIndex) {
            case 0:
                // The manager supplies the value, so an attached manager is expected here.
                this.elementData = (String) pcStateManager.
                    replaceStringField(this,
                    pcInheritedFieldCount + 0);
                break;
            default:
                throw new IllegalArgumentException();
            }
    }

    public void pcReplaceFields(int[] fields) {
        // Each index is handled separately, and an empty array does nothing.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        // An attached manager is asked for the replacement and its result is kept, which need not
        // be sm.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcProvideField(int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();

        switch (fieldIndex) {
        case 0:
            // Sends the raw value without calling accessingField.
            pcStateManager.providedStringField(this,
                pcInheritedFieldCount + 0, this.elementData);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(MapElementPC obj, int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            // Copies the reference directly, bypassing the accessors on both sides.
            this.elementData = obj.elementData;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fields) {
        MapElementPC tmp = (MapElementPC) obj;

        // Both instances must share one non-null manager. A mismatch throws
        // IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
        if (tmp.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++)
            pcCopyField(tmp, fields[i]);
    }

    /**
     * Parallel to pcFieldTypes and pcFieldFlags, and declared before the static block so they are
     * set when registration reads them.
     */
    private static String[] pcFieldNames = new String[]{
         "elementData"
    };
    private static Class[] pcFieldTypes = new Class[]{
        java.lang.String.class
    };
    private static byte[] pcFieldFlags = new byte[]{
        26
    };

    private static Class pcPCSuperclass = null;

    // registers the managed field metadata of this class
    static {
         // Building the prototype here also runs the field initializer, so one random string is
         // drawn during class initialization.
         PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps.MapElementPC.class,
              pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
              "MapElementPC",
              new org.apache.openjpa.persistence.kernel.common.apps.MapElementPC());
    }

    /**
     * Both are transient, so neither the manager nor the detached state is written by default
     * serialization.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    private static final String pcGetelementData(MapElementPC inst) {
        if (inst.pcStateManager == null)
            return inst.elementData;
        // A managed read reports the access first, so the manager can act before the value is
        // returned.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.elementData;
    }

    private static final void pcSetelementData(MapElementPC inst, String val) {
        if (inst.pcStateManager == null) {
            inst.elementData = val;
            return;
        }
        // The field is not assigned here. The manager gets the old and new values and decides what
        // is stored.
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 0, inst.elementData, val,
            0);
    }

    /**
     * Return whether this bean is detached.
     */
    @Override
    public Boolean pcIsDetached() {
        // When a manager is attached, it alone decides, and the stored detached state is ignored.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // Without a manager, null or the DESERIALIZED marker counts as not detached, and any other
        // object counts as detached.
        if (pcGetDetachedState() == null
            || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
            return Boolean.FALSE;
        return Boolean.TRUE;
    }

    /**
     * Return the state that allows this bean to remember the detached state
     * it was in between serialization and deserialization.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Set the state that allows this bean to remember the detached state
     * it was in between serialization and deserialization.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
