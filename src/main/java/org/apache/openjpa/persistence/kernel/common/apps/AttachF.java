package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

/**
 * Owns the one-to-one relation that AttachE.f maps by "e"; AttachD also holds instances in a map.
 */
@Entity
public class AttachF {
    @Id
    @GeneratedValue
    private int id;

    @OneToOne
    private AttachE e;
}
