package org.apache.openjpa.persistence.merge;

import java.io.Serializable;

/**
 * Id class of GrandChild: the key of its Child, named as the relation field, and its own
 * grandChildKey. GrandChild reads and writes both by reflection.
 */
public class GrandChildPK implements Serializable {

    private ChildPK child;

    private Integer grandChildKey;

    private static final long serialVersionUID = 1L;

    public GrandChildPK() {
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (child == null ? 0 : child.hashCode());
        result = 31 * result + (grandChildKey == null ? 0 : grandChildKey.hashCode());
        return result;
    }

    /**
     * Equal to another GrandChildPK whose key fields are all equal; null equals null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GrandChildPK other = (GrandChildPK) obj;
        return (child == null ? other.child == null : child.equals(other.child))
            && (grandChildKey == null ? other.grandChildKey == null : grandChildKey.equals(other.grandChildKey));
    }
}
