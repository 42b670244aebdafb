/*
 * Maps a superclass that carries a generated long primary key, an int version column, a CLOB
 * string and a non-persistent int, and implements the PersistenceCapable contract so a state
 * manager can read and write the fields by index. Registration assigns the indexes clob = 0, pk =
 * 1, version = 2, and every switch, accessor and object-id method relies on those numbers. Getters
 * and setters for managed fields route through static pc accessors that bypass the manager only
 * when none is attached, while trans is read and written directly. Identity is a LongId built from
 * pk, and pcVersionInit records whether a version was ever set so that detachment can be inferred
 * without a manager.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Column;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Transient;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@MappedSuperclass
public  class EmbeddableSuper
    implements PersistenceCapable {
    /**
     * Zero because no persistent superclass is registered, so absolute and local field indexes
     * coincide.
     */
    private  static int pcInheritedFieldCount = 0;
    private  static String[] pcFieldNames = new String[0];
    static {
        // The order here fixes each field's index; trans is not listed, so it is never managed.
        pcFieldNames = (new String[] { "clob", "pk", "version" });
    }
    private  static Class[] pcFieldTypes = new Class[0];
    static {
        pcFieldTypes = (new Class[] { String.class, Long.TYPE, Integer.TYPE });
    }
    private  static byte[] pcFieldFlags = new byte[0];
    static {
        pcFieldFlags = (new byte[] { 26, 26, 21 });
    }
    private  static Class pcPCSuperclass;
    static {
        // Registers the metadata under the alias "EmbeddableSuper" along with a prototype instance
        // for pcNewInstance.
        PCRegistry.register(EmbeddableSuper.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EmbeddableSuper", new EmbeddableSuper());
    }
    @Id
    @GeneratedValue
    @Column(name = "ID")
    private long pk;
    @Version
    @Column(name = "SUPVERS")
    private int version;
    /**
     * Absent from the registered names, so the manager never tracks it and its accessors touch the
     * field directly.
     */
    @Transient
    private int trans;
    @Lob
    @Column(name = "CLOBVAL")
    protected String clob;

    public EmbeddableSuper() {
    }

    public long getPK() {
        return pcGetpk(this);
    }

    public void setPK(long pk) {
        pcSetpk(this, pk);
    }

    /**
     * A plain field read with no state manager notification, unlike the other getters.
     */
    public int getTrans() {
        return trans;
    }

    public void setTrans(int trans) {
        this.trans = trans;
    }

    public String getClob() {
        return pcGetclob(this);
    }

    public void setClob(String clob) {
        pcSetclob(this, clob);
    }

    public int getVersion() {
        return pcGetversion(this);
    }

    public void setVersion(int version) {
        pcSetversion(this, version);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets only the three managed fields; trans keeps its value.
     */
    protected void pcClearFields() {
        clob = null;
        pk = 0L;
        version = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        Object pcObjectId, boolean pcCopyKeyFields) {
        EmbeddableSuper result = new EmbeddableSuper();
        if (pcCopyKeyFields) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        // oid must be a LongId, otherwise the cast throws; this sets pk directly from the id.
        result.pcCopyKeyFieldsFromObjectId(pcObjectId);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        boolean pcCopyKeyFields) {
        EmbeddableSuper result = new EmbeddableSuper();
        if (pcCopyKeyFields) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Matches the three names registered in pcFieldNames.
        return 3;
    }

    @Override
    public void pcReplaceField(int index) {
        // For example, with an offset of 0 index 2 selects version, while 3 or any negative value
        // throws IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            clob = ((String) pcStateManager.replaceStringField(this, index
                + pcInheritedFieldCount));
            return;
        case 1:
            pk = pcStateManager.replaceLongField(this, index
                + pcInheritedFieldCount);
            return;
        case 2:
            version = pcStateManager.replaceIntField(this, index
                + pcInheritedFieldCount);
            // Marks the version as assigned, so pcIsDetached can return TRUE even when the loaded
            // value is 0.
            pcVersionInit = true;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    @Override
    public void pcProvideField(int index) {
        // The reverse of pcReplaceField: it hands the current field values to the manager instead
        // of taking them.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            pcStateManager.providedStringField(this, index
                + pcInheritedFieldCount, clob);
            return;
        case 1:
            pcStateManager.providedLongField(this, index
                + pcInheritedFieldCount, pk);
            return;
        case 2:
            pcStateManager.providedIntField(this, index
                + pcInheritedFieldCount, version);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] indices) {
        // Provides fields in array order; an invalid index throws after the earlier fields have
        // already been provided.
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * A raw copy with no manager notification; pcVersionInit is not updated when version is
     * copied.
     */
    protected void pcCopyField(EmbeddableSuper inst, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            clob = inst.clob;
            return;
        case 1:
            pk = inst.pk;
            return;
        case 2:
            version = inst.version;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] indices) {
        // Both instances must share one non-null manager; two nulls pass this check but then fail
        // the next one.
        EmbeddableSuper inst = (EmbeddableSuper) fromObject;
        if (inst.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(inst, indices[i]);
    }

    @Override
    public Object pcGetGenericContext() {
        return ((pcStateManager == null) ? null
            : pcStateManager.getGenericContext());
    }

    @Override
    public Object pcFetchObjectId() {
        return ((pcStateManager == null) ? null
            : pcStateManager.fetchObjectId());
    }

    @Override
    public boolean pcIsDeleted() {
        return ((pcStateManager == null) ? false : pcStateManager.isDeleted());
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // The helper's dirty check runs on the manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return ((pcStateManager == null) ? false : pcStateManager.isNew());
    }

    @Override
    public boolean pcIsPersistent() {
        return ((pcStateManager == null) ? false : pcStateManager.isPersistent());
    }

    @Override
    public boolean pcIsTransactional() {
        return ((pcStateManager == null) ? false : pcStateManager
            .isTransactional());
    }

    public boolean pcSerializing() {
        return ((pcStateManager == null) ? false : pcStateManager.serializing());
    }

    @Override
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        // Without a manager this boxes the field's own value, so version 3 gives Integer 3 rather
        // than null.
        return ((pcStateManager == null) ? new Integer(version)
            : pcStateManager.getVersion());
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager chooses its replacement, so the result may differ from sm; only a
        // null manager is overwritten directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Copying key fields into an object id is unsupported here; both overloads always throw
        // InternalException.
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId id = (LongId) oid;
        // Passes the id value to the consumer under absolute index 1, which is pk, instead of
        // assigning the field.
        fc.storeLongField(1 + pcInheritedFieldCount, id.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        pk = (((LongId) oid).getId());
    }

    /**
     * Names this class as the owner of the LongId values created below.
     */
    public Class pcGetIDOwningClass() {
        return EmbeddableSuper.class;
    }

    @Override
    public Object pcNewObjectIdInstance(Object o) {
        // The argument must be a String, or the cast throws; the LongId is then built from that
        // string and the owning class.
        return new LongId(pcGetIDOwningClass(),
            ((String) o));
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads pk directly rather than through pcGetpk, so no accessingField notification is
        // sent.
        return new LongId(pcGetIDOwningClass(), pk);
    }

    /**
     * Set by pcReplaceField case 2 and by pcSetversion when no manager is attached, and read by
     * pcIsDetached.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    protected static final String pcGetclob(EmbeddableSuper inst) {
        if (inst.pcStateManager == null) {
            return inst.clob;
        }
        final int idx = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(idx);
        return inst.clob;
    }

    protected static final void pcSetclob(EmbeddableSuper inst, String val) {
        if (inst.pcStateManager == null) {
            inst.clob = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0,
            inst.clob, val, 0);
    }

    /**
     * Private, like pk itself; only getPK calls it, and with a manager attached it calls
     * accessingField(1) before reading.
     */
    private static final long pcGetpk(EmbeddableSuper inst) {
        if (inst.pcStateManager == null) {
            return inst.pk;
        }
        final int idx = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(idx);
        return inst.pk;
    }

    private static final void pcSetpk(EmbeddableSuper inst, long val) {
        if (inst.pcStateManager == null) {
            inst.pk = val;
            return;
        }
        // With a manager attached the write is delegated, passing the old and new pk values; pk is
        // not assigned here.
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1,
            inst.pk, val, 0);
    }

    private static final int pcGetversion(EmbeddableSuper inst) {
        if (inst.pcStateManager == null) {
            return inst.version;
        }
        final int idx = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(idx);
        return inst.version;
    }

    /**
     * Without a manager this also sets pcVersionInit; with one, this method leaves the flag alone,
     * and only pcReplaceField sets it.
     */
    private static final void pcSetversion(EmbeddableSuper inst, int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2,
            inst.version, val, 0);
    }

    /**
     * Without a manager, a non-zero version or a set pcVersionInit counts as detached; for
     * example, a fresh instance with version 0 returns null, while after setVersion(0) it returns
     * TRUE.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null
            && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        else if (version != 0)
            return Boolean.TRUE;
        else if (pcVersionInit)
            return Boolean.TRUE;
        else
            return null;
    }

    /**
     * Set only through pcSetDetachedState; the DESERIALIZED marker is treated the same as no state
     * in pcIsDetached.
     */
    private transient Object pcDetachedState;
    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object fetchedFieldDetachedState) {
        this.pcDetachedState = fetchedFieldDetachedState;
    }

}
