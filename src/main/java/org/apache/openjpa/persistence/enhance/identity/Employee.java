package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * The employee that a PhoneNumber refers to.
 */
@Entity
@Table(name="EMP_MBI")
public class Employee {
    @Id
    int empId;
}
