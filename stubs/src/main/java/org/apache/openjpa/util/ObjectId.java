/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is an id class or an embedded id.
 */
package org.apache.openjpa.util;

/**
 * Holds the entity class and its key object, which {@link ApplicationIds#setAppId} may replace.
 */
public final class ObjectId extends TypedId {

    private Object key;

    public ObjectId(Class<?> type, Object key) {
        super(type);
        this.key = key;
    }

    public Object getId() {
        return key;
    }

    void setId(Object key) {
        this.key = key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
