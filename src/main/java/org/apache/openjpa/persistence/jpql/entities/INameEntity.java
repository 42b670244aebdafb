package org.apache.openjpa.persistence.jpql.entities;

/**
 * An entity with an int id and a name, as the ordered entities hold them.
 */
public interface INameEntity {

    int getId();

    void setId(int id);

    String getName();

    void setName(String name);
}
