/*
 * Tests that CharLeafEntity's subInt is stored, marked dirty, written and loaded back through
 * EntityManagerImpl. It also checks that the integer and string leaf classes register subInt as
 * their own field with PCRegistry.
 */
package org.apache.openjpa.persistence.discriminator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.persistence.EntityManagerImpl;
import org.junit.Test;

/** The leaf entities manage subInt after the inherited id and name. */
public class LeafEntityTest {

    @Test
    public void subIntIsStoredChangedAndLoaded() {
        Map<Object, Object> store = new HashMap<>();
        CharLeafEntity leaf = new CharLeafEntity();
        leaf.setName("leaf");
        leaf.setSubInt(3);
        EntityManagerImpl em = new EntityManagerImpl(store);
        em.persist(leaf);
        em.flush();

        EntityManagerImpl em2 = new EntityManagerImpl(store);
        // Found in a second manager over the same map, by the object id of the persisted instance.
        CharLeafEntity found = em2.find(CharLeafEntity.class, leaf.pcFetchObjectId());
        assertEquals(3, found.getSubInt());
        found.setSubInt(4);
        assertTrue(found.pcIsDirty());
        em2.flush();
        assertEquals(4, new EntityManagerImpl(store).find(CharLeafEntity.class,
            leaf.pcFetchObjectId()).getSubInt());

        for (Class<?> cls : new Class<?>[] { IntegerLeafEntity.class, StringLeafEntity.class }) {
            // Each leaf's registered names are just subInt; the inherited id and name do not
            // appear among them.
            assertArrayEquals(new String[] { "subInt" }, PCRegistry.getFieldNames(cls));
        }
    }
}
