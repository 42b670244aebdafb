package org.apache.openjpa.persistence.delimited.identifiers.noschema;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.Collection;

/**
 * Owner of the many-to-many that EntityD maps by entityDs.
 */
@Entity
public class EntityC {

    @Id
    private int id;

    @ManyToMany
    private Collection<EntityD> entityDs;
}
