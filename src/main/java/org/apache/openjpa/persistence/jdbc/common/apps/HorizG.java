/*
 * Persistent entity that extends HorizE with an int and a String, exposed to an OpenJPA
 * StateManager by absolute field index. Accessors delegate to private static helpers, which use
 * the fields directly while no state manager is attached and otherwise report reads and writes to
 * it. Replace, provide and copy methods subtract pcInheritedFieldCount and send negative offsets
 * to HorizE, so offset 0 is intG and offset 1 is stringG. HorizH and HorizI build on this class
 * and number their own fields after these two.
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
public class HorizG
extends HorizE 
implements PersistenceCapable{

	
	private static final long serialVersionUID = 1L;
	
    private String stringG;

    private int intG;

    // Managed fields of this class are numbered after those of the superclass.
    private static int pcInheritedFieldCount = HorizE.pcGetManagedFieldCount();

    /**
     * Kept in the same order as the switch cases: position 0 is intG and position 1 is stringG.
     */
    private static String[] pcFieldNames = {
            "intG",
            "stringG"
    };

    /**
     * Types match pcFieldNames position by position.
     */
    private static Class[] pcFieldTypes = {
            int.class,
            String.class
    };

    private static byte[] pcFieldFlags = {
        26,
        26
    };

    private static Class pcPCSuperclass = HorizE.class;

    // PCRegistry setup, run during class initialization.
    static {
        // Runs after the static fields above are initialized in textual order, so the arrays and
        // the inherited count are set when they are registered with a new instance.
        PCRegistry.register(
            HorizG.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "HorizG",
            new HorizG()
        );
    }

    /**
     * Set value
     */
    public void setStringG(String value){
    	// Delegates so that a managed instance notifies its state manager instead of this method
    	// writing stringG.
    	pcSetstringG(this,value);
    }

    /**
     * Return value
     */
    public String getStringG(){
    	return pcGetstringG(this);
    }

    /**
     * Set value
     */
    public void setIntG(int value){
    	pcSetintG(this,value);
    }

    /**
     * Return value
     */
    public int getIntG(){
    	return pcGetintG(this);
    }

    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }

    /**
     * Superclass fields are cleared first, then intG becomes 0 and stringG becomes null.
     */
    protected void pcClearFields(){
        super.pcClearFields();
        intG = 0;
        stringG = null;
    }

    /**
     * Creates a fresh instance for the state manager, optionally cleared, then attaches the state
     * manager and copies key fields from oid in that order.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,Object oid,boolean clear){
        HorizG result = new HorizG();
        if(clear) {
            result.pcClearFields();
        }

        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,boolean clear){
        HorizG result = new HorizG();
        if(clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Example: if HorizE reports 5, this returns 7, so HorizH and HorizI place their own fields at
     * 7 and 8.
     */
    protected static int pcGetManagedFieldCount(){
        return 2 + HorizE.pcGetManagedFieldCount();
    }

    /**
     * Example with an inherited count of 5: index 3 goes to HorizE, 5 takes intG, 6 takes stringG,
     * and 7 or more throws IllegalArgumentException.
     */
    public void pcReplaceField(int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcReplaceField(index);
            return;
        }
    	switch(index - pcInheritedFieldCount){
		case 0:{
            intG = pcStateManager.replaceIntField(this,index);
            break;
        }
		case 1:{
            stringG = (String)pcStateManager.replaceStringField(this,index);
            break;
        }
		default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Processes indexes in array order; an empty array changes nothing, and a bad index throws
     * with earlier fields already replaced.
     */
    public void pcReplaceFields(int[] index){
        for(int i = 0;i < index.length;i++) {
            pcReplaceField(index[i]);
        }
    }

    /**
     * Gives the current field value to the state manager, using the same index split as
     * pcReplaceField.
     */
    public void pcProvideField(int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcProvideField(index);
            return;
        }
        switch(index - pcInheritedFieldCount){
        case 0:{
            pcStateManager.providedIntField(this,index,intG);
            break;
        }
		case 1:{
            pcStateManager.providedStringField(this,index,stringG);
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
     * Direct copy from other without notifying anyone; lower indexes are handled by HorizE.
     */
    protected void pcCopyField(HorizG other,int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcCopyField(other,index);
            return;
        }
    	switch(index - pcInheritedFieldCount){
        case 0:{
            intG = other.intG;
            break;
        }
		case 1:{
            stringG = other.stringG;
            break;
        }
		default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both objects to share one non-null state manager; a non-HorizG argument fails at
     * the cast first.
     */
    public void pcCopyFields(Object o,int[] index){
        HorizG other = (HorizG)o;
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
     * With no state manager, the field is returned directly; otherwise the absolute index is
     * reported before the read.
     */
    private static final int pcGetintG(HorizG o){
        if(o.pcStateManager == null) {
            return o.intG;
        }

        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.intG;
    }

    /**
     * A managed instance does not assign intG here; the state manager receives the index, the old
     * value and the new value.
     */
    private static final void pcSetintG(HorizG o,int val){
        if(o.pcStateManager == null) {
            o.intG = val;
            return;
        }
        o.pcStateManager.settingIntField(o,pcInheritedFieldCount + 0,o.intG,val,0);
    }

    private static final String pcGetstringG(HorizG o){
        if(o.pcStateManager == null) {
            return o.stringG;
        }

        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.stringG;
    }

    private static final void pcSetstringG(HorizG o,String val){
        if(o.pcStateManager == null) {
            o.stringG = val;
            return;
        }
        o.pcStateManager.settingStringField(o,pcInheritedFieldCount + 1,o.stringG,val,0);
    }

    /**
     * pcSerializing is called before writing, and its result decides whether detached state is
     * reset to null once writing is done.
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
     * The deserialized marker is set before defaultReadObject restores the fields.
     */
    private void readObject(ObjectInputStream in)
    	throws IOException,ClassNotFoundException{
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
