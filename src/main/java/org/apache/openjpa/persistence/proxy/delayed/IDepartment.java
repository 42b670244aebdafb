package org.apache.openjpa.persistence.proxy.delayed;

import java.util.Collection;

/**
 * A department with collections of each kind, whose concrete collection types the implementations
 * choose.
 */
public interface IDepartment {

    void setEmployees(Collection<IEmployee> employees);

    Collection<IEmployee> getEmployees();

    void setId(int id);

    int getId();

    void setLocations(Collection<Location> locations);

    Collection<Location> getLocations();

    void setProducts(Collection<Product> products);

    Collection<Product> getProducts();

    void setCertifications(Collection<Certification> certifications);

    Collection<Certification> getCertifications();

    void setAwards(Collection<Award> awards);

    Collection<Award> getAwards();
}
