/*
 * Static JPA metamodel for Embed1 that types entity0 as ImplicitFieldAccessBase and f1 as String
 * for typesafe criteria queries.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Embed1.class)
public class Embed1_
{
    public static volatile SingularAttribute<Embed1,ImplicitFieldAccessBase> entity0;
    public static volatile SingularAttribute<Embed1,String> f1;
}
