package org.apache.openjpa.enhance.ids;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of Hardware: its serial and model.
 */
public class HardwareId implements Serializable {
    private static final long serialVersionUID = 1L;

    private String serial;
    private String model;

    public HardwareId() {
    }

    public HardwareId(String serial, String model) {
        this.serial = serial;
        this.model = model;
    }

    public String getSerial() {
        return serial;
    }

    public String getModel() {
        return model;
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
        HardwareId other = (HardwareId) obj;
        return Objects.equals(serial, other.serial)
            && Objects.equals(model, other.model);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serial, model);
    }
}
