/*
 * Maps a division entity with an int id and a name. Its equals and hashCode compare both fields,
 * which makes it usable as the key of Company's organisation map. Reads and writes go through the
 * static pcGet/pcSet helpers, which touch the fields directly when unmanaged and otherwise report
 * to the attached StateManager. Field indices are 0 for id and 1 for name, the order fixed by
 * pcFieldNames, and identity is an IntId made from id.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex5;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "S27x5Div")
public class Division
    implements PersistenceCapable {

    /**
     * Primary key at field index 0; name at index 1 is a plain persistent String.
     */
    @Id int id;
    String name;

    public int getId ()                     { return pcGetid(this); }
    public void setId (final int id)        { pcSetid(this, id); }

    public String getName () { return pcGetname(this); }
    public void setName (final String name) { pcSetname(this, name); }

    /**
     * Reads both sides through the accessors, so on managed instances each read is reported to the
     * StateManager. Names are compared with Objects.equals, so two null names count as equal.
     */
    public boolean equals (final Object obj) {
        final Division d = (Division)obj;
        if (java.util.Objects.equals(d.getName(), pcGetname(this)) && d.getId() == pcGetid(this))
            return true;
        else
            return false;
    }

    /**
     * Combines name then id with factor 31; a null name hashes as 0. For example, name null and id
     * 5 give 0*31+0 = 0, then 0*31+5 = 5, and name "x" with id 5 gives 120*31+5 = 3725. Changing
     * either field after the object is used as a map key moves its bucket.
     */
    public int hashCode () {
        int ret = 0;
        ret = ret * 31 + java.util.Objects.hashCode(pcGetname(this));
        ret = ret * 31 + pcGetid(this);
        return ret;
    }

    //START enhancer-generated code
    private static int pcInheritedFieldCount;
    /**
     * Null when unmanaged; every pc* query method then returns its default instead of asking the
     * manager.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Index order for all switches below: "id" is 0 and "name" is 1.
     */
    private static String[] pcFieldNames = { "id", "name" };
    private static Class[] pcFieldTypes = new Class[] { int.class,
        String.class };
    private static byte[] pcFieldFlags = { 26, 26 };
    private static Class pcPCSuperclass = null;

    static {
        // Runs at class load and registers the field metadata together with a prototype instance,
        // on which the StateManager calls pcNewInstance.
        PCRegistry.register(Division.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
        "Division",
    new Division());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets id to 0 and name to null.
     */
    protected void pcClearFields() {
        id = 0;
        name = null;
    }

    /**
     * Creates a new instance, optionally clears it, attaches sm directly and copies id out of the
     * object id, which must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object id, boolean clear) {
        final Division copy = new Division();
        if (clear)
            copy.pcClearFields();
        copy.pcStateManager = sm;
        copy.pcCopyKeyFieldsFromObjectId(id);
        return copy;
    }

    /**
     * Like the previous overload, but no key is copied, so id stays 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        final Division copy = new Division();
        if (clear)
            copy.pcClearFields();
        copy.pcStateManager = sm;
        return copy;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * pcInheritedFieldCount is never assigned and stays 0, so fieldIndex is used as is. Index 1
     * pulls name through replaceStringField, and indices below 0 or above 1 throw
     * IllegalArgumentException. Needs an attached StateManager.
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
            name = (String) pcStateManager.replaceStringField(this, fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(final int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Reports the current id or name to the StateManager under the same index mapping.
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
            pcStateManager.providedStringField(this, fieldIndex, name);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Works through the indices in order; a bad index throws after the earlier ones have been
     * provided.
     */
    public void pcProvideFields(final int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Assigns raw field values from obj, bypassing any StateManager notification.
     */
    protected void pcCopyField(final Division obj, final int fieldIndex) {
        final int idx = fieldIndex - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
        case 0:
            id = obj.id;
            break;
        case 1:
            name = obj.name;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager; a mismatch throws
     * IllegalArgumentException before the null check is reached.
     */
    public void pcCopyFields(final Object from, final int[] fieldIndices) {
        final Division obj = (Division) from;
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
     * Reads pcStateManager once into sm so that dirtyCheck and isDirty both run against the same
     * manager.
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

    /**
     * Does nothing on an unmanaged instance; otherwise it marks the named field dirty in the
     * manager.
     */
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
     * A current manager picks its successor through replaceStateManager; only an unmanaged
     * instance takes sm directly.
     */
    public void pcReplaceStateManager(final StateManager sm)
            throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Always throws InternalException, as does the next overload; ids come from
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
     * Stores the IntId's value into the consumer at index 0 rather than into the field.
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer sm,
            final Object oid) {
        final IntId o = (IntId) oid;
        sm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes id straight from the IntId, without telling any StateManager; a non-IntId argument
     * throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        final IntId o = (IntId) oid;
        id = o.getId();
    }

    /**
     * Expects a String and passes it to IntId's String constructor along with Division.class.
     */
    public Object pcNewObjectIdInstance(final Object oid) {
        return new IntId(Division.class, (String) oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(Division.class, id);
    }

    /**
     * When managed, accessingField reports the read of index 0 before the value is returned.
     */
    static final int pcGetid(final Division pc) {
        if (pc.pcStateManager == null)
            return pc.id;
        final int idx = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(idx);
        return pc.id;
    }

    /**
     * When managed the field is left as is, and settingIntField receives the old and new id.
     */
    static final void pcSetid(final Division pc, final int val) {
        if (pc.pcStateManager == null) {
            pc.id = val;
            return;
        }
        pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + 0,
            pc.id, val, 0);
    }

    /**
     * Backs getName, equals and hashCode, so each of them reports an access of index 1 on a
     * managed instance.
     */
    static final String pcGetname(final Division pc) {
        if (pc.pcStateManager == null)
            return pc.name;
        final int idx = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(idx);
        return pc.name;
    }

    /**
     * When managed the field is left as is, and settingStringField receives the old and new name
     * at index 1.
     */
    static final void pcSetname(final Division pc, final String val) {
        if (pc.pcStateManager == null) {
            pc.name = val;
            return;
        }
        pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 1,
            pc.name, val, 0);
    }

    /**
     * An attached manager answers directly. Unmanaged with detached state other than DESERIALIZED
     * gives TRUE; otherwise the result is null, because pcisDetachedStateDefinitive returns false.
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

    /**
     * Always returns false, which makes pcIsDetached return null instead of FALSE for unmanaged
     * instances without detached state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Paired with pcSetDetachedState; this field is the only detached information pcIsDetached
     * uses when no manager is attached.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(final Object state) {
        pcDetachedState = state;
    }
}
//END enhancer-generated code
