package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of Uni_1To1_JT, through join table Uni11JT_C.
 */
@Entity
public class EntityC_U11JT {

    @Id
    @GeneratedValue
    private long id;

    public long getId() {
        return id;
    }
}
