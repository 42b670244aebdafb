package org.apache.openjpa.persistence.enhance.identity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Id class of Book: the library's name and the book's name. Book's key methods read and write
 * both fields by name through reflection.
 */
public class BookId implements Serializable {
    private static final long serialVersionUID = 1L;

    private String library;
    private String name;

    public BookId() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BookId))
            return false;
        BookId other = (BookId) o;
        return Objects.equals(library, other.library) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(library, name);
    }
}
