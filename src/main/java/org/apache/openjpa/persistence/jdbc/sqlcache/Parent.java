package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Entity;

/**
 * The parent of Child.
 */
@Entity
public class Parent {
}
