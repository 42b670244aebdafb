/*
 * Covers two entities. A persisted Rider is written through Java serialization and read into a new
 * instance, which must keep all fields and read back as detached. A TreeSet-backed Department must
 * hand out its employees sorted by id.
 */
package org.apache.openjpa.persistence.proxy;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeSet;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.apache.openjpa.persistence.proxy.delayed.IEmployee;
import org.apache.openjpa.persistence.proxy.delayed.tset.Department;
import org.apache.openjpa.persistence.proxy.delayed.tset.Employee;
import org.apache.openjpa.persistence.proxy.entities.Rider;
import org.junit.Test;

public class ProxyEntitiesTest {

    /** An Externalizable entity writes its superclass's fields first and reads them back. */
    @Test
    public void externalizedRiderComesBackDetachedWithItsInheritedFields() throws Exception {
        Rider rider = new Rider();
        rider.setId("r1");
        rider.setLastUpdateDate(new Date(5000));
        rider.setVersion(3);
        rider.setRule("no smoking");
        rider.setEffectiveDate(new Date(7000));
        // Persisting first means the object written is managed and not a plain new instance, yet
        // the copy must still read back as detached.
        new EntityManagerImpl(new HashMap<>()).persist(rider);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(rider);
        }
        Rider copy = (Rider) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("r1", copy.getId());
        // The inherited date, 5000 ms, and the subclass date, 7000 ms, differ, so a swap in write
        // or read order would show.
        assertEquals(new Date(5000), copy.getLastUpdateDate());
        assertEquals(3, copy.getVersion());
        assertEquals("no smoking", copy.getRule());
        assertEquals(new Date(7000), copy.getEffectiveDate());
        assertEquals(Boolean.TRUE, copy.pcIsDetached());
    }

    /** The TreeSet department keeps its employees in id order. */
    @Test
    public void treeSetDepartmentSortsEmployeesById() {
        Department dept = new Department();
        // The test supplies the set itself; a TreeSet without a comparator orders by the elements'
        // own compareTo, which the assertion shows to be by id.
        dept.setEmployees(new TreeSet<IEmployee>());
        // Indexed by id, so slot 0 stays empty and the expected list reads byId[1], byId[2],
        // byId[3].
        Employee[] byId = new Employee[4];
        // Added in the order 3, 1, 2, so insertion order differs from the sorted order being
        // checked.
        for (int id : new int[] { 3, 1, 2 }) {
            byId[id] = new Employee();
            byId[id].setId(id);
            dept.getEmployees().add(byId[id]);
        }
        assertEquals(Arrays.asList(byId[1], byId[2], byId[3]), new ArrayList<>(dept.getEmployees()));
    }
}
