package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.Collection;

/**
 * Owner of the many-to-many that M2MEntityF maps by entityf; M2MEntityF keys its map by name.
 */
@Entity
public class M2MEntityE {

    @Id
    @GeneratedValue
    private int id;

    private String name;

    @ManyToMany
    private Collection<M2MEntityF> entityf;
}
