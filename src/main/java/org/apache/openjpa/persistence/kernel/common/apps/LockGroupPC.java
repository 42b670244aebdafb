/*
 * Holds seven instance fields of a persistable entity and sends every read and write of six of
 * them through an attached StateManager when one is present, or straight to the field when none
 * is. The static block registers field names, types and flags with PCRegistry. The field index
 * used throughout is pcInheritedFieldCount plus the field's position in pcFieldNames. The
 * StateManager moves values in and out through pcReplaceField and pcProvideField, and the state
 * queries return false or null while no manager is attached. Custom serialization records detached
 * and deserialized status in pcDetachedState.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.common.apps.RuntimeTest1;

/**
 * Persistent class to test locking groups.
 * 
 */

@Entity
public class LockGroupPC
    implements Serializable, PersistenceCapable {
    
    private static final long serialVersionUID = 1L;

    @Column(name="DEF_LockGSF")
    private String defaultLockGroupStringField;
    
    @Column(name="EXDEF_LockGIF")
    private int explicitDefaultLockGroupIntField;
    
    @Column(name="LockGIF")
    private int lockGroup0IntField;
    
    @Column(name="LockGSF")
    private String lockGroup0StringField;
    
    /**
     * Absent from pcFieldNames, and its accessors read and write it directly, so they never report
     * changes to the StateManager; being transient it is also skipped by default serialization.
     */
    @Column(name="LockGRF")
    private transient RuntimeTest1 lockGroup1RelationField;
    
    @Column(name="LGF")
    private int lockGroup1IntField;
    
    @Column(name="UNLS")
    private String unlockedStringField;


/**
 * Each managed accessor delegates to a static pcGet/pcSet helper so an attached StateManager sees
 * the access; the helpers fall back to plain field access when no manager is attached.
 */
public void setDefaultLockGroupStringField(String val) {
    pcSetdefaultLockGroupStringField(this, val);
}

public String getDefaultLockGroupStringField() {
    return pcGetdefaultLockGroupStringField(this);
}

public void setExplicitDefaultLockGroupIntField(int val) {
    pcSetexplicitDefaultLockGroupIntField(this, val);
}

public int getExplicitDefaultLockGroupIntField() {
    return pcGetexplicitDefaultLockGroupIntField(this);
}

public void setLockGroup0IntField(int val) {
    pcSetlockGroup0IntField(this, val);
}

public int getLockGroup0IntField() {
    return pcGetlockGroup0IntField(this);
}

public void setLockGroup0StringField(String val) {
    pcSetlockGroup0StringField(this, val);
}

public String getLockGroup0StringField() {
    return pcGetlockGroup0StringField(this);
}

/**
 * Plain field access: no StateManager call is made for this relation, unlike the other accessors.
 */
public void setLockGroup1RelationField(RuntimeTest1 val) {
    this.lockGroup1RelationField = val;
}

public RuntimeTest1 getLockGroup1RelationField() {
    return this.lockGroup1RelationField;
}

public void setLockGroup1IntField(int val) {
    pcSetlockGroup1IntField(this, val);
}

public int getLockGroup1IntField() {
    return pcGetlockGroup1IntField(this);
}

public void setUnlockedStringField(String val) {
    pcSetunlockedStringField(this, val);
}

public String getUnlockedStringField() {
    return pcGetunlockedStringField(this);
}
/**
 * The access is reported with index pcInheritedFieldCount + 0 before the field is read, so
 * whatever the manager does on access happens before the value is returned.
 */
private static final String pcGetdefaultLockGroupStringField(LockGroupPC inst) {
if (inst.pcStateManager == null) return inst.defaultLockGroupStringField;
inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
return inst.defaultLockGroupStringField;
} 
/**
 * With a manager attached this method never assigns the field itself; the manager receives the
 * index, old value and new value, and any store has to come back through it.
 */
private static final void pcSetdefaultLockGroupStringField(LockGroupPC inst, String val) {
if (inst.pcStateManager == null) inst.defaultLockGroupStringField = val;
else inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.defaultLockGroupStringField, val, 0);
} 
/**
 * Same pattern as the string helpers, using settingIntField for int fields; local numbers 1 to 5
 * follow the order of pcFieldNames, so reordering that array means renumbering every helper and
 * switch case.
 */
private static final int pcGetexplicitDefaultLockGroupIntField(LockGroupPC inst) {
if (inst.pcStateManager == null) return inst.explicitDefaultLockGroupIntField;
inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
return inst.explicitDefaultLockGroupIntField;
} 
private static final void pcSetexplicitDefaultLockGroupIntField(LockGroupPC inst, int val) {
if (inst.pcStateManager == null) inst.explicitDefaultLockGroupIntField = val;
else inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.explicitDefaultLockGroupIntField, val, 0);
} 
private static final int pcGetlockGroup0IntField(LockGroupPC inst) {
if (inst.pcStateManager == null) return inst.lockGroup0IntField;
inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
return inst.lockGroup0IntField;
} 
private static final void pcSetlockGroup0IntField(LockGroupPC inst, int val) {
if (inst.pcStateManager == null) inst.lockGroup0IntField = val;
else inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2, inst.lockGroup0IntField, val, 0);
} 
private static final String pcGetlockGroup0StringField(LockGroupPC inst) {
if (inst.pcStateManager == null) return inst.lockGroup0StringField;
inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
return inst.lockGroup0StringField;
} 
private static final void pcSetlockGroup0StringField(LockGroupPC inst, String val) {
if (inst.pcStateManager == null) inst.lockGroup0StringField = val;
else inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.lockGroup0StringField, val, 0);
} 
private static final int pcGetlockGroup1IntField(LockGroupPC inst) {
if (inst.pcStateManager == null) return inst.lockGroup1IntField;
inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
return inst.lockGroup1IntField;
} 
private static final void pcSetlockGroup1IntField(LockGroupPC inst, int val) {
if (inst.pcStateManager == null) inst.lockGroup1IntField = val;
else inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 4, inst.lockGroup1IntField, val, 0);
} 
private static final String pcGetunlockedStringField(LockGroupPC inst) {
if (inst.pcStateManager == null) return inst.unlockedStringField;
inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);
return inst.unlockedStringField;
} 
private static final void pcSetunlockedStringField(LockGroupPC inst, String val) {
if (inst.pcStateManager == null) inst.unlockedStringField = val;
else inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 5, inst.unlockedStringField, val, 0);
} 
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    private static int pcInheritedFieldCount;
    /**
     * A field's position in this array is its local number in the helpers and every switch;
     * pcFieldTypes and pcFieldFlags must stay aligned with it entry for entry.
     */
    private static String[] pcFieldNames = new String[]{"defaultLockGroupStringField","explicitDefaultLockGroupIntField","lockGroup0IntField","lockGroup0StringField","lockGroup1IntField","unlockedStringField"};
    private static Class[] pcFieldTypes = new Class[]{java.lang.String.class,
                int.class,int.class,java.lang.String.class,int.class,java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[]{26,26,26,26,26,26};
    private static Class pcPCSuperclass = null;
    static {
// Runs once when the class is loaded, passing the metadata arrays, the type alias and a blank
// instance to the registry.
PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps.LockGroupPC.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
        "LockGroupPC",
                new LockGroupPC());
}
public int pcGetEnhancementContractVersion(){
return 255933283 ; }
/**
 * Resets the six managed fields to Java defaults; the relation field is left untouched.
 */
protected void pcClearFields(){
defaultLockGroupStringField=null;
explicitDefaultLockGroupIntField=0;
lockGroup0IntField=0;
lockGroup0StringField=null;
lockGroup1IntField=0;
unlockedStringField=null;
}
/**
 * Builds a fresh instance bound to sm, clearing managed fields first when clear is true; the key
 * copy that follows has an empty body in this class, so oid changes nothing.
 */
public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,Object oid,boolean clear) {
    LockGroupPC result = new LockGroupPC();
    if(clear) result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}
public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,boolean clear) {
    LockGroupPC result = new LockGroupPC();
    if(clear) result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}
/**
 * Must match the length of pcFieldNames, which is 6.
 */
protected static int pcGetManagedFieldCount(){
return 6 ; }
/**
 * Pulls a new value for one field from the manager and needs pcStateManager to be non-null.
 * Worked: with pcInheritedFieldCount 0, index 3 gives field 3 and assigns lockGroup0StringField,
 * while index -1 or 6 throws IllegalArgumentException.
 */
public void pcReplaceField(int index) {
    int field = index - pcInheritedFieldCount;
    if(field < 0){ throw new IllegalArgumentException(); }
    switch (field) {
        
            case 0:
                this.defaultLockGroupStringField=(String) pcStateManager.replaceStringField
                    (this, index);
                return;
            case 1:
                this.explicitDefaultLockGroupIntField=pcStateManager.replaceIntField(this,index);
                return;
            case 2:
                this.lockGroup0IntField=pcStateManager.replaceIntField(this,index);
                return;
            case 3:
                this.lockGroup0StringField=(String) pcStateManager.replaceStringField
                    (this, index);
                return;
            case 4:
                this.lockGroup1IntField=pcStateManager.replaceIntField(this,index);
                return;
            case 5:
                this.unlockedStringField=(String) pcStateManager.replaceStringField(this,
                    index);
                return;
            default:
                throw new IllegalArgumentException() ;
            }
            }
            /**
             * Replaces fields in array order; an invalid index throws partway, leaving the earlier
             * fields already replaced.
             */
            public void pcReplaceFields(int[] fields){
            for(int i = 0;i < fields.length;i++) {
pcReplaceField(fields[i]);
}
}
/**
 * The reverse of pcReplaceField: it hands the current value of one field to the manager, with the
 * same index mapping and exceptions.
 */
public void pcProvideField(int index){
int field = index - pcInheritedFieldCount;
if(field < 0){ throw new IllegalArgumentException(); }
switch (field) {
        
            case 0:
                pcStateManager.providedStringField(this, index, this.defaultLockGroupStringField);
                return;
            case 1:
                pcStateManager.providedIntField(this,index,this.explicitDefaultLockGroupIntField);
                return;
            case 2:
                pcStateManager.providedIntField(this,index,this.lockGroup0IntField);
                return;
            case 3:
                pcStateManager.providedStringField(this, index, this.lockGroup0StringField);
                return;
            case 4:
                pcStateManager.providedIntField(this,index,this.lockGroup1IntField);
                return;
            case 5:
                pcStateManager.providedStringField(this, index, this.unlockedStringField);
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
        public void pcProvideFields(int[] fields){
        for(int i = 0;i < fields.length;i++) {
pcProvideField(fields[i]);
}
}
/**
 * Copies one field from other by direct access, bypassing both instances' state managers; the
 * index mapping is the same as in pcReplaceField.
 */
protected void pcCopyField(LockGroupPC other,int index){
int field = index - pcInheritedFieldCount;
if(field < 0){ throw new IllegalArgumentException(); }
switch (field) {
        
            case 0:
                this.defaultLockGroupStringField=other.defaultLockGroupStringField;
                return;
            case 1:
                this.explicitDefaultLockGroupIntField=other.explicitDefaultLockGroupIntField;
                return;
            case 2:
                this.lockGroup0IntField=other.lockGroup0IntField;
                return;
            case 3:
                this.lockGroup0StringField=other.lockGroup0StringField;
                return;
            case 4:
                this.lockGroup1IntField=other.lockGroup1IntField;
                return;
            case 5:
                this.unlockedStringField=other.unlockedStringField;
                return;
            default:
                throw new IllegalArgumentException() ;
            }
            }
            /**
             * A foreign type fails the cast with ClassCastException. The manager-identity check
             * runs first, so two unmanaged instances pass it and then hit IllegalStateException,
             * while differing managers give IllegalArgumentException.
             */
            public void pcCopyFields(Object obj,int[] fields){
            LockGroupPC other = (LockGroupPC) obj;
            if(other.pcStateManager != this.pcStateManager) { throw new IllegalArgumentException ();
}
if(this.pcStateManager == null) { throw new IllegalStateException(); } ;
for(int i = 0;i < fields.length;i++) {
pcCopyField(other,fields[i]);
}
}
/**
 * Each state query below returns null or false while no manager is attached and otherwise forwards
 * to the manager.
 */
public Object pcGetGenericContext(){
return pcStateManager == null ? null : pcStateManager.getGenericContext() ; }
public Object pcFetchObjectId(){
return pcStateManager == null ? null : pcStateManager.fetchObjectId() ; }
public boolean pcIsDeleted(){
return pcStateManager == null ? false : pcStateManager.isDeleted() ; }
public boolean pcIsDirty(){
// dirtyCheck is called on the manager before isDirty is read, so the flag is taken after that
// check has run.
if(pcStateManager == null) return false ; ;
org.apache.openjpa.enhance.StateManager sm = pcStateManager ;
org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm) ;
return sm.isDirty() ; }
public boolean pcIsNew(){
return pcStateManager == null ? false : pcStateManager.isNew() ; }
public boolean pcIsPersistent(){
return pcStateManager == null ? false : pcStateManager.isPersistent() ; }
public boolean pcIsTransactional(){
return pcStateManager == null ? false : pcStateManager.isTransactional() ; }
public boolean pcSerializing(){
return pcStateManager == null ? false : pcStateManager.serializing() ; }
public void pcDirty(String fieldName){
if(pcStateManager == null) return ; ;
 pcStateManager.dirty(fieldName) ; }
public StateManager pcGetStateManager(){
return pcStateManager ; }
public Object pcGetVersion(){
return pcStateManager == null ? null : pcStateManager.getVersion() ; }
/**
 * An existing manager decides its own replacement and its replaceStateManager result is stored,
 * which need not be sm; only an unmanaged instance takes sm as given.
 */
public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
throws SecurityException {
 if(this.pcStateManager != null){
 this.pcStateManager = this.pcStateManager.replaceStateManager(sm) ; }
 else{
 this.pcStateManager = sm ; }}
/**
 * The object-id hooks have empty bodies and both id factories return null, so this class
 * contributes no key fields of its own.
 */
public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,Object oid){
        }
        public void pcCopyKeyFieldsToObjectId(Object oid) {
        }
        public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc,Object oid){
            }
            public void pcCopyKeyFieldsFromObjectId(Object oid) {
            }
            public Object pcNewObjectIdInstance() {
                return null;
            }
            public Object pcNewObjectIdInstance(Object oid){
            return null ; }
    /**
     * A manager's answer wins. Without one, any detached state other than null or the DESERIALIZED
     * marker counts as detached, so an instance just read from a stream reports FALSE.
     */
    @Override
    public Boolean pcIsDetached(){
        if(pcStateManager != null){
            if(pcStateManager.isDetached()){
                return Boolean.TRUE;
            } else return Boolean.FALSE;
        } else {
            if(pcGetDetachedState() != null &&	pcGetDetachedState() != PersistenceCapable.DESERIALIZED){
                return Boolean.TRUE;
            } else{
                return Boolean.FALSE;
            }
        }
    }

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object pcDetachedState) {
		this.pcDetachedState = pcDetachedState;
	}

	/**
	 * Handles serialization.
	 * @see Serializable
	 * @see PersistenceCapable
	 * @param s the stream to write
	 * @throws IOException if {@link ObjectOutputStream#defaultWriteObject} does
	 */
	private void writeObject(java.io.ObjectOutputStream s)
		    throws IOException{
			// The flag is read from the manager before the object is written; once the stream is
			// written, detached state is cleared only if the manager reported it was serializing.
			boolean isDetached = pcSerializing();
			s.defaultWriteObject();
			if(isDetached){
				pcSetDetachedState(null);
			}
	}

	/**
	 * Handles serialization.
	 * @see Serializable
	 * @see PersistenceCapable
	 * @param s the stream to read
	 * @throws IOException if {@link ObjectInputStream#defaultReadObject} does
	 * @throws ClassNotFoundException if {@link ObjectInputStream#defaultReadObject} does
	 */
	private void readObject(java.io.ObjectInputStream s)
		    throws IOException, ClassNotFoundException{
			// Set before defaultReadObject; pcDetachedState is transient, so the stream does not
			// overwrite it, and with no manager after reading, pcIsDetached reports FALSE.
			pcSetDetachedState(PersistenceCapable.DESERIALIZED);
			s.defaultReadObject();
	}

}
