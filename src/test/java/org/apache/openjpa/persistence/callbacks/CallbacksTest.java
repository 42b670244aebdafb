/*
 * Tests ListenerImpl's event counters and ExceptionsFromCallbacksEntity's throwing callbacks
 * through EntityManagerImpl. The counters are static and grow across tests. counts() takes a
 * snapshot of them, and assertCounted checks the snapshot plus the expected increase per event.
 */
package org.apache.openjpa.persistence.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.junit.Test;

/**
 * The callbacks entities' listener and their own callbacks, run by the stand-in runtime.
 */
public class CallbacksTest {

    private final Map<Object, Object> store = new HashMap<>();

    /**
     * The seven slots are prePersist, postPersist, preUpdate, postUpdate, postLoad, preRemove and
     * postRemove; assertCounted's deltas use the same order.
     */
    private static int[] counts() {
        return new int[] { ListenerImpl.prePersistCount, ListenerImpl.postPersistCount,
            ListenerImpl.preUpdateCount, ListenerImpl.postUpdateCount, ListenerImpl.postLoadCount,
            ListenerImpl.preRemoveCount, ListenerImpl.postRemoveCount };
    }

    private static void assertCounted(int[] before, int... delta) {
        int[] now = counts();
        // The message gives the index of the slot that failed.
        for (int i = 0; i < now.length; i++)
            assertEquals("event " + i, before[i] + delta[i], now[i]);
    }

    @Test
    public void listenerCountsEachLifecycleEvent() {
        int[] start = counts();
        EntityListenerEntity e = new EntityListenerEntity();
        e.setId(1);
        EntityManagerImpl em = new EntityManagerImpl(store);
        em.persist(e);
        // Persist alone fires prePersist and nothing else.
        assertCounted(start, 1, 0, 0, 0, 0, 0, 0);
        em.flush();
        e.setValue(5);
        em.flush();
        // The first flush adds postPersist; changing value and flushing again adds preUpdate and
        // postUpdate, with no load or remove.
        assertCounted(start, 1, 1, 1, 1, 0, 0, 0);

        EntityManagerImpl em2 = new EntityManagerImpl(store);
        // Loading id 1 in a new manager fires postLoad; the remove and flush then add preRemove
        // and postRemove.
        EntityListenerEntity found = em2.find(EntityListenerEntity.class, 1L);
        assertEquals(5, found.getValue());
        em2.remove(found);
        em2.flush();
        assertCounted(start, 1, 1, 1, 1, 1, 1, 1);
    }

    @Test
    public void callbacksThrowOnTheirFlags() {
        ExceptionsFromCallbacksEntity e = new ExceptionsFromCallbacksEntity();
        e.setThrowOnPrePersist(true);
        try {
            new EntityManagerImpl(store).persist(e);
            fail("PrePersist should throw");
        } catch (ExceptionsFromCallbacksEntity.CallbackTestException expected) {
        }

        // the PostLoad flag is persistent, but throws only while a test runs
        ExceptionsFromCallbacksEntity stored = new ExceptionsFromCallbacksEntity();
        stored.setThrowOnPostLoad(true);
        EntityManagerImpl em = new EntityManagerImpl(store);
        em.persist(stored);
        em.flush();
        Object oid = stored.pcFetchObjectId();
        // While testRunning is still false, finding an instance with the PostLoad flag succeeds.
        assertNotNull(new EntityManagerImpl(store).find(ExceptionsFromCallbacksEntity.class, oid));
        TestExceptionsFromCallbacks.testRunning = true;
        try {
            new EntityManagerImpl(store).find(ExceptionsFromCallbacksEntity.class, oid);
            fail("PostLoad should throw while the test runs");
        } catch (ExceptionsFromCallbacksEntity.CallbackTestException expected) {
        } finally {
            // The flag is static, so it is reset in finally to keep later finds of flagged
            // instances from throwing.
            TestExceptionsFromCallbacks.testRunning = false;
        }
    }
}
