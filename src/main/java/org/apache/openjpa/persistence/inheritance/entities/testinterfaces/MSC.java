package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * The mapped superclass below the root, with LeafC and EntityD below it.
 */
public interface MSC extends RootEntity {
    String getMappedSuperclassData();

    void setMappedSuperclassData(String mappedSuperclassData);
}
