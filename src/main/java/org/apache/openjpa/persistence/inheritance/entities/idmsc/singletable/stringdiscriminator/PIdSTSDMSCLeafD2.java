/*
 * A concrete leaf entity that adds one persistent string, leafD2Data, on top of the fields
 * PIdSTSDMSCEntityD manages. It implements the PersistenceCapable methods so that a StateManager
 * can track that field. Field numbers run across the whole class hierarchy: pcInheritedFieldCount
 * holds the parent's count, indices below it go to super, and the index equal to it means
 * leafD2Data. The public getter and setter go through static helpers that touch the field directly
 * when no StateManager is attached and report to it otherwise. When the class loads, the static
 * block registers its metadata with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD2;

/**
 * This is a concrete derived entity in a single table
 * 
 * strategy with single table
 * with a string discriminator
 * and a MappedSurperClass
 */
@Entity
@DiscriminatorValue(value="StrI")
public class PIdSTSDMSCLeafD2 extends PIdSTSDMSCEntityD implements LeafD2, PersistenceCapable {
    
    /**
     * This field has local index 0, so its absolute index is pcInheritedFieldCount. Apart from the
     * getter and setter, only the pc methods below read or write it.
     */
    private String leafD2Data;

    /**
     * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD2#getLeafD2Data()
     */
    @Override
    public String getLeafD2Data() {
        // Reads through the helper rather than the field, so that a managed instance reports the
        // access before the value is returned.
        return pcGetleafD2Data(this);
    }

    /**
     * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD2#setLeafD2Data(String)
     */
    @Override
    public void setLeafD2Data(String leafD2Data) {
        pcSetleafD2Data(this, leafD2Data);
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    protected void pcClearFields() {
        // Clears the inherited fields first and then this class's own field. The field is assigned
        // directly and the change is not reported to any StateManager.
        super.pcClearFields();
        this.leafD2Data = null;
        return;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public PersistenceCapable pcNewInstance(StateManager paramStateManager, Object paramObject, boolean paramBoolean) {
        PIdSTSDMSCLeafD2 localPCTest = new PIdSTSDMSCLeafD2();
        // Fields are cleared before the StateManager is attached, so the reset is not reported.
        // Key fields are then filled from the object id that was passed in.
        if (paramBoolean)
            localPCTest.pcClearFields();
        localPCTest.pcStateManager = paramStateManager;
        localPCTest.pcCopyKeyFieldsFromObjectId(paramObject);
        return localPCTest;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public PersistenceCapable pcNewInstance(StateManager paramStateManager, boolean paramBoolean) {
        // Works like the other overload, but leaves key fields untouched because no object id is
        // given.
        PIdSTSDMSCLeafD2 localPCTest = new PIdSTSDMSCLeafD2();
        if (paramBoolean)
            localPCTest.pcClearFields();
        localPCTest.pcStateManager = paramStateManager;
        return localPCTest;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    protected static int pcGetManagedFieldCount() {
        // Returns the number of managed fields down to this class. For example, a parent that
        // manages 3 fields gives 4 here.
        return 1 + PIdSTSDMSCEntityD.pcGetManagedFieldCount();
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcReplaceField(int paramInt) {
        // Converts the absolute index to a local one. With a parent that manages 3 fields, index 2
        // gives -1 and goes to super, index 3 gives 0 and loads leafD2Data from the StateManager,
        // and index 4 or higher throws.
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(paramInt);
            return;
        }
        switch (i) {
        case 0:
            this.leafD2Data = this.pcStateManager.replaceStringField(this, paramInt);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcReplaceFields(int[] paramArrayOfInt) {
        int i = 0;
        // Applies pcReplaceField to each index in order. An empty array does nothing, and a bad
        // index throws after the earlier indices have already been applied.
        while (i < paramArrayOfInt.length) {
            pcReplaceField(paramArrayOfInt[i]);
            i = i + 1;
        }
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcProvideField(int paramInt) {
        // Mirrors pcReplaceField: it hands the current leafD2Data to the StateManager instead of
        // taking a value from it, with the same index split and the same exception.
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(paramInt);
            return;
        }
        switch (i) {
        case 0:
            this.pcStateManager.providedStringField(this, paramInt, this.leafD2Data);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcProvideFields(int[] paramArrayOfInt) {
        int i = 0;
        while (i < paramArrayOfInt.length) {
            pcProvideField(paramArrayOfInt[i]);
            i = i + 1;
        }
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    protected void pcCopyField(PIdSTSDMSCLeafD2 paramObject, int paramInt) {
        // Assigns the other instance's string reference directly, with no StateManager call.
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(paramObject, paramInt);
            return;
        }
        switch (i) {
        case 0:
            this.leafD2Data = paramObject.leafD2Data;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcCopyFields(Object paramObject, int[] paramArrayOfInt) {
        PIdSTSDMSCLeafD2 localPCTest = (PIdSTSDMSCLeafD2) paramObject;
        // Both instances must share one StateManager, and it must be non-null. Two unmanaged
        // instances pass this check but then fail the next one with IllegalStateException.
        if (localPCTest.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < paramArrayOfInt.length) {
            pcCopyField(localPCTest, paramArrayOfInt[i]);
            i = i + 1;
        }
    }

    public Class pcGetIDOwningClass() { return PIdSTSDMSCLeafD2.class;}
    
    /**
     * Generated method by the OpenJPA enhancer
     */
    private static final String pcGetleafD2Data(PIdSTSDMSCLeafD2 paramT) {
        // An unmanaged instance returns the field as it is. A managed one first tells the
        // StateManager which absolute index is being read, so it can load the value beforehand.
        if (paramT.pcStateManager == null)
            return paramT.leafD2Data;
        int i = 0 + pcInheritedFieldCount;
        paramT.pcStateManager.accessingField(i);
        return paramT.leafD2Data;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    private static final void pcSetleafD2Data(PIdSTSDMSCLeafD2 paramT, String paramString) {
        // Without a StateManager, the value is stored at once. Otherwise the field is not assigned
        // here: the StateManager receives the absolute index and the old and new values, and the
        // field changes only if the StateManager writes back, for example through pcReplaceField.
        if (paramT.pcStateManager == null) {
            paramT.leafD2Data = paramString;
            return;
        }
        paramT.pcStateManager.settingStringField(paramT, 0 + pcInheritedFieldCount, paramT.leafD2Data, paramString, 0);
    }

    // Static declarations for OpenJPA enhancer
    private static int pcInheritedFieldCount = PIdSTSDMSCEntityD.pcGetManagedFieldCount();
    /**
     * The name, type and flag arrays run in parallel, with one entry per field this class adds, in
     * local-index order.
     */
    private static String[] pcFieldNames = new String[] {
        "leafD2Data", 
    };

    private static Class[] pcFieldTypes = new Class[] {
        java.lang.String.class, 
    };

    private static byte[] pcFieldFlags = new byte[] {
        26, 
    };

    private static Class pcPCSuperclass;

    // Static code for OpenJPA enhancer
    static {
        // Java runs static initializers in textual order, so the arrays above are already set when
        // they are passed here. Registration also constructs an instance during class
        // initialization.
        pcPCSuperclass = PIdSTSDMSCEntityD.class;
        PCRegistry.register(
            PIdSTSDMSCLeafD2.class, 
            pcFieldNames, 
            pcFieldTypes, 
            pcFieldFlags, 
            pcPCSuperclass, 
            "PIdSTSDMSCLeafD2", 
            new PIdSTSDMSCLeafD2()
        );
    }

}
