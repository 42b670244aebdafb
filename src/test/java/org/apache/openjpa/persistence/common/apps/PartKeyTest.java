/*
 * Tests PartPK equality: keys with the same part number and textile id are equal and hash alike.
 */
package org.apache.openjpa.persistence.common.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Part's embedded key: the part number and the shirt's textile id together. */
public class PartKeyTest {

    private static PartPK key(int partNumber, int textileId) {
        PartPK pk = new PartPK();
        pk.setPartNumber(partNumber);
        pk.setTextileId(textileId);
        return pk;
    }

    @Test
    public void partsOfTwoShirtsWithOneNumberHaveTwoKeys() {
        assertEquals(key(1, 10), key(1, 10));
        assertEquals(key(1, 10).hashCode(), key(1, 10).hashCode());
        // Same part number 1 but textile ids 10 and 20, so the two keys differ.
        assertNotEquals(key(1, 10), key(1, 20));
    }
}
