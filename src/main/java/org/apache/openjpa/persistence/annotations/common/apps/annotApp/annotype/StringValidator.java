package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.PrePersist;
import jakarta.persistence.PreUpdate;

import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.CallbackStorage;

/**
 * Entity listener of Schedule: a schedule needs a name.
 */
public class StringValidator {

    /**
     * A null or blank name aborts the store by throwing; otherwise the marker is recorded.
     */
    @PrePersist
    @PreUpdate
    public void validateName(Schedule schedule) {
        if (schedule.getName() == null || schedule.getName().trim().isEmpty())
            throw new IllegalArgumentException("no name: " + schedule);
        CallbackStorage.getInstance().getClist().add("stringvalidator");
    }
}
