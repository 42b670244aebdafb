package org.apache.openjpa.enhance.ids;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of Software: an Integer, an int and a String.
 */
public class SoftwareId implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer idInteger;
    private int idInt;
    private String idString;

    public SoftwareId() {
    }

    public SoftwareId(Integer idInteger, int idInt, String idString) {
        this.idInteger = idInteger;
        this.idInt = idInt;
        this.idString = idString;
    }

    public Integer getIdInteger() {
        return idInteger;
    }

    public int getIdInt() {
        return idInt;
    }

    public String getIdString() {
        return idString;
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
        SoftwareId other = (SoftwareId) obj;
        return Objects.equals(idInteger, other.idInteger)
            && idInt == other.idInt
            && Objects.equals(idString, other.idString);
    }

    @Override
    public int hashCode() {
        return Objects.hash(idInteger, idInt, idString);
    }
}
