package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * Implemented by HorizAppMultiA.
 */
public interface HorizAppA {
}
