/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * a value of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

/**
 * Which subtypes a non-polymorphic relation takes.
 */
public enum NonpolymorphicType {
    EXACT,
    JOINABLE
}
