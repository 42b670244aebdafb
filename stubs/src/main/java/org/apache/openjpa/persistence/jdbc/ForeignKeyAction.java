/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * a value of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

/**
 * What a foreign key does when the row it points at is deleted.
 */
public enum ForeignKeyAction {
    RESTRICT,
    CASCADE,
    NULL
}
