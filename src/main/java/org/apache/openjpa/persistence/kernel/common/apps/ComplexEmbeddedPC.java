package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Embeddable;

/**
 * Embedded in EmbeddedOwnerPC's complexEmbedded field.
 */
@Embeddable
public class ComplexEmbeddedPC {
}
