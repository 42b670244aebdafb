/*
 * Defines an entity with an int id, an int version and a set of embedded B elements, and
 * implements the PersistenceCapable contract by hand so that a StateManager can step into every
 * field access. The public accessors go through static pcGet/pcSet helpers. These read or write
 * the raw field when no StateManager is attached, and otherwise notify the manager first. Each
 * managed field has a fixed relative index: embedCollection 0, id 1, version 2. These indexes are
 * offset by pcInheritedFieldCount and must stay in line with pcFieldNames, pcFieldTypes,
 * pcFieldFlags and the switch cases in the replace, provide and copy methods. The static block
 * registers this metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.annotations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Version;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Table-per-class inheritance is declared, but pcPCSuperclass below is null, so the registered
 * metadata names no persistent parent to inherit fields from.
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class PColl_EntityA1 
    implements PersistenceCapable
{
    @Id
    private int id;

    /**
     * The set's elements are mapped as embedded values, not as references to separately identified
     * entities.
     */
    @PersistentCollection(elementEmbedded = true)
    private Set<PColl_EntityB> embedCollection;

    /**
     * Besides serving as the version value, a nonzero version is taken by pcIsDetached as evidence
     * that the instance was once managed.
     */
    @Version
    private int version;

    /**
     * An unmanaged instance starts with an empty HashSet, so addEmbedElement works at once;
     * pcClearFields later nulls this set for fresh managed instances.
     */
    public PColl_EntityA1() {
        embedCollection = new HashSet<PColl_EntityB>();
    }
    
    public int getId() { return pcGetid(this); }
    public void setId(int id) { pcSetid(this, id); }

    public Set<PColl_EntityB> getEmbedCollection() { return pcGetembedCollection(this); }
    public void setEmbedCollection(Set<PColl_EntityB> b) { pcSetembedCollection(this, b); }
    /**
     * Adds through the getter, so an attached StateManager is notified of the access before the
     * add; with no manager it adds to the raw field, which is null after pcClearFields.
     */
    public void addEmbedElement(PColl_EntityB b) { pcGetembedCollection(this).add(b); }
    
    @Override
    public String toString() {
        // Every value is read through the pcGet helpers, so calling toString on a managed instance
        // sends access notifications for id, version and embedCollection.
        return "PColl_EntityD<id=" + pcGetid(this)
                + ",ver=" + pcGetversion(this)
                + ",embedBCollection#=" + pcGetembedCollection(this).size()
                + ">";
    }

    
    //-----------------------------------------------------------------
    //  enhancement code from here
    //
    
    public int pcGetEnhancementContractVersion() { 
        return 255933283;
    }
    
    /**
     * Resets every managed field to its Java default. pcNewInstance calls this when fresh is true,
     * so a fresh instance holds a null collection rather than the constructor's empty set.
     */
    protected void pcClearFields() { 
        embedCollection=null;
        id=0;
        version=0;
    }
   
    /**
     * The manager is assigned directly, not through pcReplaceStateManager, so replaceStateManager
     * is not called. objectId must be an IntId, or the key copy throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object objectId, boolean fresh) { 
        PColl_EntityA1 result = new PColl_EntityA1(); 
        if (fresh)
            result.pcClearFields();
        result.pcStateManager = sm; 
        result.pcCopyKeyFieldsFromObjectId(objectId);
        return result; 
    }

    /**
     * Same as above without an object id, so id keeps its default of 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean fresh) { 
        PColl_EntityA1 result = new PColl_EntityA1();
        if (fresh) 
            result.pcClearFields();
        result.pcStateManager = sm;
        return result; 
    }


    /**
     * Must equal the length of each metadata array and the number of switch cases below.
     */
    protected static int pcGetManagedFieldCount() { 
        return 3; 
    }

    public void pcReplaceField(int fieldIndex) { 
        // Turns the absolute index into this class's relative index. pcInheritedFieldCount stays 0
        // here, so for example fieldIndex 2 gives i = 2, the version field.
        int i = fieldIndex - pcInheritedFieldCount; 
        if (i < 0) 
            throw new IllegalArgumentException(); 
        switch (i) { 
        case 0: 
            // The StateManager supplies the value; a value that is not a Set fails the cast with
            // ClassCastException.
            this.embedCollection = (java.util.Set)pcStateManager.replaceObjectField(
                this, fieldIndex); 
            return; 
        case 1: 
            this.id = (int)pcStateManager.replaceIntField(
                this, fieldIndex); 
            return; 
        case 2: 
            this.version = (int)pcStateManager.replaceIntField(
                this, fieldIndex); 
            // Records that version was set, so pcIsDetached can tell a once-managed copy whose
            // version is still 0 from a never-managed instance.
            this.pcVersionInit = true; 
            return; 
        } 
        // Reached for relative indexes of 3 or more.
        throw new IllegalArgumentException(); 
    } 

    /**
     * Replaces the fields in array order; an invalid index throws partway through, leaving the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fields) { 
        for (int i = 0; i < fields.length; i++) 
            pcReplaceField(fields[i]); 
    } 

    /**
     * Pushes raw values to the manager without access notification; with no manager attached, the
     * call throws NullPointerException.
     */
    public void pcProvideField(int fieldIndex) { 
        int i = fieldIndex - pcInheritedFieldCount; 
        if (i < 0) 
            throw new IllegalArgumentException(); 
        switch (i) { 
        case 0: 
            pcStateManager.providedObjectField(this, fieldIndex, 
            this.embedCollection); 
            return; 
        case 1: 
            pcStateManager.providedIntField(this, fieldIndex,  
                this.id); 
            return; 
        case 2: 
            pcStateManager.providedIntField(this, fieldIndex,  
                this.version); 
            return; 
        } 
        throw new IllegalArgumentException(); 
    } 

    public void pcProvideFields(int[] fields) { 
        for (int i = 0; i < fields.length; i++) 
            pcProvideField(fields[i]); 
    } 

    /**
     * Copies by reference, so after case 0 both instances share the same Set object.
     */
    protected void pcCopyField(PColl_EntityA1 Other, int fieldIndex) { 
        int i = fieldIndex - pcInheritedFieldCount; 
        if (i < 0) 
            throw new IllegalArgumentException(); 
        switch (i) { 
        case 0: 
            this.embedCollection = Other.embedCollection; 
            return; 
        case 1: 
            this.id = Other.id; 
            return; 
        case 2: 
            this.version = Other.version; 
            return; 
        } 
        throw new IllegalArgumentException(); 
    } 

    /**
     * Both instances must share one non-null manager. The equality test runs first, so two
     * unmanaged instances pass it and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] fields) { 
        PColl_EntityA1 o = (PColl_EntityA1)other; 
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
     * An unmanaged instance reports its raw version boxed as an Integer; a managed one defers to
     * its manager.
     */
    public Object pcGetVersion() { 
        if (this.pcStateManager == null) 
            return new Integer(this.version); 
        return pcStateManager.getVersion(); 
    } 

    /**
     * The first manager is stored directly; after that, the current manager's replaceStateManager
     * result becomes the attached manager.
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
     * Both overloads that copy key fields into an object id always throw InternalException for
     * this class.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) { 
        throw new InternalException();
    } 

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the IntId value to the consumer at the id field's absolute index, 1 + 0 = 1, which
     * matches case 1 of pcReplaceField.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) { 
        IntId o = (IntId)oid; 
        consumer.storeIntField(1 + pcInheritedFieldCount, o.getId()); 
    } 

    /**
     * Writes id directly, bypassing pcSetid and any manager notification; oid must be an IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId)oid; 
        this.id = o.getId(); 
    } 

    public Object pcNewObjectIdInstance(Object o) { 
        // The argument is cast to String, so any other type throws ClassCastException.
        return new IntId(PColl_EntityA1.class, (String)o);
    } 

    public Object pcNewObjectIdInstance() { 
        // Built from the raw id field, with no access notification.
        return new IntId(PColl_EntityA1.class, this.id);
    } 

    //--------------------------------------
    //  embedCollection
    //--------------------------------------

    private static final Set pcGetembedCollection(PColl_EntityA1 inst) { 
        // With no manager, the raw field is returned and may be null after pcClearFields.
        if (inst.pcStateManager == null) 
            return inst.embedCollection;
        
        int i = inst.pcInheritedFieldCount + 0; 
        // The manager is told of the read before the field is returned.
        inst.pcStateManager.accessingField(i); 
        return inst.embedCollection;
    } 

    private static final void pcSetembedCollection(PColl_EntityA1 inst,
        Set val) { 
        if (inst.pcStateManager == null) {
            inst.embedCollection = val;
            return;
        }
        // In the managed path the field is not assigned here; the manager receives the old and new
        // values.
        inst.pcStateManager.settingObjectField(inst,
            inst.pcInheritedFieldCount + 0, inst.embedCollection, val, 0);
    } 

    //--------------------------------------
    //  id
    //--------------------------------------

    private static final int pcGetid( PColl_EntityA1 inst) { 
        if (inst.pcStateManager == null) 
            return inst.id;
        
        // Relative index 1 is the id field; see pcFieldNames.
        int i = inst.pcInheritedFieldCount + 1; 
        inst.pcStateManager.accessingField(i); 
        return inst.id;
    } 

    private static final void pcSetid( PColl_EntityA1 inst,
        int val) { 
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
            inst.pcInheritedFieldCount + 1, inst.id, val, 0);
    } 

    //--------------------------------------
    //  version
    //--------------------------------------

    private static final int pcGetversion( PColl_EntityA1 inst) { 
        if (inst.pcStateManager == null) 
            return inst.version;
        
        int i = inst.pcInheritedFieldCount + 2; 
        inst.pcStateManager.accessingField(i); 
        return inst.version;
    } 

    private static final void pcSetversion( PColl_EntityA1 inst,
        int val) { 
        if (inst.pcStateManager == null) {
            inst.version = val;
            // Only this unmanaged path sets pcVersionInit directly; with a manager, the flag is
            // set only through case 2 of pcReplaceField.
            inst.pcVersionInit = true; 
            return;
        }
        inst.pcStateManager.settingIntField(inst,
            inst.pcInheritedFieldCount + 2, inst.version, val, 0);
    } 

    /**
     * With a manager attached, returns its TRUE or FALSE answer. Without one, it checks the
     * detached state, then the version, and returns null when neither shows prior management. For
     * example, a new unmanaged instance with version 0 and pcVersionInit false yields null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }

        // The DESERIALIZED marker by itself does not count as detached state.
        if (pcGetDetachedState() != null && 
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        if (version != 0) 
            return Boolean.TRUE;
        else if (pcVersionInit) 
            return Boolean.TRUE;
        else
            return null;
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
     * Static and not assigned in this class, so it keeps its default of 0 and absolute and
     * relative indexes coincide.
     */
    private static int pcInheritedFieldCount;


    /**
     * True once version is set through pcReplaceField or through unmanaged pcSetversion.
     */
    protected transient boolean pcVersionInit = false;

    /**
     * Null while unmanaged; each helper tests it before delegating.
     */
    protected transient StateManager pcStateManager = null;

    /**
     * The order here defines the relative indexes used in every switch and helper.
     */
    private static String [] pcFieldNames = 
    new String[] {
        "embedCollection",
        "id",
        "version",
    };
    private static Class [] pcFieldTypes = 
    new Class[]{
        Set.class,
        int.class,
        int.class,
    };
    /**
     * Per-field flags, in the same order as pcFieldNames.
     */
    private static byte [] pcFieldFlags = new byte[]
    {
        5,
        26,
        21,
    };
    private static Class pcPCSuperclass = null; 

    static { 
        // Runs once, when the class is initialised, and passes a prototype instance along with the
        // metadata arrays.
        PCRegistry.register(
            PColl_EntityA1.class, 
            pcFieldNames, 
            pcFieldTypes,
            pcFieldFlags, 
            pcPCSuperclass, 
            "PColl_EntityA1", 
            new PColl_EntityA1());
    }

}
