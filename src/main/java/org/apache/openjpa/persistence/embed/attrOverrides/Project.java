package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Entity that AbstractEmployee's projects refer to.
 */
@Entity
@Table(name = "PROJ_ATTROVER")
public class Project {
    @Id
    int id;
}
