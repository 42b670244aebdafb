/*
 * A JPA entity mapped to table EntityD_detach, holding a long key and a name, that implements
 * OpenJPA's PersistenceCapable contract directly. Its getters and setters delegate to private
 * static helpers, which use the fields directly when unmanaged and otherwise report every access
 * and change to the attached StateManager. The manager moves values in and out by field number
 * through pcReplaceField and pcProvideField; with no inherited fields, id is field 0 and name is
 * field 1. Loading the class registers its metadata and a prototype instance with PCRegistry.
 * pcIsDetached consults the manager first and then the transient detached-state object.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity @Table(name="EntityD_detach")
public class EntityD implements PersistenceCapable {
  /**
   * Managed field 0, and the only key field; LongId object ids carry its value.
   */
  @Id
  private long id;
  private String name;

  public EntityD() {
  }

  /**
   * Sets fields directly, since a newly built instance has no StateManager to inform.
   */
  public EntityD(long i, String name) {
    this.id = i;
    this.name = name;
  }

  public long getId() {
    return pcGetid(this);
  }

  public void setId(long id) {
    pcSetid(this, id);
  }

  public String getName() {
    return pcGetname(this);
  }

  public void setName(String name) {
    pcSetname(this, name);
  }

  public int pcGetEnhancementContractVersion(){
    return 255933283;
  }
  /**
   * Restores default values (0L and null); used by pcNewInstance when its flag is true.
   */
  protected void pcClearFields(){
    this.id=0L;
    this.name=null;
  }
  /**
   * Attaches sm, then loads id from obj, which must be a LongId or a ClassCastException follows.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean flag){
    EntityD instance=new EntityD();
    if(flag){
      instance.pcClearFields();
    }
    instance.pcStateManager=sm;
    instance.pcCopyKeyFieldsFromObjectId(obj);
    return instance;
  }
  public PersistenceCapable pcNewInstance(StateManager sm, boolean flag){
    EntityD instance=new EntityD();
    if(flag){
      instance.pcClearFields();
    }
    instance.pcStateManager=sm;
    return instance;
  }
  protected static int pcGetManagedFieldCount(){
    return 2;
  }
  /**
   * Subtracts pcInheritedFieldCount to get the local index: field 0 maps to case 0 and loads id
   * from the manager. Anything outside 0..1 throws IllegalArgumentException; a null pcStateManager
   * causes a NullPointerException.
   */
  public void pcReplaceField(int field){
    int i=field-pcInheritedFieldCount;
    if(i<0){
      throw new IllegalArgumentException();
    }
    switch(i){
      case 0:
        this.id=pcStateManager.replaceLongField(this,field);
        return;
      case 1:
        this.name=((String)pcStateManager.replaceStringField(this,field));
        return;
    }
    throw new IllegalArgumentException();
  }
  /**
   * An invalid entry stops the loop with an exception after the earlier entries have already been
   * replaced.
   */
  public void pcReplaceFields(int[] fields)
  {
    for(int i=0;i<fields.length;i++){
      pcReplaceField(fields[i]);
    }
  }
  /**
   * Sends each field's current value to the StateManager, mirroring pcReplaceField.
   */
  public void pcProvideField(int field){
    int i=field-pcInheritedFieldCount;
    if(i<0){
      throw new IllegalArgumentException();
    }
    switch(i){
      case 0:
        this.pcStateManager.providedLongField(this,field,this.id);
      return;
      case 1:
        this.pcStateManager.providedStringField(this,field,this.name);
      return;
    }
    throw new IllegalArgumentException();
  }
  public void pcProvideFields(int[] fields)
  {
    for(int i=0;i<fields.length;i++){
      pcProvideField(fields[i]);
    }
  }
  /**
   * Raw copy from other, with no StateManager notification.
   */
  protected void pcCopyField(EntityD other,int field){
    int i=field-pcInheritedFieldCount;
    if(i<0){
      throw new IllegalArgumentException();
    }
    switch(i){
      case 0:
        this.id=other.id;
      return;
      case 1:
        this.name=other.name;
      return;
    }
    throw new IllegalArgumentException();
  }
  /**
   * Both instances must share one non-null manager; two unmanaged instances pass the identity test
   * and then throw IllegalStateException.
   */
  public void pcCopyFields(Object obj,int[] fields){
    EntityD other=(EntityD)obj;
    if(other.pcStateManager!=this.pcStateManager){
      throw new IllegalArgumentException();
    }
    if(this.pcStateManager==null){
      throw new IllegalStateException();
    }
    for(int i=0;i<fields.length;i++){
      pcCopyField(other,fields[i]);
    }
  }
  public Object pcGetGenericContext(){
    return this.pcStateManager==null? null: this.pcStateManager.getGenericContext();
  }
  public Object pcFetchObjectId(){
    return this.pcStateManager==null? null: this.pcStateManager.fetchObjectId();
  }
  public boolean pcIsDeleted(){
    return this.pcStateManager==null?false: this.pcStateManager.isDeleted();
  }
  /**
   * Calls RedefinitionHelper.dirtyCheck on the manager before asking isDirty.
   */
  public boolean pcIsDirty(){
    if(this.pcStateManager==null){
      return false;
    }
    StateManager sm=this.pcStateManager;
    RedefinitionHelper.dirtyCheck(sm);
    return this.pcStateManager.isDirty();
  }
  public boolean pcIsNew(){
    return this.pcStateManager==null?false: this.pcStateManager.isNew();
  }
  public boolean pcIsPersistent(){
    return this.pcStateManager==null?false: this.pcStateManager.isPersistent();
  }
  public boolean pcIsTransactional(){
    return this.pcStateManager==null?false: this.pcStateManager.isTransactional();
  }
  public boolean pcSerializing(){
    return this.pcStateManager==null?false: this.pcStateManager.serializing();
  }
  public void pcDirty(String fieldName){
    if(this.pcStateManager==null){
      return;
    }
    this.pcStateManager.dirty(fieldName);
  }
  public StateManager pcGetStateManager(){
    return this.pcStateManager;
  }
  public Object pcGetVersion(){
    return this.pcStateManager==null? null: this.pcStateManager.getVersion();
  }
  /**
   * An attached manager chooses its own replacement via replaceStateManager; an unmanaged instance
   * simply takes sm.
   */
  public void pcReplaceStateManager(StateManager sm)
    throws SecurityException{
    if(this.pcStateManager != null){
    this.pcStateManager=this.pcStateManager.replaceStateManager(sm);
    }else{
    this.pcStateManager=sm;
    }
  }

  /**
   * Copying key fields into an object id always throws InternalException; keys only flow from a
   * LongId into the instance.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
    Object oid){
    throw new InternalException();
  }
  public void pcCopyKeyFieldsToObjectId(Object oid){
    throw new InternalException();
  }
  /**
   * Hands the LongId value to the consumer as absolute field 0 + pcInheritedFieldCount.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
    Object oid){
    LongId longId=(LongId)oid;
    consumer.storeLongField(0+pcInheritedFieldCount,longId.getId());
  }
  public void pcCopyKeyFieldsFromObjectId(Object oid){
    LongId longId=(LongId)oid;
    this.id=longId.getId();
  }
  /**
   * Expects oid to be a String form of the key, passed to LongId for this class.
   */
  public Object pcNewObjectIdInstance(Object oid){
    return new LongId(EntityD.class,(String)oid);
  }

  /**
   * Uses the raw id field; no accessingField call is made.
   */
  public Object pcNewObjectIdInstance(){
    return new LongId(EntityD.class,this.id);
  }

  /**
   * With a manager attached, accessingField runs before the read, giving the manager a chance to
   * load the field first.
   */
  private static final long pcGetid(EntityD entity){
    if(entity.pcStateManager==null){
      return entity.id;
    }
    int i=pcInheritedFieldCount+0;
    entity.pcStateManager.accessingField(i);
    return entity.id;
  }

  /**
   * When managed, the new value is passed to settingLongField together with the old value and
   * field number instead of being assigned here.
   */
  private static final void pcSetid(EntityD entity,long id){
    if(entity.pcStateManager==null){
      entity.id=id;
      return;
    }
    entity.pcStateManager.settingLongField(entity,pcInheritedFieldCount+0,entity.id,id,0);
  }

  private static final String pcGetname(EntityD entity){
    if(entity.pcStateManager==null){
      return entity.name;
    }
    int i=pcInheritedFieldCount+1;
    entity.pcStateManager.accessingField(i);
    return entity.name;
  }

  private static final void pcSetname(EntityD entity,String name){
    if(entity.pcStateManager==null){
      entity.name=name;
      return;
    }
    entity.pcStateManager.settingStringField(entity,pcInheritedFieldCount+1,entity.name,name,0);
  }

  /**
   * Zero because there is no persistent superclass, so field numbers start at 0.
   */
  private static int pcInheritedFieldCount=0;
  private static Class<?> pcPCSuperclass=null;
  /**
   * Name, type and flag arrays are indexed by field number and must keep the switch-case order.
   */
  private static String[] pcFieldNames=new String[]{"id","name"};
  private static Class<?>[] pcFieldTypes=new Class[]{Long.TYPE,String.class};
  private static byte[] pcFieldFlags=new byte[]{26,26};
  protected transient StateManager pcStateManager;


  static {
    // Runs once at class load, after the static fields above are initialized in textual order.
    PCRegistry.register(EntityD.class,pcFieldNames,
      pcFieldTypes,pcFieldFlags,pcPCSuperclass,"EntityD",new EntityD());
  }

  /**
   * TRUE or FALSE when managed; when unmanaged, TRUE only for a non-null detached state other than
   * DESERIALIZED, otherwise null, since pcisDetachedStateDefinitive is false.
   */
  public Boolean pcIsDetached(){
    if (pcStateManager != null) {
      return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    }
    Object futureState = pcGetDetachedState();
    if (futureState != null && futureState != PersistenceCapable.DESERIALIZED)
      return Boolean.TRUE;
    else if (pcisDetachedStateDefinitive())
      return Boolean.FALSE;
    else
      return null;
   }
  /**
   * Constant false, so the no-manager, no-state case of pcIsDetached yields null.
   */
  private boolean pcisDetachedStateDefinitive(){
    return false;
  }
  
  /**
   * Transient, so it is not serialized with the entity; written only by pcSetDetachedState.
   */
  private transient Object pcDetachedState;

  public Object pcGetDetachedState(){
   return pcDetachedState;
  }

  public void pcSetDetachedState(Object state){
    pcDetachedState = state;
  }

}
