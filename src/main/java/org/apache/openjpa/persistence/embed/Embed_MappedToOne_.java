/*
 * Static JPA metamodel for Embed_MappedToOne, with bm as a single-valued EntityB1 attribute and
 * three String names, assigned by the provider.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/** Metamodel for {@link Embed_MappedToOne}. **/
@StaticMetamodel(Embed_MappedToOne.class)
public class Embed_MappedToOne_
{
    public static volatile SingularAttribute<Embed_MappedToOne, EntityB1> bm;
    public static volatile SingularAttribute<Embed_MappedToOne, String> name1;
    public static volatile SingularAttribute<Embed_MappedToOne, String> name2;
    public static volatile SingularAttribute<Embed_MappedToOne, String> name3;
}
