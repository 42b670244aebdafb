/*
 * Persistent entity that adds an int and a String to HorizE and lets an OpenJPA StateManager read,
 * write and copy them by absolute field index. Public getters and setters call private static
 * helpers. These touch the fields directly when no state manager is attached and otherwise notify
 * it first. Replace, provide and copy methods subtract pcInheritedFieldCount from the index and
 * send anything below zero up to HorizE, so this class owns only the two indexes right after the
 * superclass's.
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
public class HorizF
extends HorizE 
implements PersistenceCapable{

	
	private static final long serialVersionUID = 1L;

    private String stringF;

    private int intF;

    // Managed fields of this class are numbered after those of the superclass.
    private static int pcInheritedFieldCount = HorizE.pcGetManagedFieldCount();

    /**
     * Order must match the switch cases below: position 0 is intF and position 1 is stringF, so
     * reordering this array without the cases would pair names with the wrong fields.
     */
    private static String[] pcFieldNames = {
            "intF",
            "stringF"
    };

    /**
     * Types line up position by position with pcFieldNames, int for intF and String for stringF.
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
        // Static initializers run in textual order, so pcInheritedFieldCount and the arrays are
        // already filled when they are handed over here, together with a fresh instance.
        PCRegistry.register(
            HorizF.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "HorizF",
            new HorizF()
        );
    }

    /**
     * Set value
     */
    public void setStringF(String value){
    	// Goes through the helper so a managed instance reports the change rather than this method
    	// writing the field itself.
    	pcSetstringF(this,value);
    }

    /**
     * Return value
     */
    public String getStringF(){
    	return pcGetstringF(this);
    }

    /**
     * Set value
     */
    public void setIntF(int value){
    	pcSetintF(this,value);
    }

    /**
     * Return value
     */
    public int getIntF(){
    	return pcGetintF(this);
    }

    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }

    /**
     * Clears superclass fields first, then resets this class's two fields to their Java defaults,
     * 0 and null.
     */
    protected void pcClearFields(){
        super.pcClearFields();
        intF = 0;
        stringF = null;
    }

    /**
     * Creates a new instance bound to the given state manager, optionally cleared, and attaches
     * the state manager before copying key fields from oid.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,Object oid,boolean clear){
        HorizF result = new HorizF();
        if(clear) {
            result.pcClearFields();
        }

        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,boolean clear){
        HorizF result = new HorizF();
        if(clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Example: if HorizE reports 5, this returns 7. HorizG also starts after HorizE, so its fields
     * reuse the same two indexes in its own class.
     */
    protected static int pcGetManagedFieldCount(){
        return 2 + HorizE.pcGetManagedFieldCount();
    }

    /**
     * Example with an inherited count of 5: index 4 goes to HorizE, 5 takes intF from the state
     * manager, 6 takes stringF, and 7 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcReplaceField(index);
            return;
        }
    	switch(index - pcInheritedFieldCount){
		case 0:{
            intF = pcStateManager.replaceIntField(this,index);
            break;
        }
		case 1:{
            stringF = (String)pcStateManager.replaceStringField(this,index);
            break;
        }
		default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Handles indexes in array order; an empty array does nothing, and a bad index throws after
     * the earlier fields were already replaced.
     */
    public void pcReplaceFields(int[] index){
        for(int i = 0;i < index.length;i++) {
            pcReplaceField(index[i]);
        }
    }

    /**
     * Hands the current value of the indexed field to the state manager, using the same index
     * split as pcReplaceField.
     */
    public void pcProvideField(int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcProvideField(index);
            return;
        }
        switch(index - pcInheritedFieldCount){
        case 0:{
            pcStateManager.providedIntField(this,index,intF);
            break;
        }
		case 1:{
            pcStateManager.providedStringField(this,index,stringF);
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
     * Copies one field straight from other, with no state manager notified; indexes below the
     * inherited count are copied by HorizE.
     */
    protected void pcCopyField(HorizF other,int index){
        if(index - pcInheritedFieldCount < 0) {
            super.pcCopyField(other,index);
            return;
        }
    	switch(index - pcInheritedFieldCount){
        case 0:{
            intF = other.intF;
            break;
        }
		case 1:{
            stringF = other.stringF;
            break;
        }
		default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must share one non-null state manager; an argument that is not a HorizF fails
     * at the cast before either check.
     */
    public void pcCopyFields(Object o,int[] index){
        HorizF other = (HorizF)o;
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
     * An unmanaged instance returns the field as is; a managed one first reports the absolute
     * index being read.
     */
    private static final int pcGetintF(HorizF o){
        if(o.pcStateManager == null) {
            return o.intF;
        }

        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.intF;
    }

    /**
     * When managed, this method does not assign intF; it passes the absolute index with the old
     * and new values to the state manager.
     */
    private static final void pcSetintF(HorizF o,int val){
        if(o.pcStateManager == null) {
            o.intF = val;
            return;
        }
        o.pcStateManager.settingIntField(o,pcInheritedFieldCount + 0,o.intF,val,0);
    }

    private static final String pcGetstringF(HorizF o){
        if(o.pcStateManager == null) {
            return o.stringF;
        }

        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.stringF;
    }

    private static final void pcSetstringF(HorizF o,String val){
        if(o.pcStateManager == null) {
            o.stringF = val;
            return;
        }
        o.pcStateManager.settingStringField(o,pcInheritedFieldCount + 1,o.stringF,val,0);
    }

    /**
     * The result of pcSerializing is taken before writing, and detached state is reset to null
     * only after writing and only when that result was true.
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
     * Marks the object as deserialized before its fields are read back from the stream.
     */
    private void readObject(ObjectInputStream in)
    	throws IOException,ClassNotFoundException{
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
