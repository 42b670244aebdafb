/*
 * Declares the abstract root of a JOINED inheritance hierarchy with a string discriminator, where
 * each node has a generated long id, an optional parent and an eagerly fetched set of children
 * that receives cascaded operations. Fetch groups "nothing", with no attributes, and "children"
 * are declared on the type. Getters and setters route through static helpers that consult the
 * StateManager when one is attached, addressing fields by index (children 0, id 1, parent 2).
 * Because the class is abstract it registers a null instance and refuses pcNewInstance. Custom
 * writeObject and readObject hooks adjust the detached state around Java serialization.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.STRING)
@FetchGroups({
    @FetchGroup(name = "nothing",
                attributes = {}),
    @FetchGroup(name = "children",
                attributes = {@FetchAttribute(name = "children")}) })
public abstract class InheritanceHierarchyAbstract implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue
    private long id;

    // Owning side of the self-reference; the join column holds the parent node's key.
    @ManyToOne
    @JoinColumn
    private InheritanceHierarchyAbstract parent;

    // Inverse side mapped by parent, so changing only this set does not change the stored link;
    // cascade ALL passes persist, merge, remove and other operations from a node to each child,
    // and EAGER loads the set along with the node.
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private Set<InheritanceHierarchyAbstract> children;

    public long getId() {
        return pcGetid(this);
    }

    public Set<InheritanceHierarchyAbstract> getChildren() {
        return pcGetchildren(this);
    }

    // Replaces the whole set reference; when managed, the new set is passed to the StateManager
    // instead of being assigned here.
    public void setChildren(Set<InheritanceHierarchyAbstract> child) {
        pcSetchildren(this, child);
    }

    public InheritanceHierarchyAbstract getParent() {
        return pcGetparent(this);
    }

    public void setParent(InheritanceHierarchyAbstract parent) {
        pcSetparent(this, parent);
    }

    // Zero because no persistent superclass contributes fields, so absolute and local indices
    // match, e.g. index 2 is parent.
    private static int pcInheritedFieldCount = 0;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Positions here fix the indices (children 0, id 1, parent 2) and must match pcFieldTypes,
    // pcFieldFlags and every switch below.
    private static String[] pcFieldNames = new String[] { "children", "id",
            "parent" };

    private static Class[] pcFieldTypes = new Class[] { Set.class, Long.TYPE,
            InheritanceHierarchyAbstract.class };

    private static byte[] pcFieldFlags = new byte[] { 10, 26, 26 };

    private static Class pcPCSuperclass;

    static {
        // Registers with null as the instance argument, in line with both pcNewInstance overloads
        // throwing for this abstract type.
        PCRegistry.register(InheritanceHierarchyAbstract.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "InheritanceHierarchyAbstract", null);
    }

    protected void pcClearFields() {
        children = null;
        id = 0;
        parent = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        // Both overloads always throw UserException because the abstract type cannot be
        // instantiated.
        throw new UserException();
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    @Override
    public void pcReplaceField(int index) {
        // Loads one field from the StateManager by absolute index, so pcStateManager must be
        // non-null; the casts in cases 0 and 2 throw ClassCastException if the returned value has
        // another type.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.children = (Set) pcStateManager.replaceObjectField(this, index
                    + pcInheritedFieldCount);
            break;
        case 1:
            this.id = pcStateManager.replaceLongField(this, index
                    + pcInheritedFieldCount);
            break;
        case 2:
            this.parent = (InheritanceHierarchyAbstract) pcStateManager
                    .replaceObjectField(this, index + pcInheritedFieldCount);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        // Pushes one field's value to the StateManager; out-of-range indices such as -1 or 3 throw
        // IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            pcStateManager.providedObjectField(this, index
                    + pcInheritedFieldCount, this.children);
            break;
        case 1:
            pcStateManager
                    .providedLongField(this, index + pcInheritedFieldCount,
                            this.id);
            break;
        case 2:
            pcStateManager.providedObjectField(this, index
                    + pcInheritedFieldCount, this.parent);
            break;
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

    // Shares references, so after copying index 0 both nodes hold the same children Set instance.
    @SuppressWarnings("unchecked")
    protected void pcCopyField(InheritanceHierarchyAbstract fromObj, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.children = fromObj.children;
            break;
        case 1:
            this.id = fromObj.id;
            break;
        case 2:
            this.parent = fromObj.parent;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObj, int[] indices) {
        // A source of another type fails this cast with ClassCastException; then source and target
        // must share one non-null StateManager, so mismatched pairs throw IllegalArgumentException
        // and unmanaged pairs IllegalStateException.
        InheritanceHierarchyAbstract other = (InheritanceHierarchyAbstract) fromObj;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    @Override
    @SuppressWarnings("cast")
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    @Override
    @SuppressWarnings("cast")
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    @Override
    @SuppressWarnings("cast")
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        // Lets RedefinitionHelper run its dirty check on the StateManager before isDirty is read.
        RedefinitionHelper.dirtyCheck(this.pcStateManager);
        return this.pcStateManager.isDirty();
    }

    @Override
    @SuppressWarnings("cast")
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    @Override
    @SuppressWarnings("cast")
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    @Override
    @SuppressWarnings("cast")
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    @Override
    @SuppressWarnings("cast")
    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    @Override
    @SuppressWarnings("cast")
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    @SuppressWarnings("cast")
    public Object pcGetVersion() {
        // This class declares no version field, so an unmanaged node returns null rather than a
        // value.
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached StateManager picks its successor through replaceStateManager; only an
        // unmanaged node takes sm directly.
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    protected transient StateManager pcStateManager;

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    @SuppressWarnings("cast")
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        LongId o = (LongId) oid;
        // Stores the LongId's value into the consumer under absolute index 1, the id field,
        // without changing this node.
        fm.storeLongField(pcInheritedFieldCount + 1, o.getId());
    }

    @Override
    @SuppressWarnings("cast")
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        this.id = o.getId();
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // Builds a LongId for this class from the string form of the id; a non-String argument
        // fails the cast.
        return new LongId(InheritanceHierarchyAbstract.class, (String) oid);
    }

    @Override
    @SuppressWarnings("cast")
    public Object pcNewObjectIdInstance() {
        return new LongId(InheritanceHierarchyAbstract.class, this.id);
    }

    private static final java.util.Set pcGetchildren(
            InheritanceHierarchyAbstract pc) {
        // With no StateManager the field is read directly; otherwise accessingField is called with
        // the absolute index first, the same pattern as the other accessors.
        if (pc.pcStateManager == null) {
            return pc.children;
        }
        pc.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return pc.children;
    }

    private static final void pcSetchildren(InheritanceHierarchyAbstract pc,
            java.util.Set val) {
        // Unmanaged nodes assign directly; managed ones hand old and new values to the
        // StateManager, and this method does not write the field.
        if (pc.pcStateManager == null) {
            pc.children = val;
            return;
        }
        pc.pcStateManager.settingObjectField(pc, 0 + pcInheritedFieldCount,
                pc.children, val, 0);
    }

    private static final long pcGetid(InheritanceHierarchyAbstract pc) {
        if (pc.pcStateManager == null) {
            return pc.id;
        }
        pc.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return pc.id;
    }

    private static final void pcSetid(InheritanceHierarchyAbstract pc, long val) {
        if (pc.pcStateManager == null) {
            pc.id = val;
            return;
        }
        pc.pcStateManager.settingLongField(pc, 1 + pcInheritedFieldCount,
                pc.id, val, 0);
    }

    private static final org.apache.openjpa.persistence.relations.InheritanceHierarchyAbstract pcGetparent(
            InheritanceHierarchyAbstract pc) {
        if (pc.pcStateManager == null) {
            return pc.parent;
        }
        pc.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return pc.parent;
    }

    private static final void pcSetparent(InheritanceHierarchyAbstract pc,
            org.apache.openjpa.persistence.relations.InheritanceHierarchyAbstract val) {
        if (pc.pcStateManager == null) {
            pc.parent = val;
            return;
        }
        pc.pcStateManager.settingObjectField(pc, 2 + pcInheritedFieldCount,
                pc.parent, val, 0);
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean pcIsDetached() {
        // Managed nodes defer to the StateManager; otherwise a detached-state object other than
        // DESERIALIZED, or a non-zero id, gives TRUE. Because pcisDetachedStateDefinitive returns
        // false, every remaining case ends with null at the next check. So a new node with id 0
        // yields null, while a deserialized node with id 42 yields TRUE.
        if (this.pcStateManager != null)
            return (this.pcStateManager.isDetached()) ? Boolean.TRUE
                    : Boolean.FALSE;
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        // Always returns false, so pcIsDetached never answers FALSE for an unmanaged node.
        return false;
    }

    // Transient, so defaultWriteObject does not write it; readObject sets it before the fields are
    // read.
    private transient Object pcDetachedState;

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }

    /**
     * Writes the default fields of this instance and, when this is
     * {@link #pcSerializing()}, clears the detached state afterwards.
     *
     * @param stream
     *            the stream of data
     * @throws IOException
     *             is thrown when an I/O error occurs writing the stream
     */
    private void writeObject(final ObjectOutputStream stream) throws IOException {
        // Sampled before writing, so the decision to clear the detached state uses the
        // StateManager's answer at the start; an unmanaged node gets false and keeps its detached
        // state.
        final boolean serializing = pcSerializing();
        stream.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    /**
     * Marks the detached state as deserialized and then reads the default
     * fields of this instance from the stream.
     *
     * @param stream
     *            the stream of data.
     * @throws IOException
     *             is thrown when an I/O error occurs reading the stream
     * @throws ClassNotFoundException
     *             is thrown when classpath does not contain required classes
     */
    private void readObject(final ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Set first so the node is marked DESERIALIZED while the transient pcStateManager stays
        // null after reading; pcIsDetached then skips the detached-state test and judges by the
        // id.
        pcSetDetachedState(DESERIALIZED);
        stream.defaultReadObject();
    }
}
