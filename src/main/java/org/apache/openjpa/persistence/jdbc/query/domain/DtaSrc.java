package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * The data source of DtaSrcField, joined on its id.
 */
@Entity
public class DtaSrc {
    @Id
    private String id;
}
