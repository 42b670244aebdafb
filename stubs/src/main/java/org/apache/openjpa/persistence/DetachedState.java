/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The field that holds the detached state.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DetachedState {
}
