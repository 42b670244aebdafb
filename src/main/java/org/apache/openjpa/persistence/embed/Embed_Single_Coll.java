/*
 * Serializable embeddable with no persistent fields; its only member is the serialization version.
 */
package org.apache.openjpa.persistence.embed;

import java.io.Serializable;

import jakarta.persistence.Embeddable;

/**
 * Embedded id of EntityA_Embed_Single_Coll.
 */
@Embeddable
public class Embed_Single_Coll implements Serializable {
    private static final long serialVersionUID = 1L;
}
