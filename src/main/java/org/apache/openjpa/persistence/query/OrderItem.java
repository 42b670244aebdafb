package org.apache.openjpa.persistence.query;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Line item of an Order, which maps its list by order.
 */
@Entity
public class OrderItem {

    @Id
    @GeneratedValue
    private int lid;

    @ManyToOne
    private Order order;
}
