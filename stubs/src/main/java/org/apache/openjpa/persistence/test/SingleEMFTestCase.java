/*
 * Stand-in for the test harness of the persistence runtime that the entities of this project
 * are enhanced for: a test case with one entity manager factory. It hands on to a JPA provider
 * and an in-memory database served by Maven Central (Hibernate ORM and H2).
 */
package org.apache.openjpa.persistence.test;

import java.util.concurrent.atomic.AtomicInteger;

import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.PersistenceConfiguration;

import junit.framework.TestCase;

/**
 * A JUnit 3 style test case: {@link #setUp(Class...)} builds {@link #emf} over the given classes
 * on a new in-memory database and creates their schema; {@link #tearDown()} closes it.
 */
public abstract class SingleEMFTestCase extends TestCase {

    private static final AtomicInteger units = new AtomicInteger();

    protected EntityManagerFactory emf;

    /** Builds the factory over the given entity and mapped superclass types. */
    protected void setUp(Class<?>... types) {
        String unit = getClass().getSimpleName() + "-" + units.incrementAndGet();
        PersistenceConfiguration config = new PersistenceConfiguration(unit)
            .property(PersistenceConfiguration.JDBC_URL, "jdbc:h2:mem:" + unit + ";DB_CLOSE_DELAY=-1")
            .property(PersistenceConfiguration.JDBC_USER, "sa")
            .property(PersistenceConfiguration.JDBC_PASSWORD, "")
            .property(PersistenceConfiguration.SCHEMAGEN_DATABASE_ACTION, "create");
        for (Class<?> type : types)
            config.managedClass(type);
        emf = config.createEntityManagerFactory();
    }

    @Override
    protected void tearDown() throws Exception {
        if (emf != null && emf.isOpen())
            emf.close();
        emf = null;
        super.tearDown();
    }
}
