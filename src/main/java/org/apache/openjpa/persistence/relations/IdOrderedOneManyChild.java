package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Child that IdOrderedOneManyParent lists ordered by id, once through explicitParent and once
 * through implicitParent.
 */
@Entity
public class IdOrderedOneManyChild {
    @Id
    private long id;

    @ManyToOne
    private IdOrderedOneManyParent explicitParent;

    @ManyToOne
    private IdOrderedOneManyParent implicitParent;
}
