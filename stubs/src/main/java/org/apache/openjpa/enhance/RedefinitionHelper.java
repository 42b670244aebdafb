/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the dirty check that enhanced classes run before they answer whether they are dirty.
 */
package org.apache.openjpa.enhance;

import java.util.Objects;

import org.apache.openjpa.kernel.StateManagerImpl;

/**
 * Dirty checking for instances whose fields may have been changed without a setter.
 */
public final class RedefinitionHelper {

    private RedefinitionHelper() {
    }

    /**
     * Takes back each loaded field's value from the instance and marks dirty each one that
     * differs from what the state manager held.
     */
    public static void dirtyCheck(StateManager sm) {
        if (!(sm instanceof StateManagerImpl))
            return;
        StateManagerImpl impl = (StateManagerImpl) sm;
        PersistenceCapable pc = impl.getPersistenceCapable();
        if (pc == null)
            return;
        for (int i = 0; i < impl.getFieldCount(); i++) {
            if (!impl.isLoaded(i))
                continue;
            Object held = impl.getValue(i);
            pc.pcProvideField(i);
            if (!Objects.equals(held, impl.getValue(i)))
                impl.dirty(i);
        }
    }
}
