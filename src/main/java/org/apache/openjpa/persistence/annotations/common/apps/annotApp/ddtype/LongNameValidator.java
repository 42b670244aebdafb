/*
 * A listener that, before a NamedEntity is persisted, prints it, throws on an empty name and
 * otherwise records a marker in CallbackStorage; after an update it records a second marker.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype;

import jakarta.persistence.PostUpdate;
import jakarta.persistence.PrePersist;

public class LongNameValidator {

    @PrePersist
    public void validateName(NamedEntity obj) {
        System.out.println("LongNameValidator is running on " + obj);
        String tname = obj.getName();
        if ((tname.equals("")) || (tname == null))
            throw new NullPointerException();
        else {
            CallbackStorage cs = CallbackStorage.getInstance();
            cs.getClist().add("longnamevalidatorprr");
        }
    }

    /**
     * Runs after every update and records its marker without checking the entity.
     */
    @PostUpdate
    public void testpost(NamedEntity obj) {
        CallbackStorage cs = CallbackStorage.getInstance();
        cs.getClist().add("longnamevalidatorpou");
    }
}
