package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * Top entity of the parent, child and grandchild tables: TblChild joins it by PARENT_ID.
 */
@Entity
public class TblParent {
    @Id
    @Column(name = "PARENT_ID", nullable = false)
    private Integer parentId;
}
