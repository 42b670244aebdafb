/*
 * Extends SuperID without adding state, only fixing its serialization version.
 */
package org.apache.openjpa.persistence.inheritance.abstractjoinedappid;

public class SubID extends SuperID {
    private static final long serialVersionUID = 1L;
}
