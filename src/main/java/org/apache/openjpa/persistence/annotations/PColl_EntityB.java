/*
 * Defines an entity with a name and a many-to-one reference to a C entity that cascades persist,
 * using the same hand-written PersistenceCapable plumbing as the A1 entity. Its accessors go
 * through static helpers that notify an attached StateManager, or touch the field directly when
 * none is attached. Relative indexes are m2oC 0 and name 1, in line with pcFieldNames,
 * pcFieldTypes, pcFieldFlags and each switch. With no id or version field, its object-id methods
 * do nothing or return null, pcGetVersion returns null when unmanaged, and pcIsDetached relies
 * only on the manager or the detached state.
 */
package org.apache.openjpa.persistence.annotations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class PColl_EntityB 
    implements PersistenceCapable
{
    /**
     * Has no mapping annotation but is still managed, at relative index 1.
     */
    private String name;
    
    /**
     * Persisting this entity cascades persist to the referenced C.
     */
    @ManyToOne(cascade=CascadeType.PERSIST)
    private PColl_EntityC m2oC;
    
    public String getName() { return pcGetname(this); }
    public void setName(String name) { pcSetname(this, name); }
    
    public PColl_EntityC getM2oC() { return pcGetm2oC(this); } 
    public void setM2oC(PColl_EntityC c) { pcSetm2oC(this, c); } 
    
    //-----------------------------------------------------------------
    //  enhancement code from here
    //
    
    public int pcGetEnhancementContractVersion() { 
        return 255933283;
    }
    
    /**
     * Nulls both fields; since no constructor sets them, a fresh instance matches a newly
     * constructed one.
     */
    protected void pcClearFields() { 
        m2oC=null;
        name=null;
    }
   
    /**
     * objectId goes to pcCopyKeyFieldsFromObjectId, which is empty here, so the id argument has no
     * effect on the new instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object objectId, boolean fresh) { 
        PColl_EntityB result = new PColl_EntityB(); 
        if (fresh)
            result.pcClearFields();
        result.pcStateManager = sm; 
        result.pcCopyKeyFieldsFromObjectId(objectId);
        return result; 
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean fresh) { 
        PColl_EntityB result = new PColl_EntityB();
        if (fresh) 
            result.pcClearFields();
        result.pcStateManager = sm;
        return result; 
    }


    /**
     * Must match the two entries in each metadata array and the two switch cases.
     */
    protected static int pcGetManagedFieldCount() { 
        return 2; 
    }

    public void pcReplaceField(int fieldIndex) { 
        // pcInheritedFieldCount stays 0, so for example fieldIndex 1 gives i = 1, the name field.
        int i = fieldIndex - pcInheritedFieldCount; 
        if (i < 0) 
            throw new IllegalArgumentException(); 
        switch (i) { 
        case 0: 
            // A value that is not a C fails the cast with ClassCastException.
            this.m2oC = (PColl_EntityC)pcStateManager.replaceObjectField(
                this, fieldIndex); 
            return; 
        case 1: 
            this.name = (java.lang.String)pcStateManager.replaceStringField(
                this, fieldIndex); 
            return; 
        } 
        // Reached for relative indexes of 2 or more.
        throw new IllegalArgumentException(); 
    } 

    /**
     * Replaces the fields in array order; a bad index throws after the earlier ones are already
     * replaced.
     */
    public void pcReplaceFields(int[] fields) { 
        for (int i = 0; i < fields.length; i++) 
            pcReplaceField(fields[i]); 
    } 

    /**
     * Needs an attached manager; if none is attached, the call throws NullPointerException.
     */
    public void pcProvideField(int fieldIndex) { 
        int i = fieldIndex - pcInheritedFieldCount; 
        if (i < 0) 
            throw new IllegalArgumentException(); 
        switch (i) { 
        case 0: 
            pcStateManager.providedObjectField(this, fieldIndex, 
            this.m2oC); 
            return; 
        case 1: 
            pcStateManager.providedStringField(this, fieldIndex,  
                this.name); 
            return; 
        } 
        throw new IllegalArgumentException(); 
    } 

    public void pcProvideFields(int[] fields) { 
        for (int i = 0; i < fields.length; i++) 
            pcProvideField(fields[i]); 
    } 

    /**
     * Copies by reference, so both instances point to the same C object afterwards.
     */
    protected void pcCopyField(PColl_EntityB Other, int fieldIndex) { 
        int i = fieldIndex - pcInheritedFieldCount; 
        if (i < 0) 
            throw new IllegalArgumentException(); 
        switch (i) { 
        case 0: 
            this.m2oC = Other.m2oC; 
            return; 
        case 1: 
            this.name = Other.name; 
            return; 
        } 
        throw new IllegalArgumentException(); 
    } 

    /**
     * Both instances must share one non-null manager; two unmanaged instances pass the first check
     * and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] fields) { 
        PColl_EntityB o = (PColl_EntityB)other; 
        if ( o.pcStateManager != this.pcStateManager ) 
            throw new IllegalArgumentException();
        if (this.pcStateManager == null) 
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) 
            this.pcCopyField(o, fields[i]); 
    } 

    public Object pcGetGenericContext() {  
        if (this.pcStateManager == null) return null; 
        return this.pcStateManager.getGenericContext(); 
    } 

    public Object pcFetchObjectId() {  
        if (this.pcStateManager == null) return null; 
        return this.pcStateManager.fetchObjectId(); 
    } 

    public boolean pcIsDeleted() { 
        if (this.pcStateManager == null) 
            return false; 
        return this.pcStateManager.isDeleted(); 
    } 

    public boolean pcIsDirty() { 
        if (this.pcStateManager == null) return false; 
        StateManager sm2 = pcStateManager; 
        RedefinitionHelper.dirtyCheck(sm2); 
        return sm2.isDirty(); 
    } 

    public boolean pcIsNew() { 
        if (this.pcStateManager == null) return false; 
        return this.pcStateManager.isNew(); 
    } 

    public boolean pcIsPersistent() { 
        if (this.pcStateManager == null) return false; 
        return this.pcStateManager.isPersistent(); 
    } 

    public boolean pcIsTransactional() { 
        if (this.pcStateManager == null) return false; 
        return this.pcStateManager.isTransactional(); 
    } 

    public boolean pcSerializing() { 
        if (this.pcStateManager == null) 
            return false; 
        return this.pcStateManager.serializing(); 
    } 

    public void pcDirty(String fieldName) { 
        if (this.pcStateManager == null) 
            return; 
        this.pcStateManager.dirty(fieldName); 
    } 

    public StateManager pcGetStateManager() { 
        return pcStateManager; 
    } 

    /**
     * With no version field, an unmanaged instance reports null, unlike A1, which boxes its
     * version.
     */
    public Object pcGetVersion() { 
        if (this.pcStateManager == null) 
            return null; 
        return pcStateManager.getVersion(); 
    } 

    /**
     * The first manager is stored directly; a later one replaces it with whatever the current
     * manager's replaceStateManager returns.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException { 
        if (pcStateManager == null) { 
            pcStateManager = sm;  
            return; 
        } 
        pcStateManager = pcStateManager.replaceStateManager(sm);
    } 

    /**
     * Empty, because the class has no key fields to copy in either direction.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) { 
    } 

    public void pcCopyKeyFieldsToObjectId(Object oid){
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) { 
    } 

    public void pcCopyKeyFieldsFromObjectId(Object oid){ 
    } 

    /**
     * Both overloads return null; no identity object is ever built from this class's fields.
     */
    public Object pcNewObjectIdInstance(Object o) { 
        return null;
    } 

    public Object pcNewObjectIdInstance() { 
        return null;
    } 

    //--------------------------------------
    //  m2oC
    //--------------------------------------

    private static final PColl_EntityC pcGetm2oC(PColl_EntityB inst) { 
        if (inst.pcStateManager == null) 
            return inst.m2oC;
        // The manager is told of the read before the reference is returned, even when the field is
        // null.
        inst.pcStateManager.accessingField(
            inst.pcInheritedFieldCount + 0); 
        return inst.m2oC;
    } 

    private static final void pcSetm2oC(PColl_EntityB inst,
        PColl_EntityC val) { 
        if (inst.pcStateManager == null) {
            inst.m2oC = val;
            return;
        }
        // In the managed path the field is not assigned here; the manager receives the old and new
        // references.
        inst.pcStateManager.settingObjectField(inst,
            inst.pcInheritedFieldCount + 0, inst.m2oC, val, 0);
    } 

    //--------------------------------------
    //  name
    //--------------------------------------

    private static final java.lang.String pcGetname(PColl_EntityB inst) { 
        if (inst.pcStateManager == null) 
            return inst.name;
        inst.pcStateManager.accessingField(
            inst.pcInheritedFieldCount + 1); 
        return inst.name;
    } 

    private static final void pcSetname(PColl_EntityB inst,
        java.lang.String val) { 
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        // Uses the String-specific setter; as with m2oC, the field is left to the manager in this
        // path.
        inst.pcStateManager.settingStringField(inst,
            inst.pcInheritedFieldCount + 1, inst.name, val, 0);
    } 

    /**
     * With a manager, its answer is returned. Without one, only detached state other than
     * DESERIALIZED counts. With no version to check, it returns FALSE rather than null when
     * nothing is known, unlike A1.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }

        if (pcGetDetachedState() != null && 
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        return Boolean.FALSE;
    }


    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o) {
            pcDetachedState = o;
    }

    /**
     * Transient, so Java serialization skips it.
     */
    private transient Object pcDetachedState;


    /**
     * Static and not assigned in this class, so it keeps its default of 0.
     */
    private static int pcInheritedFieldCount;


    /**
     * Null while unmanaged; each helper tests it before delegating.
     */
    protected transient StateManager pcStateManager = null;

    /**
     * The order here defines the relative indexes used in every switch and helper.
     */
    private static String [] pcFieldNames = 
    new String[] {
        "m2oC",
        "name",
    };
    private static Class [] pcFieldTypes = 
    new Class[]{
        PColl_EntityC.class,
        java.lang.String.class,
    };
    /**
     * Per-field flags, in the same order as pcFieldNames.
     */
    private static byte [] pcFieldFlags = new byte[]
    {
        10,
        26,
    };
    private static Class pcPCSuperclass = null; 

    static { 
        // Runs once, when the class is initialised, and passes the metadata arrays together with a
        // prototype instance.
        PCRegistry.register(
            PColl_EntityB.class, 
            pcFieldNames, 
            pcFieldTypes,
            pcFieldFlags, 
            pcPCSuperclass, 
            "PColl_EntityB", 
            new PColl_EntityB());
    }

}
