/*
 * Persistent entity whose embedded DependentId3 key takes its empPK and parentPK parts from a
 * many-to-one Employee3 and a one-to-one Parent3 through @MapsId, with its persistence-capable
 * plumbing written out by hand. Every read and write of emp, id and parent goes through the static
 * pcGet and pcSet accessors. When no StateManager is attached, these touch the raw field directly;
 * otherwise they report the access, or pass the change on to the StateManager. The StateManager
 * moves values through pcProvideField and pcReplaceField with emp at index 0, id at 1 and parent
 * at 2, each offset by pcInheritedFieldCount. A static block registers this metadata and a
 * prototype with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapsId;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name = "DEP3_MBI")
public class Dependent3 implements PersistenceCapable {

    @EmbeddedId
    DependentId3 id;

    /**
     * The employee relation supplies the empPK attribute of id, so its foreign key and that key
     * column are shared.
     */
    @MapsId("empPK")
    @ManyToOne
    Employee3 emp;

    /**
     * The one-to-one parent relation likewise supplies the parentPK attribute of id.
     */
    @MapsId("parentPK")
    @OneToOne
    Parent3 parent;

    /**
     * Zero because pcPCSuperclass is null; each absolute index is reduced by this before a field
     * is chosen.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays: entry i of names, types and flags describes the field with relative index
     * i, so any new field must be added at the same position in all three and in every switch.
     */
    private static String[] pcFieldNames = new String[] { "emp", "id", "parent" };

    private static Class[] pcFieldTypes = new Class[] { Employee3.class, DependentId3.class, Parent3.class };

    private static byte[] pcFieldFlags = new byte[] { 10, 10, 10 };

    private static Class pcPCSuperclass = null;

    /**
     * Null while unmanaged, and then the pc methods fall back to raw fields or default answers; it
     * is transient, so default serialization skips it.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private transient Object pcDetachedState;
    static {
        // Registers the metadata once at class load; the prototype instance passed here has no
        // StateManager.
        PCRegistry.register
                (org.apache.openjpa.persistence.enhance.identity.Dependent3.class,
                pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass,
                "Dependent3",
                (PersistenceCapable)new Dependent3());
    }

    public Employee3 getEmp() {
        return pcGetemp(this);
    }

    public void setEmp(Employee3 emp1) {
        pcSetemp(this, emp1);
    }

    public Parent3 getParent() {
        return pcGetparent(this);
    }

    public void setParent(Parent3 parent1) {
        pcSetparent(this, parent1);
    }

    public DependentId3 getId() {
        return pcGetid(this);
    }

    public void setId(DependentId3 id1) {
        pcSetid(this, id1);
    }

    /**
     * Checks id, then emp, then parent. The other object's values are read through its public
     * getters, so if it is managed it reports those reads to its own StateManager.
     */
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof Dependent3))
            return false;
        Dependent3 pc = (Dependent3) other;
        DependentId3 oid = (DependentId3) pc.getId();
        // This instance's id must be non-null here, since equals is called on it directly.
        if (pcGetid(this).equals(oid) == false)
            return false;

        Employee3 manager = (Employee3) pc.getEmp();
        // Fails when this emp is set and differs from the other's; a null emp here is left to the
        // next check, which fails only if the other's emp is set.
        if ((pcGetemp(this) == null || pcGetemp(this).equals(manager) == false)
                && pcGetemp(this) != null)
            return false;
        if (pcGetemp(this) == null && manager != null)
            return false;

        Parent3 parent1 = (Parent3) pc.getParent();
        // The same null-aware test as for emp: two null parents match, and a null parent against a
        // non-null one fails.
        if ((pcGetparent(this) == null || pcGetparent(this).equals(parent1) == false)
                && pcGetparent(this) != null)
            return false;
        if (pcGetparent(this) == null && parent1 != null)
            return false;

        return true;
    }

    /**
     * Folds id, emp and parent with the multiplier 31; for example, hashes 1, 2 and 3 give
     * ((0*31+1)*31+2)*31+3 = 1026.
     */
    public int hashCode() {
        int ret = 0;
        ret = ret * 31 + pcGetid(this).hashCode();
        ret = ret * 31 + pcGetemp(this).hashCode();
        ret = ret * 31 + pcGetparent(this).hashCode();
        return ret;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        emp = null;
        id = null;
        parent = null;
    }

    /**
     * Builds a fresh instance for the given StateManager. It clears all three fields when the flag
     * is set, then fills id from the ObjectId.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
            Object pcCopyKeyFieldsFromOidParam, boolean pcCopyToFieldManagerParam) {
        Dependent3 result = new Dependent3();
        if (pcCopyToFieldManagerParam) {
            result.pcClearFields();
        }
        // The key copy after this writes the raw id field, so the newly attached StateManager
        // isn't told about it.
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcCopyKeyFieldsFromOidParam);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
            boolean pcCopyToFieldManagerParam) {
        Dependent3 result = new Dependent3();
        if (pcCopyToFieldManagerParam) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls the new value of one field from the StateManager and assigns it directly. A relative
     * index below 0 or above 2 throws IllegalArgumentException.
     */
    public void pcReplaceField(int pcFieldIndex) {
        int fieldIndex = pcFieldIndex - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            emp = (Employee3) pcStateManager.replaceObjectField(this,
                    pcFieldIndex);
            return;
        case 1:
            id = (DependentId3) pcStateManager.replaceObjectField(this,
                    pcFieldIndex);
            return;
        case 2:
            parent = (Parent3) pcStateManager.replaceObjectField(this,
                    pcFieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order; an invalid index throws after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcReplaceField(pcFields[i]);
    }

    /**
     * Passes the raw field value to the StateManager, bypassing pcGet, so no access is reported.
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
        case 2:
            pcStateManager.providedObjectField(this, pcFieldIndex, parent);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcProvideField(pcFields[i]);
    }

    /**
     * Copies one field by reference from another instance, following the same index rules as
     * pcReplaceField.
     */
    protected void pcCopyField(Dependent3 pcParamInstance, int pcFieldIndex) {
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
        case 2:
            parent = pcParamInstance.parent;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The source must share this instance's StateManager, and that StateManager must be non-null;
     * otherwise IllegalArgumentException or IllegalStateException is thrown, in that order of
     * checks.
     */
    public void pcCopyFields(Object pcParamInstance, int[] pcFields) {
        Dependent3 sv = (Dependent3) pcParamInstance;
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
        // The dirty check via RedefinitionHelper runs before the StateManager is asked for the
        // dirty flag.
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
     * If a StateManager is already attached, it decides what replaces it; otherwise sm is taken as
     * given.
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
     * Stores the ObjectId's key into field 1 (id) through the consumer; a non-ObjectId argument
     * fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer consumer, Object oid) {
        ObjectId oi;
        oi = (ObjectId) oid;
        consumer
                .storeObjectField(1 + pcInheritedFieldCount, oi.getId());
    }

    /**
     * Unwraps the ObjectId and assigns the raw id field with no StateManager notification.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {

        oid = ((ObjectId) oid).getId();
        id = (DependentId3) oid;

    }

    public Object pcNewObjectIdInstance(Object id) {

        throw new IllegalArgumentException(
                "The id type \"class org.apache.openjpa.util.ObjectId\" specified "
                        + "by persistent type \"class org.apache.openjpa.persistence.enhance.identity.Dependent3\" does not have a public class "
                        + "org.apache.openjpa.util.ObjectId(String) or class "
                        + "org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }

    /**
     * Wraps the raw id field with this class, without reporting an access to the StateManager.
     */
    public Object pcNewObjectIdInstance() {

        return new ObjectId(Dependent3.class, id);
    }

    /**
     * When managed, reports the read of field 0 to the StateManager, then returns the field as it
     * stands after that call.
     */
    static final Employee3 pcGetemp(Dependent3 inst) {
        if (inst.pcStateManager == null)
            return inst.emp;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.emp;
    }

    /**
     * When managed, the field isn't written here; the StateManager receives the old and new values
     * instead.
     */
    static final void pcSetemp(Dependent3 inst, Employee3 val) {
        if (inst.pcStateManager == null) {
            inst.emp = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
                inst.emp, val, 0);
    }

    static final DependentId3 pcGetid(Dependent3 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    static final void pcSetid(Dependent3 inst, DependentId3 val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
                inst.id, val, 0);
    }

    /**
     * Same pattern as pcGetemp, for the parent field at relative index 2.
     */
    static final Parent3 pcGetparent(Dependent3 inst) {
        if (inst.pcStateManager == null)
            return inst.parent;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.parent;
    }

    /**
     * Same pattern as pcSetemp: an unmanaged instance assigns parent directly, while a managed one
     * passes the old and new values to the StateManager.
     */
    static final void pcSetparent(Dependent3 inst, Parent3 val) {
        if (inst.pcStateManager == null) {
            inst.parent = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
                inst.parent, val, 0);
    }

    /**
     * Returns TRUE or FALSE from an attached StateManager. Without one, it returns TRUE when a
     * detached state other than DESERIALIZED is held, and otherwise null, meaning detachment can't
     * be told.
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

        // pcisDetachedStateDefinitive returns false, so this branch always returns null and the
        // closing FALSE is never reached.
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
