package org.apache.openjpa.persistence.embed;

import java.util.HashMap;
import java.util.Map;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKeyClass;

/**
 * Entity with an int key and a String-to-String map stored as an element collection.
 */
@Entity
public class Item3 {
    @Id
    int id;

    @ElementCollection(targetClass = String.class)
    @MapKeyClass(String.class)
    Map<String, String> images = new HashMap<String, String>();
}
