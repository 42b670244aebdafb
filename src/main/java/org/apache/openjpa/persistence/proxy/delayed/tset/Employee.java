package org.apache.openjpa.persistence.proxy.delayed.tset;

import java.io.Serializable;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.persistence.proxy.delayed.IEmployee;

/**
 * Employee of a Department, which keeps its employees in a TreeSet: they sort by id.
 */
@Entity
@Table(name = "DC_EMPLOYEE")
public class Employee implements IEmployee, Serializable, Comparable<Employee> {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int compareTo(Employee o) {
        return Integer.compare(id, o.id);
    }
}
