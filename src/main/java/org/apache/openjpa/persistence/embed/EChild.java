package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;

/**
 * The embedded child of an EParent.
 */
@Embeddable
public class EChild {
}
