package org.apache.openjpa.persistence.identity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of ComplexCompoundIdTestEntity: its id and the key of its TypeEntity. The entity reaches
 * the parts by reflection.
 */
public class ComplexCompoundIdTestEntityId implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long type;

    public ComplexCompoundIdTestEntityId() {
    }

    /**
     * Equal to another key of the same class whose parts are all equal, nulls included.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ComplexCompoundIdTestEntityId other = (ComplexCompoundIdTestEntityId) obj;
        return Objects.equals(id, other.id)
            && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }
}
