/*
 * Defines a second persistent dog record, also mapped to a DOGTABLES table but in SCHEMA2, with an
 * int key id2 drawn from its own table generator, and implements the PersistenceCapable contract
 * so a StateManager can track it. Public accessors delegate to static pc helpers that touch the
 * field directly when unmanaged and otherwise report to the attached manager by field index.
 * Indexes follow pcFieldNames order (domestic 0, id2 1, name 2, price 3) plus
 * pcInheritedFieldCount, and the replace, provide and copy switches depend on that same order.
 * Loading the class registers its metadata with PCRegistry, and the detached-state slot and
 * serialization hooks determine what pcIsDetached reports.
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
 * Shares the DOGTABLES name with DogTable; the SCHEMA2 schema is what keeps its rows apart.
 */
@Entity(name = "DogTable2")
@Table(name = "DOGTABLES", schema = "SCHEMA2")
public class DogTable2 implements Serializable, PersistenceCapable
{
    private static final long serialVersionUID = 1L;
    /**
     * Under the JPA table strategy, keys come from the ID_Gen2 row keyed ID2, with GEN_VAL seeded
     * at 100 and values reserved in blocks of 10, independent of DogTable's generator.
     */
    @Id
    @TableGenerator(name = "Dog_Gen2", table = "ID_Gen2", pkColumnName = "GEN_NAME", valueColumnName = "GEN_VAL", pkColumnValue = "ID2", initialValue = 100, allocationSize = 10)
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "Dog_Gen2")
    private int id2;
    private String name;

    private float price;
    private boolean domestic;

    public DogTable2()
    {
    }

    /**
     * Writes name straight to the field; no state manager exists on a new instance, so no
     * notification is skipped.
     */
    public DogTable2(String name)
    {
        this.name = name;
    }

    /**
     * Public accessors route through the static pc helpers so a managed instance reports every
     * read and write.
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
     * Puts each persistent field back to its Java default; used by pcNewInstance only when clear
     * is true.
     */
    protected void pcClearFields() {
      this.domestic = false;
      this.id2 = 0;
      this.name = null;
      this.price = 0.0F;
    }

    /**
     * Order matters: optional clear, attach the manager, then copy id2 out of the object id.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
    {
      DogTable2 table = new DogTable2();
      if (clear)
        table.pcClearFields();
      table.pcStateManager = stateManager;
      // Fails with ClassCastException unless oid is an IntId.
      table.pcCopyKeyFieldsFromObjectId(oid);
      return table;
    }

    /**
     * id2 stays at 0 here until the manager supplies a value.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
    {
      DogTable2 table = new DogTable2();
      if (clear)
        table.pcClearFields();
      table.pcStateManager = stateManager;
      return table;
    }

    /**
     * Has to match the length of the three metadata arrays.
     */
    protected static int pcGetManagedFieldCount()
    {
      return 4;
    }

    public void pcReplaceField(int fieldIndex) {
      // Turns the absolute index into a local one; for example index 3 selects price, a negative
      // index is rejected, and 4 or higher reaches the final throw.
      int i = fieldIndex - pcInheritedFieldCount;
      if (i < 0)
        throw new IllegalArgumentException();
      switch (i)
      {
      case 0:
        // Pulls the replacement from the state manager, so an attached manager is required.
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
     * Applies pcReplaceField to each index in turn; an empty array is a no-op.
     */
    public void pcReplaceFields(int[] fieldIndexes) {
      int i = 0; for (int j = fieldIndexes.length; i < j; i++)
        pcReplaceField(fieldIndexes[i]);
    }

    /**
     * Sends the field's current raw value to the manager, the opposite direction of
     * pcReplaceField.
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
     * Raw field copy from a sibling instance with no manager notification; reached through
     * pcCopyFields.
     */
    protected void pcCopyField(DogTable2 table, int fieldIndex) {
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
      DogTable2 table = (DogTable2)other;
      // The other instance must have the same manager; if both are unmanaged this passes and the
      // null check below throws IllegalStateException.
      if (table.pcStateManager != this.pcStateManager)
        throw new IllegalArgumentException();
      if (this.pcStateManager == null)
        throw new IllegalStateException();
      int i = 0; for (int j = fieldIndexes.length; i < j; i++)
        pcCopyField(table, fieldIndexes[i]);
    }

    /**
     * While unmanaged, this and the following status queries return null or false; otherwise the
     * state manager answers.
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
        // Runs RedefinitionHelper's dirty check against the manager before asking whether it is
        // dirty.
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
     * Silently ignored for an unmanaged instance.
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
      // A current manager is asked to perform the replacement and its return value is kept;
      // otherwise the new manager is stored as given.
      if (this.pcStateManager != null)
      {
        this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
      }
      else
        this.pcStateManager = stateManager;
    }

    /**
     * Both overloads that copy key fields into an id object throw InternalException;
     * pcNewObjectIdInstance builds ids instead.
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
      // Stores the id under index 1 plus the offset, which is id2's slot.
      consumer.storeIntField(1 + pcInheritedFieldCount, id.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid)
  {
      this.id2 = ((IntId)oid).getId();
  }

  /**
   * Casts the key to String, so other key types fail with ClassCastException.
   */
  public Object pcNewObjectIdInstance(Object key)
  {
      return new IntId(DogTable2.class, (String)key);
  }

  public Object pcNewObjectIdInstance()
  {
      // Uses the raw id2, which is 0 until a key is assigned.
      return new IntId(DogTable2.class, this.id2);
  }

  /**
   * Getter helpers read directly when unmanaged; otherwise accessingField runs before the read so
   * the manager can load or record the field.
   */
  private static final boolean pcGetdomestic(DogTable2 table)
  {
    if (table.pcStateManager == null)
      return table.domestic;

    table.pcStateManager.accessingField(pcInheritedFieldCount + 0);
    return table.domestic;
  }

  /**
   * Setter helpers assign directly only when unmanaged; a managed instance passes the index, old
   * value and new value to the manager and does not assign here.
   */
  private static final void pcSetdomestic(DogTable2 table, boolean domestic)
  {
    if (table.pcStateManager == null)
    {
      table.domestic = domestic;
      return;
    }
    table.pcStateManager.settingBooleanField(table, pcInheritedFieldCount + 0, table.domestic, domestic, 0);
  }

  private static final int pcGetid2(DogTable2 table)
  {
    if (table.pcStateManager == null)
      return table.id2;

    table.pcStateManager.accessingField(pcInheritedFieldCount + 1);
    return table.id2;
  }

  private static final void pcSetid2(DogTable2 table, int id2)
  {
    if (table.pcStateManager == null)
    {
      table.id2 = id2;
      return;
    }
    table.pcStateManager.settingIntField(table, pcInheritedFieldCount + 1, table.id2, id2, 0);
  }

  private static final String pcGetname(DogTable2 table)
  {
    if (table.pcStateManager == null)
      return table.name;

    table.pcStateManager.accessingField(pcInheritedFieldCount + 2);
    return table.name;
  }

  private static final void pcSetname(DogTable2 table, String name)
  {
    if (table.pcStateManager == null)
    {
      table.name = name;
      return;
    }
    table.pcStateManager.settingStringField(table, pcInheritedFieldCount + 2, table.name, name, 0);
  }

  private static final float pcGetprice(DogTable2 table)
  {
    if (table.pcStateManager == null)
      return table.price;

    table.pcStateManager.accessingField(pcInheritedFieldCount + 3);
    return table.price;
  }

  private static final void pcSetprice(DogTable2 table, float price)
  {
    if (table.pcStateManager == null)
    {
      table.price = price;
      return;
    }
    table.pcStateManager.settingFloatField(table, pcInheritedFieldCount + 3, table.price, price, 0);
  }

    /**
     * When unmanaged, a detached state that is non-null and not DESERIALIZED gives TRUE, and so
     * does any nonzero id2; for example, an instance read back from a stream with id2 105 gives
     * TRUE, while a new one with id2 0 gives null.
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
     * Returns false, so pcIsDetached ends with null whenever the earlier checks do not decide.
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
      // Captured before writing; only when it was true is the detached state cleared after the
      // default write.
      boolean serializing = pcSerializing();
      stream.defaultWriteObject();
      if (serializing)
          pcSetDetachedState(null);
  }

  private void readObject(ObjectInputStream stream)
          throws IOException, ClassNotFoundException {
      // Sets DESERIALIZED before the fields are read, so pcIsDetached ignores it and falls back to
      // the id2 check.
      pcSetDetachedState(DESERIALIZED);
      stream.defaultReadObject();
  }

  /**
   * No persistent superclass (pcPCSuperclass is null), so local and absolute field indexes
   * coincide.
   */
  private static int pcInheritedFieldCount = 0;

  /**
   * Position in this array is the field index used throughout; reordering it breaks every switch
   * unless they change with it.
   */
  private static String[] pcFieldNames = { "domestic", "id2", "name", "price" };
  private static Class[] pcFieldTypes = { Boolean.TYPE, Integer.TYPE, String.class, Float.TYPE };
  /**
   * Per-field flag bytes handed to PCRegistry as they stand.
   */
  private static byte[] pcFieldFlags = { 26, 26, 26, 26 };
  private static Class pcPCSuperclass = null;
  /**
   * Transient and therefore not serialized; a null value marks the instance as unmanaged.
   */
  protected transient StateManager pcStateManager;
  private transient Object pcDetachedState;

  /**
   * Must stay after the static arrays, since Java runs static initializers top to bottom and an
   * earlier block would register nulls.
   */
  static
  {
    PCRegistry.register(DogTable2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "DogTable2", new DogTable2());
  }

}
