/*
 * Maps a child row to table CHILD_693 and implements PersistenceCapable by hand so that a
 * StateManager can track an id, a name and three parent-id columns, one per id strategy. Public
 * getters and setters go through static pcGet/pcSet helpers. These read or write the field
 * directly when no StateManager is attached, and otherwise report the access or change to it. Each
 * persistent field has a fixed absolute index: the inherited count (zero) plus its position in
 * pcFieldNames. The replace, provide and copy methods all dispatch on that same index, and a
 * static block registers the class metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.mapping.bidi;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "CHILD_693")
public class Child implements PersistenceCapable {

    /**
     * Primary key, carried in LongId object ids; its field index is 2, which
     * pcCopyKeyFieldsFromObjectId relies on.
     */
    @Id
    private long id;
    /**
     * Index 3 and the only reference-typed field, so pcClearFields resets it to null rather than
     * 0.
     */
    private String name;
    // Each implicit column controlled by a different ID strategy
    @Column(name = "FK_PARENT_SEQ_ID", nullable = true)
    @ForeignKey(implicit = true)
    private long seqParentId;

    /**
     * Index 1; read by getParentIdType when it is given 3.
     */
    @Column(name = "FK_PARENT_AUTO_ID", nullable = true)
    @ForeignKey(implicit = true)
    private long autoParentId;

    /**
     * Index 0; read by getParentIdType when it is given 0.
     */
    @Column(name = "FK_PARENT_APP_ID", nullable = true)
    @ForeignKey(implicit = true)
    private long appParentId;

    public long getId() {
        return pcGetid(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public long getSeqParentId() {
        return pcGetseqParentId(this);
    }

    /**
     * Package-private, so only code in this package can change the parent id columns through the
     * setters.
     */
    void setSeqParentId(long parentId) {
        pcSetseqParentId(this, parentId);
    }

    public long getAutoParentId() {
        return pcGetautoParentId(this);
    }

    void setAutoParentId(long parentId) {
        pcSetautoParentId(this, parentId);
    }

    public long getAppParentId() {
        return pcGetappParentId(this);
    }

    void setAppParentId(long parentId) {
        pcSetappParentId(this, parentId);
    }

    /**
     * Picks one of the three parent columns by an integer code: 2 gives seqParentId, 3 gives
     * autoParentId and 0 gives appParentId. Any other code, such as 1, throws
     * IllegalArgumentException. Each branch goes through the getter, so an attached state manager
     * sees the access.
     */
    public long getParentIdType(int idType) {
        switch (idType) {
        case 2:
            return getSeqParentId();
        case 3:
            return getAutoParentId();
        case 0:
            return getAppParentId();
        default:
            throw new IllegalArgumentException("No parent with id strategy "
                + idType);
        }
    }

    // ---------------------------------------------------------------------------------
    // BEGIN method-level bytecode enhancement.
    // ---------------------------------------------------------------------------------

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every field to its Java default; pcNewInstance calls it only when its clear flag is
     * true.
     */
    protected void pcClearFields() {
        appParentId = 0L;
        autoParentId = 0L;
        id = 0L;
        name = null;
        seqParentId = 0L;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Clears first, then attaches the state manager, then copies the key from oid. The key
        // copy comes last so that clearing cannot wipe the id. oid must be a LongId or the cast in
        // pcCopyKeyFieldsFromObjectId fails.
        Child result = new Child();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload but leaves id untouched, at 0 after a clear.
     */
    public PersistenceCapable pcNewInstance(
        StateManager sm, boolean clear) {
        Child result = new Child();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
        // switch cases below.
        return 5;
    }

    public void pcReplaceField(int field) {
        // With pcInheritedFieldCount at 0, index equals field. For example, field 3 gives index 3,
        // and name is refilled through replaceStringField. A negative index or one above 4 throws
        // IllegalArgumentException.
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                // Pulls the value from the state manager, which must be attached; otherwise this
                // dereferences null.
                appParentId = pcStateManager.replaceLongField(this, field);
                return;

            case 1:
                autoParentId = pcStateManager.replaceLongField(this, field);
                return;

            case 2:
                id = pcStateManager.replaceLongField(this, field);
                return;

            case 3:
                name = (String) pcStateManager.replaceStringField(this, field);
                return;

            case 4:
                seqParentId = pcStateManager.replaceLongField(this, field);
                return;

            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies each index in array order; the first bad index throws and leaves the later ones
     * unprocessed.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                // Pushes the current field value to the state manager without changing the field.
                pcStateManager.providedLongField(this, field, appParentId);
                return;

            case 1:
                pcStateManager.providedLongField(this, field, autoParentId);
                return;

            case 2:
                pcStateManager.providedLongField(this, field, id);
                return;

            case 3:
                pcStateManager.providedStringField(this, field, name);
                return;

            case 4:
                pcStateManager.providedLongField(this, field, seqParentId);
                return;

            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies one field straight from another instance, with no state manager notification.
     */
    protected void pcCopyField(Child us, int fld) {
        int index = fld - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                appParentId = us.appParentId;
                return;

            case 1:
                autoParentId = us.autoParentId;
                return;

            case 2:
                id = us.id;
                return;

            case 3:
                name = us.name;
                return;

            case 4:
                seqParentId = us.seqParentId;
                return;

            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fields) {
        Child us = (Child) obj;
        // Both instances must share the same state manager and it must be non-null. These checks
        // run before any field is copied, so a mismatch copies nothing.
        if (us.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(us, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        // Every state query below reads pcStateManager into a local once and returns a neutral
        // answer (null or false) when no manager is attached.
        StateManager sm = pcStateManager;
        if (sm == null) {
            return null;
        }
        return sm.getGenericContext();
    }

    public Object pcFetchObjectId() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return null;
        }
        return sm.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.isDeleted();
    }

    public boolean pcIsDirty() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        // Runs the dirty check before asking isDirty, so the answer reflects any change the check
        // finds.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.isNew();
    }

    public boolean pcIsPersistent() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.isPersistent();
    }

    public boolean pcIsTransactional() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.isTransactional();
    }

    public boolean pcSerializing() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.serializing();
    }

    public void pcDirty(String fieldName) {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return;
        }
        sm.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return null;
        }
        return sm.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An attached manager decides its own replacement through replaceStateManager; sm is
        // stored directly only when none is attached yet.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId ofoid = (LongId) oid;
        // Hands the LongId value to the consumer at the absolute index of id (2 plus the inherited
        // count) instead of writing the field.
        fc.storeLongField(2 + pcInheritedFieldCount, ofoid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId ofoid = (LongId) oid;
        // Writes the key straight into the field, bypassing pcSetid and any state manager
        // notification.
        id = ofoid.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // Builds the id from its String form; obj must be a String or the cast throws.
        return new LongId(Child.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // Reads id directly rather than through pcGetid, so no field access is reported.
        return new LongId(Child.class, id);
    }

    // generated field accessors
    private static int pcInheritedFieldCount = 0;
    /**
     * Array order defines field indices: appParentId 0 through seqParentId 4. Reordering must be
     * matched in pcFieldTypes, pcFieldFlags and every switch.
     */
    private static String[] pcFieldNames = new String[] { "appParentId",
        "autoParentId",
        "id",
        "name",
        "seqParentId" };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {
        long.class,
        long.class,
        long.class,
        java.lang.String.class,
        long.class };
    private static byte[] pcFieldFlags = new byte[] { 26,
        26,
        26,
        26,
        26 };
    /**
     * Never assigned here, so PCRegistry receives null as the superclass.
     */
    private static java.lang.Class pcPCSuperclass;
    private static final long pcGetappParentId(Child x) {
        if (x.pcStateManager == null) {
            return x.appParentId;
        }
        int field = pcInheritedFieldCount + 0;
        // Reports the access before reading, so the state manager can act on the field first.
        x.pcStateManager.accessingField(field);
        return x.appParentId;
    }

    private static final void pcSetappParentId(Child x, long val) {
        if (x.pcStateManager == null) {
            x.appParentId = val;
        }
        else {
            // Passes the old and new values to the state manager. This method does not assign the
            // field itself when a manager is attached.
            x.pcStateManager.settingLongField(x,
                pcInheritedFieldCount + 0,
                x.appParentId, val, 0);
        }
    }

    private static final long pcGetautoParentId(Child x) {
        if (x.pcStateManager == null) {
            return x.autoParentId;
        }
        int field = pcInheritedFieldCount + 1;
        x.pcStateManager.accessingField(field);
        return x.autoParentId;
    }

    private static final void pcSetautoParentId(Child x, long val) {
        if (x.pcStateManager == null) {
            x.autoParentId = val;
        }
        else {
            x.pcStateManager.settingLongField(x,
                pcInheritedFieldCount + 1,
                x.autoParentId, val, 0);
        }
    }

    private static final long pcGetid(Child x) {
        if (x.pcStateManager == null) {
            return x.id;
        }
        int field = pcInheritedFieldCount + 2;
        x.pcStateManager.accessingField(field);
        return x.id;
    }

    private static final void pcSetid(Child x, long val) {
        if (x.pcStateManager == null) {
            x.id = val;
        }
        else {
            x.pcStateManager.settingLongField(x,
                pcInheritedFieldCount + 2,
                x.id, val, 0);
        }
    }

    private static final java.lang.String pcGetname(Child x) {
        if (x.pcStateManager == null) {
            return x.name;
        }
        int field = pcInheritedFieldCount + 3;
        x.pcStateManager.accessingField(field);
        return x.name;
    }

    private static final void pcSetname(Child x, java.lang.String val) {
        if (x.pcStateManager == null) {
            x.name = val;
        }
        else {
            x.pcStateManager.settingStringField(x,
                pcInheritedFieldCount + 3,
                x.name, val, 0);
        }
    }

    private static final long pcGetseqParentId(Child x) {
        if (x.pcStateManager == null) {
            return x.seqParentId;
        }
        int field = pcInheritedFieldCount + 4;
        x.pcStateManager.accessingField(field);
        return x.seqParentId;
    }

    private static final void pcSetseqParentId(Child x, long val) {
        if (x.pcStateManager == null) {
            x.seqParentId = val;
        }
        else {
            x.pcStateManager.settingLongField(x,
                pcInheritedFieldCount + 4,
                x.seqParentId, val, 0);
        }
    }

    static {
        // Runs once at class load, passing the metadata arrays, the alias "Child" and a fresh
        // instance built during initialisation.
        PCRegistry.register(Child.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Child",
            new Child());
    }

    /**
     * Three-valued answer: TRUE or FALSE when a state manager is attached. With no manager, a null
     * or DESERIALIZED detached state gives null, and any other detached state gives TRUE.
     */
    public Boolean pcIsDetached() {
        // Detached?
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }

        // Detached serialization hasn't occurred?
        if ((pcGetDetachedState() == null) ||
            (pcGetDetachedState() == PersistenceCapable.DESERIALIZED))
        {
            // If detachedState is null, the only way it could possible have been detached
            // was if the detachedState field is known to be 'final'.  If not 'final', then
            // deserialization could have nulled out this field.
            if (pcisDetachedStateDefinitive())
                return Boolean.FALSE;
            else
                return null;
        }

        // Reached only with no state manager and a detached state that is neither null nor
        // DESERIALIZED.
        return Boolean.TRUE;
    }

    private boolean pcisDetachedStateDefinitive() {
        // Always false, so pcIsDetached returns null rather than FALSE when there is no manager
        // and no detached state.
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    /**
     * Transient, so neither the manager nor the detached state is written by Java serialization.
     */
    protected transient StateManager pcStateManager;
    private transient java.lang.Object pcDetachedState;

}
