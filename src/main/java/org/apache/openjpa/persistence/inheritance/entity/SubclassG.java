/*
 * Adds two persistent fields below BaseClass4: a string, classGName, at local offset 0 and an int,
 * intFieldSup, at offset 1. Both are reachable by a StateManager through the PersistenceCapable
 * contract. Public accessors call private static helpers that notify an attached state manager or
 * fall back to direct field access. Each index-based method subtracts pcInheritedFieldCount, sends
 * negative offsets to BaseClass4 and switches on offsets 0 and 1. The static block registers both
 * fields with PCRegistry in the same order as those offsets.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Inheritance
public class SubclassG
    extends BaseClass4
    implements PersistenceCapable {
    /**
     * Local offset 0, absolute index pcInheritedFieldCount + 0.
     */
    @Basic
    private String classGName;
    /**
     * Local offset 1, absolute index pcInheritedFieldCount + 1.
     */
    @Basic
    private int intFieldSup;
    
    /** <P>Empty constructor for use by the enhancer.</P> */
    public SubclassG() {
    
        super();
    }


/** <P>Set the class G name.</P> */
public void setClassGName(String classGName) {
    // Through pcSetclassGName, so the change reaches an attached state manager.
    pcSetclassGName(this, classGName);
}

public String getClassGName() {
    // Through pcGetclassGName, which reports the access before returning.
    return pcGetclassGName(this);
}

/**
 * <P>Provide useful string-version of the object.</P>
 */
public String toString() {
    // Both values come through intercepting accessors, so a managed instance records an access to
    // each field.
    return super.toString() +
  ";classGName=" +
  pcGetclassGName(this)+
  ";intFieldSup=" +
  pcGetintFieldSup(this);
}

public int getIntFieldSup() {
    // Reads via pcGetintFieldSup, which reports the access to an attached state manager.
    return pcGetintFieldSup(this);
}


public void setIntFieldSup(int intFieldSup) {
    // Writes via pcSetintFieldSup, which routes the change to an attached state manager.
    pcSetintFieldSup(this, intFieldSup);
}





    /**{@inheritDoc}**/
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }


    /**{@inheritDoc}**/
    protected void pcClearFields() {
        // BaseClass4 fields are cleared first. Then the string goes to null and the int to 0.
        super.pcClearFields();
        classGName = null;
        intFieldSup = 0;
    }


    // Bytecode instrumented/generated static initializer.
    private static int pcInheritedFieldCount = BaseClass4.pcGetManagedFieldCount ();
    /**
     * The parallel arrays must list classGName then intFieldSup, matching switch offsets 0 and 1;
     * Integer.TYPE describes the primitive int.
     */
    private static String [] pcFieldNames;
    private static Class [] pcFieldTypes;
    private static byte [] pcFieldFlags;
    private static Class pcPCSuperclass = BaseClass4.class;
    protected transient boolean pcVersionInit;

    // Static initializer to register static fields.
    static {
        pcFieldNames = new String [] { "classGName", "intFieldSup" };
        pcFieldTypes = new Class [] { String.class, Integer.TYPE, };
        pcFieldFlags = new byte [] { 26, 26, };
        // Runs after pcInheritedFieldCount is initialized, since that static is declared above. A
        // fresh SubclassG is registered with the metadata.
        PCRegistry.register(SubclassG.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "SubclassG", new SubclassG());

    }




    
    // Bytecode instrumented/generated instance creator.
    /**{@inheritDoc}**/
    public PersistenceCapable pcNewInstance(StateManager rSm, Object oId, boolean clear) {
        // Clearing happens before rSm is attached, so it touches raw fields. The key copy from oId
        // follows attachment.
        SubclassG rTarget = new SubclassG();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        rTarget.pcCopyKeyFieldsFromObjectId(oId);
        return rTarget;
    }

    
    // Bytecode instrumented/generated instance creator.
    /**{@inheritDoc}**/
    public PersistenceCapable pcNewInstance(StateManager rSm, boolean clear) {
        // Same factory without an object id, so no key fields are copied.
        SubclassG rTarget = new SubclassG();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        return rTarget;
    }


    /**{@inheritDoc}**/
    protected static int pcGetManagedFieldCount() {
        // Two own fields plus BaseClass4's count.
        return 2 + BaseClass4.pcGetManagedFieldCount();
    }


    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcReplaceField(int rIndex) {
        // Converts to a local offset. If BaseClass4 manages 2 fields, index 2 is classGName (j =
        // 0), index 3 is intFieldSup (j = 1), index 1 goes to BaseClass4, and index 4 throws
        // IllegalArgumentException.
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcReplaceField(rIndex);
            return ;
        }
        switch (j) {
        case 0:
            this.classGName = (String) this.pcStateManager.replaceStringField (this, rIndex);
            return ;
        case 1:
            // The int path uses replaceIntField, so no cast is needed; pcStateManager must be
            // non-null.
            this.intFieldSup = this.pcStateManager.replaceIntField (this, rIndex);
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }

    
    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcReplaceFields(int [] rIndex) {
        // Applied in array order. An empty array does nothing, and an invalid index stops the loop
        // after earlier replacements.
        for (int i = 0;
            i < rIndex.length; i++)
            this.pcReplaceField(rIndex [i]);
    }
    
    
    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcProvideField(int rIndex) {
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcProvideField(rIndex);
            return ;
        }
        switch (j) {
        case 0:
            // Each case hands the raw value to the matching typed provided method, with no access
            // notification.
            this.pcStateManager.providedStringField (this, rIndex, classGName);
            return ;
        case 1:
            this.pcStateManager.providedIntField (this, rIndex, intFieldSup);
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
    protected void pcCopyField (SubclassG rFrom, int rIndex) {
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcCopyField (rFrom, rIndex);
            return ;
        }
        switch (j) {
        case 0:
            // Raw copies from rFrom; interception is bypassed for both fields.
            this.classGName = rFrom.classGName;
            return ;
        case 1:
            this.intFieldSup = rFrom.intFieldSup;
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }


    // Bytecode instrumented/generated accessors for StateManager.
    /**{@inheritDoc}**/
    public void pcCopyFields (Object rFrom, int [] rIndex) {
        // A non-SubclassG argument causes ClassCastException. Differing managers give
        // IllegalArgumentException, and a null shared manager gives IllegalStateException.
        SubclassG rOther = (SubclassG) rFrom;
        if (rOther.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0;
            i < rIndex.length; i++)
            this.pcCopyField (rOther, rIndex [i]);
    }
    
    
    private static final String pcGetclassGName (SubclassG rInstance) {
        if (rInstance.pcStateManager == null)
            return rInstance.classGName;
        int j = pcInheritedFieldCount + 0;
        // Reports offset 0 at its absolute index before reading.
        rInstance.pcStateManager.accessingField (j);
        return rInstance.classGName;
    }
    
    
    private static final void pcSetclassGName (SubclassG rInstance, String rValue) {
        if (rInstance.pcStateManager == null) {
            rInstance.classGName = rValue;
            return;
        }
        // With a manager, the string field is not assigned here; the index and the old and new
        // values go to settingStringField.
        rInstance.pcStateManager.settingStringField (rInstance, pcInheritedFieldCount + 0,
            rInstance.classGName, rValue, 0);
    }
    
    
    private static final int pcGetintFieldSup (SubclassG rInstance) {
        if (rInstance.pcStateManager == null)
            return rInstance.intFieldSup;
        int j = pcInheritedFieldCount + 1;
        // Reports offset 1 at its absolute index before the int is returned.
        rInstance.pcStateManager.accessingField (j);
        return rInstance.intFieldSup;
    }
    
    
    private static final void pcSetintFieldSup (SubclassG rInstance, int rValue) {
        if (rInstance.pcStateManager == null) {
            rInstance.intFieldSup = rValue;
            return;
        }
        // With a manager, the int field is left as is; settingIntField receives the index and the
        // old and new values.
        rInstance.pcStateManager.settingIntField (rInstance, pcInheritedFieldCount + 1,
            rInstance.intFieldSup, rValue, 0);
    }
}
