/*
 * Leaf interface under EntityD adding one string property's getter and setter.
 */
package org.apache.openjpa.persistence.inheritance.entities.testinterfaces;

/**
 * A leaf below EntityD.
 */
public interface LeafD1 extends EntityD {
    String getLeafD1Data();

    void setLeafD1Data(String leafD1Data);
}
