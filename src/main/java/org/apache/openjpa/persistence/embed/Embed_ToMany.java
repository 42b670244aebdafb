package org.apache.openjpa.persistence.embed;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.Embeddable;
import jakarta.persistence.OneToMany;

/**
 * Embeddable value holding three strings and a one-to-many list of EntityB1.
 */
@Embeddable
public class Embed_ToMany {
    protected String name1;
    protected String name2;
    protected String name3;

    @OneToMany
    protected List<EntityB1> bs = new ArrayList<EntityB1>();
}
