package org.apache.openjpa.persistence.jdbc.mapping.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;

import org.apache.openjpa.persistence.EntityManagerImpl;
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

    /**
     * The callbacks of the parents with a generated id give it to their children after the
     * insert and before each update; the id is set here as the datastore would generate it.
     */
    @Test
    public void aGeneratedIdReachesTheChildrenThroughTheCallbacks() throws Exception {
        IParent[] parents = { new ParentWithAutoIdentity(), new ParentWithSequenceIdentity() };
        int[] idTypes = { 3, 2 };
        for (int i = 0; i < parents.length; i++) {
            IParent p = parents[i];
            java.lang.reflect.Field id = p.getClass().getDeclaredField("id");
            id.setAccessible(true);
            id.setLong(p, 5 + i);
            Child c = new Child();
            p.addChild(c);
            EntityManagerImpl em = new EntityManagerImpl(new HashMap<>());
            em.persist(p);
            assertEquals(0, c.getParentIdType(idTypes[i]));
            em.flush();
            assertEquals(5 + i, c.getParentIdType(idTypes[i]));
            Child d = new Child();
            p.addChild(d);
            p.setName("renamed");
            em.flush();
            assertEquals(5 + i, d.getParentIdType(idTypes[i]));
            assertEquals(0, d.getParentIdType(0));
        }
    }
}
