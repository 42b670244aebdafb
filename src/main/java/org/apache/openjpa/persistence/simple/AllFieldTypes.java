/*
 * Entity with an int key and twelve other basic-typed fields, implementing the OpenJPA
 * PersistenceCapable contract directly. The public getters and setters do not touch fields
 * themselves; they go through static pcGet and pcSet helpers, which notify the attached
 * StateManager of each read and hand it each write. The manager in turn moves values in and out by
 * field index through the provide, replace and copy switches. Those switches all follow the
 * alphabetical order of pcFieldNames. Identity is an IntId built from the id field, which is slot
 * 8. Without a state manager every helper and query falls back to plain field access or a false or
 * null answer.
 */
package org.apache.openjpa.persistence.simple;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity with an int primary key and one field of each basic type. The relations entities use it
 * as the key and value of their maps.
 */
@Entity
public class AllFieldTypes implements PersistenceCapable {
    private BigDecimal bigDecimalField;

    private BigInteger bigIntegerField;

    private boolean booleanField;

    private byte byteField;

    private char charField;

    private Date dateField;

    private double doubleField;

    private float floatField;

    /**
     * Key field at slot 8 of the index numbering, the slot the IntId helpers read and write.
     */
    @Id
    private int id;

    private int intField;

    private long longField;

    private short shortField;

    private String stringField;

    /**
     * Each accessor below delegates to the matching static helper, so reads and writes are
     * reported to the state manager when one is attached.
     */
    public BigDecimal getBigDecimalField() {
        return pcGetbigDecimalField(this);
    }

    public void setBigDecimalField(BigDecimal bigDecimalField) {
        pcSetbigDecimalField(this, bigDecimalField);
    }

    public BigInteger getBigIntegerField() {
        return pcGetbigIntegerField(this);
    }

    public void setBigIntegerField(BigInteger bigIntegerField) {
        pcSetbigIntegerField(this, bigIntegerField);
    }

    public boolean isBooleanField() {
        return pcGetbooleanField(this);
    }

    public void setBooleanField(boolean booleanField) {
        pcSetbooleanField(this, booleanField);
    }

    public byte getByteField() {
        return pcGetbyteField(this);
    }

    public void setByteField(byte byteField) {
        pcSetbyteField(this, byteField);
    }

    public char getCharField() {
        return pcGetcharField(this);
    }

    public void setCharField(char charField) {
        pcSetcharField(this, charField);
    }

    public Date getDateField() {
        return pcGetdateField(this);
    }

    public void setDateField(Date dateField) {
        pcSetdateField(this, dateField);
    }

    public double getDoubleField() {
        return pcGetdoubleField(this);
    }

    public void setDoubleField(double doubleField) {
        pcSetdoubleField(this, doubleField);
    }

    public float getFloatField() {
        return pcGetfloatField(this);
    }

    public void setFloatField(float floatField) {
        pcSetfloatField(this, floatField);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    public void setIntField(int intField) {
        pcSetintField(this, intField);
    }

    public long getLongField() {
        return pcGetlongField(this);
    }

    public void setLongField(long longField) {
        pcSetlongField(this, longField);
    }

    public short getShortField() {
        return pcGetshortField(this);
    }

    public void setShortField(short shortField) {
        pcSetshortField(this, shortField);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    /**
     * Stays zero because there is no persistent superclass, so absolute and local field indices
     * coincide here.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Field indices follow this array's order, which is alphabetical: every switch and the key
     * slot in pcCopyKeyFieldsFromObjectId use this numbering.
     */
    private static String[] pcFieldNames = new String[] { "bigDecimalField", "bigIntegerField", "booleanField", "byteField", "charField", "dateField", "doubleField", "floatField", "id", "intField", "longField", "shortField", "stringField" };
    /**
     * Parallel to pcFieldNames entry by entry; id and intField both map to int.class but are told
     * apart by position, 8 and 9.
     */
    private static Class[] pcFieldTypes = new Class[] { BigDecimal.class, BigInteger.class, boolean.class, byte.class, char.class, Date.class, double.class, float.class, int.class, int.class, long.class, short.class, String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26 };
    /**
     * Left at its default null: no persistent superclass is registered.
     */
    private static Class pcPCSuperclass;

    static {
        // The static arrays are declared above this block, so their initialisers run first and
        // register receives them filled.
        PCRegistry.register(AllFieldTypes.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "AllFieldTypes", new AllFieldTypes());
    }

    public AllFieldTypes() {
        super();
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Puts every field back to its Java default: null for object types, zero or false for
     * primitives, and id 0.
     */
    protected void pcClearFields() {
        bigDecimalField = null;
        bigIntegerField = null;
        booleanField = false;
        byteField = (byte) 0;
        charField = (char) 0;
        dateField = null;
        doubleField = 0;
        floatField = 0;
        id = 0;
        intField = 0;
        longField = 0;
        shortField = (short) 0;
        stringField = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        AllFieldTypes result = new AllFieldTypes();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Runs after any clearing, so the id comes from oid even when clear zeroed it; oid must be
        // an IntId or the cast fails.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Leaves the key unset: with clear true the id is 0, otherwise it keeps whatever the no-arg
     * constructor gave it.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        AllFieldTypes result = new AllFieldTypes();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Matches the thirteen entries of pcFieldNames and the thirteen switch cases 0 to 12.
        return 13;
    }

    public void pcReplaceField(int index) {
        // The local slot selects the case, but the manager is called with the original absolute
        // index; a negative slot is rejected before the switch.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            // Object-typed slots come back from replaceObjectField and need a cast; primitive and
            // String slots use their own typed calls.
            this.bigDecimalField = (BigDecimal) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            this.bigIntegerField = (BigInteger) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            this.booleanField = this.pcStateManager.replaceBooleanField(this, index);
            return;
        case 3:
            this.byteField = this.pcStateManager.replaceByteField(this, index);
            return;
        case 4:
            this.charField = this.pcStateManager.replaceCharField(this, index);
            return;
        case 5:
            this.dateField = (Date) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 6:
            this.doubleField = this.pcStateManager.replaceDoubleField(this, index);
            return;
        case 7:
            this.floatField = this.pcStateManager.replaceFloatField(this, index);
            return;
        case 8:
            // Slot 8 is the key: replacing it changes the id from which pcNewObjectIdInstance
            // builds an IntId.
            this.id = this.pcStateManager.replaceIntField(this, index);
            return;
        case 9:
            this.intField = this.pcStateManager.replaceIntField(this, index);
            return;
        case 10:
            this.longField = this.pcStateManager.replaceLongField(this, index);
            return;
        case 11:
            this.shortField = this.pcStateManager.replaceShortField(this, index);
            return;
        case 12:
            this.stringField = this.pcStateManager.replaceStringField(this, index);
            return;
        // Any slot above 12 ends here, so indices from 0 to 12 are the only ones accepted.
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies the indices in array order; an invalid one throws part way through and leaves the
     * earlier replacements in place.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(int index) {
        // Same bounds rule as pcReplaceField: negative or above 12 throws, otherwise the value
        // goes to the manager's typed provided call.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.pcStateManager.providedObjectField(this, index, this.bigDecimalField);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this.bigIntegerField);
            return;
        case 2:
            this.pcStateManager.providedBooleanField(this, index, this.booleanField);
            return;
        case 3:
            this.pcStateManager.providedByteField(this, index, this.byteField);
            return;
        case 4:
            this.pcStateManager.providedCharField(this, index, this.charField);
            return;
        case 5:
            this.pcStateManager.providedObjectField(this, index, this.dateField);
            return;
        case 6:
            this.pcStateManager.providedDoubleField(this, index, this.doubleField);
            return;
        case 7:
            this.pcStateManager.providedFloatField(this, index, this.floatField);
            return;
        case 8:
            this.pcStateManager.providedIntField(this, index, this.id);
            return;
        case 9:
            this.pcStateManager.providedIntField(this, index, this.intField);
            return;
        case 10:
            this.pcStateManager.providedLongField(this, index, this.longField);
            return;
        case 11:
            this.pcStateManager.providedShortField(this, index, this.shortField);
            return;
        case 12:
            this.pcStateManager.providedStringField(this, index, this.stringField);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies references for the BigDecimal, BigInteger, Date and String slots, so after a copy
     * both instances point to the same Date object.
     */
    protected void pcCopyField(AllFieldTypes obj, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.bigDecimalField = obj.bigDecimalField;
            return;
        case 1:
            this.bigIntegerField = obj.bigIntegerField;
            return;
        case 2:
            this.booleanField = obj.booleanField;
            return;
        case 3:
            this.byteField = obj.byteField;
            return;
        case 4:
            this.charField = obj.charField;
            return;
        case 5:
            this.dateField = obj.dateField;
            return;
        case 6:
            this.doubleField = obj.doubleField;
            return;
        case 7:
            this.floatField = obj.floatField;
            return;
        case 8:
            this.id = obj.id;
            return;
        case 9:
            this.intField = obj.intField;
            return;
        case 10:
            this.longField = obj.longField;
            return;
        case 11:
            this.shortField = obj.shortField;
            return;
        case 12:
            this.stringField = obj.stringField;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] indices) {
        AllFieldTypes fromObj = (AllFieldTypes) fromObject;
        // Copying is allowed only between instances under the same manager; two unmanaged
        // instances pass this test and then fail the null test below.
        if (fromObj.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(fromObj, indices[i]);
        }
    }

    /**
     * This query and the ones after it consult the state manager only when one is attached, and
     * otherwise return null or false.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        // Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty, so the answer
        // reflects that check.
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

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

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * Transient, so serialization does not carry the manager along with the entity.
     */
    protected transient StateManager pcStateManager;

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An attached manager chooses its own replacement and the returned one is kept; sm is
        // assigned directly only when nothing is attached.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Copying key fields into an existing id is refused with an InternalException; ids come
        // from pcNewObjectIdInstance, which gets the key when it is built.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId) oid;
        // Slot 8 plus the zero offset is the id field, so the consumer receives the IntId's value
        // as the key.
        consumer.storeIntField(8 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the id from a String form of the key; a non-String argument fails the cast with
        // ClassCastException.
        return new IntId(AllFieldTypes.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Uses the raw field rather than the getter, so building the id reports no field access;
        // id 7 gives an IntId of this class with key 7.
        return new IntId(AllFieldTypes.class, this.id);
    }

    /**
     * Unmanaged reads return the field directly; managed reads first report slot 0 to the manager
     * through accessingField, then return the field as it stands afterwards.
     */
    private static final BigDecimal pcGetbigDecimalField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.bigDecimalField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.bigDecimalField;
    }

    /**
     * When managed, the field is not assigned here; the assignment is left to settingObjectField,
     * which receives the old and the new value.
     */
    private static final void pcSetbigDecimalField(AllFieldTypes inst, BigDecimal val) {
        if (inst.pcStateManager == null) {
            inst.bigDecimalField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
            inst.bigDecimalField, val, 0);
    }

    private static final BigInteger pcGetbigIntegerField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.bigIntegerField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.bigIntegerField;
    }

    private static final void pcSetbigIntegerField(AllFieldTypes inst, BigInteger val) {
        if (inst.pcStateManager == null) {
            inst.bigIntegerField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
            inst.bigIntegerField, val, 0);
    }

    private static final boolean pcGetbooleanField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.booleanField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.booleanField;
    }

    private static final void pcSetbooleanField(AllFieldTypes inst, boolean val) {
        if (inst.pcStateManager == null) {
            inst.booleanField = val;
            return;
        }
        inst.pcStateManager.settingBooleanField(inst, pcInheritedFieldCount + 2,
            inst.booleanField, val, 0);
    }

    private static final byte pcGetbyteField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.byteField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.byteField;
    }

    private static final void pcSetbyteField(AllFieldTypes inst, byte val) {
        if (inst.pcStateManager == null) {
            inst.byteField = val;
            return;
        }
        inst.pcStateManager.settingByteField(inst, pcInheritedFieldCount + 3,
            inst.byteField, val, 0);
    }

    private static final char pcGetcharField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.charField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst.charField;
    }

    private static final void pcSetcharField(AllFieldTypes inst, char val) {
        if (inst.pcStateManager == null) {
            inst.charField = val;
            return;
        }
        inst.pcStateManager.settingCharField(inst, pcInheritedFieldCount + 4,
            inst.charField, val, 0);
    }

    private static final Date pcGetdateField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.dateField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return inst.dateField;
    }

    private static final void pcSetdateField(AllFieldTypes inst, Date val) {
        if (inst.pcStateManager == null) {
            inst.dateField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5,
            inst.dateField, val, 0);
    }

    private static final double pcGetdoubleField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.doubleField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 6);
        return inst.doubleField;
    }

    private static final void pcSetdoubleField(AllFieldTypes inst, double val) {
        if (inst.pcStateManager == null) {
            inst.doubleField = val;
            return;
        }
        inst.pcStateManager.settingDoubleField(inst, pcInheritedFieldCount + 6,
            inst.doubleField, val, 0);
    }

    private static final float pcGetfloatField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.floatField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 7);
        return inst.floatField;
    }

    private static final void pcSetfloatField(AllFieldTypes inst, float val) {
        if (inst.pcStateManager == null) {
            inst.floatField = val;
            return;
        }
        inst.pcStateManager.settingFloatField(inst, pcInheritedFieldCount + 7,
            inst.floatField, val, 0);
    }

    /**
     * Slot 8: reads of the key are reported like those of any other field.
     */
    private static final int pcGetid(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 8);
        return inst.id;
    }

    /**
     * Setting the key goes through settingIntField, as intField does, but with index 8.
     */
    private static final void pcSetid(AllFieldTypes inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 8,
            inst.id, val, 0);
    }

    private static final int pcGetintField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.intField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 9);
        return inst.intField;
    }

    private static final void pcSetintField(AllFieldTypes inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intField = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 9,
            inst.intField, val, 0);
    }

    private static final long pcGetlongField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.longField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 10);
        return inst.longField;
    }

    private static final void pcSetlongField(AllFieldTypes inst, long val) {
        if (inst.pcStateManager == null) {
            inst.longField = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 10,
            inst.longField, val, 0);
    }

    private static final short pcGetshortField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.shortField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 11);
        return inst.shortField;
    }

    private static final void pcSetshortField(AllFieldTypes inst, short val) {
        if (inst.pcStateManager == null) {
            inst.shortField = val;
            return;
        }
        inst.pcStateManager.settingShortField(inst, pcInheritedFieldCount + 11,
            inst.shortField, val, 0);
    }

    private static final String pcGetstringField(AllFieldTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.stringField;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 12);
        return inst.stringField;
    }

    private static final void pcSetstringField(AllFieldTypes inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringField = val;
            return;
        }
        // Last setter: slot 12; String values use settingStringField rather than the object
        // variant.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 12,
            inst.stringField, val, 0);
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Without a manager, any stored detached state other than the DESERIALIZED marker means
        // detached.
        if ((pcGetDetachedState() != null) &&
                (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        // Since pcisDetachedStateDefinitive is always false, an unmanaged instance without such
        // state yields null (unknown) and never FALSE.
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Transient, so it is not written with the entity when the object is serialized.
     */
    private transient Object pcDetachedState;

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
