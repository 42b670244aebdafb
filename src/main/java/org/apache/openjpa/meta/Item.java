/*
 * Defines the META_ITEM entity, which has a generated int key, a title and a many-to-one Artist
 * that cascades on persist. The public accessors call static pcGet and pcSet helpers, which notify
 * an attached StateManager or access the field directly when none is attached. A static block
 * registers the three managed fields as artist, id and title at indexes 0, 1 and 2, and the
 * numbered replace, provide and copy methods address each field by that index. Object ids are
 * IntId values, and custom writeObject and readObject adjust the detached-state marker around Java
 * serialization.
 */
package org.apache.openjpa.meta;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;

@Entity
@Table (name = "META_ITEM")
public class Item implements Serializable,PersistenceCapable
{
  // There is no public setter for the key. pcReplaceField, pcCopyField,
  // pcCopyKeyFieldsFromObjectId and pcClearFields write the field directly.
  @Id @GeneratedValue private int id;
  public int getId () { return pcGetid(this); }
  
  private String title;
  public String getTitle () { return pcGettitle(this); }
  // Rejects null and whitespace-only titles before calling pcSettitle. For example, "  " trims to
  // length 0 and throws IllegalArgumentException.
  public void setTitle (String title)
  {
    if ((title == null) || (title.trim ().length() == 0))
    {
      throw new IllegalArgumentException ("null or empty title not allowed");
    }
    pcSettitle(this, title );
  }

  @ManyToOne (cascade = CascadeType.PERSIST) private Artist artist;
  public Artist getArtist () { return pcGetartist(this); }
  // A null artist throws IllegalArgumentException, and the message includes this item's toString.
  // Any other value goes through pcSetartist so the attached manager sees the change.
  public void setArtist (Artist artist)
  {
    if (artist == null)
    {
      throw new IllegalArgumentException ("null Artist for " + this);
    }
    pcSetartist(this, artist );
  }

  // The static registration block and both pcNewInstance methods create instances through this
  // constructor.
  protected Item ()
  {
    super ();
  }

  // Assigns the title field directly, so the blank check in setTitle and any manager notification
  // are skipped. A null or empty title is accepted here.
  public Item (String title)
  {
    super ();
    this.title = title;
  }

  private static final long serialVersionUID = 1L;
  // No managed superclass fields come first, so each local slot equals its absolute index.
  private static int pcInheritedFieldCount =  0;
  // The position in these arrays fixes each field's number: artist is 0, id is 1 and title is 2.
  // These numbers match the switch cases below and the count of 3 returned by
  // pcGetManagedFieldCount.
  private static String[] pcFieldNames = {
    "artist",
    "id",
    "title",
  };
  private static java.lang.Class[] pcFieldTypes =
  { 
    org.apache.openjpa.meta.Artist.class,
    Integer.TYPE,
    String .class,
  };
  private static byte[] pcFieldFlags =
  {
    26,
    26,
    26,
  };
  private static java.lang.Class pcPCSuperclass = null;	
  protected transient
  org.apache.openjpa.enhance.StateManager pcStateManager;
  static {
    PCRegistry.register
      (org.apache.openjpa.meta.Item.class, pcFieldNames,  pcFieldTypes,
       pcFieldFlags,
       pcPCSuperclass, 
       "Item",
       new org.apache.openjpa.meta.Item());
  }
  public int pcGetEnhancementContractVersion(){return 255933283;}
  private transient Object pcDetachedState;
  // Resets all three fields to Java defaults without notifying any manager. pcNewInstance calls
  // this when a hollow instance is requested.
  protected void pcClearFields(){
    this.artist
      = (org.apache.openjpa.meta.Artist)null;
    this.
      id
      =(int)0;
    this.title
      = (java.lang.String)null;
  }

  // The oid must be an IntId, or pcCopyKeyFieldsFromObjectId throws ClassCastException. After that
  // call the new instance's id holds the oid's value.
  public PersistenceCapable pcNewInstance(StateManager sm,Object oid,boolean fillHollow){
    Item result = new Item();
    if (fillHollow)
      result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId (oid);
    return result;
  }

  public PersistenceCapable pcNewInstance(StateManager sm,boolean fillHollow){
    Item result = new Item();
    if (fillHollow)
      result.pcClearFields();
    result.pcStateManager = sm;
    return result;
  }

  protected static int pcGetManagedFieldCount(){return 3;}
  // After the offset is removed, slots 0, 1 and 2 take a new artist, id and title from the
  // matching replace call on the manager. Any other index throws IllegalArgumentException.
  public void pcReplaceField(int index) {
    index -= pcInheritedFieldCount;
    if (index < 0) {
      	throw new IllegalArgumentException ();
                      }       
    switch (index) {
    case 0:
                artist
                  =(org.apache.openjpa.meta.Artist)pcStateManager.replaceObjectField (this,
                             index+pcInheritedFieldCount);break;
    case 1:
                id
                  = (int)pcStateManager.replaceIntField (this,
                             index+pcInheritedFieldCount);break;
    case 2:
                title
                  =(java.lang.String)pcStateManager.replaceStringField (this,
                             index+pcInheritedFieldCount);break;
    default:
      	throw new IllegalArgumentException ();
    }
  }

  public void pcReplaceFields (int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length;i++)
      pcReplaceField (fieldIndices[i]);
  }

  // Hands each field's raw value to the typed provided method under its absolute index, without
  // going through accessingField.
  public void pcProvideField(int index) {
    index -= pcInheritedFieldCount;
    if (index < 0) {
     	throw new IllegalArgumentException ();
    }
    switch (index) {
    case 0:
      pcStateManager.providedObjectField (this,index+pcInheritedFieldCount,
      artist);
      break;
    case 1:
      pcStateManager.providedIntField (this,index+pcInheritedFieldCount,
      id);
      break;
    case 2:
      pcStateManager.providedStringField (this,index+pcInheritedFieldCount,
      title);
      break;
    default:
      	throw new IllegalArgumentException ();
    }
  }

  public void pcProvideFields (int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length;i++)
      pcProvideField (fieldIndices[i]);
  }

  // Reads the source's fields directly instead of through its accessors, so no accessingField
  // notification is sent for fromObject.
  protected void pcCopyField(Item fromObject, int index) {
    index -= pcInheritedFieldCount;
    if (index < 0) {
      	throw new IllegalArgumentException ();
                      }       
    switch (index) {
    case 0:
                artist= fromObject.artist;break;
    case 1:
                id= fromObject.id;break;
    case 2:
                title= fromObject.title;break;
    default:
      	throw new IllegalArgumentException ();
    }
  }

  // Copying works only between two instances that share the same non-null manager. A different
  // manager throws IllegalArgumentException, and a shared null manager throws
  // IllegalStateException.
  public void pcCopyFields(Object fromObject, int[] fieldIndices) {
    Item whereFrom = (Item) fromObject;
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

  public void pcReplaceStateManager(StateManager sm)
    throws   java.lang.SecurityException
  {
    if (pcStateManager != null)
      pcStateManager = pcStateManager.replaceStateManager (sm);
    else
      pcStateManager = sm;
  }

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

  // Passes the IntId's value to the consumer under absolute index 1, which is the slot for id.
  public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer,
                                          java.lang.Object oid)
    
  {
    IntId o = (IntId) oid;
    consumer.storeIntField (1+pcInheritedFieldCount, o.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
    
  {
    id = ((IntId) oid).getId();
  }

  // Passes the key to the IntId constructor as a String, so a key that is not a String throws
  // ClassCastException.
  public java.lang.Object pcNewObjectIdInstance(java.lang.Object key){
    return new IntId (org.apache.openjpa.meta.Item.class,(String)key);
  }

  // Uses the current raw id, which is 0 while no key has been assigned.
  public java.lang.Object pcNewObjectIdInstance(){
    return new IntId (org.apache.openjpa.meta.Item.class,(int)id);
  }
// getArtist reads through this helper. When a manager is attached, accessingField on index 0 is
// called before the field is returned.
private static final org.apache.openjpa.meta.Artist
pcGetartist(Item o) {
  if (o.pcStateManager == null)
    return o.artist;
  o.pcStateManager.accessingField (pcInheritedFieldCount+0);
  return o.artist;
}

// Without a manager the field is written directly. Otherwise settingObjectField receives the old
// and new values, and the field is not assigned here. pcSetid and pcSettitle below follow the same
// pattern for indexes 1 and 2.
private static final void
pcSetartist(Item o, org.apache.openjpa.meta.Artist val) {
  if (o.pcStateManager == null)
    o.artist=val;
  else
    o.pcStateManager.settingObjectField (o,pcInheritedFieldCount+0,o.artist   ,val,0);
  return;
}

// getId reads through this helper, which calls accessingField on index 1 when a manager is
// attached.
private static final int
pcGetid(Item o) {
  if (o.pcStateManager == null)
    return o.id;
  o.pcStateManager.accessingField (pcInheritedFieldCount+1);
  return o.id;
}

private static final void
pcSetid(Item o, int val) {
  if (o.pcStateManager == null)
    o.id=val;
  else
    o.pcStateManager.settingIntField (o,pcInheritedFieldCount+1,o.id   ,val,0);
  return;
}

// getTitle reads through this helper, which calls accessingField on index 2 when a manager is
// attached.
private static final java.lang.String
pcGettitle(Item o) {
  if (o.pcStateManager == null)
    return o.title;
  o.pcStateManager.accessingField (pcInheritedFieldCount+2);
  return o.title;
}

private static final void
pcSettitle(Item o, java.lang.String val) {
  if (o.pcStateManager == null)
    o.title=val;
  else
    o.pcStateManager.settingStringField (o,pcInheritedFieldCount+2,o.title,val,0);
  return;
}

  // The key test differs from the String case: any non-zero id counts as detached. An unmanaged
  // Item with id 5 reports TRUE, while a fresh one with id 0 falls through to null, because
  // pcisDetachedStateDefinitive returns false.
  public java.lang.Boolean pcIsDetached(){
    if (pcStateManager != null)
      return (pcStateManager.isDetached () ? Boolean.TRUE :
              (Boolean)Boolean.FALSE);
    if (this.pcGetDetachedState () != null
        && this.pcGetDetachedState () !=
        PersistenceCapable.DESERIALIZED)
      return Boolean.TRUE;
    if (this.id
        != (int)0)
      return Boolean.TRUE;
    if (!pcisDetachedStateDefinitive())
      return null;
    if (this.pcGetDetachedState () == null)
      return (Boolean)Boolean.FALSE;
    return null;
  }

  private boolean pcisDetachedStateDefinitive() {return false;}
  public Object pcGetDetachedState(){return pcDetachedState;}
  public void pcSetDetachedState(Object state){pcDetachedState=state;}
  // Reads pcSerializing before the default fields are written. If the manager reported
  // serializing, the detached state is cleared after writing. pcStateManager is transient and is
  // not written.
  private void writeObject(java.io.ObjectOutputStream stream)
    throws java.io.IOException
  {
    boolean serializing = this.pcSerializing ();
    stream.defaultWriteObject();
    if (serializing)
      this.pcSetDetachedState (null);
  }

  // Sets the detached state to DESERIALIZED before the fields are read. pcIsDetached does not
  // count that marker alone as proof of detachment, so it goes on to test the id.
  private void readObject(java.io.ObjectInputStream stream)
    throws java.io.IOException, java.lang.ClassNotFoundException
  {
    this.pcSetDetachedState
      (PersistenceCapable.DESERIALIZED);
    stream.defaultReadObject();
  }
}
