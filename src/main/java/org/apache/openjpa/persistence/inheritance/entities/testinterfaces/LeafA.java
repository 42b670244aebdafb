package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * A leaf entity directly below the root.
 */
public interface LeafA extends RootEntity {
    String getLeafAData();

    void setLeafAData(String leafAData);
}
