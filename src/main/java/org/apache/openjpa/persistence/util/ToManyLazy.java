package org.apache.openjpa.persistence.util;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Element of OneToEntity's lazily fetched one-to-many relation.
 */
@Entity
public class ToManyLazy {

    @Id
    @GeneratedValue
    private int id;
}
