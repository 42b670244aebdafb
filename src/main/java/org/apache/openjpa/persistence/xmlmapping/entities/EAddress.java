package org.apache.openjpa.persistence.xmlmapping.entities;

import jakarta.persistence.Embeddable;

/**
 * Address embedded in Customer.
 */
@Embeddable
public class EAddress {

    private String street;
}
