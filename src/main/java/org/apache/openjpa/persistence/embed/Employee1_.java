/*
 * Static JPA metamodel for Employee1; empId is typed Integer although the field is a primitive
 * int, since type arguments must be reference types.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Employee1.class)
public class Employee1_
{
    public static volatile SingularAttribute<Employee1, Department1> department;
    public static volatile SingularAttribute<Employee1, Integer> empId;
}
