/*
 * Dependent entity mapped to CR_DEPENDENT, keyed by an embedded DependentId, with a one-to-one
 * Employee, a timestamp end date and an int status. Its public accessors delegate to static
 * helpers that use the field directly when no StateManager is attached and otherwise report the
 * access or change to the manager by field index. Indices follow the sorted names registered with
 * PCRegistry (curStatusId 0, emp 1, endDate 2, id 3), and each switch uses the same numbering.
 * Identity is an ObjectId wrapping the DependentId, which pcCopyKeyFieldsFromObjectId copies in
 * when pcNewInstance is given an oid.
 */
package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name = "CR_DEPENDENT")
public class Dependent implements PersistenceCapable {
    @EmbeddedId
    private DependentId id;
    @OneToOne
    private Employee emp;
    /**
     * Stored as a timestamp; the Date is kept by reference, so changing it in place after a set
     * does not pass through the setter.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date endDate;
    /**
     * Plain int column at index 0, not part of the key.
     */
    private int curStatusId;

    public int getCurStatusId() {
        return pcGetcurStatusId(this);
    }

    public void setCurStatusId(int curStatusId) {
        pcSetcurStatusId(this, curStatusId);
    }

    public DependentId getId() {
        return pcGetid(this);
    }

    public void setId(DependentId id) {
        pcSetid(this, id);
    }

    public Employee getEmp() {
        return pcGetemp(this);
    }

    public void setEmp(Employee emp) {
        pcSetemp(this, emp);
    }

    public Date getEndDate() {
        return pcGetendDate(this);
    }

    public void setEndDate(Date endDate) {
        pcSetendDate(this, endDate);
    }


    // =========================== PCDATA ===============================================

    private static int pcInheritedFieldCount = 0;
    /**
     * Sorted names; each entry's position is the index used by the helpers and every switch.
     */
    private static String[] pcFieldNames = new String[]{"curStatusId",
                "emp",
                "endDate",
                "id"};
    /**
     * Types in the same order as the names.
     */
    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE,
                org.apache.openjpa.persistence.criteria.Employee.class,
                java.util.Date.class,
                org.apache.openjpa.persistence.criteria.DependentId.class};
    /**
     * One flag byte per field, aligned with pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[]{26, 10, 26, 10};
    private static Class pcPCSuperclass = null;
    /**
     * Null while unmanaged, which makes each helper use the field directly; transient, so it is
     * not serialized.
     */
    protected transient StateManager pcStateManager;
    /**
     * Consulted by pcIsDetached when no state manager is attached.
     */
    private transient Object pcDetachedState;

    static {
        // Registers metadata plus a prototype instance whose pcNewInstance methods create further
        // Dependent objects.
        PCRegistry.register(Dependent.class,
                    pcFieldNames,
                    pcFieldTypes,
                    pcFieldFlags,
                    pcPCSuperclass,
                    "Dependent",
                    new Dependent());
    }

    /**
     * Resets all four fields to defaults, including the key; pcNewInstance then restores the key
     * when it is given an oid.
     */
    protected void pcClearFields() {
        curStatusId = 0;
        emp = null;
        endDate = null;
        id = null;
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcNewObjectIdInstance() {
        // Wraps the current DependentId reference, so an object whose id is still null gets an
        // ObjectId around null.
        return new ObjectId(Dependent.class, id);
    }

    /**
     * A managed read first calls accessingField(0) so the manager can load the value, then returns
     * the field.
     */
    private static final int pcGetcurStatusId(Dependent inst) {
        if (inst.pcStateManager == null)
            return inst.curStatusId;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.curStatusId;
    }

    /**
     * A managed write leaves the field alone and hands old and new values to settingIntField; the
     * field changes only if the manager writes the value back.
     */
    private static final void pcSetcurStatusId(Dependent inst, int val) {
        if (inst.pcStateManager == null) {
            inst.curStatusId = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
                    inst.curStatusId, val, 0);
    }

    private static final Employee pcGetemp(Dependent inst) {
        if (inst.pcStateManager == null)
            return inst.emp;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.emp;
    }

    private static final void pcSetemp(Dependent inst, Employee val) {
        if (inst.pcStateManager == null) {
            inst.emp = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
                    inst.emp, val, 0);
    }

    private static final Date pcGetendDate(Dependent inst) {
        if (inst.pcStateManager == null)
            return inst.endDate;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.endDate;
    }

    /**
     * Date has no dedicated call, so it goes through settingObjectField with index 2.
     */
    private static final void pcSetendDate(Dependent inst, Date val) {
        if (inst.pcStateManager == null) {
            inst.endDate = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
                    inst.endDate, val, 0);
    }

    private static final DependentId pcGetid(Dependent inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * Changing the key takes the same path as any other object field, at index 3.
     */
    private static final void pcSetid(Dependent inst, DependentId val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3,
                    inst.id, val, 0);
    }

    /**
     * Each state query answers false when unmanaged.
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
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

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * Unlike Department, no key value is examined, so an unmanaged Dependent with its id set still
     * yields null unless detached state other than the DESERIALIZED marker is present; a managed
     * object defers to its manager.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else if (pcGetDetachedState() != null
                    && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * The inherited count (0) is subtracted from the absolute field number; indices outside 0..3
     * throw IllegalArgumentException. Requires an attached manager.
     */
    public void pcProvideField(int field) {
        switch (field - pcInheritedFieldCount) {
            case 0:
                pcStateManager.providedIntField(this, field, curStatusId);
                return;
            case 1:
                pcStateManager.providedObjectField(this, field, emp);
                return;
            case 2:
                pcStateManager.providedObjectField(this, field, endDate);
                return;
            case 3:
                pcStateManager.providedObjectField(this, field, id);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length;
                    i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies raw references with no notification, so emp, endDate and id become shared between
     * both objects.
     */
    protected void pcCopyField(Dependent fresh, int field) {
        switch (field - pcInheritedFieldCount) {
            case 0:
                this.curStatusId = fresh.curStatusId;
                return;
            case 1:
                this.emp = fresh.emp;
                return;
            case 2:
                this.endDate = fresh.endDate;
                return;
            case 3:
                this.id = fresh.id;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must share one manager: different managers throw IllegalArgumentException, and
     * a shared null throws IllegalStateException.
     */
    public void pcCopyFields(Object fresh, int[] fields) {
        Dependent fieldSupplier = (Dependent) fresh;
        if (fieldSupplier.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(fieldSupplier, fields[i]);
    }

    /**
     * The manager supplies each value, and object fields are cast to Employee, Date or DependentId
     * before assignment.
     */
    public void pcReplaceField(int field) {
        switch (field - pcInheritedFieldCount) {
            case 0:
                curStatusId = pcStateManager.replaceIntField(this, field);
                return;
            case 1:
                emp = (org.apache.openjpa.persistence.criteria.Employee) pcStateManager.replaceObjectField(this, field);
                return;
            case 2:
                endDate = (java.util.Date) pcStateManager.replaceObjectField(this, field);
                return;
            case 3:
                id = (org.apache.openjpa.persistence.criteria.DependentId) pcStateManager.replaceObjectField(this, field);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * An attached manager decides the replacement by returning the manager to keep; otherwise sm
     * is taken as is.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else
            pcStateManager = sm;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Copying key values into an id object is not supported; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    /**
     * Passes the DependentId wrapped by the ObjectId to the consumer as field 3, the id index.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        ObjectId o2 = (ObjectId) o;
        fc.storeObjectField(3 + pcInheritedFieldCount, o2.getId());
    }

    /**
     * Casts the wrapped key back to DependentId; an ObjectId holding another type throws
     * ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        ObjectId o2 = (ObjectId) o;
        id = (DependentId) o2.getId();
    }

    /**
     * Key copying comes after clearing: given an ObjectId wrapping DependentId d, the new instance
     * has id d, the manager sm, and curStatusId 0 with emp and endDate null.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                boolean clear) {
        Dependent result = new Dependent();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Leaves id null, since there is no oid to copy from.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Dependent result = new Dependent();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Every call throws IllegalArgumentException; Dependent cannot build its ObjectId from a
     * single argument, only from its DependentId through the no-argument overload.
     */
    public Object pcNewObjectIdInstance(Object o) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.criteria.Dependent\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }
    // ===========================    end -- PCDATA ===============================================

}
