package org.apache.openjpa.persistence.callbacks;

/**
 * An entity whose lifecycle ListenerImpl follows: a long key and an int value.
 */
public interface ListenerTestEntity {

    long getId();

    int getValue();

    void setValue(int value);
}
