package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/**
 * A store of a Site; owns the relation that Site.stores maps by "site".
 */
@Entity
@Table(name="Store")
public class Store {
    @Id
    @GeneratedValue
    private int id;

    @ManyToOne
    private Site site;
}
