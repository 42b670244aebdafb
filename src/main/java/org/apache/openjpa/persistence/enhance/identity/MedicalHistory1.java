package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.MapsId;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

/**
 * Medical history of a Person1, keyed by its patient's id; owns the relation that Person1.medical
 * maps by "patient".
 */
@Entity
@Table(name = "MED1_MBI")
public class MedicalHistory1 {
    @EmbeddedId
    PersonId1 id;

    @MapsId
    @OneToOne
    Person1 patient;

    public PersonId1 getId() {
        return id;
    }
}
