/*
 * Static JPA metamodel for Embed0 that types entity1 as ImplicitFieldAccessSubclass and f1 as Long
 * for typesafe criteria queries.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Embed0.class)
public class Embed0_
{
    public static volatile SingularAttribute<Embed0,ImplicitFieldAccessSubclass> entity1;
    public static volatile SingularAttribute<Embed0,Long> f1;
}
