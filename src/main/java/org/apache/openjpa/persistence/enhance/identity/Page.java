package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * A numbered page of a Book; owns the relation that Book.pages maps by "book".
 */
@Entity
public class Page {
    @Id
    @GeneratedValue
    private long id;

    private int number;

    @ManyToOne
    private Book book;

    public int getNumber() {
        return number;
    }

    public void setBook(Book book) {
        this.book = book;
    }
}
