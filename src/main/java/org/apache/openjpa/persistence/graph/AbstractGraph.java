package org.apache.openjpa.persistence.graph;

/**
 * Base of the graphs whose vertices are of type E.
 */
public abstract class AbstractGraph<E> {

}
