package org.apache.openjpa.persistence.xmlmapping.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/**
 * Order of a Customer; it owns the customer relation that Customer.orders is mapped by.
 */
@Entity
@Table(name = "TORDER")
public class Order {

    @Id
    @GeneratedValue
    private int oid;

    @ManyToOne
    private Customer customer;
}
