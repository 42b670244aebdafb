package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of Uni_1ToM_FK, through this table's Uni1MFK_ID column.
 */
@Entity
public class EntityC_U1MFK {

    @Id
    @GeneratedValue
    private long id;

    private String name;

    public String getName() {
        return name;
    }
}
