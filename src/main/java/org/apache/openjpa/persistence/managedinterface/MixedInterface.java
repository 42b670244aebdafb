package org.apache.openjpa.persistence.managedinterface;

/**
 * Managed interface implemented by MixedInterfaceImpl: an int key and an int field.
 */
public interface MixedInterface {

    int getId();

    void setId(int id);

    int getIntField();

    void setIntField(int intField);
}
