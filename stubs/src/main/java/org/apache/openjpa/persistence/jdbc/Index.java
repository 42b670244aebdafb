/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An index on the field's columns.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Index {

    String name() default "";

    boolean enabled() default true;
}
