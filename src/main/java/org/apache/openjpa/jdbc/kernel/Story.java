/*
 * Defines a story entity mapped to table PER_JDBC_KERN_STORY, with an int key, an int version and
 * a many-to-one link to a Task on which persist and merge cascade from the story. It implements
 * PersistenceCapable: public accessors route through private static pc accessors, which touch the
 * field directly when no StateManager is attached and notify the StateManager otherwise. Field
 * indices follow pcFieldNames (id 0, task 1, version 2), and every switch, accessor and key-copy
 * method depends on that order. The static block registers the metadata and a prototype with
 * PCRegistry on class initialization.
 */
package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name="PER_JDBC_KERN_STORY")
public class Story implements PersistenceCapable {

    @Id
    private int id;

    @Version
    private int version;

    @ManyToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST})
    private Task task;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int v) {
        pcSetid(this, v);
    }

    public Task getTask() {
        return pcGettask(this);
    }

    public void setTask(Task v) {
        pcSettask(this, v);
    }

    /**
     * Only a getter is public; the version field is otherwise written by the StateManager through
     * pcReplaceField.
     */
    public int getVersion() {
        return pcGetversion(this);
    }

    private static int pcInheritedFieldCount = 0;
    /**
     * Array order sets the indices id 0, task 1, version 2. pcFieldTypes and pcFieldFlags must
     * follow the same order, and pcGetManagedFieldCount must return their length.
     */
    private static String [] pcFieldNames = {

        "id",

        "task",

        "version",

    };
    private static java.lang.Class [] pcFieldTypes = {

        int.class,

        Task.class,

        int.class,

    };
    private static byte [] pcFieldFlags = {

        26,

        10,

        21,

    };
    private static java.lang.Class pcPCSuperclass;

    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }
    /**
     * Records that version was explicitly written, so pcIsDetached can treat a set version of 0
     * differently from an untouched one.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;

    /**
     * Resets id and version to 0 and task to null.
     */
    protected void pcClearFields () {
        this.id = 0;
        this.task = null;
        this.version = 0;
    }

    /**
     * Attaches sm before copying the key; oid must be an IntId, and its value is stored into id.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        Story o = new Story ();
        if (clear) {
            o.pcClearFields ();
        }
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId (oid);
        return o;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Story o = new Story ();
        if (clear) {
            o.pcClearFields ();
        }
        o.pcStateManager = sm;
        return o;
    }

    protected static int pcGetManagedFieldCount () {
        return 3;
    }

    /**
     * Example: index 1 minus 0 inherited fields selects case 1, which casts the StateManager's
     * object to Task and stores it. Indices below 0 or above 2 throw IllegalArgumentException.
     */
    public void pcReplaceField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException ();
        }
        switch (index) {
            case 0:
                this.id = pcStateManager.replaceIntField (this, index + pcInheritedFieldCount);
                return;
            case 1:
                this.task = (Task) pcStateManager.replaceObjectField (this, index + pcInheritedFieldCount);
                return;
            case 2:
                this.version = pcStateManager.replaceIntField (this, index + pcInheritedFieldCount);
                // Set even when the received version is 0.
                this.pcVersionInit = true;
                return;
            default:
                throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcReplaceFields (int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcReplaceField (indices [i]);
        }
    }

    /**
     * Supplies raw field values to the StateManager without going through the accessors.
     */
    public void pcProvideField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException ();
        }
        switch (index) {
            case 0:
                pcStateManager.providedIntField (this, index + pcInheritedFieldCount, this.id);
                return;
            case 1:
                pcStateManager.providedObjectField (this, index + pcInheritedFieldCount, this.task);
                return;
            case 2:
                pcStateManager.providedIntField (this, index + pcInheritedFieldCount, this.version);
                return;
            default:
                throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcProvideFields (int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcProvideField (indices [i]);
        }
    }

    /**
     * The Task reference is shared with obj, not copied.
     */
    protected void pcCopyField (Story obj, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException ();
        }
        switch (index) {
            case 0:
                this.id = obj.id;
                return;
            case 1:
                this.task = obj.task;
                return;
            case 2:
                this.version = obj.version;
                return;
            default:
                throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Both instances must have the same StateManager, and it must not be null; otherwise
     * IllegalArgumentException or IllegalStateException is thrown before any field is copied.
     */
    public void pcCopyFields (Object pc, int[] indices) {
        Story pc2 = (Story) pc;
        if (pc2.pcStateManager != this.pcStateManager) {
            throw new java.lang.IllegalArgumentException ();
        }
        if (this.pcStateManager == null) {
            throw new java.lang.IllegalStateException ();
        }
        for (int i = 0; i < indices.length; i++) {
            this.pcCopyField (pc2, indices [i]);
        }
    }

    public java.lang.Object pcGetGenericContext () {
        if (pcStateManager == null) {
            return  null;
        } else {
            return pcStateManager.getGenericContext ();
        }
    }

    public java.lang.Object pcFetchObjectId () {
        if (pcStateManager == null) {
            return  null;
        } else {
            return pcStateManager.fetchObjectId ();
        }
    }

    public boolean pcIsDeleted () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted ();
        }
    }

    public boolean pcIsDirty () {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager sm = pcStateManager;
            // dirtyCheck runs against the StateManager before isDirty is read.
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck (sm);
            return sm.isDirty ();
        }
    }

    public boolean pcIsNew () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew ();
        }
    }

    public boolean pcIsPersistent () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent ();
        }
    }

    public boolean pcIsTransactional () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional ();
        }
    }

    public boolean pcSerializing () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing ();
        }
    }

    public void pcDirty (java.lang.String fieldName) {
        if (pcStateManager == null) {
            return ;
        } else {
            pcStateManager.dirty (fieldName);
        }
    }

    public StateManager pcGetStateManager () {
        return pcStateManager;
    }

    /**
     * When unmanaged, the raw int is boxed; otherwise the StateManager's version object is
     * returned.
     */
    public java.lang.Object pcGetVersion () {
        if (pcStateManager == null) {
            return  new java.lang.Integer (version);
        } else {
            return pcStateManager.getVersion ();
        }
    }

    /**
     * When a StateManager is attached, it chooses the replacement and its result is kept.
     */
    public void pcReplaceStateManager (StateManager sm) throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Both key-to-id overloads throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (org.apache.openjpa.enhance.FieldSupplier fm,
        java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
    }

    public void pcCopyKeyFieldsToObjectId (java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
    }

    public void pcCopyKeyFieldsFromObjectId (org.apache.openjpa.enhance.FieldConsumer fm,
        java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // The IntId value goes to field 0, the id slot.
        fm.storeIntField (0 + pcInheritedFieldCount, o.getId ());
    }

    public void pcCopyKeyFieldsFromObjectId (java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.id = (int) o.getId ();
    }

    /**
     * The argument is cast to String before the IntId is constructed, so any other type throws
     * ClassCastException.
     */
    public java.lang.Object pcNewObjectIdInstance (java.lang.Object oid) {
        return new org.apache.openjpa.util.IntId (Story.class, (java.lang.String) oid
            );
    }

    public java.lang.Object pcNewObjectIdInstance () {
        return new org.apache.openjpa.util.IntId (Story.class, this.id);
    }

    /**
     * Each reader returns the raw field when unmanaged and otherwise first calls accessingField
     * with the absolute index.
     */
    private static final int pcGetid (Story inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField (field);
        return inst.id;
    }

    private static final void pcSetid (Story inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField (inst, 0 +
            pcInheritedFieldCount, inst.id, val, 0);
    }

    private static final Task pcGettask (Story inst) {
        if (inst.pcStateManager == null) {
            return inst.task;
        }
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField (field);
        return inst.task;
    }

    /**
     * When managed, the StateManager receives the old and new Task values; the field is not
     * assigned here.
     */
    private static final void pcSettask (Story inst, Task val) {
        if (inst.pcStateManager == null) {
            inst.task = val;
            return;
        }
        inst.pcStateManager.settingObjectField (inst, 1 +
            pcInheritedFieldCount, inst.task, val, 0);
    }

    private static final int pcGetversion (Story inst) {
        if (inst.pcStateManager == null) {
            return inst.version;
        }
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField (field);
        return inst.version;
    }

    private static final void pcSetversion (Story inst, int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
            return;
        }
        inst.pcStateManager.settingIntField (inst, 2 +
            pcInheritedFieldCount, inst.version, val, 0);
    }

    /**
     * Returns null, meaning undetermined, only for an unmanaged story whose detached state is null
     * or DESERIALIZED, whose version is 0 and whose pcVersionInit is false. Example: a freshly
     * constructed Story yields null, while an unmanaged story whose version field is 1 yields
     * TRUE.
     */
    public java.lang.Boolean pcIsDetached () {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached ()) {
                return  Boolean.TRUE;
            } else {
                return  Boolean.FALSE;
            }
        } else if (pcGetDetachedState () != null &&
            pcGetDetachedState () != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            return  Boolean.TRUE;
        } else if (version != 0) {
            return  Boolean.TRUE;
        } else if (pcVersionInit) {
            return  Boolean.TRUE;
        }
        return null;
    }
    /**
     * Transient, so Java serialization does not carry it.
     */
    private transient java.lang.Object pcDetachedState;

    public java.lang.Object pcGetDetachedState () {
        return pcDetachedState;
    }

    public void pcSetDetachedState (java.lang.Object val) {
        pcDetachedState = val;
    }
    static {
        // Runs once at class initialization, passing the parallel metadata arrays and a prototype
        // instance.
        PCRegistry.register (Story.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Story",
            new Story ());
    }
}
