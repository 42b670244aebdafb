package org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass;

/**
 * Runs TestIdClass as JUnit runs it: its setUp builds the factory over IdClassTestMSC and
 * IdClassEntity, and test001 runs its JPQL query on it.
 */
public class TestIdClassOnProviderTest extends TestIdClass {
}
