package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

/**
 * Owner of the one-to-one that MappedSuper maps by entityA.
 */
@Entity
public class EntityB {

    @Id
    @GeneratedValue
    private int id;

    @OneToOne
    private EntityA entityA;
}
