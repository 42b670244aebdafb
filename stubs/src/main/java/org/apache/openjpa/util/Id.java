/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id that the runtime gives an entity with datastore identity.
 */
package org.apache.openjpa.util;

/**
 * Holds the entity class and the long key that the datastore assigned; built from the key or from
 * its String form.
 */
public final class Id extends TypedId {

    private final long key;

    public Id(Class<?> type, long key) {
        super(type);
        this.key = key;
    }

    public Id(Class<?> type, String key) {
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
