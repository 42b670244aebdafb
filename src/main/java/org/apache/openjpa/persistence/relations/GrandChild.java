package org.apache.openjpa.persistence.relations;

import java.io.Serializable;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/**
 * Entity bean that is the grand child of a parent: owning side of Child's grandChilds.
 */
@Entity
@Table(name = "JPAORPHAN_GRANDCHILD")
public class GrandChild implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private int id;

    @ManyToOne
    private Child child;
}
