package org.apache.openjpa.persistence.jdbc.maps.qualified.path;

import jakarta.persistence.Embeddable;

/**
 * Element of PersonalInfo's phones.
 */
@Embeddable
public class Phone {
}
