/*
 * Adds one link from the Author side and one from the Book side. After each, it checks that the
 * other side holds the partner and counts both collections exactly, so a duplicate entry would
 * fail.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Author.addBook and Book.addAuthor keep both sides of the relation in step, once. */
public class AuthorBookTest {

    @Test
    public void addingOnEitherSideFillsBoth() {
        Author a = new Author("Ann", "Lee", (short) 40, 1986);
        Book b = new Book();
        a.addBook(b);
        assertTrue(b.getAuthors().contains(a));
        assertEquals(1, a.getBooks().size());
        assertEquals(1, b.getAuthors().size());

        Book c = new Book();
        c.addAuthor(a);
        assertTrue(a.getBooks().contains(c));
        assertEquals(2, a.getBooks().size());
        assertEquals(1, c.getAuthors().size());
    }
}
