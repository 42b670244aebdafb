/*
 * Adds one managed int field, subInt, below IntegerRootEntity and lets an attached StateManager
 * see every get and set of it. Absolute field indices are reduced by the inherited count. A
 * negative result goes to the superclass, zero selects subInt, and larger values throw
 * IllegalArgumentException. Field names, types and flags are registered with PCRegistry at class
 * initialization, together with an unmanaged instance, under the entity name intLeaf. With no
 * StateManager present, the accessors fall back to direct field access.
 */
package org.apache.openjpa.persistence.discriminator;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity(name="intLeaf")
public class IntegerLeafEntity extends IntegerRootEntity implements PersistenceCapable {
    private int subInt;
    /**
     * Delegates to pcGetsubInt, which notifies an attached StateManager before returning the
     * field.
     */
    public int getSubInt(){
        return pcGetsubInt(this);
    }
    /**
     * Delegates to pcSetsubInt; when managed, the StateManager receives the change rather than the
     * field being assigned here.
     */
    public void setSubInt(int subInt){
        pcSetsubInt(this, subInt);
    }
    /**
     * Fixed at class initialization from IntegerRootEntity's total; subInt's absolute index is
     * this value plus 0.
     */
    private static int pcInheritedFieldCount = IntegerRootEntity.pcGetManagedFieldCount ();
    /**
     * subInt is the one managed field declared here, numbered after the inherited ones.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] { "subInt" };
    /**
     * Same order as pcFieldNames: position 0 holds subInt's type, and position 0 of pcFieldFlags
     * holds its flag byte.
     */
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { int.class };
    private static byte[] pcFieldFlags = new byte[] { 26 };
    private static java.lang.Class pcPCSuperclass = IntegerRootEntity.class;
    static {
        // Executed once during class initialization; the instance passed has no StateManager and
        // can create managed copies through pcNewInstance.
        PCRegistry.register (IntegerLeafEntity.class, IntegerLeafEntity.pcFieldNames, IntegerLeafEntity.pcFieldTypes, IntegerLeafEntity.pcFieldFlags, IntegerLeafEntity.pcPCSuperclass, "intLeaf", new IntegerLeafEntity ());
        
    }
    /**
     * Returns the same constant as every other class in these files.
     */
    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }
    /**
     * Superclass fields are reset first, then subInt becomes 0 by direct assignment.
     */
    protected void pcClearFields(){
        super.pcClearFields ();
        this.subInt = 0;
    }
    /**
     * If pcCopyKeyFieldsToObjectId is true, the new instance is cleared; the StateManager is then
     * attached and key values are read from oid through the inherited pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, java.lang.Object oid, boolean pcCopyKeyFieldsToObjectId){
        IntegerLeafEntity generatedInstance = new IntegerLeafEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        generatedInstance.pcCopyKeyFieldsFromObjectId (oid);
        return generatedInstance;
    }
    /**
     * Same as the oid overload minus the key copy.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsToObjectId){
        IntegerLeafEntity generatedInstance = new IntegerLeafEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        return generatedInstance;
    }
    /**
     * Adds 1 for subInt. A subclass would number its own fields from this total.
     */
    protected static int pcGetManagedFieldCount(){
        return 1 + IntegerRootEntity.pcGetManagedFieldCount ();
    }
    /**
     * Sets this object's field from the StateManager's value; requires a non-null pcStateManager
     * when the index resolves to subInt.
     */
    public void pcReplaceField(int fieldIndex){
        {
            // Example: with 2 inherited fields, indices 0 and 1 go to the superclass, index 2
            // is subInt, and index 3 throws.
            int relativeIndex = fieldIndex - IntegerLeafEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcReplaceField (fieldIndex);
                return;
            }
            if (relativeIndex == 0) {
                this.subInt = pcStateManager.replaceIntField (this, fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Applies indices one by one in array order; an invalid index throws midway, leaving earlier
     * ones applied, and an empty array is a no-op.
     */
    public void pcReplaceFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcReplaceField (fieldIndices[i]);
        }
    }
    /**
     * Sends the current subInt to the StateManager under its absolute index; for example, with 4
     * inherited fields, index 4 is subInt and index 3 is passed upward.
     */
    public void pcProvideField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - IntegerLeafEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcProvideField (fieldIndex);
                return;
            }
            if (relativeIndex == 0) {
                pcStateManager.providedIntField (this, fieldIndex, this.subInt);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Shares pcReplaceFields' ordering and partial-failure behaviour.
     */
    public void pcProvideFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcProvideField (fieldIndices[i]);
        }
    }
    /**
     * Direct field copy from another instance, bypassing the StateManager; lower indices go up the
     * chain with the same source.
     */
    protected void pcCopyField(IntegerLeafEntity otherOID, int fieldIndex){
        {
            int relativeIndex = fieldIndex - IntegerLeafEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcCopyField (otherOID, fieldIndex);
                return;
            }
            if (relativeIndex == 0) {
                this.subInt = otherOID.subInt;
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Non-IntegerLeafEntity arguments fail the cast with ClassCastException. Both instances must
     * hold the identical StateManager, and it must be non-null; with two null managers the
     * identity check passes and IllegalStateException follows.
     */
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices){
        IntegerLeafEntity generatedOther = (IntegerLeafEntity) other;
        if (generatedOther.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException ();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException ();
        }
        for(int i = 0; i < fieldIndices.length; i++){
            pcCopyField (generatedOther, fieldIndices[i]);
        }
    }
    /**
     * Unmanaged instances return the field at once; otherwise accessingField receives the absolute
     * index first.
     */
    private static final int pcGetsubInt(IntegerLeafEntity instance){
        if (instance.pcStateManager == null) {
            return instance.subInt;
        }
        instance.pcStateManager.accessingField (IntegerLeafEntity.pcInheritedFieldCount + 0);
        return instance.subInt;
    }
    private static final void pcSetsubInt(IntegerLeafEntity instance, int value){
        if (instance.pcStateManager == null) {
            instance.subInt = value;
            return;
        }
        // No assignment happens here; the StateManager gets the absolute index and the old and new
        // values, so whether subInt changes is up to it.
        instance.pcStateManager.settingIntField (instance, IntegerLeafEntity.pcInheritedFieldCount + 0, instance.subInt, value, 0);
    }
}
