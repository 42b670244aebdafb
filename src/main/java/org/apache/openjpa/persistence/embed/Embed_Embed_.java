/*
 * Static JPA metamodel for Embed_Embed, with the nested embed attribute typed as Embed beside
 * three Integer attributes, all assigned by the provider.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/** Metamodel for {@link Embed_Embed}. **/
@StaticMetamodel(Embed_Embed.class)
public class Embed_Embed_
{
    public static volatile SingularAttribute<Embed_Embed, Embed> embed;
    public static volatile SingularAttribute<Embed_Embed, Integer> intVal1;
    public static volatile SingularAttribute<Embed_Embed, Integer> intVal2;
    public static volatile SingularAttribute<Embed_Embed, Integer> intVal3;
}
