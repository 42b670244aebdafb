/*
 * Checks the static registry once an enhanced class is loaded: what it records for
 * MappedSuperclassL2 and Place, and that it builds Place instances and StringIds without any state
 * manager.
 */
package org.apache.openjpa.enhance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.apache.openjpa.persistence.inheritance.MappedSuperclassBase;
import org.apache.openjpa.persistence.inheritance.MappedSuperclassL2;
import org.apache.openjpa.persistence.simple.Place;
import org.apache.openjpa.util.StringId;
import org.junit.Test;

/**
 * Loading an enhanced class registers it, and the registry makes its instances and ids.
 */
public class PCRegistryTest {

    @Test
    public void loadingAClassRegistersItsFieldsSuperclassAndAlias() throws Exception {
        // Class.forName initializes the class, so its registration has run before the registry is
        // queried.
        Class<?> cls = Class.forName(MappedSuperclassL2.class.getName());
        assertTrue(PCRegistry.getRegisteredTypes().contains(cls));
        assertArrayEquals(new String[] { "l2data" }, PCRegistry.getFieldNames(cls));
        assertArrayEquals(new Class<?>[] { int.class }, PCRegistry.getFieldTypes(cls));
        assertSame(MappedSuperclassBase.class, PCRegistry.getPersistentSuperclass(cls));
        assertEquals("MappedSuperclassL2", PCRegistry.getTypeAlias(cls));
        // Place has no persistent superclass, so the registry answers null for it.
        assertNull(PCRegistry.getPersistentSuperclass(Place.class));
    }

    @Test
    public void theRegistryMakesInstancesAndObjectIds() {
        PersistenceCapable pc = PCRegistry.newInstance(Place.class, null, true);
        assertSame(Place.class, pc.getClass());
        assertEquals(new StringId(Place.class, "Paris"), PCRegistry.newObjectId(Place.class, "Paris"));

        // Building from a StringId copies its key into the location field of the new instance.
        Place found = (Place) PCRegistry.newInstance(Place.class, null, new StringId(Place.class, "Rome"), true);
        assertEquals("Rome", found.getLocation());
    }
}
