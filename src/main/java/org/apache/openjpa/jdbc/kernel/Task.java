package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * Target of Story's many-to-one relation.
 */
@Entity
public class Task {

    @Id
    private int id;
}
