/*
 * Entity mapped to table PM_ATTROVER; its only persistent state is its int primary key.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Entity that JobInfo refers to.
 */
@Entity
@Table(name = "PM_ATTROVER")
public class ProgramManager {
    @Id
    int id;
}
