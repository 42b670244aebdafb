/*
 * Adds one managed int field, subInt, below StringRootEntity and routes its access through the
 * StateManager when one is attached. Every field method converts an absolute index to a relative
 * one by subtracting the inherited count. Negative values are passed to the superclass, zero is
 * subInt, and anything else throws IllegalArgumentException. The static initializer registers this
 * level's metadata and an unmanaged instance with PCRegistry as strLeaf. Unmanaged instances read
 * and write subInt directly.
 */
package org.apache.openjpa.persistence.discriminator;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity(name="strLeaf")
public class StringLeafEntity extends StringRootEntity implements PersistenceCapable {
    private int subInt;
    /**
     * Reads via pcGetsubInt, which tells an attached StateManager about the access first.
     */
    public int getSubInt(){
        return pcGetsubInt(this);
    }
    /**
     * Writes via pcSetsubInt; a managed instance hands the new value to the StateManager instead
     * of assigning it here.
     */
    public void setSubInt(int subInt){
        pcSetsubInt(this, subInt);
    }
    /**
     * Taken from StringRootEntity's total when the class initializes; subInt's absolute index is
     * this plus 0.
     */
    private static int pcInheritedFieldCount = StringRootEntity.pcGetManagedFieldCount ();
    /**
     * subInt is the one managed field declared here, numbered after the inherited ones.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] { "subInt" };
    /**
     * Aligned with pcFieldNames: element 0 is subInt's type, and element 0 of pcFieldFlags is its
     * flag byte.
     */
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { int.class };
    private static byte[] pcFieldFlags = new byte[] { 26 };
    private static java.lang.Class pcPCSuperclass = StringRootEntity.class;
    static {
        // Runs once at class initialization, registering an instance with no StateManager whose
        // pcNewInstance methods can create further instances.
        PCRegistry.register (StringLeafEntity.class, StringLeafEntity.pcFieldNames, StringLeafEntity.pcFieldTypes, StringLeafEntity.pcFieldFlags, StringLeafEntity.pcPCSuperclass, "strLeaf", new StringLeafEntity ());
        
    }
    /**
     * Returns the same constant as every other class in these files.
     */
    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }
    /**
     * The inherited fields are cleared first, then subInt is set to 0 directly.
     */
    protected void pcClearFields(){
        super.pcClearFields ();
        this.subInt = 0;
    }
    /**
     * With pcCopyKeyFieldsToObjectId true, the instance is cleared first; the StateManager is then
     * attached and key values are copied from oid through the inherited
     * pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, java.lang.Object oid, boolean pcCopyKeyFieldsToObjectId){
        StringLeafEntity generatedInstance = new StringLeafEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        generatedInstance.pcCopyKeyFieldsFromObjectId (oid);
        return generatedInstance;
    }
    /**
     * Matches the oid overload but skips the key copy.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsToObjectId){
        StringLeafEntity generatedInstance = new StringLeafEntity ();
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
        return 1 + StringRootEntity.pcGetManagedFieldCount ();
    }
    /**
     * Loads one field from the StateManager into this object; pcStateManager must be non-null when
     * the index is subInt's.
     */
    public void pcReplaceField(int fieldIndex){
        {
            // Example: with 2 inherited fields, indices 0 and 1 go to the superclass, index 2
            // is subInt, and index 3 throws.
            int relativeIndex = fieldIndex - StringLeafEntity.pcInheritedFieldCount;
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
     * Goes through the array in order; an invalid entry throws with earlier ones already applied,
     * and an empty array changes nothing.
     */
    public void pcReplaceFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcReplaceField (fieldIndices[i]);
        }
    }
    /**
     * Gives the StateManager subInt's current value under its absolute index; for example, with 1
     * inherited field, index 1 is subInt and index 0 goes upward.
     */
    public void pcProvideField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - StringLeafEntity.pcInheritedFieldCount;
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
     * Same ordering and partial failure as pcReplaceFields.
     */
    public void pcProvideFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcProvideField (fieldIndices[i]);
        }
    }
    /**
     * Plain field copy from the other instance with no StateManager involvement; inherited indices
     * go up with the same source.
     */
    protected void pcCopyField(StringLeafEntity otherOID, int fieldIndex){
        {
            int relativeIndex = fieldIndex - StringLeafEntity.pcInheritedFieldCount;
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
     * A non-StringLeafEntity argument throws ClassCastException at the cast. Both objects need one
     * shared StateManager, compared by identity and non-null; if both are null, the identity check
     * passes and IllegalStateException is thrown.
     */
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices){
        StringLeafEntity generatedOther = (StringLeafEntity) other;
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
     * Without a StateManager the value is returned directly; otherwise accessingField is called
     * first with the absolute index.
     */
    private static final int pcGetsubInt(StringLeafEntity instance){
        if (instance.pcStateManager == null) {
            return instance.subInt;
        }
        instance.pcStateManager.accessingField (StringLeafEntity.pcInheritedFieldCount + 0);
        return instance.subInt;
    }
    private static final void pcSetsubInt(StringLeafEntity instance, int value){
        if (instance.pcStateManager == null) {
            instance.subInt = value;
            return;
        }
        // The field is not assigned on this path; the StateManager receives the absolute index,
        // the current value and the new one, so any change to subInt is up to it.
        instance.pcStateManager.settingIntField (instance, StringLeafEntity.pcInheritedFieldCount + 0, instance.subInt, value, 0);
    }
}
