/*
 * An entity holding only its int id.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * The department of Employee.
 */
@Entity
public class Department {
    @Id
    int id;
}
