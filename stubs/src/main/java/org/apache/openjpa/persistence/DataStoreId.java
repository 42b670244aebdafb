/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The class has a datastore id instead of an application id.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DataStoreId {
}
