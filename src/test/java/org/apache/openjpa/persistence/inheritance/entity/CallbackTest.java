/*
 * Counts callbacks for two BaseCallback instances persisted through one EntityManagerImpl. The
 * counters are static, so the test reads them first and asserts only their increase.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.junit.Test;

/**
 * Through the stand-in runtime, each persisted BaseCallback runs XMLCallback's PrePersist callback
 * at persist, and XMLSuperCallback's and its own PostPersist callbacks once each at flush.
 */
public class CallbackTest {

    @Test
    public void callbacksRunOncePerInstance() {
        int before = BaseCallback.postPersistCount;
        int superBefore = XMLSuperCallback.postPersistCount;
        int preBefore = XMLCallback.prePersistCount;
        EntityManagerImpl em = new EntityManagerImpl(new HashMap<>());
        for (int id = 1; id <= 2; id++) {
            BaseCallback pc = new BaseCallback();
            pc.setId(id);
            em.persist(pc);
        }
        // Persist alone runs PrePersist once per instance and no PostPersist yet.
        assertEquals(preBefore + 2, XMLCallback.prePersistCount);
        assertEquals(before, BaseCallback.postPersistCount);
        assertEquals(superBefore, XMLSuperCallback.postPersistCount);
        em.flush();
        // The second flush has nothing new to write, so each instance's PostPersist counts only
        // once.
        em.flush();
        assertEquals(before + 2, BaseCallback.postPersistCount);
        assertEquals(superBefore + 2, XMLSuperCallback.postPersistCount);
        // Flushing never repeats PrePersist.
        assertEquals(preBefore + 2, XMLCallback.prePersistCount);
    }
}
