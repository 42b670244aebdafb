/*
 * Checks the exact text of PartBase.toString before and after suppliers are set: the list part is
 * empty at first, then holds each supplier's id followed by a comma, the last one included.
 */
package org.apache.openjpa.persistence.jdbc.query.cache;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class PartBaseTest {

    @Test
    public void toStringListsTheSuppliersIds() {
        PartBase p = new PartBase(10, "bolt", 1.5, 2.0);
        assertEquals("PartBase:10 name:+bolt cost:1.5 mass:2.0 supplies=[]", p.toString());
        Supplier s = new Supplier();
        Supplier.pcSetsid(s, 3);
        Supplier t = new Supplier();
        Supplier.pcSetsid(t, 4);
        p.setSuppliers(Arrays.asList(s, t));
        assertEquals("PartBase:10 name:+bolt cost:1.5 mass:2.0 supplies=[3,4,]", p.toString());
    }
}
