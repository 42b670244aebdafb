/*
 * Each id test builds an id, turns it into its String form and parses that back, requiring an
 * equal id with an equal hash. Changing one part at a time must break equality. The other tests
 * call single entity methods and check their direct results.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.LongId;
import org.junit.Test;

/** The id classes' String forms and equality, compareTo, PCCompany's departments, randomize. */
public class KernelAppsTest {

    /** AppIdSubB.ID is abstract: the smallest concrete id over it. */
    static class SubId extends AppIdSubB.ID {
        private static final long serialVersionUID = 1L;

        /**
         * Leaves the key fields to be assigned directly, as the first test does.
         */
        SubId() {
        }

        /**
         * Passes the String straight to AppIdSubB.ID's parsing constructor, so the round trip
         * tests that parser and not this class.
         */
        SubId(String str) {
            super(str);
        }
    }

    @Test
    public void idClassesRoundTripTheirStringForm() {
        SubId b = new SubId();
        b.pka = 3;
        b.pkb = "x";
        // The String form is pka, then the delimiter, then pkb: here 3, AppIdSubA.DELIMITER and x.
        assertEquals("3" + AppIdSubA.DELIMITER + "x", b.toString());
        SubId parsed = new SubId(b.toString());
        assertEquals(3, parsed.pka);
        assertEquals(b, parsed);
        assertEquals(b.hashCode(), parsed.hashCode());
        // Changing either part alone, pkb to y or pka to 4, must break equality.
        assertNotEquals(b, new SubId("3" + AppIdSubA.DELIMITER + "y"));
        assertNotEquals(b, new SubId("4" + AppIdSubA.DELIMITER + "x"));

        // EmbKey's String form is split at the colon into id1 and id2, so 3:7 and 7:3 differ.
        EmbeddedOwnerPC.EmbKey k = new EmbeddedOwnerPC.EmbKey("3:7");
        assertEquals(3, k.id1);
        assertEquals(7, k.id2);
        assertEquals(k, new EmbeddedOwnerPC.EmbKey("3:7"));
        assertNotEquals(k, new EmbeddedOwnerPC.EmbKey("7:3"));
        assertEquals(k, new EmbeddedOwnerPC.EmbKey(k.toString()));

        SequenceAssigned.SeqId s = new SequenceAssigned.SeqId("42");
        assertEquals("42", s.toString());
        assertEquals(s, new SequenceAssigned.SeqId(s.toString()));
        // The input is one past Integer.MAX_VALUE, so this pins how SeqId parses and hashes a
        // value beyond int range.
        assertEquals(2, new SequenceAssigned.SeqId("2147483649").hashCode());
        SequenceAssigned3.seq3Id s3 = new SequenceAssigned3.seq3Id("42");
        assertEquals(s3, new SequenceAssigned3.seq3Id(s3.toString()));
        assertEquals(new SequenceAssigned3.seq3Id(), new SequenceAssigned3.seq3Id());
        assertEquals(0, new SequenceAssigned3.seq3Id().hashCode());
    }

    @Test
    public void singleIdsNameTheirIdClassAndKey() {
        SingleIdLong l = new SingleIdLong();
        l.setPk(42);
        assertEquals("42", l.getPkString());
        assertTrue(l.correctIdClass(LongId.class));
        assertFalse(l.correctIdClass(IntId.class));
    }

    @Test
    public void compareToOrdersByName() {
        assertTrue(new ProxiesPC("a").compareTo(new ProxiesPC("b")) < 0);
        assertEquals(0, new ProxiesPC("a").compareTo(new ProxiesPC("a")));
    }

    @Test
    public void companyKeepsItsDepartments() {
        PCCompany company = new PCCompany("c");
        PCDepartment dept = new PCDepartment();
        // contains is false before the add, so the later true comes from addDepartment.
        assertFalse(company.contains(dept));
        company.addDepartment(dept);
        assertTrue(company.contains(dept));
        assertEquals(1, company.getDepartments().size());
    }

    @Test
    public void randomizeFillsObjectFieldsOnlyWhenAsked() {
        AllFieldTypesTest pc = new AllFieldTypesTest();
        // With both flags false, the String and Object fields stay null. The first flag fills
        // Strings and Dates, and the second flag is needed before the Object field is filled.
        pc.randomize(false, false);
        assertNull(pc.getTestString());
        assertNull(pc.getTestObject());
        pc.randomize(true, false);
        assertNotNull(pc.getTestString());
        assertNotNull(pc.getTestDate());
        assertNull(pc.getTestObject());
        pc.randomize(true, true);
        assertNotNull(pc.getTestObject());
        assertNotNull(pc.getTestBigString());
    }
}
