/*
 * Static JPA metamodel for Embed_Coll_Embed, exposing embeds as a list attribute of Embed elements
 * plus three Integer attributes. The provider assigns them during metamodel initialization for use
 * in criteria queries.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.ListAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/** Metamodel for {@link Embed_Coll_Embed}. **/
@StaticMetamodel(Embed_Coll_Embed.class)
public class Embed_Coll_Embed_
{
    public static volatile ListAttribute<Embed_Coll_Embed, Embed> embeds;
    public static volatile SingularAttribute<Embed_Coll_Embed, Integer> intVal1;
    public static volatile SingularAttribute<Embed_Coll_Embed, Integer> intVal2;
    public static volatile SingularAttribute<Embed_Coll_Embed, Integer> intVal3;
}
