/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * one of its mapping annotations.
 */
package org.apache.openjpa.persistence.jdbc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A foreign key on the field's columns.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ForeignKey {

    boolean implicit() default false;

    ForeignKeyAction deleteAction() default ForeignKeyAction.RESTRICT;
}
