/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The related instance is deleted with its owner.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Dependent {
}
