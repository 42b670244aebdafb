/*
 * Serializable embeddable whose only declared member is its serialization version constant.
 */
package org.apache.openjpa.persistence.embed.lazy;

import java.io.Serializable;

import jakarta.persistence.Embeddable;

/**
 * Embedded id of Recliner.
 */
@Embeddable
public class ReclinerId implements Serializable {
    private static final long serialVersionUID = 1L;
}
