package org.apache.openjpa.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * Target of C's many-to-one relation to B, keyed by a String.
 */
@Entity
public class B {

    @Id
    private String id;

    /**
     * C.Identity keeps this id string as its part of C's key.
     */
    public String getId() {
        return id;
    }
}
