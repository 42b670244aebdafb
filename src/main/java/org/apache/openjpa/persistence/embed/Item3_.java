/*
 * Static JPA metamodel of Item3, holding typed handles to its integer id and its String-to-String
 * images map.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.MapAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Item3.class)
public class Item3_
{
    public static volatile SingularAttribute<Item3, Integer> id;
    public static volatile MapAttribute<Item3, String, String> images;
}
