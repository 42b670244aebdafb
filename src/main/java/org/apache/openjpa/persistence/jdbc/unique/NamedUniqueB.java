package org.apache.openjpa.persistence.jdbc.unique;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * Element of NamedUniqueA's bs, joined on its bid.
 */
@Entity
public class NamedUniqueB {
    @Id
    private int bid;
}
