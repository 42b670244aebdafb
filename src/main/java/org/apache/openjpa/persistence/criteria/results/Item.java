package org.apache.openjpa.persistence.criteria.results;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Item of an Order and of a Producer.
 */
@Entity
public class Item {

    @Id
    @GeneratedValue
    private int id;
}
