package org.apache.openjpa.persistence.proxy.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * The entity behind a Person's IContact.
 */
@Entity
@Table(name = "CONTACT_ANNUITY")
public class Contact implements IContact {
    @Id
    private String id;
}
