package org.apache.openjpa.persistence.models.company;

/**
 * A full-time employee, paid a salary.
 */
public interface IFullTimeEmployee extends IEmployee {
    void setSalary(float salary);

    float getSalary();
}
