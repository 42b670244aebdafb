package org.apache.openjpa.persistence.jpql.entities;

/**
 * An entity with an ordered list of elements; XMLOrderedElementEntity implements it.
 */
public interface IOrderedElements {
}
