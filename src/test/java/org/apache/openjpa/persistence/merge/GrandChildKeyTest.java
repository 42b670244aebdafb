/*
 * Persists a Child and a GrandChild keyed on it in one manager, and compares the GrandChild's id
 * with one filled from its key fields. After a flush it finds the GrandChild again through a
 * second manager on the same map. The second test checks equality by child and key.
 */
package org.apache.openjpa.persistence.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;

import org.apache.openjpa.persistence.EntityManagerImpl;
import org.apache.openjpa.util.ObjectId;
import org.junit.Test;

/**
 * GrandChild's id holds its Child's ChildPK, taken from the Child's object id, and its own key.
 */
public class GrandChildKeyTest {

    @Test
    public void grandChildIdHoldsTheChildsKey() {
        HashMap<Object, Object> store = new HashMap<>();
        EntityManagerImpl em = new EntityManagerImpl(store);
        Child child = new Child();
        em.persist(child);
        GrandChild a = new GrandChild();
        a.setChild(child);
        a.setGrandChildKey(4);
        em.persist(a);

        // The ObjectId wraps a GrandChildPK; getId unwraps it so that it can be compared with a
        // separately built one.
        GrandChildPK pk = (GrandChildPK) ((ObjectId) a.pcFetchObjectId()).getId();
        // A fresh id instance has no key values yet, so it differs from the persisted one until
        // the copy below fills it.
        GrandChildPK other = (GrandChildPK) ((ObjectId) a.pcNewObjectIdInstance()).getId();
        assertNotEquals(pk, other);
        a.pcCopyKeyFieldsToObjectId(new ObjectId(GrandChild.class, other));
        assertEquals(pk, other);
        assertEquals(pk.hashCode(), other.hashCode());

        em.flush();
        GrandChild found = new EntityManagerImpl(store).find(GrandChild.class, a.pcFetchObjectId());
        assertEquals(child.pcFetchObjectId(), found.getChild().pcFetchObjectId());
        assertEquals(Integer.valueOf(4), found.getGrandChildKey());
    }

    @Test
    public void grandChildrenAreEqualByChildAndKey() {
        // a and same share the Child instance and key 1; b differs only in key and c only in
        // Child, so each inequality has one cause.
        Child child = new Child();
        GrandChild a = new GrandChild(), b = new GrandChild(), same = new GrandChild(), c = new GrandChild();
        a.setChild(child);
        a.setGrandChildKey(1);
        b.setChild(child);
        b.setGrandChildKey(2);
        same.setChild(child);
        same.setGrandChildKey(1);
        c.setChild(new Child());
        c.setGrandChildKey(1);
        assertNotEquals(a, b);
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertNotEquals(a, c);
    }
}
