package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Key entity of VideoStore's inventory, joined on its ID column.
 */
@Entity
public class Movie {

    @Id
    @GeneratedValue
    private int id;
}
