package org.apache.openjpa.persistence.delimited.identifiers.noschema;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * Target of EntityD2's one-to-one, joined on the primary keys.
 */
@Entity
public class EntityD3 {

    @Id
    private int id;
}
