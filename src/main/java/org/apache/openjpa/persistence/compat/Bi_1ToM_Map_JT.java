package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of EntityC_B1M_Map_JT, through join table Bi1M_Map_JT_C.
 */
@Entity
public class Bi_1ToM_Map_JT {

    @Id
    @GeneratedValue
    private long id;
}
