package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * Target of EntityE's one-to-one relation, keyed by the entityb_id column that EntityE joins to.
 */
@Entity
public class EntityB {

    @Id
    @Column(name = "entityb_id")
    private Integer id;
}
