/*
 * Persistent entity that adds an int and a String to HorizG; it is a sibling of HorizH, so both
 * use the same two indexes after HorizG's fields. Accessors go through private static helpers that
 * read and write directly without a state manager and report the absolute index when one is
 * attached. Replace, provide and copy methods subtract pcInheritedFieldCount, handle offsets 0 and
 * 1 here, and send negative offsets to HorizG.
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
public class HorizI
extends HorizG 
implements PersistenceCapable{

	
	private static final long serialVersionUID = 1L;

    private String stringI;

    private int intI;

    // Managed fields of this class are numbered after those of the superclass.
    private static int pcInheritedFieldCount = HorizG.pcGetManagedFieldCount();

    /**
     * Same order as the switch cases: position 0 is intI and position 1 is stringI.
     */
    private static String[] pcFieldNames = {
            "intI",
            "stringI"
    };

    /**
     * Types align by position with pcFieldNames.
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
        // Static fields above are initialized first in textual order, so the arrays and inherited
        // count are set before they are registered with a new instance.
        PCRegistry.register(
            HorizI.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "HorizI",
            new HorizI()
        );
    }

    /**
     * Set value
     */
    public void setStringI(String value){
    	// Routes through the helper so that a managed instance reports the change instead of this
    	// method writing stringI.
    	pcSetstringI(this,value);
    }

    /**
     * Return value
     */
    public String getStringI(){
    	return pcGetstringI(this);
    }

    /**
     * Set value
     */
    public void setIntI(int value){
    	pcSetintI(this,value);
    }

    /**
     * Return value
     */
    public int getIntI(){
    	return pcGetintI(this);
    }

    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }

    /**
     * Superclass fields are cleared first, then intI becomes 0 and stringI becomes null.
     */
    protected void pcClearFields(){
        super.pcClearFields();
        intI = 0;
        stringI = null;
    }

    /**
     * Creates a fresh instance, optionally cleared, then attaches the state manager before copying
     * key fields from oid.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,Object oid,boolean clear){
        HorizI result = new HorizI();
        if(clear) {
            result.pcClearFields();
        }

        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,boolean clear){
        HorizI result = new HorizI();
        if(clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Example: if HorizG reports 7, this returns 9, the same total that HorizH reports.
     */
    protected static int pcGetManagedFieldCount(){
        return 2 + HorizG.pcGetManagedFieldCount();
    }

    /**
     * Example with an inherited count of 7: index 6 goes to HorizG, 7 takes intI, 8 takes stringI,
     * and 9 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcReplaceField(index);
            return;
        }
    	switch(index - pcInheritedFieldCount){
		case 0:{
            intI = pcStateManager.replaceIntField(this,index);
            break;
        }
		case 1:{
            stringI = (String)pcStateManager.replaceStringField(this,index);
            break;
        }
		default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies indexes in array order; an empty array has no effect, and a bad index throws after
     * earlier replacements have been made.
     */
    public void pcReplaceFields(int[] index){
        for(int i = 0;i < index.length;i++) {
            pcReplaceField(index[i]);
        }
    }

    /**
     * Gives the state manager the current value of the indexed field, using the same index split
     * as pcReplaceField.
     */
    public void pcProvideField(int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcProvideField(index);
            return;
        }
        switch(index - pcInheritedFieldCount){
        case 0:{
            pcStateManager.providedIntField(this,index,intI);
            break;
        }
		case 1:{
            pcStateManager.providedStringField(this,index,stringI);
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
     * Copies straight from other without notifying a state manager; lower indexes are copied by
     * HorizG.
     */
    protected void pcCopyField(HorizI other,int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcCopyField(other,index);
            return;
        }
    	switch(index - pcInheritedFieldCount){
        case 0:{
            intI = other.intI;
            break;
        }
		case 1:{
            stringI = other.stringI;
            break;
        }
		default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must share one non-null state manager; an argument that is not a HorizI fails
     * at the cast first.
     */
    public void pcCopyFields(Object o,int[] index){
        HorizI other = (HorizI)o;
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
     * Returns the field directly when unmanaged; otherwise it reports the absolute index first.
     */
    private static final int pcGetintI(HorizI o){
        if(o.pcStateManager == null) {
            return o.intI;
        }

        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.intI;
    }

    /**
     * A managed instance leaves intI unassigned here and passes the index, old value and new value
     * to the state manager.
     */
    private static final void pcSetintI(HorizI o,int val){
        if(o.pcStateManager == null) {
            o.intI = val;
            return;
        }
        o.pcStateManager.settingIntField(o,pcInheritedFieldCount + 0,o.intI,val,0);
    }

    private static final String pcGetstringI(HorizI o){
        if(o.pcStateManager == null) {
            return o.stringI;
        }

        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.stringI;
    }

    private static final void pcSetstringI(HorizI o,String val){
        if(o.pcStateManager == null) {
            o.stringI = val;
            return;
        }
        o.pcStateManager.settingStringField(o,pcInheritedFieldCount + 1,o.stringI,val,0);
    }

    /**
     * The result of pcSerializing is taken before the write, and detached state is cleared
     * afterwards only when it was true.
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
     * The deserialized marker is set before the stream restores the fields.
     */
    private void readObject(ObjectInputStream in)
    	throws IOException,ClassNotFoundException{
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
