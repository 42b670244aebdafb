package org.apache.openjpa.persistence.datacache.common.apps;

/**
 * Type that CacheObjectC implements.
 */
public interface CacheObjectInterface {
}
