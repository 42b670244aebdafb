/*
 * Drives entities through EntityManagerImpl over one shared HashMap. One manager persists and
 * flushes, and a fresh manager over the same map finds, changes, removes or serializes the
 * instance. JUnit builds a new test object per method, so each test starts from an empty store.
 * stored() is the common first step, writing Trousers 7 with name wool and number 32. Other tests
 * cover listener order through a superclass, a PreRemove that removes again, and Example's exit
 * status for an unknown field.
 */
package org.apache.openjpa.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.FlightSchedule;
import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.CallbackStorage;
import org.apache.openjpa.persistence.common.apps.Textile;
import org.apache.openjpa.persistence.common.apps.Trousers;
import org.apache.openjpa.persistence.kernel.common.apps.ModInstanceCallbackTests;
import org.junit.Test;

/**
 * The stand-in runtime driving first-commit entities the way the example does: persist and
 * flush in one entity manager, find in another over the same store.
 */
public class StandInRuntimeTest {

    /**
     * Every EntityManagerImpl in a test is built on this map, so what one manager flushes is what
     * the next one finds.
     */
    private final Map<Object, Object> store = new HashMap<>();

    /**
     * Persists and flushes through a manager of its own, then returns that manager's instance so
     * tests can compare it with what a second manager finds.
     */
    private Trousers stored() {
        Trousers t = new Trousers();
        t.setTextileId(7);
        t.setTxeName("wool");
        t.setLnhNumber(32);
        EntityManagerImpl em = new EntityManagerImpl(store);
        em.persist(t);
        em.flush();
        return t;
    }

    @Test
    public void findInSecondEntityManagerGivesEveryFieldBack() {
        Trousers t = stored();
        EntityManagerImpl em2 = new EntityManagerImpl(store);
        // Finding by plain id 7 and by the fetched object id must give the same instance, so the
        // second manager keeps one managed copy per id.
        Trousers found = em2.find(Trousers.class, 7);
        assertNotSame(t, found);
        assertSame(found, em2.find(Trousers.class, t.pcFetchObjectId()));
        assertEquals(Integer.valueOf(7), found.getTextileId());
        assertEquals("wool", found.getTxeName());
        assertEquals(Integer.valueOf(32), found.getLnhNumber());
        // The found copy is persistent but not new, because it came from the store rather than
        // from persist.
        assertTrue(found.pcIsPersistent());
        assertFalse(found.pcIsNew());
    }

    @Test
    public void setterMakesDirtyAndFlushWritesIt() throws Exception {
        stored();
        EntityManagerImpl em2 = new EntityManagerImpl(store);
        Trousers found = em2.find(Trousers.class, 7);
        // A freshly found instance starts clean; the setter marks it dirty and the flush clears
        // the flag.
        assertFalse(found.pcIsDirty());
        found.setTxeName("silk");
        assertTrue(found.pcIsDirty());
        em2.flush();
        assertFalse(found.pcIsDirty());
        assertEquals("silk", new EntityManagerImpl(store).find(Trousers.class, 7).getTxeName());

        // a write that bypasses the setter is found by the dirty check
        java.lang.reflect.Field f = Trousers.class.getDeclaredField("lnhNumber");
        f.setAccessible(true);
        f.set(found, 34);
        // The reflective write never passes through the setter, yet pcIsDirty reports it, and the
        // next flush stores 34 in place of 32.
        assertTrue(found.pcIsDirty());
        em2.flush();
        assertEquals(Integer.valueOf(34), new EntityManagerImpl(store).find(Trousers.class, 7).getLnhNumber());
    }

    @Test
    public void removeAndFlushThenFindGivesNull() {
        EntityManagerImpl em = new EntityManagerImpl(store);
        ModInstanceCallbackTests pc = new ModInstanceCallbackTests("foo", 1);
        em.persist(pc);
        em.flush();
        EntityManagerImpl em2 = new EntityManagerImpl(store);
        ModInstanceCallbackTests found = em2.find(ModInstanceCallbackTests.class, pc.pcFetchObjectId());
        // Snapshot of a static counter, so the assertion after remove measures only this remove's
        // callback, whatever other tests added.
        long removes = ModInstanceCallbackTests.preDeleteInvocations;
        found.preDeleteCycle = 0; // its PreRemove removes it again: that remove does nothing
        em2.remove(found);
        // One PreRemove call and one cycle, so the nested remove inside the callback did not fire
        // the callback a second time.
        assertEquals(removes + 1, ModInstanceCallbackTests.preDeleteInvocations);
        assertEquals(1, found.preDeleteCycle);
        assertTrue(found.pcIsDeleted());
        // Before any flush, the removed instance is already hidden from find in its own manager.
        assertNull(em2.find(ModInstanceCallbackTests.class, pc.pcFetchObjectId()));
        em2.flush();
        // Only after the flush does the removal reach the shared map, so a brand-new manager finds
        // nothing either.
        assertNull(new EntityManagerImpl(store).find(ModInstanceCallbackTests.class, pc.pcFetchObjectId()));
    }

    @Test
    public void superclassListenersRunInTheirOrder() {
        // The callback list is a process-wide singleton; it is emptied here and again in finally
        // so other tests' markers never mix in.
        List<String> calls = CallbackStorage.getInstance().getClist();
        calls.clear();
        EntityManagerImpl em = new EntityManagerImpl(store);
        FlightSchedule flight = new FlightSchedule("AF1", null, new Date(1000), new Date(2000), "A320");
        em.persist(flight);
        em.flush();
        flight.setFlightName("A321");
        em.flush();
        // The persist-and-flush and the flush after the name change each add the date marker, then
        // the string marker.
        assertEquals(Arrays.asList("datevalidator", "stringvalidator", "datevalidator", "stringvalidator"), calls);
        try {
            // Start and end are swapped compared with the first flight, so the listener throws and
            // the persist itself fails.
            em.persist(new FlightSchedule("AF2", null, new Date(2000), new Date(1000), "A330"));
            fail("a listener's exception aborts the persist");
        } catch (IllegalArgumentException expected) {
            // DateValidator: ends before it starts
        } finally {
            calls.clear();
        }
    }

    @Test
    public void serializedManagedInstanceComesBackDetached() throws Exception {
        stored();
        Textile found = new EntityManagerImpl(store).find(Textile.class, 7);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(found);
        }
        // Written through a Textile reference but read back as Trousers, since serialization keeps
        // the found object's runtime class.
        Trousers copy = (Trousers) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The copy carries detached state and no state manager, but it keeps the field values; the
        // managed original has no detached state.
        assertNotNull(copy.pcGetDetachedState());
        assertNull(copy.pcGetStateManager());
        assertEquals("wool", copy.getTxeName());
        assertEquals(Integer.valueOf(32), copy.getLnhNumber());
        assertNull(found.pcGetDetachedState());
    }

    @Test
    public void exampleRejectsUnknownField() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Example.run takes a class name and then name=value pairs. An unknown field ends with
        // status 2, one message on the error stream and nothing on the output stream.
        int status = Example.run(new String[] { Trousers.class.getName(), "txeName=wool", "colour=red" },
            new PrintStream(out, true), new PrintStream(err, true));
        assertEquals(2, status);
        assertEquals("unknown field: colour", err.toString().trim());
        assertEquals("", out.toString());
    }
}
