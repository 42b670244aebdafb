package org.apache.openjpa.persistence.enhance.identity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Id class of Dependent5a: the dependent's name and its Employee5's id. Dependent5a's key methods
 * read and write both fields by name through reflection.
 */
public class DependentId5 implements Serializable {
    private static final long serialVersionUID = 1L;

    String name;
    EmployeeId5 emp;

    public DependentId5() {
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DependentId5))
            return false;
        DependentId5 other = (DependentId5) o;
        return Objects.equals(name, other.name) && Objects.equals(emp, other.emp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, emp);
    }
}
