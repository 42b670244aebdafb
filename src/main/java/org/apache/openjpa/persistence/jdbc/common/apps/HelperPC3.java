package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

/**
 * The type of HelperPC2's helper.
 */
@Entity
public class HelperPC3 {
}
