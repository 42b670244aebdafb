package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

/**
 * Entity that the embeddables Embed_ToOne, Embed_ToMany and Embed_MappedToOne refer to. It owns the
 * one-to-one that Embed_MappedToOne maps by entityA.
 */
@Entity
public class EntityB1 {
    @Id
    int id;

    @OneToOne
    EntityA_Embed_MappedToOne entityA;
}
