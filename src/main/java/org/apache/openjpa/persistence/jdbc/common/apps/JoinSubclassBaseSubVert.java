/*
 * Extends JoinSubclassBase with one managed int field, numbered directly after all the fields
 * JoinSubclassBase manages. The per-field replace, provide and copy methods subtract
 * pcInheritedFieldCount from an absolute index. Negative offsets are passed to JoinSubclassBase,
 * offset 0 is baseSubVertField, and other offsets throw. pcGetManagedFieldCount reports the
 * running total that JoinSubclassBaseSubFlat builds on, and the static initializer registers this
 * class with PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * <P>Vertical subclass of {@link JoinSubclassBase}.</P>
 *
 * @see JoinSubclassBase
 */

@Entity
public class JoinSubclassBaseSubVert extends JoinSubclassBase
    implements PersistenceCapable {

    /**
     * Its absolute index equals pcInheritedFieldCount, the number of fields JoinSubclassBase
     * manages.
     */
    private int baseSubVertField;

    public int getBaseSubVertField() {
        return pcGetbaseSubVertField(this);
    }

    public void setBaseSubVertField(int baseSubVertField) {
        pcSetbaseSubVertField(this, baseSubVertField);
    }

    @SuppressWarnings("all")
    public int pcGetEnhancementContractVersion() {
      return 255933283;
    }

    @SuppressWarnings("all")
    protected void pcClearFields() {
      // JoinSubclassBase clears its fields first, then this field is reset to 0.
      super.pcClearFields();
      baseSubVertField = 0;
    }

    @SuppressWarnings("all")
    public PersistenceCapable pcNewInstance(StateManager sm,
        java.lang.Object oid, boolean clear) {
      // Each overload creates this exact class, optionally clears it, and attaches sm; the oid
      // form also copies key fields.
      JoinSubclassBaseSubVert result = new JoinSubclassBaseSubVert();
      if (clear)
        result.pcClearFields();
      result.pcStateManager = sm;
      result.pcCopyKeyFieldsFromObjectId(oid);
      return result;
    }

    @SuppressWarnings("all")
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
      JoinSubclassBaseSubVert result = new JoinSubclassBaseSubVert();
      if (clear)
        result.pcClearFields();
      result.pcStateManager = sm;
      return result;
    }

    @SuppressWarnings("all")
    protected static int pcGetManagedFieldCount() {
      // If JoinSubclassBase reports 2, this returns 3, and JoinSubclassBaseSubFlat's own field
      // then sits at index 3.
      return 1 + org.apache.openjpa.persistence.jdbc.common.apps.JoinSubclassBase.pcGetManagedFieldCount();
    }

    @SuppressWarnings("all")
    public void pcReplaceField(int index) {
      // With pcInheritedFieldCount 2, index 2 gives i = 0 and is this field, index 0 gives i = -2
      // and goes to JoinSubclassBase, and index 3 throws here.
      int i = index - pcInheritedFieldCount;
      if (i < 0) {
        super.pcReplaceField(index);
        return;
      }
      switch (i) {
      case 0:
        // The StateManager supplies the int to store.
        this.baseSubVertField = (int)pcStateManager.replaceIntField(this, index);
        return;
      default:
        throw new IllegalArgumentException();
      }
    }

    @SuppressWarnings("all")
    public void pcReplaceFields(int[] indices) {
      // An invalid index throws after the earlier entries have already been replaced.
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
        pcStateManager.providedIntField(this, index, this.baseSubVertField);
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
    protected void pcCopyField(JoinSubclassBaseSubVert from,
        int index) {
      int i = index - pcInheritedFieldCount;
      if (i < 0) {
        // Inherited fields are copied by JoinSubclassBase.
        super.pcCopyField(from, index);
        return;
      }
      switch (i) {
      case 0:
        this.baseSubVertField = from.baseSubVertField;
        return;
      default:
        throw new IllegalArgumentException();
      }
    }

    @SuppressWarnings("all")
    public void pcCopyFields(Object fromObject, int[] indices) {
      JoinSubclassBaseSubVert o = (JoinSubclassBaseSubVert)fromObject;
      // Only instances sharing one StateManager may exchange fields, and that StateManager must
      // not be null.
      if (o.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
      if (pcStateManager == null)
        throw new IllegalStateException();
      for (int i = 0; i < indices.length; i++)
        pcCopyField(o, indices[i]);
    }

    private static final int pcGetbaseSubVertField(JoinSubclassBaseSubVert inst) {
        if (inst.pcStateManager == null)
            return inst.baseSubVertField;
        
        int i = pcInheritedFieldCount + 0;
        // Reports the read by absolute index before the plain field is returned.
        inst.pcStateManager.accessingField(i);
        return inst.baseSubVertField;
    }

    private static final void pcSetbaseSubVertField(JoinSubclassBaseSubVert inst, int baseSubVertField) {
        if (inst.pcStateManager == null) {
            inst.baseSubVertField = baseSubVertField;
            return;
        }
        // The StateManager receives the old and new values; the field is not assigned in this
        // branch.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
            inst.baseSubVertField, baseSubVertField, 0);
    }

    private static Class pcPCSuperclass = null;
    /**
     * Evaluated once at class initialization, after JoinSubclassBase has been initialized.
     */
    private static int pcInheritedFieldCount =
        org.apache.openjpa.persistence.jdbc.common.apps.JoinSubclassBase.pcGetManagedFieldCount();
    private static String[] pcFieldNames = { "baseSubVertField", };
    private static Class[] pcFieldTypes = { int.class, };
    private static byte[] pcFieldFlags = { 26, };

    static {
        // Set before register so that the registry receives the superclass link.
        pcPCSuperclass = org.apache.openjpa.persistence.jdbc.common.apps.JoinSubclassBase.class;
        PCRegistry.register(
            JoinSubclassBaseSubVert.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "JoinSubclassBaseSubVert", new JoinSubclassBaseSubVert()
        );
    }

}
