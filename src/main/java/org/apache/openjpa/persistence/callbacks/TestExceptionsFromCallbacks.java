package org.apache.openjpa.persistence.callbacks;

/**
 * Switch of the test run that ExceptionsFromCallbacksEntity's gated callbacks read.
 */
public class TestExceptionsFromCallbacks {

    /**
     * While false, ExceptionsFromCallbacksEntity's load and remove callbacks do not throw, whatever
     * their flags say.
     */
    public static boolean testRunning;
}
