/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The declared type of a field whose Java type is wider.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Type {

    Class<?> value();
}
