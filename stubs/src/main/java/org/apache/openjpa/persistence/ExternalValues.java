/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Maps field values to the values stored, each as "field=stored".
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExternalValues {

    String[] value();
}
