package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Embeddable;

/**
 * Embedded location of a VideoStore.
 */
@Embeddable
public class Address {
}
