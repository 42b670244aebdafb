/*
 * Defines a persistent dog record mapped to DOGTABLES in SCHEMA1, with an int key id2 drawn from a
 * table generator, and implements the PersistenceCapable contract so a StateManager can track it.
 * Each public accessor goes through a static pc helper that reads or writes the field directly
 * when no state manager is attached, and otherwise reports the access to the manager by field
 * index. Field indexes follow pcFieldNames order (domestic 0, id2 1, name 2, price 3), offset by
 * pcInheritedFieldCount, and every replace, provide and copy switch must agree with that order.
 * The static block registers the metadata arrays with PCRegistry when the class loads, and the
 * detached-state slot and serialization hooks feed pcIsDetached.
 */
package org.apache.openjpa.persistence.generationtype;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.TableGenerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * The table name is the same as DogTable2's, so only the schema (SCHEMA1 here, SCHEMA2 there)
 * keeps the two entities in separate tables.
 */
@Entity(name = "DogTable")
@Table(name = "DOGTABLES", schema = "SCHEMA1")
public class DogTable implements Serializable, PersistenceCapable
{
    private static final long serialVersionUID = 1L;
    /**
     * Under the JPA table strategy, keys come from the ID_Gen1 row whose GEN_NAME is ID2, with
     * GEN_VAL seeded at 20 and values reserved in blocks of 10.
     */
    @Id
    @TableGenerator(name = "Dog_Gen1", table = "ID_Gen1", pkColumnName = "GEN_NAME", valueColumnName = "GEN_VAL", pkColumnValue = "ID2", initialValue = 20, allocationSize = 10)
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "Dog_Gen1")
    private int id2;
    private String name;

    private float price;
    private boolean domestic;

    public DogTable()
    {
    }

    /**
     * Assigns name directly rather than through pcSetname; a fresh instance has no state manager
     * yet, so there is nothing to notify.
     */
    public DogTable(String name)
    {
        this.name = name;
    }

    /**
     * Each public getter and setter delegates to its static pc helper, so the state manager sees
     * every access made through the API.
     */
    public int getId2()
    {
        return pcGetid2(this);
    }

    public void setId2(int id2)
    {
        pcSetid2(this, id2);
    }

    public String getName()
    {
        return pcGetname(this);
    }

    public void setName(String name)
    {
        pcSetname(this, name);
    }

    public float getPrice()
    {
        return pcGetprice(this);
    }

    public void setPrice(float price)
    {
        pcSetprice(this, price);
    }

    public boolean isDomestic()
    {
        return pcGetdomestic(this);
    }

    public void setDomestic(boolean domestic)
    {
        pcSetdomestic(this, domestic);
    }

    public int pcGetEnhancementContractVersion() {
      return 255933283;
    }

    /**
     * Resets every persistent field to its Java default; pcNewInstance calls it only when asked to
     * clear.
     */
    protected void pcClearFields() {
      this.domestic = false;
      this.id2 = 0;
      this.name = null;
      this.price = 0.0F;
    }

    /**
     * Builds a managed copy: optional clear, then attach the manager, then load id2 from the
     * object id.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
    {
      DogTable table = new DogTable();
      if (clear)
        table.pcClearFields();
      table.pcStateManager = stateManager;
      // The oid must be an IntId; any other type fails here with ClassCastException.
      table.pcCopyKeyFieldsFromObjectId(oid);
      return table;
    }

    /**
     * Without an object id, id2 keeps its default of 0 until the manager fills it.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
    {
      DogTable table = new DogTable();
      if (clear)
        table.pcClearFields();
      table.pcStateManager = stateManager;
      return table;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
     */
    protected static int pcGetManagedFieldCount()
    {
      return 4;
    }

    public void pcReplaceField(int fieldIndex) {
      // Converts an absolute index to a local one; with no inherited fields, index 2 selects name,
      // negatives are rejected here, and 4 or more fall through to the final throw.
      int i = fieldIndex - pcInheritedFieldCount;
      if (i < 0)
        throw new IllegalArgumentException();
      switch (i)
      {
      case 0:
        // The new value comes from the state manager, so this requires an attached manager.
        this.domestic = this.pcStateManager.replaceBooleanField(this, fieldIndex);
        return;
      case 1:
        this.id2 = this.pcStateManager.replaceIntField(this, fieldIndex);
        return;
      case 2:
        this.name = ((String)this.pcStateManager.replaceStringField(this, fieldIndex));
        return;
      case 3:
        this.price = this.pcStateManager.replaceFloatField(this, fieldIndex);
        return;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order; an empty array changes nothing.
     */
    public void pcReplaceFields(int[] fieldIndexes) {
      int i = 0; for (int j = fieldIndexes.length; i < j; i++)
        pcReplaceField(fieldIndexes[i]);
    }

    /**
     * The reverse of pcReplaceField: hands the current raw value to the manager instead of taking
     * one from it.
     */
    public void pcProvideField(int fieldIndex) {
      int i = fieldIndex - pcInheritedFieldCount;
      if (i < 0)
        throw new IllegalArgumentException();
      switch (i)
      {
      case 0:
        this.pcStateManager.providedBooleanField(this, fieldIndex, this.domestic);
        return;
      case 1:
        this.pcStateManager.providedIntField(this, fieldIndex, this.id2);
        return;
      case 2:
        this.pcStateManager.providedStringField(this, fieldIndex, this.name);
        return;
      case 3:
        this.pcStateManager.providedFloatField(this, fieldIndex, this.price);
        return;
      }
      throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndexes) {
      int i = 0; for (int j = fieldIndexes.length; i < j; i++)
        pcProvideField(fieldIndexes[i]);
    }

    /**
     * Copies raw values from another instance with no access or change notification; pcCopyFields
     * guards the call.
     */
    protected void pcCopyField(DogTable table, int fieldIndex) {
      int i = fieldIndex - pcInheritedFieldCount;
      if (i < 0)
        throw new IllegalArgumentException();
      switch (i)
      {
      case 0:
        this.domestic = table.domestic;
        return;
      case 1:
        this.id2 = table.id2;
        return;
      case 2:
        this.name = table.name;
        return;
      case 3:
        this.price = table.price;
        return;
      }
      throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object other, int[] fieldIndexes)
    {
      DogTable table = (DogTable)other;
      // Both instances must share one manager; two unmanaged instances pass this check but then
      // fail the next one with IllegalStateException.
      if (table.pcStateManager != this.pcStateManager)
        throw new IllegalArgumentException();
      if (this.pcStateManager == null)
        throw new IllegalStateException();
      int i = 0; for (int j = fieldIndexes.length; i < j; i++)
        pcCopyField(table, fieldIndexes[i]);
    }

    /**
     * This and the status queries below answer null or false while unmanaged, and otherwise defer
     * to the state manager.
     */
    public Object pcGetGenericContext() {
      if (this.pcStateManager == null)
        return null;
      return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
      if (this.pcStateManager == null)
        return null;
      return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
          return false;
        StateManager sm = this.pcStateManager;
        // RedefinitionHelper gets to run its dirty check on the manager before the dirty flag is
        // read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.serializing();
    }

    /**
     * Marking a field dirty does nothing when unmanaged.
     */
    public void pcDirty(String field) {
      if (this.pcStateManager == null)
        return;
      this.pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
      return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager stateManager)
      throws SecurityException
    {
      // An existing manager decides on the handover and returns the manager to keep; only an
      // unmanaged instance takes the new one directly.
      if (this.pcStateManager != null)
      {
        this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
      }
      else
        this.pcStateManager = stateManager;
    }

    /**
     * Copying key fields into an existing id object throws InternalException in both overloads;
     * ids come from pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
        throw new InternalException();
    }
  public void pcCopyKeyFieldsToObjectId(Object oid)
  {
      throw new InternalException();
  }

  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
  {
      IntId id = (IntId)oid;
      // Index 1 plus the inherited offset is the id2 slot, so the consumer receives the id under
      // id2's index.
      consumer.storeIntField(1 + pcInheritedFieldCount, id.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid)
  {
      this.id2 = ((IntId)oid).getId();
  }

  /**
   * The key must be a String; any other type fails with ClassCastException.
   */
  public Object pcNewObjectIdInstance(Object key)
  {
      return new IntId(DogTable.class, (String)key);
  }

  public Object pcNewObjectIdInstance()
  {
      // Wraps the current raw id2, which is 0 for an instance that has not been assigned a key.
      return new IntId(DogTable.class, this.id2);
  }

  /**
   * Every getter helper follows this shape: read directly when unmanaged, otherwise call
   * accessingField first so the manager can load or track the field before it is read.
   */
  private static final boolean pcGetdomestic(DogTable table)
  {
    if (table.pcStateManager == null)
      return table.domestic;

    table.pcStateManager.accessingField(pcInheritedFieldCount + 0);
    return table.domestic;
  }

  /**
   * Every setter helper follows this shape: unmanaged instances assign directly, while managed
   * ones leave the assignment to the manager, passing the field index and the old and new values.
   */
  private static final void pcSetdomestic(DogTable table, boolean domestic)
  {
    if (table.pcStateManager == null)
    {
      table.domestic = domestic;
      return;
    }
    table.pcStateManager.settingBooleanField(table, pcInheritedFieldCount + 0, table.domestic, domestic, 0);
  }

  private static final int pcGetid2(DogTable table)
  {
    if (table.pcStateManager == null)
      return table.id2;

    table.pcStateManager.accessingField(pcInheritedFieldCount + 1);
    return table.id2;
  }

  private static final void pcSetid2(DogTable table, int id2)
  {
    if (table.pcStateManager == null)
    {
      table.id2 = id2;
      return;
    }
    table.pcStateManager.settingIntField(table, pcInheritedFieldCount + 1, table.id2, id2, 0);
  }

  private static final String pcGetname(DogTable table)
  {
    if (table.pcStateManager == null)
      return table.name;

    table.pcStateManager.accessingField(pcInheritedFieldCount + 2);
    return table.name;
  }

  private static final void pcSetname(DogTable table, String name)
  {
    if (table.pcStateManager == null)
    {
      table.name = name;
      return;
    }
    table.pcStateManager.settingStringField(table, pcInheritedFieldCount + 2, table.name, name, 0);
  }

  private static final float pcGetprice(DogTable table)
  {
    if (table.pcStateManager == null)
      return table.price;

    table.pcStateManager.accessingField(pcInheritedFieldCount + 3);
    return table.price;
  }

  private static final void pcSetprice(DogTable table, float price)
  {
    if (table.pcStateManager == null)
    {
      table.price = price;
      return;
    }
    table.pcStateManager.settingFloatField(table, pcInheritedFieldCount + 3, table.price, price, 0);
  }

    /**
     * With no state manager, a non-null detached state other than DESERIALIZED means detached, and
     * a nonzero id2 also means detached; for example a new DogTable("Rex") with id2 0 and no
     * detached state yields null, meaning unknown.
     */
    @Override
    public Boolean pcIsDetached() {
        // we have a statemanager, so be definitive.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }

        // if we have a detached state, assume a non-managed instance
        // is detached with no statemanager available
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != DESERIALIZED)
            return Boolean.TRUE;

        // dont have detached state, but have identity, so we're definitely
        // detached
        if (this.id2 != 0)
            return Boolean.TRUE;

        // detached state is not definitive, so the answer is unknown
        if (!pcisDetachedStateDefinitive())
            return null;

        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
    }

    /**
     * Always false, so pcIsDetached returns null once the detached-state and id2 checks both fail.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

  private void writeObject(ObjectOutputStream stream) throws IOException {
      // The serializing flag is read before the stream is written, and the detached state is
      // cleared only afterwards, when that flag was true.
      boolean serializing = pcSerializing();
      stream.defaultWriteObject();
      if (serializing)
          pcSetDetachedState(null);
  }

  /**
   * Setting the DESERIALIZED marker first lets pcIsDetached skip the detached-state rule for
   * read-back instances and decide on id2 alone.
   */
  private void readObject(ObjectInputStream stream)
          throws IOException, ClassNotFoundException {
      pcSetDetachedState(DESERIALIZED);
      stream.defaultReadObject();
  }

  /**
   * Zero because pcPCSuperclass is null; every index calculation above adds this offset.
   */
  private static int pcInheritedFieldCount = 0;

  /**
   * Array position defines each field's index; reordering these entries requires matching changes
   * in every switch and helper.
   */
  private static String[] pcFieldNames = { "domestic", "id2", "name", "price" };
  private static Class[] pcFieldTypes = { Boolean.TYPE, Integer.TYPE, String.class, Float.TYPE };
  /**
   * One flag byte per field, passed to PCRegistry unchanged.
   */
  private static byte[] pcFieldFlags = { 26, 26, 26, 26 };
  private static Class pcPCSuperclass = null;
  /**
   * Transient, so it is never serialized; null means the instance is unmanaged.
   */
  protected transient StateManager pcStateManager;
  private transient Object pcDetachedState;

  /**
   * Static initializers run in textual order, so this block must stay below the metadata arrays or
   * it would register nulls.
   */
  static
  {
    PCRegistry.register(DogTable.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "DogTable", new DogTable());
  }

}
