/*
 * Maps an employee entity to table DC_EMPLOYEE with a generated int key; it is Serializable with a
 * fixed serialVersionUID.
 */
package org.apache.openjpa.persistence.proxy.delayed.lhset;

import java.io.Serializable;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.persistence.proxy.delayed.IEmployee;

/**
 * Employee of a Department.
 */
@Entity
@Table(name = "DC_EMPLOYEE")
public class Employee implements IEmployee, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Filled in by the provider; no accessor here reads or sets it.
     */
    @Id
    @GeneratedValue
    private int id;
}
