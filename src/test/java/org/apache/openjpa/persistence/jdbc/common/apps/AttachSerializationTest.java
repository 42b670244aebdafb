/*
 * Tests serializing a persisted and flushed AttachE. Its field values are written, including its
 * AttachC reference. The copy read back has no state manager, and its detached state is
 * PersistenceCapable.DESERIALIZED. The original's detached state stays null.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.EntityManagerImpl;
import org.junit.Test;

/** A managed AttachE is written with its fields; the copy is marked deserialized. */
public class AttachSerializationTest {

    @Test
    public void aManagedInstanceSerializesItsFields() throws Exception {
        AttachE e = new AttachE();
        e.setEstr("s");
        e.setEint(3);
        e.setB(new AttachC());
        EntityManagerImpl em = new EntityManagerImpl(new HashMap<>());
        em.persist(e);
        em.flush();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(e);
        }
        // Writing the object did not change the managed original.
        assertNull(e.pcGetDetachedState());
        AttachE copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (AttachE) in.readObject();
        }
        // Compared by identity: the copy holds the DESERIALIZED marker object itself.
        assertSame(PersistenceCapable.DESERIALIZED, copy.pcGetDetachedState());
        assertNull(copy.pcGetStateManager());
        assertEquals("s", copy.getEstr());
        assertEquals(3, copy.getEint());
        // The related object is written with the entity and comes back as an AttachC.
        assertEquals(AttachC.class, copy.getB().getClass());
    }
}
