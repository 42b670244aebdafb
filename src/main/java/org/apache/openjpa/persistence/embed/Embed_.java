/*
 * Static JPA metamodel for Embed, exposing its three Integer attributes, which the persistence
 * provider assigns when it builds the metamodel.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/** Metamodel for {@link Embed}. **/
@StaticMetamodel(Embed.class)
public class Embed_
{
    public static volatile SingularAttribute<Embed, Integer> intVal1;
    public static volatile SingularAttribute<Embed, Integer> intVal2;
    public static volatile SingularAttribute<Embed, Integer> intVal3;
}
