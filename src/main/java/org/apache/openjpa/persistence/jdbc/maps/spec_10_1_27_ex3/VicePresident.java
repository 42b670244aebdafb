package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex3;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * The value of Company's orgs.
 */
@Entity
public class VicePresident {
    @Id
    int id;

    /**
     * The owning side of Company.orgs.
     */
    @ManyToOne
    Company co;
}
