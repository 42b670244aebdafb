/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The method that turns the stored value back into the field value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Factory {

    String value();
}
