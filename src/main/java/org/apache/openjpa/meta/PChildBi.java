package org.apache.openjpa.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Child that Parent refers to through the CHILDBI_REF column, joined on idChild like PChild.
 */
@Entity
public class PChildBi {

    @Id
    @GeneratedValue
    private int idChild;
}
