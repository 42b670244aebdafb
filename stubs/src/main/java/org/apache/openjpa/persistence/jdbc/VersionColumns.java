/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Several version columns.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface VersionColumns {

    VersionColumn[] value();
}
