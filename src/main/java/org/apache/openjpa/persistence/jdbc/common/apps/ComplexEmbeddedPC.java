package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Embeddable;

/**
 * The type of EmbeddedOwnerPC's complexEmbedded.
 */
@Embeddable
public class ComplexEmbeddedPC {
}
