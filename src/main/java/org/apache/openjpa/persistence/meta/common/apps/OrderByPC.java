/*
 * Minimal entity whose only persistent state is its long primary key.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * Target of OrderByPCRel's toOne.
 */
@Entity
public class OrderByPC {

    @Id
    private long id;
}
