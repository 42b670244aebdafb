/*
 * Persistent entity with an int key and three collections of BaseTestElement2 that implements
 * PersistenceCapable directly, so a StateManager can see and control each field read and write.
 * Public getters and setters go through static pc helpers. With a state manager attached, these
 * helpers report reads through accessingField and pass writes to settingObjectField or
 * settingIntField; with none attached, they use the field directly. The state manager moves values
 * in and out by absolute index through pcReplaceField and pcProvideField, with local indices taken
 * from the order of pcFieldNames. Class initialization registers this metadata and a prototype
 * instance with PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.order;

import java.util.List;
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
 * Entity holding list and set relations to BaseTestElement2,
 * registered under the alias BaseTestNoNullEntity.
 */
public class BaseTestEntity2
    implements PersistenceCapable {

    /**
     * Zero because pcPCSuperclass is null, so absolute field indices equal the local indices used
     * in every switch; for example, index 2 selects m2melems.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Position in this array is the field's local index: collelems 0, id 1, m2melems 2, one2Melems
     * 3. pcFieldTypes, pcFieldFlags, the switch cases and the pc helper offsets all follow the
     * same order, so reordering one requires reordering all.
     */
    private static String[] pcFieldNames = new String[]{"collelems", "id",
        "m2melems", "one2Melems"};

    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
        java.util.Set.class, java.lang.Integer.TYPE, java.util.List.class,
        java.util.List.class};

    /**
     * One flag byte per entry of pcFieldNames, in the same order, handed to PCRegistry with the
     * names and types.
     */
    private static byte[] pcFieldFlags = new byte[]{5, 26, 5, 5};

    /**
     * No persistent superclass, which is why pcInheritedFieldCount stays zero.
     */
    private static java.lang.Class pcPCSuperclass = null;

    static {
        // Runs once when the class is initialized; the prototype passed here is built with the
        // no-arg constructor and has no state manager.
        PCRegistry.register(BaseTestEntity2.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "BaseTestNoNullEntity",
            new BaseTestEntity2());
    }

    private java.util.List<BaseTestElement2> one2Melems;

    private java.util.List<BaseTestElement2> m2melems;

    /**
     * Key value: wrapped in an IntId by pcNewObjectIdInstance and restored from one by
     * pcCopyKeyFieldsFromObjectId. A nonzero value makes an unmanaged instance report itself as
     * detached.
     */
    private int id;

    private java.util.Set<BaseTestElement2> collelems;

    /**
     * Each public getter and setter forwards to a static pc helper so that an attached state
     * manager is told about the access; with none attached, the helper touches the field directly.
     */
    public void setOne2Melems(java.util.List<BaseTestElement2> e) {
        this.pcSetone2Melems(this, e);
    }

    public java.util.List<BaseTestElement2> getOne2Melems() {
        return this.pcGetone2Melems(this);
    }

    public void setCollelems(java.util.Set<BaseTestElement2> s) {
        this.pcSetcollelems(this, s);
    }

    public java.util.Set<BaseTestElement2> getCollelems() {
        return this.pcGetcollelems(this);
    }

    public void setM2melems(java.util.List<BaseTestElement2> s) {
        this.pcSetm2melems(this, s);
    }

    public java.util.List<BaseTestElement2> getM2melems() {
        return this.pcGetm2melems(this);
    }

    public void setId(int i) {
        this.pcSetid(this, i);
    }

    public int getId() {
        return this.pcGetid(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; pcNewInstance calls it only when clear is
     * true.
     */
    protected void pcClearFields() {
        this.collelems = null;
        this.id = 0;
        this.m2melems = null;
        this.one2Melems = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,
                                            boolean clear) {
        // The state manager is assigned to the field directly rather than through
        // pcReplaceStateManager, so no replaceStateManager call is made. The key is then copied
        // from oid, which must be an IntId or the cast throws ClassCastException.
        BaseTestEntity2 result = new BaseTestEntity2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        // Same as the other overload but leaves id at zero, because no object id is given.
        BaseTestEntity2 result = new BaseTestEntity2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames and the number of switch cases below.
        return 4;
    }

    @Override
    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one. A negative result would belong to a
        // superclass and is rejected, as is any index past 3; for example, index 4 reaches the
        // default branch and throws.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            // replaceObjectField returns an untyped value, so the cast only checks the raw Set
            // type and does not verify element types.
            this.collelems = (java.util.Set) this.pcStateManager
                .replaceObjectField(this, index);
            return;
        case 1:
            this.id = this.pcStateManager.replaceIntField(this, index);
            return;
        case 2:
            this.m2melems = (java.util.List) this.pcStateManager
                .replaceObjectField(this, index);
            return;
        case 3:
            this.one2Melems = (java.util.List) this.pcStateManager
                .replaceObjectField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        // Indices are handled one at a time in array order; if one throws, fields replaced before
        // it keep their new values.
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        // Pushes the current raw value to the state manager without going through the pc getter,
        // so no accessingField notification is made.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.pcStateManager.providedObjectField(this, index,
                this.collelems);
            return;
        case 1:
            this.pcStateManager.providedIntField(this, index, this.id);
            return;
        case 2:
            this.pcStateManager.providedObjectField(this, index,
                this.m2melems);
            return;
        case 3:
            this.pcStateManager.providedObjectField(this, index,
                this.one2Melems);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies references, so both instances then share the same collection objects rather than
     * copies of their elements.
     */
    protected void pcCopyField(BaseTestEntity2 from, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.collelems = from.collelems;
            return;
        case 1:
            this.id = from.id;
            return;
        case 2:
            this.m2melems = from.m2melems;
            return;
        case 3:
            this.one2Melems = from.one2Melems;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(java.lang.Object from, int[] indices) {
        // The cast throws ClassCastException for another type. The identity test runs first, so
        // two unmanaged instances pass it and then fail the null check with IllegalStateException.
        BaseTestEntity2 o = (BaseTestEntity2) from;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
        }
    }

    @Override
    public java.lang.Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    @Override
    public java.lang.Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        // Like the other status queries here, an unmanaged instance answers with a fixed default
        // instead of failing: false for flags, null for object results.
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
        // RedefinitionHelper.dirtyCheck runs on the state manager before isDirty is read, so the
        // answer includes whatever that check records.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    @Override
    public void pcDirty(java.lang.String field) {
        // Marking a field dirty is silently ignored when unmanaged.
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(field);
    }

    @Override
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public java.lang.Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * Transient, so serialization drops it and a deserialized instance starts unmanaged.
     */
    protected transient StateManager pcStateManager;

    @Override
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws java.lang.SecurityException {
        // When already managed, the current state manager decides what replaces it via
        // replaceStateManager; only an unmanaged instance takes sm as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier sm, Object oid) {
        // Copying keys into an object id is not supported by either overload; both throw
        // InternalException.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer sm, Object oid) {
        IntId id = (IntId) oid;
        // Writes the key through the consumer at absolute index 1 + pcInheritedFieldCount, the id
        // slot; an IntId holding 7 becomes storeIntField(1, 7).
        sm.storeIntField(1 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        // Writes id directly, bypassing any state manager; pcNewInstance relies on this after
        // assigning sm.
        this.id = id.getId();
    }

    public Object pcNewObjectIdInstance(Object id) {
        // The argument must be a String, otherwise the cast throws ClassCastException.
        return new IntId(BaseTestEntity2.class, (String) id);
    }

    public Object pcNewObjectIdInstance() {
        // Reads id directly, without notifying a state manager.
        return new IntId(BaseTestEntity2.class, this.id);
    }

    private static final java.util.Set pcGetcollelems(BaseTestEntity2 o) {
        if (o.pcStateManager == null) {
            return o.collelems;
        }
        // Absolute index of collelems. accessingField notifies the state manager before the field
        // is read, and the value returned is whatever the field holds after that call.
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.collelems;
    }

    private static final void pcSetcollelems(BaseTestEntity2 o, java.util.Set val) {
        if (o.pcStateManager == null) {
            o.collelems = (java.util.Set<BaseTestElement2>) val;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        // Hands the old and new values to the state manager; this method does not assign the field
        // while the instance is managed.
        o.pcStateManager.settingObjectField(o, field, o.collelems, val, 0);
    }

    private static final int pcGetid(BaseTestEntity2 o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int field = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(field);
        return o.id;
    }

    private static final void pcSetid(BaseTestEntity2 o, int val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        int field = pcInheritedFieldCount + 1;
        o.pcStateManager.settingIntField(o, field, o.id, val, 0);
    }

    private static final java.util.List pcGetm2melems(BaseTestEntity2 o) {
        if (o.pcStateManager == null) {
            return o.m2melems;
        }
        int field = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(field);
        return o.m2melems;
    }

    private static final void pcSetm2melems(BaseTestEntity2 o, java.util.List val) {
        if (o.pcStateManager == null) {
            o.m2melems = (java.util.List<BaseTestElement2>) val;
            return;
        }
        int field = pcInheritedFieldCount + 2;
        o.pcStateManager.settingObjectField(o, field, o.m2melems, val, 0);
    }

    private static final java.util.List pcGetone2Melems(BaseTestEntity2 o) {
        if (o.pcStateManager == null) {
            return o.one2Melems;
        }
        int field = pcInheritedFieldCount + 3;
        o.pcStateManager.accessingField(field);
        return o.one2Melems;
    }

    private static final void pcSetone2Melems(BaseTestEntity2 o, java.util.List val) {
        if (o.pcStateManager == null) {
            o.one2Melems = (java.util.List<BaseTestElement2>) val;
            return;
        }
        int field = pcInheritedFieldCount + 3;
        o.pcStateManager.settingObjectField(o, field, o.one2Melems, val, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // A managed instance defers to its state manager.
        if (pcStateManager != null) {
            return pcStateManager.isDetached()
                ? Boolean.TRUE : Boolean.FALSE;
        }
        // A detached-state marker other than DESERIALIZED means detached.
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // Unmanaged with a nonzero id counts as detached: after setId(5) on a fresh instance, this
        // returns TRUE.
        if (this.id != 0) {
            return Boolean.TRUE;
        }
        // pcisDetachedStateDefinitive always returns false, so this yields null (undetermined) and
        // never FALSE. A fresh instance with id 0 and no detached state gets null.
        return (!pcisDetachedStateDefinitive()) ? null : Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient holder set only through pcSetDetachedState and read by pcIsDetached.
     */
    private transient Object pcDetachedState;

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object val) {
        pcDetachedState = val;
    }
}
