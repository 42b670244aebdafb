package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex6;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * The value of Company's organization, keyed there by div.
 */
@Entity
public class VicePresident {
    @Id
    int id;

    /**
     * The key of this vice president in Company.organization.
     */
    @ManyToOne
    Division div;

    public Division getDivision() {
        return div;
    }
}
