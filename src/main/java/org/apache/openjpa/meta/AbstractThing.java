/*
 * Keeps a single String identifier as a persistent key field. Reads and writes of that field go
 * through an attached StateManager when one is present, and go straight to the field when none is.
 * A static block registers the field's name, type and flag, plus a prototype instance, with
 * PCRegistry. The manager then moves the id in and out through the numbered replace, provide and
 * copy methods, using an absolute index equal to pcInheritedFieldCount plus the local slot. Object
 * ids are StringId values built from the id field and copied back into it, and the lifecycle
 * queries fall back to false or null while no manager is attached.
 */
package org.apache.openjpa.meta;

import jakarta.persistence.Column;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.StringId;

@MappedSuperclass
public class AbstractThing implements PersistenceCapable
{
  public AbstractThing ()
  {
  }

  /**
   * The column is declared char(32) and its value comes from the generator named uuid-hex. When a
   * manager is attached, accessingField is called on absolute index 0 before the raw value is
   * returned.
   */
  @Id
  @GeneratedValue(generator = "uuid-hex")
  @Column(columnDefinition = "char(32)")
  public String getId ()
  {
    if (pcStateManager == null)
      return pcgetId ();
    pcStateManager.accessingField (pcInheritedFieldCount+0);
    return pcgetId ();
  }

  /**
   * Without a manager the field is written directly. Otherwise the old and new values go to
   * settingStringField, and this method does not assign the field itself in that branch.
   */
  public void setId (String id)
  {
    if (pcStateManager == null)
      pcsetId (id);
    else
      pcStateManager.settingStringField (this, pcInheritedFieldCount+0, pcgetId (), id, 0);
  }
  /**
   * Every read and write of this field in this class goes through pcgetId and pcsetId.
   */
  private String id;
  /**
   * No managed superclass fields come before this class, so local slot 0 is also absolute index 0.
   * Every index calculation below adds or subtracts this offset.
   */
  private static int pcInheritedFieldCount =  0;
  /**
   * Parallel arrays: entry i of the names, types and flags describes the same managed field. Each
   * array has one entry, matching the count of 1 from pcGetManagedFieldCount.
   */
  private static String[] pcFieldNames = {
    "id",
  };
  private static java.lang.Class[] pcFieldTypes =
  { 
    String .class,
  };
  private static byte[] pcFieldFlags =
  {
    26,
  };
  private static java.lang.Class pcPCSuperclass = null;	
  /**
   * Transient, so Java serialization does not write the manager. Null means unmanaged, and each
   * delegating method checks for null before calling through.
   */
  protected transient
  org.apache.openjpa.enhance.StateManager pcStateManager;
  static {
    // Runs once at class load and passes the metadata arrays, the null persistent superclass, the
    // alias and a prototype instance to PCRegistry. The prototype is built with the same
    // no-argument constructor that pcNewInstance uses.
    PCRegistry.register
      (org.apache.openjpa.meta.AbstractThing.class, pcFieldNames,  pcFieldTypes,
       pcFieldFlags,
       pcPCSuperclass, 
       "AbstractThing",
       new org.apache.openjpa.meta.AbstractThing());
  }
  protected java.lang.String pcgetId(){return id;}
  protected void pcsetId(java.lang.String val){id=val;}
  public int pcGetEnhancementContractVersion(){return 255933283;}
  private transient Object pcDetachedState;
  protected void pcClearFields(){this.pcsetId((String)null);}
  /**
   * Creates a fresh instance for sm, clearing its fields first when a hollow object is requested,
   * then copies the key from oid. The oid must be a StringId, or the cast in
   * pcCopyKeyFieldsFromObjectId throws ClassCastException.
   */
  public PersistenceCapable pcNewInstance(StateManager sm,Object oid,boolean fillHollow){
    AbstractThing result = new AbstractThing();
    if (fillHollow)
      result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId (oid);
    return result;
  }

  public PersistenceCapable pcNewInstance(StateManager sm,boolean fillHollow){
    AbstractThing result = new AbstractThing();
    if (fillHollow)
      result.pcClearFields();
    result.pcStateManager = sm;
    return result;
  }

  protected static int pcGetManagedFieldCount(){return 1;}
  /**
   * Converts the absolute index back to a local slot. With an offset of 0, index 0 takes a new id
   * from replaceStringField, and any other index, negative or past the single slot, throws
   * IllegalArgumentException.
   */
  public void pcReplaceField(int index) {
    index -= pcInheritedFieldCount;
    if (index < 0) {
      	throw new IllegalArgumentException ();
                      }       
    switch (index) {
    case 0:
                pcsetId((java.lang.String)pcStateManager.replaceStringField (this,
                             index+pcInheritedFieldCount));break;
    default:
      	throw new IllegalArgumentException ();
    }
  }

  public void pcReplaceFields (int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length;i++)
      pcReplaceField (fieldIndices[i]);
  }

  /**
   * Hands the current id to providedStringField under its absolute index. Any index other than 0
   * throws IllegalArgumentException, the same as in pcReplaceField.
   */
  public void pcProvideField(int index) {
    index -= pcInheritedFieldCount;
    if (index < 0) {
      	throw new IllegalArgumentException ();
                      }       
    switch (index) {
    case 0:
      pcStateManager.providedStringField (this,index+pcInheritedFieldCount,
      pcgetId());
      break;
    default:
      	throw new IllegalArgumentException ();
    }
  }

  public void pcProvideFields (int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length;i++)
      pcProvideField (fieldIndices[i]);
  }

  protected void pcCopyField(AbstractThing fromObject, int index) {
    index -= pcInheritedFieldCount;
    if (index < 0) {
      	throw new IllegalArgumentException ();
                      }       
    switch (index) {
    case 0:pcsetId((java.lang.String)fromObject.pcgetId ());break;
    default:
      	throw new IllegalArgumentException ();
    }
  }

  /**
   * Copying works only between two instances that share the same non-null manager. A different
   * manager throws IllegalArgumentException, and a shared null manager throws
   * IllegalStateException.
   */
  public void pcCopyFields(Object fromObject, int[] fieldIndices) {
    AbstractThing whereFrom = (AbstractThing) fromObject;
    if (whereFrom.pcStateManager != pcStateManager
        )
      throw new IllegalArgumentException ();
    if (pcStateManager == null)
      throw new IllegalStateException ();
    for (int i = 0; i < fieldIndices.length;i++)
      pcCopyField (whereFrom, fieldIndices[i]);
  }

  public java.lang.Object pcGetGenericContext(){
    return (pcStateManager == null ? (java.lang.Object)null :
            (java.lang.Object)pcStateManager.getGenericContext ());
  }

  public java.lang.Object pcFetchObjectId(){
    return (pcStateManager == null ? (java.lang.Object)null :
            (java.lang.Object)pcStateManager.fetchObjectId ());
  }

  public boolean pcIsDeleted(){
    return (pcStateManager == null ? (boolean)false :
            (boolean)pcStateManager.isDeleted ());
  }

  /**
   * An unmanaged instance is reported clean. Otherwise RedefinitionHelper.dirtyCheck runs on the
   * manager before isDirty is read.
   */
  public boolean pcIsDirty(){
    if (pcStateManager == null)
      return false;
    RedefinitionHelper.dirtyCheck (pcStateManager);
    return pcStateManager.isDirty ();
  }

  public boolean pcIsNew(){
    return (pcStateManager == null ? (boolean)false :
            (boolean)pcStateManager.isNew ());
  }

  public boolean pcIsPersistent(){
    return (pcStateManager == null ? (boolean)false :
            (boolean)pcStateManager.isPersistent ());
  }

  public boolean pcIsTransactional(){
    return (pcStateManager == null ? (boolean)false :
            (boolean)pcStateManager.isTransactional ());
  }

  public boolean pcSerializing(){
    return (pcStateManager == null ? (boolean)false :
            (boolean)pcStateManager.serializing ());
  }

  public void pcDirty(String fieldName){
    if (pcStateManager != null)
      	pcStateManager.dirty (fieldName);}

  public org.apache.openjpa.enhance.StateManager pcGetStateManager(){return pcStateManager;}
  public java.lang.Object pcGetVersion(){
    return (pcStateManager == null ? (java.lang.Object)null :
            (java.lang.Object)pcStateManager.getVersion ());
  }

  /**
   * An attached manager chooses its own replacement through replaceStateManager. Only when no
   * manager is attached is sm stored as given.
   */
  public void pcReplaceStateManager(StateManager sm)
    throws   java.lang.SecurityException
  {
    if (pcStateManager != null)
      pcStateManager = pcStateManager.replaceStateManager (sm);
    else
      pcStateManager = sm;
  }

  /**
   * Copying key fields into an object id is not supported by this class, and both overloads always
   * throw InternalException.
   */
  public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier,
                                        java.lang.Object oid)
    
  {
    throw new org.apache.openjpa.util.
      InternalException ();
  }

  public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
    
  {
    throw new org.apache.openjpa.util.
      InternalException ();
  }

  /**
   * Casts oid to StringId and passes its id to the consumer under absolute index 0, without
   * touching this instance's field.
   */
  public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer,
                                          java.lang.Object oid)
    
  {
    StringId o = (StringId) oid;
    consumer.storeStringField (0+pcInheritedFieldCount, o.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
    
  {
    pcsetId(((StringId) oid).getId());
  }

  public java.lang.Class pcGetIDOwningClass(){
    return org.apache.openjpa.meta.AbstractThing.class;
  }

  /**
   * Wraps the key, cast to String, in a StringId owned by AbstractThing, so a key that is not a
   * String throws ClassCastException. The no-argument overload below uses the current id, which
   * may be null.
   */
  public java.lang.Object pcNewObjectIdInstance(java.lang.Object key){
    return new StringId (pcGetIDOwningClass(),(String)key);
  }

  public java.lang.Object pcNewObjectIdInstance(){
    return new StringId (pcGetIDOwningClass(),pcgetId ());
  }

  /**
   * The checks run in order. A managed instance returns its manager's answer. A stored detached
   * state other than DESERIALIZED gives TRUE, and so does a non-null, non-empty id. Anything else
   * gives null, because pcisDetachedStateDefinitive returns false. For example, an unmanaged
   * instance with id "abc" reports TRUE, while one with a null id reports null.
   */
  public java.lang.Boolean pcIsDetached(){
    if (pcStateManager != null)
      return (pcStateManager.isDetached () ? Boolean.TRUE :
              (Boolean)Boolean.FALSE);
    if (this.pcGetDetachedState () != null
        && this.pcGetDetachedState () !=
        PersistenceCapable.DESERIALIZED)
      return Boolean.TRUE;
    if (pcgetId () != null && !("" .equals (pcgetId ())))
      return Boolean.TRUE;
    if (!pcisDetachedStateDefinitive())
      return null;
    return (Boolean)Boolean.FALSE;
  }

  private boolean pcisDetachedStateDefinitive() {return false;}
  public Object pcGetDetachedState(){return pcDetachedState;}
  public void pcSetDetachedState(Object state){pcDetachedState=state;}
}
