/*
 * Static JPA metamodel for Embed_Coll_Integer; otherIntVals is a SetAttribute, so criteria queries
 * treat it as a collection of Integer values, unlike the three single-valued attributes.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.SetAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

/** Metamodel for {@link Embed_Coll_Integer}. **/
@StaticMetamodel(Embed_Coll_Integer.class)
public class Embed_Coll_Integer_
{
    public static volatile SingularAttribute<Embed_Coll_Integer, Integer> intVal1;
    public static volatile SingularAttribute<Embed_Coll_Integer, Integer> intVal2;
    public static volatile SingularAttribute<Embed_Coll_Integer, Integer> intVal3;
    public static volatile SetAttribute<Embed_Coll_Integer, Integer> otherIntVals;
}
