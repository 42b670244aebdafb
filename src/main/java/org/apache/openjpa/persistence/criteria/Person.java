/*
 * Entity with no state besides its generated int id, so instances differ only by key.
 */
package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of Account's owner.
 */
@Entity
public class Person {

    @Id
    @GeneratedValue
    private int id;
}
