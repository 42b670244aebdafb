/*
 * Subclass entity adding one managed int field and a transient list on top of EagerPC. The new
 * field takes the next absolute index after the parent's six, namely 6. Each index-based method
 * subtracts the inherited count, handles only local index 0 itself and hands lower indices up to
 * EagerPC. Key handling, status checks and the state manager field all come from the parent.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.util.LinkedList;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name = "EAGERPCSUB")
public class EagerPCSub
    extends EagerPC implements PersistenceCapable {

    /**
     * Absolute field index 6, since the parent's managed fields occupy 0 through 5.
     */
    private int intField;
    @OneToMany
    @Column(name = "eagercoll2")
    @SuppressWarnings("unused")
    @Transient
    private List eagerCollection2 = new LinkedList();

    /**
     * Constructor.
     */
    public EagerPCSub() {
        super();
    }

    /**
     * Constructor
     **/
    public EagerPCSub(int id) {
        super(id);
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    public void setIntField(int i) {
        pcSetintField(this, i);
    }

    public List getEagerCollection2() {
        return eagerCollection2;
    }

    public void setEagerCollection2(List list) {
        eagerCollection2 = list;
    }

    /**
     * Evaluated after EagerPC is initialized, so it reads 6; it shadows the parent's private count
     * of 0, which the inherited methods keep using.
     */
    private static int pcInheritedFieldCount = EagerPC.
        pcGetManagedFieldCount();
    private static String[] pcFieldNames = new String[] {
        "intField",
    };
    private static Class[] pcFieldTypes = new Class[] {
        int.class,};
    private static byte[] pcFieldFlags = new byte[] {
        26,};
    /**
     * Passed to PCRegistry as the persistence-capable superclass, where the parent passes null.
     */
    private static Class pcPCSuperclass = EagerPC.class;

    static {
        PCRegistry
            .register(EagerPCSub.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "EagerPCSub",
                new EagerPCSub());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Parent fields are cleared first, then the one local field.
        super.pcClearFields();
        intField = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        // Creates the subclass type; the key still comes from the inherited
        // pcCopyKeyFieldsFromObjectId, which sets id.
        EagerPCSub result = new EagerPCSub();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EagerPCSub result = new EagerPCSub();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Returns 7, the total a further subclass would take as its inherited count.
        return 1 + EagerPC.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int fieldIndex) {
        // E.g. index 6 gives i=0 and replaces intField; index 3 gives i=-3 and goes to EagerPC,
        // where it maps to id. Index 7 or more throws IllegalArgumentException.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                intField = (int) pcStateManager.replaceIntField(this,
                    fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    public void pcProvideField(int fieldIndex) {
        // Same split as pcReplaceField: local index 0 provides intField, and lower indices are
        // provided by EagerPC.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                pcStateManager.providedIntField(this, fieldIndex, intField);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * An overload rather than an override, because the parameter type differs; pcCopyFields below
     * resolves to it because pc is typed EagerPCSub.
     */
    protected void pcCopyField(EagerPCSub pc, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(pc, fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                intField = pc.intField;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // Repeats the parent's checks so the cast and overload resolution use EagerPCSub; obj must
        // share this instance's non-null state manager.
        EagerPCSub pc = (EagerPCSub) obj;
        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(pc, fieldIndices[i]);
        }
    }

    private static final int pcGetintField(EagerPCSub sm) {
        if (sm.pcStateManager == null)
            return sm.intField;
        // The offset is 6 + 0 because this class's own pcInheritedFieldCount is used.
        sm.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return sm.intField;
    }

    private static final void pcSetintField(EagerPCSub sm, int val) {
        if (sm.pcStateManager == null) {
            sm.intField = val;
            return;
        }
        // When managed, the field is not assigned here; settingIntField receives absolute index 6
        // with the old and new values.
        sm.pcStateManager.settingIntField(sm, pcInheritedFieldCount
            + 0, sm.intField, val, 0);
    }
}
