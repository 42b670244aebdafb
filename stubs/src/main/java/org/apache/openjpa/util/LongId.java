/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a single long.
 */
package org.apache.openjpa.util;

/**
 * Holds the entity class and its long key; built from the key or from its String form.
 */
public final class LongId extends TypedId {

    private final long key;

    public LongId(Class<?> type, long key) {
        super(type);
        this.key = key;
    }

    public LongId(Class<?> type, String key) {
        this(type, Long.parseLong(key));
    }

    public long getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
