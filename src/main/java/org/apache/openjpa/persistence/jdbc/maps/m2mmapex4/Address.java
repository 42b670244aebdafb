package org.apache.openjpa.persistence.jdbc.maps.m2mmapex4;

import jakarta.persistence.Embeddable;

/**
 * Embedded in Office.
 */
@Embeddable
public class Address {
}
