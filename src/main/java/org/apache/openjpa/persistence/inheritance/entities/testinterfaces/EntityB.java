package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * An entity below the root, with the leaves LeafB1 and LeafB2.
 */
public interface EntityB extends RootEntity {
    String getEntityBData();

    void setEntityBData(String entityBData);
}
