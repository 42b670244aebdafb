/*
 * Checks that a JPQL select over IdClassEntity runs without error once both the mapped superclass
 * and the entity are registered with the test factory.
 */
package org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass;

import jakarta.persistence.EntityManager;
import jakarta.persistence.Query;

import org.apache.openjpa.persistence.test.SingleEMFTestCase;

public class TestIdClass extends SingleEMFTestCase {
    public void setUp() { 
        setUp(IdClassTestMSC.class, IdClassEntity.class);
    }
    
    /**
     * The test passes if getResultList throws nothing; the returned rows are not examined.
     */
    public void test001() {
        EntityManager em = emf.createEntityManager();
        Query q = em.createQuery("SELECT a from IdClassEntity a");
        q.getResultList();
        
        em.close();
    }
}
