/*
 * Persists a Hardware and a Software through one entity manager, then looks each up through a
 * second manager given the same map, using a new id class instance built from the key values.
 */
package org.apache.openjpa.enhance.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.junit.Test;

/**
 * Hardware and Software keyed through their id classes: stored by one entity manager, found by
 * another through a new id instance, each key part back in its own field.
 */
public class IdClassesTest {

    /**
     * Both managers of a test get this map, the only state they share.
     */
    private final Map<Object, Object> store = new HashMap<>();

    @Test
    public void hardwareIsFoundByItsSerialAndModel() {
        Hardware h = new Hardware();
        h.setSerial("s1");
        h.setModel("m1");
        h.setDescription("disk");
        EntityManagerImpl em = new EntityManagerImpl(store);
        em.persist(h);
        em.flush();

        EntityManagerImpl em2 = new EntityManagerImpl(store);
        // A fresh HardwareId, so the lookup matches on the serial and model values rather than on
        // the persisted instance.
        Hardware found = em2.find(Hardware.class, new HardwareId("s1", "m1"));
        assertEquals("s1", found.getSerial());
        assertEquals("m1", found.getModel());
        assertEquals("disk", found.getDescription());
        // The same two strings in swapped order form a different key and find nothing.
        assertNull(em2.find(Hardware.class, new HardwareId("m1", "s1")));
    }

    @Test
    public void softwareIsFoundByItsThreeKeyParts() {
        Software s = new Software();
        s.setIdInteger(7);
        s.setIdInt(8);
        s.setIdString("nine");
        EntityManagerImpl em = new EntityManagerImpl(store);
        em.persist(s);
        em.flush();

        SoftwareId id = new SoftwareId(7, 8, "nine");
        // Equal part values give equal hash codes; swapping the two numeric parts, or a null first
        // part, gives an unequal id.
        assertEquals(id.hashCode(), new SoftwareId(7, 8, "nine").hashCode());
        assertNotEquals(id, new SoftwareId(8, 7, "nine"));
        assertNotEquals(id, new SoftwareId(null, 8, "nine"));
        Software found = new EntityManagerImpl(store).find(Software.class, id);
        assertEquals(Integer.valueOf(7), found.getIdInteger());
        assertEquals(8, found.getIdInt());
        assertEquals("nine", found.getIdString());
    }
}
