/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The foreign key of a map's key column.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyForeignKey {
}
