/*
 * Writes an entity that no state manager manages to a Java object stream and reads it into a new
 * instance. It then compares the set fields, the id and the detached state with the originals, and
 * the one field that was never set must stay null.
 */
package org.apache.openjpa.persistence.jdbc.query.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** An unmanaged Externalizable entity writes its detached state and fields and reads them back. */
public class TableNameInXmlEntityTest {

    @Test
    public void externalFormRoundTrips() throws Exception {
        TableNameInXmlEntity e = new TableNameInXmlEntity();
        e.a = "x";
        e.c = "z";
        e.setMyid(4);
        // The detached state is set before writing because the copy is checked both for this same
        // value and for reporting itself detached.
        e.pcSetDetachedState("state");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(e);
        }
        TableNameInXmlEntity copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (TableNameInXmlEntity) in.readObject();
        }
        assertEquals("x", copy.a);
        assertNull(copy.b);
        assertEquals("z", copy.c);
        assertEquals(4, copy.getMyid());
        assertEquals("state", copy.pcGetDetachedState());
        assertEquals(Boolean.TRUE, copy.pcIsDetached());
        // The freshly read copy has no state manager, so its detached flag and state can only have
        // come from the stream.
        assertNull(copy.pcGetStateManager());
    }
}
