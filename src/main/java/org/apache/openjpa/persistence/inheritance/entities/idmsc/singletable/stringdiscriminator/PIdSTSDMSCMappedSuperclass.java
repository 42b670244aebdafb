/*
 * A mapped superclass that sits below PIdSTSDMSCRootEntity and adds the persistent string
 * mappedSuperclassData. Under JPA, its mapping is applied to the entity subclasses rather than to
 * an entity of its own. It follows the same numbering scheme: the root's managed count becomes
 * pcInheritedFieldCount, lower indices are delegated to the root, and the next index is
 * mappedSuperclassData. Reads and writes go through static helpers that bypass the StateManager or
 * notify it, depending on whether one is attached. The static block registers the field metadata
 * with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator;

import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.MSC;

/**
 * This is the class the implements the MappedSuperClass from the interface 
 * 
 * strategy is single table
 * with a string discriminator
 * and a MappedSurperClass
 */
@MappedSuperclass
public class PIdSTSDMSCMappedSuperclass extends PIdSTSDMSCRootEntity implements MSC, PersistenceCapable {
    /**
     * This field has local index 0. A subclass counts it among its inherited fields, so that
     * subclass's own first field lands one index higher.
     */
    private String mappedSuperclassData; 
    
    /**
     * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.MSC#getMappedSuperclassData()
     */
    @Override
    public String getMappedSuperclassData() {
        // Goes through the helper, so a managed instance records the read before returning.
        return pcGetmappedSuperclassData(this);
    }

    /**
     * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.MSC#setMappedSuperclassData(String)
     */
    @Override
    public void setMappedSuperclassData(String mappedSuperclassData) {
        // Goes through the helper, so a managed instance passes the old and new values to the
        // StateManager instead of overwriting the field without notice.
        pcSetmappedSuperclassData(this, mappedSuperclassData);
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
        // Lets the root clear its fields first and then clears this one. Each level clears only
        // the fields it declares, chained through super.
        super.pcClearFields();
        this.mappedSuperclassData = null;
        return;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public PersistenceCapable pcNewInstance(StateManager paramStateManager, Object paramObject, boolean paramBoolean) {
        // Creates an instance of this class, not of a subclass. Clearing happens before the
        // StateManager is set, and key fields are then copied from the id object.
        PIdSTSDMSCMappedSuperclass localPCTest = new PIdSTSDMSCMappedSuperclass();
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
        // Same as the overload above, but no key fields are copied.
        PIdSTSDMSCMappedSuperclass localPCTest = new PIdSTSDMSCMappedSuperclass();
        if (paramBoolean)
            localPCTest.pcClearFields();
        localPCTest.pcStateManager = paramStateManager;
        return localPCTest;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    protected static int pcGetManagedFieldCount() {
        // Adds one for mappedSuperclassData to the root's count. For example, a root with 2
        // managed fields gives 3.
        return 1 + PIdSTSDMSCRootEntity.pcGetManagedFieldCount();
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcReplaceField(int paramInt) {
        // With a root that manages 2 fields, indices 0 and 1 are replaced by the root, index 2
        // takes a new string from the StateManager, and any higher index throws
        // IllegalArgumentException.
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(paramInt);
            return;
        }
        switch (i) {
        case 0:
            this.mappedSuperclassData = this.pcStateManager.replaceStringField(this, paramInt);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcReplaceFields(int[] paramArrayOfInt) {
        // Handles each index in array order. If one index throws, the indices already handled stay
        // replaced.
        int i = 0;
        while (i < paramArrayOfInt.length) {
            pcReplaceField(paramArrayOfInt[i]);
            i = i + 1;
        }
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcProvideField(int paramInt) {
        // Sends the current value to the StateManager, the opposite direction to pcReplaceField,
        // using the same index split.
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(paramInt);
            return;
        }
        switch (i) {
        case 0:
            this.pcStateManager.providedStringField(this, paramInt, this.mappedSuperclassData);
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
    protected void pcCopyField(PIdSTSDMSCMappedSuperclass paramObject, int paramInt) {
        // Called only through pcCopyFields, after the shared-StateManager check. It copies the
        // string reference without notifying anyone.
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(paramObject, paramInt);
            return;
        }
        switch (i) {
        case 0:
            this.mappedSuperclassData = paramObject.mappedSuperclassData;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcCopyFields(Object paramObject, int[] paramArrayOfInt) {
        // A mismatched StateManager fails with IllegalArgumentException, and a missing one fails
        // with IllegalStateException. An argument of another type fails the cast first, with
        // ClassCastException.
        PIdSTSDMSCMappedSuperclass localPCTest = (PIdSTSDMSCMappedSuperclass) paramObject;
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

    public Class pcGetIDOwningClass() { return PIdSTSDMSCMappedSuperclass.class;}

    /**
     * Generated method by the OpenJPA enhancer
     */
    private static final String pcGetmappedSuperclassData(PIdSTSDMSCMappedSuperclass paramT) {
        // Reports the read of the absolute index before returning, so a managed instance can have
        // the value loaded first. Without a StateManager, it returns the field directly.
        if (paramT.pcStateManager == null)
            return paramT.mappedSuperclassData;
        int i = 0 + pcInheritedFieldCount;
        paramT.pcStateManager.accessingField(i);
        return paramT.mappedSuperclassData;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    private static final void pcSetmappedSuperclassData(PIdSTSDMSCMappedSuperclass paramT, String paramString) {
        // When the instance is managed, the field is left unassigned here. The StateManager gets
        // the index and the old and new values, and it decides when the field is written.
        if (paramT.pcStateManager == null) {
            paramT.mappedSuperclassData = paramString;
            return;
        }
        paramT.pcStateManager.settingStringField(paramT, 0 + pcInheritedFieldCount, 
            paramT.mappedSuperclassData, paramString, 0);
    }

    // Static declarations for OpenJPA enhancer
    private static int pcInheritedFieldCount = PIdSTSDMSCRootEntity.pcGetManagedFieldCount();
    /**
     * The arrays must stay the same length and in local-index order, because entry 0 describes
     * mappedSuperclassData.
     */
    private static String[] pcFieldNames = new String[] {
        "mappedSuperclassData", 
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
        // Runs once when the class loads. It records the root as the persistent superclass and
        // constructs an instance for the registry.
        pcPCSuperclass = PIdSTSDMSCRootEntity.class;
        PCRegistry.register(
            PIdSTSDMSCMappedSuperclass.class, 
            pcFieldNames, 
            pcFieldTypes, 
            pcFieldFlags, 
            pcPCSuperclass, 
            "PIdSTSDMSCMappedSuperclass", 
            new PIdSTSDMSCMappedSuperclass()
        );
    }

}
