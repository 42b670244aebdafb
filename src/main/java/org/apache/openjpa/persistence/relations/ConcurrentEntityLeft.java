package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Entity that ConcurrentEntityRight keeps in a map keyed by strData. It owns the relation by
 * rightEntity.
 */
@Entity
public class ConcurrentEntityLeft {
    @Id
    private int id;

    private String strData;

    @ManyToOne
    private ConcurrentEntityRight rightEntity;
}
