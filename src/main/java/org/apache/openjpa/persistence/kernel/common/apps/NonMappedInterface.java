/*
 * Declares an int property accessed through one getter and setter.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

/**
 * Interface of NonMappedInterfaceImpl.
 */
public interface NonMappedInterface {

    int getIntField();

    void setIntField(int i);
}
