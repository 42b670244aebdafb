/*
 * Second leaf interface under EntityB, adding its own string getter and setter.
 */
package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * A leaf below EntityB.
 */
public interface LeafB2 extends EntityB {
    String getLeafB2Data();

    void setLeafB2Data(String leafB2Data);
}
