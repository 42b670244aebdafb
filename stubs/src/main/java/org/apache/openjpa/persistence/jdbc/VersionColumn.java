/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A column of the version.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface VersionColumn {

    String name() default "";

    String table() default "";

    String columnDefinition() default "";

    int precision() default 0;

    int scale() default 0;
}
