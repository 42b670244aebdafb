/*
 * An entity with eleven persistent fields: eight primitives, a String and two UUIDs. It implements
 * PersistenceCapable directly, and each public getter and setter goes through a static pc
 * accessor. When no StateManager is attached, the accessor reads or writes the field directly;
 * when one is attached, it notifies the StateManager instead. The static initializer registers the
 * field names, types and flags with PCRegistry, along with a template instance that pcNewInstance
 * builds on. The StateManager reads and writes fields through pcProvideField and pcReplaceField by
 * index, so the order of pcFieldNames, pcFieldTypes, pcFieldFlags and every switch must stay
 * aligned.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Convert;
import jakarta.persistence.Entity;

import java.util.UUID;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.Externalizer;
import org.apache.openjpa.persistence.Factory;
import org.apache.openjpa.persistence.Persistent;

/**
 * Sample for testing externalization rules.
 */
@Entity
public class ExternalValues implements PersistenceCapable {

    /**
     * Declaration order here does not set the managed index. Indexes follow pcFieldNames, which is
     * alphabetical, so charToInt is index 2 even though it is declared later.
     */
    private boolean booleanToShort;
    private byte byteToDouble;
    private int intToFloat;
    private long longToChar;

    private short shortToString;
    private float floatToBoolean;
    private double doubleToByte;
    private char charToInt;
    private String stringToLong;
    
    /**
     * The annotations name toString as the externalizer and UUID.fromString as the factory, so
     * this UUID is stored in its string form and rebuilt from it when read.
     */
    @Persistent
    @Externalizer(value = "toString")
    @Factory(value = "UUID.fromString")
    private UUID uuid;
    
    /**
     * The UUID here is converted through the named UuidAttributeConverter rather than through the
     * externalizer and factory used by uuid.
     */
    @Convert(converter = UuidAttributeConverter.class) 
    private UUID uuid2;

    /**
     * Each public accessor delegates to its static pc counterpart, so an attached StateManager
     * sees every read and write made through the public API.
     */
    public boolean getBooleanToShort() {
        return pcGetbooleanToShort(this);
    }

    public void setBooleanToShort(boolean booleanToShort) {
        pcSetbooleanToShort(this, booleanToShort);
    }

    public byte getByteToDouble() {
        return pcGetbyteToDouble(this);
    }

    public void setByteToDouble(byte byteToDouble) {
        pcSetbyteToDouble(this, byteToDouble);
    }

    public int getIntToFloat() {
        return pcGetintToFloat(this);
    }

    public void setIntToFloat(int intToFloat) {
        pcSetintToFloat(this, intToFloat);
    }

    public long getLongToChar() {
        return pcGetlongToChar(this);
    }

    public void setLongToChar(long longToChar) {
        pcSetlongToChar(this, longToChar);
    }

    public short getShortToString() {
        return pcGetshortToString(this);
    }

    public void setShortToString(short shortToString) {
        pcSetshortToString(this, shortToString);
    }

    public double getDoubleToByte() {
        return pcGetdoubleToByte(this);
    }

    public void setDoubleToByte(double doubleToByte) {
        pcSetdoubleToByte(this, doubleToByte);
    }

    public float getFloatToBoolean() {
        return pcGetfloatToBoolean(this);
    }

    public void setFloatToBoolean(float floatToBoolean) {
        pcSetfloatToBoolean(this, floatToBoolean);
    }

    public char getCharToInt() {
        return pcGetcharToInt(this);
    }

    public void setCharToInt(char charToInt) {
        pcSetcharToInt(this, charToInt);
    }

    public String getStringToLong() {
        return pcGetstringToLong(this);
    }

    public void setStringToLong(String stringToLong) {
        pcSetstringToLong(this, stringToLong);
    }

    public UUID getUuid() {
        return pcGetuuid(this);
    }

    public void setUuid(UUID uuid) {
        pcSetuuid(this, uuid);
    }

    public UUID getUuid2() {
        return pcGetuuid2(this);
    }

    /**
     * The parameter is named uuid but is stored in uuid2 (index 10).
     */
    public void setUuid2(UUID uuid) {
        pcSetuuid2(this, uuid);
    }


    /**
     * The added fields for this class.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * A field's position in this array is its local index, used by every accessor and switch
     * below. Reordering it without reordering pcFieldTypes, pcFieldFlags and the switch cases
     * would pair values with the wrong fields.
     */
    private static String[] pcFieldNames = new String[]
    {
        "booleanToShort",
        "byteToDouble",
        "charToInt",
        "doubleToByte",
        "floatToBoolean",
        "intToFloat",
        "longToChar",
        "shortToString",
        "stringToLong",
        "uuid",
        "uuid2",
    };
    /**
     * Each entry is the declared type of the field at the same position in pcFieldNames. For
     * example, position 2 is char, for charToInt.
     */
    private static Class[] pcFieldTypes = new Class[]
    {
        boolean.class,
        byte.class,
        char.class,
        double.class,
        float.class,
        int.class,
        long.class,
        short.class,
        java.lang.String.class,
        UUID.class,
        UUID.class,
    };
    /**
     * One flag byte per managed field, all with the same value, passed to PCRegistry during
     * registration.
     */
    private static byte[] pcFieldFlags = new byte[]
    {
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
        26,
    };
    /**
     * With no persistent superclass and pcInheritedFieldCount at 0, absolute field indexes equal
     * local ones, so index 9 is uuid.
     */
    private static Class pcPCSuperclass = null;


    /**
     * Return the appropriate detached state instance for this
     * persistence-capable instance. The detached state instance indicates which
     * fields that have been loaded as well as information on the
     * detached state of this instance.
     */
    public Object pcGetDetachedState () {
        // Returns whatever was last passed to pcSetDetachedState, or null if it was never set.
        return pcDetachedState;
    }

    /**
     * Set the detached state instance for this persistence-capable instance.
     * This instance is used to store information about the detached state of
     * this persistence-capable instance.
     */
    public void pcSetDetachedState (Object state) {
        pcDetachedState = state;
    }

    /**
     * Return if this instance is detached. Possible values are:
     * <UL>
     *    <LI>Boolean.TRUE indicates that this instance is detached.</LI>
     *    <LI>Boolean.FALSE indicates that this instance is not detached.</LI>
     * </UL>
     */
    public Boolean pcIsDetached () {
        // When a StateManager is attached, only its answer counts and the detached-state object is
        // ignored.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }

        // Without a StateManager, a null state or the DESERIALIZED marker means not detached. Any
        // other object means detached.
        if ((pcGetDetachedState() == null) || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }


    static {
        // Static initializers run in textual order, so the arrays above are already filled when
        // this block runs. Moving them below it would register nulls.
        PCRegistry.register(
            ExternalValues.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "ExternalValues",
            new ExternalValues ());
    }

    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, and the number of
     * switch cases (0 to 10).
     */
    protected static int pcGetManagedFieldCount () {
        return 11;
    }

    /**
     * Resets every managed field to its Java default: false, zero, the zero char, or null.
     */
    protected void pcClearFields () {
        
        this.booleanToShort = false;
        this.byteToDouble = 0;
        this.charToInt = (char) 0;
        this.doubleToByte = 0;
        this.floatToBoolean = 0;
        this.intToFloat = 0;
        this.longToChar = 0L;
        this.shortToString = 0;
        this.stringToLong = null;
        this.uuid = null;
        this.uuid2 = null;
    }
    
    /**
     * The StateManager is assigned before the key-field copy. With no key fields, that copy does
     * nothing and the oid is unused.
     */
    public PersistenceCapable pcNewInstance (StateManager sm, Object oid,
        boolean clear) {
        ExternalValues result = new ExternalValues ();
        // With clear false, the new instance keeps the values its constructor left, which here are
        // also the defaults.
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance (StateManager sm,
        boolean clear) {
        ExternalValues result = new ExternalValues ();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Returns null whatever oid is passed; no object-id instance is built by either overload.
     */
    public Object pcNewObjectIdInstance (Object oid) {
        return null;
    }

    public Object pcNewObjectIdInstance () {
        return null;
    }

    /**
     * This class has no key fields, so there is nothing to copy.
     */
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fm, Object dest) {
    }

    /**
     * The body is empty, so dest is left unchanged.
     */
    public void pcCopyKeyFieldsToObjectId (Object dest) {
    }

    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fm, Object obj) {
    }

    /**
     * The body is empty, so this instance is left unchanged. pcNewInstance still calls it, passing
     * its oid.
     */
    public void pcCopyKeyFieldsFromObjectId (Object obj) {
    }

    /**
     * With no StateManager, returns the raw field. Otherwise it first calls accessingField with
     * index 0, so anything the StateManager does on access happens before the value is read.
     */
    private static final boolean pcGetbooleanToShort (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.booleanToShort;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.booleanToShort;
    }

    private static final void pcSetbooleanToShort (ExternalValues inst,
        boolean val) {
        // Unmanaged instances take the value directly. Managed ones never assign the field here:
        // the old value, the new value and 0 go to settingBooleanField, and the StateManager
        // handles the write.
        if (inst.pcStateManager == null) {
            inst.booleanToShort = val;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.settingBooleanField(inst, field, inst.booleanToShort,
            val, 0);
    }

    private static final byte pcGetbyteToDouble (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.byteToDouble;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.byteToDouble;
    }

    private static final void pcSetbyteToDouble (ExternalValues inst, byte val) {
        if (inst.pcStateManager == null) {
            inst.byteToDouble = val;
            return;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.settingByteField(inst, field, inst.byteToDouble, val, 0);
    }

    /**
     * charToInt uses index 2, which follows its position in pcFieldNames rather than its
     * declaration order.
     */
    private static final char pcGetcharToInt (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.charToInt;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.charToInt;
    }

    private static final void pcSetcharToInt (ExternalValues inst, char val) {
        if (inst.pcStateManager == null) {
            inst.charToInt = val;
            return;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.settingCharField(inst, field, inst.charToInt, val, 0);
    }

    /**
     * doubleToByte is index 3, as in pcFieldNames.
     */
    private static final double pcGetdoubleToByte (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.doubleToByte;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.doubleToByte;
    }

    private static final void pcSetdoubleToByte (ExternalValues inst,
        double val) {
        if (inst.pcStateManager == null) {
            inst.doubleToByte = val;
            return;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.settingDoubleField(inst, field, inst.doubleToByte,
            val, 0);
    }

    private static final float pcGetfloatToBoolean (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.floatToBoolean;
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return inst.floatToBoolean;
    }

    private static final void pcSetfloatToBoolean (ExternalValues inst,
        float val) {
        if (inst.pcStateManager == null) {
            inst.floatToBoolean = val;
            return;
        }
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.settingFloatField(inst, field, inst.floatToBoolean,
            val, 0);
    }

    /**
     * intToFloat is index 5, even though its getter appears early in the class.
     */
    private static final int pcGetintToFloat (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.intToFloat;
        int field = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(field);
        return inst.intToFloat;
    }

    private static final void pcSetintToFloat (ExternalValues inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intToFloat = val;
            return;
        }
        int field = pcInheritedFieldCount + 5;
        inst.pcStateManager.settingIntField(inst, field, inst.intToFloat, val, 0);
    }

    /**
     * longToChar is index 6.
     */
    private static final long pcGetlongToChar (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.longToChar;
        int field = pcInheritedFieldCount + 6;
        inst.pcStateManager.accessingField(field);
        return inst.longToChar;
    }

    private static final void pcSetlongToChar (ExternalValues inst, long val) {
        if (inst.pcStateManager == null) {
            inst.longToChar = val;
            return;
        }
        int field = pcInheritedFieldCount + 6;
        inst.pcStateManager.settingLongField(inst, field, inst.longToChar, val, 0);
    }

    /**
     * shortToString is index 7.
     */
    private static final short pcGetshortToString (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.shortToString;
        int field = pcInheritedFieldCount + 7;
        inst.pcStateManager.accessingField(field);
        return inst.shortToString;
    }

    private static final void pcSetshortToString (ExternalValues inst,
        short val) {
        if (inst.pcStateManager == null) {
            inst.shortToString = val;
            return;
        }
        int field = pcInheritedFieldCount + 7;
        inst.pcStateManager.settingShortField(inst, field, inst.shortToString,
            val, 0);
    }

    /**
     * stringToLong is index 8. Unlike the primitives, it can be null when unset.
     */
    private static final String pcGetstringToLong (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.stringToLong;
        int field = pcInheritedFieldCount + 8;
        inst.pcStateManager.accessingField(field);
        return inst.stringToLong;
    }

    private static final void pcSetstringToLong (ExternalValues inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst.stringToLong = val;
            return;
        }
        int field = pcInheritedFieldCount + 8;
        inst.pcStateManager.settingStringField(inst, field, inst.stringToLong,
            val, 0);
    }

    /**
     * uuid is index 9 and goes through the Object-typed StateManager calls, like uuid2.
     */
    private static final UUID pcGetuuid (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.uuid;
        int field = pcInheritedFieldCount + 9;
        inst.pcStateManager.accessingField(field);
        return inst.uuid;
    }

    private static final void pcSetuuid (ExternalValues inst,
        UUID val) {
        if (inst.pcStateManager == null) {
            inst.uuid = val;
            return;
        }
        int field = pcInheritedFieldCount + 9;
        // UUIDs have no typed setter call, so settingObjectField receives the old and new values
        // as Objects.
        inst.pcStateManager.settingObjectField(inst, field, inst.uuid, val, 0);
    }

    private static final UUID pcGetuuid2 (ExternalValues inst) {
        if (inst.pcStateManager == null)
            return inst.uuid2;
        int field = pcInheritedFieldCount + 10;
        inst.pcStateManager.accessingField(field);
        return inst.uuid2;
    }

    /**
     * uuid2 is index 10, the last managed field. An index of 11 or higher reaches no case in the
     * switches below.
     */
    private static final void pcSetuuid2 (ExternalValues inst,
        UUID val) {
        if (inst.pcStateManager == null) {
            inst.uuid2 = val;
            return;
        }
        int field = pcInheritedFieldCount + 10;
        inst.pcStateManager.settingObjectField(inst, field, inst.uuid2, val, 0);
    }

    /**
     * Converts the absolute index to a local one and asks the StateManager for the value to store.
     * An attached StateManager is required, since every case dereferences it. For example,
     * fieldIndex 9 gives local 9 and assigns a UUID; fieldIndex 11 matches no case and reaches the
     * final throw.
     */
    public void pcReplaceField (int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        // A negative local index would belong to a superclass. Here that means a negative input,
        // which is rejected.
        if (field < 0) {
            throw new IllegalArgumentException ();
        }
        switch (field) {
            case 0:
                this.booleanToShort = pcStateManager.replaceBooleanField(this,
                    fieldIndex);
                return;
            case 1:
                this.byteToDouble = pcStateManager.replaceByteField(this, fieldIndex);
                return;
            case 2:
                this.charToInt = pcStateManager.replaceCharField(this, fieldIndex);
                return;
            case 3:
                this.doubleToByte = pcStateManager.replaceDoubleField(this,
                    fieldIndex);
                return;
            case 4:
                this.floatToBoolean = pcStateManager.replaceFloatField(this,
                    fieldIndex);
                return;
            case 5:
                this.intToFloat = pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 6:
                this.longToChar = pcStateManager.replaceLongField(this, fieldIndex);
                return;
            case 7:
                this.shortToString = pcStateManager.replaceShortField(this,
                    fieldIndex);
                return;
            case 8:
                this.stringToLong = (String) pcStateManager.replaceStringField(this,
                    fieldIndex);
                return;
            case 9:
                // The Object result is cast to UUID. A value of any other type would throw
                // ClassCastException.
                this.uuid = (UUID) pcStateManager.replaceObjectField(this,
                fieldIndex);
                return;
            case 10:
                this.uuid2 = (UUID) pcStateManager.replaceObjectField(this,
                fieldIndex);
                return;
        }
        // Reached only when the index is 11 or higher, because each valid case returns.
        throw new IllegalArgumentException ();
    }

    /**
     * Indexes are handled in array order. If one is invalid, the exception stops the loop and
     * earlier fields stay replaced.
     */
    public void pcReplaceFields (int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * The mirror of pcReplaceField: it pushes the current raw value of the indexed field to the
     * StateManager without changing it. It has the same index checks and the same need for an
     * attached StateManager.
     */
    public void pcProvideField (int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException ();
        }
        switch (field) {
            case 0:
                pcStateManager.providedBooleanField(this, fieldIndex,
                    this.booleanToShort);
                return;
            case 1:
                pcStateManager.providedByteField(this, fieldIndex,
                    this.byteToDouble);
                return;
            case 2:
                pcStateManager.providedCharField(this, fieldIndex, this.charToInt);
                return;
            case 3:
                pcStateManager.providedDoubleField(this, fieldIndex,
                    this.doubleToByte);
                return;
            case 4:
                pcStateManager.providedFloatField(this, fieldIndex,
                    this.floatToBoolean);
                return;
            case 5:
                pcStateManager.providedIntField(this, fieldIndex, this.intToFloat);
                return;
            case 6:
                pcStateManager.providedLongField(this, fieldIndex, this.longToChar);
                return;
            case 7:
                pcStateManager.providedShortField(this, fieldIndex,
                    this.shortToString);
                return;
            case 8:
                pcStateManager.providedStringField(this, fieldIndex,
                    this.stringToLong);
                return;
            case 9:
                pcStateManager.providedObjectField(this, fieldIndex,
                this.uuid);
                return;
            case 10:
                pcStateManager.providedObjectField(this, fieldIndex,
                this.uuid2);
                return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Like pcReplaceFields, an invalid index stops the loop after earlier fields have already been
     * provided.
     */
    public void pcProvideFields (int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies the raw field value from inst without notifying any StateManager. Callers go through
     * pcCopyFields, which checks the managers first.
     */
    protected void pcCopyField (ExternalValues inst, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException ();
        }
        switch (field) {
            case 0:
                this.booleanToShort = inst.booleanToShort;
                return;
            case 1:
                this.byteToDouble = inst.byteToDouble;
                return;
            case 2:
                this.charToInt = inst.charToInt;
                return;
            case 3:
                this.doubleToByte = inst.doubleToByte;
                return;
            case 4:
                this.floatToBoolean = inst.floatToBoolean;
                return;
            case 5:
                this.intToFloat = inst.intToFloat;
                return;
            case 6:
                this.longToChar = inst.longToChar;
                return;
            case 7:
                this.shortToString = inst.shortToString;
                return;
            case 8:
                this.stringToLong = inst.stringToLong;
                return;
            case 9:
                this.uuid = inst.uuid;
                return;
            case 10:
                this.uuid2 = inst.uuid2;
                return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * fromObject must be an ExternalValues, or the cast throws ClassCastException. Both instances
     * must share this StateManager. Two unmanaged instances pass the equality check (null equals
     * null) and then fail on the IllegalStateException check.
     */
    public void pcCopyFields (Object fromObject, int[] fieldIndices) {
        ExternalValues inst = (ExternalValues) fromObject;
        if (inst.pcStateManager != pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(inst, fieldIndices[i]);
        }
    }

    /**
     * This and the status methods below return null or false when unmanaged. Otherwise they pass
     * the StateManager's answer straight through.
     */
    public Object pcGetGenericContext () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;

        // The manager is held in a local so that the dirtyCheck call and isDirty use the same
        // instance. dirtyCheck runs first so that isDirty reflects its result.
        StateManager mySM = pcStateManager;
        RedefinitionHelper.dirtyCheck(mySM);
        return mySM.isDirty();
    }

    public boolean pcIsNew () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * Does nothing when unmanaged. Otherwise the field is marked dirty by name, not by index.
     */
    public void pcDirty (String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public Object pcGetVersion () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its own successor through replaceStateManager and may return
     * something other than sm. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager (StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Transient, so it is left out of Java serialization and a deserialized copy starts unmanaged.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * Store the detached state here.
     */
    private transient Object pcDetachedState;

	@Override
	public StateManager pcGetStateManager() {
		// Returns the current manager, which is null while unmanaged, as it is after construction.
		return pcStateManager;
	}
	

}
