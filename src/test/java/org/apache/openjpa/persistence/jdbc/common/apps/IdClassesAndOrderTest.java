/*
 * Tests the id classes' colon-separated String forms, which the String constructors parse and
 * toString writes back, together with equals and hashCode. Also tests compareTo on
 * JoinSubclassBase and LRSCompoundPC.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.CompositeId;
import org.junit.Test;

/** The id classes' String forms, equals and hashCode, and the entities' compareTo. */
public class IdClassesAndOrderTest {

    @Test
    public void idClassesRoundTripTheirStringForm() {
        // a:7 splits at the colon into pk1 a and the int pk2 7.
        HorizAppMultiA.ID a = new HorizAppMultiA.ID("a:7");
        assertEquals("a", a.pk1);
        assertEquals(7, a.pk2);
        assertEquals("a:7", a.toString());
        assertEquals(a, new HorizAppMultiA.ID(a.toString()));
        assertEquals(a.hashCode(), new HorizAppMultiA.ID("a:7").hashCode());
        assertNotEquals(a, new HorizAppMultiA.ID("a:8"));
        // A HorizAppMultiB ID with the same key equals HorizAppMultiA's ID, so this equals accepts
        // the other class's ID.
        assertEquals(a, new HorizAppMultiB.ID("a:7"));

        AttachF.ID f = new AttachF.ID("7:abc");
        assertEquals(7, f.id1);
        assertEquals("7:abc", f.toString());
        assertEquals(f, new AttachF.ID(f.toString()));
        assertEquals(f.hashCode(), new AttachF.ID("7:abc").hashCode());
        // abc and abd differ only after the colon, and the ids are unequal, so that part is
        // compared too.
        assertNotEquals(f, new AttachF.ID("7:abd"));

        CompositeId c = new CompositeId("7:a");
        assertEquals(Integer.valueOf(7), c.getId());
        assertEquals("a", c.getName());
        assertEquals("7:a", c.toString());
        assertEquals(c, new CompositeId(c.toString()));
        assertEquals(c.hashCode(), new CompositeId("7:a").hashCode());
        assertNotEquals(c, new CompositeId("7:b"));
        // Two ids made with no arguments are equal to each other.
        assertEquals(new CompositeId(), new CompositeId());
    }

    @Test
    public void compareToOrdersByTheKeyField() {
        JoinSubclassBase one = new JoinSubclassBase();
        one.setBaseField(1);
        JoinSubclassBase two = new JoinSubclassBase();
        two.setBaseField(2);
        // Ordered by baseField, so 1 comes before 2.
        assertTrue(one.compareTo(two) < 0);
        assertTrue(two.compareTo(one) > 0);
        assertEquals(0, one.compareTo(one));
        // Comparing with null gives 1, so null sorts before any instance.
        assertEquals(1, one.compareTo(null));

        // LRSCompoundPC orders by the string given to its constructor, a before b.
        assertTrue(new LRSCompoundPC("a").compareTo(new LRSCompoundPC("b")) < 0);
        assertEquals(0, new LRSCompoundPC("a").compareTo(new LRSCompoundPC("a")));
    }
}
