/*
 * Defines a subclass entity that shares the parent's table under the discriminator RT2 and adds
 * one managed int field, intField2. Its pcInheritedFieldCount is the parent's managed count of 5,
 * so intField2 has absolute index 5. Any index below 5 is passed up to RuntimeTest1's
 * pcReplaceField, pcProvideField or pcCopyField. It registers its own one-field metadata with
 * PCRegistry, naming RuntimeTest1 as the persistence-capable superclass, and reuses the inherited
 * pcStateManager, key and detached-state handling.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Use this class to test runtime enhancement.
 */
@Entity
@DiscriminatorValue("RT2")
public class RuntimeTest2
        extends RuntimeTest1
        implements PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Managed at absolute index 5, the first index after the parent's five fields.
     */
    private int intField2;

    public RuntimeTest2(int key) {
        super(key);
    }

    public RuntimeTest2(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

    public int getIntField2() {
        return pcGetintField2(this);
    }

    public void setIntField2(int intVar) {
        pcSetintField2(this, intVar);
    }

    @Override
    public String toString() {
        // Reads the parent's field through super.getStringField, so that read is also reported to
        // an attached state manager.
        return "IntField: " + pcGetintField2(this)
                + ", StringField: " + super.getStringField() + " .";
    }

    //
    //     Enhancement Section, #2: Extends PersistenceCapable type, one
    // simple field.
    //

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    public RuntimeTest2() {
    }

    protected void pcClearFields() {
        // Clears the parent's fields first, then this class's own field.
        super.pcClearFields();
        intField2 = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Creating a RuntimeTest2 instance, rather than relying on the parent method, keeps
        // intField2 present; the key still comes through the inherited IntId handling.
        RuntimeTest2 result = new RuntimeTest2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        RuntimeTest2 result = new RuntimeTest2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    // pcInheritedFieldCount is the number of managed fields inherited
    // from RuntimeTest1; this class's own fields are indexed after them.
    private static int pcInheritedFieldCount = RuntimeTest1.pcGetManagedFieldCount();
    /**
     * These are assigned in the static block below, and the initializer of pcInheritedFieldCount
     * runs before that block, so the parent's count is fixed before registration.
     */
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = RuntimeTest1.class;

    static {
        pcFieldNames = new String[] {"intField2"};
        pcFieldTypes = new Class[] {int.class};
        pcFieldFlags = new byte[] {26};
        PCRegistry.register(
                RuntimeTest2.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "RuntimeTest2",
                new RuntimeTest2());
    }

    protected static int pcGetManagedFieldCount() {
        // Returns 6: one own field plus the parent's five.
        return 1 + RuntimeTest1.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // For example, index 3 gives relativeIndex -2 and is handled by RuntimeTest1 as
        // stringField; index 5 is intField2; index 7 throws IllegalArgumentException.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                intField2 = pcStateManager.replaceIntField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                pcStateManager.providedIntField(this, index, intField2);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(RuntimeTest2 from, int index) {
        // Indexes below 5 go to the parent's copy, which accepts this RuntimeTest2 source because
        // it is also a RuntimeTest1.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(from, index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                intField2 = from.intField2;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        // Casting to RuntimeTest2 means a plain RuntimeTest1 source fails with ClassCastException
        // before the state-manager checks run.
        RuntimeTest2 other = (RuntimeTest2) fromObject;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    private static final int pcGetintField2(RuntimeTest2 objectParam) {
        if (objectParam.pcStateManager == null) {
            return objectParam.intField2;
        }
        // Reports the read at absolute index 5, after the parent's fields.
        int i = pcInheritedFieldCount + 0;
        objectParam.pcStateManager.accessingField(i);
        return objectParam.intField2;
    }

    private static final void pcSetintField2(RuntimeTest2 objectParam, int val) {
        if (objectParam.pcStateManager == null) {
            objectParam.intField2 = val;
            return;
        }
        objectParam.pcStateManager.settingIntField(
                objectParam, pcInheritedFieldCount + 0, objectParam.intField2, val, 0);
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        // Java serialization calls each class's private writeObject for that class's own fields,
        // so this one writes intField2 and may clear the detached state again after RuntimeTest1's
        // hook.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
