/*
 * Maps a list-style entity that has its own int key and points to one CombinedPKTestEntity through
 * three join columns, and it exposes those three key columns again as read-only ints. Public
 * getters and setters go through the static pcGet/pcSet helpers. These read or write the field
 * directly when no state manager is attached; otherwise they tell the state manager which field
 * index is being read or written. The state manager moves values in and out by index through
 * pcReplaceField and pcProvideField. The static block registers the field tables with PCRegistry
 * when the class loads, and the identity is an IntId built from id.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinColumns;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class CombinedPKListEntity implements PersistenceCapable {
    @Id
    private int id;

    /**
     * The three join columns keyA, keyB and keyC are written from te, and each one refers to the
     * column of the same name in the target entity's table.
     */
    @ManyToOne
    @JoinColumns({ @JoinColumn(name = "keyA", referencedColumnName = "keyA"),
            @JoinColumn(name = "keyB", referencedColumnName = "keyB"), @JoinColumn(name = "keyC", referencedColumnName = "keyC") })
    private CombinedPKTestEntity te;

    /**
     * Not insertable and not updatable, so the provider never writes keyA, keyB or keyC from these
     * fields; they only mirror what the te join columns store. To change the stored key, assign a
     * different te.
     */
    @Column(insertable = false, updatable = false)
    private int keyA;

    @Column(insertable = false, updatable = false)
    private int keyB;
    
    @Column(insertable = false, updatable = false)
    private int keyC;

    /**
     * @return the keyA
     */
    public int getKeyA() {
        // Goes through pcGetkeyA so that a managed instance reports the access to its state
        // manager before the field is read; every other public getter here works the same way.
        return pcGetkeyA(this);
    }

    /**
     * @param keyA the keyA to set
     */
    public void setKeyA(int keyA) {
        // Goes through pcSetkeyA so that a managed instance hands the change to its state manager
        // instead of assigning the field; every other public setter follows this pattern.
        pcSetkeyA(this, keyA);
    }

    /**
     * @return the keyB
     */
    public int getKeyB() {
        return pcGetkeyB(this);
    }

    /**
     * @param keyB the keyB to set
     */
    public void setKeyB(int keyB) {
        pcSetkeyB(this, keyB);
    }

    /**
     * @return the keyC
     */
    public int getKeyC() {
        return pcGetkeyC(this);
    }

    /**
     * @param keyC the keyC to set
     */
    public void setKeyC(int keyC) {
        pcSetkeyC(this, keyC);
    }

    /**
     * @return the id
     */
    public int getId() {
        return pcGetid(this);
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    /**
     * @return the CombinedPKTestEntity
     */
    public CombinedPKTestEntity getTe() {
        return pcGette(this);
    }

    /**
     * @param te the CombinedPKTestEntity to set
     */
    public void setTe(CombinedPKTestEntity te) {
        pcSette(this, te);
    }
    /**
     * Zero because pcPCSuperclass is null, so each absolute field index equals the field's
     * position in pcFieldNames.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The array order fixes the field indexes: id 0, keyA 1, keyB 2, keyC 3, te 4. The switch
     * cases and the offsets in the pcGet/pcSet helpers must use the same numbering, and
     * pcFieldTypes and pcFieldFlags are read in parallel with this array.
     */
    private static String[] pcFieldNames = new String[] { "id", "keyA", "keyB", "keyC", "te" };
    private static Class[] pcFieldTypes = new Class[] { int.class, int.class, int.class, int.class, CombinedPKTestEntity.class, };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 10, };
    private static Class pcPCSuperclass = null;

    static {
        // Runs once at class load, passing the field tables together with a template instance that
        // the runtime can use later to create new objects through pcNewInstance.
        PCRegistry.register(CombinedPKListEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "CombinedPKListEntity", new CombinedPKListEntity());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Puts every field back to its Java default: 0 for the ints and null for te.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.keyA = 0;
        this.keyB = 0;
        this.keyC = 0;
        this.te = null;
    }

    /**
     * Order matters: the state manager is attached before the key is copied, and the oid must be
     * an IntId or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException. The id copied
     * from the oid is set after any clearing, so it is not wiped.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        CombinedPKListEntity result = new CombinedPKListEntity();
        if (clear) {
            result.pcClearFields();
        }
        // Set directly rather than through pcReplaceStateManager, so no earlier manager is asked
        // for a replacement.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        CombinedPKListEntity result = new CombinedPKListEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must stay equal to the length of pcFieldNames, which is 5.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    public void pcReplaceField(int index) {
        // Turns an absolute index into a local one. Negative results throw here, and indexes above
        // 4 reach the default branch and throw as well. For example, pcReplaceField(2) sets keyB
        // to whatever replaceIntField returns.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = pcStateManager.replaceIntField(this, index);
            return;

        case 1:
            this.keyA = pcStateManager.replaceIntField(this, index);
            return;
        case 2:
            this.keyB = pcStateManager.replaceIntField(this, index);
            return;
        case 3:
            this.keyC = pcStateManager.replaceIntField(this, index);
            return;
        case 4:
            // te is an object field, so its value comes from replaceObjectField and must be cast.
            this.te = (CombinedPKTestEntity) pcStateManager.replaceObjectField(this, index);
            return;
default:
        throw new IllegalArgumentException();

        }
    }

    /**
     * Each index is handled in turn, so an invalid index throws only after the earlier fields in
     * the array have already been replaced.
     */
    public void pcReplaceFields(int[] fields) {
        int length = fields.length;
        for (int i = 0; i < length; i++) {
            pcReplaceField(fields[i]);

        }
    }

    /**
     * Works the opposite way to pcReplaceField: it pushes the field's current value to the state
     * manager for the same index.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedIntField(this, index, this.id);
            return;

        case 1:
            pcStateManager.providedIntField(this, index, this.keyA);
            return;
        case 2:
            pcStateManager.providedIntField(this, index, this.keyB);
            return;
        case 3:
            pcStateManager.providedIntField(this, index, this.keyC);
            return;
        case 4:
            pcStateManager.providedObjectField(this, index, this.te);
            return;
default:
        throw new IllegalArgumentException();

        }
    }

    public void pcProvideFields(int[] fields) {
        int length = fields.length;
        for (int i = 0; i < length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies raw values without notifying any state manager; te is copied as a reference, so both
     * instances point to the same target object.
     */
    protected void pcCopyField(CombinedPKListEntity from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = from.id;
            return;
        
        case 1:
            this.keyA = from.keyA;
            return;
        case 2:
            this.keyB = from.keyB;
            return;
        case 3:
            this.keyC = from.keyC;
            return;
        case 4:
            this.te = from.te;
            return;
default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one state manager. A mismatch throws IllegalArgumentException
     * before the null check, and when both managers are null the first check passes and
     * IllegalStateException follows.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        CombinedPKListEntity o = (CombinedPKListEntity) fromObject;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        int length = fields.length;
        for (int i = 0; i < length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    /**
     * Like the status methods below, returns a neutral value (null or false) while no state
     * manager is attached.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager stateManager = this.pcStateManager;
        // Runs the dirty check on the state manager before asking isDirty, so the answer reflects
        // that check.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An existing manager decides what replaces it, and its return value is stored. Only an
     * unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Copying key fields into an object id is not supported here; both overloads always throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the IntId's value to the consumer as field 0, the id slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oidObj) {
        IntId o = (IntId) oidObj;
        this.id = o.getId();
    }

    /**
     * The argument must be a String; any other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(CombinedPKListEntity.class, (String) obj);
    }

    /**
     * Reads id directly instead of through pcGetid, so no access is reported to a state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(CombinedPKListEntity.class, id);
    }
    /**
     * When the instance is managed, accessingField(index) is called before the field is read,
     * which lets the state manager fill the field first. The keyA, keyB, keyC and te helpers below
     * follow the same pattern with indexes 1 to 4.
     */
    private static final int pcGetid(CombinedPKListEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(CombinedPKListEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // When the instance is managed, the field is not assigned here. settingIntField receives
        // the index, the old value and the new value, so the new value reaches id only through the
        // state manager.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    private static final int pcGetkeyA(CombinedPKListEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.keyA;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.keyA;
    }

    private static final void pcSetkeyA(CombinedPKListEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.keyA = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.keyA, val, 0);
    }

    private static final int pcGetkeyB(CombinedPKListEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.keyB;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.keyB;
    }

    private static final void pcSetkeyB(CombinedPKListEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.keyB = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2, inst.keyB, val, 0);
    }

    private static final int pcGetkeyC(CombinedPKListEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.keyC;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.keyC;
    }

    private static final void pcSetkeyC(CombinedPKListEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.keyC = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 3, inst.keyC, val, 0);
    }

    private static final CombinedPKTestEntity pcGette(CombinedPKListEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.te;
        }
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return inst.te;
    }

    private static final void pcSette(CombinedPKListEntity inst, CombinedPKTestEntity val) {
        if (inst.pcStateManager == null) {
            inst.te = val;
            return;
        }
        // te is the only object field, so it uses settingObjectField instead of settingIntField.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4, inst.te, val, 0);
    }

    /**
     * Transient, so serialization does not carry the state manager along.
     */
    protected transient StateManager pcStateManager;

    /**
     * Managed instances answer from the state manager. An unmanaged instance with any detached
     * state other than DESERIALIZED answers TRUE. Otherwise pcisDetachedStateDefinitive returns
     * false, so the result is null, meaning unknown; FALSE would only come back if that helper
     * returned true.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;        
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient, read and written only through pcGetDetachedState and pcSetDetachedState.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

}
