package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Many side's target of EntityC_B1MJT's join table Bi1MJT_C, whose Bi1MJT_ID column references
 * this entity's BID column.
 */
@Entity
public class Bi_1ToM_JT {

    @Id
    @GeneratedValue
    private long bid;
}
