package org.apache.openjpa.persistence.proxy.entities;

/**
 * The contact of a person.
 */
public interface IContact {
}
