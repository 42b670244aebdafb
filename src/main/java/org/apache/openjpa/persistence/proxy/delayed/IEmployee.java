package org.apache.openjpa.persistence.proxy.delayed;

/**
 * An employee of a department.
 */
public interface IEmployee {
}
