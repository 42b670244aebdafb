/*
 * ShipPackage is a JPA entity with a table-generated long id, an eagerly fetched one-to-one Label
 * and an int optimistic-lock version. When a StateManager is attached, it mediates access to all
 * three fields. Public accessors go through static pcGet/pcSet helpers, while the StateManager
 * moves values in and out with pcReplaceField and pcProvideField using absolute indices offset by
 * pcInheritedFieldCount. A transient pcVersionInit flag records that a version value has been set;
 * pcReplaceField and pcSetversion raise it, and pcIsDetached reads it. When unmanaged,
 * pcGetVersion falls back to the version field itself.
 */
package org.apache.openjpa.persistence.merge.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.TableGenerator;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Ids come from the PkgGen table generator, whose row is keyed MRG_PACKAGE and which reserves ids
 * in blocks of 10.
 */
@Entity
@Table(name = "MRG_PACKAGE")
@TableGenerator(name = "PkgGen", allocationSize = 10, pkColumnValue = "MRG_PACKAGE")
public class ShipPackage implements PersistenceCapable {

    /**
     * Primitive, so it is 0 rather than null before assignment.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "PkgGen")
    @Column(name = "PKG_ID")
    private long id;

    /**
     * mappedBy points at Label's pkg field, so the Label side holds the relationship and this side
     * is its inverse.
     */
    @OneToOne(mappedBy = "pkg", fetch = FetchType.EAGER)
    private Label label;

    /**
     * Starts at 0; pcIsDetached reads a non-zero value as evidence that the instance was detached.
     */
    @Version
    private int version;

    public void setId(final long pid) {
        pcSetid(this, pid);
    }

    public long getId() {
        return pcGetid(this);
    }

    public void setLabel(final Label l) {
        pcSetlabel(this, l);
    }

    public Label getLabel() {
        return pcGetlabel(this);
    }

    /**
     * Nothing here assigns it, so it stays 0 and absolute indices equal relative ones.
     */
    private static int pcInheritedFieldCount;
    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays: entry i of each describes
     * the same field.
     */
    private static String[] pcFieldNames = new String[] { "id", "label", "version" };
    private static Class[] pcFieldTypes = new Class[] { long.class, Label.class, int.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 10, 21 };
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;

    static {
        // Registers this class's metadata and a prototype instance, which the runtime can later
        // use to create new instances through pcNewInstance.
        PCRegistry.register(ShipPackage.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ShipPackage",
                new ShipPackage());
    }

    // enhancement contract version expected by the runtime
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets fields to their Java defaults but leaves pcVersionInit as it is.
     */
    protected void pcClearFields() {
        id = 0;
        label = null;
        version = 0;
    }

    /**
     * oid must be a LongId, or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        final ShipPackage result = new ShipPackage();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        final ShipPackage result = new ShipPackage();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Needs an attached StateManager; an index outside 0 to 2 after the offset throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(final int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = this.pcStateManager.replaceLongField(this, index);
            break;
        case 1:
            this.label = (Label) this.pcStateManager.replaceObjectField(this, index);
            break;
        case 2:
            this.version = this.pcStateManager.replaceIntField(this, index);
            // Marks the version as initialized even when the value is 0. Example: replaceIntField
            // returns 0, so version stays 0, but pcIsDetached can still answer TRUE once the
            // instance is unmanaged.
            this.pcVersionInit = true;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Indices are applied in array order; an invalid index throws part-way, leaving the earlier
     * fields replaced.
     */
    public void pcReplaceFields(final int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(final int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            this.pcStateManager.providedLongField(this, index, this.id);
            break;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this.label);
            break;
        case 2:
            this.pcStateManager.providedIntField(this, index, this.version);
            break;
        default:
            throw new IllegalArgumentException();
        }

    }

    public void pcProvideFields(final int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Plain field assignment, so label references the same Label object, and pcVersionInit is not
     * updated.
     */
    protected void pcCopyField(final ShipPackage fromObject, final int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            this.id = fromObject.id;
            break;
        case 1:
            this.label = fromObject.label;
            break;
        case 2:
            this.version = fromObject.version;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager; otherwise it throws
     * IllegalArgumentException, or IllegalStateException when both are unmanaged.
     */
    public void pcCopyFields(final Object fromObject, final int[] indices) {
        final ShipPackage o = (ShipPackage) fromObject;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        final StateManager sm = this.pcStateManager;
        if (sm == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? null : sm.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? null : sm.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        final StateManager sm = this.pcStateManager;
        if (sm == null) {
            return false;
        }
        // Gives RedefinitionHelper a chance to run its dirty check on sm before the dirty flag is
        // read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.isTransactional();
    }

    public boolean pcSerializing() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.serializing();
    }

    public void pcDirty(final String fieldName) {
        final StateManager sm = this.pcStateManager;
        if (sm == null) {
            return;
        }
        sm.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * When unmanaged, returns the field boxed, e.g. version 3 gives Integer 3; when managed, the
     * StateManager's answer is used instead.
     */
    public Object pcGetVersion() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? new Integer(this.version) : sm.getVersion();
    }

    /**
     * When a StateManager is already attached, its replaceStateManager result is installed rather
     * than sm itself.
     */
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fm, final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the id as a long at absolute index 0 of the consumer, without changing this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fm, final Object o) {
        final LongId oid = (LongId) o;

        fm.storeLongField(0 + pcInheritedFieldCount, oid.getId());
    }

    /**
     * Writes id directly, bypassing any StateManager, which lets pcNewInstance seed identity
     * before use.
     */
    public void pcCopyKeyFieldsFromObjectId(final Object o) {
        final LongId oid = (LongId) o;

        this.id = oid.getId();
    }

    /**
     * Builds the identity from its String form; the argument must be a String or the cast fails.
     */
    public Object pcNewObjectIdInstance(final Object o) {

        return new LongId(ShipPackage.class, (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new LongId(ShipPackage.class, this.id);
    }

    /**
     * When managed, accessingField runs before the read so the StateManager can load or track the
     * field.
     */
    private static final long pcGetid(final ShipPackage inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        final int index = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(index);
        return inst.id;
    }

    /**
     * When managed, the field is left unassigned here and the StateManager gets the old and new
     * values instead.
     */
    private static final void pcSetid(final ShipPackage inst, final long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
        }
    }

    private static final Label pcGetlabel(final ShipPackage inst) {
        if (inst.pcStateManager == null) {
            return inst.label;
        }
        final int index = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(index);
        return inst.label;
    }

    /**
     * Same pattern for label: set directly when unmanaged, reported to the StateManager otherwise.
     */
    private static final void pcSetlabel(final ShipPackage inst, final Label val) {
        if (inst.pcStateManager == null) {
            inst.label = val;
        } else {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.label, val, 0);
        }
    }

    private static final int pcGetversion(final ShipPackage inst) {
        if (inst.pcStateManager == null) {
            return inst.version;
        }
        final int index = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(index);
        return inst.version;
    }

    /**
     * Only the unmanaged path raises pcVersionInit here; the managed path passes the old and new
     * versions to the StateManager.
     */
    private static final void pcSetversion(final ShipPackage inst, final int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
        } else {
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2, inst.version, val, 0);
        }
    }

    /**
     * Answers TRUE, FALSE or null. If managed, the StateManager decides. If unmanaged, the result
     * is TRUE for detached state other than DESERIALIZED, a non-zero version or a raised
     * pcVersionInit. A new ShipPackage with version 0 and the flag false yields null.
     */
    @Override
    public Boolean pcIsDetached() {
        final StateManager sm = this.pcStateManager;
        if (sm != null) {
            if (sm.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if (pcGetDetachedState() != null /* has detached state and ... */
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED/* ... is not fresh from serialization */) {
            return Boolean.TRUE;
        }

        // a set or initialized version counts as detached
        if (this.version != 0) {
            return Boolean.TRUE;
        }

        if (this.pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(final Object obj) {
        pcDetachedState = obj;
    }

    /**
     * Transient and false by default, so only pcReplaceField or an unmanaged pcSetversion sets it.
     */
    protected transient boolean pcVersionInit;

}
