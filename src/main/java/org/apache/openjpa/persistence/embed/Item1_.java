/*
 * Static JPA metamodel of Item1, holding typed handles to its integer id and its String-to-String
 * images map.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.MapAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Item1.class)
public class Item1_
{
    public static volatile SingularAttribute<Item1, Integer> id;
    public static volatile MapAttribute<Item1, String, String> images;
}
