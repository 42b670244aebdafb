/*
 * Static JPA metamodel for ExplicitFieldAccess with typed handles for f1 (Long), f2 (Integer), and
 * f4 and f5 (ImplicitFieldAccessBase); the provider fills the volatile fields at startup.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ExplicitFieldAccess.class)
public class ExplicitFieldAccess_
{
    public static volatile SingularAttribute<ExplicitFieldAccess,Long> f1;
    public static volatile SingularAttribute<ExplicitFieldAccess,Integer> f2;
    public static volatile SingularAttribute<ExplicitFieldAccess,ImplicitFieldAccessBase> f4;
    public static volatile SingularAttribute<ExplicitFieldAccess,ImplicitFieldAccessBase> f5;

}
