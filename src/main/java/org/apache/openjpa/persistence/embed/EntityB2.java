package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

/**
 * Entity that Embed_MappedToOneCascadeDelete refers to. It owns the one-to-one that the embeddable
 * maps by entityA.
 */
@Entity
public class EntityB2 {
    @Id
    int id;

    @OneToOne
    EntityA_Embed_MappedToOneCascadeDelete entityA;
}
