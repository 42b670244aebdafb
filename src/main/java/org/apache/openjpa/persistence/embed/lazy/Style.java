package org.apache.openjpa.persistence.embed.lazy;

/**
 * Style of a Recliner, stored by name.
 */
public enum Style {
}
