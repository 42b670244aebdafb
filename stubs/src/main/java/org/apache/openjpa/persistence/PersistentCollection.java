/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import jakarta.persistence.FetchType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A persistent collection or array of a type that the standard annotations do not cover.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PersistentCollection {

    FetchType fetch() default FetchType.LAZY;

    Class<?> elementType() default void.class;

    boolean elementEmbedded() default false;
}
