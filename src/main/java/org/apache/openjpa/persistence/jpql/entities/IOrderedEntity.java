package org.apache.openjpa.persistence.jpql.entities;

import java.util.List;

/**
 * An entity with an int id and an ordered list of INameEntity.
 */
public interface IOrderedEntity {

    int getId();

    void setId(int id);

    List<INameEntity> getEntities();

    void setEntities(List<INameEntity> entities);

    void addEntity(INameEntity entity);

    INameEntity removeEntity(int location);

    void insertEntity(int location, INameEntity entity);
}
