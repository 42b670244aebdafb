package org.apache.openjpa.persistence.models.company;

/**
 * A person of the company models, with a home address.
 */
public interface IPerson {
    void setFirstName(String firstName);

    String getFirstName();

    void setLastName(String lastName);

    String getLastName();

    void setHomeAddress(IAddress homeAddress);

    IAddress getHomeAddress();
}
