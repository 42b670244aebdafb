package org.apache.openjpa.persistence.datacache;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Employee of a CachedManager, who maps them by manager.
 */
@Entity
public class CachedEmployee {

    @Id
    @GeneratedValue
    private int id;

    @ManyToOne
    private CachedManager manager;
}
