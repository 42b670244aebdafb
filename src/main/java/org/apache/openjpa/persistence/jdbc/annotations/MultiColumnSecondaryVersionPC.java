/*
 * Maps an entity with a generated long key and three strings across the primary table MCSV and the
 * secondary tables MCSV1 and MCSV2, each joined on ID, with its version under the version-numbers
 * strategy kept in four columns. The public getters and setters go through static pcGet/pcSet
 * helpers. These touch the field directly when no StateManager is attached, and otherwise report
 * the read or change to it. The StateManager in turn reads and writes fields by absolute index
 * through pcProvideField and pcReplaceField, where 0 is id, 1 name, 2 s1 and 3 s2, matching
 * pcFieldNames. Identity is a LongId over id, and detachment is judged from the StateManager, the
 * detached-state object or a nonzero id.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.SecondaryTable;
import jakarta.persistence.SecondaryTables;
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
@Table(name = "MCSV")
@SecondaryTables({
    // Both secondary tables join back to the primary row through a column named ID, which the key
    // column id supplies.
    @SecondaryTable(name = "MCSV1", pkJoinColumns = {@PrimaryKeyJoinColumn(name = "ID")}),
    @SecondaryTable(name = "MCSV2", pkJoinColumns = {@PrimaryKeyJoinColumn(name = "ID")})
})
@VersionStrategy("version-numbers")
@VersionColumns({
    // The version columns span all three tables: v11 and v12 in MCSV1, v21 in MCSV2, and v01,
    // which names no table, in the primary table.
    @VersionColumn(name = "v11", table = "MCSV1"),
    @VersionColumn(name = "v12", table = "MCSV1"),
    @VersionColumn(name = "v21", table = "MCSV2"),
    @VersionColumn(name = "v01")
})
public class MultiColumnSecondaryVersionPC implements PersistenceCapable {

    @Id
    @GeneratedValue
    private long id;
    // Has no @Column, so name stays in the primary table MCSV; s1 and s2 below are routed to the
    // secondary tables.
    private String name;
    @Column(table = "MCSV1")
    private String s1;
    @Column(table = "MCSV2")
    private String s2;

    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getS1() {
        return pcGets1(this);
    }

    public void setS1(String s1) {
        pcSets1(this, s1);
    }

    public String getS2() {
        return pcGets2(this);
    }

    public void setS2(String s2) {
        pcSets2(this, s2);
    }

    // Added to every local field number; it is zero because pcPCSuperclass is null, so absolute
    // indices equal the switch cases 0 to 3.
    private static int pcInheritedFieldCount = 0;
    // The order here fixes the field indices used by every switch below, and its length must match
    // pcGetManagedFieldCount. Reordering one without the others would send values to the wrong
    // field.
    private static String[] pcFieldNames = {"id", "name", "s1", "s2"};
    private static Class[] pcFieldTypes = {long.class, java.lang.String.class, java.lang.String.class, java.lang.String.class};
    private static byte[] pcFieldFlags = {26, 26, 26, 26};
    private static Class pcPCSuperclass = null;
    // Null while the instance is unmanaged; each pc* helper checks it first and falls back to
    // plain field access or a default result.
    protected transient StateManager pcStateManager;

    static {
        // Runs once at class load, registering the field names, types and flags with a prototype
        // instance under the alias MultiColumnSecondaryVersionPC.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.annotations.MultiColumnSecondaryVersionPC.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MultiColumnSecondaryVersionPC",
            new MultiColumnSecondaryVersionPC());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Resets every field to its Java default; id 0 is also the value pcIsDetached treats as
    // carrying no identity.
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
        this.s1 = null;
        this.s2 = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        MultiColumnSecondaryVersionPC result = new MultiColumnSecondaryVersionPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        MultiColumnSecondaryVersionPC result = new MultiColumnSecondaryVersionPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 4;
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
            case 2:
                this.s1 = (String) this.pcStateManager.replaceStringField(this, index);
                break;
            case 3:
                this.s2 = (String) this.pcStateManager.replaceStringField(this, index);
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
            case 2:
                this.pcStateManager.providedStringField(this, index, this.s1);
                break;
            case 3:
                this.pcStateManager.providedStringField(this, index, this.s2);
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

    // Copies one field straight from add without notifying the StateManager; index checks match
    // pcReplaceField.
    protected void pcCopyField(MultiColumnSecondaryVersionPC add, int index) {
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
            case 2:
                this.s1 = add.s1;
                break;
            case 3:
                this.s2 = add.s2;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] indices) {
        MultiColumnSecondaryVersionPC add = (MultiColumnSecondaryVersionPC) obj;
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

    // This and the status queries below return null or false for an unmanaged instance and
    // otherwise delegate to the StateManager.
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
        return new org.apache.openjpa.util.LongId(MultiColumnSecondaryVersionPC.class,
            (java.lang.String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(MultiColumnSecondaryVersionPC.class, this.id);
    }

    // When managed, accessingField is called with absolute index 0 before the field is returned,
    // so the StateManager sees every read.
    private static final long pcGetid(MultiColumnSecondaryVersionPC inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    // When managed, the field is not assigned here. The old and new values go to settingLongField,
    // so any change reaches the field only through the StateManager.
    private static final void pcSetid(MultiColumnSecondaryVersionPC inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0,
            inst.id, val, 0);
    }

    private static final String pcGetname(MultiColumnSecondaryVersionPC inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name;
    }

    // Same pattern as pcSetid at absolute index 1.
    private static final void pcSetname(MultiColumnSecondaryVersionPC inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
            inst.name, val, 0);
    }

    private static final String pcGets1(MultiColumnSecondaryVersionPC inst) {
        if (inst.pcStateManager == null) {
            return inst.s1;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.s1;
    }

    // Same pattern at index 2; only settingStringField can change s1 on a managed instance.
    private static final void pcSets1(MultiColumnSecondaryVersionPC inst, String val) {
        if (inst.pcStateManager == null) {
            inst.s1 = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2,
            inst.s1, val, 0);
    }

    private static final String pcGets2(MultiColumnSecondaryVersionPC inst) {
        if (inst.pcStateManager == null) {
            return inst.s2;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.s2;
    }

    // Same pattern at index 3 for s2.
    private static final void pcSets2(MultiColumnSecondaryVersionPC inst, String val) {
        if (inst.pcStateManager == null) {
            inst.s2 = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3,
            inst.s2, val, 0);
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

    // Always false, so pcIsDetached never answers FALSE without a StateManager.
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    // Transient, so Java serialization skips it; it is read and replaced only through the two
    // accessors below.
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
