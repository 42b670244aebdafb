/*
 * Declares an entity holding only a long key whose value the provider generates.
 */
package org.apache.openjpa.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Element of Person's one-to-many relation.
 */
@Entity
public class Painter {

    @Id
    @GeneratedValue
    private long id;
}
