/*
 * Second leaf interface under EntityD, adding its own string getter and setter.
 */
package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * A leaf below EntityD.
 */
public interface LeafD2 extends EntityD {
    String getLeafD2Data();

    void setLeafD2Data(String leafD2Data);
}
