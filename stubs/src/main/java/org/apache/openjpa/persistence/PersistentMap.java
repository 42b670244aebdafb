/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import jakarta.persistence.CascadeType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A persistent map of a type that the standard annotations do not cover.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PersistentMap {

    Class<?> keyType() default void.class;

    Class<?> elementType() default void.class;

    CascadeType[] keyCascade() default {};

    CascadeType[] elementCascade() default {};
}
