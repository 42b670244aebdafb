package org.apache.openjpa.persistence.kernel.common.apps;

/**
 * Interface of MapElementPC.
 */
public interface MapElementIntf {

    String getElementData();
}
