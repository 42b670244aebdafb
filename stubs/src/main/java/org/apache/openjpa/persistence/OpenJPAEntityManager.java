/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the entity manager as the entities' own callbacks use it.
 */
package org.apache.openjpa.persistence;

/**
 * What the entities call on the entity manager that manages them.
 */
public interface OpenJPAEntityManager {

    /** The managed instance of the class with that key or object id, or null. */
    <T> T find(Class<T> cls, Object oid);

    /** Writes new and changed instances and deletes removed ones. */
    void flush();

    /** Marks a managed instance removed; the next flush deletes it. */
    void remove(Object entity);
}
