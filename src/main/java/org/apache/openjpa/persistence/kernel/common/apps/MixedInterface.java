/*
 * Defines an int property with a paired getter and setter.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

/**
 * Interface of MixedInterfaceImpl.
 */
public interface MixedInterface {

    int getIntField();

    void setIntField(int i);
}
