/*
 * Tests that EntityManagerImpl stores Invoices under their two-part key. Ids built separately from
 * the same key fields must match. copyOf fills a fresh object id from an unpersisted Invoice at
 * price 0, yet it equals the id of the stored one at price 2.5.
 */
package org.apache.openjpa.persistence.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.apache.openjpa.util.ObjectId;
import org.junit.Test;

/**
 * Invoice's two-part key goes into an InvoiceKey by the names of its fields; the stand-in runtime
 * stores and finds invoices by that key.
 */
public class InvoiceKeyTest {

    @Test
    public void invoicesAreStoredAndFoundByBothKeyParts() {
        HashMap<Object, Object> store = new HashMap<>();
        EntityManagerImpl em = new EntityManagerImpl(store);
        // Both invoices share number 1, so only the brand name keeps their ids apart.
        Invoice a = new Invoice(1, "acme", 2.5);
        Invoice b = new Invoice(1, "zeta", 4.0);
        em.persist(a);
        em.persist(b);
        em.flush();

        Object aId = a.pcFetchObjectId();
        Object same = copyOf(new Invoice(1, "acme", 0));
        assertEquals(aId, same);
        assertEquals(aId.hashCode(), same.hashCode());
        assertNotEquals(aId, b.pcFetchObjectId());
        assertNotEquals(aId, copyOf(new Invoice(2, "acme", 0)));

        // A new manager finding by the persisted instance's id returns the stored brand and the
        // price 2.5.
        Invoice found = new EntityManagerImpl(store).find(Invoice.class, aId);
        assertEquals("acme", found.getBrandName());
        assertEquals(2.5, found.getPrice(), 0);
    }

    /**
     * Creates an empty object id and copies the invoice's key fields into it; the price plays no
     * part, as the equal ids at 0 and 2.5 show.
     */
    private static Object copyOf(Invoice invoice) {
        Object oid = invoice.pcNewObjectIdInstance();
        invoice.pcCopyKeyFieldsToObjectId(oid);
        return oid;
    }
}
