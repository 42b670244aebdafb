/*
 * Entity listener that only counts calls. Each annotated method increments its own static counter
 * and ignores the entity it is passed.
 */
package org.apache.openjpa.persistence.callbacks;

import jakarta.persistence.PostLoad;
import jakarta.persistence.PostPersist;
import jakarta.persistence.PostRemove;
import jakarta.persistence.PostUpdate;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreRemove;
import jakarta.persistence.PreUpdate;

/**
 * Entity listener of the callbacks entities: it counts, for each lifecycle event, the calls it
 * receives from every instance it listens to.
 */
public class ListenerImpl {

    /**
     * Static, so all listener instances and all entities add to one set of counts; nothing here
     * resets them between tests.
     */
    static int prePersistCount;
    static int postPersistCount;
    static int preUpdateCount;
    static int postUpdateCount;
    static int preRemoveCount;
    static int postRemoveCount;
    static int postLoadCount;

    @PrePersist
    public void prePersist(Object o) {
        prePersistCount++;
    }

    @PostPersist
    public void postPersist(Object o) {
        postPersistCount++;
    }

    @PreUpdate
    public void preUpdate(Object o) {
        preUpdateCount++;
    }

    @PostUpdate
    public void postUpdate(Object o) {
        postUpdateCount++;
    }

    @PreRemove
    public void preRemove(Object o) {
        preRemoveCount++;
    }

    @PostRemove
    public void postRemove(Object o) {
        postRemoveCount++;
    }

    @PostLoad
    public void postLoad(Object o) {
        postLoadCount++;
    }
}
