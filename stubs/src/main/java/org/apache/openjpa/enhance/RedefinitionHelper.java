/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the dirty check that enhanced classes run before they answer whether they are dirty.
 */
package org.apache.openjpa.enhance;

/**
 * Dirty checking for instances whose fields may have been changed without a setter.
 */
public final class RedefinitionHelper {

    private RedefinitionHelper() {
    }

    public static void dirtyCheck(StateManager sm) {
    }
}
