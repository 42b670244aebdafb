/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The elements are of the declared type only, or of types that join with it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ElementNonpolymorphic {

    NonpolymorphicType value() default NonpolymorphicType.EXACT;
}
