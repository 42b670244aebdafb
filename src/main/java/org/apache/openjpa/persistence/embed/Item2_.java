/*
 * Static JPA metamodel of Item2, holding typed handles to its integer id and its String-to-String
 * images map.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.MapAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Item2.class)
public class Item2_
{
    public static volatile SingularAttribute<Item2, Integer> id;
    public static volatile MapAttribute<Item2, String, String> images;
}
