/*
 * Models a division with an int id, a name and a one-to-one back link to its VicePresident. It
 * serves as the map key in Company's organization, and its equals and hashCode are built from name
 * and id. All reads and writes of its three managed fields go through the static pcGet and pcSet
 * helpers, which consult the attached StateManager when there is one. The manager moves values in
 * and out through pcReplaceField and pcProvideField using indices 0 id, 1 name and 2 vp, and
 * creates instances through pcNewInstance. With no manager attached, the class acts as an ordinary
 * bean.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex7;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "S27x7Div")
public class Division implements PersistenceCapable {

	@Id
	int id;

	String name;

	/**
	 * VicePresident's div field owns this relationship; setVp changes only this side and leaves
	 * the other end untouched.
	 */
	@OneToOne(mappedBy = "div")
	VicePresident vp;

	public Division() {
	}

	public int getId() {
		return pcGetid(this);
	}

	public void setId(int id) {
		pcSetid(this, id);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	public VicePresident getVp() {
		return pcGetvp(this);
	}

	public void setVp(VicePresident vp) {
		pcSetvp(this, vp);
	}

	@Override
	public boolean equals(Object o) {
		Division d = (Division) o;
		// Names are compared with Objects.equals, so two null names match; ids are compared by
		// value. Both sides are read through the managed accessors, so each attached manager sees
		// the access before the fields are compared.
		if (java.util.Objects.equals(pcGetname(d), pcGetname(this))
				&& (d.getId() == pcGetid(this)))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
		int ret = 0;
		// Hashes the same two values that equals compares, so equal divisions land in the same
		// HashMap bucket in Company. Example: name "A" (hash 65) and id 3 give 65*31+3 = 2018; a
		// null name hashes as 0, so the result is just the id.
		ret = (ret * 31) + java.util.Objects.hashCode(pcGetname(this));
		ret = (ret * 31) + pcGetid(this);
		return ret;
	}

  // Persistence-capable state and accessors added by the OpenJPA enhancer.
  private static int pcInheritedFieldCount = 0;
  /**
   * Array order fixes the field indices used throughout (0 id, 1 name, 2 vp); pcFieldTypes must
   * stay aligned with it, and pcGetManagedFieldCount must return its length, 3.
   */
  private static String[] pcFieldNames = { "id", "name", "vp" };
  private static Class[] pcFieldTypes = { int.class, String.class, VicePresident.class };
  private static byte[] pcFieldFlags = { 26, 26, 10 };
  private static Class pcPCSuperclass;
  /**
   * Null while the object is unmanaged, which switches the accessors to direct field access.
   */
  protected transient StateManager pcStateManager;
  private transient Object pcDetachedState;
  
  static
  {
    // The static arrays are declared above this block, so they are already filled when it
    // registers them together with a prototype Division.
    PCRegistry.register(Division.class,
      pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Division",
      new Division());
  }
  
  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }
  
  protected void pcClearFields()
  {
    this.id = 0;
    this.name = null;
    // Nulls the name and vp references and zeroes id. pcNewInstance calls this only when
    // clearFields is true.
    this.vp = null;
  }
  
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields)
  {
    Division division = new Division();
    if (clearFields) {
      division.pcClearFields();
    }
    division.pcStateManager = stateManager;
    // The manager is attached first, and then id is copied from oid, which must be an IntId.
    division.pcCopyKeyFieldsFromObjectId(oid);
    return division;
  }
  
  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
  {
    Division division = new Division();
    if (clearFields) {
      division.pcClearFields();
    }
    division.pcStateManager = stateManager;
    return division;
  }
  
  protected static int pcGetManagedFieldCount()
  {
    return 3;
  }
  
  public void pcReplaceField(int fieldIndex)
  {
    // Index 0 maps to id, 1 to name and 2 to vp; index 3 or higher reaches the final throw. The
    // manager is used without a null check.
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
      // Each field pulls its value through the manager call typed for it: int, String or object.
      this.name = this.pcStateManager.replaceStringField(this, fieldIndex);
      return;
    case 2: 
      this.vp = ((VicePresident)this.pcStateManager.replaceObjectField(this, fieldIndex));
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
      // Mirrors pcReplaceField, sending the current name to the manager instead of taking a new
      // one.
      this.pcStateManager.providedStringField(this, fieldIndex, this.name);
      return;
    case 2: 
      this.pcStateManager.providedObjectField(this, fieldIndex, this.vp);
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
  
  protected void pcCopyField(Division division, int fieldIndex)
  {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.id = division.id;
      return;
    case 1: 
      this.name = division.name;
      return;
    case 2: 
      // Copies the reference only, so both instances end up pointing at the same VicePresident.
      this.vp = division.vp;
      return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcCopyFields(Object source, int[] fieldIndices)
  {
    Division division = (Division)source;
    // Rejects a source with a different manager before testing for null; two unmanaged instances
    // therefore fail with IllegalStateException.
    if (division.pcStateManager != this.pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (this.pcStateManager == null) {
      throw new IllegalStateException();
    }
    for (int i = 0; i < fieldIndices.length; i++) {
      pcCopyField(division, fieldIndices[i]);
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
    // The manager is dirty-checked through RedefinitionHelper before its dirty flag is returned.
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
    if (this.pcStateManager != null) {
      // The current manager chooses its successor and its result is stored; only with no manager
      // is the argument installed as is.
      this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
    } else {
      this.pcStateManager = stateManager;
    }
  }
  
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId)
  {
    // Throws InternalException unconditionally, as does the overload that takes no supplier.
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsToObjectId(Object objectId)
  {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId)
  {
    IntId oid = (IntId)objectId;
    // The consumer receives the IntId's value at index 0 plus the inherited count, which here is
    // just 0.
    consumer.storeIntField(0 + pcInheritedFieldCount, oid.getId());
  }
  
  public void pcCopyKeyFieldsFromObjectId(Object objectId)
  {
    IntId oid = (IntId)objectId;
    this.id = oid.getId();
  }
  
  public Object pcNewObjectIdInstance(Object key)
  {
    // The key is cast to String before the IntId is built, so other key types fail here.
    return new IntId(Division.class, (String)key);
  }
  
  public Object pcNewObjectIdInstance()
  {
    return new IntId(Division.class, this.id);
  }
  
  static final int pcGetid(Division division)
  {
    if (division.pcStateManager == null) {
      return division.id;
    }
    int i = pcInheritedFieldCount + 0;
    // Reports index 0 to the manager before returning id; equals and hashCode depend on this path.
    division.pcStateManager.accessingField(i);
    return division.id;
  }
  
  static final void pcSetid(Division division, int id)
  {
    if (division.pcStateManager == null)
    {
      division.id = id;
      return;
    }
    // The new id is handed to settingIntField along with the current one, and the field is not
    // written directly here.
    division.pcStateManager.settingIntField(division, pcInheritedFieldCount + 0, division.id, id, 0);
  }
  
  static final String pcGetname(Division division)
  {
    if (division.pcStateManager == null) {
      return division.name;
    }
    int i = pcInheritedFieldCount + 1;
    // Reports index 1 before returning name.
    division.pcStateManager.accessingField(i);
    return division.name;
  }
  
  static final void pcSetname(Division division, String name)
  {
    if (division.pcStateManager == null)
    {
      division.name = name;
      return;
    }
    // Reports the current and new name through settingStringField at index 1 instead of assigning
    // the field.
    division.pcStateManager.settingStringField(division, pcInheritedFieldCount + 1, division.name, name, 0);
  }
  
  static final VicePresident pcGetvp(Division division)
  {
    if (division.pcStateManager == null) {
      return division.vp;
    }
    int i = pcInheritedFieldCount + 2;
    // Reports index 2 before returning the vice president reference.
    division.pcStateManager.accessingField(i);
    return division.vp;
  }
  
  static final void pcSetvp(Division division, VicePresident vp)
  {
    if (division.pcStateManager == null)
    {
      division.vp = vp;
      return;
    }
    // Hands the old and new VicePresident to settingObjectField at index 2; with no manager, it
    // assigns the field directly.
    division.pcStateManager.settingObjectField(division, pcInheritedFieldCount + 2, division.vp, vp, 0);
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
    // Without a manager, any detached state that is neither null nor DESERIALIZED makes the answer
    // TRUE.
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
    // Always false, so an unmanaged Division with no usable detached state reports null from
    // pcIsDetached.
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
