package org.apache.openjpa.persistence.enhance.identity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Id class of Person3 and of its MedicalHistory3. Person3's key methods read and write both fields
 * by name through reflection.
 */
public class PersonId3 implements Serializable {
    private static final long serialVersionUID = 1L;

    String firstName;
    String lastName;

    public PersonId3() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PersonId3))
            return false;
        PersonId3 other = (PersonId3) o;
        return Objects.equals(firstName, other.firstName) && Objects.equals(lastName, other.lastName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstName, lastName);
    }
}
