/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The column of a map's keys.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyColumn {

    String name() default "";

    int length() default 255;
}
