package org.apache.openjpa.persistence.kernel.common.apps;

/**
 * An InterfaceTest that also has an int field.
 */
public interface InterfaceTest2 extends InterfaceTest {

    int getIntField();

    void setIntField(int i);
}
