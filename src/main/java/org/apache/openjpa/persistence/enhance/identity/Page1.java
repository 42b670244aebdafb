package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapsId;
import jakarta.persistence.Table;

/**
 * A page of a Book1, keyed by a PageId1 whose book part comes from the book. Line1 refers to it.
 */
@Entity
@Table(name="DI_PAGE1")
public class Page1 {
    @EmbeddedId
    private PageId1 pid;

    @MapsId("book")
    @ManyToOne
    private Book1 book;
}
