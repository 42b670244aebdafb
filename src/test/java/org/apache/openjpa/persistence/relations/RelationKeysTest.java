/*
 * Each test persists objects into managers over a shared map and compares their object ids with
 * ids built by hand. The checks pin both the shape of the composite keys and how they are filled
 * and resolved again by find.
 */
package org.apache.openjpa.persistence.relations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;

import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.persistence.EntityManagerImpl;
import org.apache.openjpa.persistence.relations.entity.IncompleteRelationshipParentEntityPk;
import org.apache.openjpa.util.Id;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.ObjectId;
import org.junit.Test;

/**
 * Keys that hold a related entity's key: C over CM over E, and a datastore id taken over by
 * DataStoreManyOneIdOwner.
 */
public class RelationKeysTest {

    @Test
    public void compositeKeysHoldTheRelatedKeysAndFindResolvesThem() {
        HashMap<Object, Object> store = new HashMap<>();
        EntityManagerImpl em = new EntityManagerImpl(store);
        E e = new E();
        e.setEId("e1");
        CM cm = new CM();
        cm.setCmId("m1");
        cm.setE(e);
        C c = new C();
        c.setCId("c1");
        c.setCm(cm);
        // Persisted in the order e, cm, c, each after the object it refers to.
        em.persist(e);
        em.persist(cm);
        em.persist(c);

        // The expected ids are built from the String keys: the inner id holds m1 and e1, and the
        // outer one holds c1 and that inner id.
        CM.CMId cmId = new CM.CMId();
        cmId.setCmId("m1");
        cmId.setE("e1");
        C.CId cId = new C.CId();
        cId.setCId("c1");
        cId.setCm(cmId);
        Object oid = c.pcFetchObjectId();
        assertEquals(new ObjectId(CM.class, cmId), cm.pcFetchObjectId());
        assertEquals(new ObjectId(C.class, cId), oid);

        // a supplier hands over a related key field as the related instance's object id
        Object[] values = { "c1", cm.pcFetchObjectId() };
        // A dynamic proxy serves as the FieldSupplier: every call returns values[index] whatever
        // the method, so index 0 gives c1 and index 1 gives cm's object id.
        FieldSupplier supplier = (FieldSupplier) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { FieldSupplier.class }, (p, m, args) -> values[(Integer) args[0]]);
        Object target = c.pcNewObjectIdInstance();
        // The key fields come from the supplier rather than from the instance and must still
        // produce an id equal to the persisted one.
        c.pcCopyKeyFieldsToObjectId(supplier, target);
        assertEquals(oid, target);

        em.flush();
        // A second manager on the same map resolves the nested keys back to related objects, down
        // to the innermost String key.
        C found = new EntityManagerImpl(store).find(C.class, oid);
        assertEquals("m1", found.getCm().getCmId());
        assertEquals("e1", found.getCm().getE().getEId());
    }

    @Test
    public void datastoreIdOfTheRelatedEntityIsTheOwnersKey() {
        EntityManagerImpl em = new EntityManagerImpl(new HashMap<>());
        DataStoreBasicEntity related = new DataStoreBasicEntity();
        DataStoreManyOneIdOwner owner = new DataStoreManyOneIdOwner();
        owner.setId(related);
        em.persist(related);
        em.persist(owner);
        // The related entity's datastore id is an Id, and its long value must become the owner's
        // LongId key.
        long key = ((Id) related.pcFetchObjectId()).getId();
        assertEquals(new LongId(DataStoreManyOneIdOwner.class, key), owner.pcFetchObjectId());
    }

    @Test
    public void idClassesAreEqualByTheirParts() {
        CM.CMId a = new CM.CMId(), b = new CM.CMId();
        // Two empty ids are equal; setting a part on one side only breaks equality until the other
        // side matches.
        assertEquals(a, b);
        a.setCmId("m");
        a.setE("e");
        b.setCmId("m");
        assertNotEquals(a, b);
        b.setE("e");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        // Equality and hash depend on both constructor arguments, and each one is changed alone
        // below.
        IncompleteRelationshipParentEntityPk pk = new IncompleteRelationshipParentEntityPk(1, "x");
        assertEquals(pk, new IncompleteRelationshipParentEntityPk(1, "x"));
        assertEquals(pk.hashCode(), new IncompleteRelationshipParentEntityPk(1, "x").hashCode());
        assertNotEquals(pk, new IncompleteRelationshipParentEntityPk(2, "x"));
        assertNotEquals(pk, new IncompleteRelationshipParentEntityPk(1, "y"));
    }
}
