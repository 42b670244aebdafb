/*
 * Persistence-capable entity with an int id, a first name and two one-to-many Util1xmRt
 * collections, one eager and one with the default fetch, implementing the enhancement contract by
 * hand with property access. The public getters and setters carry the mapping annotations and
 * notify an attached StateManager. The protected pcget and pcset pairs touch the backing fields
 * directly, and the manager-driven replace, provide and copy paths use them. Managed fields are
 * indexed alphabetically (firstName 0, id 1, uniRightEgr 2, uniRightLzy 3) in the switch cases,
 * the registered arrays and the key copy, so all of these must change together.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Version;

import java.util.Collection;
import java.util.HashSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class Util1xmLf implements PersistenceCapable {
	 /**
	  * Starts as an empty set so the add methods work on a fresh unmanaged instance; pcClearFields
	  * replaces both collections with null.
	  */
	 public Collection<Util1xmRt> uniRightLzy = new HashSet<Util1xmRt>();
	 public Collection<Util1xmRt> uniRightEgr = new HashSet<Util1xmRt>();
	
	public int pcGetEnhancementContractVersion() {return 255933283;}
	
	/**
	 * Raw accessor with no manager notification; getId wraps it with one.
	 */
	protected int pcgetId(){return id;}
	@Version
	public int getVersion(){return version;}
	

	protected void pcsetId(int id){
		this.id = id;
	}
	
	private int id;
	private int version;

	protected String pcgetFirstName(){return firstName;}
	protected void pcsetFirstName(String name){
		this.firstName = name;
	}
	private String firstName;

	
	protected Collection<Util1xmRt> pcgetUniRightLzy(){return uniRightLzy;}
	protected void pcsetUniRightLzy(Collection<Util1xmRt> col){
		this.uniRightLzy = col;
	}
	 /**
	  * Goes through getUniRightLzy so an attached manager sees the access before the element is
	  * added. The returned collection is changed in place rather than passed to the setter.
	  */
	 public void addUniRightLzy(Util1xmRt uniRightLzy){
	 	getUniRightLzy().add(uniRightLzy);
	 }
	 
	protected Collection<Util1xmRt> pcgetUniRightEgr(){return uniRightEgr;}
	protected void pcsetUniRightEgr(Collection<Util1xmRt> col){
		this.uniRightEgr = col;
	}
	public void addUniRightEgr(Util1xmRt uniRightEgr){
	 	getUniRightEgr().add(uniRightEgr);
	 }
	 
  /**
   * Nulls all four managed fields, including the collections the initializers created, when a
   * pcNewInstance method is asked to clear.
   */
  protected void pcClearFields() {
	this.pcsetFirstName(null);
	this.pcsetId(0);
	this.pcsetUniRightEgr(null);
	this.pcsetUniRightLzy(null);
  }
  
  /**
   * oid must be an IntId; its value is stored through pcsetId, so the manager is not notified of
   * the id.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
      boolean clear) {
    Util1xmLf result = new Util1xmLf();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return (PersistenceCapable)result;
  }

  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    Util1xmLf result = new Util1xmLf();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    return (PersistenceCapable)result;
  }
  
  /**
   * Must equal the four entries in pcFieldNames and the four cases below.
   */
  protected static int pcGetManagedFieldCount() {
	  return 4;
  }
  
  public void pcReplaceField(int fieldIndex) {
    // Example: absolute index 2 with no inherited fields selects case 2, uniRightEgr; index 4
    // falls past the switch and throws.
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i) {
		case 0: 
			// Each case stores the manager's value through the raw setter, so no setting
			// notification is fired back.
			pcsetFirstName((String) pcStateManager.replaceStringField(this,
					fieldIndex));
			return;
		case 1:
			pcsetId(pcStateManager.replaceIntField(this, fieldIndex));
			return;
		case 2:
			pcsetUniRightEgr((Collection) pcStateManager.replaceObjectField(
					this, fieldIndex));
			return;
		case 3:
			pcsetUniRightLzy((Collection) pcStateManager.replaceObjectField(
					this, fieldIndex));
			return;
		}
    throw new IllegalArgumentException();
  }
  
  public void pcReplaceFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; i++)
      pcReplaceField(fieldIndices[i]);
  }
  
  public void pcProvideField(int fieldIndex) {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i) {
      // Values are read through raw getters, avoiding the accessingField call a public getter
      // would make.
      case 0: pcStateManager.providedStringField(this, fieldIndex, pcgetFirstName()); return;
      case 1: pcStateManager.providedIntField(this, fieldIndex, pcgetId()); return;
      case 2: pcStateManager.providedObjectField(this, fieldIndex, pcgetUniRightEgr()); return;
      case 3: pcStateManager.providedObjectField(this, fieldIndex, pcgetUniRightLzy()); return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcProvideFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; i++)
      pcProvideField(fieldIndices[i]);
  }
  
  /**
   * Copies the raw value from inst; collections are shared by reference, not duplicated.
   */
  protected void pcCopyField(Util1xmLf inst, int fieldNumber) {
    int i = fieldNumber - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i) {
    case 0: pcsetFirstName(inst.pcgetFirstName()); return;
    case 1: pcsetId(inst.pcgetId()); return;
    case 2: pcsetUniRightEgr(inst.pcgetUniRightEgr()); return;
    case 3: pcsetUniRightLzy(inst.pcgetUniRightLzy()); return;
    }
    throw new IllegalArgumentException();
 }
  
  public void pcCopyFields(Object obj, int[] fieldIndices) {
    Util1xmLf inst = (Util1xmLf)obj;
    // Both instances must share one non-null manager; two unmanaged instances pass this check and
    // then hit IllegalStateException.
    if (inst.pcStateManager != pcStateManager)
      throw new IllegalArgumentException();
    if (pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fieldIndices.length; i++)
      pcCopyField(inst, fieldIndices[i]);
  }
  
  public Object pcGetGenericContext() {
    if (pcStateManager == null)
      return null;
    return pcStateManager.getGenericContext();
  }
  
  public Object pcFetchObjectId() {
    if (pcStateManager == null)
      return null;
    return pcStateManager.fetchObjectId();
  }
  
  public boolean pcIsDeleted() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.isDeleted();
  }
  
  public boolean pcIsDirty() {
    if (pcStateManager == null)
      return false;
    // RedefinitionHelper runs its dirty check against the manager before the dirty flag is read.
    RedefinitionHelper.dirtyCheck(pcStateManager);
    return pcStateManager.isDirty();
  }
  
  public boolean pcIsNew() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.isNew();
  }
  
  public boolean pcIsPersistent() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.isPersistent();
  }
  
  public boolean pcIsTransactional() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.isTransactional();
  }
  
  public boolean pcSerializing() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.serializing();
  }
  
  public void pcDirty(String fieldName) {
    if (pcStateManager == null)
      return;
    pcStateManager.dirty(fieldName);
  }
  
  public StateManager pcGetStateManager() {
    return pcStateManager;
  }
  
  public Object pcGetVersion() {
    if (pcStateManager == null)
      return null;
    return pcStateManager.getVersion();
  }
  
  public void pcReplaceStateManager(StateManager sm)
    throws SecurityException {
    // An attached manager chooses its successor through replaceStateManager; only an unmanaged
    // instance takes sm as is.
    if (this.pcStateManager != null)
      this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    else
      this.pcStateManager = sm;
  }
  
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    IntId o = (IntId)oid;
    // In alphabetical order the primary key is field 1, not 0, so the IntId value goes to absolute
    // index 1 + pcInheritedFieldCount.
    consumer.storeIntField(1 + pcInheritedFieldCount, o.getId());
  }
  
  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    IntId o = (IntId)oid;
    pcsetId(o.getId());
  }
  
  public Object pcNewObjectIdInstance(Object oid) {
    // Parses the identity from a String; any other oid type fails the cast.
    return new IntId(org.apache.openjpa.persistence.relations.Util1xmLf.class, (String)oid);
  }
  
  public Object pcNewObjectIdInstance() {
    // Uses the raw id, so building the identity triggers no access notification.
    return new IntId(org.apache.openjpa.persistence.relations.Util1xmLf.class, pcgetId());
  }
  
  /**
   * Notifies the manager of field 0 before the raw read so it can act on an unloaded value first.
   */
  public String getFirstName() {
  	if (pcStateManager == null)
      return pcgetFirstName();
  	pcStateManager.accessingField(pcInheritedFieldCount + 0);
    return pcgetFirstName();
  }
  public void setFirstName(String firstName) {
  	if (pcStateManager == null) {
      pcsetFirstName(firstName);
      return;
    }
  	// When managed, the field is not assigned here; the manager receives the current raw value and
  	// the new one.
  	pcStateManager.settingStringField(this, pcInheritedFieldCount + 0,
  			pcgetFirstName(), firstName, 0);
  }
  
  @Id
  public int getId() {
	  if (pcStateManager == null)
		  return pcgetId();
	  pcStateManager.accessingField(pcInheritedFieldCount + 1);
	  return pcgetId();
  }
  public void setId(int id) {
	  if (pcStateManager == null) {
		  pcsetId(id);
		  return;
	  }
	  pcStateManager.settingIntField(this, pcInheritedFieldCount + 1,
			  pcgetId(), id, 0);
  }
  
  /**
   * Eagerly fetched; its index 2 comes from alphabetical order, not declaration order.
   */
  @OneToMany(fetch=FetchType.EAGER)
  public Collection<Util1xmRt> getUniRightEgr(){
	  if (pcStateManager == null)
		  return pcgetUniRightEgr();
	  pcStateManager.accessingField(pcInheritedFieldCount + 2);
	  return pcgetUniRightEgr();
  }
  
  public void setUniRightEgr(Collection<Util1xmRt> uniRight){
	  if (pcStateManager == null) {
		  pcsetUniRightEgr(uniRight);
		  return;
	  }
	  pcStateManager.settingObjectField(this, pcInheritedFieldCount + 2,
	  			pcgetUniRightEgr(), uniRight, 0);
  }
  
  /**
   * No fetch type is given, so the JPA one-to-many default, lazy, applies.
   */
  @OneToMany
  public Collection<Util1xmRt> getUniRightLzy(){
	  if (pcStateManager == null)
		  return pcgetUniRightLzy();
	  pcStateManager.accessingField(pcInheritedFieldCount + 3);
	  return pcgetUniRightLzy();
  }
  
  public void setUniRightLzy(Collection<Util1xmRt> uniRight){
	  if (pcStateManager == null) {
		  pcsetUniRightLzy(uniRight);
		  return;
	  }
	  pcStateManager.settingObjectField(this, pcInheritedFieldCount + 3,
	  			pcgetUniRightLzy(), uniRight, 0);
  }
  
  /**
   * Zero because pcPCSuperclass is null, so local and absolute indices coincide.
   */
  private static int pcInheritedFieldCount = 0;
	/**
	 * The order here defines the field indices that every switch and the key copy rely on.
	 */
	private static String[] pcFieldNames = new String[] {"firstName", "id",
			"uniRightEgr", "uniRightLzy" };
	private static Class[] pcFieldTypes = new Class[] { String.class,
			int.class,
			Collection.class, Collection.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 26, 10, 5 };
	private static Class pcPCSuperclass;
	static {
		// Runs once at class load, passing the metadata arrays, the alias and a template instance
		// to PCRegistry.
		PCRegistry.register(
				org.apache.openjpa.persistence.relations.Util1xmLf.class,
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"Util1xmLf", new Util1xmLf());
	}
  /**
   * Transient, so Java serialization does not write the manager; null marks an unmanaged instance.
   */
  protected transient StateManager pcStateManager;
  
  /**
   * Unlike a check based on the id, only the manager or detached state other than the DESERIALIZED
   * marker can yield TRUE here. An unmanaged instance with no detached state gets null.
   */
  public Boolean pcIsDetached() {
    if (this.pcStateManager != null) {
      if (this.pcStateManager.isDetached())
        return Boolean.TRUE;
      return Boolean.FALSE;
    }
    if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
    	return Boolean.TRUE;
    if (!pcisDetachedStateDefinitive())
      return null;
    return Boolean.FALSE;
  }

  /**
   * Always false, which makes pcIsDetached return null rather than FALSE when nothing else
   * decides.
   */
  private boolean pcisDetachedStateDefinitive() {
	
	return false;
}

/**
 * Transient holder for detached state, consulted by pcIsDetached.
 */
private transient Object pcDetachedState;
  
  public Object pcGetDetachedState() {
	  return pcDetachedState;
  }
  
  public void pcSetDetachedState(Object state) {
	  this.pcDetachedState = state;
  }
}
