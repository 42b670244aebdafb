/*
 * Static JPA metamodel for Embed_ToMany, with bs as a list attribute of EntityB1 elements beside
 * three single-valued String attributes.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.ListAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/** Metamodel for {@link Embed_ToMany}. **/
@StaticMetamodel(Embed_ToMany.class)
public class Embed_ToMany_
{
    public static volatile ListAttribute<Embed_ToMany, EntityB1> bs;
    public static volatile SingularAttribute<Embed_ToMany, String> name1;
    public static volatile SingularAttribute<Embed_ToMany, String> name2;
    public static volatile SingularAttribute<Embed_ToMany, String> name3;
}
