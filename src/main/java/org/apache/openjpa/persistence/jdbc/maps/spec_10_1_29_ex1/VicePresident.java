package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex1;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * The value of Company's organization.
 */
@Entity
public class VicePresident {
    @Id
    int id;
}
