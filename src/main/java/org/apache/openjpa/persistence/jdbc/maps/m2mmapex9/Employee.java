package org.apache.openjpa.persistence.jdbc.maps.m2mmapex9;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import java.util.HashMap;
import java.util.Map;

/**
 * The value of PhoneNumber's emps.
 */
@Entity
public class Employee {
    @Id
    int empId;

    /**
     * The owning side of PhoneNumber.emps.
     */
    @ManyToMany
    Map<FullPhoneName, PhoneNumber> phones = new HashMap<FullPhoneName, PhoneNumber>();

    public int getEmpId() {
        return empId;
    }
}
