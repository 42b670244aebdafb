/*
 * An entity with one managed field, name, whose reads and writes go through an attached
 * StateManager at index pcInheritedFieldCount + 0, or straight to the field when none is attached.
 * The list field has plain accessors and is absent from the registered metadata, so the manager is
 * never told about it. Registration, instance creation, field replace, provide and copy, and the
 * state queries all use this single-slot layout. Detached status comes from the manager or from
 * pcDetachedState.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Another persistent class to test locking groups.
 * 
 */
@Entity
public class LockGroupPC2 implements PersistenceCapable {
    

private String name;
public String getName() {
    return pcGetname(this);
}
public void setName(String name) {
    pcSetname(this, name);
}
/**
 * Each instance starts with its own empty ArrayList; getList returns the live list, so callers can
 * change it directly, and setList swaps the reference without notifying any manager.
 */
private List list = new ArrayList<>();
public List getList() {
    return list;
}
public void setList(List list) {
    this.list = list;
}
/**
 * The read is reported to the manager before name is returned, so the manager acts first.
 */
private static final String pcGetname(LockGroupPC2 inst) {
if (inst.pcStateManager == null) return inst.name;
inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
return inst.name;
} 
/**
 * With a manager attached, name is not assigned here; the old and new values go to
 * settingStringField instead.
 */
private static final void pcSetname(LockGroupPC2 inst, String val) {
if (inst.pcStateManager == null) inst.name = val;
else inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.name, val, 0);
} 
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    private static int pcInheritedFieldCount;
    /**
     * These single-entry arrays must stay aligned; slot 0 is name, and list is not listed.
     */
    private static String[] pcFieldNames = new String[]{"name"};
    private static Class[] pcFieldTypes = new Class[]{java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[]{26};
    private static Class pcPCSuperclass = null;
    static {
    // Runs once at class load, registering the metadata and a blank instance under the alias
    // LockGroupPC2.
    PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps.LockGroupPC2.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "LockGroupPC2",
                    new LockGroupPC2());
}
public int pcGetEnhancementContractVersion(){
return 255933283 ; }
/**
 * Resets only name; the list reference is kept.
 */
protected void pcClearFields(){
name=null;
}
/**
 * Creates an instance bound to sm; the key copy has an empty body here, so oid has no effect.
 */
public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,Object oid,boolean clear) {
    LockGroupPC2 result = new LockGroupPC2();
    if(clear) result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}
public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,boolean clear) {
    LockGroupPC2 result = new LockGroupPC2();
    if(clear) result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}
/**
 * Must match the single entry in pcFieldNames.
 */
protected static int pcGetManagedFieldCount(){
return 1 ; }
/**
 * Only index pcInheritedFieldCount maps to case 0 and loads name from the manager; any lower index
 * or any higher one throws IllegalArgumentException.
 */
public void pcReplaceField(int index) {
    int field = index - pcInheritedFieldCount;
    if(field < 0){ throw new IllegalArgumentException(); }
    switch (field) {
        
            case 0:
                this.name=(String) pcStateManager.replaceStringField(this, index);
                return;
            default:
                throw new IllegalArgumentException() ;
            }
            }
            /**
             * Replaces fields in array order and stops at the first invalid index.
             */
            public void pcReplaceFields(int[] fields){
            for(int i = 0;i < fields.length;i++) {
pcReplaceField(fields[i]);
}
}
/**
 * Hands name to the manager under the same index rule as pcReplaceField.
 */
public void pcProvideField(int index){
int field = index - pcInheritedFieldCount;
if(field < 0){ throw new IllegalArgumentException(); }
switch (field) {
        
            case 0:
                pcStateManager.providedStringField(this, index, this.name);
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
 * Copies name directly from other, with no manager involved.
 */
protected void pcCopyField(LockGroupPC2 other,int index){
int field = index - pcInheritedFieldCount;
if(field < 0){ throw new IllegalArgumentException(); }
switch (field) {
        
            case 0:
                this.name=other.name;
                return;
            default:
                throw new IllegalArgumentException() ;
            }
            }
            /**
             * Differing managers give IllegalArgumentException; two unmanaged instances pass that
             * check and then get IllegalStateException.
             */
            public void pcCopyFields(Object obj,int[] fields){
            LockGroupPC2 other = (LockGroupPC2) obj;
            if(other.pcStateManager != this.pcStateManager) { throw new IllegalArgumentException ();
}
if(this.pcStateManager == null) { throw new IllegalStateException(); } ;
for(int i = 0;i < fields.length;i++) {
pcCopyField(other,fields[i]);
}
}
public Object pcGetGenericContext(){
return pcStateManager == null ? null : pcStateManager.getGenericContext() ; }
public Object pcFetchObjectId(){
return pcStateManager == null ? null : pcStateManager.fetchObjectId() ; }
public boolean pcIsDeleted(){
return pcStateManager == null ? false : pcStateManager.isDeleted() ; }
/**
 * dirtyCheck runs on the manager before its dirty flag is read.
 */
public boolean pcIsDirty(){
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
 * The current manager picks its successor; only an unmanaged instance stores sm unchanged.
 */
public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
throws SecurityException {
 if(this.pcStateManager != null){
 this.pcStateManager = this.pcStateManager.replaceStateManager(sm) ; }
 else{
 this.pcStateManager = sm ; }}
/**
 * The id hooks have empty bodies and the id factories return null.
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
         * The manager decides when present; otherwise any detached state other than null or the
         * DESERIALIZED marker means detached.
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

}
