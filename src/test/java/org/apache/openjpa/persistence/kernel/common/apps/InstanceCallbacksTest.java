/*
 * Runs ModInstanceCallbackTests through persist, flush and find on entity managers that share one
 * map. A second manager therefore reads what the first flushed, and the callbacks of the loaded
 * copy can be checked.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.junit.Test;

/** ModInstanceCallbackTests' callbacks and PersistenceAware's access, run by the stand-in runtime. */
public class InstanceCallbacksTest {

    /**
     * Shared by every manager within a test; JUnit builds a new test instance per method, so one
     * test never sees another's rows.
     */
    private final Map<Object, Object> store = new HashMap<>();

    @Test
    public void preStoreFillsTheRowThatPostLoadChecks() {
        EntityManagerImpl em = new EntityManagerImpl(store);
        ModInstanceCallbackTests pc = new ModInstanceCallbackTests("bar", 1);
        // The checks right after persist show that the pre-store callback has already run and
        // filled the one-to-one relation's string before any explicit flush.
        pc.flushInPreStore = true;
        em.persist(pc);
        assertTrue(pc.preStoreCalled);
        assertEquals("jdoPreStore", pc.getOneOne().getStringField());
        em.flush();
        // The second flush stores a change made through PersistenceAware's static setter, which
        // the found copy must then report.
        PersistenceAware.setModTransString(pc.getOneOne(), "t");
        em.flush();

        ModInstanceCallbackTests found = new EntityManagerImpl(store)
            .find(ModInstanceCallbackTests.class, pc.pcFetchObjectId());
        assertTrue(found.postLoadCalled);
        assertEquals(100, found.getOneOne().getIntField());
        assertEquals("t", PersistenceAware.getModTransString(found.getOneOne()));
    }

    @Test
    public void preStoreReachesItsRelationThroughItsEntityManager() {
        EntityManagerImpl em = new EntityManagerImpl(store);
        ModInstanceCallbackTests rel = new ModInstanceCallbackTests("rel", 1);
        em.persist(rel);
        em.flush();
        ModInstanceCallbackTests pc = new ModInstanceCallbackTests("pc", 2);
        pc.setRelId(rel.pcFetchObjectId());
        em.persist(pc);
        // Persisting pc, whose relId names rel, already links rel back to pc in the same manager,
        // before any flush.
        assertSame(pc, rel.getRel());
        em.flush();

        ModInstanceCallbackTests found = new EntityManagerImpl(store)
            .find(ModInstanceCallbackTests.class, rel.pcFetchObjectId());
        assertEquals(8888, found.getIntField());
        assertNotNull(found.getRel());
        assertEquals("pc", found.getRel().getStringField());
    }
}
