package org.apache.openjpa.persistence.jpql.entities;

import java.util.List;

/**
 * A named entity with an int id and a list of the IOrderedEntity that hold it.
 */
public interface IColumnEntity {

    int getId();

    void setId(int id);

    String getName();

    void setName(String name);

    List<IOrderedEntity> getEntities();

    void setEntities(List<IOrderedEntity> entities);

    void addEntity(IOrderedEntity entity);

    IOrderedEntity removeEntity(IOrderedEntity entity);
}
