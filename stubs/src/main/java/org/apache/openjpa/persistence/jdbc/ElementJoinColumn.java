/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A join column of a collection's related elements.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ElementJoinColumn {

    String name() default "";

    String referencedColumnName() default "";

    String referencedAttributeName() default "";
}
