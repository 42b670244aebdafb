package org.apache.openjpa.persistence.proxy;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Version;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.persistence.DetachedState;
import org.apache.openjpa.persistence.ElementDependent;
import org.apache.openjpa.persistence.jdbc.ElementJoinColumn;
import org.apache.openjpa.persistence.jdbc.OrderColumn;

/**
 * A Node in a tree representation.
 * Each node of the tree is a Persistent object.
 */
@Entity
@DetachedState
public class TreeNode
    implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @Id @GeneratedValue
    private long id;

    private String name;

    @OneToMany(fetch=FetchType.LAZY, cascade={CascadeType.ALL})
    @ElementJoinColumn(name="ParentID")
    @OrderColumn(name="Sequence")
    @ElementDependent
    private List<TreeNode> childern = new ArrayList<TreeNode>();

    @Version private int version;

    /**
     * Get the object identifier for this tree.
     */
    public long getId() {
        return pcGetid(this);
    }

    /**
     * Get the name of this tree.
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * Set the name of this tree.
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Add a node to this tree.
     * Adjust the sequence number of following nodes according.
     */
    public void addNode(TreeNode node) {
        // Passing the current size appends at the end, which the range check accepts.
        addNode(node, getNodes().size());
    }

    /**
     * Add a node to this tree at the specified position.
     * Adjust the sequence number of following nodes according.
     */
    public void addNode(TreeNode node, int position) {
        // Accepts 0 through size inclusive, so position == size appends and any value outside that
        // range throws IllegalArgumentException before the list is touched.
        checkSequenceRange(position);

        getNodes().add(position, node);
    }

    /**
     * Remove the specified child node of this tree.
     * Adjust the sequence number of following nodes according.
     */
    public boolean removeNode(TreeNode node) {
        // Uses the list's equals-based removal; returns false and leaves the children unchanged
        // when the node is not a child.
        return getNodes().remove(node);
    }

    /**
     * Remove the child node at the specifed position of this tree.
     * Must be within the range of nodes for the tree or an
     * exception will be thrown.
     * Adjust the sequence number of following nodes according.
     */
    public TreeNode removeNode(int sequence) {
        checkSequenceRange(sequence);
        return getNodes().remove(sequence);
    }

    /**
     * Return a specific child node of this tree.
     * Must be within the range of nodes for the tree or an
     * exception will be thrown.
     */
    public TreeNode getNode(int sequence) {
        checkSequenceRange(sequence);
        return getNodes().get(sequence);
    }

    /**
     * Get the child nodes of this tree.
     */
    public List<TreeNode> getNodes() {
        return pcGetchildern(this);
    }

    /**
     * Clear all of the children of this parent.
     */
    public void clearNodes() {
        this.getNodes().clear();
    }

    /**
     * Does this tree have no children?
     */
    public boolean isLeaf() {
        return getNodes().isEmpty();
    }

    /**
     * Used by other methods within the class to check for sequence numbers in range.
     */
    protected void checkSequenceRange(int sequence)
        throws IllegalArgumentException {

        int size = getNodes().size();
        if ((sequence < 0) || (sequence > size))
            throw new IllegalArgumentException("Sequence number is beyond range of 0 to " + size + ".");
    }

    /**
     * Get the version for this Persistent objects.  This method exists to provide access to
     * the version field for any components mapped within this class.
     */
    public int getVersion() {
        return pcGetversion(this);
    }


    /**
     * Create all of the node and children according to the specfied array of fan outs.
     * Each entry of the array indicates the number of node that should exist
     * at that level.  A zero value indicates that the node is a leaf node at
     * that level.  If the array is of length zero, then the base node
     * is a leaf.
     */
    public void createTree(int[] fanOuts) {
        if (fanOuts.length == 0)
            return;

        // Create the set of fanouts at the next level
        int[] nextFanOuts = new int[fanOuts.length];
        // The last slot of nextFanOuts stays 0, so the recursion stops by loop count rather than
        // by array length: {2,3} gives {3,0} for the children and {0,0} for the grandchildren,
        // whose loop runs zero times.
        System.arraycopy(fanOuts, 1, nextFanOuts, 0, fanOuts.length - 1);

        // Apply the desired number of children
        for (int j=0; j<fanOuts[0]; j++) {
            TreeNode child = new TreeNode();
            // A child's name is its parent's name plus its index, e.g. "root.1.0" for the first
            // child of the second child of "root".
            child.setName(getName() + "." + j);

            // Now create any descendends of the leaf node
            this.addNode(child);
            // The child is attached before it is filled, so its own children are built through the
            // parent's managed list.
            child.createTree(nextFanOuts);
        }
    }

    /**
     * Modify the representation of the tree to have the nodes and children according to the specfied array of fan outs.
     * Each entry of the array indicates the number of node that should exist
     * at that level.  A zero value indicates that the node is a leaf node at
     * that level.  If the array is null or of length zero, then the base node
     * is a leaf.
     */
    public void modify(int[] fanOuts) {
        // Unlike createTree, a null array is tolerated here and treated as a leaf.
        if ((fanOuts == null) || (fanOuts.length == 0))
            return;

        // Get the desired number of children at the current level
        int n = fanOuts[0];

        // Create the set of fanouts at the next level
        int[] nextFanOuts = new int[fanOuts.length];
        System.arraycopy(fanOuts, 1, nextFanOuts, 0, fanOuts.length - 1);

        List<TreeNode> children = getNodes();

        // Apply the desired number of children
        int diff = children.size() - n;
        // With 2 children and n = 5, diff is -3 and three nodes are appended, named by their new
        // positions 2, 3 and 4; with n = 0 every child is removed.
        if (diff < 0) {
            for (int i=0; i<-diff; i++) {
                TreeNode newChild = new TreeNode();
                int position = getNodes().size();
                newChild.setName(getName() + "." + position);
                this.addNode(newChild);
            }
        } else if (diff > 0) {
            for (int i=0; i<diff; i++) {
                // Removes from the tail so the positions of the surviving children never shift.
                int position = getNodes().size() - 1;
                removeNode(position);
            }
        }

        // Created a desired next level set of nodes.  Now recurse to make
        // sure that we also correct any further levels of the tree.
        children = getNodes();
        for (TreeNode child : children)
            child.modify(nextFanOuts);
    }

    /**
     * Analyze the fanouts below the current tree, to get the fanout list.
     * Assumes that each level is uniform.
     */
    public int[] getFanOuts() {

        return getFanOuts(new int[0]);
    }

    private int[] getFanOuts(int[] list) {
        List<TreeNode> children = getNodes();
        if (children.isEmpty())
            return list;

        // Each entry is the number of grandchildren under one child; all must be equal or the tree
        // is rejected.
        int[] fanOuts = new int[children.size()];
        int i=0;
        for (TreeNode child : children)
            fanOuts[i++] = child.getNodes().size();
        for (int j=0; j<fanOuts.length-1; j++)
            if (fanOuts[j] != fanOuts[j+1])
                throw new RuntimeException("non-uniform fanouts for children  of " + getName());

        // Create the list of fanouts at the next level
        int[] newList = new int[list.length + 1];
        System.arraycopy(list, 0, newList, 0, list.length);
        // For a tree built with {2,3} this appends 2 at the root and 3 one level down, giving back
        // {2,3}; a leaf root gives an empty array.
        newList[list.length] = children.size();

        // Now recurse to get fanouts below that level ...
        return children.get(0).getFanOuts(newList);
    }

    /**
     * Print the tree to the specified stream.
     */
    public void print(PrintStream out) {
        // Starts at an indent of 2 and adds 2 per level, so children print with 4 spaces and
        // grandchildren with 6.
        print(2, out);
    }

    private void print(int tab, PrintStream out) {
        for (int i=0; i<tab; i++)
            out.print(" ");
        out.println(getName());

        for (TreeNode child : getNodes())
            child.print(tab + 2, out);
    }
    public int pcGetEnhancementContractVersion() { return 255933283; }
    /**
     * Resets childern to null rather than an empty list, so a cleared instance has no child list
     * until one is stored.
     */
    protected void pcClearFields() { childern = null;
    this.id = 0; this.name = null; this.version = 0; }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, Object val, boolean clear) {
        TreeNode result = new TreeNode();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(val);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, boolean clear) { 
        TreeNode result = new TreeNode(); if (clear) { result.pcClearFields(); }
        result.pcStateManager = pcStateManager;
        return result; }
    /**
     * Must match the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the cases handled
     * in the switches below.
     */
    protected static int pcGetManagedFieldCount() { return 4; }



    public void pcReplaceField(int index) {
        // Indices are absolute across the class hierarchy; subtracting the inherited count maps
        // them onto 0..3 in pcFieldNames order.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0: this.childern = (java.util.List) pcStateManager.replaceObjectField(this, index);
            return;
            case 1: this.id = pcStateManager.replaceLongField(this, index);
            return;
            case 2: this.name = (java.lang.String) pcStateManager.replaceStringField(this, index);
            return;
            case 3: this.version = pcStateManager.replaceIntField(this, index);
            
                // Marks the version as seen even when the loaded value is 0, which pcIsDetached
                // relies on.
                pcVersionInit = true;
            
            return;
            default: throw new IllegalArgumentException();
        }

    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0: this.pcStateManager.providedObjectField(this, index, this.childern);
            return;
            case 1: this.pcStateManager.providedLongField(this, index, this.id);
            return;
            case 2: this.pcStateManager.providedStringField(this, index, this.name);
            return;
            case 3: this.pcStateManager.providedIntField(this, index, this.version);
            return;
            default: throw new IllegalArgumentException();
        }

    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(TreeNode from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0: this.childern = from.childern;
            return;
            case 1: this.id = from.id;
            return;
            case 2: this.name = from.name;
            return;
            case 3: this.version = from.version;
            return;
            default: throw new IllegalArgumentException();
        }

    }

    public void pcCopyFields(Object from, int[] indices) {
        TreeNode f = (TreeNode) from;
        // Both instances must share the same non-null state manager; otherwise nothing is copied.
        if (f.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < indices.length; i++) {
            pcCopyField(f, indices[i]);
        }
        
    }

    public Object pcGetGenericContext() { 
        if (this.pcStateManager == null) return null;
        return pcStateManager.getGenericContext(); 
    }

    public Object pcFetchObjectId() { 
        if (this.pcStateManager == null) return null;
        return pcStateManager.fetchObjectId(); 
    }

    public boolean pcIsDeleted() { 
        if (this.pcStateManager == null) return false;
        return pcStateManager.isDeleted(); 
    }

    public boolean pcIsDirty() { 
        if (this.pcStateManager == null) return false;
        org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty(); 
    }

    public boolean pcIsNew() { 
        if (this.pcStateManager == null) return false;
        return pcStateManager.isNew(); 
    }

    public boolean pcIsPersistent() { 
        if (this.pcStateManager == null) return false;
        return pcStateManager.isPersistent(); 
    }

    public boolean pcIsTransactional() { 
        if (this.pcStateManager == null) return false;
        return pcStateManager.isTransactional(); 
    }

    public boolean pcSerializing() { 
        if (this.pcStateManager == null) return false;
        return pcStateManager.serializing(); 
    }

    public void pcDirty(String fieldName) { 
        if (this.pcStateManager == null) return;
        pcStateManager.dirty(fieldName); 
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() { return pcStateManager; }
    public Object pcGetVersion() { 
        // With no state manager, the raw field is returned boxed.
        if (this.pcStateManager == null) return new Integer (this.version);
        return this.pcStateManager.getVersion(); 
    }

    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
    throws java.lang.SecurityException {

        // An existing state manager decides which manager takes over; only an unmanaged instance
        // takes sm directly.
        if (this.pcStateManager != null)
                this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            else
                this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object o)
     
    { 

        throw new org.apache.openjpa.util.InternalException(); 
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
     
    { 

        throw new org.apache.openjpa.util.InternalException(); 
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object o)
     
    { 
        org.apache.openjpa.util.LongId id = (org.apache.openjpa.util.LongId) o;

                        // Index 1 is the id field in pcFieldNames order.
                        fc.storeLongField(1 + pcInheritedFieldCount, id.getId());
                        
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object o) {
        // Only a String argument is accepted; any other type fails the cast.
        return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.proxy.TreeNode.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.proxy.TreeNode.class, this.id);
    }

    private static final java.util.List pcGetchildern(TreeNode o)
    {
        if (o.pcStateManager == null) return o.childern;
        int i = pcInheritedFieldCount + 0;
        // Notifies the state manager before the read so it can load the field, which matters for
        // the lazily fetched childern.
        o.pcStateManager.accessingField(i);
        return o.childern;
    }

    private static final void pcSetchildern(TreeNode o, java.util.List val)
    {
        if (o.pcStateManager == null) { o.childern = val; return; }

        // When managed, the field is not assigned here; the state manager receives both old and
        // new values and performs the store.
        o.pcStateManager.settingObjectField(o,pcInheritedFieldCount + 0, o.childern, val, 0);
    }

    private static final long pcGetid(TreeNode o)
    {
        if (o.pcStateManager == null) return o.id;
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.id;
    }

    private static final void pcSetid(TreeNode o, long val)
    {
        if (o.pcStateManager == null) { o.id = val; return; }

        o.pcStateManager.settingLongField(o,pcInheritedFieldCount + 1, o.id, val, 0);
    }

    private static final java.lang.String pcGetname(TreeNode o)
    {
        if (o.pcStateManager == null) return o.name;
        int i = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(i);
        return o.name;
    }

    private static final void pcSetname(TreeNode o, java.lang.String val)
    {
        if (o.pcStateManager == null) { o.name = val; return; }

        o.pcStateManager.settingStringField(o,pcInheritedFieldCount + 2, o.name, val, 0);
    }

    private static final int pcGetversion(TreeNode o)
    {
        if (o.pcStateManager == null) return o.version;
        int i = pcInheritedFieldCount + 3;
        o.pcStateManager.accessingField(i);
        return o.version;
    }

    private static final void pcSetversion(TreeNode o, int val)
    {
        if (o.pcStateManager == null) { o.version = val; 
        // An unmanaged version assignment counts as initialized even for 0.
        o.pcVersionInit = true;
        return; }

        o.pcStateManager.settingIntField(o,pcInheritedFieldCount + 3, o.version, val, 0);
    }
    
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else { 
                return Boolean.FALSE;
            }
        } else {
            // Without a state manager, a non-null detached state other than DESERIALIZED means
            // detached; otherwise a nonzero or set version decides it.
            if ((this.pcGetDetachedState() == null) ||
                    (this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
                if (this.
                    version != 0) {
                    return Boolean.TRUE;
                }
                if (pcVersionInit) {
                    return Boolean.TRUE;
                } else {
                    // null means neither a detached state nor a version is available to decide.
                    return null;
                }
            } else { 
                return Boolean.TRUE;
            }
        }
    }

    protected transient boolean pcVersionInit;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object val) {
        pcDetachedState = val;
    }

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private
    Object pcDetachedState;

    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException {
        // The serializing flag is read before writing, so the detached state is cleared only
        // afterwards and is still written with this stream.
        boolean serializing = pcSerializing(); out.defaultWriteObject();
        if (serializing) this.pcSetDetachedState(null);
    }

    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        // Set before the fields are read, so a deserialized instance reports DESERIALIZED until
        // something replaces it.
        this.pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
in.defaultReadObject();
    }

    private static java.lang.Class pcPCSuperclass;

    private static String[] pcFieldNames = new String[] { "childern", "id", "name", "version" };
    private static Class[] pcFieldTypes = new Class[] {
        java.util.List.class, java.lang.Long.TYPE, java.lang.String.class, java.lang.Integer.TYPE };
        private static byte[] pcFieldFlags = new byte[] { 5, 26, 26, 21 };
            /**
             * pcPCSuperclass is still null when this initializer runs, so this is 0 and field
             * indices start at 0.
             */
            private static final int pcInheritedFieldCount = 
                (pcPCSuperclass == null) ? 0
                    : pcPCSuperclass.getDeclaredFields().length;

    // Registered after the metadata arrays above have been initialized.
    static {
        pcPCSuperclass =null;
        
            org.apache.openjpa.enhance.PCRegistry.register(
                TreeNode.class,
                TreeNode.pcFieldNames,
                TreeNode.pcFieldTypes,
                TreeNode.pcFieldFlags,
                pcPCSuperclass,
                    "TreeNode",
                new TreeNode());
        
    }

}
