/*
 * Static JPA metamodel for Embed_ToOne, with b as a single-valued EntityB1 attribute and three
 * String attributes.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/** Metamodel for {@link Embed_ToOne}. **/
@StaticMetamodel(Embed_ToOne.class)
public class Embed_ToOne_
{
    public static volatile SingularAttribute<Embed_ToOne, EntityB1> b;
    public static volatile SingularAttribute<Embed_ToOne, String> name1;
    public static volatile SingularAttribute<Embed_ToOne, String> name2;
    public static volatile SingularAttribute<Embed_ToOne, String> name3;
}
