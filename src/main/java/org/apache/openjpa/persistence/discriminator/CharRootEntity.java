/*
 * Adds no managed fields of its own below CharAbstractEntity and carries the discriminator value
 * R. Each field method subtracts the inherited count, passes lower indices to CharAbstractEntity
 * and throws IllegalArgumentException for all others. Its managed count equals the superclass
 * total, so CharLeafEntity numbers subInt directly after the inherited fields. The static
 * initializer registers empty metadata arrays and an unmanaged instance with PCRegistry under the
 * name CharRootEntity.
 */
package org.apache.openjpa.persistence.discriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("R")
public class CharRootEntity extends CharAbstractEntity implements PersistenceCapable {
    /**
     * Nothing is declared here, so every valid index is below this value, and the index methods
     * can only delegate upward.
     */
    private static int pcInheritedFieldCount = CharAbstractEntity.pcGetManagedFieldCount ();
    /**
     * Empty arrays: this level contributes no managed fields, so its index layout matches the
     * superclass exactly.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] {  };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {  };
    private static byte[] pcFieldFlags = new byte[] {  };
    private static java.lang.Class pcPCSuperclass = CharAbstractEntity.class;
    static {
        // Registered under the plain class name; CharLeafEntity in turn names this class as its
        // registered superclass.
        PCRegistry.register (CharRootEntity.class, CharRootEntity.pcFieldNames, CharRootEntity.pcFieldTypes, CharRootEntity.pcFieldFlags, CharRootEntity.pcPCSuperclass, "CharRootEntity", new CharRootEntity ());
        
    }
    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }
    /**
     * Only delegates, because this level has no field to reset.
     */
    protected void pcClearFields(){
        super.pcClearFields ();
    }
    /**
     * Clears the instance if pcCopyKeyFieldsToObjectId is true, attaches the StateManager, then
     * takes key values from oid.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, java.lang.Object oid, boolean pcCopyKeyFieldsToObjectId){
        CharRootEntity generatedInstance = new CharRootEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        generatedInstance.pcCopyKeyFieldsFromObjectId (oid);
        return generatedInstance;
    }
    /**
     * Like the oid variant, but leaves the key fields uncopied.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsToObjectId){
        CharRootEntity generatedInstance = new CharRootEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        return generatedInstance;
    }
    /**
     * Adds 0; if CharAbstractEntity manages 3 fields, this returns 3, and CharLeafEntity's subInt
     * gets index 3.
     */
    protected static int pcGetManagedFieldCount(){
        return 0 + CharAbstractEntity.pcGetManagedFieldCount ();
    }
    /**
     * Example: with 2 inherited fields, index 1 goes to the superclass, while index 2 throws here
     * unless a subclass override claims it first.
     */
    public void pcReplaceField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - CharRootEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcReplaceField (fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Array order; a bad index throws after the earlier ones are applied.
     */
    public void pcReplaceFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcReplaceField (fieldIndices[i]);
        }
    }
    /**
     * Only indices below the inherited count are valid at this level.
     */
    public void pcProvideField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - CharRootEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcProvideField (fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    public void pcProvideFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcProvideField (fieldIndices[i]);
        }
    }
    /**
     * Inherited indices are passed up with the same source object; any other index is rejected.
     */
    protected void pcCopyField(CharRootEntity otherOID, int fieldIndex){
        {
            int relativeIndex = fieldIndex - CharRootEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcCopyField (otherOID, fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * The other object must be a CharRootEntity or subclass sharing this object's non-null
     * StateManager; if both managers are null, IllegalStateException is thrown.
     */
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices){
        CharRootEntity generatedOther = (CharRootEntity) other;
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
}
