/*
 * Tests C.Identity's key, built from a B's id and a number, and Item's setter checks. identity()
 * builds the same kind of key straight from an id string, so it can be compared with one built
 * from a B instance.
 */
package org.apache.openjpa.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * C's composite key and Item's checks on its title and artist.
 */
public class MetaAppsTest {

    private static C.Identity identity(String b, long num) {
        C.Identity id = new C.Identity();
        id.setB(b);
        id.setNum(num);
        return id;
    }

    @Test
    public void identityGoesByTheIdOfBAndNum() {
        B b = new B();
        // Gives b the object id b1, so setB(b) stores b1 and getB returns that id string, not the
        // entity.
        b.pcCopyKeyFieldsFromObjectId(b.pcNewObjectIdInstance("b1"));
        C.Identity id = new C.Identity();
        id.setB(b);
        id.setNum(3);
        assertEquals("b1", id.getB());
        // Equal for the same B id and num, with matching hashes; changing either part alone makes
        // the ids unequal.
        assertEquals(identity("b1", 3), id);
        assertEquals(identity("b1", 3).hashCode(), id.hashCode());
        assertNotEquals(identity("b1", 4), id);
        assertNotEquals(identity("b2", 3), id);
    }

    @Test
    public void itemRejectsABlankTitleAndANullArtist() {
        Item item = new Item("title");
        for (String title : new String[] { null, "  " }) {
            try {
                item.setTitle(title);
                fail("title " + title);
            } catch (IllegalArgumentException expected) {
            }
        }
        // Both rejected calls left the constructor's title in place, so a failing setter changes
        // nothing.
        assertEquals("title", item.getTitle());
        try {
            item.setArtist(null);
            fail("null artist");
        } catch (IllegalArgumentException expected) {
        }
    }
}
