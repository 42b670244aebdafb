/*
 * Sets one AutoIncrementOpOrderPC as both the rel and the owner of another, then reads each
 * relation back and requires the very same instance, not merely an equal one.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** AutoIncrementOpOrderPC's relations read back as the instances that were set. */
public class OpOrderRelationTest {

    @Test
    public void relAndOwnerReadBackWhatWasSet() {
        AutoIncrementOpOrderPC pc = new AutoIncrementOpOrderPC();
        AutoIncrementOpOrderPC other = new AutoIncrementOpOrderPC();
        pc.setRel(other);
        pc.setOwner(other);
        assertSame(other, pc.getRel());
        assertSame(other, pc.getOwner());
    }
}
