/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import jakarta.persistence.Column;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Overrides the mapping of a field of an embedded or inherited value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XMappingOverride {

    String name();

    Column[] columns() default {};

    ContainerTable containerTable() default @ContainerTable;

    ElementColumn[] elementColumns() default {};
}
