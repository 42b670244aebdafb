/*
 * Declares company accessors; the Set wildcards let implementations such as basic Company return
 * their own element types, for example Set<Employee>.
 */
package org.apache.openjpa.persistence.models.company;

import java.util.Set;

/**
 * A company: its name, address, employees and products.
 */
public interface ICompany {
    void setName(String name);

    String getName();

    void setAddress(IAddress address);

    IAddress getAddress();

    void setEmployees(Set<? extends IEmployee> employees);

    Set<? extends IEmployee> getEmployees();

    void setProducts(Set<? extends IProduct> products);

    Set<? extends IProduct> getProducts();
}
