package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.Entity;

/**
 * Element of Owner's widgets.
 */
@Entity
public class Widget {
}
