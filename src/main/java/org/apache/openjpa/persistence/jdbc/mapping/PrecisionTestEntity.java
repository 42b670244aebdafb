/*
 * Declares a JPA entity with fourteen persistent fields (a generated int id, an int version, and
 * double, Double and BigDecimal fields with no column setting, precision 10, scale 10, or both)
 * and implements OpenJPA's PersistenceCapable contract by hand. Public getters and setters go
 * through private static pcGet/pcSet helpers that touch the field directly when no StateManager is
 * attached and otherwise report each read and write to that manager. Every field has an absolute
 * index, pcInheritedFieldCount plus its position in the alphabetical name list registered in the
 * static block, and pcReplaceField, pcProvideField and pcCopyField switch on that index to move
 * values between this instance, the manager and another instance. The pcStateManager field is the
 * shared state most pc* methods test first, and the primary key travels as an IntId built from or
 * copied into id.
 */
package org.apache.openjpa.persistence.jdbc.mapping;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import java.math.BigDecimal;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Field position in the name list, not declaration order, fixes each field's index: bigDecimal is
 * 0, dbl is 4, id is 8, primDbl is 9 and version is 13, so reordering those names would need
 * matching edits in every switch, every pcGet/pcSet helper and the registration arrays.
 */
@Entity
public class PrecisionTestEntity implements PersistenceCapable {
    /**
     * The key is an int, so 0 is what an unsaved instance holds; pcNewObjectIdInstance() wraps
     * whatever value is here.
     */
    @Id
    @GeneratedValue
    private int id;
    /**
     * Besides optimistic locking, a non-zero value here makes pcIsDetached report an unmanaged
     * instance as detached.
     */
    @Version
    private int version;
    // regular
    private double primDbl;
    /**
     * Boxed, unlike primDbl, so it can hold null; pcClearFields resets it to null rather than 0.0.
     */
    private Double dbl;
    /**
     * BigDecimal values are immutable, so pcCopyField can share the reference between instances.
     */
    private BigDecimal bigDecimal;
    // custom precision
    @Column(precision = 10)
    private double primDblPrecis;
    /**
     * The same precision of 10 sits on a primitive double, a boxed Double and a BigDecimal, so
     * each Java numeric type carries an identical column setting.
     */
    @Column(precision = 10)
    private Double dblPrecis;
    /**
     * The BigDecimal counterpart of the two precision-10 fields above.
     */
    @Column(precision = 10)
    private BigDecimal bigDecimalPrecis;
    // custom scale
    @Column(scale = 10)
    private double primDblScale;
    /**
     * Scale alone is set here, leaving precision at the annotation's default.
     */
    @Column(scale = 10)
    private Double dblScale;
    /**
     * The BigDecimal counterpart of the scale-10 fields.
     */
    @Column(scale = 10)
    private BigDecimal bigDecimalScale;
    // custom precision & scale
    @Column(precision = 10, scale = 10)
    private double primDblPrecisScale;
    /**
     * Precision and scale are both 10 on this group.
     */
    @Column(precision = 10, scale = 10)
    private Double dblPrecisScale;
    /**
     * The last of the twelve numeric fields; together the four groups cover every mix of the two
     * column settings across the three types.
     */
    @Column(precision = 10, scale = 10)
    private BigDecimal bigDecimalPrecisScale;

    /**
     * All public accessors delegate to the matching static helper, so a read made while a
     * StateManager is attached is always reported before the value is returned.
     */
    public int getId() {
        return pcGetid(this);
    }

    /**
     * Once a manager is attached, this does not assign id itself; the new value only reaches the
     * field through the manager.
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getVersion() {
        return pcGetversion(this);
    }

    /**
     * When no manager is attached, the helper also sets pcVersionInit, which pcIsDetached then
     * reads.
     */
    public void setVersion(int version) {
        pcSetversion(this, version);
    }

    public double getPrimDbl() {
        return pcGetprimDbl(this);
    }

    public void setPrimDbl(double primDbl) {
        pcSetprimDbl(this, primDbl);
    }

    public Double getDbl() {
        return pcGetdbl(this);
    }

    public void setDbl(Double dbl) {
        pcSetdbl(this, dbl);
    }

    public BigDecimal getBigDecimal() {
        return pcGetbigDecimal(this);
    }

    public void setBigDecimal(BigDecimal bigDecimal) {
        pcSetbigDecimal(this, bigDecimal);
    }

    public double getPrimDblPrecis() {
        return pcGetprimDblPrecis(this);
    }

    public void setPrimDblPrecis(double primDblPrecis) {
        pcSetprimDblPrecis(this, primDblPrecis);
    }

    public Double getDblPrecis() {
        return pcGetdblPrecis(this);
    }

    public void setDblPrecis(Double dblPrecis) {
        pcSetdblPrecis(this, dblPrecis);
    }

    public BigDecimal getBigDecimalPrecis() {
        return pcGetbigDecimalPrecis(this);
    }

    public void setBigDecimalPrecis(BigDecimal bigDecimalPrecis) {
        pcSetbigDecimalPrecis(this, bigDecimalPrecis);
    }

    public double getPrimDblScale() {
        return pcGetprimDblScale(this);
    }

    public void setPrimDblScale(double primDblScale) {
        pcSetprimDblScale(this, primDblScale);
    }

    public Double getDblScale() {
        return pcGetdblScale(this);
    }

    public void setDblScale(Double dblScale) {
        pcSetdblScale(this, dblScale);
    }

    public BigDecimal getBigDecimalScale() {
        return pcGetbigDecimalScale(this);
    }

    public void setBigDecimalScale(BigDecimal bigDecimalScale) {
        pcSetbigDecimalScale(this, bigDecimalScale);
    }

    public double getPrimDblPrecisScale() {
        return pcGetprimDblPrecisScale(this);
    }

    public void setPrimDblPrecisScale(double primDblPrecisScale) {
        pcSetprimDblPrecisScale(this, primDblPrecisScale);
    }

    public Double getDblPrecisScale() {
        return pcGetdblPrecisScale(this);
    }

    public void setDblPrecisScale(Double dblPrecisScale) {
        pcSetdblPrecisScale(this, dblPrecisScale);
    }

    public BigDecimal getBigDecimalPrecisScale() {
        return pcGetbigDecimalPrecisScale(this);
    }

    public void setBigDecimalPrecisScale(BigDecimal bigDecimalPrecisScale) {
        pcSetbigDecimalPrecisScale(this, bigDecimalPrecisScale);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets each of the fourteen managed fields to its Java default: null for the object types, 0
     * or 0.0 for primitives. The count must stay equal to pcGetManagedFieldCount. pcVersionInit
     * and pcDetachedState are left untouched.
     */
    protected void pcClearFields() {
        bigDecimal = null;
        bigDecimalPrecis = null;
        bigDecimalPrecisScale = null;
        bigDecimalScale = null;
        dbl = null;
        dblPrecis = null;
        dblPrecisScale = null;
        dblScale = null;
        id = 0;
        primDbl = 0.0;
        primDblPrecis = 0.0;
        primDblPrecisScale = 0.0;
        primDblScale = 0.0;
        version = 0;
    }

    /**
     * Builds a fresh instance bound to the given manager, clearing fields first if asked, then
     * fills id from the oid. The oid is cast to IntId, so any other id type ends in a
     * ClassCastException. Fields are cleared before the key copy, so clear=true still leaves id
     * set from the oid.
     */
    public PersistenceCapable pcNewInstance(final StateManager stateManager, final Object oid, boolean clear) {
        final PrecisionTestEntity result = new PrecisionTestEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload but leaves id at whatever the constructor or the clear gave,
     * which is 0 either way.
     */
    public PersistenceCapable pcNewInstance(final StateManager stateManager, final boolean clear) {
        final PrecisionTestEntity result = new PrecisionTestEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * Fourteen matches the cases 0 to 13 in each switch and the length of each registered array.
     */
    protected static int pcGetManagedFieldCount() {
        return 14;
    }

    /**
     * Pulls a fresh value for one field from the manager and stores it. The index is absolute, so
     * the inherited count is subtracted first; with pcInheritedFieldCount 0, index 13 maps to
     * version. A negative relative index, or one past 13, throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        final int relativeIndex = index - PrecisionTestEntity.pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                // Object-typed values come back as Object and are cast, so a manager returning the
                // wrong type fails here with ClassCastException.
                bigDecimal = (BigDecimal) pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
                bigDecimalPrecis = (BigDecimal) pcStateManager.replaceObjectField(this, index);
                return;
            case 2:
                bigDecimalPrecisScale = (BigDecimal) pcStateManager.replaceObjectField(this, index);
                return;
            case 3:
                bigDecimalScale = (BigDecimal) pcStateManager.replaceObjectField(this, index);
                return;
            case 4:
                dbl = (Double) pcStateManager.replaceObjectField(this, index);
                return;
            case 5:
                dblPrecis = (Double) pcStateManager.replaceObjectField(this, index);
                return;
            case 6:
                dblPrecisScale = (Double) pcStateManager.replaceObjectField(this, index);
                return;
            case 7:
                dblScale = (Double) pcStateManager.replaceObjectField(this, index);
                return;
            case 8:
                id = pcStateManager.replaceIntField(this, index);
                return;
            case 9:
                primDbl = pcStateManager.replaceDoubleField(this, index);
                return;
            case 10:
                primDblPrecis = pcStateManager.replaceDoubleField(this, index);
                return;
            case 11:
                primDblPrecisScale = pcStateManager.replaceDoubleField(this, index);
                return;
            case 12:
                primDblScale = pcStateManager.replaceDoubleField(this, index);
                return;
            case 13:
                version = pcStateManager.replaceIntField(this, index);
                // Marking the version as initialized lets pcIsDetached tell a loaded version of 0
                // from a never-set one.
                pcVersionInit = true;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order; an invalid index midway leaves the earlier fields
     * already replaced.
     */
    public void pcReplaceFields(final int[] indices) {
        for (int i = 0; i < indices.length; ++i) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: hands the current raw field value to the manager through the
     * typed providedXField call that matches the field's declared type. No accessingField notice
     * is sent, since the manager itself is asking.
     */
    public void pcProvideField(int index) {
        final int relativeIndex = index - PrecisionTestEntity.pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                pcStateManager.providedObjectField(this, index, bigDecimal);
                return;
            case 1:
                pcStateManager.providedObjectField(this, index, bigDecimalPrecis);
                return;
            case 2:
                pcStateManager.providedObjectField(this, index, bigDecimalPrecisScale);
                return;
            case 3:
                pcStateManager.providedObjectField(this, index, bigDecimalScale);
                return;
            case 4:
                pcStateManager.providedObjectField(this, index, dbl);
                return;
            case 5:
                pcStateManager.providedObjectField(this, index, dblPrecis);
                return;
            case 6:
                pcStateManager.providedObjectField(this, index, dblPrecisScale);
                return;
            case 7:
                pcStateManager.providedObjectField(this, index, dblScale);
                return;
            case 8:
                pcStateManager.providedIntField(this, index, id);
                return;
            case 9:
                pcStateManager.providedDoubleField(this, index, primDbl);
                return;
            case 10:
                pcStateManager.providedDoubleField(this, index, primDblPrecis);
                return;
            case 11:
                pcStateManager.providedDoubleField(this, index, primDblPrecisScale);
                return;
            case 12:
                pcStateManager.providedDoubleField(this, index, primDblScale);
                return;
            case 13:
                pcStateManager.providedIntField(this, index, version);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Processes indices in order; an invalid one throws after earlier ones have already been
     * provided.
     */
    public void pcProvideFields(final int[] indices) {
        for (int i = 0; i < indices.length; ++i) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies one field straight from another instance of this class, without notifying any
     * manager. Object fields are copied by reference, which is harmless for the immutable
     * BigDecimal and Double values.
     */
    protected void pcCopyField(final PrecisionTestEntity precisionTestEntity, int index) {
        final int relativeIndex = index - PrecisionTestEntity.pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                bigDecimal = precisionTestEntity.bigDecimal;
                return;
            case 1:
                bigDecimalPrecis = precisionTestEntity.bigDecimalPrecis;
                return;
            case 2:
                bigDecimalPrecisScale = precisionTestEntity.bigDecimalPrecisScale;
                return;
            case 3:
                bigDecimalScale = precisionTestEntity.bigDecimalScale;
                return;
            case 4:
                dbl = precisionTestEntity.dbl;
                return;
            case 5:
                dblPrecis = precisionTestEntity.dblPrecis;
                return;
            case 6:
                dblPrecisScale = precisionTestEntity.dblPrecisScale;
                return;
            case 7:
                dblScale = precisionTestEntity.dblScale;
                return;
            case 8:
                id = precisionTestEntity.id;
                return;
            case 9:
                primDbl = precisionTestEntity.primDbl;
                return;
            case 10:
                primDblPrecis = precisionTestEntity.primDblPrecis;
                return;
            case 11:
                primDblPrecisScale = precisionTestEntity.primDblPrecisScale;
                return;
            case 12:
                primDblScale = precisionTestEntity.primDblScale;
                return;
            case 13:
                version = precisionTestEntity.version;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same manager, and it must be non-null, before any field is
     * copied. Two unmanaged instances therefore pass the first check but fail the second with
     * IllegalStateException. A pc that is not a PrecisionTestEntity fails the cast first.
     */
    public void pcCopyFields(final Object pc, final int[] indices) {
        final PrecisionTestEntity other = (PrecisionTestEntity) pc;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; ++i) {
            pcCopyField(other, indices[i]);
        }
    }

    /**
     * Returns null whenever no manager is attached; the same null-means-unmanaged rule holds for
     * pcFetchObjectId below.
     */
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    /**
     * These lifecycle queries all answer false for an unmanaged instance, without consulting
     * anything else.
     */
    public boolean pcIsDeleted() {
        return pcStateManager != null && pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs on the manager before isDirty is asked, so the answer
     * reflects any check it performs first. The field is read once into a local so both calls use
     * the same manager.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        final StateManager pcStateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager != null && pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager != null && pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager != null && pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager != null && pcStateManager.serializing();
    }

    /**
     * Marking a field dirty on an unmanaged instance is silently ignored.
     */
    public void pcDirty(final String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Unmanaged instances report their own version field boxed as an Integer; managed ones defer
     * entirely to the manager, which may differ from the raw field.
     */
    public Object pcGetVersion() {
        return (pcStateManager == null) ? new Integer(version) : pcStateManager.getVersion();
    }

    /**
     * An existing manager is asked to handle the handover and its return value becomes the new
     * manager; only when none is attached is the argument installed directly.
     */
    public void pcReplaceStateManager(final StateManager stateManager) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(stateManager);
        }
        else {
            pcStateManager = stateManager;
        }
    }

    /**
     * Both overloads that copy key fields into an object id throw InternalException whatever they
     * are given.
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fieldSupplier, final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    /**
     * Index 8 plus the inherited count is id's absolute index, so the consumer receives the
     * IntId's value as if it were the id field.
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fieldConsumer, final Object oid) {
        final IntId intId = (IntId) oid;
        fieldConsumer.storeIntField(8 + PrecisionTestEntity.pcInheritedFieldCount, intId.getId());
    }

    /**
     * Writes id directly without notifying any manager, which is why pcNewInstance can call it
     * before the instance is in use. A null oid gives NullPointerException.
     */
    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        id = ((IntId) oid).getId();
    }

    /**
     * The key must be a String; it is passed to IntId along with this class.
     */
    public Object pcNewObjectIdInstance(final Object key) {
        return new IntId(PrecisionTestEntity.class, (String) key);
    }

    /**
     * Reads the raw id field, bypassing pcGetid, so no access is reported to the manager.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(PrecisionTestEntity.class, id);
    }

    /**
     * Each pcGet helper follows this pattern: with no manager the field is returned directly;
     * otherwise accessingField is called first and the field is read only after it returns, so any
     * value the manager stores during that call is what the caller sees.
     */
    private static final BigDecimal pcGetbigDecimal(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.bigDecimal;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 0;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.bigDecimal;
    }

    /**
     * Each pcSet helper follows this pattern: unmanaged instances take the value directly. Managed
     * ones pass the old and new values to the typed settingXField call and never assign the field
     * here, so the change lands only if the manager writes it back.
     */
    private static final void pcSetbigDecimal(final PrecisionTestEntity precisionTestEntity, final BigDecimal bigDecimal) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.bigDecimal = bigDecimal;
            return;
        }
        precisionTestEntity.pcStateManager.settingObjectField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 0, precisionTestEntity.bigDecimal, bigDecimal, 0);
    }

    private static final BigDecimal pcGetbigDecimalPrecis(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.bigDecimalPrecis;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 1;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.bigDecimalPrecis;
    }

    private static final void pcSetbigDecimalPrecis(final PrecisionTestEntity precisionTestEntity, final BigDecimal bigDecimalPrecis) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.bigDecimalPrecis = bigDecimalPrecis;
            return;
        }
        precisionTestEntity.pcStateManager.settingObjectField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 1, precisionTestEntity.bigDecimalPrecis, bigDecimalPrecis, 0);
    }

    private static final BigDecimal pcGetbigDecimalPrecisScale(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.bigDecimalPrecisScale;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 2;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.bigDecimalPrecisScale;
    }

    private static final void pcSetbigDecimalPrecisScale(final PrecisionTestEntity precisionTestEntity, final BigDecimal bigDecimalPrecisScale) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.bigDecimalPrecisScale = bigDecimalPrecisScale;
            return;
        }
        precisionTestEntity.pcStateManager.settingObjectField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 2, precisionTestEntity.bigDecimalPrecisScale, bigDecimalPrecisScale, 0);
    }

    private static final BigDecimal pcGetbigDecimalScale(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.bigDecimalScale;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 3;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.bigDecimalScale;
    }

    private static final void pcSetbigDecimalScale(final PrecisionTestEntity precisionTestEntity, final BigDecimal bigDecimalScale) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.bigDecimalScale = bigDecimalScale;
            return;
        }
        precisionTestEntity.pcStateManager.settingObjectField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 3, precisionTestEntity.bigDecimalScale, bigDecimalScale, 0);
    }

    private static final Double pcGetdbl(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.dbl;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 4;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.dbl;
    }

    private static final void pcSetdbl(final PrecisionTestEntity precisionTestEntity, final Double dbl) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.dbl = dbl;
            return;
        }
        precisionTestEntity.pcStateManager.settingObjectField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 4, precisionTestEntity.dbl, dbl, 0);
    }

    private static final Double pcGetdblPrecis(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.dblPrecis;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 5;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.dblPrecis;
    }

    private static final void pcSetdblPrecis(final PrecisionTestEntity precisionTestEntity, final Double dblPrecis) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.dblPrecis = dblPrecis;
            return;
        }
        precisionTestEntity.pcStateManager.settingObjectField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 5, precisionTestEntity.dblPrecis, dblPrecis, 0);
    }

    private static final Double pcGetdblPrecisScale(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.dblPrecisScale;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 6;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.dblPrecisScale;
    }

    private static final void pcSetdblPrecisScale(final PrecisionTestEntity precisionTestEntity, final Double dblPrecisScale) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.dblPrecisScale = dblPrecisScale;
            return;
        }
        precisionTestEntity.pcStateManager.settingObjectField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 6, precisionTestEntity.dblPrecisScale, dblPrecisScale, 0);
    }

    private static final Double pcGetdblScale(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.dblScale;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 7;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.dblScale;
    }

    private static final void pcSetdblScale(final PrecisionTestEntity precisionTestEntity, final Double dblScale) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.dblScale = dblScale;
            return;
        }
        precisionTestEntity.pcStateManager.settingObjectField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 7, precisionTestEntity.dblScale, dblScale, 0);
    }

    /**
     * Same pattern with index 8; the primitive int is returned as is, with 0 for an id never set.
     */
    private static final int pcGetid(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.id;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 8;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.id;
    }

    private static final void pcSetid(final PrecisionTestEntity precisionTestEntity, final int id) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.id = id;
            return;
        }
        // Uses settingIntField, the int counterpart of settingObjectField, passing old and new id.
        precisionTestEntity.pcStateManager.settingIntField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 8, precisionTestEntity.id, id, 0);
    }

    private static final double pcGetprimDbl(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.primDbl;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 9;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.primDbl;
    }

    private static final void pcSetprimDbl(final PrecisionTestEntity precisionTestEntity, final double primDbl) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.primDbl = primDbl;
            return;
        }
        // The primitive double fields use settingDoubleField instead of the object variant, so no
        // boxing occurs.
        precisionTestEntity.pcStateManager.settingDoubleField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 9, precisionTestEntity.primDbl, primDbl, 0);
    }

    private static final double pcGetprimDblPrecis(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.primDblPrecis;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 10;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.primDblPrecis;
    }

    private static final void pcSetprimDblPrecis(final PrecisionTestEntity precisionTestEntity, final double primDblPrecis) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.primDblPrecis = primDblPrecis;
            return;
        }
        precisionTestEntity.pcStateManager.settingDoubleField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 10, precisionTestEntity.primDblPrecis, primDblPrecis, 0);
    }

    private static final double pcGetprimDblPrecisScale(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.primDblPrecisScale;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 11;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.primDblPrecisScale;
    }

    private static final void pcSetprimDblPrecisScale(final PrecisionTestEntity precisionTestEntity, final double primDblPrecisScale) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.primDblPrecisScale = primDblPrecisScale;
            return;
        }
        precisionTestEntity.pcStateManager.settingDoubleField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 11, precisionTestEntity.primDblPrecisScale, primDblPrecisScale, 0);
    }

    private static final double pcGetprimDblScale(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.primDblScale;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 12;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.primDblScale;
    }

    private static final void pcSetprimDblScale(final PrecisionTestEntity precisionTestEntity, final double primDblScale) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.primDblScale = primDblScale;
            return;
        }
        precisionTestEntity.pcStateManager.settingDoubleField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 12, precisionTestEntity.primDblScale, primDblScale, 0);
    }

    private static final int pcGetversion(final PrecisionTestEntity precisionTestEntity) {
        if (precisionTestEntity.pcStateManager == null) {
            return precisionTestEntity.version;
        }
        final int index = PrecisionTestEntity.pcInheritedFieldCount + 13;
        precisionTestEntity.pcStateManager.accessingField(index);
        return precisionTestEntity.version;
    }

    /**
     * Unlike the other setters, the unmanaged path also sets pcVersionInit, so even setting
     * version to 0 counts as initialized for pcIsDetached.
     */
    private static final void pcSetversion(final PrecisionTestEntity precisionTestEntity, final int version) {
        if (precisionTestEntity.pcStateManager == null) {
            precisionTestEntity.version = version;
            precisionTestEntity.pcVersionInit = true;
            return;
        }
        precisionTestEntity.pcStateManager.settingIntField(precisionTestEntity, PrecisionTestEntity.pcInheritedFieldCount + 13, precisionTestEntity.version, version, 0);
    }

    static {
        // Registers this class with PCRegistry: field names, types and flags in index order, the
        // superclass, the name "PrecisionTestEntity" and a prototype instance. Static initializers
        // run in textual order, so this runs before the pcFieldNames, pcFieldTypes and
        // pcFieldFlags initializers below. That is why it passes its own literal arrays, which
        // must be kept identical to those fields. pcPCSuperclass is still null here.
        PCRegistry.register(PrecisionTestEntity.class, new String[]{"bigDecimal", "bigDecimalPrecis", "bigDecimalPrecisScale", "bigDecimalScale", "dbl", "dblPrecis", "dblPrecisScale", "dblScale", "id", "primDbl", "primDblPrecis", "primDblPrecisScale", "primDblScale", "version"}, new Class[]{BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, Double.class, Double.class, Double.class, Double.class, Integer.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Integer.TYPE}, new byte[]{26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 21}, PrecisionTestEntity.pcPCSuperclass, "PrecisionTestEntity", new PrecisionTestEntity());
    }

    /**
     * Zero, so each absolute index equals the relative index used in the switches.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Same order as the switch cases; must match the literal list passed to PCRegistry.
     */
    private static String[] pcFieldNames = {"bigDecimal", "bigDecimalPrecis", "bigDecimalPrecisScale", "bigDecimalScale",
            "dbl", "dblPrecis", "dblPrecisScale", "dblScale", "id", "primDbl", "primDblPrecis", "primDblPrecisScale",
            "primDblScale", "version"};
    private static Class[] pcFieldTypes = {BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
            Double.class, Double.class, Double.class, Double.class, Integer.TYPE, Double.TYPE, Double.TYPE, Double.TYPE,
            Double.TYPE, Integer.TYPE};
    /**
     * Same length as the name and type arrays; the last entry, for version, is the only one that
     * differs.
     */
    private static byte[] pcFieldFlags = {26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 21};

    /**
     * Never assigned, so null is what gets registered as the superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Set when version is written, either unmanaged through pcSetversion or by the manager through
     * pcReplaceField; transient, so it is not serialized.
     */
    protected transient boolean pcVersionInit;
    /**
     * Null means the instance is unmanaged, which almost every pc* method checks first.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Answers in tiers. A manager's own verdict wins. Failing that, a detached state other than
     * DESERIALIZED means detached, and so does a non-zero version or an initialized version.
     * Otherwise it returns null, meaning unknown: a brand-new instance with version 0, no detached
     * state and pcVersionInit false yields null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        // DESERIALIZED is excluded, so an object that was only deserialized does not count as
        // detached by this rule alone.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }

        // A persisted version is typically non-zero, so a non-zero value marks the object as
        // having come from the store.
        if (version != 0) {
            return Boolean.TRUE;
        }

        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        // Null, not FALSE, lets callers tell "cannot tell" apart from "not detached".
        return null;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stores the state as given with no checks; pcIsDetached reads it back through
     * pcGetDetachedState.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
