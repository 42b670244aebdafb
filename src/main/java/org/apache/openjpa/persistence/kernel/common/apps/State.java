package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * A state that a Transition leads from or to; the transitions join on its ID column.
 */
@Entity
public class State {
    @Id
    @GeneratedValue
    @Column(name = "ID")
    private Long id;
}
