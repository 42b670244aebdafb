package org.apache.openjpa.persistence.detachment.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Customer that a DMCustomerInventory belongs to.
 */
@Entity
public class DMCustomer {

    @Id
    @GeneratedValue
    private long id;
}
