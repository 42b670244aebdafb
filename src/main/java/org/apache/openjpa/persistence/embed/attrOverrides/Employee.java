package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Entity whose embedded contactInfo owns the many-to-many to PhoneNumber.
 */
@Entity
@Table(name = "EMP_ATTROVER")
public class Employee {
    @Id
    int empId;

    @Embedded
    ContactInfo contactInfo;
}
