/*
 * An entity in the XMLCallback hierarchy that declares single-table inheritance and counts
 * post-persist lifecycle events in a static counter. It adds no persistent fields, so its managed
 * count equals XMLCallback's. Every pc method either hands the index to XMLCallback or rejects it.
 * The static block still registers the class with empty metadata arrays.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.PostPersist;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class BaseCallback extends XMLCallback implements PersistenceCapable {
    /**
     * One static count is shared by all instances and subclasses in the JVM. Nothing here resets
     * it, so callers must reset it themselves or compare values before and after.
     */
    public static transient int postPersistCount = 0;

    @PostPersist
    public void basePostPersist() {
        // The provider calls this after each entity of this type is persisted. For example,
        // persisting three instances on a fresh class takes the count from 0 to 3.
        postPersistCount++;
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
        // The class declares no fields of its own, so clearing consists only of the parent's work.
        super.pcClearFields();
        return;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public PersistenceCapable pcNewInstance(StateManager paramStateManager, Object paramObject, boolean paramBoolean) {
        BaseCallback localPCTest = new BaseCallback();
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
        BaseCallback localPCTest = new BaseCallback();
        if (paramBoolean)
            localPCTest.pcClearFields();
        localPCTest.pcStateManager = paramStateManager;
        return localPCTest;
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    protected static int pcGetManagedFieldCount() {
        // Adds 0 because no fields are declared here. As a result, pcInheritedFieldCount equals
        // this total, and a subclass starts its own indices at that same number.
        return 0 + XMLCallback.pcGetManagedFieldCount();
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcReplaceField(int paramInt) {
        // Any index at or above the inherited count is unknown here. For example, with XMLCallback
        // managing 2 fields, indices 0 and 1 go to super and index 2 throws.
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(paramInt);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcReplaceFields(int[] paramArrayOfInt) {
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
        // Same split as pcReplaceField: only inherited indices are valid.
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(paramInt);
            return;
        }
        throw new IllegalArgumentException();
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
    protected void pcCopyField(BaseCallback paramObject, int paramInt) {
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(paramObject, paramInt);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Generated method by the OpenJPA enhancer
     */
    public void pcCopyFields(Object paramObject, int[] paramArrayOfInt) {
        BaseCallback localPCTest = (BaseCallback) paramObject;
        // Both instances must share one non-null StateManager before any index is copied.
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

    // Static declarations for OpenJPA enhancer
    private static int pcInheritedFieldCount = XMLCallback.pcGetManagedFieldCount();
    /**
     * The arrays are empty because this class adds no managed fields, but registration still
     * requires them.
     */
    private static String[] pcFieldNames = new String[] {
    };

    private static Class[] pcFieldTypes = new Class[] {
    };

    private static byte[] pcFieldFlags = new byte[] {
    };

    private static Class pcPCSuperclass;

    // Static code for OpenJPA enhancer
    static {
        pcPCSuperclass = XMLCallback.class;
        // Records XMLCallback as the persistent superclass and constructs an instance while the
        // class initializes.
        PCRegistry.register(
            BaseCallback.class, 
            pcFieldNames, 
            pcFieldTypes, 
            pcFieldFlags, 
            pcPCSuperclass, 
            "BaseCallback", 
            new BaseCallback()
        );
    }

}
