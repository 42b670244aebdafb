package org.apache.openjpa.persistence.proxy.entities;

/**
 * Type of a Rider, stored by name.
 */
public enum RiderType {
}
