package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Embeddable;

import java.io.Serializable;

/**
 * Embedded id of Dependent: the dependent's name and its employee's id.
 */
@Embeddable
public class DependentId implements Serializable {

    private String name;

    private long empid;

    private static final long serialVersionUID = 1L;

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + Long.hashCode(empid);
        return result;
    }

    /**
     * Equal to another DependentId whose key fields are all equal; null equals null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DependentId other = (DependentId) obj;
        return (name == null ? other.name == null : name.equals(other.name))
            && empid == other.empid;
    }
}
