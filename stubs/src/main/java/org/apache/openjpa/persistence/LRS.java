/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A large result set field: its elements are not all held in memory.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LRS {
}
