/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether and how long instances of the class are kept in the data cache.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DataCache {

    boolean enabled() default true;

    String name() default "default";

    int timeout() default -1;
}
