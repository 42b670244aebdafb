/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a single byte.
 */
package org.apache.openjpa.util;

/**
 * Holds the entity class and its byte key; built from the key or from its String form.
 */
public final class ByteId extends TypedId {

    private final byte key;

    public ByteId(Class<?> type, byte key) {
        super(type);
        this.key = key;
    }

    public ByteId(Class<?> type, String key) {
        this(type, Byte.parseByte(key));
    }

    public byte getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
