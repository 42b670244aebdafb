/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a single String.
 */
package org.apache.openjpa.util;

/**
 * Holds the entity class and its String key.
 */
public final class StringId extends TypedId {

    private final String key;

    public StringId(Class<?> type, String key) {
        super(type);
        this.key = key;
    }

    public String getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
