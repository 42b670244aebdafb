/*
 * Maps a parent row with a generated long id, a name, and a list of children. The relation is
 * owned by each child's parent field, and the list is loaded in ascending name order. Reads and
 * writes of the three persistent fields go through static pc accessors that defer to an attached
 * StateManager, and the replace, provide and copy methods dispatch on an absolute field index.
 * Field order here is children 0, id 1, name 2, so the key sits at index 1, not 0 as in the child.
 * The class registers its metadata with PCRegistry when it loads and identifies instances by a
 * LongId of id.
 */
package org.apache.openjpa.persistence.datacache;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class OrderedOneManyParent
        implements PersistenceCapable {
    /**
     * Generated key with no public setter; the value arrives from a LongId or from the
     * StateManager through pcReplaceField.
     */
    @Id
    @GeneratedValue
    private long id;

    public long getId() {
        return pcGetid(this);
    }

    /**
     * Inverse side of the relation, ordered by child name ascending. A new object starts with an
     * empty list, but pcClearFields sets it to null, so code must handle both.
     */
    @OneToMany(mappedBy = "parent")
    @OrderBy("name ASC")
    private List<OrderedOneManyChild> children = new ArrayList<OrderedOneManyChild>();

    public List<OrderedOneManyChild> getChildren() {
        return pcGetchildren(this);
    }

    private String name;

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Zero because there is no persistent superclass, so array positions are absolute indexes.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Parallel arrays whose order fixes every switch below; id sits at position 1, which
     * pcCopyKeyFieldsFromObjectId(FieldConsumer, Object) relies on.
     */
    private static String[] pcFieldNames = new String[]{
            "children", "id", "name"};
    private static Class[] pcFieldTypes =
            new Class[]{List.class, long.class, String.class};
    private static byte[] pcFieldFlags =
            new byte[]{5, 26, 26};
    /**
     * Never assigned, so null is registered as the superclass.
     */
    private static Class pcPCSuperclass;

    // Registers the managed field metadata with the enhancement registry.
    static {
        PCRegistry.register(OrderedOneManyParent.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "OrderedOneManyParent", new OrderedOneManyParent());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Unlike the field initializer, leaves children null; pcNewInstance produces such an instance
     * when clear is true.
     */
    protected void pcClearFields() {
        children = null;
        id = 0;
        name = null;
    }

    /**
     * Builds an instance owned by sm and copies the key from oid, which must be a LongId, straight
     * into id.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
                                            Object oid,
                                            boolean clear) {
        OrderedOneManyParent o = new OrderedOneManyParent();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    /**
     * Same as above but loads no key, so id stays 0 and pcIsDetached cannot use it.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
                                            boolean clear) {
        OrderedOneManyParent o = new OrderedOneManyParent();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        return o;
    }

    /**
     * Equals the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Example: index 0 stores replaceObjectField's result as a raw List in children, and index 1
     * stores the long into id. Anything outside 0 to 2 throws IllegalArgumentException, and
     * pcStateManager must be non-null.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                children = (List) pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
                id = pcStateManager.replaceLongField(this, index);
                return;
            case 2:
                name = (String) pcStateManager.replaceStringField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Stops at the first bad index, leaving earlier fields already replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands one field's current value to the StateManager, using the same index layout as
     * pcReplaceField.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, index, children);
                return;
            case 1:
                pcStateManager.providedLongField(this, index, id);
                return;
            case 2:
                pcStateManager.providedStringField(this, index, name);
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
     * Assigns the list reference itself, so after copying both instances share one children list.
     */
    protected void pcCopyField(OrderedOneManyParent o,
                               int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                children = o.children;
                return;
            case 1:
                id = o.id;
                return;
            case 2:
                name = o.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * fm must be an OrderedOneManyParent with the same StateManager as this, and that manager must
     * be non-null; otherwise IllegalArgumentException or IllegalStateException is thrown before
     * any field is copied.
     */
    public void pcCopyFields(Object fm, int[] fi) {
        OrderedOneManyParent o = (OrderedOneManyParent) fm;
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
     * Transient; null means unmanaged, and the query methods below then answer null or false.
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
        // RedefinitionHelper.dirtyCheck is given the manager before the dirty flag is read.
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
     * An existing manager returns the one to keep through replaceStateManager; only an unmanaged
     * instance takes sm directly.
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
     * Stores the key at absolute index 1, where id lives in this class.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc,
                                            Object oid) {
        LongId o = (LongId) oid;
        fc.storeLongField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * obj must be a String holding the id in text form.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(OrderedOneManyParent.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(OrderedOneManyParent.class, id);
    }

    /**
     * Returns the list object itself, so changes made through it do not pass through
     * pcSetchildren.
     */
    private static final List pcGetchildren(OrderedOneManyParent o) {
        if (o.pcStateManager == null) {
            return o.children;
        }
        int i = 0 + pcInheritedFieldCount;
        o.pcStateManager.accessingField(i);
        return o.children;
    }

    private static final void pcSetchildren(OrderedOneManyParent o,
                                            List val) {
        if (o.pcStateManager == null) {
            o.children = val;
            return;
        }
        o.pcStateManager.settingObjectField(o,
                pcInheritedFieldCount + 0,
                o.children,
                val,
                0);
    }

    /**
     * Uses index 1 for id, so with a manager attached, accessingField(1) runs before the read.
     */
    private static final long pcGetid(OrderedOneManyParent o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int i = 1 + pcInheritedFieldCount;
        o.pcStateManager.accessingField(i);
        return o.id;
    }

    /**
     * With a manager attached, the field is left as it is and settingLongField receives the old
     * and new ids.
     */
    private static final void pcSetid(OrderedOneManyParent o,
                                      long val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        o.pcStateManager.settingLongField(o,
                pcInheritedFieldCount + 1,
                o.id,
                val,
                0);
    }

    private static final String pcGetname(OrderedOneManyParent o) {
        if (o.pcStateManager == null) {
            return o.name;
        }
        int i = 2 + pcInheritedFieldCount;
        o.pcStateManager.accessingField(i);
        return o.name;
    }

    /**
     * Manager path for name at index 2; without a manager the value is stored directly.
     */
    private static final void pcSetname(OrderedOneManyParent o,
                                        String val) {
        if (o.pcStateManager == null) {
            o.name = val;
            return;
        }
        o.pcStateManager.settingStringField(o,
                pcInheritedFieldCount + 2,
                o.name,
                val,
                0);
    }

    // A non-default generated id marks an unmanaged instance as detached;
    // returns null when the status cannot be determined.
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (id != 0) {
            return Boolean.TRUE;
        } else if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Always false, so an unmanaged parent with id 0 and no detached state is reported as unknown.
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
     * Transient value read by pcIsDetached; DESERIALIZED in it does not count as detached.
     */
    private transient Object pcDetachedState;

}
