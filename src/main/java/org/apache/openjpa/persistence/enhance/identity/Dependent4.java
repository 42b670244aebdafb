package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * A child of an Employee4; owns the relation that Employee4.children maps by "parent".
 */
@Entity
public class Dependent4 {
    @Id
    @GeneratedValue
    private long id;

    @ManyToOne
    private Employee4 parent;
}
