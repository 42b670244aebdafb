/*
 * An entity keyed only by number. getNumber is its only accessor.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex2;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * The value of Employee's phones.
 */
@Entity
public class PhoneNumber {
    @Id
    int number;

    public int getNumber() {
        return number;
    }
}
