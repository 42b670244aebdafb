/*
 * Models a company whose organization maps each Division key to a VicePresident value, and carries
 * the persistence-capable plumbing that lets a state manager observe and supply its two fields.
 * Public accessors never read or write fields directly; they call the static pcGet/pcSet helpers.
 * With no state manager attached, those helpers touch the field themselves; otherwise they report
 * the access, or pass the old and new values, to the state manager. The static initializer
 * registers field names, types and flags with PCRegistry when the class loads. Every switch uses
 * local index 0 for id and 1 for orgs, offset by pcInheritedFieldCount, and object identity is an
 * IntId built from id.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex0;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Persistence class mapping each division to its vice president.
 */
@Entity
public class Compny2 implements PersistenceCapable
{
    @Id int id;

    /**
     * Starts as an empty HashMap so addToOrganization works on a fresh instance; pcClearFields
     * sets it to null, so an instance built with clear=true has no map until the state manager
     * replaces the field.
     */
    @OneToMany Map<Division,VicePresident> orgs
        = new HashMap<Division,VicePresident>();

    public int getId() { return pcGetid(this); }
    public void setId(final int id) { pcSetid(this, id); }

    /**
     * Returns the live map rather than a copy, so a caller's changes show up in the entity.
     */
    public Map getOrganization() { return pcGetorgs(this); }

    /**
     * Going through pcGetorgs lets an attached state manager see the read of orgs before the put.
     * Putting a Division equal to an existing key replaces that key's vice president, since
     * Division equality compares id and name.
     */
    public void addToOrganization(final Division div, final VicePresident vp)
    {
        pcGetorgs(this).put(div, vp);
    }




    // PersistenceCapable implementation; field access is routed through the StateManager.
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Resets both fields to Java defaults; pcNewInstance calls this only when clear is true.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.orgs = null;
    }
    /**
     * oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException;
     * id is set from it after sm is attached.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        Compny2 result = new Compny2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    /**
     * Unlike the overload above, id keeps the constructor's value (0) because no object id is
     * copied.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        Compny2 result = new Compny2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    protected static int pcGetManagedFieldCount() {
        return 2;
    }
    /**
     * Never assigned, so it stays 0 and absolute field indexes equal local ones while
     * pcPCSuperclass is null.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = null;
    protected transient StateManager pcStateManager;

    /**
     * The three arrays must keep the same order as the switch cases below, id first and orgs
     * second.
     */
    static
    {
        pcFieldNames = new String[]{"id", "orgs"};
        pcFieldTypes = new Class[]{Integer.TYPE, Map.class};
        pcFieldFlags =
            new byte[]{ (byte)26, (byte)5};
        PCRegistry.register(
            Compny2.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass, "Compny2",
            new Compny2());
    }
    /**
     * Needs pcStateManager set. Example: fieldIndex 1 with offset 0 hits case 1 and stores the
     * state manager's object as orgs; any index outside 0..1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                this.id = this.pcStateManager.replaceIntField
                    (this, fieldIndex);
                return;
            case 1:
                this.orgs = (Map) this.pcStateManager.replaceObjectField
                    (this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++)
            pcReplaceField(arr[i]);
    }



    /**
     * Mirror of pcReplaceField: hands the current value of one field to the state manager instead
     * of taking a new one.
     */
    public void pcProvideField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                this.pcStateManager.providedIntField
                    (this, fieldIndex, this.id);
                return;
            case 1:
                this.pcStateManager.providedObjectField
                    (this, fieldIndex, this.orgs);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] arr) {
        for (int i = 0; i < arr.length; i++)
            pcProvideField(arr[i]);
    }


    /**
     * Copies by reference, so after copying field 1 both instances share the same map object.
     */
    protected void pcCopyField(Compny2 s, int field) {
        switch (field - pcInheritedFieldCount) {
            case 0:
                this.id = s.id;
                return;
            case 1:
                this.orgs = s.orgs;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
    /**
     * Both instances must share one non-null state manager; the checks run before any copy, so a
     * mismatch copies nothing.
     */
    public void pcCopyFields(Object sc, int[] arr) {
        Compny2 pc = (Compny2) sc;
        if (pc.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < arr.length; i++)
            pcCopyField(pc, arr[i]);
    }
    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null :
            this.pcStateManager.getGenericContext();
    }
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null :
            this.pcStateManager.fetchObjectId();
    }
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.isDeleted();
    }
    /**
     * RedefinitionHelper.dirtyCheck is called with the state manager before isDirty is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(this.pcStateManager);
        return this.pcStateManager.isDirty();
    }
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.isNew();
    }
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.isPersistent();
    }
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.isTransactional();
    }
    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false :
            this.pcStateManager.serializing();
    }
    public void pcDirty(String str) {
        if (this.pcStateManager == null)
            ;
        else this.pcStateManager.dirty(str);
    }
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null :
            this.pcStateManager.getVersion();
    }
    /**
     * When a state manager is already set, it decides the replacement through replaceStateManager;
     * sm is stored directly only when none is set.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
        return;
    }
    /**
     * Both overloads that write key fields into an object id throw InternalException on every
     * call.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier ss, Object o) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }
    /**
     * Stores the IntId's value through fc at field 0 plus the offset rather than into this.id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        IntId oi = (IntId) o;

        fc.storeIntField(0 + pcInheritedFieldCount, oi.getId());
    }
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        IntId oi = (IntId) o;

        this.id = oi.getId();
    }
    /**
     * o must be a String; any other type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(Compny2.class, (String) o);
    }
    public Object pcNewObjectIdInstance() {
        return new IntId(Compny2.class, this.id);
    }



    /**
     * With a state manager, the access to index 0 is reported before the field is read, so the
     * state manager can act first.
     */
    static final int pcGetid(final Compny2 instance) {
        if (instance.pcStateManager == null)
            return instance.id;
            instance.pcStateManager.accessingField
                (0 + pcInheritedFieldCount);
        return instance.id;
    }

    /**
     * With a state manager attached, id is not assigned here; settingIntField receives the current
     * and new values instead.
     */
    static final void pcSetid(final Compny2 instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
        } else {
            instance.pcStateManager.settingIntField
                (instance, 0 + pcInheritedFieldCount,
                    instance.id, val, 0);
        }
    }

    static final Map pcGetorgs(final Compny2 instance) {
        if (instance.pcStateManager == null)
            return instance.orgs;
            instance.pcStateManager.accessingField
                (1 + pcInheritedFieldCount);
        return instance.orgs;
    }

    static final void pcSetorgs(final Compny2 instance, Map val) {
        if (instance.pcStateManager == null) {
            instance.orgs = (Map) val;
        } else {
            instance.pcStateManager.settingObjectField
                (instance, 1 + pcInheritedFieldCount,
                    instance.orgs, val, 0);
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    /**
     * Attached instances answer from the state manager; without one, a held detached state other
     * than DESERIALIZED means TRUE. Otherwise the result is null, meaning undetermined, because
     * pcisDetachedStateDefinitive returns false.
     */
    @Override
    public java.lang.Boolean pcIsDetached() {
        Boolean result;
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                result = Boolean.TRUE;
            } else {
                result = Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            result = Boolean.TRUE;
        } else if (pcisDetachedStateDefinitive()) {
            result = Boolean.FALSE;
        } else {
            result = null;
        }
        return result;
    }
    /**
     * Transient, so it is not written by Java serialization.
     */
    transient private Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
