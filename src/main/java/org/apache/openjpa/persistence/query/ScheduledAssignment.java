package org.apache.openjpa.persistence.query;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Assignment of a Case, which maps its list by caze.
 */
@Entity
public class ScheduledAssignment {

    @Id
    @GeneratedValue
    private int id;

    @ManyToOne
    private Case caze;
}
