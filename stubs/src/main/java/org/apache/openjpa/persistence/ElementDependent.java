/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The elements of the collection are deleted with their owner.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ElementDependent {

    boolean value() default true;
}
