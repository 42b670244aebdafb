/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A join column of a map's related keys.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyJoinColumn {

    String name() default "";
}
