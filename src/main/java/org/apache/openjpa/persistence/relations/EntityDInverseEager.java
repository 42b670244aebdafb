package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

/**
 * Owning side of the one-to-one that EntityCInverseEager maps by entityC.
 */
@Entity
public class EntityDInverseEager {
    @GeneratedValue
    @Id
    private int id;

    @OneToOne
    private EntityCInverseEager entityC;
}
