/*
 * Adds one managed int field, subInt, below CharRootEntity and sends its reads and writes through
 * the persistence runtime's StateManager when one is attached. Field methods take absolute indices
 * and subtract the inherited count. A negative result is passed to the superclass, zero means
 * subInt, and anything larger throws IllegalArgumentException. The static initializer registers
 * this level's metadata and an unmanaged instance with PCRegistry under the entity name chrLeaf.
 * With no StateManager attached, the accessors read and write subInt directly.
 */
package org.apache.openjpa.persistence.discriminator;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity(name="chrLeaf")
public class CharLeafEntity extends CharRootEntity implements PersistenceCapable {
    private int subInt;
    /**
     * Reads go through pcGetsubInt, so an attached StateManager is notified before the value is
     * returned.
     */
    public int getSubInt(){
        return pcGetsubInt(this);
    }
    /**
     * Writes go through pcSetsubInt; with a StateManager attached, the field is not assigned here
     * but handed to settingIntField.
     */
    public void setSubInt(int subInt){
        pcSetsubInt(this, subInt);
    }
    /**
     * Computed once, at class initialization, from the superclass total; every index test below
     * subtracts it to separate inherited fields from subInt.
     */
    private static int pcInheritedFieldCount = CharRootEntity.pcGetManagedFieldCount ();
    /**
     * subInt is the one managed field declared here, numbered after the inherited ones.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] { "subInt" };
    /**
     * Parallel to pcFieldNames: entry 0 gives subInt's type, and entry 0 of pcFieldFlags gives its
     * flag byte.
     */
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { int.class };
    private static byte[] pcFieldFlags = new byte[] { 26 };
    private static java.lang.Class pcPCSuperclass = CharRootEntity.class;
    static {
        // Runs once when the class initializes; the new CharLeafEntity passed in has no
        // StateManager, and its pcNewInstance methods can build further instances.
        PCRegistry.register (CharLeafEntity.class, CharLeafEntity.pcFieldNames, CharLeafEntity.pcFieldTypes, CharLeafEntity.pcFieldFlags, CharLeafEntity.pcPCSuperclass, "chrLeaf", new CharLeafEntity ());
        
    }
    /**
     * Returns the same constant as every other class in these files.
     */
    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }
    /**
     * The superclass resets its fields first, then subInt is set to 0 by plain assignment.
     */
    protected void pcClearFields(){
        super.pcClearFields ();
        this.subInt = 0;
    }
    /**
     * When pcCopyKeyFieldsToObjectId is true, the fresh instance is cleared first; then the
     * StateManager is attached and key values are taken from oid through the inherited
     * pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, java.lang.Object oid, boolean pcCopyKeyFieldsToObjectId){
        CharLeafEntity generatedInstance = new CharLeafEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        generatedInstance.pcCopyKeyFieldsFromObjectId (oid);
        return generatedInstance;
    }
    /**
     * Same steps as the oid variant, except that no key values are copied, so the key fields keep
     * whatever the constructor or clearing left.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsToObjectId){
        CharLeafEntity generatedInstance = new CharLeafEntity ();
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
        return 1 + CharRootEntity.pcGetManagedFieldCount ();
    }
    /**
     * Pulls one field's value from the StateManager into this object; pcStateManager must be
     * non-null when the index targets subInt.
     */
    public void pcReplaceField(int fieldIndex){
        {
            // Example: with 2 inherited fields, indices 0 and 1 go to the superclass, index 2
            // is subInt, and index 3 throws.
            int relativeIndex = fieldIndex - CharLeafEntity.pcInheritedFieldCount;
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
     * Indices are handled in array order; a bad index throws partway, leaving earlier fields
     * already replaced, and an empty array does nothing.
     */
    public void pcReplaceFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcReplaceField (fieldIndices[i]);
        }
    }
    /**
     * Counterpart of pcReplaceField: pushes subInt's current value to the StateManager under its
     * absolute index; for example, with 5 inherited fields, index 5 is subInt and index 4 goes up
     * the chain.
     */
    public void pcProvideField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - CharLeafEntity.pcInheritedFieldCount;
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
     * Same order and partial-failure behaviour as pcReplaceFields.
     */
    public void pcProvideFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcProvideField (fieldIndices[i]);
        }
    }
    /**
     * Copies the raw value from another instance with no StateManager callbacks; inherited indices
     * are passed up with the same source object.
     */
    protected void pcCopyField(CharLeafEntity otherOID, int fieldIndex){
        {
            int relativeIndex = fieldIndex - CharLeafEntity.pcInheritedFieldCount;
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
     * The cast throws ClassCastException for other types. Both objects must share one
     * StateManager, compared by identity, and it must be non-null before anything is copied; two
     * null managers pass the first check and fail the second.
     */
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices){
        CharLeafEntity generatedOther = (CharLeafEntity) other;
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
     * The absolute index passed to accessingField is the inherited count plus subInt's position 0.
     */
    private static final int pcGetsubInt(CharLeafEntity instance){
        if (instance.pcStateManager == null) {
            return instance.subInt;
        }
        instance.pcStateManager.accessingField (CharLeafEntity.pcInheritedFieldCount + 0);
        return instance.subInt;
    }
    private static final void pcSetsubInt(CharLeafEntity instance, int value){
        if (instance.pcStateManager == null) {
            instance.subInt = value;
            return;
        }
        // Nothing is assigned on this path; the StateManager receives the absolute index and the
        // current and new values, so any update of subInt depends on it.
        instance.pcStateManager.settingIntField (instance, CharLeafEntity.pcInheritedFieldCount + 0, instance.subInt, value, 0);
    }
}
