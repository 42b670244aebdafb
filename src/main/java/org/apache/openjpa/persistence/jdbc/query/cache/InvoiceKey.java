package org.apache.openjpa.persistence.jdbc.query.cache;

import java.io.Serializable;

/**
 * Id class of Invoice: the pair id and brandName. Invoice sets and reads the two fields by name,
 * so they keep the names of Invoice's key fields.
 */
public class InvoiceKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    private String brandName;

    public InvoiceKey() {
    }

    public int hashCode() {
        return id * 31 + (brandName == null ? 0 : brandName.hashCode());
    }

    public boolean equals(Object other) {
        if (!(other instanceof InvoiceKey))
            return false;
        InvoiceKey o = (InvoiceKey) other;
        return id == o.id && (brandName == null ? o.brandName == null : brandName.equals(o.brandName));
    }
}
