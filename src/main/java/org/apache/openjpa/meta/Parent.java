/*
 * Maps a parent entity with a generated int key and three child references whose join columns sit
 * in a secondary table, and carries the protocol through which a StateManager reads, writes and
 * tracks its five fields. Each field has a fixed index (child 0, child_ref 1, childbi 2, children
 * 3, idParent 4). The replace, provide and copy switches, the static get/set helpers and the three
 * metadata arrays registered in the static block all share this order. While pcStateManager is
 * null the instance acts as a plain object: helpers touch fields directly and status queries
 * answer false or null. Identity is an IntId built from idParent.
 */
package org.apache.openjpa.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.SecondaryTable;

/**
 * The secondary table joins to the main row on idParent, and all three relationship join columns
 * name that table, so their foreign keys are stored there rather than in META_PARENT.
 */
@Entity(name="META_PARENT")@SecondaryTable(name="ParentSecondaryTable", pkJoinColumns=@PrimaryKeyJoinColumn(name="idParent", referencedColumnName="idParent"))
public class Parent implements org.apache.openjpa.enhance.PersistenceCapable {
    @Id
    @GeneratedValue
    int idParent;
    /**
     * Plain persistent String at index 1 with no mapping annotation of its own; it is separate
     * from the CHILD_REF join column that child uses in the secondary table.
     */
    String child_ref;
    @OneToOne
    @JoinColumn(name="CHILD_REF", table="ParentSecondaryTable", referencedColumnName="idChild")    PChild child;
    @OneToOne
    @JoinColumn(name="CHILDBI_REF", table="ParentSecondaryTable", referencedColumnName="idChild")    PChildBi childbi;
    /**
     * Despite its plural name this holds a single PChild through a many-to-one mapping, at index
     * 3.
     */
    @ManyToOne
    @JoinColumn(name="CHILDREN_REF", table="ParentSecondaryTable", referencedColumnName="idChild")    PChild children;
    /**
     * This field is lost upon detach/serialization.  It is only intended
     * to be a hint to newly detached instances
     */
    private transient Object pcDetachedState;
    /**
     * Null while unmanaged; every status query and field helper checks it first and falls back to
     * direct field access or a false/null answer.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * Offset added to local case numbers to form absolute field indexes; it stays 0 here because
     * pcPCSuperclass is null, so absolute and local indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; the factories call it only when clear is
     * true, otherwise fields keep whatever the no-arg constructor left.
     */
    protected void pcClearFields() {
        child = null;
        child_ref = null;
        childbi = null;
        children = null;
        idParent = 0;

    }
    /**
     * Binds a fresh instance to sm and then fills idParent from cnoid, which must be an IntId or
     * the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException. Clearing runs before the
     * key copy, so the key survives clear=true.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm, Object cnoid, boolean clear) {
        Parent result = new Parent();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(cnoid);
        return result;
    }
    /**
     * Same as the other factory but never touches the key, so idParent stays 0 until something
     * sets it.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        Parent result = new Parent();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the number of switch cases and the length of each metadata array; adding a field
     * means updating all of them together.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Pulls a value from the state manager into the field at the given absolute index. Example:
     * index 4 minus offset 0 selects case 4, so idParent receives replaceIntField's result. A
     * negative index, or one past 4, throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) throws IllegalArgumentException {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException ();
        }
        switch (i)
        {
            case 0:
                this.child = (org.apache.openjpa.meta.PChild)
                    pcStateManager.replaceObjectField(this,index);
                break;
            case 1:
                this.child_ref = (java.lang.String) 
                    pcStateManager.replaceStringField(this,index);
                break;
            case 2:
                this.childbi = (org.apache.openjpa.meta.PChildBi)
                    pcStateManager.replaceObjectField(this,index);
                break;
            case 3:
                this.children = (org.apache.openjpa.meta.PChild)
                    pcStateManager.replaceObjectField(this,index);
                break;
            case 4:
                this.idParent =
                    pcStateManager.replaceIntField(this,index);
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Handles indexes in array order; an invalid entry throws midway, leaving the fields before it
     * already replaced.
     */
    public void pcReplaceFields(int[] indexes) throws IllegalArgumentException {
        int len = indexes.length;
        for (int i = 0; i < len; i++)
        {
            pcReplaceField (indexes[i]);
        }
    }

    /**
     * Reverse direction of pcReplaceField: hands the current value of the chosen field to the
     * state manager through the provided* callback that matches the field's type.
     */
    public void pcProvideField(int index) throws IllegalArgumentException {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException ();
        }
        switch (i)
        {
            case 0:
                pcStateManager.providedObjectField(this, index,
                                                   this.child);
                break;
            case 1:
                pcStateManager.providedStringField(this, index,
                                                   this.child_ref);
                break;
            case 2:
                pcStateManager.providedObjectField(this, index,
                                                   this.childbi);
                break;
            case 3:
                pcStateManager.providedObjectField(this, index,
                                                   this.children);
                break;
            case 4:
                pcStateManager.providedIntField(this,index, this.idParent);
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indexes) throws IllegalArgumentException {
        int len = indexes.length;
        for (int i = 0; i < len; i++)
        {
            pcProvideField (indexes[i]);
        }
    }

    /**
     * Copies one field by reference from that; related objects are shared between both instances,
     * not cloned.
     */
    protected void pcCopyField(Parent that, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException ();
        }
        switch (i)
        {
            case 0:
                this.child = that.child;
                break;
            case 1:
                this.child_ref = that.child_ref;
                break;
            case 2:
                this.childbi = that.childbi;
                break;
            case 3:
                this.children = that.children;
                break;
            case 4:
                this.idParent = that.idParent;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null state manager: a different manager gives
     * IllegalArgumentException, and two unmanaged instances pass the first check but then fail
     * with IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indexes) {
        Parent that = (Parent) fromObject;
        if (that.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        int len = indexes.length;
        for (int i = 0; i < len; i++)
        {
            pcCopyField (that,indexes[i]);
        }
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null)
            ?null
            :pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null)
            ?null
            :pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null)
            ?false
            :pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the answer is
     * read only after that check has run.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        else
        {
            org.apache.openjpa.enhance.StateManager sm = pcStateManager;
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        return (pcStateManager == null)
            ?false
            :pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null)
            ?false
            :pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null)
            ?false
            :pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldname) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldname);
    }


    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null)
            ?null
            :pcStateManager.getVersion();
    }

    /**
     * With a manager already attached, the current manager's replaceStateManager decides the
     * outcome and its return value becomes the new manager; only an unmanaged instance takes sm
     * directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else
        {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both ToObjectId overloads throw InternalException unconditionally, whatever supplier or id
     * is passed.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Hands the IntId's value to the consumer at absolute index 4, the idParent slot, without
     * writing the field itself.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        fc.storeIntField(4+pcInheritedFieldCount, o.getId());
    }
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.idParent = o.getId();
    }
    /**
     * Casts its argument to String before building the IntId, so any other argument type throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.meta.Parent.class, (String) o);
    }
    /**
     * Builds the id from the current idParent, which is 0 until a key has been assigned.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.meta.Parent.class, this.idParent);
    }

    
    /**
     * Read hook: with a manager it reports accessingField(0) first and reads the field only after
     * that call returns, so any value the manager stores during the call is what gets returned.
     */
    final static PChild pcGetchild(Parent inst) {
        if (inst.pcStateManager == null)
            return inst.child;
        int idx = pcInheritedFieldCount+0;
        inst.pcStateManager.accessingField(idx);
        return inst.child;
    }
    /**
     * Write hook: unmanaged instances are assigned directly; otherwise old and new values go to
     * settingObjectField and this method never assigns the field itself, leaving that to the
     * manager.
     */
    final static void pcSetchild(Parent inst, PChild val) {
        if (inst.pcStateManager == null) {
            inst.child = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.child, val, 0);
    }
    /**
     * Same read pattern as pcGetchild, reporting index 1.
     */
    final static String pcGetchild_ref(Parent inst) {
        if (inst.pcStateManager == null)
            return inst.child_ref;
        int idx = pcInheritedFieldCount+1;
        inst.pcStateManager.accessingField(idx);
        return inst.child_ref;
    }
    /**
     * Same write pattern for index 1, through the String-typed callback.
     */
    final static void pcSetchild_ref(Parent inst, String val) {
        if (inst.pcStateManager == null) {
            inst.child_ref = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.child_ref, val, 0);
    }
    final static PChildBi pcGetchildbi(Parent inst) {
        if (inst.pcStateManager == null)
            return inst.childbi;
        int idx = pcInheritedFieldCount+2;
        inst.pcStateManager.accessingField(idx);
        return inst.childbi;
    }
    final static void pcSetchildbi(Parent inst, PChildBi val) {
        if (inst.pcStateManager == null) {
            inst.childbi = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.childbi, val, 0);
    }
    /**
     * Read hook for index 3; like the other helpers the index is offset plus a fixed local number,
     * so it must match case 3 in the switches.
     */
    final static PChild pcGetchildren(Parent inst) {
        if (inst.pcStateManager == null)
            return inst.children;
        int idx = pcInheritedFieldCount+3;
        inst.pcStateManager.accessingField(idx);
        return inst.children;
    }
    final static void pcSetchildren(Parent inst, PChild val) {
        if (inst.pcStateManager == null) {
            inst.children = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.children, val, 0);
    }
    /**
     * Reading the key while managed also notifies the manager, at index 4.
     */
    final static int pcGetidParent(Parent inst) {
        if (inst.pcStateManager == null)
            return inst.idParent;
        int idx = pcInheritedFieldCount+4;
        inst.pcStateManager.accessingField(idx);
        return inst.idParent;
    }
    /**
     * Changing the key while managed goes through settingIntField like any other field rather than
     * being assigned here.
     */
    final static void pcSetidParent(Parent inst, int val) {
        if (inst.pcStateManager == null) {
            inst.idParent = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 4, inst.idParent, val, 0);
    }

    /**
     * Answers TRUE, FALSE or null for unknown. An attached manager decides outright; without one,
     * any detached state other than the DESERIALIZED marker means TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;

        // a non-zero primary key is taken as a sign of a detached instance
        if (this.idParent != 0) return Boolean.TRUE;


        // Reached only with no manager, no usable detached state and idParent 0;
        // pcisDetachedStateDefinitive returns false, so a freshly constructed Parent gets null
        // here.
        return pcisDetachedStateDefinitive()?Boolean.FALSE:null;
        
    
    }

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
     * Position must match the switch case numbers: element 4 is idParent just as case 4 is.
     */
    private static String [] pcFieldNames = new String []     {
        "child",
        "child_ref",
        "childbi",
        "children",
        "idParent",
    };
    /**
     * One type per field in the same order as pcFieldNames; child and children both hold PChild.
     */
    private static Class [] pcFieldTypes = new Class []     {
        PChild.class,
        java.lang.String.class,
        org.apache.openjpa.meta.PChildBi.class,
        org.apache.openjpa.meta.PChild.class,
        int.class,
    };
    /**
     * One entry per field, aligned with pcFieldNames; the values go to the registry as they stand.
     */
    private static byte[] pcFieldFlags = new byte []     {
        10,
        26,
        10,
        10,
        26,
    };
    private static Class pcPCSuperclass = null;

    static {
            // Runs once at class load, registering the metadata arrays, the entity name
            // META_PARENT and a prototype built by the no-arg constructor with no state manager.
            org.apache.openjpa.enhance.PCRegistry.register(
           org.apache.openjpa.meta.Parent.class,
           pcFieldNames, 
           pcFieldTypes, 
           pcFieldFlags,
           pcPCSuperclass, 
           "META_PARENT",
           new Parent());
    }
}
