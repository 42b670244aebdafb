/*
 * Adds one persistent string, classEName, below MidClass and lets a StateManager reach it by
 * absolute field index. The public accessors call private static helpers. These consult the state
 * manager only when the instance has one and otherwise use the field directly. Index-based methods
 * subtract pcInheritedFieldCount, delegate negative offsets to MidClass and handle offset 0 here.
 * Class loading registers the field's name, type and flags with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SubclassE
    extends MidClass
    implements PersistenceCapable {
    /**
     * Sits at absolute managed index pcInheritedFieldCount + 0.
     */
    @Basic
    private String classEName;
    
    /** <P>Empty constructor for use by the enhancer.</P> */
    public SubclassE() {
    
        super();
    }


/** <P>Set the class E name.</P> */
public void setClassEName (String classEName) {
    // Delegates to pcSetclassEName so an attached state manager sees the change.
    pcSetclassEName (this, classEName);
}

/** <P>Get the class E name.</P> */
public String getClassEName () {
    // Delegates to pcGetclassEName, which reports the access to an attached state manager first.
    return pcGetclassEName (this);
}

/**
 * <P>Provide useful string-version of the object.</P>
 */
public String toString () {
    // Reading through the intercepting accessor makes toString an access of classEName for a
    // managed instance.
    return super.toString() + ";classEName=" + pcGetclassEName (this);
}



    /**{@inheritDoc}**/
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }


    /**{@inheritDoc}**/
    protected void pcClearFields() {
        // Clears MidClass's fields before nulling this class's own field.
        super.pcClearFields();
        classEName = null;
    }


    // Bytecode instrumented/generated static initializer.
    private static int pcInheritedFieldCount = MidClass.pcGetManagedFieldCount ();
    /**
     * Parallel metadata arrays. Index i in each describes local offset i, and classEName is the
     * only entry.
     */
    private static String [] pcFieldNames;
    private static Class [] pcFieldTypes;
    private static byte [] pcFieldFlags;
    private static Class pcPCSuperclass = MidClass.class;
    protected transient boolean pcVersionInit;

    // Static initializer to register static fields.
    static {
        pcFieldNames = new String [] { "classEName", };
        pcFieldTypes = new Class [] { String.class, };
        pcFieldFlags = new byte [] { 26, };
        // Executes after pcInheritedFieldCount has its value, since that static initializer
        // appears earlier in the class. Registration includes a new SubclassE instance.
        PCRegistry.register(SubclassE.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "SubclassE", new SubclassE());

    }




    
    // Bytecode instrumented/generated instance creator.
    /**{@inheritDoc}**/
    public PersistenceCapable pcNewInstance (StateManager rSm, Object oId, boolean clear) {
        // pcClearFields runs before the state manager is set, so clearing involves no manager. The
        // key copy from oId happens only after rSm is attached.
        SubclassE rTarget = new SubclassE ();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        rTarget.pcCopyKeyFieldsFromObjectId(oId);
        return rTarget;
    }

    
    // Bytecode instrumented/generated instance creator.
    /**{@inheritDoc}**/
    public PersistenceCapable pcNewInstance (StateManager rSm, boolean clear) {
        // Variant without an object id; no key fields are copied.
        SubclassE rTarget = new SubclassE ();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        return rTarget;
    }


    /**{@inheritDoc}**/
    protected static int pcGetManagedFieldCount () {
        // Adds one for classEName to MidClass's managed count.
        return 1 + MidClass.pcGetManagedFieldCount();
    }


    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcReplaceField (int rIndex) {
        // Turns the absolute index into a local offset. With MidClass managing 4 fields, index 4
        // maps to j = 0 and classEName, index 3 maps to j = -1 and goes up, and index 5 throws
        // IllegalArgumentException.
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcReplaceField (rIndex);
            return ;
        }
        switch (j) {
        case 0:
            // Requires a non-null pcStateManager; the returned value is cast to String.
            this.classEName = (String) this.pcStateManager.replaceStringField (this, rIndex);
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }

    
    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcReplaceFields (int [] rIndex) {
        // Processes indexes in order. An empty array is a no-op, and a bad index throws after
        // earlier indexes were already applied.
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
            // Supplies the raw value without triggering the access notification in
            // pcGetclassEName.
            this.pcStateManager.providedStringField (this, rIndex, classEName);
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
    protected void pcCopyField (SubclassE rFrom, int rIndex) {
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcCopyField (rFrom, rIndex);
            return ;
        }
        switch (j) {
        case 0:
            // Direct field copy; neither instance's state manager is consulted.
            this.classEName = rFrom.classEName;
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }


    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcCopyFields (Object rFrom, int [] rIndex) {
        // Fails with ClassCastException for a non-SubclassE. A mismatched manager gives
        // IllegalArgumentException, and both managers being null gives IllegalStateException.
        SubclassE rOther = (SubclassE) rFrom;
        if (rOther.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0;
            i < rIndex.length; i++)
            this.pcCopyField (rOther, rIndex [i]);
    }
    
    
    private static final String pcGetclassEName (SubclassE rInstance) {
        // No state manager means a plain field read.
        if (rInstance.pcStateManager == null)
            return rInstance.classEName;
        int j = pcInheritedFieldCount + 0;
        // The manager is notified at the absolute index before the field is returned.
        rInstance.pcStateManager.accessingField (j);
        return rInstance.classEName;
    }
    
    
    private static final void pcSetclassEName (SubclassE rInstance, String rValue) {
        // Unmanaged instances store the value at once.
        if (rInstance.pcStateManager == null) {
            rInstance.classEName = rValue;
            return;
        }
        // Managed instances leave the field untouched here. The index, old value and new value are
        // passed to settingStringField.
        rInstance.pcStateManager.settingStringField (rInstance, pcInheritedFieldCount + 0,
            rInstance.classEName, rValue, 0);
    }
}
