package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of Bi_1To1_JT, through join table Bi11JT_C.
 */
@Entity
public class EntityC_B11JT {

    @Id
    @GeneratedValue
    private long id;

    public long getId() {
        return id;
    }
}
