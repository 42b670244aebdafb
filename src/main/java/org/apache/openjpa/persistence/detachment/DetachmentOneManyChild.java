package org.apache.openjpa.persistence.detachment;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Child of a DetachmentOneManyParent; it owns the parent relation that the parent's children,
 * ordered by name, are mapped by.
 */
@Entity
public class DetachmentOneManyChild {

    @Id
    @GeneratedValue
    private long id;

    private String name;

    @ManyToOne
    private DetachmentOneManyParent parent;

    public void setParent(DetachmentOneManyParent parent) {
        this.parent = parent;
    }
}
