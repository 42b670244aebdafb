/*
 * Persistent entity that adds an int and a String on top of HorizG, which itself extends HorizE.
 * Its field indexes come after both superclasses' fields. Getters and setters pass through private
 * static helpers that bypass the state manager when none is attached and otherwise report the
 * absolute index. Index-based replace, provide and copy methods subtract pcInheritedFieldCount and
 * pass negative offsets to HorizG, which may pass them on to HorizE in turn.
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
public class HorizH
extends HorizG 
implements PersistenceCapable{

	
	private static final long serialVersionUID = 1L;

    private String stringH;

    private int intH;

    // Managed fields of this class are numbered after those of the superclass.
    private static int pcInheritedFieldCount = HorizG.pcGetManagedFieldCount();

    /**
     * Order must match the switch cases: position 0 is intH and position 1 is stringH.
     */
    private static String[] pcFieldNames = {
            "intH",
            "stringH"
    };

    /**
     * Types line up position by position with pcFieldNames.
     */
    private static Class[] pcFieldTypes = {
            int.class,
            String.class
    };

    private static byte[] pcFieldFlags = {
        26,
        26
    };

    private static Class pcPCSuperclass = HorizG.class;

    // PCRegistry setup, run during class initialization.
    static {
        // Static initializers run in textual order, so everything passed here, including the
        // inherited count, is already set when it is registered with a new instance.
        PCRegistry.register(
            HorizH.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "HorizH",
            new HorizH()
        );
    }

    /**
     * Set value
     */
    public void setStringH(String value){
    	// Uses the helper so that a managed instance reports the write instead of assigning
    	// stringH here.
    	pcSetstringH(this,value);
    }

    /**
     * Return value
     */
    public String getStringH(){
    	return pcGetstringH(this);
    }

    /**
     * Set value
     */
    public void setIntH(int value){
    	pcSetintH(this,value);
    }

    /**
     * Return value
     */
    public int getIntH(){
    	return pcGetintH(this);
    }

    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }

    /**
     * Clears the HorizG and HorizE fields through super first, then resets intH to 0 and stringH
     * to null.
     */
    protected void pcClearFields(){
        super.pcClearFields();
        intH = 0;
        stringH = null;
    }

    /**
     * Creates a new instance, optionally cleared, attaches the state manager and then copies key
     * fields from oid.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,Object oid,boolean clear){
        HorizH result = new HorizH();
        if(clear) {
            result.pcClearFields();
        }

        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,boolean clear){
        HorizH result = new HorizH();
        if(clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Example: if HorizE reports 5 and HorizG therefore reports 7, this returns 9.
     */
    protected static int pcGetManagedFieldCount(){
        return 2 + HorizG.pcGetManagedFieldCount();
    }

    /**
     * Example with an inherited count of 7: index 2 goes up through HorizG to HorizE, 7 takes
     * intH, 8 takes stringH, and 9 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcReplaceField(index);
            return;
        }
    	switch(index - pcInheritedFieldCount){
		case 0:{
            intH = pcStateManager.replaceIntField(this,index);
            break;
        }
		case 1:{
            stringH = (String)pcStateManager.replaceStringField(this,index);
            break;
        }
		default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Indexes are handled in array order; an empty array does nothing, and an invalid index throws
     * after earlier fields were already replaced.
     */
    public void pcReplaceFields(int[] index){
        for(int i = 0;i < index.length;i++) {
            pcReplaceField(index[i]);
        }
    }

    /**
     * Sends the current value of the indexed field to the state manager, using the same index
     * split as pcReplaceField.
     */
    public void pcProvideField(int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcProvideField(index);
            return;
        }
        switch(index - pcInheritedFieldCount){
        case 0:{
            pcStateManager.providedIntField(this,index,intH);
            break;
        }
		case 1:{
            pcStateManager.providedStringField(this,index,stringH);
            break;
        }
		default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] index){
        for(int i = 0;i < index.length;i++) {
            pcProvideField(index[i]);
        }
    }

    /**
     * Copies straight from other with no notification; indexes below the inherited count go to
     * HorizG.
     */
    protected void pcCopyField(HorizH other,int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcCopyField(other,index);
            return;
        }
    	switch(index - pcInheritedFieldCount){
        case 0:{
            intH = other.intH;
            break;
        }
		case 1:{
            stringH = other.stringH;
            break;
        }
		default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must share one non-null state manager; a non-HorizH argument fails at the cast
     * before these checks.
     */
    public void pcCopyFields(Object o,int[] index){
        HorizH other = (HorizH)o;
        if(other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }

        if(pcStateManager == null) {
            throw new IllegalStateException();
        }

        for(int i = 0;i < index.length;i++) {
            pcCopyField(other,index[i]);
        }
    }

    /**
     * An unmanaged instance returns the field directly; a managed one reports the absolute index
     * before returning it.
     */
    private static final int pcGetintH(HorizH o){
        if(o.pcStateManager == null) {
            return o.intH;
        }

        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.intH;
    }

    /**
     * When managed, intH is not assigned here; the state manager gets the index along with the old
     * and new values.
     */
    private static final void pcSetintH(HorizH o,int val){
        if(o.pcStateManager == null) {
            o.intH = val;
            return;
        }
        o.pcStateManager.settingIntField(o,pcInheritedFieldCount + 0,o.intH,val,0);
    }

    private static final String pcGetstringH(HorizH o){
        if(o.pcStateManager == null) {
            return o.stringH;
        }

        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.stringH;
    }

    private static final void pcSetstringH(HorizH o,String val){
        if(o.pcStateManager == null) {
            o.stringH = val;
            return;
        }
        o.pcStateManager.settingStringField(o,pcInheritedFieldCount + 1,o.stringH,val,0);
    }

    /**
     * Detached state is reset to null only after writing, and only if pcSerializing returned true
     * before the write.
     */
    private void writeObject(ObjectOutputStream out)
    	throws IOException{
        boolean setDetached = pcSerializing();
        out.defaultWriteObject();
        if(setDetached) {
            pcSetDetachedState(null);
        }
    }

    /**
     * Flags the object as deserialized before its fields are restored.
     */
    private void readObject(ObjectInputStream in)
    	throws IOException,ClassNotFoundException{
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
