/*
 * Entity with no state besides its generated int id, so instances differ only by key.
 */
package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of Account's customer.
 */
@Entity
public class Customer {

    @Id
    @GeneratedValue
    private int id;
}
