/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A field of a fetch group.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FetchAttribute {

    String name();

    int recursionDepth() default 1;
}
