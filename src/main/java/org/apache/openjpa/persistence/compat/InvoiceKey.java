package org.apache.openjpa.persistence.compat;

import java.io.Serializable;

/**
 * Id class of Invoice: its fields carry the names of Invoice's key fields, which Invoice
 * reads and writes by reflection.
 */
public class InvoiceKey implements Serializable {

    private int id;

    private String brandName;

    private static final long serialVersionUID = 1L;

    public InvoiceKey() {
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + id;
        result = 31 * result + (brandName == null ? 0 : brandName.hashCode());
        return result;
    }

    /**
     * Equal to another InvoiceKey whose key fields are all equal; null equals null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InvoiceKey other = (InvoiceKey) obj;
        return id == other.id
            && (brandName == null ? other.brandName == null : brandName.equals(other.brandName));
    }
}
