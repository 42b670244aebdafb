/*
 * Maps a company entity whose organisation is a map from Division keys to VicePresident values,
 * with the "co" field on the other side owning the relation. Each public accessor goes through the
 * static pcGet/pcSet helpers. Those helpers read or write the field directly while no StateManager
 * is attached; otherwise they report the read, or hand the change, to the StateManager. Managed
 * fields are addressed by index, 0 for id and 1 for orgs, and the replace, provide and copy
 * methods all dispatch on that order. Identity is an IntId built from id.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex5;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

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

@Entity
@Table(name = "S275Comp")
public class Company
    implements PersistenceCapable {

    /**
     * Primary key, field index 0; copied into and out of IntId object ids.
     */
    @Id int id;

    /**
     * Field index 1; starts as an empty HashMap, but pcClearFields sets it to null, so a cleared
     * instance has no map until the StateManager supplies one.
     */
    @OneToMany(mappedBy = "co")
    Map<Division,VicePresident> orgs = new HashMap<>();

    public int getId ()                     { return pcGetid(this); }
    public void setId (final int id)        { pcSetid(this, id); }

    /**
     * Returns the live map, not a copy, so changes made by the caller go straight into this
     * entity's orgs.
     */
    public Map getOrganization()            { return pcGetorgs(this); }

    /** Add vice president for division in company */
    public void addToOrganization(final Division division, final VicePresident vp) {
        // The map is fetched through pcGetorgs, so an attached StateManager is told of the access
        // before the put; the put goes to whatever map that returns, and the field itself is not
        // reassigned.
        pcGetorgs(this).put(division, vp);
    }

    /** Remove vice president for division in company */
    public void removeFromOrganization(final Division d)    { pcGetorgs(this).remove(d); }

    /**
     * Lookup relies on Division.equals and hashCode, which compare id and name, so a key with the
     * same id but a different name is not found.
     */
    public VicePresident getOrganization(final Division d)  { return (VicePresident)pcGetorgs(this).get(d); }

    //START enhancer-generated code
    private static int pcInheritedFieldCount;
    /**
     * Null while the instance is transient; every pc* query below falls back to a default (false
     * or null) in that case.
     */
    protected transient StateManager pcStateManager;
    /**
     * Set only through pcSetDetachedState; pcIsDetached reads it when no StateManager is attached.
     */
    private transient Object pcDetachedState;

    /**
     * Order here fixes the field indices used by every switch below: "id" is 0 and "orgs" is 1.
     */
    private static String[] pcFieldNames = { "id", "orgs" };
    private static Class[] pcFieldTypes =
        new Class[] { int.class, Map.class };
    private static byte[] pcFieldFlags = { 26, 5 };
    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class loads, registering the field metadata and a prototype instance.
        // The StateManager later calls pcNewInstance on that prototype to create managed
        // instances.
        PCRegistry.register(Company.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
        "Company",
    new Company());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults; orgs becomes null, not an empty map.
     */
    protected void pcClearFields() {
        id = 0;
        orgs = null;
    }

    /**
     * Builds a fresh instance, optionally cleared, attaches sm directly without going through
     * pcReplaceStateManager, and fills id from the object id. The id must be an IntId, or the cast
     * in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object id, boolean clear) {
        final Company copy = new Company();
        if (clear)
            copy.pcClearFields();
        copy.pcStateManager = sm;
        copy.pcCopyKeyFieldsFromObjectId(id);
        return copy;
    }

    /**
     * Same as the other overload but leaves id untouched, so without clear it keeps the
     * constructor defaults.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        final Company copy = new Company();
        if (clear)
            copy.pcClearFields();
        copy.pcStateManager = sm;
        return copy;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * pcInheritedFieldCount is never assigned, so it stays 0 and idx equals fieldIndex. For
     * example, index 1 reloads orgs from the StateManager, and index 2 reaches the default branch
     * and throws. Requires an attached StateManager.
     */
    public void pcReplaceField(final int fieldIndex) {
        final int idx = fieldIndex - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
        case 0:
            id = pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            orgs = (Map) pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order; an invalid index throws part way through and leaves
     * the earlier fields already replaced.
     */
    public void pcReplaceFields(final int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Pushes the current field value to the StateManager, using the same index mapping as
     * pcReplaceField.
     */
    public void pcProvideField(final int fieldIndex) {
        final int idx = fieldIndex - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, id);
            break;
        case 1:
            pcStateManager.providedObjectField(this, fieldIndex, orgs);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Copies raw field values from obj without notifying any StateManager; for orgs only the
     * reference is copied, so both instances then share one map.
     */
    protected void pcCopyField(final Company obj, final int fieldIndex) {
        final int idx = fieldIndex - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
        case 0:
            id = obj.id;
            break;
        case 1:
            orgs = obj.orgs;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(final Object from, final int[] fieldIndices) {
        final Company obj = (Company) from;
        // The source must be managed by the very same StateManager as this instance, and that
        // manager must not be null; otherwise nothing is copied.
        if (obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(obj, fieldIndices[i]);
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null
                : pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false
                : pcStateManager.isDeleted();
    }

    /**
     * Both checks below go through the same local sm reference, so a concurrent replacement of
     * pcStateManager cannot split them across two managers.
     */
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    @Override
    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false
                : pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false
                : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false
                : pcStateManager.serializing();
    }

    public void pcDirty(final String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null
                : pcStateManager.getVersion();
    }

    /**
     * An attached manager decides, through replaceStateManager, what becomes the new manager; only
     * an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(final StateManager sm)
            throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads always throw InternalException; object ids are built from id by
     * pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier sm,
            final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the id to the consumer at field index 0 instead of writing the field; oid must be an
     * IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer sm,
            final Object oid) {
        final IntId o = (IntId) oid;
        sm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        final IntId o = (IntId) oid;
        id = o.getId();
    }

    /**
     * oid must be a String, which is handed to IntId's String constructor together with
     * Company.class.
     */
    public Object pcNewObjectIdInstance(final Object oid) {
        return new IntId(Company.class, (String) oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(Company.class, id);
    }

    /**
     * When managed, accessingField is called with index 0 before the field is read, so the
     * StateManager sees every read made through getId.
     */
    static final int pcGetid(final Company pc) {
        if (pc.pcStateManager == null)
            return pc.id;
        final int idx = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(idx);
        return pc.id;
    }

    static final void pcSetid(final Company pc, final int val) {
        if (pc.pcStateManager == null) {
            pc.id = val;
            return;
        }
        // The field is not written here; the StateManager receives the old and new values and
        // field index 0 through settingIntField.
        pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + 0,
            pc.id, val, 0);
    }

    /**
     * Backs every read of orgs in the public methods, so each map operation above is reported as
     * an access of field index 1.
     */
    static final Map pcGetorgs(final Company pc) {
        if (pc.pcStateManager == null)
            return pc.orgs;
        final int idx = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(idx);
        return pc.orgs;
    }

    static final void pcSetorgs(final Company pc, final Map val) {
        if (pc.pcStateManager == null) {
            pc.orgs = val;
            return;
        }
        // Used for whole-map replacement; no public method here calls it, since the organisation
        // methods mutate the existing map.
        pc.pcStateManager.settingObjectField(pc,
            pcInheritedFieldCount + 1, pc.orgs, val, 0);
    }

    /**
     * Trace: attached, so the manager answers; unattached with detached state other than
     * DESERIALIZED gives TRUE; otherwise, since pcisDetachedStateDefinitive returns false, the
     * result is null rather than FALSE.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(final Object state) {
        pcDetachedState = state;
    }
}
//END enhancer-generated code
