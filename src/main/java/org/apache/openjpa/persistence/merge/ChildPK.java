package org.apache.openjpa.persistence.merge;

import java.io.Serializable;

/**
 * Id class of Child: the three key columns KEY_1 to KEY_3.
 */
public class ChildPK implements Serializable {

    private Integer key1;

    private Integer key2;

    private Integer key3;

    private static final long serialVersionUID = 1L;

    public ChildPK() {
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (key1 == null ? 0 : key1.hashCode());
        result = 31 * result + (key2 == null ? 0 : key2.hashCode());
        result = 31 * result + (key3 == null ? 0 : key3.hashCode());
        return result;
    }

    /**
     * Equal to another ChildPK whose key fields are all equal; null equals null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChildPK other = (ChildPK) obj;
        return (key1 == null ? other.key1 == null : key1.equals(other.key1))
            && (key2 == null ? other.key2 == null : key2.equals(other.key2))
            && (key3 == null ? other.key3 == null : key3.equals(other.key3));
    }
}
