/*
 * Defines a concrete entity that adds one managed int field, `value`, under
 * InheritanceHierarchyAbstract in a joined-table hierarchy, and routes the public accessors
 * through the attached StateManager. Field indices are absolute: the superclass's managed fields
 * come first, and this class's own field sits at pcInheritedFieldCount. Each index-dispatching
 * method subtracts that offset and hands negative results up to the superclass. With no
 * StateManager attached, the accessors touch the field directly. The serialization hooks adjust
 * the detached state around default Java serialization.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Basic;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorValue("concrete")
@FetchGroup(name = "value", attributes = { @FetchAttribute(name =
    "value") })
public class InheritanceHierarchyConcrete extends
    InheritanceHierarchyAbstract implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @Basic
    private int value;

    /**
     * @return Returns the value.
     */
    public int getValue() {
        return pcGetvalue(this);
    }

    /**
     * @param value The value to set.
     */
    public void setValue(int value) {
        pcSetvalue(this, value);
    }

  // Offset of this class's fields in the shared index space, taken from the superclass during
  // class initialization; e.g. if the superclass manages 2 fields, `value` has absolute index 2.
  private static int pcInheritedFieldCount = InheritanceHierarchyAbstract.pcGetManagedFieldCount();
  // Parallel metadata arrays; position 0 describes `value` and must stay aligned with case 0 of
  // the dispatch switches.
  private static String[] pcFieldNames = { "value" };
  private static Class[] pcFieldTypes = { Integer.TYPE };
  private static byte[] pcFieldFlags = { 26 };
  private static Class pcPCSuperclass = InheritanceHierarchyAbstract.class;

  static
  {
    // Runs after the static fields above are initialized, which their textual order guarantees, so
    // the registry receives filled arrays together with a blank prototype instance.
    PCRegistry.register(InheritanceHierarchyConcrete.class, pcFieldNames, pcFieldTypes, pcFieldFlags, 
        pcPCSuperclass, "InheritanceHierarchyConcrete", new InheritanceHierarchyConcrete());
  }

  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }

  protected void pcClearFields()
  {
    // Superclass fields are cleared first, then the own field is reset to its Java default.
    super.pcClearFields();
    this.value = 0;
  }

  public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields)
  {
    InheritanceHierarchyConcrete instance = new InheritanceHierarchyConcrete();
    if (clearFields) {
      instance.pcClearFields();
    }
    instance.pcStateManager = stateManager;
    // Key fields are loaded from the id after the manager is attached; this class declares no key
    // fields of its own, so the inherited implementation handles them.
    instance.pcCopyKeyFieldsFromObjectId(oid);
    return instance;
  }

  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
  {
    InheritanceHierarchyConcrete instance = new InheritanceHierarchyConcrete();
    if (clearFields) {
      instance.pcClearFields();
    }
    instance.pcStateManager = stateManager;
    return instance;
  }

  protected static int pcGetManagedFieldCount()
  {
    // Own count plus inherited count, e.g. 1 + 2 = 3 when the superclass manages two fields.
    return 1 + InheritanceHierarchyAbstract.pcGetManagedFieldCount();
  }

  public void pcReplaceField(int fieldIndex)
  {
    // Worked case with an offset of 2: index 2 gives 0 and pulls `value` from the manager, index 1
    // goes to the superclass, and index 3 falls through to the exception.
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0)
    {
      super.pcReplaceField(fieldIndex);
      return;
    }
    switch (relativeIndex)
    {
    case 0:
      this.value = this.pcStateManager.replaceIntField(this, fieldIndex);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcReplaceFields(int[] fieldIndices)
  {
    // Indices are processed in array order; an invalid index throws partway through, leaving
    // earlier fields already replaced.
    for (int j = 0; j < fieldIndices.length; ++j)
    {
      int fieldIndex = fieldIndices[j];
      pcReplaceField(fieldIndex);
    }
  }

  public void pcProvideField(int fieldIndex)
  {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0)
    {
      super.pcProvideField(fieldIndex);
      return;
    }
    switch (relativeIndex)
    {
    case 0:
      // Mirror of pcReplaceField: pushes the current value to the manager instead of pulling one.
      this.pcStateManager.providedIntField(this, fieldIndex, this.value);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] fieldIndices)
  {
    for (int j = 0; j < fieldIndices.length; ++j)
    {
      int fieldIndex = fieldIndices[j];
      pcProvideField(fieldIndex);
    }
  }

  protected void pcCopyField(InheritanceHierarchyConcrete source, int fieldIndex)
  {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0)
    {
      super.pcCopyField(source, fieldIndex);
      return;
    }
    switch (relativeIndex)
    {
    case 0:
      // Plain field copy with no state-manager notification.
      this.value = source.value;
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcCopyFields(Object other, int[] fieldIndices)
  {
    InheritanceHierarchyConcrete source = (InheritanceHierarchyConcrete)other;
    // Both instances must share the same non-null manager; a non-matching type fails at the cast
    // with ClassCastException.
    if (source.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    for (int j = 0; j < fieldIndices.length; ++j)
    {
      int fieldIndex = fieldIndices[j];
      pcCopyField(source, fieldIndex);
    }
  }

    private static final int pcGetvalue(InheritanceHierarchyConcrete entity)
    {
        if (entity.pcStateManager == null)
            return entity.value;
        int i = pcInheritedFieldCount + 0;
        // Notifies the manager before the read so it can load the field first.
        entity.pcStateManager.accessingField(i);
        return entity.value;
    }

    private static final void pcSetvalue(InheritanceHierarchyConcrete entity, int value)
    {
        if (entity.pcStateManager == null)
        {
            entity.value = value;
            return;
        }
        // When managed, this method does not assign the field itself; the manager receives the old
        // and new values and decides how the new value reaches the instance.
        entity.pcStateManager.settingIntField(entity,
            pcInheritedFieldCount + 0, entity.value, value, 0);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Sampled before writing because the detached state is cleared only after the default
        // write completes.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Marks the instance as deserialized before the fields are restored.
        pcSetDetachedState(DESERIALIZED);
        in.defaultReadObject();
    }
}
