package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.Entity;

/**
 * Element of BattingOrder's lists of batters.
 */
@Entity
public class Player {
}
