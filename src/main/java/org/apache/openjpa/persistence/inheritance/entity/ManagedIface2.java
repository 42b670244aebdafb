package org.apache.openjpa.persistence.inheritance.entity;

/**
 * The accessors that SubclassF implements.
 */
public interface ManagedIface2 {
    int getIntFieldSup();

    void setIntFieldSup(int intFieldSup);
}
