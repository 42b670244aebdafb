/*
 * Tests that LifeCycleDDEntity and its subclass each record their own callback markers when
 * persisted, flushed and removed through EntityManagerImpl.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.junit.Test;

/** LifeCycleDDEntity's callbacks and the ones LifeCycleDDEntitySub overrides them with. */
public class LifeCycleCallbacksTest {

    /**
     * Each call builds a new empty store, so the two entities never share a manager or a map.
     */
    private static void persistFlushRemove(LifeCycleDDEntity pc) {
        EntityManagerImpl em = new EntityManagerImpl(new HashMap<>());
        em.persist(pc);
        em.flush();
        em.remove(pc);
    }

    @Test
    public void eachClassRecordsItsOwnMarkers() {
        CallbackStorage.getInstance().getClist().clear();
        persistFlushRemove(new LifeCycleDDEntity("a", "b"));
        persistFlushRemove(new LifeCycleDDEntitySub("a", "b"));
        // Three markers per entity, base class first; the subclass adds only its over- markers and
        // none of the base ones.
        assertEquals(Arrays.asList("verifyprp", "verifypop", "verifyprr",
            "over-verifyprp", "over-verifypop", "over-verifyprr"), CallbackStorage.getInstance().getClist());
    }
}
