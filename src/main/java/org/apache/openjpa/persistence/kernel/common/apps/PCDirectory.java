package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Target of the lazy relation _dir of PCFile.
 */
@Entity
public class PCDirectory {
    @Id
    @GeneratedValue
    private int id;
}
