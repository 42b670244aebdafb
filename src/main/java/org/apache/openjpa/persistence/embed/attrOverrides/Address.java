package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

/**
 * Embeddable address: the state and a nested Zipcode, whose columns Customer overrides.
 */
@Embeddable
public class Address {
    protected String state;

    @Embedded
    protected Zipcode zipcode;
}
