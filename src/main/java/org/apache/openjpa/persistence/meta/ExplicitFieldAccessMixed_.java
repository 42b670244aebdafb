/*
 * Static JPA metamodel for ExplicitFieldAccessMixed that gives criteria queries typed handles for
 * f1 (Long), f2 (Integer), and f4 and f5, both ImplicitFieldAccessBase; the persistence provider
 * sets these volatile fields.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ExplicitFieldAccessMixed.class)
public class ExplicitFieldAccessMixed_
{
    public static volatile SingularAttribute<ExplicitFieldAccessMixed,Long> f1;
    public static volatile SingularAttribute<ExplicitFieldAccessMixed,Integer> f2;
    public static volatile SingularAttribute<ExplicitFieldAccessMixed,ImplicitFieldAccessBase> f4;
    public static volatile SingularAttribute<ExplicitFieldAccessMixed,ImplicitFieldAccessBase> f5;

}
