/*
 * Entity keyed by a boxed Long pk, implementing OpenJPA's PersistenceCapable contract directly,
 * with pk as its one registered field. A static block registers the field arrays and a prototype
 * instance with PCRegistry. setPK and getPK go through private helpers that notify an attached
 * StateManager. The manager transfers pk by absolute index via the Object-typed replace and
 * provide calls. With no manager, status queries return fixed defaults and accessors touch pk
 * directly. The nested Id class mirrors pk as a nullable Long and treats a null key the same way
 * in hashCode and equals.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import java.io.Serializable;
import java.util.Objects;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
public class SequenceAssigned3 implements PersistenceCapable {

    /**
     * Boxed, so null is a legal value, and it is what pcClearFields restores.
     */
    private Long pk;

// ------------------- openjpa-generated fields -------------------

    @SuppressWarnings("unused")
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[]{"pk"};
    /**
     * The type entry is Long.class, not long.class, matching the Object variants of the
     * state-manager calls used below.
     */
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{java.lang.Long.class};
    private static byte[] pcFieldFlags = new byte[]{26};
    private static java.lang.Class pcPCSuperclass = null;

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private transient Object pcDetachedState;

// ------------------- end of openjpa-generated fields -------------------


    static 
    {
        // Static initializers run top to bottom, so the arrays are set before this call; the
        // instance built here comes from the no-argument constructor.
        PCRegistry.register (org.apache.openjpa.persistence.meta.common.apps.SequenceAssigned3.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SequenceAssigned3", 
            new org.apache.openjpa.persistence.meta.common.apps.SequenceAssigned3());
    }

    public void setPK(Long pk) { pcSetpk (this, pk); }

    public Long getPK() { return pcGetpk (this); }

    public int pcGetEnhancementContractVersion() {
     return  255933283; 
     }

    /**
     * Sets pk to null rather than 0, so a cleared instance holds no key value at all.
     */
    protected void pcClearFields() {
    this.pk = null;
}


    /**
     * Clears pk only when forInit is true, attaches sm without going through
     * pcReplaceStateManager, then calls pcCopyKeyFieldsFromObjectId with obj.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm,
    Object obj, boolean forInit) {
    SequenceAssigned3 result = new org.apache.openjpa.persistence.meta.common.apps.SequenceAssigned3();
if (forInit)
    result.pcClearFields();
result.pcStateManager = sm;

result.pcCopyKeyFieldsFromObjectId(obj);

    return result;

    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm,
    boolean forInit) {
    SequenceAssigned3 result = new org.apache.openjpa.persistence.meta.common.apps.SequenceAssigned3();
if (forInit)
    result.pcClearFields();
result.pcStateManager = sm;

    return result;

    }

    protected static int pcGetManagedFieldCount() {
    return 1;
}

    /**
     * replaceObjectField returns an Object that is cast to Long, so a value of another type fails
     * with ClassCastException; indices other than 0 throw IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
    case 0: this.pk = (Long)pcStateManager.replaceObjectField(
        this, index);
break;
default: throw new IllegalArgumentException();  
}

 }

    public void pcReplaceFields(int[] indices) {
    for (int i = 0; i < indices.length; i++)
        pcReplaceField (indices[i]);
}

    /**
     * Passes pk, possibly null, to providedObjectField.
     */
    public void pcProvideField(int index) {
    int i = index - pcInheritedFieldCount;
if (i < 0)
    throw new IllegalArgumentException();
switch (i) {
    case 0: pcStateManager.providedObjectField (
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
     * Copies the Long reference from obj without any state-manager call; index 0 is the only
     * accepted value.
     */
    protected void pcCopyField(SequenceAssigned3 obj, int index) {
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
     * Requires one shared, non-null manager: different managers throw IllegalArgumentException,
     * two unmanaged instances throw IllegalStateException, and an argument that is not a
     * SequenceAssigned3 fails at the cast.
     */
    public void pcCopyFields(Object obj, int[] indices) {
    SequenceAssigned3 other = (SequenceAssigned3) obj;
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

     public boolean pcIsDeleted() 
    { 
    if (pcStateManager == null) {
    return false;
}
    return pcStateManager.isDeleted ();
}


 
     /**
      * Unlike its sibling checks, calls RedefinitionHelper.dirtyCheck on the manager before
      * returning isDirty.
      */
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

    public Object pcGetVersion() {
    if (this.pcStateManager == null) {
    return null;
}
    return this.pcStateManager.getVersion ();
}


        /**
         * Delegates to the current manager when one exists and keeps its return value; otherwise
         * sm is assigned as given, even null.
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
     * When managed, reports absolute index 0 to accessingField before the read; otherwise just
     * returns pk, which may be null.
     */
    private static final Long pcGetpk(SequenceAssigned3 inst) {
    if (inst.pcStateManager == null)
        return inst.pk;
    inst.pcStateManager.accessingField (pcInheritedFieldCount + 0);
    return inst.pk;
}

    /**
     * A managed instance hands the old and new Long to settingObjectField and does not assign pk
     * here; null passes through like any other value.
     */
    private static final void pcSetpk(SequenceAssigned3 inst, Long val) {
    if (inst.pcStateManager == null) {
    inst.pk = val; 
return;
}
    inst.pcStateManager.settingObjectField(inst,
        
             pcInheritedFieldCount + 0,
         inst.pk, val, 0);
}

    /**
     * With a manager, isDetached decides; without one, only detached state that is non-null and
     * not the DESERIALIZED marker makes the instance detached.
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
     * Holds pk as a nullable Long; a default-constructed Id has a null pk.
     */
    public static class Id implements Serializable {
        public Long pk;

        public Id() { }

        public Id(String str) {
            // Long.valueOf throws NumberFormatException for null or non-numeric input; toString of
            // a non-null pk yields text it accepts.
            pk = Long.valueOf(str);
        }

        @Override
        public int hashCode() {
            // A null pk hashes to 0, sharing the hash of pk 0, though equals tells them apart; pk
            // 2147483650 hashes to 3 and -7 to -7.
            return (int) ((pk == null ? 0L : pk) % Integer.MAX_VALUE);
        }

        @Override
        public String toString() {
            return String.valueOf(pk);
        }

        @Override
        public boolean equals(Object obj) {
            // Objects.equals makes two Ids with null pk equal, consistent with their shared hash
            // of 0.
            return obj != null && obj instanceof Id && Objects.equals(pk, ((Id) obj).pk);
        }

        private static final long serialVersionUID = 1L;
    }
}
