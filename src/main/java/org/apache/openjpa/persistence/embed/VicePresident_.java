/*
 * Static JPA metamodel of VicePresident, holding typed handles to its integer id, its String name
 * and its Company1 co attribute.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(VicePresident.class)
public class VicePresident_
{
    public static volatile SingularAttribute<VicePresident, Integer> id;
    public static volatile SingularAttribute<VicePresident, String> name;
    public static volatile SingularAttribute<VicePresident, Company1> co;
}
