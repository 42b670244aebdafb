/*
 * Extends HorizC with two persistent fields, intD and stringD, plus hooks for Java serialization.
 * Public accessors go through static helpers that read or write the field directly when unmanaged,
 * or that notify the attached StateManager. Field indexes continue from HorizC's managed field
 * count, which is cached in pcInheritedFieldCount: this class owns local slots 0 (intD) and 1
 * (stringD) and passes lower indexes to the superclass. writeObject asks the state manager whether
 * it is serializing, and clears the detached state after writing if so. readObject marks the
 * instance as DESERIALIZED before restoring its fields.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizD extends HorizC implements PersistenceCapable {

    private static final long serialVersionUID = 1L;

    private String stringD;

    private int intD;

    /**
     * Fixed when the class loads. If HorizC reports 4 managed fields, intD is absolute index 4 and
     * stringD is 5. Every index computation below depends on this value.
     */
    private static int pcInheritedFieldCount = HorizC.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = HorizC.class;

    static {
        // The arrays are parallel and ordered intD, then stringD. The switch statements and the +
        // 0 and + 1 offsets in the accessors follow this order, so reordering one without the
        // others would mismatch fields.
        pcFieldNames = new String[]{"intD", "stringD"};
        pcFieldTypes = new Class[]{int.class, String.class};
        pcFieldFlags = new byte[]{26, 26};
        // Runs once, when the class loads. It passes the metadata, the HorizC superclass and a new
        // prototype instance, so the constructor runs during class initialization.
        PCRegistry.register(HorizD.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "HorizD",
                new HorizD());
    }

    public void setStringD(String stringD) {
        this.pcSetstringD(this, stringD);
    }

    public String getStringD() {
        return (String) this.pcGetstringD(this);
    }

    public void setIntD(int intD) {
        this.pcSetintD(this, intD);
    }

    public int getIntD() {
        return (int) this.pcGetintD(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        this.intD = 0;
        this.stringD = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        // The clear flag decides whether inherited and local fields are reset to defaults. The
        // state manager is attached before the key fields are copied from oid.
        HorizD result = new HorizD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        HorizD result = new HorizD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    /** Generated Code */
    protected static int pcGetManagedFieldCount() {
        // Adds this class's two fields to HorizC's total. Subclasses use the sum as their own
        // inherited offset.
        return 2 + HorizC.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // A negative local slot means the field belongs to HorizC or above, so the call is
        // delegated and returns at once.
        int i = index - HorizD.pcInheritedFieldCount;
        // If this is an inherited field, handle there via recursive call.
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
            case 0:
                this.intD = this.pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                this.stringD = (String) this.pcStateManager.replaceStringField(this, index);
                return;
        }
        // Thrown for indexes beyond this class's two slots, such as pcInheritedFieldCount + 2.
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    @Override
    public void pcProvideField(int index) {
        // Uses the same offset rule as pcReplaceField, but pushes the current value out to the
        // state manager instead of pulling a new one in.
        int i = index - HorizD.pcInheritedFieldCount;
        // If this is an inherited field, handle there via recursive call.
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedIntField(this, index, this.intD);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, index, this.stringD);
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    protected void pcCopyField(HorizD fromObject, int index) {
        int i = index - HorizD.pcInheritedFieldCount;
        if (i < 0) {
            // Delegates inherited slots using the same HorizD source object, typed as its
            // superclass.
            super.pcCopyField(fromObject, index);
            return;
        }
        switch (i) {
            case 0:
                this.intD = fromObject.intD;
                return;
            case 1:
                this.stringD = fromObject.stringD;
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] indices) {
        // Fails with ClassCastException if fromObject is not a HorizD. Fails with
        // IllegalArgumentException if the two instances have different managers. Fails with
        // IllegalStateException if both are unmanaged.
        HorizD other = (HorizD) fromObject;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    private static final int pcGetintD(HorizD instance) {
        if (instance.pcStateManager == null)
            return instance.intD;
        // Converts the local slot 0 into the absolute index that the manager expects.
        int field = HorizD.pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.intD;
    }

    private static final void pcSetintD(HorizD instance, int val) {
        if (instance.pcStateManager == null) {
            instance.intD = val;
            return;
        }
        int field = HorizD.pcInheritedFieldCount + 0;
        // The current value and the new value are both passed, and the field is left for the
        // manager to update. An unmanaged instance is written directly above.
        instance.pcStateManager.settingIntField(instance, field, instance.intD, val, 0);
    }

    private static final String pcGetstringD(HorizD instance) {
        if (instance.pcStateManager == null)
            return instance.stringD;
        int field = HorizD.pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.stringD;
    }

    private static final void pcSetstringD(HorizD instance, String val) {
        if (instance.pcStateManager == null) {
            instance.stringD = val;
            return;
        }
        int field = HorizD.pcInheritedFieldCount + 1;
        // Uses the same pattern as pcSetintD, with absolute index pcInheritedFieldCount + 1 and
        // the string-specific manager call.
        instance.pcStateManager.settingStringField(instance, field, instance.stringD, val, 0);
    }

    /** Generated Code End */

    /**
     * The <code>writeObject</code> method is responsible for writing
     * state of this instance to the passed-in
     * {@link ObjectOutputStream}.
     *
     * @param out
     *            - the {@link ObjectOutputStream} to write
     *
     * @exception <code>java.io.IOException</code>
     */
    private void writeObject(java.io.ObjectOutputStream out)
        throws IOException {
        // Check whether the state manager is serializing before writing.
        boolean raiseDetachedFlag = pcSerializing();

        // do the default java serialization
        out.defaultWriteObject();

        // clear the detached state after writing
        if (raiseDetachedFlag)
            pcSetDetachedState(null);
    }

    /**
     * The <code>readObject</code> method is responsible for reading from
     * the stream and restoring the instance to the state inverse to serialization.
     *
     * @param in
     *            - the {@link ObjectInputStream}
     *
     * @exception <code>java.io.IOException</code>
     * @exception <code>java.lang.ClassNotFoundException</code>
     */
    private void readObject(java.io.ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // mark this instance as deserialized
        pcSetDetachedState(DESERIALIZED);

        // DESERIALIZED is recorded before the stream's fields are read, so the instance is already
        // marked when defaultReadObject restores stringD and intD.
        in.defaultReadObject();
    }
}
