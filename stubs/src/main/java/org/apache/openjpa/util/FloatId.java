/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a single float.
 */
package org.apache.openjpa.util;

/**
 * Holds the entity class and its float key; built from the key or from its String form.
 */
public final class FloatId extends TypedId {

    private final float key;

    public FloatId(Class<?> type, float key) {
        super(type);
        this.key = key;
    }

    public FloatId(Class<?> type, String key) {
        this(type, Float.parseFloat(key));
    }

    public float getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
