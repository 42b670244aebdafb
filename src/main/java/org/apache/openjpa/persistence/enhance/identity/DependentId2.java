package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Objects;

/**
 * Embedded id of Dependent2: the dependent's name and, through @MapsId("empPK"), the id of its
 * Employee2.
 */
@Embeddable
public class DependentId2 implements Serializable {
    private static final long serialVersionUID = 1L;

    String name;
    EmployeeId2 empPK;

    public DependentId2() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DependentId2))
            return false;
        DependentId2 other = (DependentId2) o;
        return Objects.equals(name, other.name) && Objects.equals(empPK, other.empPK);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, empPK);
    }
}
