/*
 * A JPA entity mapped to table j1794_ae that holds one field of each numeric primitive, its
 * wrapper, a String and two date types, and implements the OpenJPA PersistenceCapable contract
 * directly. Every public getter and setter goes through a private static pcGet or pcSet helper
 * that touches the field directly when no StateManager is attached, and otherwise reports the
 * access or change to that StateManager. The runtime reaches fields by absolute index:
 * pcInheritedFieldCount plus a local position from 0 to 13 that follows the alphabetical order of
 * pcFieldNames. pcReplaceField, pcProvideField, pcCopyField and the helpers must all agree on that
 * mapping. The static initializer registers the field metadata and a prototype instance with
 * PCRegistry when the class loads.
 */
package org.apache.openjpa.jira1794;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.sql.Date;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * The int id is the identity: pcNewObjectIdInstance wraps it in an IntId and
 * pcCopyKeyFieldsFromObjectId unwraps it again.
 */
@Entity
@Table(name = "j1794_ae")
public class AggEntity implements PersistenceCapable {
    /**
     * Primary key; zero is what pcClearFields leaves and what pcIsDetached treats as not yet
     * assigned, so any nonzero id makes an unmanaged instance report itself detached.
     */
    @Id
    @GeneratedValue
    private int id;

    /**
     * Fields starting with p are primitives that default to zero, while each unprefixed
     * counterpart is the matching wrapper and may be null, so every numeric kind is stored once in
     * each form.
     */
    private short pshortVal;

    private Short shortVal;

    private int pintVal;

    private Integer intVal;

    private long plongVal;

    private Long longVal;

    private float pfloatVal;

    private Float floatVal;

    private double pdblVal;

    private Double dblVal;

    private String stringVal;

    /**
     * Two date fields of different classes; init gives both the same instant in milliseconds.
     */
    private java.util.Date utilDate;

    private Date sqlDate;

    /**
     * Routed through pcSetid, so changing the key of a managed instance is reported to its
     * StateManager like any other field.
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    /**
     * Reads through pcGetid, so on a managed instance the StateManager is told that id is being
     * accessed before the value is returned.
     */
    public int getId() {
        return pcGetid(this);
    }

    public void setPshortVal(short pshortVal) {
        pcSetpshortVal(this, pshortVal);
    }

    public short getPshortVal() {
        return pcGetpshortVal(this);
    }

    public void setShortVal(Short pShortVal) {
        pcSetshortVal(this, pShortVal);
    }

    public Short getShortVal() {
        return pcGetshortVal(this);
    }

    public void setPintVal(int pintVal) {
        pcSetpintVal(this, pintVal);
    }

    public int getPintVal() {
        return pcGetpintVal(this);
    }

    public void setIntVal(Integer intVal) {
        pcSetintVal(this, intVal);
    }

    public Integer getIntVal() {
        return pcGetintVal(this);
    }

    public void setPlongVal(long plongVal) {
        pcSetplongVal(this, plongVal);
    }

    public long getPlongVal() {
        return pcGetplongVal(this);
    }

    public void setLongVal(Long longVal) {
        pcSetlongVal(this, longVal);
    }

    public Long getLongVal() {
        return pcGetlongVal(this);
    }

    public void setPfloatVal(float pfloatVal) {
        pcSetpfloatVal(this, pfloatVal);
    }

    public float getPfloatVal() {
        return pcGetpfloatVal(this);
    }

    public void setFloatVal(Float floatVal) {
        pcSetfloatVal(this, floatVal);
    }

    public Float getFloatVal() {
        return pcGetfloatVal(this);
    }

    public void setPdblVal(double pdblVal) {
        pcSetpdblVal(this, pdblVal);
    }

    public double getPdblVal() {
        return pcGetpdblVal(this);
    }

    public void setDblVal(Double dblVal) {
        pcSetdblVal(this, dblVal);
    }

    public Double getDblVal() {
        return pcGetdblVal(this);
    }

    public void setStringVal(String stringVal) {
        pcSetstringVal(this, stringVal);
    }

    public String getStringVal() {
        return pcGetstringVal(this);
    }

    /**
     * @return the utilDate
     */
    public java.util.Date getUtilDate() {
        return pcGetutilDate(this);
    }

    /**
     * @param utilDate
     *            the utilDate to set
     */
    public void setUtilDate(java.util.Date utilDate) {
        pcSetutilDate(this, utilDate);
    }

    /**
     * @return the sqlDate
     */
    public Date getSqlDate() {
        return pcGetsqlDate(this);
    }

    /**
     * @param sqlDate
     *            the sqlDate to set
     */
    public void setSqlDate(Date sqlDate) {
        pcSetsqlDate(this, sqlDate);
    }

    /**
     * Sets every field except id through its public setter, so on a managed instance each change
     * is reported to the StateManager; on an unmanaged one the fields are assigned directly.
     */
    public void init() {
        setPshortVal((short) 1);
        setShortVal((short) 1);
        setIntVal(1);
        setPintVal(1);
        setLongVal(1L);
        setPlongVal(1L);
        setDblVal(1.0d);
        setPdblVal(1.0d);
        setFloatVal(1f);
        setPfloatVal(1f);
        setStringVal("1");
        setUtilDate(new java.util.Date());
        // The sql date is derived from the util date's millisecond value rather than from a second
        // clock read, so both hold the same instant; a util date at t milliseconds yields new
        // Date(t).
        setSqlDate(new Date(getUtilDate().getTime()));
    }

    /**
     * Returns a fixed constant that the runtime reads from this class; it is not tied to any
     * field.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Resets every field to its Java default: null for wrappers, the String and the dates, zero
     * for primitives, which includes id. pcNewInstance calls it only when forInit is true.
     */
    protected void pcClearFields() {
        dblVal = (java.lang.Double)null;
        floatVal = (java.lang.Float)null;
        id = 0;
        intVal = (java.lang.Integer)null;
        longVal = (java.lang.Long)null;
        pdblVal = 0.0;
        pfloatVal = 0.0f;
        pintVal = 0;
        plongVal = 0L;
        pshortVal = (short)0;
        shortVal = (java.lang.Short)null;
        sqlDate = (java.sql.Date)null;
        stringVal = (java.lang.String)null;
        utilDate = (java.util.Date)null;
    }
    
    /**
     * Creates a fresh instance bound to the given StateManager and fills its key from the object
     * id, which must be an IntId or the cast in pcCopyKeyFieldsFromObjectId throws
     * ClassCastException. The StateManager is assigned directly rather than through
     * pcReplaceStateManager because the new instance has none to hand over.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, java.lang.Object obj, boolean forInit) {
        AggEntity result = new AggEntity();
        if (forInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }
    
    /**
     * Same as the other overload, but no object id is given, so id keeps the value the constructor
     * or pcClearFields left.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, boolean forInit) {
        AggEntity result = new AggEntity();
        if (forInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }
    
    /**
     * Number of fields this class adds beyond pcInheritedFieldCount; it has to equal the length of
     * pcFieldNames, pcFieldTypes and pcFieldFlags and the number of cases in each switch below.
     */
    protected static int pcGetManagedFieldCount() {
        return 14;
    }
    
    /**
     * Pulls one field's value from the StateManager and stores it straight into the field,
     * bypassing the pcSet helpers so no change is reported. Subtracting pcInheritedFieldCount
     * turns the absolute index into the local position; with zero inherited fields, index 2
     * reaches case 2 and loads id through replaceIntField. Any local position outside 0 to 13
     * throws IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            // Wrapper and date fields use replaceObjectField plus a cast, while primitives and the
            // String have typed calls, so each case must use the call that matches its
            // pcFieldTypes entry.
            this.dblVal = (java.lang.Double)pcStateManager.replaceObjectField(this, field);
            break;
        case 1:
            this.floatVal = (java.lang.Float)pcStateManager.replaceObjectField(this, field);
            break;
        case 2:
            this.id = pcStateManager.replaceIntField(this, field);
            break;
        case 3:
            this.intVal = (java.lang.Integer)pcStateManager.replaceObjectField(this, field);
            break;
        case 4:
            this.longVal = (java.lang.Long)pcStateManager.replaceObjectField(this, field);
            break;
        case 5:
            this.pdblVal = pcStateManager.replaceDoubleField(this, field);
            break;
        case 6:
            this.pfloatVal = pcStateManager.replaceFloatField(this, field);
            break;
        case 7:
            this.pintVal = pcStateManager.replaceIntField(this, field);
            break;
        case 8:
            this.plongVal = pcStateManager.replaceLongField(this, field);
            break;
        case 9:
            this.pshortVal = pcStateManager.replaceShortField(this, field);
            break;
        case 10:
            this.shortVal = (java.lang.Short)pcStateManager.replaceObjectField(this, field);
            break;
        case 11:
            this.sqlDate = (java.sql.Date)pcStateManager.replaceObjectField(this, field);
            break;
        case 12:
            this.stringVal = (java.lang.String)pcStateManager.replaceStringField(this, field);
            break;
        case 13:
            this.utilDate = (java.util.Date)pcStateManager.replaceObjectField(this, field);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Replaces fields in array order; an invalid index partway through throws after the earlier
     * fields have already been replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int pc$i = 0; pc$i < fields.length; pc$i++)
            pcReplaceField(fields[pc$i]);
    }
    
    /**
     * Mirror of pcReplaceField: hands the current raw value of one field to the StateManager
     * through the provided callback matching its declared type, using the same local positions.
     */
    public void pcProvideField(int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            pcStateManager.providedObjectField(this, field, this.dblVal);
            break;
        case 1:
            pcStateManager.providedObjectField(this, field, this.floatVal);
            break;
        case 2:
            pcStateManager.providedIntField(this, field, this.id);
            break;
        case 3:
            pcStateManager.providedObjectField(this, field, this.intVal);
            break;
        case 4:
            pcStateManager.providedObjectField(this, field, this.longVal);
            break;
        case 5:
            pcStateManager.providedDoubleField(this, field, this.pdblVal);
            break;
        case 6:
            pcStateManager.providedFloatField(this, field, this.pfloatVal);
            break;
        case 7:
            pcStateManager.providedIntField(this, field, this.pintVal);
            break;
        case 8:
            pcStateManager.providedLongField(this, field, this.plongVal);
            break;
        case 9:
            pcStateManager.providedShortField(this, field, this.pshortVal);
            break;
        case 10:
            pcStateManager.providedObjectField(this, field, this.shortVal);
            break;
        case 11:
            pcStateManager.providedObjectField(this, field, this.sqlDate);
            break;
        case 12:
            pcStateManager.providedStringField(this, field, this.stringVal);
            break;
        case 13:
            pcStateManager.providedObjectField(this, field, this.utilDate);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Provides fields in array order and stops at the first invalid index, after the earlier ones
     * have been handed over.
     */
    public void pcProvideFields(int[] fields) {
        for (int pc$i = 0; pc$i < fields.length; pc$i++)
            pcProvideField(fields[pc$i]);
    }
    
    /**
     * Copies one field straight from another instance without notifying any StateManager, using
     * the same local positions as pcReplaceField.
     */
    protected void pcCopyField(AggEntity pc, int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            this.dblVal = pc.dblVal;
            break;
        case 1:
            this.floatVal = pc.floatVal;
            break;
        case 2:
            this.id = pc.id;
            break;
        case 3:
            this.intVal = pc.intVal;
            break;
        case 4:
            this.longVal = pc.longVal;
            break;
        case 5:
            this.pdblVal = pc.pdblVal;
            break;
        case 6:
            this.pfloatVal = pc.pfloatVal;
            break;
        case 7:
            this.pintVal = pc.pintVal;
            break;
        case 8:
            this.plongVal = pc.plongVal;
            break;
        case 9:
            this.pshortVal = pc.pshortVal;
            break;
        case 10:
            this.shortVal = pc.shortVal;
            break;
        case 11:
            this.sqlDate = pc.sqlDate;
            break;
        case 12:
            this.stringVal = pc.stringVal;
            break;
        case 13:
            this.utilDate = pc.utilDate;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Copying is allowed only between two instances sharing the same non-null StateManager. A
     * mismatch throws IllegalArgumentException, and when both are null the identity check passes,
     * so the null check throws IllegalStateException. A source that is not an AggEntity fails the
     * cast with ClassCastException.
     */
    public void pcCopyFields(java.lang.Object from, int[] fields) {
        AggEntity pc = (AggEntity)from;
        if (pc.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int pc$i = 0; pc$i < fields.length; pc$i++)
            pcCopyField(pc, fields[pc$i]);
    }
    
    /**
     * Like the other queries below, an unmanaged instance answers null, or false for the boolean
     * ones, instead of failing.
     */
    public java.lang.Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }
    
    public java.lang.Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }
    
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }
    
    /**
     * RedefinitionHelper.dirtyCheck runs against the StateManager first, and isDirty is read
     * afterwards so the answer reflects that check; the local copy keeps both calls on the same
     * StateManager.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager pcStateMan = pcStateManager;
        RedefinitionHelper.dirtyCheck(pcStateMan);
        return pcStateMan.isDirty();
    }
    
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }
    
    /**
     * Ignored when unmanaged, so marking a field dirty on a plain object has no effect.
     */
    public void pcDirty(java.lang.String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }
    
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    
    public java.lang.Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }
    
    /**
     * An attached StateManager decides its own replacement: whatever its replaceStateManager
     * returns is kept, which may differ from the argument. Only an unmanaged instance takes the
     * argument directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager pcStateManager) throws java.lang.SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
        else
            this.pcStateManager = pcStateManager;
    }
    
    /**
     * Both overloads throw InternalException for any input; ids for this class are built by
     * pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm, java.lang.Object oid) {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new InternalException();
    }
    
    /**
     * Hands the IntId's value to the consumer under id's absolute index, local position 2 plus
     * pcInheritedFieldCount, which must match case 2 of pcReplaceField and of pcCopyField.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fm, java.lang.Object oid) {
        IntId o = (IntId) oid;
        fm.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }
    
    /**
     * Writes the key straight into the field without notifying the StateManager; the cast requires
     * an IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        id = o.getId();
    }
    
    /**
     * Builds an id from its string form; a non-String argument fails the cast with
     * ClassCastException.
     */
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object o) {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.jira1794.AggEntity.class, (java.lang.String)o);
    }
    
    /**
     * Builds an id from the raw id field, read directly rather than through pcGetid, so no field
     * access is reported.
     */
    public java.lang.Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.jira1794.AggEntity.class, id);
    }
    
    /**
     * Each pcGet helper reads the field directly when unmanaged. When managed it first calls
     * accessingField with the absolute index, giving the StateManager the chance to load the
     * value, then returns the field, which may have been replaced during that call. Here the local
     * position is 0 because dblVal sorts first.
     */
    private static final java.lang.Double pcGetdblVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.dblVal;
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.dblVal;
    }
    
    /**
     * Each pcSet helper assigns directly when unmanaged. When managed it never assigns the field
     * itself: the old and new values go to the typed setting callback, so the field changes only
     * if the StateManager writes it back.
     */
    private static final void pcSetdblVal(AggEntity inst, java.lang.Double val) {
        if (inst.pcStateManager == null) {
            inst.dblVal = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 0 + pcInheritedFieldCount, inst.dblVal, val, 0);
    }
    
    private static final java.lang.Float pcGetfloatVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.floatVal;
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.floatVal;
    }
    
    private static final void pcSetfloatVal(AggEntity inst, java.lang.Float val) {
        if (inst.pcStateManager == null) {
            inst.floatVal = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 1 + pcInheritedFieldCount, inst.floatVal, val, 0);
    }
    
    private static final int pcGetid(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }
    
    private static final void pcSetid(AggEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 2 + pcInheritedFieldCount, inst.id, val, 0);
    }
    
    private static final java.lang.Integer pcGetintVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.intVal;
        int field = 3 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.intVal;
    }
    
    private static final void pcSetintVal(AggEntity inst, java.lang.Integer val) {
        if (inst.pcStateManager == null) {
            inst.intVal = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 3 + pcInheritedFieldCount, inst.intVal, val, 0);
    }
    
    private static final java.lang.Long pcGetlongVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.longVal;
        int field = 4 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.longVal;
    }
    
    private static final void pcSetlongVal(AggEntity inst, java.lang.Long val) {
        if (inst.pcStateManager == null) {
            inst.longVal = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 4 + pcInheritedFieldCount, inst.longVal, val, 0);
    }
    
    private static final double pcGetpdblVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.pdblVal;
        int field = 5 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.pdblVal;
    }
    
    private static final void pcSetpdblVal(AggEntity inst, double val) {
        if (inst.pcStateManager == null) {
            inst.pdblVal = val;
            return;
        }
        inst.pcStateManager.settingDoubleField(inst, 5 + pcInheritedFieldCount, inst.pdblVal, val, 0);
    }
    
    private static final float pcGetpfloatVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.pfloatVal;
        int field = 6 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.pfloatVal;
    }
    
    private static final void pcSetpfloatVal(AggEntity inst, float val) {
        if (inst.pcStateManager == null) {
            inst.pfloatVal = val;
            return;
        }
        inst.pcStateManager.settingFloatField(inst, 6 + pcInheritedFieldCount, inst.pfloatVal, val, 0);
    }
    
    private static final int pcGetpintVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.pintVal;
        int field = 7 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.pintVal;
    }
    
    private static final void pcSetpintVal(AggEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.pintVal = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 7 + pcInheritedFieldCount, inst.pintVal, val, 0);
    }
    
    private static final long pcGetplongVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.plongVal;
        int field = 8 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.plongVal;
    }
    
    private static final void pcSetplongVal(AggEntity inst, long val) {
        if (inst.pcStateManager == null) {
            inst.plongVal = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, 8 + pcInheritedFieldCount, inst.plongVal, val, 0);
    }
    
    private static final short pcGetpshortVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.pshortVal;
        int field = 9 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.pshortVal;
    }
    
    private static final void pcSetpshortVal(AggEntity inst, short val) {
        if (inst.pcStateManager == null) {
            inst.pshortVal = val;
            return;
        }
        inst.pcStateManager.settingShortField(inst, 9 + pcInheritedFieldCount, inst.pshortVal, val, 0);
    }
    
    private static final java.lang.Short pcGetshortVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.shortVal;
        int field = 10 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.shortVal;
    }
    
    private static final void pcSetshortVal(AggEntity inst, java.lang.Short val) {
        if (inst.pcStateManager == null) {
            inst.shortVal = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 10 + pcInheritedFieldCount, inst.shortVal, val, 0);
    }
    
    private static final java.sql.Date pcGetsqlDate(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.sqlDate;
        int field = 11 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.sqlDate;
    }
    
    private static final void pcSetsqlDate(AggEntity inst, java.sql.Date val) {
        if (inst.pcStateManager == null) {
            inst.sqlDate = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 11 + pcInheritedFieldCount, inst.sqlDate, val, 0);
    }
    
    private static final java.lang.String pcGetstringVal(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.stringVal;
        int field = 12 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.stringVal;
    }
    
    private static final void pcSetstringVal(AggEntity inst, java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.stringVal = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 12 + pcInheritedFieldCount, inst.stringVal, val, 0);
    }
    
    private static final java.util.Date pcGetutilDate(AggEntity inst) {
        if (inst.pcStateManager == null)
            return inst.utilDate;
        int field = 13 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.utilDate;
    }
    
    private static final void pcSetutilDate(AggEntity inst, java.util.Date val) {
        if (inst.pcStateManager == null) {
            inst.utilDate = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 13 + pcInheritedFieldCount, inst.utilDate, val, 0);
    }
    
    /**
     * Never assigned, so PCRegistry.register receives null as the persistent superclass.
     */
    private static Class pcPCSuperclass;
    
    /**
     * Private and never assigned, so it stays zero and local and absolute field indexes are the
     * same numbers.
     */
    private static int pcInheritedFieldCount;
    
    /**
     * Names in alphabetical order; a name's position is the local index used by every switch and
     * helper, so adding a field means inserting it in order and renumbering all of them.
     */
    private static java.lang.String[] pcFieldNames;
    
    /**
     * Declared types aligned by position with pcFieldNames; position 9, for example, is pshortVal
     * of type short, matching replaceShortField in case 9.
     */
    private static java.lang.Class[] pcFieldTypes;
    
    /**
     * One flag byte per field, aligned by position with pcFieldNames.
     */
    private static byte[] pcFieldFlags;
    
    static {
        pcFieldNames = new java.lang.String[] {  "dblVal", "floatVal", "id", "intVal", "longVal"
                                               , "pdblVal", "pfloatVal", "pintVal", "plongVal", "pshortVal"
                                               , "shortVal", "sqlDate", "stringVal", "utilDate" };
        pcFieldTypes = new java.lang.Class[] {  java.lang.Double.class, java.lang.Float.class, int.class, java.lang.Integer.class, java.lang.Long.class
                                              , double.class, float.class, int.class, long.class, short.class
                                              , java.lang.Short.class, java.sql.Date.class, java.lang.String.class, java.util.Date.class };
        pcFieldFlags = new byte[] {  26, 26, 26, 26, 26
                                   , 26, 26, 26, 26, 26
                                   , 26, 26, 26, 26 };
        // Runs once when the class loads; because a new instance is passed as the prototype, the
        // no-argument constructor runs during class initialization.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.jira1794.AggEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AggEntity", (org.apache.openjpa.enhance.PersistenceCapable)new org.apache.openjpa.jira1794.AggEntity());
    }
    
    // transient state for PersistenceCapable classes
    transient protected StateManager pcStateManager;
    /**
     * Set and read only through pcSetDetachedState and pcGetDetachedState, with no StateManager
     * involved; pcIsDetached compares it against PersistenceCapable.DESERIALIZED.
     */
    transient private Object pcDetachedState;
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object o) {
        this.pcDetachedState = o;
    }
    
    /**
     * Checks in order: an attached StateManager decides; otherwise a detached state that is
     * non-null and not DESERIALIZED means detached; otherwise a nonzero id means detached;
     * otherwise the answer is null. For example, a new unmanaged instance with id 0 and no
     * detached state yields null, while one with id 5 yields TRUE.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (id != 0) {
            return Boolean.TRUE;
        }
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Returning false keeps pcIsDetached at null rather than FALSE when none of the earlier checks
     * decide.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

}
