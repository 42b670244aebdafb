/*
 * Entity whose only persistent state is a Long id that the provider generates.
 */
package org.apache.openjpa.persistence.merge.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Element of Outer's many-to-many.
 */
@Entity
public class Inner {

    @Id
    @GeneratedValue
    private Long id;
}
