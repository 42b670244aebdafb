package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * A leaf entity below the mapped superclass.
 */
public interface LeafC extends MSC {
    String getLeafCData();

    void setLeafCData(String leafCData);
}
