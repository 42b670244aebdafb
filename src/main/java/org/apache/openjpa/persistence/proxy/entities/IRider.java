package org.apache.openjpa.persistence.proxy.entities;

/**
 * A rider of the annuity model.
 */
public interface IRider {
}
