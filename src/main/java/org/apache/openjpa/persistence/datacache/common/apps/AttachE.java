package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import java.io.Serializable;

/**
 * Value held by AttachA's array and AttachD's embeddedE; the runtime assigns its identity.
 */
@Entity
public class AttachE implements Serializable {

    private static final long serialVersionUID = 1L;
}
