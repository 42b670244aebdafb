/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a single short.
 */
package org.apache.openjpa.util;

/**
 * Holds the entity class and its short key; built from the key or from its String form.
 */
public final class ShortId extends TypedId {

    private final short key;

    public ShortId(Class<?> type, short key) {
        super(type);
        this.key = key;
    }

    public ShortId(Class<?> type, String key) {
        this(type, Short.parseShort(key));
    }

    public short getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
