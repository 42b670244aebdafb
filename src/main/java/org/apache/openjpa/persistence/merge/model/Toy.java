package org.apache.openjpa.persistence.merge.model;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Toy of a ToyBox, which maps its list by toybox.
 */
@Entity
public class Toy {

    @Id
    private int id;

    @ManyToOne
    private ToyBox toybox;
}
