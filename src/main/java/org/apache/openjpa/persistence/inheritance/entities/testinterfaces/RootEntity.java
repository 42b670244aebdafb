package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * The root entity of each test hierarchy.
 */
public interface RootEntity {
    String getRootEntityData();

    void setRootEntityData(String rootEntityData);
}
