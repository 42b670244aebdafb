/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the error it raises when it is used in a way it does not allow.
 */
package org.apache.openjpa.util;

/**
 * A call that the caller should not have made.
 */
public class UserException extends RuntimeException {

    public UserException() {
        super();
    }
}
