package org.apache.openjpa.persistence.kernel.common.apps;

/**
 * Declared type of InterfaceHolder's relation; its implementations are entities.
 */
public interface InterfaceTest {

    String getStringField();

    void setStringField(String stringField);
}
