/*
 * A composite key of name and hire date with value equality, so equal pairs count as the same
 * identity or map key.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex0;

import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Date;

/**
 * Embedded id of Employee2, and the key of Department2's empMap: the pair name and hire date.
 */
@Embeddable
public class EmployeePK2 implements Serializable {

    private static final long serialVersionUID = 1L;

    String name;

    Date hireDate;

    public EmployeePK2() {
    }

    public EmployeePK2(String name, Date hireDate) {
        this.name = name;
        this.hireDate = hireDate;
    }

    /**
     * A null field equals only null. For example, two keys with null names and equal dates are
     * equal.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof EmployeePK2))
            return false;
        EmployeePK2 pk = (EmployeePK2) o;
        return (name == null ? pk.name == null : name.equals(pk.name))
            && (hireDate == null ? pk.hireDate == null : hireDate.equals(pk.hireDate));
    }

    /**
     * Computes the name hash times 31 plus the date hash, with null counting as 0. Both fields
     * null give 0.
     */
    public int hashCode() {
        return (name == null ? 0 : name.hashCode()) * 31 + (hireDate == null ? 0 : hireDate.hashCode());
    }
}
