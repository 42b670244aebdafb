package org.apache.openjpa.persistence.inheritance.entity;

/**
 * The accessors that ImplClassA implements.
 */
public interface ManagedIface {
    int getId();

    void setId(int id);

    int getIntFieldSup();

    void setIntFieldSup(int intFieldSup);
}
