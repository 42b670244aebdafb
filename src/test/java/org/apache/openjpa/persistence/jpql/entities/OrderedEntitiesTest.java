/*
 * Drives the add, insert and remove helpers of two ordered classes, one holding entities and one
 * holding Strings, and compares the resulting lists with the expected order element by element.
 */
package org.apache.openjpa.persistence.jpql.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

/**
 * The list helpers of the ordered entities: created on first add or insert, null on a remove
 * before that, positions kept.
 */
public class OrderedEntitiesTest {

    @Test
    public void listHelpersKeepTheOrder() {
        IOrderedEntity ordered = new OrderedOneToManyEntity();
        // Removing index 0 from an entity that has had no add or insert yields null rather than an
        // exception.
        assertNull(ordered.removeEntity(0));
        INameEntity a = new UnorderedNameEntity("a"), b = new UnorderedNameEntity("b"),
            c = new UnorderedNameEntity("c");
        ordered.addEntity(a);
        ordered.addEntity(c);
        // Inserting at 1, between a and c, shifts c to index 2 and gives a, b, c.
        ordered.insertEntity(1, b);
        assertEquals(Arrays.asList(a, b, c), ordered.getEntities());
        assertSame(a, ordered.removeEntity(0));
        assertEquals(Arrays.asList(b, c), ordered.getEntities());

        XMLOrderedElementEntity elements = new XMLOrderedElementEntity();
        assertNull(elements.removeListElements(0));
        elements.insertListElements(0, "y");
        // Inserting x at 0 pushes y to index 1, and z is then appended after both.
        elements.insertListElements(0, "x");
        elements.addListElements("z");
        assertEquals(Arrays.asList("x", "y", "z"), elements.getListElements());
    }
}
