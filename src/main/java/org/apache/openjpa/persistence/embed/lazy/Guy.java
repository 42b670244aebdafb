package org.apache.openjpa.persistence.embed.lazy;

import jakarta.persistence.Embeddable;

/**
 * Embeddable that Recliner holds.
 */
@Embeddable
public class Guy {
}
