/*
 * Persistent leaf entity with discriminator value 9 that adds one string field, leafD2Data, to the
 * fields managed by its parent PIdJTIDMSCEntityD. Its public getter and setter go through static
 * helpers that consult the attached state manager when there is one and touch the field directly
 * when there is none. The state manager drives the per-index replace, provide and copy hooks. Each
 * of these hooks handles only the index equal to pcInheritedFieldCount and passes lower indices to
 * the parent. The static block registers the class metadata once, when the class loads, and must
 * stay after the arrays it passes.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * The implementation of the LeafD2 interface.
 * 
 */
@SuppressWarnings("serial")
@Entity
@DiscriminatorValue("9")
public class PIdJTIDMSCLeafD2 extends PIdJTIDMSCEntityD implements org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD2, org.apache.openjpa.enhance.PersistenceCapable {
    
    private String leafD2Data;

    @Override
    public String getLeafD2Data() {
        return pcGetleafD2Data(this);
    }

    @Override
    public void setLeafD2Data(String leafD2data) {
        pcSetleafD2Data(this, leafD2data);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        // The parent's fields are cleared first, then this class's one field is reset to null.
        leafD2Data = null;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            Object oid, boolean clear) {
        PIdJTIDMSCLeafD2 result = new PIdJTIDMSCLeafD2();
        if (clear)
            result.pcClearFields();
        // The state manager is attached before key fields are copied from the object id; with
        // clear false, the new instance keeps its constructor defaults.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            boolean clear) {
        PIdJTIDMSCLeafD2 result = new PIdJTIDMSCLeafD2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Absolute index of leafD2Data: every parent field takes an index below this value.
     */
    private static int pcInheritedFieldCount = PIdJTIDMSCEntityD.pcGetManagedFieldCount();

    protected static int pcGetManagedFieldCount() {
        return 1 + PIdJTIDMSCEntityD.pcGetManagedFieldCount();
    }

    @Override
    @SuppressWarnings("fallthrough")
    public void pcReplaceField(int index) {
        // Converts an absolute index to a local one; for example, if the parent reports 3 fields,
        // index 3 gives i = 0 and is handled here, index 2 goes to super, and index 4 throws.
        int i = index - pcInheritedFieldCount;

        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            leafD2Data = (String) pcStateManager.replaceStringField(this, index);
            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        // Replaces in array order; an empty array does nothing, and a bad index throws after
        // earlier indices have already been replaced.
        int i = 0;
        while (i < indices.length)
            pcReplaceField(indices[i++]);
    }

    @Override
    @SuppressWarnings("fallthrough")
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }

        switch (i) {
        case 0:
            pcStateManager.providedStringField(this, index, leafD2Data);
            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] indices) {
        int i = 0;
        while (i < indices.length)
            pcProvideField(indices[i++]);
    }

    @SuppressWarnings("fallthrough")
    protected void pcCopyField(PIdJTIDMSCLeafD2 from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(from, index);
            return;
        }
        switch (i) {
        case 0:
            leafD2Data = from.leafD2Data;
            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] indices) {
        PIdJTIDMSCLeafD2 o = (PIdJTIDMSCLeafD2) fromObject;
        // Both objects must share one state manager; if both have none, this check passes and the
        // next one throws IllegalStateException.
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < indices.length)
            pcCopyField(o, indices[i++]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return PIdJTIDMSCLeafD2.class;
    }

    private static String[] pcFieldNames = { "leafD2Data" };

    private static Class[] pcFieldTypes = { java.lang.String.class };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = PIdJTIDMSCEntityD.class;

    static {
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafD2.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTIDMSCLeafD2",
                new PIdJTIDMSCLeafD2());
    }

    private static final String pcGetleafD2Data(PIdJTIDMSCLeafD2 instance) {
        if (instance.pcStateManager == null)
            return instance.leafD2Data;
        // Reports the absolute index to the state manager before the read so that it can act
        // first.
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.leafD2Data;
    }

    private static final void pcSetleafD2Data(PIdJTIDMSCLeafD2 instance,
            String val) {
        if (instance.pcStateManager == null) {
            instance.leafD2Data = val;
            return;
        }
        // The field is not assigned here; the old and new values go to the state manager, which is
        // left to store the change.
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount
                + 0, instance.leafD2Data, val, 0);
    }

}
