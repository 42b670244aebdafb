/*
 * A persistent entity holding a database-generated int id and a String name, which implements
 * OpenJPA's PersistenceCapable contract by hand. Getters, setName and toString route through
 * private static pcGet/pcSet helpers. These touch fields directly while no StateManager is
 * attached and otherwise report reads and changes to it. The state manager moves values through
 * pcReplaceField and pcProvideField, using absolute index 0 for id and 1 for name. The static
 * initializer registers this layout with PCRegistry.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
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
@Table(name = "SL_EMD")
public class Seller implements PersistenceCapable {

	/**
	 * With IDENTITY generation the database supplies the id, so it stays 0 on a new instance until
	 * a value is loaded into it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id;
	private String name;

	public Seller() {
    }

	/**
	 * A just-constructed instance has no state manager, so assigning directly matches what
	 * pcSetname would do.
	 */
	public Seller(String name) {
        this.name = name;
    }

	public int getId() {
        return pcGetid(this);
    }

	public String getName() {
        return pcGetname(this);
    }

	public void setName(String name) {
        pcSetname(this, name);
    }

	/**
	 * Uses the access helpers, so printing a managed Seller reports reads of both fields to the
	 * manager.
	 */
	@Override
	public String toString() {
		return "Seller id: " + pcGetid(this) + " name: " + pcGetname(this);
	}

  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }

  protected void pcClearFields()
  {
    this.id = 0;
    this.name = null;
  }

  /**
   * Clearing runs before the key copy, so the id from the IntId is kept. A non-IntId objectId
   * throws ClassCastException.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields)
  {
    Seller instance = new Seller();
    if (clearFields)
      instance.pcClearFields();
    instance.pcStateManager = stateManager;
    instance.pcCopyKeyFieldsFromObjectId(objectId);
    return instance;
  }

  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
  {
    Seller instance = new Seller();
    if (clearFields)
      instance.pcClearFields();
    instance.pcStateManager = stateManager;
    return instance;
  }

  protected static int pcGetManagedFieldCount()
  {
    return 2; }

  /**
   * For example, index 1 gives relative 1 and loads name through replaceStringField. Index 2 or
   * any negative index throws IllegalArgumentException. Needs an attached manager.
   */
  public void pcReplaceField(int field) {
    int relative = field - pcInheritedFieldCount;
    if (relative < 0)
      throw new IllegalArgumentException();
    switch (relative)
    {
    case 0:
      this.id = this.pcStateManager.replaceIntField(this, field);
      return;
    case 1:
      this.name = this.pcStateManager.replaceStringField(this, field);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
    pcReplaceField(fields[i]);  }

  /**
   * Hands the current value to the manager, choosing the typed call by index: int for id, String
   * for name.
   */
  public void pcProvideField(int field) {
    int relative = field - pcInheritedFieldCount;
    if (relative < 0)
      throw new IllegalArgumentException();
    switch (relative)
    {
    case 0:
      this.pcStateManager.providedIntField(this, field, this.id);
      return;
    case 1:
      this.pcStateManager.providedStringField(this, field, this.name);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
    pcProvideField(fields[i]);  }

  /**
   * Copies values as they are; the name String reference is shared, not duplicated.
   */
  protected void pcCopyField(Seller source, int field) {
    int relative = field - pcInheritedFieldCount;
    if (relative < 0)
      throw new IllegalArgumentException();
    switch (relative)
    {
    case 0:
      this.id = source.id;
      return;
    case 1:
      this.name = source.name;
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * The instances must share one manager. Differing managers throw IllegalArgumentException; when
   * both are null, the second check throws IllegalStateException.
   */
  public void pcCopyFields(Object other, int[] fields) {
    Seller source = (Seller)other;
    if (source.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fields.length; i++)
    pcCopyField(source, fields[i]);  }

  public Object pcGetGenericContext()
  {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId()
  {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isDeleted();
  }

  /**
   * An unmanaged instance reports clean. Otherwise, the redefinition dirty check runs before
   * isDirty is read.
   */
  public boolean pcIsDirty()
  {
    if (this.pcStateManager == null)
      return false;
    StateManager sm = this.pcStateManager;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
  }

  public boolean pcIsNew()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isNew();
  }

  public boolean pcIsPersistent()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isTransactional();
  }

  public boolean pcSerializing()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.serializing();
  }

  public void pcDirty(String field)
  {
    if (this.pcStateManager == null)
      return;
    this.pcStateManager.dirty(field);
  }

  public StateManager pcGetStateManager()
  {
    return this.pcStateManager;
  }

  public Object pcGetVersion() {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getVersion();
  }

  /**
   * An attached manager picks its replacement through replaceStateManager. The argument is stored
   * directly only when none is attached.
   */
  public void pcReplaceStateManager(StateManager stateManager)
  throws SecurityException
  {
    if (this.pcStateManager != null)
    {
      this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
      return;
    }
    this.pcStateManager = stateManager;
  }

  /**
   * Always throws InternalException; neither overload fills an object id from fields.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId)
  {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object objectId)
  {
    throw new InternalException();
  }

  /**
   * Uses the absolute index of id, matching case 0 of pcReplaceField.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId)
  {
    IntId oid = (IntId)objectId;
    consumer.storeIntField(0 + pcInheritedFieldCount, oid.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(Object objectId)
  {
    IntId oid = (IntId)objectId;

    this.id = oid.getId();
  }

  /**
   * A key that is not a String throws ClassCastException.
   */
  public Object pcNewObjectIdInstance(Object key)
  {
    return new IntId(Seller.class, (String)key); }

  public Object pcNewObjectIdInstance() {
    return new IntId(Seller.class, this.id);
  }

  /**
   * A managed instance reports access to absolute index 0 before returning the field value.
   */
  private static final int pcGetid(Seller seller)
  {
    if (seller.pcStateManager == null)
      return seller.id;
    int i = pcInheritedFieldCount + 0;
    seller.pcStateManager.accessingField(i);
    return seller.id;
  }

  /**
   * When managed, the manager receives the old and new values and performs the store itself.
   */
  private static final void pcSetid(Seller seller, int id) {
    if (seller.pcStateManager == null)
    {
      seller.id = id;
      return;
    }
    seller.pcStateManager.settingIntField(seller, pcInheritedFieldCount + 0, seller.id, id, 0);
  }

  private static final String pcGetname(Seller seller)
  {
    if (seller.pcStateManager == null)
      return seller.name;
    int i = pcInheritedFieldCount + 1;
    seller.pcStateManager.accessingField(i);
    return seller.name;
  }

  /**
   * When managed, the field is left unchanged here; settingStringField gets index 1 with the old
   * and new names.
   */
  private static final void pcSetname(Seller seller, String name) {
    if (seller.pcStateManager == null)
    {
      seller.name = name;
      return;
    }
    seller.pcStateManager.settingStringField(seller, pcInheritedFieldCount + 1, seller.name, name, 0);
  }

  /**
   * An attached manager decides. Otherwise, a detached state other than DESERIALIZED gives TRUE,
   * before the id is checked.
   */
  public Boolean pcIsDetached()
  {
    if (this.pcStateManager != null) {
      if (this.pcStateManager.isDetached())
        return Boolean.TRUE;
      return Boolean.FALSE;
    }
    if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
      return Boolean.TRUE;
    }
    // an assigned generated id means the instance has been persisted before
    if (this.id != 0)
      return Boolean.TRUE;
    // Reached only with id 0 and no detached state. Because pcisDetachedStateDefinitive returns
    // false, a fresh new Seller("a") yields null here.
    if (!pcisDetachedStateDefinitive())
      return null;
    return Boolean.FALSE;
  }

  private boolean pcisDetachedStateDefinitive()
  {
    return false;
  }

  public Object pcGetDetachedState() {
    return this.pcDetachedState;
  }

  public void pcSetDetachedState(Object detachedState) {
    this.pcDetachedState = detachedState;
  }

  /**
   * Transient, so a deserialized Seller has no manager and uses direct field access.
   */
  protected transient StateManager pcStateManager;
  private static int pcInheritedFieldCount;
  private static String[] pcFieldNames;
  private static Class[] pcFieldTypes;
  private static byte[] pcFieldFlags;
  private static Class pcPCSuperclass;
  private transient Object pcDetachedState;

  /**
   * Array order must match the switch cases: 0 is id, 1 is name, and there are two fields to match
   * pcGetManagedFieldCount. pcPCSuperclass stays null, and a prototype Seller is built while the
   * class initializes.
   */
  static
  {
    pcInheritedFieldCount = 0;

    pcFieldNames = new String[] { "id", "name" };
    pcFieldTypes = new Class[] { Integer.TYPE, String.class };
    pcFieldFlags = new byte[] { 26, 26 };
    PCRegistry.register(Seller.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Seller", new Seller());
  }

}
