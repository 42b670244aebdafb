/*
 * Implements a JPA entity holding arrays of strings, dates, each boxed numeric, boolean and
 * character type, their primitive counterparts, and an array of itself, and carries the
 * PersistenceCapable contract directly so an OpenJPA StateManager can step between callers and
 * fields. Public getters and setters go through private static pcGet and pcSet helpers, which
 * involve the manager when one is attached and touch the field directly otherwise. The manager
 * moves values in and out by absolute field index through pcReplaceField and pcProvideField, whose
 * switches follow the alphabetical order of pcFieldNames rather than declaration order. The static
 * name, type and flag tables must stay in step with those switches, the helpers' index constants
 * and pcGetManagedFieldCount, and are registered with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Equality and ordering both rest on id alone, so they only separate instances once ids have been
 * assigned; natural order is ascending id.
 */
@Entity
public class ArraysTest implements Comparable, PersistenceCapable {

    private static long counter = 0;

    @PersistentCollection
    private String[] aString;
    @PersistentCollection
    private java.util.Date[] aDate;

    @PersistentCollection
    private Integer[] aInt;
    @PersistentCollection
    private Long[] aLong;
    @PersistentCollection
    private Float[] aFloat;

    private Byte[] aByte;

    @PersistentCollection
    private Double[] aDouble;
    @PersistentCollection
    private Boolean[] aBoolean;
    @PersistentCollection
    private Short[] aShort;

    private Character[] aCharacter;

    @PersistentCollection
    private int[] aIntP;
    @PersistentCollection
    private long[] aLongP;
    @PersistentCollection
    private float[] aFloatP;

    private byte[] aByteP;

    @PersistentCollection
    private double[] aDoubleP;
    @PersistentCollection
    private boolean[] aBooleanP;
    @PersistentCollection
    private short[] aShortP;

    private char[] aCharacterP;
    /**
     * Same element type as aCharacterP but a separate slot, index 7 against 6, so the two char
     * arrays are loaded and changed independently.
     */
    private char[] aCharacterPClob;

    @PersistentCollection
    private ArraysTest[] aArraysTest;

    /**
     * Primary key; stays 0 on a new instance until a value is generated or copied in from an
     * IntId, and pcIsDetached treats any non-zero value as a sign of a detached copy.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;

    public ArraysTest() {
    }

    /**
     * Reads both ids through pcGetid so an attached manager is told of each access; two instances
     * whose ids are both still 0 compare equal, and a null or non-ArraysTest argument yields
     * false.
     */
    public boolean equals(Object other) {
        return (other instanceof ArraysTest && pcGetid(this) == pcGetid(((ArraysTest) other)));
    }

    /**
     * Orders by ascending id, for example ids 3 and 5 give -1 and 5 and 5 give 0; an argument of
     * another type fails the cast with ClassCastException, and null fails with
     * NullPointerException when its manager is read.
     */
    public int compareTo(Object other) {
        ArraysTest that = (ArraysTest) other;
        return pcGetid(this) < pcGetid(that) ? -1 : pcGetid(this) == pcGetid(that) ? 0 : 1;
    }

    /**
     * Getters delegate to the matching pcGet helper rather than reading the field, so an attached
     * manager can load the value first; a direct field read would skip that step.
     */
    public int getId() {
        return pcGetid(this);
    }

    public String[] getString() {
        return pcGetaString(this);
    }

    public java.util.Date[] getDate() {
        return pcGetaDate(this);
    }

    public Integer[] getInt() {
        return pcGetaInt(this);
    }

    public Long[] getLong() {
        return pcGetaLong(this);
    }

    public Float[] getFloat() {
        return pcGetaFloat(this);
    }

    public Byte[] getByte() {
        return pcGetaByte(this);
    }

    public Double[] getDouble() {
        return pcGetaDouble(this);
    }

    public Boolean[] getBoolean() {
        return pcGetaBoolean(this);
    }

    public Short[] getShort() {
        return pcGetaShort(this);
    }

    public Character[] getCharacter() {
        return pcGetaCharacter(this);
    }

    public int[] getIntP() {
        return pcGetaIntP(this);
    }

    public long[] getLongP() {
        return pcGetaLongP(this);
    }

    public float[] getFloatP() {
        return pcGetaFloatP(this);
    }

    public byte[] getByteP() {
        return pcGetaByteP(this);
    }

    public double[] getDoubleP() {
        return pcGetaDoubleP(this);
    }

    public boolean[] getBooleanP() {
        return pcGetaBooleanP(this);
    }

    public short[] getShortP() {
        return pcGetaShortP(this);
    }

    public char[] getCharacterP() {
        return pcGetaCharacterP(this);
    }

    public char[] getCharacterPClob() {
        return pcGetaCharacterPClob(this);
    }

    public ArraysTest[] getArraysTest() {
        return pcGetaArraysTest(this);
    }

    /**
     * Setters delegate to pcSet helpers so an attached manager sees every change; writing the
     * field directly would bypass the settingObjectField callback.
     */
    public void setString(String[] val) {
        pcSetaString(this, val);
    }

    public void setDate(java.util.Date[] val) {
        pcSetaDate(this, val);
    }

    public void setInt(Integer[] val) {
        pcSetaInt(this, val);
    }

    public void setLong(Long[] val) {
        pcSetaLong(this, val);
    }

    public void setFloat(Float[] val) {
        pcSetaFloat(this, val);
    }

    public void setByte(Byte[] val) {
        pcSetaByte(this, val);
    }

    public void setDouble(Double[] val) {
        pcSetaDouble(this, val);
    }

    public void setBoolean(Boolean[] val) {
        pcSetaBoolean(this, val);
    }

    public void setShort(Short[] val) {
        pcSetaShort(this, val);
    }

    public void setCharacter(Character[] val) {
        pcSetaCharacter(this, val);
    }

    public void setIntP(int[] val) {
        pcSetaIntP(this, val);
    }

    public void setLongP(long[] val) {
        pcSetaLongP(this, val);
    }

    public void setFloatP(float[] val) {
        pcSetaFloatP(this, val);
    }

    public void setByteP(byte[] val) {
        pcSetaByteP(this, val);
    }

    public void setDoubleP(double[] val) {
        pcSetaDoubleP(this, val);
    }

    public void setBooleanP(boolean[] val) {
        pcSetaBooleanP(this, val);
    }

    public void setShortP(short[] val) {
        pcSetaShortP(this, val);
    }

    public void setCharacterP(char[] val) {
        pcSetaCharacterP(this, val);
    }

    public void setCharacterPClob(char[] val) {
        pcSetaCharacterPClob(this, val);
    }

    public void setArraysTest(ArraysTest[] val) {
        pcSetaArraysTest(this, val);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all 21 managed slots to null or 0 but leaves pcStateManager and pcDetachedState as
     * they are, so the instance keeps whatever manager it had.
     */
    protected void pcClearFields() {
        aArraysTest = null;
        aBoolean = null;
        aBooleanP = null;
        aByte = null;
        aByteP = null;
        aCharacter = null;
        aCharacterP = null;
        aCharacterPClob = null;
        aDate = null;
        aDouble = null;
        aDoubleP = null;
        aFloat = null;
        aFloatP = null;
        aInt = null;
        aIntP = null;
        aLong = null;
        aLongP = null;
        aShort = null;
        aShortP = null;
        aString = null;
        id = 0;
    }

    /**
     * Order matters: optional clearing first, then the manager, then the key copy, so clearing
     * cannot wipe the id taken from oid; oid must be a non-null IntId or
     * pcCopyKeyFieldsFromObjectId throws.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        ArraysTest result = new ArraysTest();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload but with no object id supplied, so id keeps the constructor's
     * value of 0.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        ArraysTest result = new ArraysTest();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and be one more than
     * the highest case label in the field switches.
     */
    protected static int pcGetManagedFieldCount() {
        return 21;
    }

    /**
     * Pulls a new value for one field from the manager and stores it. The absolute index is
     * shifted by pcInheritedFieldCount, which no code here assigns, so it keeps Java's default of
     * 0 and index equals slot; for example index 19 lands on aString.
     */
    public void pcReplaceField(int index) {
        int offset = index - pcInheritedFieldCount;
        if (offset < 0)
            throw new IllegalArgumentException();
        switch (offset) {
        case 0:
            // Primitive arrays are objects in Java, so every array slot, boxed or primitive, goes
            // through replaceObjectField with a cast to its exact array type; a value of another
            // type fails that cast.
            aArraysTest = (ArraysTest[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            aBoolean = (Boolean[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            aBooleanP = (boolean[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 3:
            aByte = (Byte[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 4:
            aByteP = (byte[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 5:
            aCharacter = (Character[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 6:
            aCharacterP = (char[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 7:
            aCharacterPClob = (char[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 8:
            aDate = (java.util.Date[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 9:
            aDouble = (Double[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 10:
            aDoubleP = (double[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 11:
            aFloat = (Float[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 12:
            aFloatP = (float[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 13:
            aInt = (Integer[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 14:
            aIntP = (int[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 15:
            aLong = (Long[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 16:
            aLongP = (long[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 17:
            aShort = (Short[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 18:
            aShortP = (short[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 19:
            aString = (String[]) pcStateManager.replaceObjectField(this, index);
            return;
        case 20:
            // id is the only primitive slot and so the only one using the int variant of the
            // callback.
            id = pcStateManager.replaceIntField(this, index);
            return;
        default:
            // Indices past 20 are rejected the same way as negative offsets.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order; an invalid index throws part way through, leaving the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Mirror of pcReplaceField: hands the current value of one field to the manager under the same
     * index mapping, so both switches must list fields in identical order.
     */
    public void pcProvideField(int index) {
        int offset = index - pcInheritedFieldCount;
        if (offset < 0)
            throw new IllegalArgumentException();
        switch (offset) {
        case 0:
            pcStateManager.providedObjectField(this, index, aArraysTest);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, aBoolean);
            return;
        case 2:
            pcStateManager.providedObjectField(this, index, aBooleanP);
            return;
        case 3:
            pcStateManager.providedObjectField(this, index, aByte);
            return;
        case 4:
            pcStateManager.providedObjectField(this, index, aByteP);
            return;
        case 5:
            pcStateManager.providedObjectField(this, index, aCharacter);
            return;
        case 6:
            pcStateManager.providedObjectField(this, index, aCharacterP);
            return;
        case 7:
            pcStateManager.providedObjectField(this, index, aCharacterPClob);
            return;
        case 8:
            pcStateManager.providedObjectField(this, index, aDate);
            return;
        case 9:
            pcStateManager.providedObjectField(this, index, aDouble);
            return;
        case 10:
            pcStateManager.providedObjectField(this, index, aDoubleP);
            return;
        case 11:
            pcStateManager.providedObjectField(this, index, aFloat);
            return;
        case 12:
            pcStateManager.providedObjectField(this, index, aFloatP);
            return;
        case 13:
            pcStateManager.providedObjectField(this, index, aInt);
            return;
        case 14:
            pcStateManager.providedObjectField(this, index, aIntP);
            return;
        case 15:
            pcStateManager.providedObjectField(this, index, aLong);
            return;
        case 16:
            pcStateManager.providedObjectField(this, index, aLongP);
            return;
        case 17:
            pcStateManager.providedObjectField(this, index, aShort);
            return;
        case 18:
            pcStateManager.providedObjectField(this, index, aShortP);
            return;
        case 19:
            pcStateManager.providedObjectField(this, index, aString);
            return;
        case 20:
            pcStateManager.providedIntField(this, index, id);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Stops at the first invalid index, after the earlier fields have already been provided.
     */
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies one field by reference from another instance; arrays are not cloned, so afterwards
     * both instances point at the same array and element changes show through both.
     */
    protected void pcCopyField(ArraysTest from, int index) {
        int offset = index - pcInheritedFieldCount;
        if (offset < 0)
            throw new IllegalArgumentException();
        switch (offset) {
        case 0:
            aArraysTest = from.aArraysTest;
            return;
        case 1:
            aBoolean = from.aBoolean;
            return;
        case 2:
            aBooleanP = from.aBooleanP;
            return;
        case 3:
            aByte = from.aByte;
            return;
        case 4:
            aByteP = from.aByteP;
            return;
        case 5:
            aCharacter = from.aCharacter;
            return;
        case 6:
            aCharacterP = from.aCharacterP;
            return;
        case 7:
            aCharacterPClob = from.aCharacterPClob;
            return;
        case 8:
            aDate = from.aDate;
            return;
        case 9:
            aDouble = from.aDouble;
            return;
        case 10:
            aDoubleP = from.aDoubleP;
            return;
        case 11:
            aFloat = from.aFloat;
            return;
        case 12:
            aFloatP = from.aFloatP;
            return;
        case 13:
            aInt = from.aInt;
            return;
        case 14:
            aIntP = from.aIntP;
            return;
        case 15:
            aLong = from.aLong;
            return;
        case 16:
            aLongP = from.aLongP;
            return;
        case 17:
            aShort = from.aShort;
            return;
        case 18:
            aShortP = from.aShortP;
            return;
        case 19:
            aString = from.aString;
            return;
        case 20:
            id = from.id;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both instances to share one non-null manager: a different manager gives
     * IllegalArgumentException, while two unmanaged instances pass the first test because null
     * equals null and then fail the second with IllegalStateException. A source of another type
     * fails the cast first.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        ArraysTest other;
        if ((other = (ArraysTest) fromObject).pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    /**
     * This and the status queries below return a fixed answer, null or false, when no manager is
     * attached, and otherwise ask the manager.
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

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        else {
            // The manager is held in a local and passed to RedefinitionHelper.dirtyCheck before
            // isDirty is read, so that check runs against the same manager whose flag is then
            // returned.
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    /**
     * Without a manager the call returns at once and nothing records the change.
     */
    public void pcDirty(java.lang.String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its successor through replaceStateManager and the field takes
     * whatever it returns; only an instance with no manager takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws java.lang.SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Transient, so a serialized copy comes back with no manager and pcIsDetached then falls back
     * to pcDetachedState and id.
     */
    protected transient StateManager pcStateManager;

    /**
     * Both overloads throw InternalException, so a caller cannot copy this class's key into an
     * object id through them.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the id from an IntId to the consumer at the absolute index of id, inherited count plus
     * 20, instead of writing the field here.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId oi = (IntId) oid;
        fc.storeIntField(pcInheritedFieldCount + 20, oi.getId());
    }

    /**
     * Writes the key straight into id, bypassing pcSetid, so no manager is notified; a null or
     * non-IntId oid throws.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        id = o.getId();
    }

    /**
     * Builds an IntId for this class from a string form of the key; the argument must be a String
     * or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(ArraysTest.class, (String) oid);
    }

    /**
     * Wraps the id read directly from the field, for example id 7 gives an IntId for ArraysTest
     * holding 7; on an unsaved instance that value is 0.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(ArraysTest.class, id);
    }

    /**
     * Each pcGet helper reports the access to the manager before the direct read, giving it the
     * chance to load the field, and without a manager returns the field as is. The constant, 0
     * here, must match the field's case in the switches and its position in pcFieldNames.
     */
    private static final ArraysTest[] pcGetaArraysTest(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aArraysTest;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.aArraysTest;
    }

    /**
     * Each pcSet helper writes the field only when no manager is attached; otherwise it passes the
     * absolute index with the current and new values to settingObjectField and the field is not
     * assigned here.
     */
    private static final void pcSetaArraysTest(ArraysTest inst, ArraysTest[] val) {
        if (inst.pcStateManager == null)
            inst.aArraysTest = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.aArraysTest, val, 0);
    }

    private static final Boolean[] pcGetaBoolean(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aBoolean;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.aBoolean;
    }

    private static final void pcSetaBoolean(ArraysTest inst, Boolean[] val) {
        if (inst.pcStateManager == null)
            inst.aBoolean = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.aBoolean, val, 0);
    }

    private static final boolean[] pcGetaBooleanP(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aBooleanP;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.aBooleanP;
    }

    private static final void pcSetaBooleanP(ArraysTest inst, boolean[] val) {
        if (inst.pcStateManager == null)
            inst.aBooleanP = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.aBooleanP, val, 0);
    }

    private static final Byte[] pcGetaByte(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aByte;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.aByte;
    }

    private static final void pcSetaByte(ArraysTest inst, Byte[] val) {
        if (inst.pcStateManager == null)
            inst.aByte = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.aByte, val, 0);
    }

    private static final byte[] pcGetaByteP(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aByteP;
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return inst.aByteP;
    }

    private static final void pcSetaByteP(ArraysTest inst, byte[] val) {
        if (inst.pcStateManager == null)
            inst.aByteP = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4, inst.aByteP, val, 0);
    }

    private static final Character[] pcGetaCharacter(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aCharacter;
        int field = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(field);
        return inst.aCharacter;
    }

    private static final void pcSetaCharacter(ArraysTest inst, Character[] val) {
        if (inst.pcStateManager == null)
            inst.aCharacter = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5, inst.aCharacter, val, 0);
    }

    private static final char[] pcGetaCharacterP(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aCharacterP;
        int field = pcInheritedFieldCount + 6;
        inst.pcStateManager.accessingField(field);
        return inst.aCharacterP;
    }

    private static final void pcSetaCharacterP(ArraysTest inst, char[] val) {
        if (inst.pcStateManager == null)
            inst.aCharacterP = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 6, inst.aCharacterP, val, 0);
    }

    /**
     * Index 7 keeps this apart from aCharacterP at 6 even though both are char[]; swapping the
     * constants would route each array to the other's slot.
     */
    private static final char[] pcGetaCharacterPClob(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aCharacterPClob;
        int field = pcInheritedFieldCount + 7;
        inst.pcStateManager.accessingField(field);
        return inst.aCharacterPClob;
    }

    private static final void pcSetaCharacterPClob(ArraysTest inst, char[] val) {
        if (inst.pcStateManager == null)
            inst.aCharacterPClob = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 7, inst.aCharacterPClob, val, 0);
    }

    private static final java.util.Date[] pcGetaDate(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aDate;
        int field = pcInheritedFieldCount + 8;
        inst.pcStateManager.accessingField(field);
        return inst.aDate;
    }

    private static final void pcSetaDate(ArraysTest inst, java.util.Date[] val) {
        if (inst.pcStateManager == null)
            inst.aDate = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 8, inst.aDate, val, 0);
    }

    private static final Double[] pcGetaDouble(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aDouble;
        int field = pcInheritedFieldCount + 9;
        inst.pcStateManager.accessingField(field);
        return inst.aDouble;
    }

    private static final void pcSetaDouble(ArraysTest inst, Double[] val) {
        if (inst.pcStateManager == null)
            inst.aDouble = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 9, inst.aDouble, val, 0);
    }

    private static final double[] pcGetaDoubleP(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aDoubleP;
        int field = pcInheritedFieldCount + 10;
        inst.pcStateManager.accessingField(field);
        return inst.aDoubleP;
    }

    private static final void pcSetaDoubleP(ArraysTest inst, double[] val) {
        if (inst.pcStateManager == null)
            inst.aDoubleP = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 10, inst.aDoubleP, val, 0);
    }

    private static final Float[] pcGetaFloat(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aFloat;
        int field = pcInheritedFieldCount + 11;
        inst.pcStateManager.accessingField(field);
        return inst.aFloat;
    }

    private static final void pcSetaFloat(ArraysTest inst, Float[] val) {
        if (inst.pcStateManager == null)
            inst.aFloat = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 11, inst.aFloat, val, 0);
    }

    private static final float[] pcGetaFloatP(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aFloatP;
        int field = pcInheritedFieldCount + 12;
        inst.pcStateManager.accessingField(field);
        return inst.aFloatP;
    }

    private static final void pcSetaFloatP(ArraysTest inst, float[] val) {
        if (inst.pcStateManager == null)
            inst.aFloatP = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 12, inst.aFloatP, val, 0);
    }

    private static final Integer[] pcGetaInt(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aInt;
        int field = pcInheritedFieldCount + 13;
        inst.pcStateManager.accessingField(field);
        return inst.aInt;
    }

    private static final void pcSetaInt(ArraysTest inst, Integer[] val) {
        if (inst.pcStateManager == null)
            inst.aInt = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 13, inst.aInt, val, 0);
    }

    private static final int[] pcGetaIntP(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aIntP;
        int field = pcInheritedFieldCount + 14;
        inst.pcStateManager.accessingField(field);
        return inst.aIntP;
    }

    private static final void pcSetaIntP(ArraysTest inst, int[] val) {
        if (inst.pcStateManager == null)
            inst.aIntP = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 14, inst.aIntP, val, 0);
    }

    private static final Long[] pcGetaLong(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aLong;
        int field = pcInheritedFieldCount + 15;
        inst.pcStateManager.accessingField(field);
        return inst.aLong;
    }

    private static final void pcSetaLong(ArraysTest inst, Long[] val) {
        if (inst.pcStateManager == null)
            inst.aLong = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 15, inst.aLong, val, 0);
    }

    private static final long[] pcGetaLongP(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aLongP;
        int field = pcInheritedFieldCount + 16;
        inst.pcStateManager.accessingField(field);
        return inst.aLongP;
    }

    private static final void pcSetaLongP(ArraysTest inst, long[] val) {
        if (inst.pcStateManager == null)
            inst.aLongP = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 16, inst.aLongP, val, 0);
    }

    private static final Short[] pcGetaShort(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aShort;
        int field = pcInheritedFieldCount + 17;
        inst.pcStateManager.accessingField(field);
        return inst.aShort;
    }

    private static final void pcSetaShort(ArraysTest inst, Short[] val) {
        if (inst.pcStateManager == null)
            inst.aShort = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 17, inst.aShort, val, 0);
    }

    private static final short[] pcGetaShortP(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aShortP;
        int field = pcInheritedFieldCount + 18;
        inst.pcStateManager.accessingField(field);
        return inst.aShortP;
    }

    private static final void pcSetaShortP(ArraysTest inst, short[] val) {
        if (inst.pcStateManager == null)
            inst.aShortP = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 18, inst.aShortP, val, 0);
    }

    private static final String[] pcGetaString(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.aString;
        int field = pcInheritedFieldCount + 19;
        inst.pcStateManager.accessingField(field);
        return inst.aString;
    }

    private static final void pcSetaString(ArraysTest inst, String[] val) {
        if (inst.pcStateManager == null)
            inst.aString = val;
        else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 19, inst.aString, val, 0);
    }

    /**
     * equals, compareTo and getId all read id through this helper, so each of them reports an
     * access to id when a manager is attached.
     */
    private static final int pcGetid(ArraysTest inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 20;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * Uses the int variant of the setter callback, matching replaceIntField and providedIntField
     * for the same slot 20.
     */
    private static final void pcSetid(ArraysTest inst, int val) {
        if (inst.pcStateManager == null)
            inst.id = val;
        else
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 20, inst.id, val, 0);
    }

    /**
     * Answers in three ways: an attached manager's own detached flag; otherwise any detached state
     * other than null or DESERIALIZED means detached; otherwise a non-zero id counts as detached.
     * With id 0 the answer rests on pcisDetachedStateDefinitive, which returns false, so the
     * result is null, meaning undecided.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (this.id != 0)
                return Boolean.TRUE;
            if (pcisDetachedStateDefinitive())
                return Boolean.FALSE;
            else
                return null;
        } else
            return Boolean.TRUE;
    }

    /**
     * Returning false makes pcIsDetached answer null rather than FALSE for an unmanaged instance
     * with id 0 and no detached state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Added to every slot number to form the absolute index the manager works with; since nothing
     * here assigns it, it stays 0.
     */
    private static int pcInheritedFieldCount;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Transient like the manager; pcIsDetached distinguishes only null,
     * PersistenceCapable.DESERIALIZED and any other value stored here.
     */
    private transient Object pcDetachedState;

    /**
     * A field's position in this array is its slot number; the names run in alphabetical order,
     * the order every switch and pcGet or pcSet constant follows.
     */
    private static String[] pcFieldNames = { "aArraysTest", "aBoolean", "aBooleanP", "aByte", "aByteP", "aCharacter", "aCharacterP",
            "aCharacterPClob", "aDate", "aDouble", "aDoubleP", "aFloat", "aFloatP", "aInt", "aIntP", "aLong", "aLongP", "aShort", "aShortP",
            "aString", "id" };

    /**
     * Parallel to pcFieldNames with one type per slot; char[].class appears twice, for slots 6 and
     * 7.
     */
    private static Class[] pcFieldTypes = { ArraysTest[].class, Boolean[].class, boolean[].class, Byte[].class, byte[].class,
            Character[].class, char[].class, char[].class, java.util.Date[].class, Double[].class, double[].class, Float[].class,
            float[].class, Integer[].class, int[].class, Long[].class, long[].class, Short[].class, short[].class, String[].class,
            int.class };

    /**
     * Parallel to the other tables with one flag per slot; the unannotated arrays at slots 3 to 7
     * and id at slot 20 carry 26, every other slot 21.
     */
    private static byte[] pcFieldFlags = { 21, 21, 21, 26, 26, 26, 26, 26, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26 };

    private static Class pcPCSuperclass;

    // Registers the field metadata with the enhancer registry once the tables above are set.
    static {
        // A fresh instance from the no-arg constructor is passed along with the tables, and
        // pcPCSuperclass goes in as null because nothing here assigns it.
        PCRegistry.register(ArraysTest.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ArraysTest", new ArraysTest());
    }
}
