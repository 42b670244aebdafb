/*
 * Models a company whose organization maps each Division to its VicePresident, stored as an entity
 * keyed by an int id. The business methods never read or write the fields directly: reads go
 * through pcGetid or pcGetorgs, which tell an attached StateManager about the access before
 * returning the field, and id writes go through pcSetid, which hands the change to that manager.
 * The manager in turn drives the pc* protocol methods by field index (0 for id, 1 for orgs) to
 * push values in with pcReplaceField or pull them out with pcProvideField. With no manager
 * attached, every path falls back to plain field access.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex7;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKey;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "S277Comp")
public class Company implements PersistenceCapable {

	@Id
	int id;

	/**
	 * The mapping is owned by VicePresident's co field and keyed by its div field, so each entry's
	 * key should be the Division its value holds; addToOrganization keeps this by deriving the key
	 * from the vice president.
	 */
	@OneToMany(mappedBy = "co")
	@MapKey(name = "div")
	Map<Division, VicePresident> orgs;

	public Company() {
		// Each new instance starts with an empty HashMap so that adds and lookups work before the
		// object is managed; pcClearFields sets it back to null.
		orgs = new HashMap<Division, VicePresident>();
	}

	public int getId() {
		return pcGetid(this);
	}

	public void setId(int id) {
		pcSetid(this, id);
	}

	/**
	 * Hands back the field's own map, so callers who change it skip pcSetorgs entirely.
	 */
	public Map getOrganization() {
		return pcGetorgs(this);
	}

	public void addToOrganization(VicePresident vp) {
		// A vice president whose division is equal (same name and id under Division.equals) to an
		// existing key replaces that entry. The map is changed in place, so no setting call
		// reaches the state manager from here.
		pcGetorgs(this).put(vp.getDivision(), vp);
	}

	public void removeFromOrganization(Division d) {
		pcGetorgs(this).remove(d);
	}

	public VicePresident getOrganization(Division d) {
		// Returns null when d has no entry.
		return (VicePresident) pcGetorgs(this).get(d);
	}

  // Persistence-capable state and accessors added by the OpenJPA enhancer.
  private static int pcInheritedFieldCount = 0;
  /**
   * Position in this array is the field index used by every switch below (0 id, 1 orgs);
   * pcFieldTypes must follow the same order, and pcGetManagedFieldCount must equal its length.
   */
  private static String[] pcFieldNames = { "id", "orgs" };
  private static Class[] pcFieldTypes = { int.class, Map.class };
  private static byte[] pcFieldFlags = { 26, 5 };
  private static Class pcPCSuperclass;
  /**
   * Null while the object is unmanaged; nearly every pc method checks it first and then answers
   * with a default or a plain field access.
   */
  protected transient StateManager pcStateManager;
  private transient Object pcDetachedState;
  
  static
  {
    // Runs after the static arrays above are initialized because they are declared earlier; moving
    // this block above them would register nulls. A fresh Company is passed as the prototype
    // instance.
    PCRegistry.register(Company.class,
      pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Company", new Company());
  }
  
  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }
  
  protected void pcClearFields()
  {
    // Resets both fields to Java defaults, so an instance built by pcNewInstance with clearFields
    // true loses the constructor's HashMap.
    this.id = 0;
    this.orgs = null;
  }
  
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields)
  {
    Company company = new Company();
    if (clearFields) {
      company.pcClearFields();
    }
    company.pcStateManager = stateManager;
    // Seeds id from the identity the instance is being created for, after the manager is attached;
    // oid must be an IntId.
    company.pcCopyKeyFieldsFromObjectId(oid);
    return company;
  }
  
  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
  {
    Company company = new Company();
    if (clearFields) {
      company.pcClearFields();
    }
    company.pcStateManager = stateManager;
    return company;
  }
  
  protected static int pcGetManagedFieldCount()
  {
    return 2;
  }
  
  public void pcReplaceField(int fieldIndex)
  {
    // Subtracting pcInheritedFieldCount, which is 0 here, turns the absolute index into a local
    // one. For example, index 1 reaches the orgs case, index 2 falls through to the final throw,
    // and a negative index throws here. The manager is used without a null check, so one must be
    // attached.
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
      return;
    case 1: 
      this.orgs = ((Map)this.pcStateManager.replaceObjectField(this, fieldIndex));
      return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcReplaceFields(int[] fieldIndices)
  {
    for (int i = 0; i < fieldIndices.length; i++) {
      pcReplaceField(fieldIndices[i]);
    }
  }
  
  public void pcProvideField(int fieldIndex)
  {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.pcStateManager.providedIntField(this, fieldIndex, this.id);
      return;
    case 1: 
      this.pcStateManager.providedObjectField(this, fieldIndex, this.orgs);
      return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcProvideFields(int[] fieldIndices)
  {
    for (int i = 0; i < fieldIndices.length; i++) {
      pcProvideField(fieldIndices[i]);
    }
  }
  
  protected void pcCopyField(Company company, int fieldIndex)
  {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.id = company.id;
      return;
    case 1: 
      this.orgs = company.orgs;
      return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcCopyFields(Object source, int[] fieldIndices)
  {
    Company company = (Company)source;
    // Both objects must share one manager, and that manager must not be null. The sharing test
    // runs first, so two unmanaged objects pass it and then get IllegalStateException.
    if (company.pcStateManager != this.pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (this.pcStateManager == null) {
      throw new IllegalStateException();
    }
    for (int i = 0; i < fieldIndices.length; i++) {
      pcCopyField(company, fieldIndices[i]);
    }
  }
  
  public Object pcGetGenericContext()
  {
    if (this.pcStateManager == null) {
      return null;
    }
    return this.pcStateManager.getGenericContext();
  }
  
  public Object pcFetchObjectId()
  {
    if (this.pcStateManager == null) {
      return null;
    }
    return this.pcStateManager.fetchObjectId();
  }
  
  public boolean pcIsDeleted()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.isDeleted();
  }
  
  public boolean pcIsDirty()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    // RedefinitionHelper dirty-checks the manager before its dirty flag is read.
    RedefinitionHelper.dirtyCheck(this.pcStateManager);
    return this.pcStateManager.isDirty();
  }
  
  public boolean pcIsNew()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.isNew();
  }
  
  public boolean pcIsPersistent()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.isPersistent();
  }
  
  public boolean pcIsTransactional()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.isTransactional();
  }
  
  public boolean pcSerializing()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.serializing();
  }
  
  public void pcDirty(String field)
  {
    if (this.pcStateManager == null) {
      return;
    }
    this.pcStateManager.dirty(field);
  }
  
  public StateManager pcGetStateManager()
  {
    return this.pcStateManager;
  }
  
  public Object pcGetVersion()
  {
    if (this.pcStateManager == null) {
      return null;
    }
    return this.pcStateManager.getVersion();
  }
  
  public void pcReplaceStateManager(StateManager stateManager)
    throws SecurityException
  {
    // An attached manager decides what replaces it, and its return value is installed; only an
    // unmanaged object takes the new manager directly.
    if (this.pcStateManager != null) {
      this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
    } else {
      this.pcStateManager = stateManager;
    }
  }
  
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId)
  {
    // Always throws InternalException, and the one-argument overload below does the same.
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsToObjectId(Object objectId)
  {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId)
  {
    IntId oid = (IntId)objectId;
    // Stores the IntId's value at absolute index 0, the id slot; any other id type fails the cast.
    consumer.storeIntField(0 + pcInheritedFieldCount, oid.getId());
  }
  
  public void pcCopyKeyFieldsFromObjectId(Object objectId)
  {
    IntId oid = (IntId)objectId;
    this.id = oid.getId();
  }
  
  public Object pcNewObjectIdInstance(Object key)
  {
    // Builds the identity from the key's String form; a non-String key fails the cast.
    return new IntId(Company.class, (String)key);
  }
  
  public Object pcNewObjectIdInstance()
  {
    return new IntId(Company.class, this.id);
  }
  
  static final int pcGetid(Company company)
  {
    if (company.pcStateManager == null) {
      return company.id;
    }
    int i = pcInheritedFieldCount + 0;
    // The manager is told about field 0 before the read, so it can act on that access first; the
    // value returned is read the same way as on the unmanaged path.
    company.pcStateManager.accessingField(i);
    return company.id;
  }
  
  static final void pcSetid(Company company, int id)
  {
    if (company.pcStateManager == null)
    {
      company.id = id;
      return;
    }
    // With a manager attached, the field is not assigned here; the old and new values are passed
    // to settingIntField, and the manager handles the change.
    company.pcStateManager.settingIntField(company, pcInheritedFieldCount + 0, company.id, id, 0);
  }
  
  static final Map pcGetorgs(Company company)
  {
    if (company.pcStateManager == null) {
      return company.orgs;
    }
    int i = pcInheritedFieldCount + 1;
    company.pcStateManager.accessingField(i);
    return company.orgs;
  }
  
  static final void pcSetorgs(Company company, Map orgs)
  {
    if (company.pcStateManager == null)
    {
      company.orgs = orgs;
      return;
    }
    // Like pcSetid, but it reports through settingObjectField at index 1 with the current and new
    // map.
    company.pcStateManager.settingObjectField(company, pcInheritedFieldCount + 1, company.orgs, orgs, 0);
  }
  
  public Boolean pcIsDetached()
  {
    if (this.pcStateManager != null)
    {
      if (this.pcStateManager.isDetached()) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    }
    // Without a manager, any detached state other than null or DESERIALIZED counts as detached.
    if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
      return Boolean.TRUE;
    }
    if (!pcisDetachedStateDefinitive()) {
      return null;
    }
    return Boolean.FALSE;
  }
  
  private boolean pcisDetachedStateDefinitive()
  {
    // Constant false, so pcIsDetached returns null, meaning unknown, for an unmanaged object with
    // no usable detached state.
    return false;
  }
  
  public Object pcGetDetachedState()
  {
    return this.pcDetachedState;
  }
  
  public void pcSetDetachedState(Object detachedState)
  {
    this.pcDetachedState = detachedState;
  }
}
