/*
 * Persists an owner row in table embownpc keyed by the pair id1/id2 and holding a string plus two
 * embedded values. It implements PersistenceCapable directly so that an attached StateManager sees
 * every read and write made through the public accessors. Those accessors route through private
 * static pcGet/pcSet helpers, which touch the field directly when no manager is attached and
 * otherwise notify the manager or hand the change to it. The manager moves values in and out by
 * absolute field number through pcReplaceField, pcProvideField and pcCopyField. Their switch
 * indices must match the order of the static pcFieldNames, pcFieldTypes and pcFieldFlags tables
 * registered at class load. The nested EmbKey carries the composite key inside an ObjectId, with
 * id1 at index 2 and id2 at index 3.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;

import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.EmbeddedMapping;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.persistence.common.apps.ComplexEmbeddedPC;

@Entity
@Table(name = "embownpc")
@IdClass(value=EmbeddedOwnerPC.EmbKey.class)
public class EmbeddedOwnerPC
        implements PersistenceCapable {

    @Id
    private int id1;

    @Id
    private int id2;

    @Basic
    private java.lang.String stringField;
    
    @Embedded
    @EmbeddedMapping(nullIndicatorAttributeName="stringField")
    private EmbeddedPC embedded;
    
    @Embedded
    private ComplexEmbeddedPC complexEmbedded;

    /**
     * Leaves every field at its Java default; pcNewInstance and the class-load registration both
     * build instances through it.
     */
    protected EmbeddedOwnerPC() {
    }

    /**
     * Assigns the key fields directly because a newly constructed object has no state manager yet,
     * so nothing needs to be notified.
     */
    public EmbeddedOwnerPC(int id1, int id2) {
        this.id1 = id1;
        this.id2 = id2;
    }

    public int getId1() {
        // Reads go through pcGetid1 so an attached state manager is told of the access before the
        // value is returned.
        return pcGetid1(this);
    }

    public int getId2() {
        return pcGetid2(this);
    }

    public EmbeddedPC getEmbedded() {
        return pcGetembedded(this);
    }

    /**
     * With a state manager attached, the value is handed to it rather than stored here; see
     * pcSetembedded.
     */
    public void setEmbedded(EmbeddedPC embedded) {
        pcSetembedded(this, embedded);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    public ComplexEmbeddedPC getComplexEmbedded() {
        return pcGetcomplexEmbedded(this);
    }

    public void setComplexEmbedded(ComplexEmbeddedPC complexEmbedded) {
        pcSetcomplexEmbedded(this, complexEmbedded);
    }

    public int pcGetEnhancementContractVersion() {
        // Constant reported to callers that check the PersistenceCapable contract level;
        // EmbeddedPC reports the same value.
        return 255933283;
    }

    /**
     * Resets each managed field to null or 0, including the key fields, so a cleared instance has
     * key 0/0 until pcCopyKeyFieldsFromObjectId runs.
     */
    protected void pcClearFields() {
        complexEmbedded = null;
        embedded = null;
        id1 = 0;
        id2 = 0;
        stringField = null;
    }

    /**
     * Binds a fresh instance to the given state manager and then fills id1 and id2 from oid. The
     * key copy runs after clearing, so clear never wipes the key taken from oid. The oid must be
     * an ObjectId wrapping an EmbKey, or the casts in pcCopyKeyFieldsFromObjectId fail.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        EmbeddedOwnerPC pc = new EmbeddedOwnerPC();
        if (clear) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    /**
     * Same as the overload above but without an object id, so after a clear both key fields stay
     * 0.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        EmbeddedOwnerPC pc = new EmbeddedOwnerPC();
        if (clear) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * Must equal the length of pcFieldNames and the number of switch cases below; adding a
     * persistent field means changing all of them together.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    public void pcReplaceField(int fieldNumber) {
        // Absolute field numbers start after any inherited fields. With pcInheritedFieldCount at
        // 0, field number 3 maps to index 3, which is id2. A negative index, or one past 4, throws
        // IllegalArgumentException.
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        // Indices follow the order of pcFieldNames: complexEmbedded, embedded, id1, id2,
        // stringField.
        switch (fieldIndex) {
            case 0:
                // The manager supplies the value and this method stores it by direct assignment,
                // so none of the pcSet helpers runs and no setting notification is raised.
                complexEmbedded = (ComplexEmbeddedPC) pcStateManager.replaceObjectField(this, fieldNumber);
                return;
            case 1:
                embedded = (EmbeddedPC) pcStateManager.replaceObjectField(this, fieldNumber);
                return;
            case 2:
                id1 = pcStateManager.replaceIntField(this, fieldNumber);
                return;
            case 3:
                id2 = pcStateManager.replaceIntField(this, fieldNumber);
                return;
            case 4:
                stringField = (String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Processes the numbers in array order and stops at the first invalid one, leaving the fields
     * before it already replaced.
     */
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Works in the reverse direction of pcReplaceField: it pushes one field's current value to the
     * state manager, using the same index mapping. It requires pcStateManager to be set.
     */
    public void pcProvideField(int fieldNumber) {
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                pcStateManager.providedObjectField(this, fieldNumber, complexEmbedded);
                return;
            case 1:
                pcStateManager.providedObjectField(this, fieldNumber, embedded);
                return;
            case 2:
                pcStateManager.providedIntField(this, fieldNumber, id1);
                return;
            case 3:
                pcStateManager.providedIntField(this, fieldNumber, id2);
                return;
            case 4:
                pcStateManager.providedStringField(this, fieldNumber, stringField);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Copies one field from pc into this instance by plain assignment, so both instances then
     * refer to the same embedded objects.
     */
    protected void pcCopyField(EmbeddedOwnerPC pc, int fieldNumber) {
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                complexEmbedded = pc.complexEmbedded;
                return;
            case 1:
                embedded = pc.embedded;
                return;
            case 2:
                id1 = pc.id1;
                return;
            case 3:
                id2 = pc.id2;
                return;
            case 4:
                stringField = pc.stringField;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null state manager. A different manager gives
     * IllegalArgumentException. If both have none, the first check passes and
     * IllegalStateException follows. An argument of another type fails the cast with
     * ClassCastException.
     */
    public void pcCopyFields(Object other, int[] fieldNumbers) {
        EmbeddedOwnerPC pc = (EmbeddedOwnerPC) other;
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(pc, fieldNumbers[i]);
        }
    }

    /**
     * This query and the status queries below give null or false when unmanaged and otherwise
     * defer to the state manager.
     */
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getGenericContext();
        }
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.fetchObjectId();
        }
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted();
        }
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            // RedefinitionHelper.dirtyCheck runs against the manager before isDirty is read, so
            // the answer reflects that check.
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew();
        }
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing();
        }
    }

    /**
     * An unmanaged instance ignores the call without error.
     */
    public void pcDirty(java.lang.String fieldName) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(fieldName);
        }
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    /**
     * An attached manager chooses its own successor through replaceStateManager; only an unmanaged
     * instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // The oid must be an ObjectId whose getId() is an EmbKey, which is changed in place. Field
        // numbers 2 and 3 are the indices of id1 and id2, offset by inherited fields.
        EmbKey id = (EmbKey) ((ObjectId) oid).getId();
        int inheritedCount = pcInheritedFieldCount;
        id.id1 = fs.fetchIntField(2 + inheritedCount);
        id.id2 = fs.fetchIntField(3 + inheritedCount);
    }

    /**
     * Takes the values from this instance's own fields instead of from a FieldSupplier and writes
     * them into the EmbKey held by oid.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        EmbKey id = (EmbKey) ((ObjectId) oid).getId();
        id.id1 = id1;
        id.id2 = id2;
    }

    /**
     * Passes the key to the consumer under the field numbers of id1 and id2; for example, EmbKey
     * 3:7 stores 3 under number 2 and 7 under number 3.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        EmbKey id = (EmbKey) ((ObjectId) oid).getId();
        int inheritedCount = pcInheritedFieldCount;
        fc.storeIntField(2 + inheritedCount, id.id1);
        fc.storeIntField(3 + inheritedCount, id.id2);
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        EmbKey id = (EmbKey) ((ObjectId) oid).getId();
        id1 = id.id1;
        id2 = id.id2;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // The oid must be a String in EmbKey's id1:id2 form; any other type fails the cast.
        return new ObjectId(EmbeddedOwnerPC.class, new EmbKey((String) oid));
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Wraps an EmbKey whose parts are 0, ready to be filled by pcCopyKeyFieldsToObjectId.
        return new ObjectId(EmbeddedOwnerPC.class, new EmbKey());
    }

    /**
     * Position in these three parallel arrays defines each field's index; the order must match the
     * switch cases and pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = new String[]{
        "complexEmbedded", "embedded", "id1", "id2", "stringField"
    };
    private static Class[] pcFieldTypes = new Class[]{
        ComplexEmbeddedPC.class, EmbeddedPC.class, Integer.TYPE, Integer.TYPE, java.lang.String.class
    };
    private static byte[] pcFieldFlags = new byte[]{
        10, 10, 26, 26, 26
    };
    /**
     * Stays null because the class extends no persistent type, which matches pcInheritedFieldCount
     * of 0.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while unmanaged. Most pc methods branch on it, but pcReplaceField and pcProvideField
     * dereference it without a check.
     */
    protected transient StateManager pcStateManager;
    private static int pcInheritedFieldCount = 0;

    static {
        // Runs at class load, registering the field tables together with a blank instance on which
        // pcNewInstance can be called to make further instances.
        PCRegistry.register(EmbeddedOwnerPC.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "EmbeddedOwnerPC", new EmbeddedOwnerPC());
    }

    /**
     * Unmanaged reads return the field as it is; managed reads first call accessingField, so the
     * manager can load or track the field before the value is read.
     */
    private static final ComplexEmbeddedPC pcGetcomplexEmbedded(EmbeddedOwnerPC that) {
        if (that.pcStateManager == null) {
            return that.complexEmbedded;
        }
        int fieldNumber = pcInheritedFieldCount + 0;
        that.pcStateManager.accessingField(fieldNumber);
        return that.complexEmbedded;
    }

    private static final void pcSetcomplexEmbedded(EmbeddedOwnerPC that, ComplexEmbeddedPC newValue) {
        if (that.pcStateManager == null) {
            that.complexEmbedded = newValue;
        } else {
            // The field is not assigned here. The manager receives the old and new values under
            // field number 0 and is left to apply the change.
            that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 0, that.complexEmbedded, newValue, 0);
        }
    }

    private static final EmbeddedPC pcGetembedded(EmbeddedOwnerPC that) {
        if (that.pcStateManager == null) {
            return that.embedded;
        }
        int fieldNumber = pcInheritedFieldCount + 1;
        that.pcStateManager.accessingField(fieldNumber);
        return that.embedded;
    }

    private static final void pcSetembedded(EmbeddedOwnerPC that, EmbeddedPC newValue) {
        if (that.pcStateManager == null) {
            that.embedded = newValue;
        } else {
            that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 1, that.embedded, newValue, 0);
        }
    }

    private static final int pcGetid1(EmbeddedOwnerPC that) {
        if (that.pcStateManager == null) {
            return that.id1;
        }
        int fieldNumber = pcInheritedFieldCount + 2;
        that.pcStateManager.accessingField(fieldNumber);
        return that.id1;
    }

    private static final void pcSetid1(EmbeddedOwnerPC that, int newValue) {
        if (that.pcStateManager == null) {
            that.id1 = newValue;
        } else {
            that.pcStateManager.settingIntField(that, pcInheritedFieldCount + 2, that.id1, newValue, 0);
        }
    }

    private static final int pcGetid2(EmbeddedOwnerPC that) {
        if (that.pcStateManager == null) {
            return that.id2;
        }
        int fieldNumber = pcInheritedFieldCount + 3;
        that.pcStateManager.accessingField(fieldNumber);
        return that.id2;
    }

    private static final void pcSetid2(EmbeddedOwnerPC that, int newValue) {
        if (that.pcStateManager == null) {
            that.id2 = newValue;
        } else {
            that.pcStateManager.settingIntField(that, pcInheritedFieldCount + 3, that.id2, newValue, 0);
        }
    }

    private static final String pcGetstringField(EmbeddedOwnerPC that) {
        if (that.pcStateManager == null) {
            return that.stringField;
        }
        int fieldNumber = pcInheritedFieldCount + 4;
        that.pcStateManager.accessingField(fieldNumber);
        return that.stringField;
    }

    private static final void pcSetstringField(EmbeddedOwnerPC that, String newValue) {
        if (that.pcStateManager == null) {
            that.stringField = newValue;
        } else {
            that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 4, that.stringField, newValue, 0);
        }
    }

    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState()
                != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient, so Java serialization skips it; it is read and written only through
     * pcGetDetachedState and pcSetDetachedState.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    public static class EmbKey implements java.io.Serializable {

        private static final long serialVersionUID = 1L;
        public int id1;
        public int id2;

        public EmbKey() {
        }

        /**
         * Splits at the first colon, so "12:5" gives id1 12 and id2 5. Without a colon both parts
         * stay 0. Non-numeric parts throw NumberFormatException, and a null string throws
         * NullPointerException.
         */
        public EmbKey(String str) {
            int idx = str.indexOf(":");
            if (idx != -1) {
                id1 = Integer.parseInt(str.substring(0, idx));
                id2 = Integer.parseInt(str.substring(idx + 1));
            }
        }

        public boolean equals(Object other) {
            if (!(other instanceof EmbKey)) {
                return false;
            }
            EmbKey touse = (EmbKey) other;
            return touse.id1 == id1 && touse.id2 == id2;
        }

        /**
         * Hashes the decimal text of the sum, so equal keys always hash alike. For example, 3 and
         * 4 hash "7", as do 4 and 3. The sum wraps on int overflow.
         */
        public int hashCode() {
            return ("" + (id1 + id2)).hashCode();
        }

        public String toString() {
            return id1 + ":" + id2;
        }
    }
}
