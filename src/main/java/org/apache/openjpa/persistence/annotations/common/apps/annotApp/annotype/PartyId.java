package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import java.io.Serializable;
import java.util.Objects;

/**
 * Id class of Party1: its id and partyName. Party1's key methods read and write both fields by name
 * through reflection.
 */
public class PartyId implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String partyName;

    public PartyId() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PartyId))
            return false;
        PartyId other = (PartyId) o;
        return id == other.id && Objects.equals(partyName, other.partyName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, partyName);
    }
}
