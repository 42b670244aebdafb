/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the entry point that finds the entity manager of a managed instance.
 */
package org.apache.openjpa.persistence;

import org.apache.openjpa.enhance.PersistenceCapable;

/**
 * Static helpers over managed instances.
 */
public final class OpenJPAPersistence {

    private OpenJPAPersistence() {
    }

    /** The entity manager that manages the instance, or null. */
    public static OpenJPAEntityManager getEntityManager(Object entity) {
        if (!(entity instanceof PersistenceCapable))
            return null;
        Object context = ((PersistenceCapable) entity).pcGetGenericContext();
        return context instanceof OpenJPAEntityManager ? (OpenJPAEntityManager) context : null;
    }
}
