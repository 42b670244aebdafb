package org.apache.openjpa.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of C's many-to-one relation to A.
 */
@Entity
public class A {

    @Id
    @GeneratedValue
    private long id;
}
