/*
 * Maps a child row that points at one parent through a many-to-one field, and lets an attached
 * StateManager intercept every read and write of its three persistent fields: id, name and parent.
 * The public getters and setters go through static pc accessors. These act on the field directly
 * when no manager is attached, and otherwise report the access, or the old and new value, to the
 * manager. Each field has an absolute index equal to pcInheritedFieldCount plus its position in
 * pcFieldNames, and the replace, provide and copy methods dispatch on that index. The static block
 * registers the field metadata with PCRegistry when the class loads, and the object id is a LongId
 * built from id.
 */
package org.apache.openjpa.persistence.datacache;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class OrderedOneManyChild
        implements PersistenceCapable {
    /**
     * Nothing generates this key, so its value comes from setId, or from a LongId through
     * pcCopyKeyFieldsFromObjectId.
     */
    @Id
    private long id;

    public long getId() {
        return pcGetid(this);
    }

    public void setId(long val) {
        pcSetid(this, val);
    }

    private String name;

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Owning side of the relation: the parent's children list names this field in mappedBy.
     */
    @ManyToOne
    private OrderedOneManyParent parent;

    public OrderedOneManyParent getParent() {
        return pcGetparent(this);
    }

    public void setParent(OrderedOneManyParent parent) {
        pcSetparent(this, parent);
    }

    /**
     * Zero because there is no persistent superclass, so the absolute index equals the array
     * position: id is 0, name is 1 and parent is 2.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The three arrays are parallel, and their order fixes the indexes used by every switch and
     * accessor below; moving one entry without the others mismatches the fields.
     */
    private static String[] pcFieldNames = new String[]{
            "id", "name", "parent"};
    private static Class[] pcFieldTypes =
            new Class[]{long.class, String.class, OrderedOneManyParent.class};
    private static byte[] pcFieldFlags =
            new byte[]{26, 26, 10};
    /**
     * Never assigned, so null is what gets registered as the superclass.
     */
    private static Class pcPCSuperclass;

    // Registers the managed field metadata with the enhancement registry.
    static {
        PCRegistry.register(OrderedOneManyChild.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "OrderedOneManyChild", new OrderedOneManyChild());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets each field to its Java default; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        id = 0;
        name = null;
        parent = null;
    }

    /**
     * Builds an instance owned by sm and loads its key from oid; oid must be a LongId or the cast
     * in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
                                            Object oid,
                                            boolean clear) {
        OrderedOneManyChild o = new OrderedOneManyChild();
        if (clear) {
            o.pcClearFields();
        }
        // A fresh instance has no manager yet, so plain assignment is enough here, and no handover
        // through pcReplaceStateManager is needed.
        o.pcStateManager = sm;
        // Writes id directly even though sm is already set, so the manager gets no notice of the
        // key.
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    /**
     * Same as the overload above but loads no key, so id stays 0 whether or not clear is set.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
                                            boolean clear) {
        OrderedOneManyChild o = new OrderedOneManyChild();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        return o;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls one field's new value from the StateManager, which must be non-null. Example: index 1
     * gives i = 1 and stores replaceStringField's result in name. An index of 3 or more matches no
     * case and a negative index fails the first check; both throw IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                id = pcStateManager.replaceLongField(this, index);
                return;
            case 1:
                name = (String) pcStateManager.replaceStringField(this, index);
                return;
            case 2:
                parent =
                        (OrderedOneManyParent) pcStateManager.replaceObjectField(
                                this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Works in array order and stops at the first bad index, leaving the fields before it already
     * replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: hands one field's current value to the StateManager, with the
     * same index rules and exceptions.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedLongField(this, index, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, name);
                return;
            case 2:
                pcStateManager.providedObjectField(this, index, parent);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies one value from o straight into this instance and notifies no manager; the parent
     * reference is shared, not duplicated.
     */
    protected void pcCopyField(OrderedOneManyChild o,
                               int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                id = o.id;
                return;
            case 1:
                name = o.name;
                return;
            case 2:
                parent = o.parent;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share the same non-null StateManager. A different manager throws
     * IllegalArgumentException, and two unmanaged instances pass that check but then throw
     * IllegalStateException. fm must be an OrderedOneManyChild.
     */
    public void pcCopyFields(Object fm, int[] fi) {
        OrderedOneManyChild o = (OrderedOneManyChild) fm;
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fi.length; i++) {
            pcCopyField(o, fi[i]);
        }
    }

    /**
     * Transient, so it is not serialized; while it is null, the state queries below answer null or
     * false and pcDirty does nothing.
     */
    protected transient StateManager pcStateManager;

    public Object pcGetGenericContext() {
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
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        // RedefinitionHelper.dirtyCheck is given the manager before isDirty is read.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its successor through replaceStateManager, and its return value
     * becomes the field; only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager =
                    pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs,
                                          Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the key into the consumer at absolute index 0, the id slot, rather than into this
     * instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc,
                                            Object oid) {
        LongId o = (LongId) oid;
        fc.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * Builds the id from its string form; obj must be a String.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(OrderedOneManyChild.class, (String) obj);
    }

    /**
     * Snapshot of the current id, read without telling any manager.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(OrderedOneManyChild.class, id);
    }

    /**
     * With a manager attached, accessingField(0) is called before the field is read, so the
     * manager can act on the access first.
     */
    private static final long pcGetid(OrderedOneManyChild o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int i = 0 + pcInheritedFieldCount;
        o.pcStateManager.accessingField(i);
        return o.id;
    }

    /**
     * With a manager attached, the field is not written here: settingLongField gets the old and
     * new values, and only the manager can change id.
     */
    private static final void pcSetid(OrderedOneManyChild o,
                                      long val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        o.pcStateManager.settingLongField(o,
                pcInheritedFieldCount + 0,
                o.id,
                val,
                0);
    }

    private static final String pcGetname(OrderedOneManyChild o) {
        if (o.pcStateManager == null) {
            return o.name;
        }
        int i = 1 + pcInheritedFieldCount;
        o.pcStateManager.accessingField(i);
        return o.name;
    }

    private static final void pcSetname(OrderedOneManyChild o,
                                        String val) {
        if (o.pcStateManager == null) {
            o.name = val;
            return;
        }
        o.pcStateManager.settingStringField(o,
                pcInheritedFieldCount + 1,
                o.name,
                val,
                0);
    }

    /**
     * Same pattern at index 2, so the manager sees every read of the relation.
     */
    private static final OrderedOneManyParent pcGetparent(OrderedOneManyChild o) {
        if (o.pcStateManager == null) {
            return o.parent;
        }
        int i = 2 + pcInheritedFieldCount;
        o.pcStateManager.accessingField(i);
        return o.parent;
    }

    /**
     * Passes the current parent as the old value so the manager can compare it with val.
     */
    private static final void pcSetparent(OrderedOneManyChild o,
                                          OrderedOneManyParent val) {
        if (o.pcStateManager == null) {
            o.parent = val;
            return;
        }
        o.pcStateManager.settingObjectField(o,
                pcInheritedFieldCount + 2,
                o.parent,
                val,
                0);
    }

    // Returns null when the detached status cannot be determined.
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null) {
            if (pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            }
        } else if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Always false, so the lack of detached state never proves an unmanaged child is not detached.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Transient value returned by pcGetDetachedState and compared with DESERIALIZED in
     * pcIsDetached.
     */
    private transient Object pcDetachedState;

}
