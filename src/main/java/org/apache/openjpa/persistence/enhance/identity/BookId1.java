package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Objects;

/**
 * Embedded id of Book1: the library's name and the book's name. PageId1 embeds it too.
 */
@Embeddable
public class BookId1 implements Serializable {
    private static final long serialVersionUID = 1L;

    private String library;
    private String name;

    public BookId1() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BookId1))
            return false;
        BookId1 other = (BookId1) o;
        return Objects.equals(library, other.library) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(library, name);
    }
}
