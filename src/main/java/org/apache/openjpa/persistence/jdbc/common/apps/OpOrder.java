package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * What AutoIncrementOpOrderPC.getRel and getOwner hand out; implemented by
 * AutoIncrementOpOrderPC and so by AutoIncrementOpOrderPCSub.
 */
public interface OpOrder {
}
