/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The map's keys are of the declared type only, or of types that join with it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyNonpolymorphic {

    NonpolymorphicType value() default NonpolymorphicType.EXACT;
}
