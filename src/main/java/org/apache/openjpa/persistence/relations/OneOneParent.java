/*
 * Models the inverse side of the one-to-one link to OneOneChild, holding a generated long key, a
 * name, the child reference and an Integer version, with each access to those fields passing
 * through an attached StateManager when one exists. The accessors, the manager callbacks and the
 * registry arrays share one field numbering: child 0, id 1, name 2, optLock 3. A version received
 * from the manager or written while unmanaged sets pcVersionInit, which pcIsDetached reads later.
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
 * An entity class that represents a parent instance in a bidirectional
 * one to one relationship.
 */
@Entity
public class OneOneParent implements PersistenceCapable {
    /**
     * Field index 1, so key copies from a LongId target index 1, not 0 as in OneOneChild.
     */
    @Id
    @GeneratedValue
    private long id;
    private String name;

    /**
     * Field index 0; mappedBy names OneOneChild.parent, so that field, not this one, is the owning
     * side.
     */
    @OneToOne(mappedBy="parent")
    private OneOneChild child;

    /**
     * Field index 3, and the value pcGetVersion returns when no manager is attached.
     */
    @Version
    private Integer optLock;

    /**
     * Returns the id.
     * @return long
     */
    public long getId()
    {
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
        pcSetname(this, name);
    }

    /**
     * Returns the child.
     * @return OneOneChild
     */
    public OneOneChild getChild()
    {
        // Reads through pcGetchild, which reports index 0 to an attached manager before returning
        // the reference.
        return pcGetchild(this);
    }

    /**
     * Sets the child.
     * @param child The child to set
     */
    public void setChild(OneOneChild child)
    {
        // Sets only this inverse field; the parent field of the given child is not changed here.
        pcSetchild(this, child);
    }
    /**
     * Names are ordered child, id, name, optLock, and the type and flag arrays follow the same
     * positions, which every switch case below relies on. pcClearFields resets all four to null or
     * 0, and pcNewInstance runs it only when clear is true, before attaching the manager. The
     * inherited count is never assigned here, so it is zero, and index 0 reaches case 0, loading
     * child from replaceObjectField.
     */
    private static byte[] pcFieldFlags = { 10, 26, 26, 21, }; private static Class pcFieldTypes[] = { OneOneChild.class, long.class, String.class, Integer.class }; private static String pcFieldNames[] = { "child", "id", "name", "optLock" }; private static Class pcPCSuperclass; protected transient boolean pcVersionInit; protected transient StateManager pcStateManager; private transient Object pcDetachedState; private static int pcInheritedFieldCount; public int pcGetEnhancementContractVersion() { return 255933283; } protected void pcClearFields() { this.child = null; this.id = 0L; this.name = null; this.optLock = null; } public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) { OneOneParent result = new OneOneParent(); if (clear) result.pcClearFields(); result.pcStateManager = stateManager; result.pcCopyKeyFieldsFromObjectId(oid); return result; } public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) { OneOneParent result = new OneOneParent(); if (clear) result.pcClearFields(); result.pcStateManager = stateManager; return result; } protected static int pcGetManagedFieldCount() { return 4; } public void pcReplaceField(int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0:
                this.child = (org.apache.openjpa.persistence.relations.OneOneChild) this.pcStateManager.replaceObjectField(this,
                    index);
                return;
            case 1:
                // Index 1 is the long key, read with replaceLongField rather than the object
                // variant.
                this.id = this.pcStateManager.replaceLongField(this,
                    index);
                return;
            case 2:
                this.name = (String) this.pcStateManager.replaceStringField(this,
                    index);
                return;
            case 3:
                // Setting pcVersionInit here means that, once no manager is attached, pcIsDetached
                // returns TRUE even if optLock is null.
                this.optLock = (java.lang.Integer) this.pcStateManager.replaceObjectField(this,
                    index); this.pcVersionInit = true;
                return;
            // Negative offsets are refused before the switch and anything above 3 is refused here,
            // so only indices 0 to 3 reach a field.
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) { for (int i = 0; i < indices.length; i++) pcReplaceField(indices[i]); }

    /**
     * Sends raw values without an accessingField call; for example, index 3 sends optLock as an
     * object field.
     */
    public void pcProvideField(int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0:
                this.pcStateManager.providedObjectField(this, index,
                    this.child);
                return;
            case 1:
                this.pcStateManager.providedLongField(this, index,
                    this.id);
                return;
            case 2:
                this.pcStateManager.providedStringField(this, index,
                    this.name);
                return;
            case 3:
                this.pcStateManager.providedObjectField(this, index,
                    this.optLock);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) { for (int i = 0; i < indices.length; i++) pcProvideField(indices[i]); }

    /**
     * Assigns directly from obj and performs no manager check; that precondition is enforced by
     * pcCopyFields.
     */
    protected void pcCopyField(OneOneParent obj, int index) { int i = index - pcInheritedFieldCount; if (i < 0) throw new IllegalArgumentException(); switch (i) { case 0:
                this.child = obj.child;
                return;
            case 1:
                this.id = obj.id;
                return;
            case 2:
                this.name = obj.name;
                return;
            case 3:
                this.optLock = obj.optLock;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * obj must be a OneOneParent sharing this instance's non-null manager. Otherwise
     * ClassCastException, IllegalArgumentException or IllegalStateException is raised,
     * respectively.
     */
    public void pcCopyFields(Object obj, int[] indices) { OneOneParent other = (OneOneParent) obj; if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException(); if (this.pcStateManager == null) throw new IllegalStateException(); for (int i = 0; i < indices.length; i++) pcCopyField(other, indices[i]);
    }

    public Object pcGetGenericContext() { if (this.pcStateManager == null) return null; return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() { if (this.pcStateManager == null) return null; return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() { if (this.pcStateManager == null) return false; return this.pcStateManager.isDeleted();
    }

    /**
     * An unmanaged parent reports false without consulting RedefinitionHelper.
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

    public Object pcGetVersion() { if (this.pcStateManager == null) return this.optLock; return this.pcStateManager.getVersion();
    }

    /**
     * The current manager returns the value to keep through replaceStateManager, so sm is stored
     * directly only when none is attached.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException { if (this.pcStateManager != null) this.pcStateManager = this.pcStateManager.replaceStateManager(sm); else this.pcStateManager = sm;
    }

    /**
     * Like the single-argument form, this always throws InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) { throw new InternalException(); }

    public void pcCopyKeyFieldsToObjectId(Object obj) { throw new InternalException(); }

    /**
     * The key goes to index 1 plus the inherited count because id is the second field here; an obj
     * that is not a LongId fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) { LongId o = (LongId) obj; consumer.storeLongField(1 + pcInheritedFieldCount, o.getId()); }

    public void pcCopyKeyFieldsFromObjectId(Object obj) { LongId o = (LongId) obj; this.id = o.getId(); }

    /**
     * obj must be the id in String form.
     */
    public Object pcNewObjectIdInstance(Object obj) { return new LongId(OneOneParent.class, (String) obj); }

    public Object pcNewObjectIdInstance() { return new LongId(OneOneParent.class, this.id); }

    private static final OneOneChild pcGetchild(OneOneParent objPC) { if (objPC.pcStateManager == null) return objPC.child;
        objPC.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return objPC.child;
    }

    /**
     * With a manager attached the reference is not stored here; settingObjectField receives index
     * 0 and both the old and new values.
     */
    private static final void pcSetchild(OneOneParent objPC, OneOneChild val) { if (objPC.pcStateManager == null) { objPC.child = val; return; }
        objPC.pcStateManager.settingObjectField(objPC, 0 + pcInheritedFieldCount, objPC.child, val, 0);
    }

    private static final long pcGetid(OneOneParent objPC) { if (objPC.pcStateManager == null) return objPC.id;
        objPC.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return objPC.id;
    }

    private static final void pcSetid(OneOneParent objPC, long val) { if (objPC.pcStateManager == null) { objPC.id = val; return; }
        objPC.pcStateManager.settingLongField(objPC, 1 + pcInheritedFieldCount, objPC.id, val, 0);
    }

    private static final String pcGetname(OneOneParent objPC) { if (objPC.pcStateManager == null) return objPC.name;
        objPC.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return objPC.name;
    }

    private static final void pcSetname(OneOneParent objPC, String val) { if (objPC.pcStateManager == null) { objPC.name = val; return; }
        objPC.pcStateManager.settingStringField(objPC, 2 + pcInheritedFieldCount, objPC.name, val, 0);
    }

    private static final Integer pcGetoptLock(OneOneParent objPC) { if (objPC.pcStateManager == null) return objPC.optLock;
        objPC.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return objPC.optLock;
    }

    /**
     * Only the unmanaged branch sets pcVersionInit alongside the write.
     */
    private static final void pcSetoptLock(OneOneParent objPC, Integer val) { if (objPC.pcStateManager == null) { objPC.optLock = val; objPC.pcVersionInit = true; return; }
        objPC.pcStateManager.settingObjectField(objPC, 3 + pcInheritedFieldCount, objPC.optLock, val, 0);
    }

    static {
        // Registration runs at class initialisation, after the arrays are set because static
        // initialisers run in text order; the alias given is OneOneParent.
        PCRegistry.register(OneOneParent.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass, "OneOneParent", new OneOneParent());
    }

    /**
     * Example: an unmanaged parent with null detached state but optLock 3 returns TRUE; with
     * optLock null and pcVersionInit false it returns null.
     */
    public Boolean pcIsDetached() { if (this.pcStateManager != null) if (this.pcStateManager.isDetached()) return Boolean.TRUE; else return Boolean.FALSE; if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) return Boolean.TRUE; if (this.optLock != null) return Boolean.TRUE; if (this.pcVersionInit) return Boolean.TRUE; return null;
    }

    public Object pcGetDetachedState() { return this.pcDetachedState;
    }

    /**
     * Stores the state as given; if it is PersistenceCapable.DESERIALIZED, pcIsDetached does not
     * count it as detached state.
     */
    public void pcSetDetachedState(Object state) { this.pcDetachedState = state;
    }
}
