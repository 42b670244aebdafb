package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.PrePersist;
import jakarta.persistence.PreUpdate;

import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.CallbackStorage;

/**
 * Entity listener of Schedule: a schedule may not end before it starts.
 */
public class DateValidator {

    /**
     * An end date before the start date aborts the store by throwing; otherwise the marker is
     * recorded. A missing date is not checked.
     */
    @PrePersist
    @PreUpdate
    public void validateDates(Schedule schedule) {
        if (schedule.getStartDate() != null && schedule.getEndDate() != null
            && schedule.getEndDate().before(schedule.getStartDate()))
            throw new IllegalArgumentException("ends before it starts: " + schedule);
        CallbackStorage.getInstance().getClist().add("datevalidator");
    }
}
