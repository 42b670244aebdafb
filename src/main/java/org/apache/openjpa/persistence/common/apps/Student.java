package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import java.util.List;

/**
 * Student of courses and departments; it owns the links that Course.students and
 * Department.slist are mapped by.
 */
@Entity
public class Student {

    @Id
    @GeneratedValue
    private int id;

    @ManyToMany
    private List<Course> course;

    @ManyToMany
    private List<Department> department;
}
