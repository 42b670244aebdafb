package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.util.List;

/**
 * Embedded in NonstandardMappingEntity, whose mapping names these fields: the value counts as
 * null when uuid is null, and the columns of rel and eager are overridden there.
 */
@Entity
public class ExtensionsEntity {

    private String uuid;

    @ManyToOne
    private ExtensionsEntity rel;

    @OneToMany
    private List<ExtensionsEntity> eager;
}
