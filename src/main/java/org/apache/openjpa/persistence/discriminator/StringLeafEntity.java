package org.apache.openjpa.persistence.discriminator;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Leaf entity under StringRootEntity, registered under the entity name strLeaf.
 */
@Entity(name="strLeaf")
public class StringLeafEntity extends StringRootEntity implements PersistenceCapable {
    private int subInt;
    public int getSubInt(){
        return subInt;
    }
    public void setSubInt(int subInt){
        this.subInt = subInt;
    }
    /**
     * Managed fields owned by ancestors. Indices below this value are forwarded to the superclass.
     */
    private static int pcInheritedFieldCount = StringRootEntity.pcGetManagedFieldCount ();
    /**
     * No managed fields are declared here, so this array and the two below are empty.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] {  };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {  };
    private static byte[] pcFieldFlags = new byte[] {  };
    private static java.lang.Class pcPCSuperclass = StringRootEntity.class;
    static {
        // Must run after the static fields above. Java initializes statics in textual order, and
        // an earlier position would hand PCRegistry null arrays. The alias matches the @Entity
        // name.
        PCRegistry.register (StringLeafEntity.class, StringLeafEntity.pcFieldNames, StringLeafEntity.pcFieldTypes, StringLeafEntity.pcFieldFlags, StringLeafEntity.pcPCSuperclass, "strLeaf", new StringLeafEntity ());
        
    }
    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }
    protected void pcClearFields(){
        super.pcClearFields ();
    }
    /**
     * Creates an instance tied to pcStateManager with key fields from oid. Clearing, if requested,
     * runs before the state manager is set.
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
     * Same without an object id, so key fields are left untouched.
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
     * The class adds 0 fields, and any subclass would number its fields from this total.
     */
    protected static int pcGetManagedFieldCount(){
        return 0 + StringRootEntity.pcGetManagedFieldCount ();
    }
    public void pcReplaceField(int fieldIndex){
        {
            // Example: with 3 inherited fields, indices 0 to 2 go to the superclass. Index 3 gives
            // relativeIndex 0 and throws IllegalArgumentException.
            int relativeIndex = fieldIndex - StringLeafEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcReplaceField (fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Handled in array order, and an empty array does nothing. A bad index throws after earlier
     * fields were replaced.
     */
    public void pcReplaceFields(int[] fieldIndices){
        for(int i = 0; i < fieldIndices.length; i++){
            pcReplaceField (fieldIndices[i]);
        }
    }
    public void pcProvideField(int fieldIndex){
        {
            int relativeIndex = fieldIndex - StringLeafEntity.pcInheritedFieldCount;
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
    protected void pcCopyField(StringLeafEntity otherOID, int fieldIndex){
        {
            int relativeIndex = fieldIndex - StringLeafEntity.pcInheritedFieldCount;
            if (relativeIndex < 0) {
                super.pcCopyField (otherOID, fieldIndex);
                return;
            }
        }
        throw new IllegalArgumentException ();
    }
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices){
        // ClassCastException if other is not a StringLeafEntity, and NullPointerException on the
        // next line if it is null.
        StringLeafEntity generatedOther = (StringLeafEntity) other;
        // Identity check on state managers. Both null passes here, so the check below is what
        // rejects two unmanaged instances.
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
