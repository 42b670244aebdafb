package org.apache.openjpa.persistence.models.company;

import java.util.Date;

/**
 * An employee: a person with a manager, a company, a title and a hire date.
 */
public interface IEmployee extends IPerson {
    void setManager(IFullTimeEmployee manager);

    IFullTimeEmployee getManager();

    void setCompany(ICompany company);

    ICompany getCompany();

    void setTitle(String title);

    String getTitle();

    void setHireDate(Date hireDate);

    Date getHireDate();
}
