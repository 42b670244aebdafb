package org.apache.openjpa.persistence.detachment.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Element of SimpleA's set; it owns the parent relation that the set is mapped by.
 */
@Entity
public class SimpleB {

    @Id
    @GeneratedValue
    private int id;

    @ManyToOne
    private SimpleA parent;

    public void setParent(SimpleA parent) {
        this.parent = parent;
    }
}
