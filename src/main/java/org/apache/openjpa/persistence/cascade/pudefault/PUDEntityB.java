/*
 * Entity whose only state is a long key with no generator, so the key is assigned by the caller.
 */
package org.apache.openjpa.persistence.cascade.pudefault;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * Target of PUDEntityAE01's relations.
 */
@Entity
public class PUDEntityB {

    @Id
    private long id;
}
