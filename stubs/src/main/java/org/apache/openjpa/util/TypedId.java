/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * what every object id below has in common.
 */
package org.apache.openjpa.util;

import java.io.Serializable;

/**
 * An object id: the entity class it stands for and its key. Two ids are equal when they are of
 * the same id class, for the same entity class, with equal keys.
 */
public abstract class TypedId implements Serializable {

    private final Class<?> type;

    protected TypedId(Class<?> type) {
        this.type = type;
    }

    /** The entity class that this id is for. */
    public Class<?> getType() {
        return type;
    }

    /** The key as an object, for equality, hashing, the String form and the runtime. */
    public abstract Object getKey();

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (other == null || other.getClass() != getClass())
            return false;
        TypedId id = (TypedId) other;
        return type == id.type && java.util.Objects.equals(getKey(), id.getKey());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(getKey());
    }

    /** The key's String form, which the String constructors parse back. */
    @Override
    public String toString() {
        return String.valueOf(getKey());
    }
}
