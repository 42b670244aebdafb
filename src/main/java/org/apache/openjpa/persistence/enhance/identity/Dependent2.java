/*
 * Persistent entity whose embedded DependentId2 key has its empPK part mapped from the many-to-one
 * Employee2 through @MapsId, with its persistence-capable plumbing written out by hand. Every read
 * and write of emp and id goes through the static pcGet and pcSet accessors. When no StateManager
 * is attached, these touch the raw field directly; otherwise they report the access, or pass the
 * change on to the StateManager. The StateManager pulls values through pcProvideField and pushes
 * them through pcReplaceField, using emp at index 0 and id at index 1, offset by
 * pcInheritedFieldCount. A static block registers the metadata arrays and a prototype instance
 * with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapsId;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name = "DEP2_MBI")
public class Dependent2 implements PersistenceCapable {

    @EmbeddedId
    DependentId2 id;

    /**
     * The relation supplies the empPK attribute of id, so the foreign key to Employee2 and that
     * key column are shared.
     */
    @MapsId("empPK")
    @ManyToOne
    Employee2 emp;

    /**
     * Zero because pcPCSuperclass is null; each absolute field index is reduced by this before the
     * switch statements pick a field.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * These three arrays are parallel: position i in names, types and flags describes the field
     * whose relative index is i in the switches below.
     */
    private static String[] pcFieldNames = new String[] { "emp", "id" };

    private static Class[] pcFieldTypes = new Class[] { Employee2.class, DependentId2.class };

    private static byte[] pcFieldFlags = new byte[] { 10, 10 };

    private static Class pcPCSuperclass = null;

    /**
     * Null while the instance is unmanaged, and then most pc methods fall back to plain field
     * access or default answers; it is transient, so default serialization skips it.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private transient Object pcDetachedState;
    static {
        // Runs once at class load, so PCRegistry holds this metadata before any instance is
        // managed; the prototype passed here has no StateManager.
        PCRegistry.register
                (org.apache.openjpa.persistence.enhance.identity.Dependent2.class,
                pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass,
                "Dependent2",
                (PersistenceCapable)new Dependent2());
    }

    public Employee2 getEmp() {
        return pcGetemp(this);
    }

    public void setEmp(Employee2 emp1) {
        pcSetemp(this, emp1);
    }

    public DependentId2 getId() {
        return pcGetid(this);
    }

    public void setId(DependentId2 id1) {
        pcSetid(this, id1);
    }

    /**
     * Compares id first, then emp, and treats a null pair as a match and null against non-null as
     * a mismatch. The other side is read through its public getters, so if it is managed it
     * reports those reads to its own StateManager. For example, if this emp is null and the
     * other's emp is set, the check further down returns false.
     */
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof Dependent2))
            return false;
        Dependent2 pc = (Dependent2) other;
        DependentId2 oid = (DependentId2) pc.getId();
        if (pcGetid(this) == null && oid != null)
            return false;
        if (pcGetid(this) != null && pcGetid(this).equals(oid) == false)
            return false;

        Employee2 manager = (Employee2) pc.getEmp();
        // Fails when this side has an emp that doesn't equal the other's; a null emp on this side
        // falls through to the next check.
        if ((pcGetemp(this) == null || pcGetemp(this).equals(manager) == false)
                && pcGetemp(this) != null)
            return false;
        if (pcGetemp(this) == null && manager != null)
            return false;

        return true;
    }

    /**
     * Folds id and then emp with the multiplier 31; for example, hashes 2 and 5 give (0*31+2)*31+5
     * = 67.
     */
    public int hashCode() {
        int ret = 0;
        ret = ret * 31 + pcGetid(this).hashCode();
        ret = ret * 31 + pcGetemp(this).hashCode();
        return ret;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        emp = null;
        id = null;
    }

    /**
     * Builds a fresh instance bound to the given StateManager. It clears the fields first when the
     * flag is set, then fills the key field id from the ObjectId.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
            Object pcCopyKeyFieldsFromOidParam, boolean pcCopyToFieldManagerParam) {
        Dependent2 result = new Dependent2();
        if (pcCopyToFieldManagerParam) {
            result.pcClearFields();
        }
        // The key copy that follows assigns the raw id field, so it doesn't notify the
        // StateManager that was just attached.
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcCopyKeyFieldsFromOidParam);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
            boolean pcCopyToFieldManagerParam) {
        Dependent2 result = new Dependent2();
        if (pcCopyToFieldManagerParam) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Asks the StateManager for the new value of one field and stores it directly. An index below
     * pcInheritedFieldCount, or a relative index of 2 or more, throws IllegalArgumentException.
     */
    public void pcReplaceField(int pcFieldIndex) {
        int fieldIndex = pcFieldIndex - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            emp = (Employee2) pcStateManager.replaceObjectField(this,
                    pcFieldIndex);
            return;
        case 1:
            id = (DependentId2) pcStateManager.replaceObjectField(this,
                    pcFieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Indexes are processed in array order; an invalid one throws partway through, leaving the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcReplaceField(pcFields[i]);
    }

    /**
     * Hands the raw field value to the StateManager without going through pcGet, so no access is
     * reported.
     */
    public void pcProvideField(int pcFieldIndex) {
        int fieldIndex = pcFieldIndex - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            pcStateManager.providedObjectField(this, pcFieldIndex, emp);
            return;
        case 1:
            pcStateManager.providedObjectField(this, pcFieldIndex, id);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcProvideField(pcFields[i]);
    }

    /**
     * Copies by reference from another instance, following the same index rules as pcReplaceField.
     */
    protected void pcCopyField(Dependent2 pcParamInstance, int pcFieldIndex) {
        int fieldIndex = pcFieldIndex - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            emp = pcParamInstance.emp;
            return;
        case 1:
            id = pcParamInstance.id;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null StateManager: different managers give
     * IllegalArgumentException, and both unmanaged gives IllegalStateException.
     */
    public void pcCopyFields(Object pcParamInstance, int[] pcFields) {
        Dependent2 sv = (Dependent2) pcParamInstance;
        if (sv.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < pcFields.length; i++)
            pcCopyField(sv, pcFields[i]);
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // The RedefinitionHelper dirty check runs on the StateManager before it is asked whether
        // the instance is dirty.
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

    public void pcDirty(String pcFieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(pcFieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * An attached StateManager decides what its replacement becomes; only an unmanaged instance
     * takes sm as given.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
            throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(
            org.apache.openjpa.enhance.FieldSupplier supplier,
            Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the key held in the ObjectId into field 1 (id) through the consumer; oid must be an
     * ObjectId, or the cast throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer consumer, Object oid) {
        ObjectId oi;
        oi = (ObjectId) oid;
        consumer
                .storeObjectField(1 + pcInheritedFieldCount, oi.getId());
    }

    /**
     * Unwraps the ObjectId and assigns the raw id field without notifying any StateManager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {

        oid = ((ObjectId) oid).getId();
        id = (DependentId2) oid;

    }

    public Object pcNewObjectIdInstance(Object id) {

        throw new IllegalArgumentException(
                "The id type \"class org.apache.openjpa.util.ObjectId\" specified "
                        + "by persistent type \"class org.apache.openjpa.persistence.enhance.identity.Dependent2\" does not have a public class "
                        + "org.apache.openjpa.util.ObjectId(String) or class "
                        + "org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }

    /**
     * Wraps the raw id field together with this class; unlike getId, this doesn't report an access
     * to the StateManager.
     */
    public Object pcNewObjectIdInstance() {

        return new ObjectId(Dependent2.class, id);
    }

    /**
     * When managed, tells the StateManager that field 0 is being read before returning the field's
     * value as it stands after that call.
     */
    static final Employee2 pcGetemp(Dependent2 inst) {
        if (inst.pcStateManager == null)
            return inst.emp;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.emp;
    }

    /**
     * When managed, this method doesn't assign the field itself; the StateManager receives the old
     * and new values instead.
     */
    static final void pcSetemp(Dependent2 inst, Employee2 val) {
        if (inst.pcStateManager == null) {
            inst.emp = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
                inst.emp, val, 0);
    }

    static final DependentId2 pcGetid(Dependent2 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    static final void pcSetid(Dependent2 inst, DependentId2 val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
                inst.id, val, 0);
    }

    /**
     * Three-valued: an attached StateManager answers TRUE or FALSE. Without one, a detached state
     * other than DESERIALIZED means TRUE, and otherwise null means detachment can't be told.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                {
                    return Boolean.TRUE;
                }

            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }

        // pcisDetachedStateDefinitive returns false, so this branch always yields null and the
        // final FALSE is never reached.
        if (pcisDetachedStateDefinitive() == false){
            return null;
        }
        return Boolean.FALSE;
    }

private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState(){
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object val) {
        pcDetachedState = val;
    }
}
