/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a single int.
 */
package org.apache.openjpa.util;

/**
 * Holds the entity class and its int key; built from the key or from its String form.
 */
public final class IntId extends TypedId {

    private final int key;

    public IntId(Class<?> type, int key) {
        super(type);
        this.key = key;
    }

    public IntId(Class<?> type, String key) {
        this(type, Integer.parseInt(key));
    }

    public int getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
