/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a single boolean.
 */
package org.apache.openjpa.util;

/**
 * Holds the entity class and its boolean key; built from the key or from its String form.
 */
public final class BooleanId extends TypedId {

    private final boolean key;

    public BooleanId(Class<?> type, boolean key) {
        super(type);
        this.key = key;
    }

    public BooleanId(Class<?> type, String key) {
        this(type, Boolean.parseBoolean(key));
    }

    public boolean getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
