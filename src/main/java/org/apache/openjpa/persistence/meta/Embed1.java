/*
 * Embeddable value with property access whose two persistent properties, entity0 and f1, are
 * tracked through an OpenJPA StateManager held in pcStateManager. When the class loads it
 * registers its field names, types and flags with PCRegistry. After that the runtime reads and
 * writes fields by absolute index through pcProvideField and pcReplaceField, where index 0 is
 * entity0 and index 1 is f1. The public getters and setters check pcStateManager: with none
 * attached they touch the fields directly, otherwise they report the read or hand the write to the
 * manager. Until pcReplaceStateManager or pcNewInstance attaches a manager, most state queries
 * return false or null.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Embeddable;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
@Access(AccessType.PROPERTY)
public class Embed1 implements PersistenceCapable {
    /**
     * Managed field index 0; every path in this class reads and writes it through pcgetEntity0 and
     * pcsetEntity0.
     */
    private ImplicitFieldAccessBase entity0;

    private String f1;

    /**
     * Null while the instance is unmanaged; every getter, setter and state query branches on
     * whether it is set.
     */
    protected transient StateManager pcStateManager;
    /**
     * With no manager attached, a value here other than null or PersistenceCapable.DESERIALIZED
     * marks the instance as detached.
     */
    private transient Object pcDetachedState;

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }

    /**
     * Gives a three-way answer: the manager's isDetached when one is attached, TRUE when detached
     * state is recorded, and otherwise whatever the definitive check allows.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // detached if the state field is not null and not the special
        // serialized marker
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // Because pcisDetachedStateDefinitive returns false, this always yields null, so the
        // caller learns only that detachment cannot be decided from this instance alone.
        return ((pcisDetachedStateDefinitive())
                ? Boolean.FALSE : null);
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * These raw accessors read and write the fields without notifying the manager, so the replace,
     * provide, copy and clear paths do not call back into it.
     */
    protected String pcgetF1() {
        return f1;
    }

    protected void pcsetF1(String s) {
        f1 = s;
    }

    protected ImplicitFieldAccessBase pcgetEntity0() {
        return entity0;
    }

    protected void pcsetEntity0(ImplicitFieldAccessBase e) {
        entity0 = e;
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both managed fields to null; pcNewInstance calls this only when its clear flag is
     * true.
     */
    protected void pcClearFields() {
        pcsetEntity0(null);
        pcsetF1(null);
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
            Object obj, boolean clear) {
        // The instance is cleared before the manager is assigned, so the clearing writes never
        // reach a state manager.
        Embed1 result = new Embed1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // pcCopyKeyFieldsFromObjectId has an empty body in this class, so obj has no effect on the
        // result.
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
            boolean clear) {
        Embed1 result = new Embed1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object obj) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm,
            Object obj) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm,
            Object obj) {
    }

    /**
     * With no persistent superclass this is 0, so an absolute index equals the local one: index 1
     * minus 0 gives local 1, which is f1.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays indexed by local field
     * number, and their length must match pcGetManagedFieldCount, which is 2.
     */
    private static String[] pcFieldNames = new String[] {
        "entity0", "f1" };

    private static Class[] pcFieldTypes = new Class[] {
        ImplicitFieldAccessBase.class, java.lang.String.class, };

    private static byte[] pcFieldFlags = new byte[] {
        10,
        26 };

    /**
     * Never assigned, so registration passes null for the superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // Runs once when the class loads; it passes a null alias and a fresh instance that the
        // registry keeps.
        PCRegistry.register(Embed1.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, null, new Embed1());
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    @Override
    public void pcReplaceField(int index) {
        // A negative local index, or one past the last field (the default case), raises
        // IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Pulls the new value from the manager and stores it raw; the cast is needed because
            // replaceObjectField returns Object.
            pcsetEntity0((ImplicitFieldAccessBase) pcStateManager
                    .replaceObjectField(this, index));
            return;
        case 1:
            pcsetF1(pcStateManager.replaceStringField(this, index));
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Pushes the current raw value to the manager under the same absolute index it asked
            // for.
            pcStateManager.providedObjectField(this, index,
                    pcgetEntity0());
            return;
        case 1:
            pcStateManager.providedStringField(this, index,
                    pcgetF1());
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(Embed1 pc, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcsetEntity0(pc.pcgetEntity0());
            return;
        case 1:
            pcsetF1(pc.pcgetF1());
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] indices) {
        // Both instances must share the same non-null manager, and this is checked before any
        // field is copied, so a mismatch copies nothing; a non-Embed1 argument fails at the cast.
        Embed1 pc = (Embed1) obj;
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(pc, indices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // Runs RedefinitionHelper.dirtyCheck on the manager before reading its isDirty flag.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null) {
            // An attached manager decides the replacement, and its return value becomes the new
            // manager; only an unmanaged instance takes sm directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    @OneToOne
    public ImplicitFieldAccessBase getEntity0() {
        if (this.pcStateManager == null) {
            return pcgetEntity0();
        }
        // Reports the read to the manager by absolute index before returning the stored value.
        this.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pcgetEntity0();
    }

    public void setEntity0(ImplicitFieldAccessBase entity0) {
        if (this.pcStateManager == null) {
            pcsetEntity0(entity0);
        } else {
            // The field is not assigned here; the manager receives the old value, the new value
            // and 0, and decides how the write is applied.
            this.pcStateManager.settingObjectField(this,
                    pcInheritedFieldCount + 0, pcgetEntity0(),
                    entity0, 0);
        }
    }

    public String getF1() {
        if (this.pcStateManager == null) {
            return pcgetF1();
        }
        this.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pcgetF1();
    }

    public void setF1(String f1) {
        if (this.pcStateManager == null) {
            pcsetF1(f1);
        } else {
            this.pcStateManager.settingStringField(this,
                    pcInheritedFieldCount + 1, pcgetF1(), f1, 0);
        }
    }
}
