/*
 * Tests PersistentRelation. addAttribute returns the relation itself, so calls chain. toString
 * prints source->target, with null for a missing target, and a null source throws
 * NullPointerException when constructed.
 */
package org.apache.openjpa.persistence.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A relation's attributes and its String form.
 */
public class PersistentRelationTest {

    @Test
    public void attributesAreAddedAndRemovedInChain() {
        Relation<String, String> r = new PersistentRelation<>("a", "b");
        assertSame(r, r.addAttribute("weight", 3).addAttribute("color", "red"));
        assertTrue(r.hasAttribute("weight"));
        assertEquals("red", r.getAttribute("color"));
        r.removeAttribute("weight");
        assertFalse(r.hasAttribute("weight"));
        // After weight is removed, only color is left.
        assertEquals(1, r.getAttributes().size());
        assertEquals("a->b", r.toString());
        assertEquals("a->null", new PersistentRelation<>("a", null).toString());
    }

    @Test(expected = NullPointerException.class)
    public void aRelationNeedsASource() {
        new PersistentRelation<String, String>(null, "b");
    }
}
