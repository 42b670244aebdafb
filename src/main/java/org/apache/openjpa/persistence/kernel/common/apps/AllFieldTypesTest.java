/*
 * Defines a JPA entity that holds one field of each primitive type plus strings, big numbers, a
 * calendar, dates and timestamps mapped with differing temporal scales. Public getters and setters
 * delegate to private static pcGet/pcSet helpers. These read or write the raw field when no
 * StateManager is attached, and otherwise report each read or write to that StateManager by
 * absolute field index. The StateManager pushes values in through pcReplaceField and pulls them
 * out through pcProvideField. Both use the same 22-slot index order as the pcFieldNames and
 * pcFieldTypes tables, which are registered with PCRegistry when the class initialises. Identity
 * is an int carried in an IntId, and randomize, equals, hashCode and toString each work over a
 * subset of the value fields.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.common.utils.AbstractTestCase;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity test class for data-only types including Strings, Dates and numbers.
 */

@Entity
@Table(name = "ALL_FLDTYPETEST")
public class AllFieldTypesTest implements PersistenceCapable {

    /**
     * The int key uses the AUTO generation strategy and holds managed index 0.
     * pcCopyKeyFieldsFromObjectId fills it from an IntId, pcNewObjectIdInstance wraps it in one,
     * and pcIsDetached treats a nonzero value on an unmanaged instance as detached.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;

    /**
     * The eight primitive fields take managed indexes 14 through 21 in the order boolean, byte,
     * char, double, float, int, long, short. That is the order of their names in pcFieldNames, not
     * this declaration order.
     */
    private int testint;
    private long testlong;
    private short testshort;
    /**
     * Starts at 1 on construction, but pcClearFields sets it to 0. So an instance built by
     * pcNewInstance with clearing requested differs from one built with plain new. testdouble on
     * the next line behaves the same way.
     */
    private float testfloat = 1f;
    private double testdouble = 1d;
    private byte testbyte;
    private boolean testboolean;
    private char testchar;
    /**
     * testString and testBigString move through the string-specific StateManager calls
     * (replaceStringField, providedStringField, settingStringField) rather than the object ones,
     * at managed indexes 9 and 3.
     */
    private String testString;
    private String testBigString;

    /**
     * TemporalType.DATE maps the value to a SQL DATE column, so only the date part is stored in
     * that column. testCalendar below uses the same mapping.
     */
    @Temporal(TemporalType.DATE)
    private Date testDate;

    @Temporal(TemporalType.DATE)
    private Calendar testCalendar;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(scale = -1)
    private Timestamp testTstScale0;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(scale = 3)
    private Timestamp testTstScale3;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(scale = 6)
    private Timestamp testTstScale6;

    @Temporal(TemporalType.TIMESTAMP)
    private Timestamp testTstMaxScale;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(scale = -1)
    private Date testDateScale0;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(scale = 3)
    private Date testDateScale3;

    @Temporal(TemporalType.TIMESTAMP)
    private Date testDateMaxScale;

    /**
     * testObject has no entry in pcFieldNames and so no managed index. Its getter, setter,
     * randomize, equals, hashCode and toString read or write the field directly, with no
     * StateManager call.
     */
    private Object testObject;
    /**
     * testBigInteger and testBigDecimal travel as plain objects through replaceObjectField,
     * providedObjectField and settingObjectField, at managed indexes 2 and 1.
     */
    private BigInteger testBigInteger;
    private BigDecimal testBigDecimal;

    /**
     * Returns the testDate attribute.
     * 
     * @return Date testDate attribute.
     */
    public Date getTestDate() {
        // Public accessors like this one delegate to the static pcGet/pcSet helpers. When a
        // StateManager is attached, it is told of every read before the value is returned and
        // receives every write.
        return pcGettestDate(this);
    }

    /**
     * Sets the testDate attribute.
     * 
     * @param testDate Date testDate attribute.
     */
    public void setTestDate(Date testDate) {
        // Through pcSettestDate, a managed instance passes the old and new Date to
        // settingObjectField at index 5, while an unmanaged one assigns the field at once.
        pcSettestDate(this, testDate);
    }

    /**
     * Sets the testCalendar attribute.
     * 
     * @param testCalendar testCalendar attribute.
     */
    public void setTestCalendar(Calendar testCalendar) {
        // With a StateManager attached, the helper hands the old and new Calendar to
        // settingObjectField at index 4 and does not assign the field itself; without one, it
        // assigns directly.
        pcSettestCalendar(this, testCalendar);
    }

    /**
     * Gets the testCalendar attribute.
     * 
     * @return Calendar testCalendar attribute.
     */
    public Calendar getTestCalendar() {
        return pcGettestCalendar(this);
    }

    /**
     * Unlike the other getters, this returns the field as it stands with no StateManager
     * notification, in line with testObject having no managed index.
     */
    public Object getTestObject() {
        return this.testObject;
    }

    /**
     * Sets the testObject attribute.
     * 
     * @param testObject Object testObject attribute.
     */
    public void setTestObject(Object testObject) {
        // A direct assignment, so changing testObject on a managed instance does not reach any
        // StateManager call.
        this.testObject = testObject;
    }

    /**
     * Returns the testchar attribute.
     * 
     * @return char testchar attribute.
     */
    public char getTestchar() {
        // Reads through pcGettestchar at index 16; an unmanaged instance that was never set
        // returns the char value 0.
        return pcGettestchar(this);
    }

    /**
     * Sets the testchar attribute.
     * 
     * @param testchar char testchar attribute.
     */
    public void setTestchar(char testchar) {
        pcSettestchar(this, testchar);
    }

    /**
     * Returns the testint attribute.
     * 
     * @return int testint attribute.
     */
    public int getTestint() {
        // Reads index 19 through pcGettestint, which notifies an attached StateManager before
        // returning the field.
        return pcGettestint(this);
    }

    /**
     * Sets the testint attribute.
     * 
     * @param testint int testint attribute.
     */
    public void setTestint(int testint) {
        pcSettestint(this, testint);
    }

    /**
     * Returns the testshort attribute.
     * 
     * @return short testshort attribute.
     */
    public short getTestshort() {
        return pcGettestshort(this);
    }

    /**
     * Sets the testshort attribute.
     * 
     * @param testshort short testshort attribute.
     */
    public void setTestshort(short testshort) {
        pcSettestshort(this, testshort);
    }

    /**
     * Returns the testlong attribute.
     * 
     * @return long testlong attribute.
     */
    public long getTestlong() {
        return pcGettestlong(this);
    }

    /**
     * Sets the testlong attribute.
     * 
     * @param testlong long testlong attribute.
     */
    public void setTestlong(long testlong) {
        pcSettestlong(this, testlong);
    }

    /**
     * Returns the testboolean attribute.
     * 
     * @return boolean testboolean attribute.
     */
    public boolean getTestboolean() {
        // Returns false on a fresh unmanaged instance, since the field has no initialiser.
        return pcGettestboolean(this);
    }

    /**
     * Sets the testboolean attribute.
     * 
     * @param testboolean boolean testboolean attribute.
     */
    public void setTestboolean(boolean testboolean) {
        pcSettestboolean(this, testboolean);
    }

    /**
     * Returns the testfloat attribute.
     * 
     * @return float testfloat attribute.
     */
    public float getTestfloat() {
        // Returns 1.0 on a freshly constructed unmanaged instance because of the field
        // initialiser, but 0.0 after pcClearFields has run.
        return pcGettestfloat(this);
    }

    /**
     * Sets the testfloat attribute.
     * 
     * @param testfloat float testfloat attribute.
     */
    public void setTestfloat(float testfloat) {
        pcSettestfloat(this, testfloat);
    }

    /**
     * Returns the testdouble attribute.
     * 
     * @return double testdouble attribute.
     */
    public double getTestdouble() {
        // Likewise 1.0 after construction and 0.0 once pcClearFields has run.
        return pcGettestdouble(this);
    }

    /**
     * Sets the testdouble attribute.
     * 
     * @param testdouble double testdouble attribute.
     */
    public void setTestdouble(double testdouble) {
        pcSettestdouble(this, testdouble);
    }

    /**
     * Returns the testString attribute.
     * 
     * @return String testString attribute.
     */
    public java.lang.String getTestString() {
        return pcGettestString(this);
    }

    /**
     * Sets the testString attribute.
     * 
     * @param testString String testString attribute.
     */
    public void setTestString(java.lang.String testString) {
        pcSettestString(this, testString);
    }

    /**
     * Sets the testBigString attribute.
     * 
     * @param testBigString String testBigString attribute.
     */
    public void setTestBigString(String testBigString) {
        // Routed to settingStringField at index 3 when managed; randomize only fills this field
        // when both of its flags are true.
        pcSettestBigString(this, testBigString);
    }

    /**
     * Returns the testBigString attribute.
     * 
     * @return String testBigString attribute.
     */
    public String getTestBigString() {
        return pcGettestBigString(this);
    }

    /**
     * Returns the testbyte attribute.
     * 
     * @return byte testbyte attribute.
     */
    public byte getTestbyte() {
        // Reads index 15 through pcGettestbyte.
        return pcGettestbyte(this);
    }

    /**
     * Sets the testbyte attribute.
     * 
     * @param testbyte byte testbyte attribute.
     */
    public void setTestbyte(byte testbyte) {
        pcSettestbyte(this, testbyte);
    }

    /**
     * @return the testBigInteger
     */
    public BigInteger getTestBigInteger() {
        // Reads index 2 through the helper, so a managed instance reports the access before
        // returning the value.
        return pcGettestBigInteger(this);
    }

    /**
     * @param testBigInteger the testBigInteger to set
     */
    public void setTestBigInteger(BigInteger testBigInteger) {
        pcSettestBigInteger(this, testBigInteger);
    }

    /**
     * @return the testBigDecimal
     */
    public BigDecimal getTestBigDecimal() {
        // Reads index 1 through the helper, so a managed instance reports the access before
        // returning the value.
        return pcGettestBigDecimal(this);
    }

    /**
     * @param testBigDecimal the testBigDecimal to set
     */
    public void setTestBigDecimal(BigDecimal testBigDecimal) {
        pcSettestBigDecimal(this, testBigDecimal);
    }

    /**
     * The Timestamp accessor pairs below use managed indexes 11, 12, 13 and 10 for Scale0, Scale3,
     * Scale6 and MaxScale, because pcFieldNames sorts MaxScale ahead of Scale0.
     */
    public Timestamp getTestTstScale0() {
        return pcGettestTstScale0(this);
    }

    public void setTestTstScale0(Timestamp testTstScale0) {
        pcSettestTstScale0(this, testTstScale0);
    }

    public Timestamp getTestTstScale3() {
        return pcGettestTstScale3(this);
    }

    public void setTestTstScale3(Timestamp testTstScale3) {
        pcSettestTstScale3(this, testTstScale3);
    }

    public Timestamp getTestTstScale6() {
        return pcGettestTstScale6(this);
    }

    public void setTestTstScale6(Timestamp testTstScale6) {
        pcSettestTstScale6(this, testTstScale6);
    }

    public Timestamp getTestTstMaxScale() {
        return pcGettestTstMaxScale(this);
    }

    public void setTestTstMaxScale(Timestamp testTstMaxScale) {
        pcSettestTstMaxScale(this, testTstMaxScale);
    }

    /**
     * The Date scale accessor pairs use managed indexes 6, 7 and 8 for MaxScale, Scale0 and
     * Scale3.
     */
    public Date getTestDateMaxScale() {
        return pcGettestDateMaxScale(this);
    }

    public void setTestDateMaxScale(Date testDateMaxScale) {
        pcSettestDateMaxScale(this, testDateMaxScale);
    }

    public Date getTestDateScale0() {
        return pcGettestDateScale0(this);
    }

    public void setTestDateScale0(Date testDateScale0) {
        pcSettestDateScale0(this, testDateScale0);
    }

    public Date getTestDateScale3() {
        return pcGettestDateScale3(this);
    }

    public void setTestDateScale3(Date testDateScale3) {
        pcSettestDateScale3(this, testDateScale3);
    }

    /**
     * Fills fields from AbstractTestCase's random helpers. The eight primitives are always set.
     * The string, date, calendar and big-number fields are set only when objects is true.
     * testObject and testBigString are set only when both flags are true, so blobs alone changes
     * nothing beyond the primitives. Fields not chosen keep their previous values, and the scaled
     * Date and Timestamp fields are never touched.
     */
    public void randomize(boolean objects, boolean blobs) {
        // The primitive writes call the static setters directly, which still notify an attached
        // StateManager just as the public setters would.
        pcSettestint(this, AbstractTestCase.randomInt());
        pcSettestlong(this, AbstractTestCase.randomLong());
        pcSettestshort(this, AbstractTestCase.randomShort());
        pcSettestfloat(this, AbstractTestCase.randomFloat());
        pcSettestdouble(this, AbstractTestCase.randomDouble());
        pcSettestbyte(this, AbstractTestCase.randomByte());
        pcSettestboolean(this, AbstractTestCase.randomBoolean());
        pcSettestchar(this, AbstractTestCase.randomChar());
        if (objects) {
            pcSettestString(this, AbstractTestCase.randomString());
            this.setTestDate(AbstractTestCase.randomDate());
            // The Calendar is stored first and then adjusted through the getter, so its time ends
            // up as the random date rather than the current time from getInstance. This step
            // relies on the getter returning the instance that was just set.
            this.setTestCalendar(Calendar.getInstance());
            this.getTestCalendar().setTime(AbstractTestCase.randomDate());
            this.setTestBigInteger(AbstractTestCase.randomBigInteger());
            this.setTestBigDecimal(AbstractTestCase.randomBigDecimal());
        }
        if (blobs && objects) {
            // testObject receives a random blob by direct assignment, so no StateManager call
            // accompanies this change.
            testObject = AbstractTestCase.randomBlob();
            this.setTestBigString(AbstractTestCase.randomClob());
        }
    }

    @Override
    public String toString() {
        // Prints the primitive and reference fields covered by equals, behind a leading newline.
        // testObject also gets a type note: a 4-byte array shows as ((byte[])4), null as (null),
        // and any other object as its class name in parentheses.
        return "\n{" + "testint=" + pcGettestint(this) + ';' + "testlong=" + pcGettestlong(this) + ';' + "testshort=" +
            pcGettestshort(this) + ';' + "testfloat=" + pcGettestfloat(this) + ';' + "testdouble=" +
            pcGettestdouble(this) + ';' + "testbyte=" + pcGettestbyte(this) + ';' + "testboolean=" +
            pcGettestboolean(this) + ';' + "testchar=" + pcGettestchar(this) + ';' + "testString=" +
            pcGettestString(this) + ';' + "testBigString=" + pcGettestBigString(this) + ';' + "testDate=" +
            this.getTestDate() + ';' + "testCalendar=" + this.getTestCalendar() + ';' + "testObject=" + testObject + '(' +
            ((testObject instanceof byte[]) ? "(byte[])" + ((byte[]) testObject).length
                : ((testObject == null) ? "null" : testObject.getClass().getName())) + ')' + ';' + "testBigInteger=" +
            this.getTestBigInteger() + ';' + "testBigDecimal=" + this.getTestBigDecimal() + ';' + '}';
    }

    @Override
    public int hashCode() {
        // Adds all eight primitives, true as 1, plus the hash codes of the seven non-null
        // references. The running sum becomes float once testfloat is added and double once
        // testdouble is, and the cast to int then saturates at the int range before the remainder
        // by Integer.MAX_VALUE. Example: testint 3, testfloat 1, testdouble 1 and everything else
        // zero or null gives 5.0, cast to 5, and 5 % Integer.MAX_VALUE is 5. A sum above the int
        // range casts to Integer.MAX_VALUE and yields 0.
        return (int) (pcGettestint(this) + pcGettestlong(this) + pcGettestshort(this) + pcGettestfloat(this) +
            pcGettestdouble(this) + pcGettestbyte(this) + (pcGettestboolean(this) ? 1 : 0) + pcGettestchar(this) +
            ((pcGettestString(this) == null) ? 0 : pcGettestString(this).hashCode()) +
            ((pcGettestBigString(this) == null) ? 0 : pcGettestBigString(this).hashCode()) +
            ((this.getTestDate() == null) ? 0 : this.getTestDate().hashCode()) +
            ((this.getTestCalendar() == null) ? 0 : this.getTestCalendar().hashCode()) +
            ((testObject == null) ? 0 : testObject.hashCode()) +
            ((this.getTestBigInteger() == null) ? 0 : this.getTestBigInteger().hashCode()) +
            ((this.getTestBigDecimal() == null) ? 0 : this.getTestBigDecimal().hashCode()))
            % Integer.MAX_VALUE;
    }

    @Override
    public boolean equals(Object other) {
        // The test uses instanceof, so subclass instances are accepted as well as exact matches.
        if (other == null || !(other instanceof AllFieldTypesTest))
            return false;
        AllFieldTypesTest that = (AllFieldTypesTest) other;
        // Compares the eight primitives with == and the references testString, testBigString,
        // testDate, testCalendar, testObject, testBigInteger and testBigDecimal through eq. The id
        // and the seven scaled Date and Timestamp fields are not compared, so instances differing
        // only in those compare equal. Reading both sides through pcGet helpers notifies each
        // instance's own StateManager.
        return pcGettestint(that) == pcGettestint(this) && pcGettestlong(that) == pcGettestlong(this) &&
            pcGettestshort(that) == pcGettestshort(this) && pcGettestfloat(that) == pcGettestfloat(this) &&
            pcGettestdouble(that) == pcGettestdouble(this) && pcGettestbyte(that) == pcGettestbyte(this) &&
            pcGettestboolean(that) == pcGettestboolean(this) && pcGettestchar(that) == pcGettestchar(this) &&
            eq(pcGettestString(that), pcGettestString(this)) && eq(pcGettestBigString(that), pcGettestBigString(this)) &&
            eq(pcGettestDate(that), pcGettestDate(this)) && eq(pcGettestCalendar(that), pcGettestCalendar(this)) &&
            eq(that.testObject, this.testObject) && eq(pcGettestBigInteger(that), pcGettestBigInteger(this)) &&
            eq(pcGettestBigDecimal(that), pcGettestBigDecimal(this));
    }

    /**
     * Gives null-safe equality. The same reference, including two nulls, is equal, and exactly one
     * null is unequal. Two byte arrays compare by content through Arrays.equals, so new
     * byte[]{1,2} equals another new byte[]{1,2}. Anything else falls through to o.equals(o1),
     * where the earlier checks guarantee o is non-null.
     */
    private boolean eq(Object o, Object o1) {
        if (o == o1)
            return true;
        if (o == null && o1 != null)
            return false;
        if (o != null && o1 == null)
            return false;
        if (o instanceof byte[] && o1 instanceof byte[])
            return Arrays.equals((byte[]) o, (byte[]) o1);
        return o.equals(o1);
    }

    /**
     * Zero because pcPCSuperclass is null, so every absolute field index equals the local index
     * used in the switch statements and helpers. Example: absolute index 9 is local case 9,
     * testString.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * This order defines the managed indexes. The names are in character-code order, which puts id
     * first and capitalised suffixes such as testBigDecimal before lowercase ones such as
     * testboolean. pcFieldTypes, pcFieldFlags, every switch and the constant offsets in the
     * pcGet/pcSet helpers follow the same order. Adding or renaming a field therefore means
     * updating all of them together.
     */
    private static String[] pcFieldNames = new String[]{"id", "testBigDecimal", "testBigInteger", "testBigString",
        "testCalendar", "testDate", "testDateMaxScale", "testDateScale0", "testDateScale3", "testString",
        "testTstMaxScale", "testTstScale0", "testTstScale3", "testTstScale6", "testboolean", "testbyte", "testchar",
        "testdouble", "testfloat", "testint", "testlong", "testshort"};
    /**
     * Runs parallel to pcFieldNames, with primitives given by their TYPE constants. Example: slot
     * 0 is Integer.TYPE for id and slot 19 is Integer.TYPE for testint.
     */
    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE, BigDecimal.class, BigInteger.class, String.class,
        Calendar.class, Date.class, Date.class, Date.class, Date.class, String.class, Timestamp.class, Timestamp.class,
        Timestamp.class, Timestamp.class, Boolean.TYPE, Byte.TYPE, Character.TYPE, Double.TYPE, Float.TYPE, Integer.TYPE,
        Long.TYPE, Short.TYPE};
    /**
     * Holds one flag byte per managed field, 22 entries all holding the same value. Its length
     * must stay equal to pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[]{26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
        26, 26, 26, 26, 26};
    /**
     * Null marks that there is no persistence-capable superclass; the value is passed to
     * PCRegistry and underlies pcInheritedFieldCount being 0.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class initialises and registers the metadata tables, the alias string
        // and a prototype instance built with the no-arg constructor. That prototype is unmanaged,
        // so its testfloat and testdouble hold 1.
        PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps.AllFieldTypesTest.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AllFieldTypesTest", new AllFieldTypesTest());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default, including testfloat and testdouble, which
     * otherwise start at 1. testObject, pcStateManager and pcDetachedState are left as they were.
     */
    protected void pcClearFields() {
        id = 0;
        testBigDecimal = null;
        testBigInteger = null;
        testBigString = null;
        testCalendar = null;
        testDate = null;
        testDateMaxScale = null;
        testDateScale0 = null;
        testDateScale3 = null;
        testString = null;
        testTstMaxScale = null;
        testTstScale0 = null;
        testTstScale3 = null;
        testTstScale6 = null;
        testboolean = false;
        testbyte = 0;
        testchar = 0;
        testdouble = 0.0D;
        testfloat = 0.0F;
        testint = 0;
        testlong = 0L;
        testshort = 0;
    }

    /**
     * Builds a fresh instance, optionally clears it, attaches the given StateManager, then copies
     * the key from obj. obj must be an IntId, since pcCopyKeyFieldsFromObjectId casts it; any
     * other type raises ClassCastException. The key copy comes after the clear, so clearing cannot
     * wipe the id just copied.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object obj, boolean pcCopyKeyFields) {
        AllFieldTypesTest pc = new AllFieldTypesTest();
        if (pcCopyKeyFields)
            pc.pcClearFields();
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId(obj);
        return pc;
    }

    /**
     * Works like the variant above without the key step. id is 0 either way, because the
     * constructor leaves it at its default and pcClearFields also zeroes it.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFields) {
        AllFieldTypesTest pc = new AllFieldTypesTest();
        if (pcCopyKeyFields)
            pc.pcClearFields();
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * Must equal the length of pcFieldNames and be one more than the highest case in the switch
     * statements.
     */
    protected static int pcGetManagedFieldCount() {
        return 22;
    }

    /**
     * Asks the StateManager for the new value of the field at the absolute index and stores it,
     * using the replace call that matches that slot's type. Example: index 9 sets testString from
     * replaceStringField. Indexes below pcInheritedFieldCount or above 21 throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        // The case numbers must mirror pcProvideField, pcCopyField and pcFieldNames; a mismatch
        // would load a value into the wrong field or fail its cast.
        switch (i) {
        case 0:
            id = pcStateManager.replaceIntField(this, index);
            return;
        case 1:
            testBigDecimal = (BigDecimal) pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            testBigInteger = (BigInteger) pcStateManager.replaceObjectField(this, index);
            return;
        case 3:
            testBigString = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 4:
            testCalendar = (Calendar) pcStateManager.replaceObjectField(this, index);
            return;
        case 5:
            testDate = (Date) pcStateManager.replaceObjectField(this, index);
            return;
        case 6:
            testDateMaxScale = (Date) pcStateManager.replaceObjectField(this, index);
            return;
        case 7:
            testDateScale0 = (Date) pcStateManager.replaceObjectField(this, index);
            return;
        case 8:
            testDateScale3 = (Date) pcStateManager.replaceObjectField(this, index);
            return;
        case 9:
            testString = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 10:
            testTstMaxScale = (Timestamp) pcStateManager.replaceObjectField(this, index);
            return;
        case 11:
            testTstScale0 = (Timestamp) pcStateManager.replaceObjectField(this, index);
            return;
        case 12:
            testTstScale3 = (Timestamp) pcStateManager.replaceObjectField(this, index);
            return;
        case 13:
            testTstScale6 = (Timestamp) pcStateManager.replaceObjectField(this, index);
            return;
        case 14:
            testboolean = pcStateManager.replaceBooleanField(this, index);
            return;
        case 15:
            testbyte = pcStateManager.replaceByteField(this, index);
            return;
        case 16:
            testchar = pcStateManager.replaceCharField(this, index);
            return;
        case 17:
            testdouble = pcStateManager.replaceDoubleField(this, index);
            return;
        case 18:
            testfloat = pcStateManager.replaceFloatField(this, index);
            return;
        case 19:
            testint = pcStateManager.replaceIntField(this, index);
            return;
        case 20:
            testlong = pcStateManager.replaceLongField(this, index);
            return;
        case 21:
            testshort = pcStateManager.replaceShortField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Handles indexes in array order. An invalid index throws partway through, leaving the earlier
     * fields already replaced. An empty array does nothing.
     */
    public void pcReplaceFields(int fields[]) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Works the reverse way to pcReplaceField: hands the current raw field value to the
     * StateManager through the matching provided call. It reads the field directly, so no
     * accessingField notification is made.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedIntField(this, index, id);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, testBigDecimal);
            return;
        case 2:
            pcStateManager.providedObjectField(this, index, testBigInteger);
            return;
        case 3:
            pcStateManager.providedStringField(this, index, testBigString);
            return;
        case 4:
            pcStateManager.providedObjectField(this, index, testCalendar);
            return;
        case 5:
            pcStateManager.providedObjectField(this, index, testDate);
            return;
        case 6:
            pcStateManager.providedObjectField(this, index, testDateMaxScale);
            return;
        case 7:
            pcStateManager.providedObjectField(this, index, testDateScale0);
            return;
        case 8:
            pcStateManager.providedObjectField(this, index, testDateScale3);
            return;
        case 9:
            pcStateManager.providedStringField(this, index, testString);
            return;
        case 10:
            pcStateManager.providedObjectField(this, index, testTstMaxScale);
            return;
        case 11:
            pcStateManager.providedObjectField(this, index, testTstScale0);
            return;
        case 12:
            pcStateManager.providedObjectField(this, index, testTstScale3);
            return;
        case 13:
            pcStateManager.providedObjectField(this, index, testTstScale6);
            return;
        case 14:
            pcStateManager.providedBooleanField(this, index, testboolean);
            return;
        case 15:
            pcStateManager.providedByteField(this, index, testbyte);
            return;
        case 16:
            pcStateManager.providedCharField(this, index, testchar);
            return;
        case 17:
            pcStateManager.providedDoubleField(this, index, testdouble);
            return;
        case 18:
            pcStateManager.providedFloatField(this, index, testfloat);
            return;
        case 19:
            pcStateManager.providedIntField(this, index, testint);
            return;
        case 20:
            pcStateManager.providedLongField(this, index, testlong);
            return;
        case 21:
            pcStateManager.providedShortField(this, index, testshort);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Provides fields in array order; an invalid index throws after earlier fields have already
     * been handed over.
     */
    public void pcProvideFields(int fields[]) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies the raw value of one field from obj by index. Reference fields are assigned, so
     * fields such as testCalendar end up pointing at the same object in both instances. Invalid
     * indexes throw IllegalArgumentException.
     */
    protected void pcCopyField(AllFieldTypesTest obj, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            id = obj.id;
            return;
        case 1:
            testBigDecimal = obj.testBigDecimal;
            return;
        case 2:
            testBigInteger = obj.testBigInteger;
            return;
        case 3:
            testBigString = obj.testBigString;
            return;
        case 4:
            testCalendar = obj.testCalendar;
            return;
        case 5:
            testDate = obj.testDate;
            return;
        case 6:
            testDateMaxScale = obj.testDateMaxScale;
            return;
        case 7:
            testDateScale0 = obj.testDateScale0;
            return;
        case 8:
            testDateScale3 = obj.testDateScale3;
            return;
        case 9:
            testString = obj.testString;
            return;
        case 10:
            testTstMaxScale = obj.testTstMaxScale;
            return;
        case 11:
            testTstScale0 = obj.testTstScale0;
            return;
        case 12:
            testTstScale3 = obj.testTstScale3;
            return;
        case 13:
            testTstScale6 = obj.testTstScale6;
            return;
        case 14:
            testboolean = obj.testboolean;
            return;
        case 15:
            testbyte = obj.testbyte;
            return;
        case 16:
            testchar = obj.testchar;
            return;
        case 17:
            testdouble = obj.testdouble;
            return;
        case 18:
            testfloat = obj.testfloat;
            return;
        case 19:
            testint = obj.testint;
            return;
        case 20:
            testlong = obj.testlong;
            return;
        case 21:
            testshort = obj.testshort;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * fromObject must be an AllFieldTypesTest or the cast throws ClassCastException. The
     * shared-manager check comes before the null check, so two unmanaged instances pass the first
     * and fail the second with IllegalStateException. Even an empty fields array requires a
     * shared, non-null StateManager.
     */
    public void pcCopyFields(Object fromObject, int fields[]) {
        AllFieldTypesTest other = (AllFieldTypesTest) fromObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    /**
     * This and the state queries below give a neutral answer, null or false, for an unmanaged
     * instance and otherwise forward to the StateManager.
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

    /**
     * RedefinitionHelper.dirtyCheck is called with the StateManager before isDirty is read, so the
     * answer is taken only after that call has run.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return pcStateManager.isDirty();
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
     * Silently ignored on an unmanaged instance, so marking a field dirty before attachment has no
     * lasting effect.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        else
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Returns null when unmanaged; otherwise returns whatever version object the StateManager
     * reports.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * When a StateManager is already attached, it decides what replaces it through
     * replaceStateManager, and its return value is stored even if it differs from sm. Only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Writes the IntId's value into the consumer at absolute index 0, the id slot. obj must be an
     * IntId or the cast throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object obj) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Sets id straight from the IntId with no StateManager call; pcNewInstance relies on this
     * after attaching the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        id = o.getId();
    }

    /**
     * Builds an IntId from a String form of the key. obj must be a String or the cast throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new org.apache.openjpa.util.IntId(AllFieldTypesTest.class, (String) obj);
    }

    /**
     * Wraps the raw id field rather than reading it through pcGetid, so a new unmanaged instance
     * yields an IntId for 0.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(AllFieldTypesTest.class, id);
    }

    /**
     * This is the pattern every pcGet helper follows. An unmanaged instance returns the raw field;
     * a managed one first calls accessingField with the absolute index, here 0, then returns the
     * field as it stands after that call.
     */
    private static final int pcGetid(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.id;
        int field = pcInheritedFieldCount + 0;
        test.pcStateManager.accessingField(field);
        return test.id;
    }

    /**
     * This is the pattern every pcSet helper follows. An unmanaged instance assigns directly. A
     * managed one passes the instance, absolute index, current value, new value and a trailing 0
     * to the type-specific setting call, and does not assign the field itself.
     */
    private static final void pcSetid(AllFieldTypesTest test, int id) {
        if (test.pcStateManager == null) {
            test.id = id;
            return;
        } else {
            test.pcStateManager.settingIntField(test, pcInheritedFieldCount + 0, test.id, id, 0);
            return;
        }
    }

    /**
     * Index 1 must match the testBigDecimal slot in pcFieldNames and case 1 in the switch
     * statements.
     */
    private static final BigDecimal pcGettestBigDecimal(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testBigDecimal;
        int field = pcInheritedFieldCount + 1;
        test.pcStateManager.accessingField(field);
        return test.testBigDecimal;
    }

    private static final void pcSettestBigDecimal(AllFieldTypesTest test, BigDecimal testBigDecimal) {
        if (test.pcStateManager == null) {
            test.testBigDecimal = testBigDecimal;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 1,
                test.testBigDecimal, testBigDecimal, 0);
            return;
        }
    }

    private static final BigInteger pcGettestBigInteger(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testBigInteger;
        int field = pcInheritedFieldCount + 2;
        test.pcStateManager.accessingField(field);
        return test.testBigInteger;
    }

    private static final void pcSettestBigInteger(AllFieldTypesTest test, BigInteger testBigInteger) {
        if (test.pcStateManager == null) {
            test.testBigInteger = testBigInteger;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 2,
                test.testBigInteger, testBigInteger, 0);
            return;
        }
    }

    /**
     * Index 3 for testBigString; the setter below uses settingStringField to match the String type
     * in pcFieldTypes.
     */
    private static final String pcGettestBigString(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testBigString;
        int field = pcInheritedFieldCount + 3;
        test.pcStateManager.accessingField(field);
        return test.testBigString;
    }

    private static final void pcSettestBigString(AllFieldTypesTest test, String testBigString) {
        if (test.pcStateManager == null) {
            test.testBigString = testBigString;
            return;
        } else {
            test.pcStateManager.settingStringField(test, pcInheritedFieldCount + 3,
                test.testBigString, testBigString, 0);
            return;
        }
    }

    private static final Calendar pcGettestCalendar(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testCalendar;
        int field = pcInheritedFieldCount + 4;
        test.pcStateManager.accessingField(field);
        return test.testCalendar;
    }

    private static final void pcSettestCalendar(AllFieldTypesTest test, Calendar testCalendar) {
        if (test.pcStateManager == null) {
            test.testCalendar = testCalendar;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 4, test.testCalendar,
                testCalendar, 0);
            return;
        }
    }

    private static final Date pcGettestDate(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testDate;
        int field = pcInheritedFieldCount + 5;
        test.pcStateManager.accessingField(field);
        return test.testDate;
    }

    private static final void pcSettestDate(AllFieldTypesTest test, Date testDate) {
        if (test.pcStateManager == null) {
            test.testDate = testDate;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 5, test.testDate, testDate,
                0);
            return;
        }
    }

    private static final Date pcGettestDateMaxScale(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testDateMaxScale;
        int field = pcInheritedFieldCount + 6;
        test.pcStateManager.accessingField(field);
        return test.testDateMaxScale;
    }

    private static final void pcSettestDateMaxScale(AllFieldTypesTest test, Date testDateMaxScale) {
        if (test.pcStateManager == null) {
            test.testDateMaxScale = testDateMaxScale;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 6, test.testDateMaxScale,
                testDateMaxScale, 0);
            return;
        }
    }

    private static final Date pcGettestDateScale0(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testDateScale0;
        int field = pcInheritedFieldCount + 7;
        test.pcStateManager.accessingField(field);
        return test.testDateScale0;
    }

    private static final void pcSettestDateScale0(AllFieldTypesTest test, Date testDateScale0) {
        if (test.pcStateManager == null) {
            test.testDateScale0 = testDateScale0;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 7, test.testDateScale0,
                testDateScale0, 0);
            return;
        }
    }

    private static final Date pcGettestDateScale3(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testDateScale3;
        int field = pcInheritedFieldCount + 8;
        test.pcStateManager.accessingField(field);
        return test.testDateScale3;
    }

    private static final void pcSettestDateScale3(AllFieldTypesTest test, Date testDateScale3) {
        if (test.pcStateManager == null) {
            test.testDateScale3 = testDateScale3;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 8, test.testDateScale3,
                testDateScale3, 0);
            return;
        }
    }

    /**
     * Index 9, the testString slot, shared with case 9 in pcReplaceField and pcProvideField.
     */
    private static final String pcGettestString(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testString;
        int field = pcInheritedFieldCount + 9;
        test.pcStateManager.accessingField(field);
        return test.testString;
    }

    private static final void pcSettestString(AllFieldTypesTest test, String testString) {
        if (test.pcStateManager == null) {
            test.testString = testString;
            return;
        } else {
            test.pcStateManager.settingStringField(test, pcInheritedFieldCount + 9, test.testString,
                testString, 0);
            return;
        }
    }

    private static final Timestamp pcGettestTstMaxScale(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testTstMaxScale;
        int field = pcInheritedFieldCount + 10;
        test.pcStateManager.accessingField(field);
        return test.testTstMaxScale;
    }

    private static final void pcSettestTstMaxScale(AllFieldTypesTest test, Timestamp testTstMaxScale) {
        if (test.pcStateManager == null) {
            test.testTstMaxScale = testTstMaxScale;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 10,
                test.testTstMaxScale, testTstMaxScale, 0);
            return;
        }
    }

    private static final Timestamp pcGettestTstScale0(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testTstScale0;
        int field = pcInheritedFieldCount + 11;
        test.pcStateManager.accessingField(field);
        return test.testTstScale0;
    }

    private static final void pcSettestTstScale0(AllFieldTypesTest test, Timestamp testTstScale0) {
        if (test.pcStateManager == null) {
            test.testTstScale0 = testTstScale0;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 11,
                test.testTstScale0, testTstScale0, 0);
            return;
        }
    }

    private static final Timestamp pcGettestTstScale3(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testTstScale3;
        int field = pcInheritedFieldCount + 12;
        test.pcStateManager.accessingField(field);
        return test.testTstScale3;
    }

    private static final void pcSettestTstScale3(AllFieldTypesTest test, Timestamp testTstScale3) {
        if (test.pcStateManager == null) {
            test.testTstScale3 = testTstScale3;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 12,
                test.testTstScale3, testTstScale3, 0);
            return;
        }
    }

    private static final Timestamp pcGettestTstScale6(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testTstScale6;
        int field = pcInheritedFieldCount + 13;
        test.pcStateManager.accessingField(field);
        return test.testTstScale6;
    }

    private static final void pcSettestTstScale6(AllFieldTypesTest test, Timestamp testTstScale6) {
        if (test.pcStateManager == null) {
            test.testTstScale6 = testTstScale6;
            return;
        } else {
            test.pcStateManager.settingObjectField(test, pcInheritedFieldCount + 13,
                test.testTstScale6, testTstScale6, 0);
            return;
        }
    }

    /**
     * Index 14 is the first primitive slot; the primitive helpers run through 21 in the same
     * sorted-name order.
     */
    private static final boolean pcGettestboolean(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testboolean;
        int field = pcInheritedFieldCount + 14;
        test.pcStateManager.accessingField(field);
        return test.testboolean;
    }

    private static final void pcSettestboolean(AllFieldTypesTest test, boolean testboolean) {
        if (test.pcStateManager == null) {
            test.testboolean = testboolean;
            return;
        } else {
            test.pcStateManager.settingBooleanField(test, pcInheritedFieldCount + 14, test.testboolean,
                testboolean, 0);
            return;
        }
    }

    private static final byte pcGettestbyte(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testbyte;
        int field = pcInheritedFieldCount + 15;
        test.pcStateManager.accessingField(field);
        return test.testbyte;
    }

    private static final void pcSettestbyte(AllFieldTypesTest test, byte testbyte) {
        if (test.pcStateManager == null) {
            test.testbyte = testbyte;
            return;
        } else {
            test.pcStateManager.settingByteField(test, pcInheritedFieldCount + 15, test.testbyte, testbyte,
                0);
            return;
        }
    }

    private static final char pcGettestchar(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testchar;
        int field = pcInheritedFieldCount + 16;
        test.pcStateManager.accessingField(field);
        return test.testchar;
    }

    private static final void pcSettestchar(AllFieldTypesTest test, char testchar) {
        if (test.pcStateManager == null) {
            test.testchar = testchar;
            return;
        } else {
            test.pcStateManager.settingCharField(test, pcInheritedFieldCount + 16, test.testchar, testchar,
                0);
            return;
        }
    }

    private static final double pcGettestdouble(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testdouble;
        int field = pcInheritedFieldCount + 17;
        test.pcStateManager.accessingField(field);
        return test.testdouble;
    }

    private static final void pcSettestdouble(AllFieldTypesTest test, double testdouble) {
        if (test.pcStateManager == null) {
            test.testdouble = testdouble;
            return;
        } else {
            test.pcStateManager.settingDoubleField(test, pcInheritedFieldCount + 17, test.testdouble,
                testdouble, 0);
            return;
        }
    }

    private static final float pcGettestfloat(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testfloat;
        int field = pcInheritedFieldCount + 18;
        test.pcStateManager.accessingField(field);
        return test.testfloat;
    }

    private static final void pcSettestfloat(AllFieldTypesTest test, float testfloat) {
        if (test.pcStateManager == null) {
            test.testfloat = testfloat;
            return;
        } else {
            test.pcStateManager.settingFloatField(test, pcInheritedFieldCount + 18, test.testfloat,
                testfloat, 0);
            return;
        }
    }

    /**
     * Index 19 for testint. It is distinct from index 0, which is also an int and is used for id.
     */
    private static final int pcGettestint(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testint;
        int field = pcInheritedFieldCount + 19;
        test.pcStateManager.accessingField(field);
        return test.testint;
    }

    private static final void pcSettestint(AllFieldTypesTest test, int testint) {
        if (test.pcStateManager == null) {
            test.testint = testint;
            return;
        } else {
            test.pcStateManager.settingIntField(test, pcInheritedFieldCount + 19, test.testint, testint,
                0);
            return;
        }
    }

    private static final long pcGettestlong(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testlong;
        int field = pcInheritedFieldCount + 20;
        test.pcStateManager.accessingField(field);
        return test.testlong;
    }

    private static final void pcSettestlong(AllFieldTypesTest test, long testlong) {
        if (test.pcStateManager == null) {
            test.testlong = testlong;
            return;
        } else {
            test.pcStateManager.settingLongField(test, pcInheritedFieldCount + 20, test.testlong, testlong,
                0);
            return;
        }
    }

    /**
     * Index 21 is the last managed slot, one less than pcGetManagedFieldCount.
     */
    private static final short pcGettestshort(AllFieldTypesTest test) {
        if (test.pcStateManager == null)
            return test.testshort;
        int field = pcInheritedFieldCount + 21;
        test.pcStateManager.accessingField(field);
        return test.testshort;
    }

    private static final void pcSettestshort(AllFieldTypesTest test, short testshort) {
        if (test.pcStateManager == null) {
            test.testshort = testshort;
            return;
        } else {
            test.pcStateManager.settingShortField(test, pcInheritedFieldCount + 21, test.testshort, testshort,
                0);
            return;
        }
    }

    /**
     * Null means the instance is unmanaged, and every helper and query branches on it. Being
     * transient, it is skipped by Java serialization.
     */
    protected transient StateManager pcStateManager;

    /**
     * Returns one of three values. With a StateManager, it returns that manager's isDetached
     * answer. Without one, it returns TRUE if a detached state other than DESERIALIZED is present
     * or id is nonzero, and otherwise null. Example: a new instance with id 0 and no detached
     * state yields null, while one whose id was set to 5 by pcCopyKeyFieldsFromObjectId yields
     * TRUE.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else {
            if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
                return Boolean.TRUE;
            // Reads the raw field because this branch only runs without a StateManager, so there
            // is no manager to notify.
            if (this.id != 0)
                return Boolean.TRUE;
            if (!pcisDetachedStateDefinitive())
                return null;
            else
                return Boolean.FALSE;
        }
    }

    /**
     * Returns false, so pcIsDetached answers null rather than FALSE when no other evidence is
     * found.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient slot for detached state, written by pcSetDetachedState and compared against
     * PersistenceCapable.DESERIALIZED in pcIsDetached.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /**
     * Stores the given object without checks; passing null clears the state, after which
     * pcIsDetached falls back to checking id.
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
