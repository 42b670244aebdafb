/*
 * Leaf interface under EntityB adding one string property's getter and setter.
 */
package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * A leaf below EntityB.
 */
public interface LeafB1 extends EntityB {
    String getLeafB1Data();

    void setLeafB1Data(String leafB1Data);
}
