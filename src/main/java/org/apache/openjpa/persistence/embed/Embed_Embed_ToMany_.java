/*
 * Static JPA metamodel for Embed_Embed_ToMany, whose single-valued embed attribute is typed
 * Embed_ToMany, letting criteria paths continue into that embeddable's attributes.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/** Metamodel for {@link Embed_Embed_ToMany}. **/
@StaticMetamodel(Embed_Embed_ToMany.class)
public class Embed_Embed_ToMany_
{
    public static volatile SingularAttribute<Embed_Embed_ToMany, Embed_ToMany> embed;
    public static volatile SingularAttribute<Embed_Embed_ToMany, Integer> intVal1;
    public static volatile SingularAttribute<Embed_Embed_ToMany, Integer> intVal2;
    public static volatile SingularAttribute<Embed_Embed_ToMany, Integer> intVal3;
}
