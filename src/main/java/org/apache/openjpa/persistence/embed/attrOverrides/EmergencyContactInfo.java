package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Embeddable;

/**
 * Embeddable nested in ContactInfo.
 */
@Embeddable
public class EmergencyContactInfo {
}
