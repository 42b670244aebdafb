package org.apache.openjpa.persistence.discriminator;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Leaf entity under IntegerRootEntity, known to the registry and queries as intLeaf.
 */
@Entity(name="intLeaf")
public class IntegerLeafEntity extends IntegerRootEntity implements PersistenceCapable {
    private int subInt;
    public int getSubInt(){
        return subInt;
    }
    public void setSubInt(int subInt){
        this.subInt = subInt;
    }
    /**
     * Number of managed fields inherited from IntegerRootEntity. It is fixed once, when the class
     * initializes.
     */
    private static int pcInheritedFieldCount = IntegerRootEntity.pcGetManagedFieldCount ();
    /**
     * Empty: this class adds no managed fields, so every index must fall below
     * pcInheritedFieldCount.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] {  };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {  };
    private static byte[] pcFieldFlags = new byte[] {  };
    private static java.lang.Class pcPCSuperclass = IntegerRootEntity.class;
    static {
        // Java initializes statics in textual order, so this block must follow the arrays it
        // passes. Otherwise PCRegistry would receive nulls. The alias matches the @Entity name.
        PCRegistry.register (IntegerLeafEntity.class, IntegerLeafEntity.pcFieldNames, IntegerLeafEntity.pcFieldTypes, IntegerLeafEntity.pcFieldFlags, IntegerLeafEntity.pcPCSuperclass, "intLeaf", new IntegerLeafEntity ());
        
    }
    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }
    protected void pcClearFields(){
        super.pcClearFields ();
    }
    /**
     * Attaches pcStateManager, then copies key fields from oid. If requested, clearing runs first,
     * while no state manager is set.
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
     * Same as above without an object id, so no key fields are copied.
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
     * 0 is added because nothing is declared here. A subclass would offset its indices by this
     * total.
     */
    protected static int pcGetManagedFieldCount(){
        return 0 + IntegerRootEntity.pcGetManagedFieldCount ();
    }
    public void pcReplaceField(int fieldIndex){
        {
            // Example: with 4 inherited fields, index 4 gives relativeIndex 0. That is not a field
            // of this class, so it throws IllegalArgumentException.
            int relativeIndex = fieldIndex - IntegerLeafEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcReplaceField (fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Indices are processed in array order. An invalid one throws after earlier fields were
     * already replaced, and an empty array does nothing.
     */
    public void pcReplaceFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcReplaceField (fieldIndices[i]);
        }
    }
    public void pcProvideField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - IntegerLeafEntity.pcInheritedFieldCount;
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
    protected void pcCopyField(IntegerLeafEntity otherOID, int fieldIndex){
        {
            int relativeIndex = fieldIndex - IntegerLeafEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcCopyField (otherOID, fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices){
        // Throws ClassCastException if other is not an IntegerLeafEntity. A null other fails with
        // NullPointerException just after.
        IntegerLeafEntity generatedOther = (IntegerLeafEntity) other;
        // Identity comparison of state managers. Two unmanaged instances both hold null, pass
        // here, and get IllegalStateException below.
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
