package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Entity that Company1 and Company2 map a Division to.
 */
@Entity
public class VicePresident {
    @Id
    int id;

    String name;

    @ManyToOne
    Company1 co;
}
