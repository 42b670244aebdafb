/*
 * Tests two kinds of keys: SubjectWithIdClass's id class, made from subject number and type code,
 * and DepartmentXml's map of employees keyed by empId. subject() builds unpersisted subjects. Ids
 * made from them are compared with the id of one persisted and flushed through EntityManagerImpl.
 */
package org.apache.openjpa.persistence.embed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.apache.openjpa.persistence.embed.compositepk.SubjectWithIdClass;
import org.junit.Test;

public class EmbedKeysTest {

    private static SubjectWithIdClass subject(Integer nummer, String code) {
        SubjectWithIdClass s = new SubjectWithIdClass();
        s.setSubjectNummer(nummer);
        s.setSubjectTypeCode(code);
        return s;
    }

    /** The id class's fields are filled by name; ids of equal keys are equal and find the entity. */
    @Test
    public void idClassKeysIdentifyTheSubject() {
        HashMap<Object, Object> store = new HashMap<>();
        EntityManagerImpl em = new EntityManagerImpl(store);
        SubjectWithIdClass s = subject(5, "T");
        em.persist(s);
        em.flush();
        Object oid = s.pcFetchObjectId();
        // The id instance comes from one new subject and its key fields from another; both hold 5
        // and T, so the result equals the persisted id.
        Object same = subject(5, "T").pcNewObjectIdInstance();
        subject(5, "T").pcCopyKeyFieldsToObjectId(same);
        assertEquals(oid, same);
        assertEquals(oid.hashCode(), same.hashCode());
        // Same number 5 but type code U gives a different key.
        Object other = subject(5, "U").pcNewObjectIdInstance();
        subject(5, "U").pcCopyKeyFieldsToObjectId(other);
        assertNotEquals(oid, other);
        assertEquals("T", new EntityManagerImpl(store).find(SubjectWithIdClass.class, oid).getSubjectTypeCode());
    }

    /** Employees are keyed by their id: a second one with the same id replaces the first. */
    @Test
    public void departmentKeysEmployeesById() {
        DepartmentXml dept = new DepartmentXml();
        EmployeeXml a = new EmployeeXml(), b = new EmployeeXml();
        a.empId = 7;
        // Both employees carry empId 7, so the second add replaces the first under the same key.
        b.empId = 7;
        dept.addEmployee(a);
        dept.addEmployee(b);
        assertEquals(1, dept.getEmpMap().size());
        // The map keeps the last one added, b, under key 7.
        assertSame(b, dept.getEmpMap().get(7));
        // Removal goes by the empId key and leaves the map empty.
        dept.removeEmployee(7);
        assertEquals(0, dept.getEmpMap().size());
    }
}
