/*
 * Holds a name for a JPA entity keyed by a generated int id, with the PersistenceCapable contract
 * written out in the class itself. Field access goes through pcGetid, pcSetid, pcGetname and
 * pcSetname. These use the raw fields when no StateManager is attached and otherwise notify the
 * manager, which moves values through pcProvideField and pcReplaceField. Local slot 0 is id and
 * slot 1 is name, matching pcFieldNames. Products order by a string built from name and id, and
 * serialization hooks track pcDetachedState as in the sibling entity.
 */
package org.apache.openjpa.persistence.proxy.delayed;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.IntId;

/**
 * Ordering is by text rather than number, so it is not consistent with comparing ids alone.
 */
@Entity
public class Product implements Serializable, Comparable<Product>, PersistenceCapable {

    private static final long serialVersionUID = 8353220697329535861L;

    @Id
    @GeneratedValue
    private int id;

    private String name;

    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getName() {
        return pcGetname(this);
    }

    @Override public int compareTo(Product p) {
        // Concatenates name and id as text: "Bolt" with id 12 gives "Bolt12", which sorts before
        // "Bolt3" because '1' precedes '3'; a null name becomes "null" followed by the id.
        String nameId = pcGetname(this) + pcGetid(this);
        String name2 = p.getName() + p.getId();
        return nameId.compareTo(name2);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Restores Java defaults; pcNewInstance calls this only when clearFields is true.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }

    /**
     * Attaches the manager by direct assignment and then loads id from oid, which must be an
     * IntId.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager stateManager,
            java.lang.Object oid, boolean clearFields) {
        Product product = new Product();
        if (clearFields) {
            product.pcClearFields();
        }
        product.pcStateManager = stateManager;
        product.pcCopyKeyFieldsFromObjectId(oid);
        return product;
    }

    /**
     * Creates an instance without reading any object id, so id keeps its default unless other code
     * sets it.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager stateManager,
            boolean clearFields) {
        Product product = new Product();
        if (clearFields) {
            product.pcClearFields();
        }
        product.pcStateManager = stateManager;
        return product;
    }

    protected static int pcGetManagedFieldCount() {
        // Two managed fields; keep in step with the metadata arrays and both switch statements.
        return 2;
    }

    /**
     * Slot 0 takes an int from replaceIntField and slot 1 a String from replaceStringField; other
     * slots throw IllegalArgumentException, and a missing StateManager gives NullPointerException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 1:
                this.name = ((java.lang.String) this.pcStateManager
                        .replaceStringField(this, fieldIndex));
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Stops at the first bad index, with earlier indices already applied.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length) {
            pcReplaceField(fieldIndices[i]);
            i++;
        }
    }

    /**
     * Pushes raw field values to the manager without calling accessingField.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedIntField(this, fieldIndex, this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, fieldIndex, this.name);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length) {
            pcProvideField(fieldIndices[i]);
            i++;
        }
    }

    /**
     * Field-by-field raw copy between two Products; no manager is told about the change.
     */
    protected void pcCopyField(Product product, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = product.id;
                return;
            case 1:
                this.name = product.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Requires both objects to hold the same non-null StateManager; the sharing check comes first,
     * so two unmanaged Products fail with IllegalStateException rather than
     * IllegalArgumentException.
     */
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices) {
        Product product = (Product) other;
        if (product.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        int i = 0;
        while (i < fieldIndices.length) {
            pcCopyField(product, fieldIndices[i]);
            i++;
        }
    }

    public java.lang.Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager
                .getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager
                .fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .isDeleted();
    }

    /**
     * Unmanaged Products are never reported dirty; otherwise the manager's dirty check runs before
     * isDirty is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        org.apache.openjpa.enhance.StateManager stateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .serializing();
    }

    public void pcDirty(java.lang.String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        return this.pcStateManager == null ? null
                : (java.lang.Object) this.pcStateManager.getVersion();
    }

    /**
     * An existing manager chooses its successor through replaceStateManager; only an unmanaged
     * instance takes the argument as is.
     */
    public void pcReplaceStateManager(
            org.apache.openjpa.enhance.StateManager stateManager) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager
                    .replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(
            org.apache.openjpa.enhance.FieldSupplier supplier,
            java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer consumer,
            java.lang.Object oid) {
        IntId intId = (IntId) oid;
        // Slot 0 is id, so the key goes to absolute index pcInheritedFieldCount plus 0.
        consumer.storeIntField(0 + pcInheritedFieldCount,
                intId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        IntId intId = (IntId) oid;
        // Direct write with no manager call.
        this.id = intId.getId();
    }

    public java.lang.Object pcNewObjectIdInstance(
            java.lang.Object key) {
        // Only String keys are accepted; anything else fails the cast.
        return new IntId(Product.class, (String) key);
    }

    public java.lang.Object pcNewObjectIdInstance() {
        // Uses the raw field, so no accessingField call is made.
        return new IntId(Product.class, this.id);
    }

    private static final int pcGetid(Product product) {
        if (product.pcStateManager == null) {
            return product.id;
        }
        // Gives the manager a chance to load id before the raw field is returned.
        product.pcStateManager
                .accessingField(pcInheritedFieldCount + 0);
        return product.id;
    }

    private static final void pcSetid(Product product, int id) {
        if (product.pcStateManager == null) {
            product.id = id;
            return;
        }
        // A managed write passes the old and new id to settingIntField and leaves the field itself
        // unassigned here.
        product.pcStateManager.settingIntField(product,
                pcInheritedFieldCount + 0, product.id, id, 0);
    }

    private static final String pcGetname(Product product) {
        if (product.pcStateManager == null) {
            return product.name;
        }
        product.pcStateManager
                .accessingField(pcInheritedFieldCount + 1);
        return product.name;
    }

    private static final void pcSetname(Product product, String name) {
        if (product.pcStateManager == null) {
            product.name = name;
            return;
        }
        // Same pattern for name at slot 1: the manager receives the old and new value and the
        // field is not assigned here.
        product.pcStateManager.settingStringField(product,
                pcInheritedFieldCount + 1, product.name, name, 0);
    }

    public java.lang.Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    /**
     * With no manager, a real detached state or a nonzero id gives TRUE; for example a Product
     * with id 5 and no manager reports detached. All other unmanaged cases give null, because
     * pcisDetachedStateDefinitive is false.
     */
    public java.lang.Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null)
                && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (this.id != 0) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Order defines the local slots: id is 0 and name is 1.
     */
    private static String[] pcFieldNames = {"id", "name"};

    private static Class[] pcFieldTypes = {Integer.TYPE,
            java.lang.String.class};

    private static byte[] pcFieldFlags = {26, 26};

    private static Class pcPCSuperclass = null;

    static {
        // Runs after the array initializers above, since static initializers execute in text
        // order.
        PCRegistry.register(Product.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "Product", new Product());
    }

    /**
     * Not serialized, so a copy read back from a stream has no manager.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private transient java.lang.Object pcDetachedState;

    /**
     * Zero because pcPCSuperclass is null, so absolute and local indices coincide.
     */
    private static int pcInheritedFieldCount = 0;

    private void writeObject(ObjectOutputStream stream)
            throws IOException {
        // The serializing flag is captured before the write, and the detached state is cleared
        // afterwards only when the manager reported serializing.
        boolean serializing = pcSerializing();
        stream.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        // Marks the copy as deserialized before its fields are read, so pcIsDetached can tell it
        // apart from a real detached state.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }

}
