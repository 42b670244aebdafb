package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import java.io.Serializable;

/**
 * Publisher of a Magazine, joined through the id_publisher column.
 */
@Entity
public class Publisher implements Serializable {

    @Id
    @GeneratedValue
    private int id;

    private static final long serialVersionUID = 1L;
}
