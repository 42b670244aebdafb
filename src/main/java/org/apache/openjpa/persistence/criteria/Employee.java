package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of Department's employees and Dependent's emp.
 */
@Entity
public class Employee {

    @Id
    @GeneratedValue
    private int id;
}
