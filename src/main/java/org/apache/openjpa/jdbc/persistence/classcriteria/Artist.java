/*
 * Declares an entity whose only state is an int key that the persistence provider generates.
 */
package org.apache.openjpa.jdbc.persistence.classcriteria;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of Movie's many-to-one relation.
 */
@Entity
public class Artist {

    @Id
    @GeneratedValue
    private int id;
}
