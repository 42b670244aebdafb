/*
 * Tests the Employee and Schedule entity listeners, both called directly and run by
 * EntityManagerImpl. A validator throws a RuntimeException on a bad entity; on success it appends
 * a marker to the shared CallbackStorage list. clearStore empties that singleton before every
 * test, so each asserted list holds only that test's markers. The last test gives the full order
 * of listener and entity callbacks across persist, flush and an update flush.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.CallbackStorage;
import org.apache.openjpa.persistence.EntityManagerImpl;
import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.LongNameValidator;
import org.junit.Before;
import org.junit.Test;

/**
 * The entity listeners of Employee and Schedule: what they reject and what they record, alone and
 * with Employee's own callbacks in the stand-in runtime.
 */
public class ListenersTest {

    @Before
    public void clearStore() {
        CallbackStorage.getInstance().getClist().clear();
    }

    /**
     * Passes only when r throws a RuntimeException; returning normally fails the test.
     */
    private static void rejects(Runnable r) {
        try {
            r.run();
            fail("not rejected");
        } catch (RuntimeException expected) {
            // the store is aborted
        }
    }

    @Test
    public void employeeNeedsAName() {
        Employee nameless = new Employee(1, "");
        rejects(() -> new NameValidator().validateName(nameless));
        rejects(() -> new LongNameValidator().validateName(nameless));
        Employee e = new Employee(2, "Ann");
        new NameValidator().validateName(e);
        new LongNameValidator().validateName(e);
        new LongNameValidator().testpost(e);
        // Three markers in call order; the two rejected calls on the nameless employee recorded
        // nothing.
        assertEquals(Arrays.asList("namevalidatorprr", "longnamevalidatorprr", "longnamevalidatorpou"),
            CallbackStorage.getInstance().getClist());
    }

    @Test
    public void scheduleNeedsANameAndOrderedDates() {
        Date start = new Date(1000);
        Date end = new Date(2000);
        rejects(() -> new StringValidator().validateName(new Schedule(" ", null, start, end)));
        // A start of 2000 after an end of 1000 is rejected.
        rejects(() -> new DateValidator().validateDates(new Schedule("s", null, end, start)));
        Schedule s = new Schedule("s", null, start, end);
        new StringValidator().validateName(s);
        new DateValidator().validateDates(s);
        // A null end date passes the date check and adds a second date marker.
        new DateValidator().validateDates(new Schedule("s", null, start, null));
        assertEquals(Arrays.asList("stringvalidator", "datevalidator", "datevalidator"),
            CallbackStorage.getInstance().getClist());
    }

    @Test
    public void employeeCallbacksAndListenersRunInOrder() {
        Map<Object, Object> store = new HashMap<>();
        // The rejected persist of a nameless Employee runs in a manager of its own, and the list
        // below holds none of its markers.
        rejects(() -> new EntityManagerImpl(store).persist(new Employee(1, "")));
        EntityManagerImpl em = new EntityManagerImpl(store);
        Employee e = new Employee(2, "Ann");
        em.persist(e);
        em.flush();
        e.setName("Bea");
        em.flush();
        Employee found = new EntityManagerImpl(store).find(Employee.class, e.pcFetchObjectId());
        assertEquals("Bea", found.getName());
        // The seven markers in order: the two name listeners, the Employee marker and gen#0, then
        // the listener marker and the two Employee markers that follow the rename flush.
        assertEquals(Arrays.asList("namevalidatorprr", "longnamevalidatorprr", "employeepop", "gen#0",
            "longnamevalidatorpou", "employeepou", "employeepol"), CallbackStorage.getInstance().getClist());
    }
}
