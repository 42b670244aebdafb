package org.apache.openjpa.persistence.querycache.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

/**
 * Owned side of BidirectionalOne2OneOwner's one-to-one, mapped by owned.
 */
@Entity
public class BidirectionalOne2OneOwned {

    @Id
    private long id;

    @OneToOne(mappedBy = "owned")
    private BidirectionalOne2OneOwner owner;
}
