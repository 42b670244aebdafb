/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A named group of fields that are loaded together.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FetchGroup {

    String name();

    FetchAttribute[] attributes() default {};

    String[] fetchGroups() default {};

    boolean postLoad() default false;
}
