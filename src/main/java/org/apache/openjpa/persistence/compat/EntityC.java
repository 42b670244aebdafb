package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Key entity of the map that Bi_1ToM_Map_RelKey_JT holds.
 */
@Entity
public class EntityC {

    @Id
    @GeneratedValue
    private long id;
}
