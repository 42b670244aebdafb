/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the error it raises when its own contract is broken.
 */
package org.apache.openjpa.util;

/**
 * A call that the runtime's contract does not allow, such as asking a class without an
 * application id for its key fields.
 */
public class InternalException extends RuntimeException {

    public InternalException() {
        super();
    }
}
