package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import java.util.HashSet;
import java.util.Set;

/**
 * The singer of CDs.
 */
@Entity
public class Singer {
    @Id
    private long id;

    /**
     * The inverse side of CD.singer.
     */
    @OneToMany(mappedBy = "singer")
    private Set<CD> cds = new HashSet<CD>();

    public void addCd(CD cd) {
        cds.add(cd);
    }
}
