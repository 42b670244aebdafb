package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex0;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * The value of Compny2's orgs.
 */
@Entity
public class VicePresident {
    @Id
    int id;
}
