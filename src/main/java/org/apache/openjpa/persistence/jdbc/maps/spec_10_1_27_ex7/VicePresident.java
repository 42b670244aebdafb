package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex7;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

/**
 * The value of Company's orgs, and Division's vp.
 */
@Entity
public class VicePresident {
    @Id
    int id;

    /**
     * The owning side of Division.vp.
     */
    @OneToOne
    Division div;

    public Division getDivision() {
        return div;
    }
}
