/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The table that holds a collection or map field.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ContainerTable {

    String name() default "";

    XJoinColumn[] joinColumns() default {};

    ForeignKey joinForeignKey() default @ForeignKey;

    Index joinIndex() default @Index;
}
