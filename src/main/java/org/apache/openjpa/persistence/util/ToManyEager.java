package org.apache.openjpa.persistence.util;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Element of OneToEntity's eagerly fetched one-to-many relation.
 */
@Entity
public class ToManyEager {

    @Id
    @GeneratedValue
    private int id;
}
