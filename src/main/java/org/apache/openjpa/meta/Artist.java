package org.apache.openjpa.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of Item's many-to-one relation.
 */
@Entity
public class Artist {

    @Id
    @GeneratedValue
    private long id;
}
