package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * Implemented by LRSCompoundPC.
 */
public interface LRSPCIntf {
}
