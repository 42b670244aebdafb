package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of the lazy relation address of PCCompany and PCPerson.
 */
@Entity
public class PCAddress {
    @Id
    @GeneratedValue
    private int id;
}
