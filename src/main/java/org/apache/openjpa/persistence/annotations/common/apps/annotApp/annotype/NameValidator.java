package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.PrePersist;

import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.CallbackStorage;
import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.NamedEntity;

/**
 * Entity listener of Employee: a persist needs a name.
 */
public class NameValidator {

    /**
     * A null or empty name aborts the persist by throwing; otherwise the marker is recorded.
     */
    @PrePersist
    public void validateName(NamedEntity obj) {
        String name = obj.getName();
        if (name == null || name.isEmpty())
            throw new IllegalArgumentException("no name: " + obj);
        CallbackStorage.getInstance().getClist().add("namevalidatorprr");
    }
}
