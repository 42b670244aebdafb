package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * Implemented by HorizInterFlatA and HorizInterVerticalA.
 */
public interface HorizInterA {
}
