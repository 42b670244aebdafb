package org.apache.openjpa.persistence.util;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Value of MapEntity's one-to-one relation and map.
 */
@Entity
public class MapValEntity {

    @Id
    @GeneratedValue
    private int id;
}
