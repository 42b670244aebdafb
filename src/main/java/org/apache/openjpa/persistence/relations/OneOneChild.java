/*
 * Models one side of a one-to-one link, holding a generated long key, a name, a OneOneParent
 * reference and an Integer version, and routes each read and write of those fields through an
 * attached StateManager when there is one. The public getters and setters delegate to private
 * static accessors. These touch the field directly when no manager is attached and otherwise
 * notify the manager first. The manager moves values in and out by absolute field index through
 * pcReplaceField and pcProvideField, so the pcFieldNames order, the switch cases and the accessor
 * offsets must all agree.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Holds the foreign-key side of the relation: parent carries no mappedBy, while OneOneParent.child
 * names this field as its mappedBy.
 */
@Entity
public class OneOneChild implements PersistenceCapable
{
    /**
     * Field index 0; pcCopyKeyFieldsFromObjectId fills it from a LongId, and pcNewObjectIdInstance
     * wraps it back into one.
     */
    @Id
    @GeneratedValue
    private long id;
    /**
     * Field index 1, persisted as a basic column by JPA default because it has no mapping
     * annotation.
     */
    private String name;

    /**
     * Field index 3; this is the field that OneOneParent.child is mapped by.
     */
    @OneToOne
    private OneOneParent parent;

    /**
     * Field index 2 with no public accessor; when no manager is attached, a non-null value makes
     * pcIsDetached report TRUE.
     */
    @Version
    private Integer optLock;

    /**
     * Returns the id.
     * @return long
     */
    public long getId()
    {
        // Goes through pcGetid, so an attached manager receives accessingField for index 0 before
        // the value is read.
        return pcGetid(this);
    }

    /**
     * Returns the name.
     * @return String
     */
    public String getName()
    {
        return pcGetname(this);
    }

    /**
     * Sets the name.
     * @param name The name to set
     */
    public void setName(String name)
    {
        // With a manager attached the field is not written here; pcSetname passes the old and new
        // values to settingStringField and leaves the store to the manager.
        pcSetname(this, name);
    }

    /**
     * Returns the parent.
     * @return OneOneParent
     */
    public OneOneParent getParent()
    {
        return pcGetparent(this);
    }

    /**
     * Sets the parent.
     * @param parent The parent to set
     */
    public void setParent(OneOneParent parent)
    {
        // Changes only this side; nothing here updates the child field of the given OneOneParent.
        pcSetparent(this, parent);
    }
    /**
     * The three metadata arrays line up position by position, and that position is the local field
     * index used by every switch below. pcInheritedFieldCount and pcPCSuperclass are never
     * assigned in this class, so the count stays zero and the absolute index equals the local one.
     * pcNewInstance builds a fresh object, nulls all fields when clear is set and attaches the
     * manager; the three-argument form then also loads the key from the object id.
     */
    private static byte[] pcFieldFlags = { 26, 26, 21, 10, }; private static Class pcFieldTypes[] = { long.class, String.class, Integer.class, OneOneParent.class }; private static String pcFieldNames[] = { "id", "name", "optLock", "parent" }; private static Class pcPCSuperclass; protected transient boolean pcVersionInit; protected transient StateManager pcStateManager; private transient Object pcDetachedState; private static int pcInheritedFieldCount; public int pcGetEnhancementContractVersion() { return 255933283; } protected void pcClearFields() { this.id = 0L; this.name = null; this.optLock = null; this.parent = null; } public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) { OneOneChild result = new OneOneChild(); if (clear) result.pcClearFields(); result.pcStateManager = stateManager; result.pcCopyKeyFieldsFromObjectId(oid); return result; } public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) { OneOneChild result = new OneOneChild(); if (clear) result.pcClearFields(); result.pcStateManager = stateManager; return result; } protected static int pcGetManagedFieldCount() { return 4; } public void pcReplaceField(int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0:
                this.id = this.pcStateManager.replaceLongField(this,
                    index);
                return;
            case 1:
                // Worked case: index 1 minus a count of 0 selects case 1, so name is replaced with
                // the string the manager supplies.
                this.name = (String) this.pcStateManager.replaceStringField(this,
                    index);
                return;
            case 2:
                // Receiving a version also sets pcVersionInit, which pcIsDetached counts as a sign
                // of detachment when no manager is attached.
                this.optLock = (java.lang.Integer) this.pcStateManager.replaceObjectField(this,
                    index); this.pcVersionInit = true;
                return;
            case 3:
                this.parent = (org.apache.openjpa.persistence.relations.OneOneParent) this.pcStateManager.replaceObjectField(this,
                    index);
                return;
            // Anything above 3 after the subtraction is rejected, for example index 4 with a count
            // of 0.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Indices are processed in array order, so an invalid one throws midway and leaves the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] indices) { for (int i = 0; i < indices.length; i++) pcReplaceField(indices[i]); }

    /**
     * Mirrors pcReplaceField by handing the raw current value to the manager under the same
     * absolute index; for example, index 2 sends optLock through providedObjectField.
     */
    public void pcProvideField(int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0:
                this.pcStateManager.providedLongField(this, index,
                    this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, index,
                    this.name);
                return;
            case 2:
                this.pcStateManager.providedObjectField(this, index,
                    this.optLock);
                return;
            case 3:
                this.pcStateManager.providedObjectField(this, index,
                    this.parent);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) { for (int i = 0; i < indices.length; i++) pcProvideField(indices[i]); }

    /**
     * Copies raw values from another instance without calling any manager and without checking
     * that both instances share one; pcCopyFields performs that check first.
     */
    protected void pcCopyField(OneOneChild obj, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) throw new IllegalArgumentException();
        switch (i) { case 0:
                this.id = obj.id;
                return;
            case 1:
                this.name = obj.name;
                return;
            case 2:
                this.optLock = obj.optLock;
                return;
            case 3:
                this.parent = obj.parent;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null manager. Different managers raise
     * IllegalArgumentException, and two unmanaged instances raise IllegalStateException. Only
     * after these checks are the fields copied, in the given order.
     */
    public void pcCopyFields(Object obj, int[] indices) { OneOneChild other = (OneOneChild) obj; if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException(); if (this.pcStateManager == null) throw new IllegalStateException(); for (int i = 0; i < indices.length; i++) pcCopyField(other, indices[i]);
    }

    public Object pcGetGenericContext() { if (this.pcStateManager == null) return null; return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() { if (this.pcStateManager == null) return null; return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() { if (this.pcStateManager == null) return false; return this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs on the manager before isDirty is asked; an unmanaged
     * instance is never dirty.
     */
    public boolean pcIsDirty() { if (this.pcStateManager == null) return false; StateManager sm = this.pcStateManager; RedefinitionHelper.dirtyCheck(sm); return sm.isDirty();
    }

    public boolean pcIsNew() { if (this.pcStateManager == null) return false; return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() { if (this.pcStateManager == null) return false; return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() { if (this.pcStateManager == null) return false; return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() { if (this.pcStateManager == null) return false; return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) { if (this.pcStateManager == null) return; this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() { return pcStateManager; }

    /**
     * Unmanaged instances return the raw optLock, which may be null; managed ones defer to the
     * manager's version.
     */
    public Object pcGetVersion() { if (this.pcStateManager == null) return this.optLock; return this.pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its successor through replaceStateManager; only an unmanaged
     * instance stores sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException { if (this.pcStateManager != null) this.pcStateManager = this.pcStateManager.replaceStateManager(sm); else this.pcStateManager = sm;
    }

    /**
     * Copying key fields into an id always throws InternalException; ids are built by
     * pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) { throw new InternalException(); }

    public void pcCopyKeyFieldsToObjectId(Object obj) { throw new InternalException(); }

    /**
     * obj must be a LongId; its value goes to the consumer at index 0 plus the inherited count,
     * which is the id slot in this class.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) { LongId o = (LongId) obj; consumer.storeLongField(0 + pcInheritedFieldCount, o.getId()); }

    public void pcCopyKeyFieldsFromObjectId(Object obj) { LongId o = (LongId) obj; this.id = o.getId(); }

    /**
     * Builds an id from its string form, so obj must be a String.
     */
    public Object pcNewObjectIdInstance(Object obj) { return new LongId(OneOneChild.class, (String) obj); }

    public Object pcNewObjectIdInstance() { return new LongId(OneOneChild.class, this.id); }

    private static final long pcGetid(OneOneChild objPC) { if (objPC.pcStateManager == null) return objPC.id;
        objPC.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return objPC.id;
    }

    /**
     * Managed writes are not stored here: settingLongField receives the index, the old value and
     * the new value, and the store is left to the manager.
     */
    private static final void pcSetid(OneOneChild objPC, long val) { if (objPC.pcStateManager == null) { objPC.id = val; return; }
        objPC.pcStateManager.settingLongField(objPC, 0 + pcInheritedFieldCount, objPC.id, val, 0);
    }

    private static final String pcGetname(OneOneChild objPC) { if (objPC.pcStateManager == null) return objPC.name;
        objPC.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return objPC.name;
    }

    private static final void pcSetname(OneOneChild objPC, String val) { if (objPC.pcStateManager == null) { objPC.name = val; return; }
        objPC.pcStateManager.settingStringField(objPC, 1 + pcInheritedFieldCount, objPC.name, val, 0);
    }

    private static final Integer pcGetoptLock(OneOneChild objPC) { if (objPC.pcStateManager == null) return objPC.optLock;
        objPC.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return objPC.optLock;
    }

    /**
     * Unmanaged writes also set pcVersionInit, matching what pcReplaceField does for index 2.
     */
    private static final void pcSetoptLock(OneOneChild objPC, Integer val) { if (objPC.pcStateManager == null) { objPC.optLock = val; objPC.pcVersionInit = true; return; }
        objPC.pcStateManager.settingObjectField(objPC, 2 + pcInheritedFieldCount, objPC.optLock, val, 0);
    }

    private static final OneOneParent pcGetparent(OneOneChild objPC) { if (objPC.pcStateManager == null) return objPC.parent;
        objPC.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return objPC.parent;
    }

    private static final void pcSetparent(OneOneChild objPC, OneOneParent val) { if (objPC.pcStateManager == null) { objPC.parent = val; return; }
        objPC.pcStateManager.settingObjectField(objPC, 3 + pcInheritedFieldCount, objPC.parent, val, 0);
    }

    static {
        // Runs once at class initialisation, after the array initialisers above because static
        // initialisers run in text order. It registers the names, types, flags, the null
        // superclass, the alias OneOneChild and a fresh instance.
        PCRegistry.register(OneOneChild.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass, "OneOneChild", new OneOneChild());
    }

    /**
     * An attached manager decides TRUE or FALSE outright. Otherwise TRUE comes from detached state
     * other than DESERIALIZED, a non-null optLock or a set pcVersionInit, and null means
     * undecided. For example, a new unmanaged child with none of these set returns null.
     */
    public Boolean pcIsDetached() { if (this.pcStateManager != null) if (this.pcStateManager.isDetached()) return Boolean.TRUE; else return Boolean.FALSE; if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) return Boolean.TRUE; if (this.optLock != null) return Boolean.TRUE; if (this.pcVersionInit) return Boolean.TRUE; return null;
    }

    public Object pcGetDetachedState() { return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) { this.pcDetachedState = state;
    }

   
}
