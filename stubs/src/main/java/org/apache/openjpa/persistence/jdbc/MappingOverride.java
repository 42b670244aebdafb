/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Overrides the mapping of a field of an embedded value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MappingOverride {

    String name();

    XJoinColumn[] joinColumns() default {};

    ContainerTable containerTable() default @ContainerTable;

    ElementJoinColumn[] elementJoinColumns() default {};
}
