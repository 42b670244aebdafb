/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import jakarta.persistence.Column;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Several columns for one field.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Columns {

    Column[] value();
}
