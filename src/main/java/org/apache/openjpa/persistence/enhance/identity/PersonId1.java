/*
 * Two-part name key compared by value: instances are equal when both first and last names match,
 * with two nulls counting as equal, and the hash combines the same fields so that equal keys hash
 * alike.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Objects;

/**
 * Embedded id of Person1, shared by its MedicalHistory1.
 */
@Embeddable
public class PersonId1 implements Serializable {
    private static final long serialVersionUID = 1L;

    String firstName;
    String lastName;

    public PersonId1() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PersonId1))
            return false;
        PersonId1 other = (PersonId1) o;
        return Objects.equals(firstName, other.firstName) && Objects.equals(lastName, other.lastName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstName, lastName);
    }
}
