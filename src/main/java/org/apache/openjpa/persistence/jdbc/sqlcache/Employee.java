/*
 * Entity with a long id that points to one Department through a many-to-one link, which
 * setDepartment sets.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Member of a Department's employees.
 */
@Entity
public class Employee {
    @Id
    private long id;

    @ManyToOne
    private Department department;

    public void setDepartment(Department department) {
        this.department = department;
    }
}
