/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * its helpers for application identity.
 */
package org.apache.openjpa.util;

/**
 * Helpers for application ids.
 */
public final class ApplicationIds {

    private ApplicationIds() {
    }

    /** Puts the given key into the object id. */
    public static void setAppId(ObjectId oid, Object key) {
        oid.setId(key);
    }
}
