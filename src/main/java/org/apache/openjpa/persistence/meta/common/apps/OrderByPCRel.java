/*
 * Entity holding a long id and a String, implementing OpenJPA's PersistenceCapable contract
 * directly so a StateManager can track it. A static block registers the two managed fields with
 * PCRegistry. The public getters and setters for those fields go through private static helpers
 * that notify an attached StateManager. The manager moves field values in and out by absolute
 * index through pcReplaceField and pcProvideField, both offset by pcInheritedFieldCount. Status
 * queries such as pcIsDirty or pcIsNew defer to the manager when one is attached and return fixed
 * defaults when not.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
public class OrderByPCRel implements PersistenceCapable {

    private long id;
    private String string;
    /**
     * toOne is absent from pcFieldNames, so getToOne and setToOne use the field directly and the
     * state manager hears nothing of reads or writes to it.
     */
    private OrderByPC toOne;

// ------------------- openjpa-generated fields -------------------

    @SuppressWarnings("unused")
    private static int pcInheritedFieldCount = 0;
    /**
     * The three arrays are parallel, one entry per managed field in index order: index 0 is id,
     * index 1 is string; pcGetManagedFieldCount returns their length.
     */
    private static String[] pcFieldNames = new String[]{"id", "string"};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{long.class, java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[]{26, 26};
    private static java.lang.Class pcPCSuperclass = null;

    /**
     * Null while the instance is unmanaged; many methods below check it first and fall back to a
     * plain field access or a default result.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Read by pcIsDetached only when no state manager is attached; transient, so default Java
     * serialization skips it.
     */
    private transient Object pcDetachedState;

// ------------------- end of openjpa-generated fields -------------------


    static 
    {
        // Static initializers run in textual order, so the field arrays above are already filled
        // when this registration runs; the instance passed along comes from the no-argument
        // constructor.
        PCRegistry.register (org.apache.openjpa.persistence.meta.common.apps.OrderByPCRel.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "OrderByPCRel", 
            new org.apache.openjpa.persistence.meta.common.apps.OrderByPCRel());
    }

    /**
     * Goes through pcGetid rather than reading id, so a managed instance reports the access to its
     * state manager.
     */
    public long getId() { return pcGetid(this); }

    public void setId(long id) { pcSetid(this, id); }

    public String getString() { return pcGetstring(this); }

    public void setString(String string) { pcSetstring(this, string); }

    public OrderByPC getToOne() { return toOne; }

    public void setToOne(OrderByPC fkRelPC) { this.toOne = fkRelPC; }

    public int pcGetEnhancementContractVersion() {
     return  255933283; 
     }

    /**
     * Resets only the two registered fields to their Java defaults; toOne keeps whatever it held.
     */
    protected void pcClearFields() {
    this.id = 0L;
    this.string = null;
}


    /**
     * Zeroes fields only when forInit is true, stores sm directly rather than through
     * pcReplaceStateManager, then passes obj to pcCopyKeyFieldsFromObjectId.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm,
    Object obj, boolean forInit) {
    OrderByPCRel result = new org.apache.openjpa.persistence.meta.common.apps.OrderByPCRel();
if (forInit)
    result.pcClearFields();
result.pcStateManager = sm;

result.pcCopyKeyFieldsFromObjectId(obj);

    return result;

    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm,
    boolean forInit) {
    OrderByPCRel result = new org.apache.openjpa.persistence.meta.common.apps.OrderByPCRel();
if (forInit)
    result.pcClearFields();
result.pcStateManager = sm;

    return result;

    }

    protected static int pcGetManagedFieldCount() {
    return 2;
}

    /**
     * Shifts the absolute index by pcInheritedFieldCount, which is 0 here: index 1 gives i = 1 and
     * string is set from replaceStringField, while -1 or 2 throws IllegalArgumentException. A
     * state manager must be attached or the call fails with NullPointerException.
     */
    public void pcReplaceField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
    case 0: this.id = (long)pcStateManager.replaceLongField(
        this, index);
break;
case 1: this.string = (java.lang.String)pcStateManager.replaceStringField(
        this, index);
break;
default: throw new IllegalArgumentException();  
}

 }

    /**
     * Indices are handled in array order, so when a later index is invalid the earlier fields have
     * already been replaced as the exception leaves.
     */
    public void pcReplaceFields(int[] indices) {
    for (int i = 0; i < indices.length; i++)
        pcReplaceField (indices[i]);
}

    /**
     * Mirrors pcReplaceField, handing the chosen field's current value to the state manager
     * instead of taking one, with the same index checks.
     */
    public void pcProvideField(int index) {
    int i = index - pcInheritedFieldCount;
if (i < 0)
    throw new IllegalArgumentException();
switch (i) {
    case 0: pcStateManager.providedLongField (
        this, index, this.id);
break;
case 1: pcStateManager.providedStringField (
        this, index, this.string);
break;
default: throw new IllegalArgumentException();  
}

 }

    public void pcProvideFields(int[] indices) {
    for (int i = 0; i < indices.length; i++)
        pcProvideField (indices[i]);
}

    /**
     * Copies straight from the other instance's field with no state-manager call; index 0 copies
     * id, 1 copies string.
     */
    protected void pcCopyField(OrderByPCRel obj, int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) 
        throw new IllegalArgumentException();
    switch (i) {
    case 0: this.id = obj.id;      
    break;
    case 1: this.string = obj.string;      
    break;
    default: throw new IllegalArgumentException(); 
}

}

    /**
     * Both instances must share one non-null manager. Two unmanaged instances pass the first
     * check, since null == null, then throw IllegalStateException; different managers throw
     * IllegalArgumentException; an object of another class fails at the cast.
     */
    public void pcCopyFields(Object obj, int[] indices) {
    OrderByPCRel other = (OrderByPCRel) obj;
if (other.pcStateManager != this.pcStateManager)
    throw new IllegalArgumentException();
if (this.pcStateManager == null)
    throw new IllegalStateException();
for (int i = 0; i < indices.length; i++)
        pcCopyField (other, indices[i]);
}

     public Object pcGetGenericContext() 
    { 
    if (pcStateManager == null) {
    return null;
}
    return pcStateManager.getGenericContext ();
}

     public Object pcFetchObjectId()
    { 
    if (pcStateManager == null) {
    return null;
}
    return pcStateManager.fetchObjectId ();

}

     /**
      * This and the status checks below answer false when no state manager is attached and
      * otherwise defer to it.
      */
     public boolean pcIsDeleted() 
    { 
    if (pcStateManager == null) {
    return false;
}
    return pcStateManager.isDeleted ();
}


 
     public boolean pcIsDirty() 
    { 
    if (pcStateManager == null) {
    return false;
}
    org.apache.openjpa.enhance.StateManager sm = pcStateManager;
// Unlike the other status checks, this one calls RedefinitionHelper.dirtyCheck on the manager
// before asking isDirty.
RedefinitionHelper.dirtyCheck(sm); 
return sm.isDirty ();
}


     public boolean pcIsNew() 
    { 
    if (this.pcStateManager == null) {
    return false;
}
    return this.pcStateManager.isNew ();
}


     public boolean pcIsPersistent() 
    { 
    if (this.pcStateManager == null) {
    return false;
}
    return this.pcStateManager.isPersistent ();
}


    public boolean pcIsTransactional() 
    { 
    if (this.pcStateManager == null) {
    return false;
}
    return this.pcStateManager.isTransactional ();
}


    public boolean pcSerializing() 
    { 
    if (this.pcStateManager == null) {
    return false;
}
    return this.pcStateManager.serializing ();
}


    /**
     * Ignored when unmanaged; otherwise the field is marked dirty by name, not by index.
     */
    public void pcDirty(String fieldName) 
    { 
    if (this.pcStateManager == null) {
    return;
}
    this.pcStateManager.dirty (fieldName);
}


    public org.apache.openjpa.enhance.StateManager pcGetStateManager() 
    { 
    return  pcStateManager; 
    }

    public Object pcGetVersion() {
    if (this.pcStateManager == null) {
    return null;
}
    return this.pcStateManager.getVersion ();
}


        /**
         * With a manager attached, the field becomes whatever replaceStateManager returns, which
         * need not be sm; only an unmanaged instance takes sm directly.
         */
        public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) 
    throws SecurityException 
    { 
    if (this.pcStateManager != null) {
        this.pcStateManager = this.pcStateManager.replaceStateManager(sm); 
        return;
    }
    pcStateManager = sm; 
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm, Object oid) 
    { 
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) 
    { 
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fm, Object oid) 
    { 
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) 
    { 
    }

    public Object pcNewObjectIdInstance() 
    { 
    return null; 
    }

    public Object pcNewObjectIdInstance(Object obj) 
    { 
    return null; 
    }

    /**
     * Unmanaged, the field is read directly; managed, accessingField receives the absolute index
     * (0 + 0 = 0 for id) before the read.
     */
    private static final long pcGetid(OrderByPCRel inst) {
    if (inst.pcStateManager == null)
        return inst.id;
    inst.pcStateManager.accessingField (pcInheritedFieldCount + 0);
    return inst.id;
}

    /**
     * Unmanaged instances assign the field here; managed ones pass index, old and new value to
     * settingLongField, and this method does not write id itself.
     */
    private static final void pcSetid(OrderByPCRel inst, long val) {
    if (inst.pcStateManager == null) {
    inst.id = val; 
return;
}
    inst.pcStateManager.settingLongField(inst,
        
             pcInheritedFieldCount + 0,
         inst.id, val, 0);
}

    /**
     * Same pattern as pcGetid, with absolute index 1.
     */
    private static final String pcGetstring(OrderByPCRel inst) {
    if (inst.pcStateManager == null)
        return inst.string;
    inst.pcStateManager.accessingField (pcInheritedFieldCount + 1);
    return inst.string;
}

    private static final void pcSetstring(OrderByPCRel inst, String val) {
    if (inst.pcStateManager == null) {
    inst.string = val; 
return;
}
    inst.pcStateManager.settingStringField(inst,
        
             pcInheritedFieldCount + 1,
         inst.string, val, 0);
}

    /**
     * An attached manager's isDetached answer wins. Without one, null or DESERIALIZED detached
     * state gives FALSE and any other object gives TRUE.
     */
    public Boolean pcIsDetached()
    {
    if (this.pcStateManager != null) 
        if (this.pcStateManager.isDetached())
           return Boolean.TRUE;
        else
           return Boolean.FALSE;
    if ((this.pcGetDetachedState() != null) && (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
        return Boolean.TRUE;
    return Boolean.FALSE;
}


    public Object pcGetDetachedState()
    { 
    return this.pcDetachedState; 
    }

    /**
     * Stores the object as given; pcIsDetached consults it only when no state manager is attached.
     */
    public void pcSetDetachedState(Object mgr) 
    { 
    this.pcDetachedState = mgr; 
    }

}
