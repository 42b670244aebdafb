package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * A department of a PCCompany; PCCompany.addDepartment points it back at its company.
 */
@Entity
public class PCDepartment {
    @Id
    @GeneratedValue
    private int id;

    @ManyToOne
    private PCCompany company;

    public void setCompany(PCCompany company) {
        this.company = company;
    }
}
