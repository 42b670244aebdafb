package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * Implemented by HorizAppMultiC.
 */
public interface HorizAppC {
}
