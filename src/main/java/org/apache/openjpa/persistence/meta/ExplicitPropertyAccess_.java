/*
 * Static JPA metamodel for ExplicitPropertyAccess: f1, f3 and f4 are String attributes, and f5 and
 * f6 refer to ImplicitFieldAccessBase; the persistence provider populates these volatile fields
 * for criteria queries.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ExplicitPropertyAccess.class)
public class ExplicitPropertyAccess_
{
    public static volatile SingularAttribute<ExplicitPropertyAccess,String> f1;
    public static volatile SingularAttribute<ExplicitPropertyAccess,String> f3;
    public static volatile SingularAttribute<ExplicitPropertyAccess,String> f4;
    public static volatile SingularAttribute<ExplicitPropertyAccess,ImplicitFieldAccessBase> f5;
    public static volatile SingularAttribute<ExplicitPropertyAccess,ImplicitFieldAccessBase> f6;
}
