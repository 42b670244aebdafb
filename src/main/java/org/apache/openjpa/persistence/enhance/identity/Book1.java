package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapsId;
import jakarta.persistence.Table;

/**
 * A book of a Library1, keyed by a BookId1 whose library part comes from the library.
 */
@Entity
@Table(name="DI_BOOK1")
public class Book1 {
    @EmbeddedId
    private BookId1 bid;

    @MapsId("library")
    @ManyToOne
    private Library1 library;

    public BookId1 getBid() {
        return bid;
    }

    public void setLibrary(Library1 library) {
        this.library = library;
    }
}
