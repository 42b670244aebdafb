package org.apache.openjpa.persistence.distinctjoin;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Course that a Lecturer belongs to.
 */
@Entity
public class Course {

    @Id
    @GeneratedValue
    private long id;
}
