package org.apache.openjpa.persistence.embed;

/**
 * Employee of a DepartmentXml, which keys it by its id. Mapped in XML.
 */
public class EmployeeXml {
    int empId;

    public int getEmpId() {
        return empId;
    }
}
