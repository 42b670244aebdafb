/*
 * Static JPA metamodel for Employee2, exposing department as Department2 and empPK as EmployeePK2,
 * both assigned by the provider.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Employee2.class)
public class Employee2_
{
    public static volatile SingularAttribute<Employee2, Department2> department;
    public static volatile SingularAttribute<Employee2, EmployeePK2> empPK;
}
