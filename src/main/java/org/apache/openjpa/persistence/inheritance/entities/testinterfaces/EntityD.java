package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * An entity below the mapped superclass, with the leaves LeafD1 and LeafD2.
 */
public interface EntityD extends MSC {
    String getEntityDData();

    void setEntityDData(String entityDData);
}
