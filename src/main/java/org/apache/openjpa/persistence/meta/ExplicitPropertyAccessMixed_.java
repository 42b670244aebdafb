/*
 * Static JPA metamodel for ExplicitPropertyAccessMixed with typed handles for f1 (String), f4
 * (Integer), f5 (Short), and f3 and f6, which both refer to ImplicitFieldAccessBase; the
 * persistence provider populates these volatile fields.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ExplicitPropertyAccessMixed.class)
public class ExplicitPropertyAccessMixed_
{
    public static volatile SingularAttribute<ExplicitPropertyAccessMixed,String> f1;
    public static volatile SingularAttribute<ExplicitPropertyAccessMixed,ImplicitFieldAccessBase> f3;
    public static volatile SingularAttribute<ExplicitPropertyAccessMixed,Integer> f4;
    public static volatile SingularAttribute<ExplicitPropertyAccessMixed,Short> f5;
    public static volatile SingularAttribute<ExplicitPropertyAccessMixed,ImplicitFieldAccessBase> f6;
}
