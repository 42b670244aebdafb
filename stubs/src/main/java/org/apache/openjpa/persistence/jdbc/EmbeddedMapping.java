/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How an embedded field is mapped.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EmbeddedMapping {

    String nullIndicatorAttributeName() default "";

    MappingOverride[] overrides() default {};
}
