package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Property access entity, the target of the relations of FieldAccessPropStratsEntity and
 * PropAccessFieldStratsEntity.
 */
@Entity
@Access(AccessType.PROPERTY)
public class PropAccess {

    private int id;

    @Id
    @GeneratedValue
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
