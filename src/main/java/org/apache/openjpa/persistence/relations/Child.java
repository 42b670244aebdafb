/*
 * A JPA entity for a child row that points to one Parent and owns a collection of GrandChild rows,
 * with its own persistence plumbing so that a StateManager can intercept field access. The public
 * getters and setters go through static pc accessors. These touch the field directly when no
 * StateManager is attached; otherwise they notify the manager first, with accessingField before a
 * read and a settingXField call in place of a write. The manager pushes values in through
 * pcReplaceField and pulls them out through pcProvideField. Both take an absolute index, which is
 * the local index 0 to 3 plus pcInheritedFieldCount. Identity is the single int id wrapped in an
 * IntId, and the serialization hooks keep the detached-state marker consistent.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity bean that is the child of a parent.
 */
@Entity
@Table(name = "JPAORPHAN_CHILD")
public class Child implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 3974762966445439153L;

    @Id
    private int id;

    /**
     * Only MERGE cascades to the parent, so persisting or removing a child does not persist or
     * remove its Parent.
     */
    @ForeignKey
    @ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.MERGE)
    private Parent parent;

    private String name;

    /**
     * The foreign key is owned by GrandChild's child field, and orphanRemoval means a GrandChild
     * dropped from this collection is deleted, not just unlinked.
     */
    @OneToMany(mappedBy = "child", cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    private Collection<GrandChild> grandChilds;

    /**
     * Every public accessor delegates to a pc accessor so that an attached StateManager sees each
     * read and write; assigning the field directly would bypass its change tracking.
     */
    public int getId() {
        return this.pcGetid(this);
    }

    public void setId(int id) {
        this.pcSetid(this,id);
    }

    public Parent getParent() {
        return this.pcGetparent(this);
    }

    public void setParent(Parent parent) {
        this.pcSetparent(this,parent);
    }

    public Collection<GrandChild> getGrandChilds() {
        return this.pcGetgrandChilds(this);
    }

    public void setGrandChilds(Collection<GrandChild> grandChild) {
        this.pcSetgrandChilds(this,grandChild);
    }

    public String getName() {
        return this.pcGetname(this);
    }

    public void setName(String name) {
        this.pcSetname(this,name); 
    }

    /* Generated PersistenceCapable code */
    private static int pcInheritedFieldCount;
    /**
     * A name's position in this array is its local field index in every switch and accessor below,
     * so grandChilds=0, id=1, name=2, parent=3. The types array must keep the same order, and
     * reordering means changing all those indexes.
     */
    private static String[] pcFieldNames = new String[] { "grandChilds", "id", "name", "parent" };
    private static Class[] pcFieldTypes = new Class[] { java.util.Collection.class, int.class, java.lang.String.class, org.apache.openjpa.persistence.relations.Parent.class };
    private static byte[] pcFieldFlags = new byte[] { 10, 26, 26, 26 };
    /**
     * Neither this nor pcInheritedFieldCount is assigned here. The superclass registered is
     * therefore null and local indexes equal absolute ones; for example, name is index 2.
     */
    private static Class pcPCSuperclass;

    static {
        // Runs once at class load and hands the registry the field metadata together with a
        // prototype instance.
        PCRegistry.register(Child.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Child", new Child());
    }

    /**
     * Transient, so a serialized copy arrives with no StateManager and behaves as unmanaged until
     * one is attached.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.grandChilds = null;
        this.id = 0;
        this.name = null;
        this.parent = null;
    }

    /**
     * oid must be an IntId, or pcCopyKeyFieldsFromObjectId throws ClassCastException; the clearing
     * happens before the id is copied, so the id survives.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Child result = new Child();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Child result = new Child();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Stores the manager's value straight into the field without going through the setters, so
     * loading a value is not reported back as a change. With an inherited count of 0, index 3
     * loads parent; a negative index or one of 4 or more throws.
     */
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0: 
                this.grandChilds = (Collection) this.pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case 1: 
                this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
                break;
            case 2: 
                this.name = (String) this.pcStateManager.replaceStringField(this, fieldIndex);
                break;
            case 3: 
                this.parent = (Parent) this.pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            default: 
                throw new IllegalArgumentException();
        }
    }

    /**
     * Indices are handled in order with no deduplication, so a repeated index is fetched twice.
     */
    public void pcReplaceFields(int[] indices) {
        for (int index = 0; index < indices.length; index++) {
            pcReplaceField(indices[index]);
        }
    }

    /**
     * The reverse of pcReplaceField: it hands the current raw field value to the manager without
     * triggering accessingField.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0: 
                this.pcStateManager.providedObjectField(this, fieldIndex, this.grandChilds);
                break;
            case 1: 
                this.pcStateManager.providedIntField(this, fieldIndex, this.id);
                break;
            case 2: 
                this.pcStateManager.providedStringField(this, fieldIndex, this.name);
                break;
            case 3: 
                this.pcStateManager.providedObjectField(this, fieldIndex, this.parent);
                break;
            default: 
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int index = 0; index < indices.length; index++) {
            pcProvideField(indices[index]);
        }
    }

    /**
     * Copies references, not contents, so after copying index 0 both instances share the same
     * grandChilds collection.
     */
    protected void pcCopyField(Child other, int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0: 
                this.grandChilds = other.grandChilds;
                break;
            case 1: 
                this.id = other.id;
                break;
            case 2: 
                this.name = other.name;
                break;
            case 3: 
                this.parent = other.parent;
                break;
            default: 
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same non-null StateManager by reference. The checks run before
     * any field is copied, so a failure leaves this instance unchanged.
     */
    public void pcCopyFields(Object pc, int[] indices) {
        Child other = (Child) pc;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int index = 0; index < indices.length; index++) {
            pcCopyField(other, indices[index]);
        }
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    /**
     * Like the neighbouring status methods, this falls back to a neutral answer (null or false)
     * when no StateManager is attached.
     */
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // enhancer should inject code that detects changes to mutable types.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * An already attached manager decides what replaces it, so the result may not be sm itself;
     * only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the id into the consumer at absolute index 1 + inherited, matching id's position in
     * pcFieldNames, rather than into this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId o = (org.apache.openjpa.util.IntId) oid;
        fm.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (org.apache.openjpa.util.IntId) oid;
        this.id = o.getId();
    }

    /**
     * Builds the identity from its string form; a non-String oid throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new org.apache.openjpa.util.IntId(Child.class, (String) oid);
    }

    /**
     * Reads the id field directly, so no accessingField notification is sent.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(Child.class, this.id);
    }

    /**
     * accessingField runs before the field is read, giving the manager a chance to fill the field
     * first.
     */
    private static final Collection pcGetgrandChilds(Child inst) {
        if (inst.pcStateManager == null) {
            return inst.grandChilds;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.grandChilds;
    }

    private static final void pcSetgrandChilds(Child inst, Collection val) {
        if (inst.pcStateManager == null) {
            inst.grandChilds = val;
            return;
        }
        // When managed, the field is never assigned here; it changes only if the StateManager
        // writes the new value back.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.grandChilds, val, 0);
        return;
    }

    private static final int pcGetid(Child inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.id;
    }

    private static final void pcSetid(Child inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
        return;
    }

    private static final String pcGetname(Child inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.name;
    }

    private static final void pcSetname(Child inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name, val, 0);
    }

    private static final Parent pcGetparent(Child inst) {
        if (inst.pcStateManager == null) {
            return inst.parent;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.parent;
    }

    private static final void pcSetparent(Child inst, Parent val) {
        if (inst.pcStateManager == null) {
            inst.parent = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.parent, val, 0);
    }

    /**
     * Returns a three-way answer. An attached manager decides directly. Without one, any detached
     * state other than the DESERIALIZED marker means detached. In every other case, including an
     * empty state or just the marker, the result is null (unknown), because
     * pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager!=null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
    }

    /**
     * Returning false means a missing detached state is never taken as proof that the instance is
     * not detached.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /**
     * The flag is read before writing, and the detached state is cleared only if the manager
     * reports that it is serializing; with no manager, pcSerializing is false and the state is
     * kept. pcDetachedState is transient, so it is never written to the stream.
     */
    private void writeObject(ObjectOutputStream oos)
        throws IOException {
        boolean pcSer = pcSerializing();
        oos.defaultWriteObject();
        if (pcSer)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream ois)
        throws IOException, ClassNotFoundException {
        // Set before the fields are read, so every deserialized copy carries the marker, and
        // pcIsDetached reports it as unknown (null) rather than detached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
}
