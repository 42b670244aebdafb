/*
 * Entity whose only registered, state-managed field is the long key pk, implementing OpenJPA's
 * PersistenceCapable contract directly. A static block hands PCRegistry the field name, type and
 * flag arrays plus a prototype instance. setPK and getPK route through private helpers that notify
 * an attached StateManager. The manager moves pk in and out by absolute index through
 * pcReplaceField and pcProvideField. The self-reference other is not registered and is read and
 * written directly. The nested Id class carries pk as a value whose string form its String
 * constructor parses back.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
public class SequenceAssigned implements PersistenceCapable {

    private long pk;
    /**
     * Not listed in pcFieldNames, so the manager has no index for it; setOther and getOther use
     * the field directly.
     */
    private SequenceAssigned other;

// ------------------- openjpa-generated fields -------------------

    @SuppressWarnings("unused")
    private static int pcInheritedFieldCount = 0;
    /**
     * One managed field at index 0; the three arrays are parallel and pcGetManagedFieldCount
     * returns their length, 1.
     */
    private static String[] pcFieldNames = new String[]{"pk"};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{long.class};
    private static byte[] pcFieldFlags = new byte[]{26};
    private static java.lang.Class pcPCSuperclass = null;

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private transient Object pcDetachedState;

// ------------------- end of openjpa-generated fields -------------------


    static 
    {
        // Runs at class initialization after the arrays above, since static initializers execute
        // in textual order; a new SequenceAssigned is built here as the registered instance.
        PCRegistry.register (org.apache.openjpa.persistence.meta.common.apps.SequenceAssigned.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SequenceAssigned", 
            new org.apache.openjpa.persistence.meta.common.apps.SequenceAssigned());
    }

    /**
     * Routed through pcSetpk so an attached manager receives the old and new key.
     */
    public void setPK(long pk) { pcSetpk (this, pk); }

    public long getPK() { return pcGetpk (this); }

    public void setOther(SequenceAssigned other) { this.other = other; }

    public SequenceAssigned getOther() { return other; }

    public int pcGetEnhancementContractVersion() {
     return  255933283; 
     }

    /**
     * Zeroes pk only; other is left untouched.
     */
    protected void pcClearFields() {
    this.pk = 0L;
}


    /**
     * forInit decides whether pk is zeroed; sm is stored without calling pcReplaceStateManager,
     * then pcCopyKeyFieldsFromObjectId receives obj.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm,
    Object obj, boolean forInit) {
    SequenceAssigned result = new org.apache.openjpa.persistence.meta.common.apps.SequenceAssigned();
if (forInit)
    result.pcClearFields();
result.pcStateManager = sm;

result.pcCopyKeyFieldsFromObjectId(obj);

    return result;

    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm,
    boolean forInit) {
    SequenceAssigned result = new org.apache.openjpa.persistence.meta.common.apps.SequenceAssigned();
if (forInit)
    result.pcClearFields();
result.pcStateManager = sm;

    return result;

    }

    protected static int pcGetManagedFieldCount() {
    return 1;
}

    /**
     * With pcInheritedFieldCount at 0, index 0 is pk and any other index throws
     * IllegalArgumentException. The long from replaceLongField overwrites pk directly, so
     * pcStateManager must be non-null here.
     */
    public void pcReplaceField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
    case 0: this.pk = (long)pcStateManager.replaceLongField(
        this, index);
break;
default: throw new IllegalArgumentException();  
}

 }

    /**
     * No rollback: indices run in order, and a bad one stops the loop after earlier replacements
     * took effect.
     */
    public void pcReplaceFields(int[] indices) {
    for (int i = 0; i < indices.length; i++)
        pcReplaceField (indices[i]);
}

    /**
     * Pushes the current pk to providedLongField; the index checks match pcReplaceField.
     */
    public void pcProvideField(int index) {
    int i = index - pcInheritedFieldCount;
if (i < 0)
    throw new IllegalArgumentException();
switch (i) {
    case 0: pcStateManager.providedLongField (
        this, index, this.pk);
break;
default: throw new IllegalArgumentException();  
}

 }

    public void pcProvideFields(int[] indices) {
    for (int i = 0; i < indices.length; i++)
        pcProvideField (indices[i]);
}

    /**
     * Reads the other instance's raw pk, not its getter, so no state-manager call happens on
     * either side.
     */
    protected void pcCopyField(SequenceAssigned obj, int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) 
        throw new IllegalArgumentException();
    switch (i) {
    case 0: this.pk = obj.pk;      
    break;
    default: throw new IllegalArgumentException(); 
}

}

    /**
     * Guard order: mismatched managers give IllegalArgumentException first; two instances without
     * a manager pass that check and then throw IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] indices) {
    SequenceAssigned other = (SequenceAssigned) obj;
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
      * Like the other status checks, an unmanaged instance reports false rather than throwing.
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

    /**
     * Null when unmanaged; otherwise the manager's version object.
     */
    public Object pcGetVersion() {
    if (this.pcStateManager == null) {
    return null;
}
    return this.pcStateManager.getVersion ();
}


        /**
         * An attached manager is asked for its replacement and that result is kept, so passing sm
         * does not mean sm ends up stored.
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
     * accessingField gets absolute index 0 before pk is read; without a manager the field is
     * returned straight away.
     */
    private static final long pcGetpk(SequenceAssigned inst) {
    if (inst.pcStateManager == null)
        return inst.pk;
    inst.pcStateManager.accessingField (pcInheritedFieldCount + 0);
    return inst.pk;
}

    /**
     * When managed, settingLongField receives inst, index 0, the current pk and val; this method
     * leaves pk unchanged in that case.
     */
    private static final void pcSetpk(SequenceAssigned inst, long val) {
    if (inst.pcStateManager == null) {
    inst.pk = val; 
return;
}
    inst.pcStateManager.settingLongField(inst,
        
             pcInheritedFieldCount + 0,
         inst.pk, val, 0);
}

    /**
     * Returns TRUE or FALSE, never null: a manager decides if present; otherwise detached state
     * other than null or DESERIALIZED means TRUE.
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

    public void pcSetDetachedState(Object mgr) 
    { 
    this.pcDetachedState = mgr; 
    }

    /**
     * Value holder for pk. The String constructor parses the decimal text toString produces, so
     * new Id(id.toString()) equals id.
     */
    public static class Id implements Serializable {
        public long pk;

        public Id() { }

        public Id(String str) {
            // Long.parseLong throws NumberFormatException on null or non-numeric text such as
            // "12a".
            pk = Long.parseLong(str);
        }

        @Override
        public int hashCode() {
            // The remainder is smaller than Integer.MAX_VALUE in magnitude, so the cast keeps it
            // exactly: pk 5 gives 5, pk 2147483650 gives 3, and pk -7 gives -7.
            return (int) (pk % Integer.MAX_VALUE);
        }

        @Override
        public String toString() {
            return String.valueOf(pk);
        }

        @Override
        public boolean equals(Object obj) {
            // Equal pk values give equal hash codes above, keeping equals and hashCode consistent;
            // a null or non-Id argument gives false.
            return obj != null && obj instanceof Id && pk == ((Id) obj).pk;
        }

        private static final long serialVersionUID = 1L;
    }
}
