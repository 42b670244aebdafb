package org.apache.openjpa.persistence.identity.entityasidentity2;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Attendance of a course, identified by the course it belongs to.
 */
@Entity
public class Attendance {

    @Id
    @ManyToOne
    Course course;
}
