/*
 * Adds no managed fields of its own below IntegerAbstractEntity and carries the discriminator
 * value given in its annotation. Each field method subtracts the inherited count and sends lower
 * indices to IntegerAbstractEntity; every other index throws IllegalArgumentException. Its managed
 * count equals the superclass total, so IntegerLeafEntity's subInt comes right after the inherited
 * fields. The static initializer registers empty metadata and an unmanaged instance with
 * PCRegistry under the name IntegerRootEntity.
 */
package org.apache.openjpa.persistence.discriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("10101")
public class IntegerRootEntity extends IntegerAbstractEntity implements PersistenceCapable {
    /**
     * This level declares nothing, so every valid index lies below this value, and the methods
     * below can only delegate.
     */
    private static int pcInheritedFieldCount = IntegerAbstractEntity.pcGetManagedFieldCount ();
    /**
     * Empty: no fields are managed here, so indices map one-to-one onto the superclass layout.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] {  };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {  };
    private static byte[] pcFieldFlags = new byte[] {  };
    private static java.lang.Class pcPCSuperclass = IntegerAbstractEntity.class;
    static {
        // Registered under the plain class name; IntegerLeafEntity names this class as its
        // registered superclass.
        PCRegistry.register (IntegerRootEntity.class, IntegerRootEntity.pcFieldNames, IntegerRootEntity.pcFieldTypes, IntegerRootEntity.pcFieldFlags, IntegerRootEntity.pcPCSuperclass, "IntegerRootEntity", new IntegerRootEntity ());
        
    }
    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }
    /**
     * Nothing of this level's to clear, so it only delegates.
     */
    protected void pcClearFields(){
        super.pcClearFields ();
    }
    /**
     * Optionally clears the instance, then attaches the StateManager and takes key values from
     * oid.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, java.lang.Object oid, boolean pcCopyKeyFieldsToObjectId){
        IntegerRootEntity generatedInstance = new IntegerRootEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        generatedInstance.pcCopyKeyFieldsFromObjectId (oid);
        return generatedInstance;
    }
    /**
     * The oid overload without the key copy.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsToObjectId){
        IntegerRootEntity generatedInstance = new IntegerRootEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        return generatedInstance;
    }
    /**
     * Adds 0; if IntegerAbstractEntity manages 2 fields, this returns 2, which becomes subInt's
     * index in IntegerLeafEntity.
     */
    protected static int pcGetManagedFieldCount(){
        return 0 + IntegerAbstractEntity.pcGetManagedFieldCount ();
    }
    /**
     * Example: with 3 inherited fields, index 2 goes up, and index 3 throws here unless a subclass
     * override handles it first.
     */
    public void pcReplaceField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - IntegerRootEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcReplaceField (fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Array order; a rejected index throws after the earlier indices are applied.
     */
    public void pcReplaceFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcReplaceField (fieldIndices[i]);
        }
    }
    /**
     * Valid only for indices below the inherited count.
     */
    public void pcProvideField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - IntegerRootEntity.pcInheritedFieldCount;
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
     * Passes inherited indices up with the same source object and rejects the rest.
     */
    protected void pcCopyField(IntegerRootEntity otherOID, int fieldIndex){
        {
            int relativeIndex = fieldIndex - IntegerRootEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcCopyField (otherOID, fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * The argument must be an IntegerRootEntity or subclass with the same non-null StateManager as
     * this one; two null managers end in IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices){
        IntegerRootEntity generatedOther = (IntegerRootEntity) other;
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
