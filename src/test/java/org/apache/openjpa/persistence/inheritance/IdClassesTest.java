/*
 * Tests id classes from the inheritance models. SuperID and SubID are equal for the same key, and
 * IdClassEntityId survives a round trip through its String form. IdClassEntity wraps a string key
 * in an ObjectId holding an IdClassEntityId. The last test checks that SubclassE's toString joins
 * fields from each level of its class chain.
 */
package org.apache.openjpa.persistence.inheritance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.apache.openjpa.persistence.inheritance.abstractjoinedappid.SubID;
import org.apache.openjpa.persistence.inheritance.abstractjoinedappid.SuperID;
import org.apache.openjpa.persistence.inheritance.entity.SubclassE;
import org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass.IdClassEntity.IdClassEntityId;
import org.apache.openjpa.util.ObjectId;
import org.junit.Test;

/**
 * The id classes of the inheritance models: equal for an equal key, hashCode to match, and the
 * String form read back by the String constructor; and toString through a chain of superclasses.
 */
public class IdClassesTest {

    @Test
    public void idClassesEqualByKeyAndReadTheirStringForm() {
        SuperID sup = new SuperID("7");
        SubID sub = new SubID();
        sub.id = 7;
        // A SuperID built from the string 7 equals a SubID whose int id is 7, with equal hashes,
        // across the two classes.
        assertEquals(sup, sub);
        assertEquals(sup.hashCode(), sub.hashCode());
        assertEquals("7", sub.toString());
        assertFalse(sup.equals(new SuperID("8")));

        // Long.MAX_VALUE shows the full long range survives toString and the String constructor.
        IdClassEntityId key = new IdClassEntityId(String.valueOf(Long.MAX_VALUE));
        IdClassEntityId same = new IdClassEntityId(key.toString());
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertFalse(key.equals(new IdClassEntityId("1")));

        Object oid = new org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass.IdClassEntity()
            .pcNewObjectIdInstance("42");
        // The ObjectId's inner id equals an IdClassEntityId built from the same string, 42.
        assertEquals(new IdClassEntityId("42"), ((ObjectId) oid).getId());
    }

    @Test
    public void toStringRunsUpTheHierarchy() {
        SubclassE e = new SubclassE();
        e.setId(3);
        e.setName("n");
        e.setMidClassName("m");
        e.setClassEName("e");
        // Fields appear from the top class down; Version shows 0 because the test never sets it.
        assertEquals("Id=3;Version=0;Name=n;midClassName=m;classEName=e", e.toString());
    }
}
