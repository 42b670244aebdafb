/*
 * Extends JoinSubclassBaseSubVert with one more managed int field, numbered after every field its
 * superclasses manage. Each per-field method subtracts pcInheritedFieldCount from the absolute
 * index. A negative offset goes up the superclass chain, offset 0 is baseSubFlatField, and any
 * larger offset throws. The static initializer records the superclass and then registers this
 * class's metadata with PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * <P>Flat subclass of {@link JoinSubclassBaseSubVert}.</P>
 * @see JoinSubclassBase
 */

@Entity
public class JoinSubclassBaseSubFlat extends JoinSubclassBaseSubVert
    implements PersistenceCapable {

    /**
     * Its absolute index equals pcInheritedFieldCount, the total number of fields managed by
     * JoinSubclassBaseSubVert and its ancestors.
     */
    private int baseSubFlatField;

    public int getBaseSubFlatField() {
        return pcGetbaseSubFlatField(this);
    }

    public void setBaseSubFlatField(int baseSubFlatField) {
        pcSetbaseSubFlatField(this, baseSubFlatField);
    }

    @SuppressWarnings("all")
    public int pcGetEnhancementContractVersion() {
      return 255933283;
    }

    @SuppressWarnings("all")
    protected void pcClearFields() {
      // Superclass fields are cleared first, then this class's own field is zeroed.
      super.pcClearFields();
      baseSubFlatField = 0;
    }

    @SuppressWarnings("all")
    public PersistenceCapable pcNewInstance(StateManager sm,
        java.lang.Object oid, boolean clear) {
      // Each overload creates this exact class, so a StateManager asking the prototype gets the
      // subclass and not its parent.
      JoinSubclassBaseSubFlat result = new JoinSubclassBaseSubFlat();
      if (clear)
        result.pcClearFields();
      result.pcStateManager = sm;
      result.pcCopyKeyFieldsFromObjectId(oid);
      return result;
    }

    @SuppressWarnings("all")
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
      JoinSubclassBaseSubFlat result = new JoinSubclassBaseSubFlat();
      if (clear)
        result.pcClearFields();
      result.pcStateManager = sm;
      return result;
    }

    @SuppressWarnings("all")
    protected static int pcGetManagedFieldCount() {
      // Adds this class's one field to the parent's total; if JoinSubclassBaseSubVert reports 3,
      // this returns 4.
      return 1 + org.apache.openjpa.persistence.jdbc.common.apps.JoinSubclassBaseSubVert.pcGetManagedFieldCount();
    }

    @SuppressWarnings("all")
    public void pcReplaceField(int index) {
      // With pcInheritedFieldCount 3, index 3 gives i = 0 and is handled here, index 1 gives i =
      // -2 and goes to super, and index 4 throws.
      int i = index - pcInheritedFieldCount;
      if (i < 0) {
        super.pcReplaceField(index);
        return;
      }
      switch (i) {
      case 0:
        // The StateManager supplies the int to store.
        this.baseSubFlatField = (int)pcStateManager.replaceIntField(this, index);
        return;
      default:
        throw new IllegalArgumentException();
      }
    }

    @SuppressWarnings("all")
    public void pcReplaceFields(int[] indices) {
      // Each index is dispatched on its own, so one array may mix fields from every level of the
      // hierarchy.
      for (int i = 0; i < indices.length; i++)
        pcReplaceField(indices[i]);
    }

    @SuppressWarnings("all")
    public void pcProvideField(int index) {
      int i = index - pcInheritedFieldCount;
      if (i < 0) {
        super.pcProvideField(index);
        return;
      }
      switch (i) {
      case 0:
        // Hands the current value to the StateManager.
        pcStateManager.providedIntField(this, index, this.baseSubFlatField);
        return;
      default:
        throw new IllegalArgumentException();
      }
    }

    @SuppressWarnings("all")
    public void pcProvideFields(int[] indices) {
      for (int i = 0; i < indices.length; i++)
        pcProvideField(indices[i]);
    }

    @SuppressWarnings("all")
    protected void pcCopyField(JoinSubclassBaseSubFlat from,
        int index) {
      int i = index - pcInheritedFieldCount;
      if (i < 0) {
        // Inherited fields are copied by the superclass, which receives from as its own type.
        super.pcCopyField(from, index);
        return;
      }
      switch (i) {
      case 0:
        this.baseSubFlatField = from.baseSubFlatField;
        return;
      default:
        throw new IllegalArgumentException();
      }
    }

    @SuppressWarnings("all")
    public void pcCopyFields(Object fromObject, int[] indices) {
      JoinSubclassBaseSubFlat o = (JoinSubclassBaseSubFlat)fromObject;
      // Fields may be copied only between instances that share this StateManager; a null
      // StateManager then throws IllegalStateException.
      if (o.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
      if (pcStateManager == null)
        throw new IllegalStateException();
      for (int i = 0; i < indices.length; i++)
        pcCopyField(o, indices[i]);
    }

    private static final int pcGetbaseSubFlatField(JoinSubclassBaseSubFlat inst) {
        if (inst.pcStateManager == null)
            return inst.baseSubFlatField;
        
        int i = pcInheritedFieldCount + 0;
        // Reports the read by absolute index before the plain field is returned.
        inst.pcStateManager.accessingField(i);
        return inst.baseSubFlatField;
    }

    private static final void pcSetbaseSubFlatField(JoinSubclassBaseSubFlat inst, int baseSubFlatField) {
        if (inst.pcStateManager == null) {
            inst.baseSubFlatField = baseSubFlatField;
            return;
        }
        // The StateManager receives the old and new values; the field is not assigned in this
        // branch.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
            inst.baseSubFlatField, baseSubFlatField, 0);
    }

    private static Class pcPCSuperclass = null;
    /**
     * Read once at class initialization; Java initializes the superclass first, so its count is
     * already available here.
     */
    private static int pcInheritedFieldCount =
        org.apache.openjpa.persistence.jdbc.common.apps.JoinSubclassBaseSubVert.pcGetManagedFieldCount();
    private static String[] pcFieldNames = { "baseSubFlatField", };
    private static Class[] pcFieldTypes = { int.class, };
    private static byte[] pcFieldFlags = { 26, };

    static {
        // Set before register so that the registry receives the superclass link instead of null.
        pcPCSuperclass = org.apache.openjpa.persistence.jdbc.common.apps.JoinSubclassBaseSubVert.class;
        PCRegistry.register(
            JoinSubclassBaseSubFlat.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "JoinSubclassBaseSubFlat", new JoinSubclassBaseSubFlat()
        );
    }

}
