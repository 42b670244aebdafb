/*
 * Tests Book's id, made from its library's name and its own name, along with Employee1Xml's equals
 * and hashCode and Book's page lookup by number.
 */
package org.apache.openjpa.persistence.enhance.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Book's id from its library and name, Employee1Xml's equals and hash over its dependents, Book's pages. */
public class IdentityAppsTest {

    /**
     * Builds an id from an unpersisted Book in a named Library by copying the book's key fields
     * into a new object id.
     */
    private static Object idOf(String library, String name) {
        Library lib = new Library();
        lib.setName(library);
        Book book = new Book();
        book.setName(name);
        book.setLibrary(lib);
        Object oid = book.pcNewObjectIdInstance();
        book.pcCopyKeyFieldsToObjectId(oid);
        return oid;
    }

    @Test
    public void bookIdIsTheLibraryAndTheName() {
        assertEquals(idOf("lib", "b"), idOf("lib", "b"));
        assertEquals(idOf("lib", "b").hashCode(), idOf("lib", "b").hashCode());
        assertNotEquals(idOf("lib", "b"), idOf("lib", "c"));
        // Changing either the library name or the book name changes the id.
        assertNotEquals(idOf("lib", "b"), idOf("other", "b"));
    }

    private static Employee1Xml employee(String dependentName) {
        Employee1Xml e = new Employee1Xml();
        e.setEmpId(7);
        Dependent1Xml d = new Dependent1Xml();
        d.setId(new DependentId1Xml(dependentName, 7));
        e.addDependent(d);
        return e;
    }

    @Test
    public void employeesEqualByTheirDependentsCountHashAlike() {
        // Employees whose only dependents are named a and b are equal, so dependent names do not
        // enter equals.
        assertEquals(employee("a"), employee("b"));
        assertEquals(employee("a").hashCode(), employee("b").hashCode());
        // Expected hash for empId 7 with one dependent: 7*31 = 217, times 31 = 6727, plus 1 =
        // 6728.
        assertEquals(((7 * 31) * 31) + 1, employee("a").hashCode());
    }

    @Test
    public void bookFindsItsPageByNumber() {
        Book book = new Book();
        Page page = new Page();
        book.addPage(page);
        // The first added page is found at number 0, and number 1, with no such page, gives null
        // rather than an exception.
        assertSame(page, book.getPage(0));
        assertNull(book.getPage(1));
    }
}
