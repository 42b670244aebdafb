package org.apache.openjpa.persistence.identity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of SimpleCompoundIdTestEntity; the entity copies its parts in and out directly.
 */
public class SimpleCompoundIdTestEntityId implements Serializable {
    private static final long serialVersionUID = 1L;

    Long firstId;
    Long secondId;

    public SimpleCompoundIdTestEntityId() {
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
        SimpleCompoundIdTestEntityId other = (SimpleCompoundIdTestEntityId) obj;
        return Objects.equals(firstId, other.firstId)
            && Objects.equals(secondId, other.secondId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstId, secondId);
    }
}
