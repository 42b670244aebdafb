package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

/**
 * The type of EagerPC's eagerSub.
 */
@Entity
public class HelperPC4 {
}
