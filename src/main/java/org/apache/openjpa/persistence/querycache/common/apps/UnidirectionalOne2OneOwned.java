/*
 * An entity with a long key, a name and an integer version that implements the PersistenceCapable
 * contract directly, so that a StateManager can watch its reads and writes and exchange field
 * values by index. The public getters and setters delegate to static pcGet/pcSet helpers, which
 * touch the field directly when no state manager is attached and otherwise report the access or
 * pass the old and new values to the manager. The field indexes 0 (id), 1 (name) and 2 (version),
 * offset by pcInheritedFieldCount, are shared by the metadata arrays, the switches in
 * pcReplaceField, pcProvideField and pcCopyField, and the accessor helpers, so all of them must
 * change together. Loading the class registers its metadata with PCRegistry, and identity is a
 * LongId built from or copied into id.
 */
package org.apache.openjpa.persistence.querycache.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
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
 * The class has no persistent superclass, which is why pcPCSuperclass is null and
 * pcInheritedFieldCount is zero, so every switch case number equals the absolute field index.
 */
@Entity
public class UnidirectionalOne2OneOwned implements PersistenceCapable {
    /**
     * Field index 0. The pcNewInstance overload that takes an oid fills it from a LongId.
     */
    @Id
    private long id;

    private String name;

    /**
     * Field index 2. Outside a state manager, a nonzero value is one of the signals pcIsDetached
     * uses to report the instance as detached.
     */
    @Version
    private int version;

    public long getId() {
        // Reads through pcGetid so that an attached state manager is told about the access before
        // the raw field is returned.
        return pcGetid(this);
    }

    public void setId(final long id) {
        // When the instance is managed, this does not assign the field here. The new value goes to
        // the StateManager through settingLongField, together with the current value.
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(final String name) {
        pcSetname(this, name);
    }

    public int getVersion() {
        return pcGetversion(this);
    }

    @Override
    public String toString() {
        // Goes through the accessor helpers rather than the fields, so on a managed instance it
        // reports field access just as the public getters do.
        return this.getClass().getSimpleName() + ":" + pcGetid(this) + ":" + pcGetname(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Zero because there is no persistent superclass. Every index switch subtracts it, so for
     * example index 1 maps to local case 1 (name).
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The array order defines the field indexes. pcFieldTypes and pcFieldFlags are parallel arrays
     * of length 3 and must stay in step with pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = new String[]{"id", "name", "version"};

    private static Class[] pcFieldTypes =
        new Class[]{long.class, String.class, int.class};

    private static byte[] pcFieldFlags = new byte[]{26, 26, 21};

    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class is loaded and passes PCRegistry the metadata arrays plus a
        // freshly built instance. The no-argument constructor is empty, so building that instance
        // here has no side effects.
        PCRegistry.register(UnidirectionalOne2OneOwned.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "UnidirectionalOne2OneOwned", new UnidirectionalOne2OneOwned());
    }

    /**
     * Default constructor.
     */
    public UnidirectionalOne2OneOwned() {}

    /**
     * Resets the fields to Java defaults. pcVersionInit is left untouched, so a cleared instance
     * can still count as version-initialised.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
        this.version = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        // The order matters: clear, attach the manager, then copy the key. The key copy assigns id
        // directly, so the manager is not notified. A non-LongId oid throws ClassCastException,
        // and a null oid throws NullPointerException at getId.
        UnidirectionalOne2OneOwned result = new UnidirectionalOne2OneOwned();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        UnidirectionalOne2OneOwned result = new UnidirectionalOne2OneOwned();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of the metadata arrays (3).
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    @Override
    public void pcReplaceField(final int index) {
        // Pulls the value for one field from the state manager, which must be attached. A negative
        // local index would belong to a superclass and is rejected, and an index of 3 or more
        // reaches the default case.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = pcStateManager.replaceLongField(this, index);
            break;
        case 1:
            this.name = (java.lang.String)pcStateManager.replaceStringField(this, index);
            break;
        case 2:
            this.version = pcStateManager.replaceIntField(this, index);
            // Records that the version came from the state manager, so that pcIsDetached can still
            // answer TRUE when the loaded version is 0.
            this.pcVersionInit = true;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] fields) {
        // Fields are processed in array order. An invalid index throws partway through, and the
        // fields before it stay replaced.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(final int index) {
        // This is the reverse of pcReplaceField: it pushes the current raw value of one field to
        // the state manager.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedLongField(this, index, this.id);
            break;
        case 1:
            pcStateManager.providedStringField(this, index, this.name);
            break;
        case 2:
            pcStateManager.providedIntField(this, index, this.version);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies raw fields from another instance without notifying the state manager, and does not
     * touch pcVersionInit.
     */
    protected void pcCopyField(final UnidirectionalOne2OneOwned pc, final int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = pc.id;
            break;
        case 1:
            this.name = pc.name;
            break;
        case 2:
            this.version = pc.version;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(final Object pc, final int[] fields) {
        // Both instances must share one non-null state manager. If both are unmanaged, the
        // identity check passes and the null check then throws IllegalStateException. An argument
        // of another type throws ClassCastException.
        UnidirectionalOne2OneOwned entity = (UnidirectionalOne2OneOwned)pc;
        if (entity.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(entity, fields[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        // Like the pcIs* and pcFetchObjectId queries below, this returns a neutral default (null
        // or false) when the instance is unmanaged.
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        // Copying the manager into a local makes dirtyCheck and isDirty run against the same
        // manager, even if pcStateManager is swapped in between.
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    @Override
    public void pcDirty(final String fieldName) {
        if (pcStateManager == null) {
            // A dirty notice on an unmanaged instance is silently dropped.
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            // When unmanaged, the raw field is boxed. When managed, the manager's answer is
            // returned, and that answer need not match the field.
            return new Integer(this.version);
        }
        return pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            // An attached manager decides its own replacement, and its return value becomes the
            // new manager. Otherwise sm is installed as is.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs, final Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc, final Object oid) {
        // Stores the key into the consumer at absolute index 0. oid must be a LongId.
        LongId o = (LongId)oid;
        fc.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        LongId o = (LongId)oid;
        // Assigns id directly rather than through pcSetid, so no state manager is notified.
        this.id = o.getId();
    }

    @Override
    public Object pcNewObjectIdInstance(final Object oid) {
        // oid must be a String, which LongId parses. Any other type throws ClassCastException.
        return new LongId(UnidirectionalOne2OneOwned.class, (String)oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Built from the raw id field, so no accessingField call is made.
        return new LongId(UnidirectionalOne2OneOwned.class, this.id);
    }

    private static final long pcGetid(final UnidirectionalOne2OneOwned o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int n = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(n);
        return o.id;
    }

    private static final void pcSetid(final UnidirectionalOne2OneOwned o, final long val) {
        if (o.pcStateManager == null) {
            o.id = val;
        } else {
            // For example, setId(5) on a managed instance holding 0 calls settingLongField(o, 0,
            // 0, 5, 0) and leaves id at 0 until the manager writes it back.
            o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 0, o.id, val, 0);
        }
    }

    private static final String pcGetname(final UnidirectionalOne2OneOwned o) {
        if (o.pcStateManager == null) {
            return o.name;
        }
        int n = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(n);
        return o.name;
    }

    private static final void pcSetname(final UnidirectionalOne2OneOwned o, final String val) {
        if (o.pcStateManager == null) {
            o.name = val;
        } else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o.name, val, 0);
        }
    }

    private static final int pcGetversion(final UnidirectionalOne2OneOwned o) {
        if (o.pcStateManager == null) {
            return o.version;
        }
        int n = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(n);
        return o.version;
    }

    private static final void pcSetversion(final UnidirectionalOne2OneOwned o, final int val) {
        if (o.pcStateManager == null) {
            o.version = val;
            // An unmanaged write also sets pcVersionInit, matching what pcReplaceField does for
            // index 2.
            o.pcVersionInit = true;
        } else {
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 2, o.version, val, 0);
        }
    }

    /**
     * Set to true by case 2 of pcReplaceField and by pcSetversion. It is never reset in this
     * class.
     */
    protected transient boolean pcVersionInit;

    /**
     * Null means the instance is unmanaged. Every state query checks it first.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // Returns a three-valued answer. A managed instance returns the manager's TRUE or FALSE.
        // An unmanaged one is TRUE if it has detached state other than the DESERIALIZED marker, a
        // nonzero version, or pcVersionInit set. Otherwise it returns null, so a new instance with
        // version 0 and no detached state gives null.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Not managed by a state manager
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (this.version != 0) {
            return Boolean.TRUE;
        }
        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(final Object state) {
        pcDetachedState = state;
    }
}
