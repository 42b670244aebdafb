/*
 * Persistent entity with an int key, a string and four one-to-one helper references, implementing
 * OpenJPA's PersistenceCapable contract directly. Public getters and setters go through static
 * pcGet/pcSet helpers. These touch the field directly only when no StateManager is attached;
 * otherwise they report each read or write to the manager by absolute field index. The manager
 * pushes values in through pcReplaceField and pulls them out through pcProvideField, both keyed in
 * the same order as pcFieldNames. The static block registers that metadata with PCRegistry when
 * the class loads, and the three List fields are transient and outside this index scheme.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.util.LinkedList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "EAGERPC")
@Inheritance(strategy = InheritanceType.JOINED)
public class EagerPC implements PersistenceCapable {

    /**
     * Absolute field index 3; pcCopyKeyFieldsFromObjectId fills it from an IntId, and
     * pcNewObjectIdInstance() builds an IntId from it.
     */
    @Id private int id;
    @Column(name = "strngfld", length = 50)
    private String stringField;
    @OneToOne (cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    private HelperPC eager;
    @SuppressWarnings("unused")
    @OneToOne (cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    @Column(name = "eagsub")
    private HelperPC4 eagerSub;
    @OneToOne (cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    private HelperPC2 recurse;
    @OneToOne (cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    private HelperPC helper;

    /**
     * The three lists are not in pcFieldNames, so the state manager never tracks them; their
     * accessors read and assign them directly.
     */
    @Transient private List eagerCollection = new LinkedList();
    @Transient private List recurseCollection = new LinkedList();
    @Transient private List helperCollection = new LinkedList();

    /**
     * Constructor.
     **/
    public EagerPC() {
        super();
    }

    /**
     * Constructor
     **/
    public EagerPC(int id) {
        // Assigns the field directly, since no state manager can be attached while the object is
        // being constructed.
        this.id = id;
    }

    /**
     * Each managed getter and setter delegates to a static pc helper so the state manager is
     * notified; the list accessors below do not.
     */
    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String s) {
        pcSetstringField(this, s);
    }

    public HelperPC getEager() {
        return pcGeteager(this);
    }

    public void setEager(HelperPC helperPC) {
        pcSeteager(this, helperPC);
    }

    public HelperPC2 getRecurse() {
        return pcGetrecurse(this);
    }

    public void setRecurse(HelperPC2 helperPC) {
        pcSetrecurse(this, helperPC);
    }

    public HelperPC getHelper() {
        return pcGethelper(this);
    }

    public void setHelper(HelperPC helperPC) {
        pcSethelper(this, helperPC);
    }

    public List getEagerCollection() {
        return eagerCollection;
    }

    public void setEagerCollection(List list) {
        eagerCollection = list;
    }

    public List getRecurseCollection() {
        return recurseCollection;
    }

    public void setRecurseCollection(List list) {
        recurseCollection = list;
    }

    public List getHelperCollection() {
        return helperCollection;
    }

    public void setHelperCollection(List list) {
        helperCollection = list;
    }

    public HelperPC4 getEagerSub() {
        return pcGeteagerSub(this);
    }

    public void setEagerSub(HelperPC4 sub) {
        pcSeteagerSub(this, sub);
    }
    
    public int getId() {
        return pcGetid(this);
    }
    
    public void setId(int id) {
        pcSetid(this, id);
    }

    /**
     * Zero because there is no managed superclass; it is added to each local index to form the
     * absolute index the state manager uses, and subtracted again in the switch methods.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Parallel to pcFieldTypes and pcFieldFlags; a field's position here is the local index used
     * by every switch below (eager=0, eagerSub=1, helper=2, id=3, recurse=4, stringField=5).
     * Reordering an entry means reordering the switches and the offsets in the pc helpers too.
     */
    private static String[] pcFieldNames = new String[] {
        "eager",
        "eagerSub",
        "helper",
        "id",
        "recurse",
        "stringField",
    };
    private static Class[] pcFieldTypes = new Class[] {
        HelperPC.class,
        HelperPC4.class,
        HelperPC.class,
        int.class,
        HelperPC2.class,
        String.class,
    };
    private static byte[] pcFieldFlags = new byte[] {
        26,
        10,
        26,
        26,
        10,
        26,
    };
    /**
     * Left null, so PCRegistry is told this class has no persistence-capable superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // Static initializers run in source order, so the arrays above are already filled when
        // this registers them; moving this block above them would pass nulls.
        PCRegistry.register(EagerPC.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "EagerPC", new EagerPC());
    }

    /**
     * Null while the instance is unmanaged; every pc helper and status method branches on it.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets only the six managed fields to Java defaults; the transient lists keep their
     * contents.
     */
    protected void pcClearFields() {
        eager = null;
        eagerSub = null;
        helper = null;
        id = 0;
        recurse = null;
        stringField = null;
    }

    /**
     * Clears before copying the key, so the id taken from oid is not wiped back to 0 by
     * pcClearFields; oid must be an IntId or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        EagerPC result = new EagerPC();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EagerPC result = new EagerPC();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 6;
    }

    /**
     * Converts the absolute index to a local one; e.g. index 5 gives i=5 and stringField takes the
     * value from replaceStringField. Indices outside 0 to 5 throw IllegalArgumentException; the
     * subclass passes indices below its own range up to this method.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                eager = (HelperPC) pcStateManager.replaceObjectField(this,
                    fieldIndex);
                break;
            case 1:
                eagerSub = (HelperPC4) pcStateManager.
                    replaceObjectField(this, fieldIndex);
                break;
            case 2:
                helper = (HelperPC) pcStateManager.replaceObjectField(this,
                    fieldIndex);
                break;
            case 3:
                id = (int) pcStateManager.replaceIntField(this, fieldIndex);
                break;
            case 4:
                recurse = (HelperPC2) pcStateManager.
                    replaceObjectField(this, fieldIndex);
                break;
            case 5:
                stringField = pcStateManager.replaceStringField(this,
                    fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order; an invalid index throws partway, after earlier fields
     * have already been replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Mirror of pcReplaceField: it hands the current field value to the state manager instead of
     * taking one, using the same local index mapping.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, eager);
                break;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, eagerSub);
                break;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, helper);
                break;
            case 3:
                pcStateManager.providedIntField(this, fieldIndex, id);
                break;
            case 4:
                pcStateManager.providedObjectField(this, fieldIndex, recurse);
                break;
            case 5:
                pcStateManager.providedStringField(this, fieldIndex,
                    stringField);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Copies one field by direct access from another instance, bypassing both instances'
     * accessors; called by pcCopyFields and, for inherited indices, by the subclass.
     */
    protected void pcCopyField(EagerPC pc, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                eager = pc.eager;
                break;
            case 1:
                eagerSub = pc.eagerSub;
                break;
            case 2:
                helper = pc.helper;
                break;
            case 3:
                id = pc.id;
                break;
            case 4:
                recurse = pc.recurse;
                break;
            case 5:
                stringField = pc.stringField;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * If both managers are null the first check passes and the second throws
     * IllegalStateException; a different manager throws IllegalArgumentException, and a
     * non-EagerPC obj fails the cast.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        EagerPC pc = (EagerPC) obj;
        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(pc, fieldIndices[i]);
        }
    }

    /**
     * This and the status methods below return null or false when unmanaged and otherwise forward
     * to the state manager.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    /**
     * Check if the instance is deleted.
     * @return the deleted status
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    /**
     * Check if the instance is dirty.
     * @return the dirty status
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        else {
            StateManager sm = pcStateManager;
            // Runs RedefinitionHelper's dirty check on the manager before isDirty is read, so
            // whatever that check records is reflected in the answer.
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    /**
     * Check if the instance is new.
     * @return the new status
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    /**
     * Check if the instance is persistent.
     * @return the persistent status
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    /**
     * Check if the instance is transactional.
     * @return the transactional status
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    /**
     * Check if the instance is being serialized.
     * @return the serializing status
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    /**
     * Mark the field as dirty.
     * @param fieldName the name of the field
     */
    public void pcDirty(String fieldName) {
        // Ignored when unmanaged, so marking a field dirty before attachment has no effect.
        if (pcStateManager == null)
            return;
        else
            pcStateManager.dirty(fieldName);
    }

    /**
     * Return the associated state manager.
     * @return the state manager
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Return the version.
     * @return the version
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * Set the associated state manager.
     * @param sm the state manager
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An attached manager decides its own replacement: whatever replaceStateManager returns is
        // kept, which need not be sm; only an unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // The value goes to absolute index 3 plus the inherited count (3 here), the slot
        // pcReplaceField maps to id; a non-IntId oid throws ClassCastException.
        IntId id = (IntId) oid;
        fc.storeIntField(3 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        // Writes the key straight into the field without notifying the state manager;
        // pcNewInstance calls this right after attaching one.
        id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(EagerPC.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Builds the id from the raw field, skipping pcGetid and its accessingField notification.
        return new IntId(EagerPC.class, id);
    }

    /**
     * Notifies the manager before reading, and reads the field afterwards so any value loaded
     * during accessingField is what gets returned. The parameter is the instance itself.
     */
    private static final HelperPC pcGeteager(EagerPC sm) {
        if (sm.pcStateManager == null)
            return sm.eager;
        sm.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return sm.eager;
    }

    /**
     * When managed, this method does not assign the field; it passes the absolute index with the
     * current and new values to settingObjectField.
     */
    private static final void pcSeteager(EagerPC sm, HelperPC val) {
        if (sm.pcStateManager == null) {
            sm.eager = val;
            return;
        }
        sm.pcStateManager.settingObjectField(sm,
            pcInheritedFieldCount + 0, sm.eager,
            val, 0);
    }

    /**
     * Same notify-then-read order as pcGeteager, at absolute index 1.
     */
    private static final HelperPC4 pcGeteagerSub(EagerPC sm) {
        if (sm.pcStateManager == null)
            return sm.eagerSub;
        sm.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return sm.eagerSub;
    }

    private static final void pcSeteagerSub(EagerPC sm, HelperPC4 val) {
        if (sm.pcStateManager == null) {
            sm.eagerSub = val;
            return;
        }
        sm.pcStateManager.settingObjectField(sm,
            pcInheritedFieldCount + 1,
            sm.eagerSub, val, 0);
    }

    private static final HelperPC pcGethelper(EagerPC sm) {
        if (sm.pcStateManager == null)
            return sm.helper;
        sm.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return sm.helper;
    }

    private static final void pcSethelper(EagerPC sm, HelperPC val) {
        if (sm.pcStateManager == null) {
            sm.helper = val;
            return;
        }
        sm.
            pcStateManager.settingObjectField(sm,
                pcInheritedFieldCount + 2, sm.helper,
                val, 0);
    }

    private static final int pcGetid(EagerPC sm) {
        if (sm.pcStateManager == null)
            return sm.id;
        sm.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return sm.id;
    }

    /**
     * The int key uses settingIntField, so the manager receives unboxed old and new values at
     * index 3.
     */
    private static final void pcSetid(EagerPC sm, int val) {
        if (sm.pcStateManager == null) {
            sm.id = val;
            return;
        }
        sm.pcStateManager.settingIntField(sm, pcInheritedFieldCount
            + 3, sm.id, val, 0);
    }

    /**
     * Index 4; the read after accessingField applies here as in the other getters.
     */
    private static final HelperPC2 pcGetrecurse(EagerPC sm) {
        if (sm.pcStateManager == null)
            return sm.recurse;
        sm.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return sm.recurse;
    }

    private static final void pcSetrecurse(EagerPC sm, HelperPC2 val) {
        if (sm.pcStateManager == null) {
            sm.recurse = val;
            return;
        }
        sm.
            pcStateManager.settingObjectField(sm,
                pcInheritedFieldCount + 4, sm.recurse,
                val, 0);
    }

    private static final String pcGetstringField(EagerPC sm) {
        if (sm.pcStateManager == null)
            return sm.stringField;
        sm.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return sm.stringField;
    }

    /**
     * Index 5; when unmanaged, the string is stored as given, including null.
     */
    private static final void pcSetstringField(EagerPC sm, String val) {
        if (sm.pcStateManager == null) {
            sm.stringField = val;
            return;
        }
        sm.
            pcStateManager.settingStringField(sm,
                pcInheritedFieldCount + 5,
                sm.stringField, val, 0);
    }

    /**
     * Check if the instance is detached.
     * @return the detached status
     */
    public Boolean pcIsDetached() {
        // Gives three possible answers. A managed instance answers from its manager. An unmanaged
        // one whose detached state is neither null nor DESERIALIZED is TRUE. Otherwise, since
        // pcisDetachedStateDefinitive returns false, the result is null, meaning undetermined.
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        else if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    }

    /**
     * Returns <code>true</code> if {@link #pcGetDetachedState}
     * can definitively determine whether the instance is detached.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }


    /**
     * The detached state.
     */
    private transient Object pcDetachedState;

    /**
     * Return the detached state.
     * @return the detached state
     */
    public Object pcGetDetachedState () {
        return pcDetachedState;
    }

    /**
     * Set the detached state.
     * @param state the detached state
     */
    public void pcSetDetachedState (Object state) {
        // Stored as given; when unmanaged, pcIsDetached treats any value other than null or
        // DESERIALIZED as detached.
        pcDetachedState = state;
    }
}
