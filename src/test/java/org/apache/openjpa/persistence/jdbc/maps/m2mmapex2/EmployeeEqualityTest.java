/*
 * Builds departments and one-phone employees through two small factories, so each assertion
 * differs from its reference in a single part: the department id, the department name, the phone
 * number, or an extra map entry.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Employees are equal when each department key maps to a phone of the same number. */
public class EmployeeEqualityTest {

    private static Department dept(int id, String name) {
        Department d = new Department();
        d.setId(id);
        d.setName(name);
        return d;
    }

    /**
     * Each call makes a fresh Employee whose map holds one entry, department d to a phone with
     * this number, so any equality seen comes from contents and not from shared instances.
     */
    private static Employee employee(Department d, int number) {
        PhoneNumber p = new PhoneNumber();
        p.number = number;
        Employee e = new Employee();
        e.addPhoneNumber(d, p);
        return e;
    }

    @Test
    public void equalityFollowsTheDepartmentKeysAndPhoneNumbers() {
        assertEquals(dept(1, "sales"), dept(1, "sales"));
        assertEquals(dept(1, "sales").hashCode(), dept(1, "sales").hashCode());
        assertNotEquals(dept(1, "sales"), dept(2, "sales"));
        assertNotEquals(dept(1, "sales"), dept(1, "legal"));

        Employee e = employee(dept(1, "sales"), 5);
        assertTrue(e.equals(employee(dept(1, "sales"), 5)));
        assertFalse(e.equals(employee(dept(1, "sales"), 6)));
        assertFalse(e.equals(employee(dept(2, "legal"), 5)));
        Employee two = employee(dept(1, "sales"), 5);
        // A second department key makes the maps differ in size; removing it with a newly built
        // but equal key must restore equality, which relies on Department's equals and hashCode.
        two.addPhoneNumber(dept(2, "legal"), new PhoneNumber());
        assertFalse(e.equals(two));
        two.removePhoneNumber(dept(2, "legal"));
        assertTrue(e.equals(two));
    }
}
