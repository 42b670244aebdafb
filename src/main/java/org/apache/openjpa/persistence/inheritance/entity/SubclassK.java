/*
 * Adds one persistent string, classKName, to a class extending MidClass3 and exposes it to a
 * StateManager by absolute field index. The public getter and setter call private static helpers
 * that notify an attached state manager or use the field directly when none is set. Index-based
 * methods subtract pcInheritedFieldCount, taken from MidClass3, and delegate negative offsets to
 * the superclass. The static initializer registers the field metadata with PCRegistry on class
 * load.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SubclassK
    extends MidClass3
    implements PersistenceCapable {
    /**
     * Held at absolute managed index pcInheritedFieldCount + 0.
     */
    @Basic
    private String classKName;
    
    /** <P>Empty constructor for use by the enhancer.</P> */
    public SubclassK() {
    
        super();
    }


/** <P>Set the class K name.</P> */
public void setClassKName (String classKName) {
    // Uses pcSetclassKName so a managed instance passes the change to its state manager.
    pcSetclassKName (this, classKName);
}

/** <P>Get the class K name.</P> */
public String getClassKName () {
    // Uses pcGetclassKName, which notifies an attached state manager before returning.
    return pcGetclassKName (this);
}

/**
 * <P>Provide useful string-version of the object.</P>
 */
public String toString () {
    // The intercepting accessor makes this an access of classKName on a managed instance.
    return super.toString() + ";classKName=" + pcGetclassKName (this);
}



    /**{@inheritDoc}**/
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }


    /**{@inheritDoc}**/
    protected void pcClearFields() {
        // Clears superclass fields first, then nulls classKName.
        super.pcClearFields();
        classKName = null;
    }


    // Bytecode instrumented/generated static initializer.
    private static int pcInheritedFieldCount = MidClass3.pcGetManagedFieldCount ();
    /**
     * Parallel metadata arrays, one entry each, describing classKName at local offset 0.
     */
    private static String [] pcFieldNames;
    private static Class [] pcFieldTypes;
    private static byte [] pcFieldFlags;
    private static Class pcPCSuperclass = BaseClass6.class;

    // Static initializer to register static fields.
    static {
        pcFieldNames = new String [] { "classKName", };
        pcFieldTypes = new Class [] { String.class, };
        pcFieldFlags = new byte [] { 26, };
        // Executes after pcInheritedFieldCount is set, because that static initializer comes first
        // in declaration order. A fresh SubclassK is registered.
        PCRegistry.register(SubclassK.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "SubclassK", new SubclassK());

    }




    
    // Bytecode instrumented/generated instance creator.
    /**{@inheritDoc}**/
    public PersistenceCapable pcNewInstance (StateManager rSm, Object oId, boolean clear) {
        // Clearing precedes attaching rSm, so raw fields are reset without a manager. oId is
        // handed to the key copy only after rSm is attached.
        SubclassK rTarget = new SubclassK ();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        rTarget.pcCopyKeyFieldsFromObjectId(oId);
        return rTarget;
    }

    
    // Bytecode instrumented/generated instance creator.
    /**{@inheritDoc}**/
    public PersistenceCapable pcNewInstance (StateManager rSm, boolean clear) {
        // No object id here, so key fields are not copied.
        SubclassK rTarget = new SubclassK ();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        return rTarget;
    }


    /**{@inheritDoc}**/
    protected static int pcGetManagedFieldCount () {
        return 1 + BaseClass6.pcGetManagedFieldCount();
    }


    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcReplaceField (int rIndex) {
        // Local offset from the absolute index. With pcInheritedFieldCount at 3, index 3 maps to
        // classKName, index 2 goes to the superclass, and index 4 throws IllegalArgumentException.
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcReplaceField (rIndex);
            return ;
        }
        switch (j) {
        case 0:
            // Needs a non-null state manager; the returned value is cast to String.
            this.classKName = (String) this.pcStateManager.replaceStringField (this, rIndex);
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }

    
    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcReplaceFields (int [] rIndex) {
        // In-order loop. An empty array is a no-op, and a failing index leaves earlier
        // replacements in place.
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
            // Gives the raw value to the state manager without raising an access notification.
            this.pcStateManager.providedStringField (this, rIndex, classKName);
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
    protected void pcCopyField (SubclassK rFrom, int rIndex) {
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcCopyField (rFrom, rIndex);
            return ;
        }
        switch (j) {
        case 0:
            // Raw field copy with no interception on either instance.
            this.classKName = rFrom.classKName;
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }


    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcCopyFields (Object rFrom, int [] rIndex) {
        // Wrong argument type gives ClassCastException. Managers must be the same object and
        // non-null, or IllegalArgumentException or IllegalStateException is thrown.
        SubclassK rOther = (SubclassK) rFrom;
        if (rOther.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0;
            i < rIndex.length; i++)
            this.pcCopyField (rOther, rIndex [i]);
    }
    
    
    private static final String pcGetclassKName (SubclassK rInstance) {
        // No state manager means a direct read.
        if (rInstance.pcStateManager == null)
            return rInstance.classKName;
        int j = pcInheritedFieldCount + 0;
        // Notifies the manager at the absolute index before reading.
        rInstance.pcStateManager.accessingField (j);
        return rInstance.classKName;
    }
    
    
    private static final void pcSetclassKName (SubclassK rInstance, String rValue) {
        // Unmanaged instances take the value immediately.
        if (rInstance.pcStateManager == null) {
            rInstance.classKName = rValue;
            return;
        }
        // Managed instances do not assign here; the manager gets the index, old value and new
        // value.
        rInstance.pcStateManager.settingStringField (rInstance, pcInheritedFieldCount + 0,
            rInstance.classKName, rValue, 0);
    }
}
