package org.apache.openjpa.persistence.inheritance.entity;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.junit.Test;

/**
 * BaseCallback's PostPersist callback runs through the stand-in runtime once per persisted
 * instance, at flush; XMLSuperCallback's and XMLCallback's methods carry no annotation and stay
 * unused.
 */
public class CallbackTest {

    @Test
    public void postPersistRunsOncePerInstanceAtFlush() {
        int before = BaseCallback.postPersistCount;
        int superBefore = XMLSuperCallback.postPersistCount;
        EntityManagerImpl em = new EntityManagerImpl(new HashMap<>());
        for (int id = 1; id <= 2; id++) {
            BaseCallback pc = new BaseCallback();
            pc.setId(id);
            em.persist(pc);
        }
        assertEquals(before, BaseCallback.postPersistCount);
        em.flush();
        em.flush();
        assertEquals(before + 2, BaseCallback.postPersistCount);
        assertEquals(superBefore, XMLSuperCallback.postPersistCount);
        assertEquals(0, XMLCallback.prePersistCount);
    }
}
