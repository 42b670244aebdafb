/*
 * Adds one persistent string, classDName, to the MappedSuper hierarchy and exposes it through the
 * PersistenceCapable contract, so a StateManager can read, write and copy it by absolute field
 * index. The public getter and setter go through private static accessors. These notify the state
 * manager when one is attached and touch the field directly otherwise. Each index-based method
 * subtracts pcInheritedFieldCount, passes negative offsets up to the superclass and handles offset
 * 0 here. The static initializer registers the field metadata with PCRegistry when the class
 * loads.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SubclassD
    extends MappedSuper
    implements PersistenceCapable {
    /**
     * Occupies absolute managed index pcInheritedFieldCount + 0, which every index-based method
     * below depends on.
     */
    @Basic
    private String classDName;
    
    /** <P>Empty constructor for use by the enhancer.</P> */
    public SubclassD() {
    
        super();
    }


/** <P>Set the class D name.</P> */
public void setClassDName (String classDName) {
    // Routes through pcSetclassDName, so a managed instance reports the change to its state
    // manager instead of assigning the field directly.
    pcSetclassDName (this, classDName);
}

/** <P>Get the class D name.</P> */
public String getClassDName () {
    // Reads through pcGetclassDName, which notifies an attached state manager before the value is
    // returned.
    return pcGetclassDName (this);
}

/**
 * <P>Provide useful string-version of the object.</P>
 */
public String toString () {
    // Uses the intercepting accessor, so printing a managed instance also counts as an access of
    // classDName.
    return super.toString() + ";classDName=" + pcGetclassDName (this);
}



    /**{@inheritDoc}**/
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }


    /**{@inheritDoc}**/
    protected void pcClearFields() {
        // Superclass fields are cleared first, then this class resets its own field to null.
        super.pcClearFields();
        classDName = null;
    }


    // Bytecode instrumented/generated static initializer.
    private static int pcInheritedFieldCount = MappedSuper.pcGetManagedFieldCount ();
    /**
     * The three metadata arrays are parallel: entry i describes the field at local offset i, and
     * here there is only classDName.
     */
    private static String [] pcFieldNames;
    private static Class [] pcFieldTypes;
    private static byte [] pcFieldFlags;
    private static Class pcPCSuperclass = MappedSuper.class;

    // Static initializer to register static fields.
    static {
        pcFieldNames = new String [] { "classDName", };
        pcFieldTypes = new Class [] { String.class, };
        pcFieldFlags = new byte [] { 26, };
        // Runs at class load, after pcInheritedFieldCount is initialized because that static is
        // declared above this block. A fresh SubclassD is passed to the registry along with the
        // metadata.
        PCRegistry.register(SubclassD.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "SubclassD", new SubclassD());

    }




    
    // Bytecode instrumented/generated instance creator.
    /**{@inheritDoc}**/
    public PersistenceCapable pcNewInstance (StateManager rSm, Object oId, boolean clear) {
        // Fields are cleared while pcStateManager is still unset, so pcClearFields writes raw
        // fields. The manager is attached before the inherited pcCopyKeyFieldsFromObjectId
        // receives oId.
        SubclassD rTarget = new SubclassD ();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        rTarget.pcCopyKeyFieldsFromObjectId(oId);
        return rTarget;
    }

    
    // Bytecode instrumented/generated instance creator.
    /**{@inheritDoc}**/
    public PersistenceCapable pcNewInstance (StateManager rSm, boolean clear) {
        // Same as the factory above but with no object id, so no key fields are copied.
        SubclassD rTarget = new SubclassD ();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        return rTarget;
    }


    /**{@inheritDoc}**/
    protected static int pcGetManagedFieldCount () {
        // Counts this class's single field on top of MappedSuper's total.
        return 1 + MappedSuper.pcGetManagedFieldCount();
    }


    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcReplaceField (int rIndex) {
        // Maps the absolute index to a local offset. If MappedSuper manages 3 fields,
        // pcInheritedFieldCount is 3: index 2 gives j = -1 and goes to the superclass, index 3
        // gives j = 0 and classDName, and index 4 throws IllegalArgumentException.
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcReplaceField (rIndex);
            return ;
        }
        switch (j) {
        case 0:
            // Takes the value from the state manager and casts it to String, so pcStateManager
            // must be non-null here.
            this.classDName = (String) this.pcStateManager.replaceStringField (this, rIndex);
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }

    
    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcReplaceFields (int [] rIndex) {
        // Indexes are handled in array order and an empty array does nothing. An invalid index
        // throws midway, leaving earlier fields already replaced.
        for (int i = 0;
            i < rIndex.length; i++)
            this.pcReplaceField (rIndex [i]);
    }
    
    
    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcProvideField (int rIndex) {
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcProvideField (rIndex);
            return ;
        }
        switch (j) {
        case 0:
            // Hands the raw field value to the state manager without going through
            // pcGetclassDName, so no access notification is raised.
            this.pcStateManager.providedStringField (this, rIndex, classDName);
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    
    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcProvideFields (int [] rIndex) {
        for (int i = 0;
            i < rIndex.length; i++)
            this.pcProvideField (rIndex [i]);
    }


    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    protected void pcCopyField (SubclassD rFrom, int rIndex) {
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcCopyField (rFrom, rIndex);
            return ;
        }
        switch (j) {
        case 0:
            // Copies the raw field from rFrom, bypassing interception on both instances.
            this.classDName = rFrom.classDName;
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }


    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcCopyFields (Object rFrom, int [] rIndex) {
        // A non-SubclassD argument fails here with ClassCastException. Both instances must share
        // the same state manager, and it must not be null.
        SubclassD rOther = (SubclassD) rFrom;
        if (rOther.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0;
            i < rIndex.length; i++)
            this.pcCopyField (rOther, rIndex [i]);
    }
    
    
    /**{@inheritDoc}**/
    public Class pcGetIDOwningClass() {
        return SubclassD.class;
    }
    
    
    private static final String pcGetclassDName (SubclassD rInstance) {
        // Unmanaged instances read the field directly.
        if (rInstance.pcStateManager == null)
            return rInstance.classDName;
        int j = pcInheritedFieldCount + 0;
        // The access is reported at the absolute index before the field is read.
        rInstance.pcStateManager.accessingField (j);
        return rInstance.classDName;
    }
    
    
    private static final void pcSetclassDName (SubclassD rInstance, String rValue) {
        // Without a state manager the new value is stored immediately.
        if (rInstance.pcStateManager == null) {
            rInstance.classDName = rValue;
            return;
        }
        // With a manager attached the field is not assigned here. The manager receives the index,
        // old value and new value.
        rInstance.pcStateManager.settingStringField (rInstance, pcInheritedFieldCount + 0,
            rInstance.classDName, rValue, 0);
    }
}
