package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Objects;

/**
 * Embedded id of Dependent3: the dependent's name plus the ids of its Employee3 (@MapsId("empPK"))
 * and its Parent3 (@MapsId("parentPK")).
 */
@Embeddable
public class DependentId3 implements Serializable {
    private static final long serialVersionUID = 1L;

    String name;
    int empPK;
    int parentPK;

    public DependentId3() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DependentId3))
            return false;
        DependentId3 other = (DependentId3) o;
        return empPK == other.empPK && parentPK == other.parentPK && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, empPK, parentPK);
    }
}
