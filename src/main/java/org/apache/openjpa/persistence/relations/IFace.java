package org.apache.openjpa.persistence.relations;

/**
 * Interface type of a relation whose target entity is named in the mapping.
 */
public interface IFace {

    String getName();
}
