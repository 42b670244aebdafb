/*
 * Needs no entity manager: every object here is new and unsaved, so the checks reach only
 * constructors, relation helpers, accessors and equals/hashCode.
 */
package org.apache.openjpa.persistence.models.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The library model's own logic: names checked and trimmed, both sides of each relation kept in
 * step by the helpers, and identity by generated id.
 */
public class LibraryTest {

    @Test
    public void namesAreTrimmedAndBlankOnesRejected() {
        assertEquals("Ann", new Borrower(" Ann ").getName());
        assertEquals("History", new Subject("History ").getName());
        assertEquals("Dune", new Book(" Dune").getTitle());
        // Both null and an all-blank name must throw IllegalArgumentException; if construction
        // succeeds, the loop fails and names the offending value.
        for (String blank : new String[] { null, "   " }) {
            try {
                new Borrower(blank);
                fail("borrower " + blank);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void borrowingAndReturningUpdateBothSides() {
        Borrower ann = new Borrower("Ann");
        Book book = new Book("Dune");
        ann.borrowBook(book);
        assertSame(ann, book.getBorrower());
        assertNotNull(book.getDueDate());
        // 6L * 24 * 3600 * 1000 is 518,400,000 ms, or six days, so the due date must lie more than
        // six days after now.
        assertTrue(book.getDueDate().getTime() > System.currentTimeMillis() + 6L * 24 * 3600 * 1000);
        assertEquals(1, ann.getBooks().size());
        ann.getBooks().clear();
        assertEquals("getBooks hands out a copy", 1, ann.getBooks().size());

        // Returning undoes every effect of borrowBook: it clears the book's borrower and due date
        // and removes the book from the borrower's list.
        ann.returnBook(book);
        assertNull(book.getBorrower());
        assertNull(book.getDueDate());
        assertTrue(ann.getBooks().isEmpty());
    }

    @Test
    public void subjectsAndVolunteersKeepBothSides() {
        Book book = new Book("Dune");
        Subject scifi = new Subject("SciFi");
        assertTrue(book.addSubject(scifi));
        // A second add of the same subject returns false and leaves both sides at size one.
        assertFalse("already there", book.addSubject(scifi));
        assertEquals(1, scifi.getBooks().size());
        assertEquals(1, book.getSubjects().size());
        assertTrue(book.removeSubject(scifi));
        assertTrue(scifi.getBooks().isEmpty());
        assertTrue(book.getSubjects().isEmpty());

        Borrower ann = new Borrower("Ann");
        // The Volunteer constructor alone links both directions; no setter is called on the
        // borrower.
        Volunteer volunteer = new Volunteer(ann);
        assertSame(ann, volunteer.getBorrower());
        assertSame(volunteer, ann.getVolunteer());
    }

    @Test
    public void unsavedInstancesEqualOnlyThemselves() {
        Borrower a = new Borrower("Ann");
        Borrower b = new Borrower("Ann");
        assertTrue(a.equals(a));
        assertFalse(a.equals(b));
        // An unsaved borrower hashes to 0 and is unequal to another with the same name, so
        // equality does not come from the name field.
        assertEquals(0, a.hashCode());
        assertFalse(new Book("Dune").equals(new Book("Dune")));
    }
}
