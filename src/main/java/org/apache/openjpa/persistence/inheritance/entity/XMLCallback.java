/*
 * Counts pre-persist callbacks in a static counter while taking part in the PersistenceCapable
 * contract without any managed fields of its own. Every index-based method delegates offsets below
 * pcInheritedFieldCount to XMLSuperCallback and throws for anything else. The static block
 * registers empty metadata with PCRegistry. The factory methods build instances the same way as
 * the other entities.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.PrePersist;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class XMLCallback extends XMLSuperCallback implements PersistenceCapable {
    /**
     * Shared by all instances. Only prePersist changes it, and nothing in this class resets it.
     */
    public transient static int prePersistCount = 0;

    /**
     * Counts the pre-persist callback invocations.
     */
    @PrePersist
    public void prePersist() {
        // Runs on each pre-persist callback for any instance, raising the shared count by one.
        prePersistCount++;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // There are no own fields to reset, so only the superclass clears.
        super.pcClearFields();
    }

    private static int pcInheritedFieldCount = XMLSuperCallback
            .pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = XMLSuperCallback.class;

    static {
        // Empty arrays register zero own fields, so pcGetManagedFieldCount below adds 0.
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        PCRegistry.register(XMLCallback.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "XMLCallback", new XMLCallback());
    }

    public PersistenceCapable pcNewInstance(StateManager rSm, Object oId,
            boolean clear) {
        // Fields are cleared before rSm is attached; oId is passed on only after attachment.
        XMLCallback rTarget = new XMLCallback();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        rTarget.pcCopyKeyFieldsFromObjectId(oId);
        return rTarget;
    }

    public PersistenceCapable pcNewInstance(StateManager rSm, boolean clear) {
        XMLCallback rTarget = new XMLCallback();
        if (clear)
            rTarget.pcClearFields();
        rTarget.pcStateManager = rSm;
        return rTarget;
    }

    protected static int pcGetManagedFieldCount() {
        return 0 + XMLSuperCallback.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int rIndex) {
        // With no own fields, j >= 0 reaches the default case and throws IllegalArgumentException.
        // For example, with 2 inherited fields, index 1 goes to the superclass and index 2 throws.
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcReplaceField(rIndex);
            return;
        }
        switch (j) {
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] rIndex) {
        for (int i = 0; i < rIndex.length; i++) {
            pcReplaceField(rIndex[i]);
        }
    }

    public void pcProvideField(int rIndex) {
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcProvideField(rIndex);
            return;
        }
        switch (j) {
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] rIndex) {
        for (int i = 0; i < rIndex.length; i++) {
            pcProvideField(rIndex[i]);
        }
    }

    protected void pcCopyField(XMLCallback rFrom, int rIndex) {
        int j = rIndex - pcInheritedFieldCount;
        if (j < 0) {
            super.pcCopyField(rFrom, rIndex);
            return;
        }
        switch (j) {
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object rFrom, int[] rIndex) {
        // Wrong type throws ClassCastException. Managers must match and be non-null, otherwise
        // IllegalArgumentException or IllegalStateException is thrown.
        XMLCallback rOther = (XMLCallback) rFrom;
        if (rOther.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < rIndex.length; i++) {
            this.pcCopyField(rOther, rIndex[i]);
        }
    }
}
