package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

/**
 * The type of ConstantJoinPC's nonPK and nonPK2.
 */
@Entity
public class NonPKJoinPC {
}
