/*
 * Adds no managed fields of its own below StringAbstractEntity and carries the discriminator value
 * StringRoot. Field methods subtract the inherited count, send lower indices to
 * StringAbstractEntity and throw IllegalArgumentException for everything else. The managed count
 * it reports equals the superclass total, so StringLeafEntity places subInt right after the
 * inherited fields. At class initialization it registers empty metadata and an unmanaged instance
 * with PCRegistry under the name StringRootEntity.
 */
package org.apache.openjpa.persistence.discriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("StringRoot")
public class StringRootEntity extends StringAbstractEntity implements PersistenceCapable {
    /**
     * No fields are declared here, so every valid index is below this count, and each index method
     * below only delegates upward.
     */
    private static int pcInheritedFieldCount = StringAbstractEntity.pcGetManagedFieldCount ();
    /**
     * Empty arrays keep this level's index layout identical to StringAbstractEntity's.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] {  };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {  };
    private static byte[] pcFieldFlags = new byte[] {  };
    private static java.lang.Class pcPCSuperclass = StringAbstractEntity.class;
    static {
        // Registered under the plain class name; StringLeafEntity's registration names this class
        // as its superclass.
        PCRegistry.register (StringRootEntity.class, StringRootEntity.pcFieldNames, StringRootEntity.pcFieldTypes, StringRootEntity.pcFieldFlags, StringRootEntity.pcPCSuperclass, "StringRootEntity", new StringRootEntity ());
        
    }
    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }
    /**
     * Only delegates; there is no field of this level to reset.
     */
    protected void pcClearFields(){
        super.pcClearFields ();
    }
    /**
     * Clears the instance when asked, attaches the StateManager, then takes key values from oid.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, java.lang.Object oid, boolean pcCopyKeyFieldsToObjectId){
        StringRootEntity generatedInstance = new StringRootEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        generatedInstance.pcCopyKeyFieldsFromObjectId (oid);
        return generatedInstance;
    }
    /**
     * Same as the oid overload without the key copy.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsToObjectId){
        StringRootEntity generatedInstance = new StringRootEntity ();
        if (pcCopyKeyFieldsToObjectId) {
            generatedInstance.pcClearFields ();
        }
        generatedInstance.pcStateManager = pcStateManager;
        return generatedInstance;
    }
    /**
     * Adds 0; if StringAbstractEntity manages 4 fields, this returns 4, and StringLeafEntity's
     * subInt is numbered 4.
     */
    protected static int pcGetManagedFieldCount(){
        return 0 + StringAbstractEntity.pcGetManagedFieldCount ();
    }
    /**
     * Example: with 4 inherited fields, index 3 goes to the superclass, while index 4 throws here
     * unless a subclass override takes it first.
     */
    public void pcReplaceField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - StringRootEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcReplaceField (fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Array order; a bad index throws after the earlier indices are replaced.
     */
    public void pcReplaceFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcReplaceField (fieldIndices[i]);
        }
    }
    /**
     * Accepts only indices below the inherited count.
     */
    public void pcProvideField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - StringRootEntity.pcInheritedFieldCount;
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
     * Inherited indices travel up with the same source object; any other index is rejected.
     */
    protected void pcCopyField(StringRootEntity otherOID, int fieldIndex){
        {
            int relativeIndex = fieldIndex - StringRootEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcCopyField (otherOID, fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * The other object must be a StringRootEntity or subclass sharing this object's non-null
     * StateManager; two null managers lead to IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices){
        StringRootEntity generatedOther = (StringRootEntity) other;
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
