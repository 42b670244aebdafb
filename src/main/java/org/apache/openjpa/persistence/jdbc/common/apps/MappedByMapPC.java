package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * Implemented by InverseKeyMapPC and JoinTableMapPC.
 */
public interface MappedByMapPC {
}
