package org.apache.openjpa.persistence.proxy.entities;

/**
 * A person of the annuity model.
 */
public interface IPerson {
}
