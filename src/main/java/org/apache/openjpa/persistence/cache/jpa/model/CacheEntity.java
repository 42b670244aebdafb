package org.apache.openjpa.persistence.cache.jpa.model;

/**
 * The entities of the cache tests: an int key and a name.
 */
public interface CacheEntity {

    int getId();

    void setId(int id);

    String getName();

    void setName(String name);
}
