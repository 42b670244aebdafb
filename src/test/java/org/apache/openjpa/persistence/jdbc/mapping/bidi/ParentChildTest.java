package org.apache.openjpa.persistence.jdbc.mapping.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** A parent hands its id to its children, in the column that its id strategy selects. */
public class ParentChildTest {

    @Test
    public void anApplicationIdReachesEveryChild() {
        ParentWithAppIdentity p = new ParentWithAppIdentity();
        assertFalse(p.removeChild(new Child()));
        Child c = new Child();
        p.addChild(c);
        assertEquals(0, c.getAppParentId());
        p.setId(9);
        assertEquals(9, c.getAppParentId());
        Child d = new Child();
        p.addChild(d);
        assertEquals(9, d.getParentIdType(0));
        assertEquals(0, d.getParentIdType(2));
        assertEquals(0, d.getParentIdType(3));
        assertTrue(p.removeChild(c));
        assertEquals(1, p.getChildren().size());
        try {
            d.getParentIdType(1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
