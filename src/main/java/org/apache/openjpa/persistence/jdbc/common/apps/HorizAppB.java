package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * Implemented by HorizAppMultiB.
 */
public interface HorizAppB {
}
