/*
 * Maps an entity with a generated long key and a name to the single table MCV, with its version
 * under the version-numbers strategy held in three columns, v3 declared as FLOAT with precision 10
 * and scale 3. Public accessors delegate to static pcGet/pcSet helpers. These use the field
 * directly when no StateManager is attached, and otherwise notify it of reads and route writes
 * through it. The StateManager moves values by absolute index, 0 for id and 1 for name, via
 * pcProvideField and pcReplaceField. Identity is a LongId over id.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.VersionColumn;
import org.apache.openjpa.persistence.jdbc.VersionColumns;
import org.apache.openjpa.persistence.jdbc.VersionStrategy;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "MCV")
@VersionStrategy("version-numbers")
@VersionColumns({
    // None of the three version columns names a table, so all of them sit in MCV next to the data
    // columns.
    @VersionColumn(name = "v1"),
    @VersionColumn(name = "v2"),
    @VersionColumn(name = "v3", columnDefinition = "FLOAT", precision = 10, scale = 3)
})
public class MultiColumnVersionPC implements PersistenceCapable {

    @Id
    @GeneratedValue
    private long id;
    private String name;

    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    // Zero because there is no persistent superclass, so absolute field indices equal the local
    // cases 0 and 1.
    private static int pcInheritedFieldCount = 0;
    // The order fixes the indices used by every switch below and must agree with the count of 2 in
    // pcGetManagedFieldCount.
    private static String[] pcFieldNames = {"id", "name"};
    private static Class[] pcFieldTypes = {long.class, java.lang.String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass = null;
    // Null for an unmanaged instance, which every pc* helper checks before delegating.
    protected transient StateManager pcStateManager;

    static {
        // Registers field metadata and a prototype instance under the alias MultiColumnVersionPC
        // when the class loads.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.annotations.MultiColumnVersionPC.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MultiColumnVersionPC",
            new MultiColumnVersionPC());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        MultiColumnVersionPC result = new MultiColumnVersionPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        MultiColumnVersionPC result = new MultiColumnVersionPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    @Override
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = this.pcStateManager.replaceLongField(this, index);
                break;
            case 1:
                this.name = (String) this.pcStateManager.replaceStringField(this, index);
                break;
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
                this.pcStateManager.providedLongField(this, index, this.id);
                break;
            case 1:
                this.pcStateManager.providedStringField(this, index, this.name);
                break;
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

    // Direct copy from add with no StateManager notification.
    protected void pcCopyField(MultiColumnVersionPC add, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = add.id;
                break;
            case 1:
                this.name = add.name;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] indices) {
        MultiColumnVersionPC add = (MultiColumnVersionPC) obj;
        if (add.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(add, indices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return this.pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        consumer.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        this.id = o.getId();
    }

    @Override
    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.LongId(MultiColumnVersionPC.class,
            (java.lang.String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(MultiColumnVersionPC.class, this.id);
    }

    // A managed read calls accessingField(0) first so the StateManager sees it.
    private static final long pcGetid(MultiColumnVersionPC inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    // A managed write leaves id untouched here and passes old and new values to settingLongField.
    private static final void pcSetid(MultiColumnVersionPC inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0,
            inst.id, val, 0);
    }

    private static final String pcGetname(MultiColumnVersionPC inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name;
    }

    // Same routing for name at absolute index 1 through settingStringField.
    private static final void pcSetname(MultiColumnVersionPC inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
            inst.name, val, 0);
    }

    @Override
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (id != 0) {
            return Boolean.TRUE;
        }
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : (Boolean) null;
    }

    // Fixed to false, which leaves the final branch of pcIsDetached always returning null.
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    // Transient holder for detached state, changed only through pcSetDetachedState.
    transient private Object pcDetachedState;

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
