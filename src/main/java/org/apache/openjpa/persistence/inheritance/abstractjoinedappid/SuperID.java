package org.apache.openjpa.persistence.inheritance.abstractjoinedappid;

import java.io.Serializable;

/**
 * Application id class of the abstract joined hierarchy, whose subclass id SubID adds nothing:
 * one key field, id. Two ids are equal when they hold the same key.
 */
public class SuperID implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;

    public SuperID() {
    }

    public SuperID(String str) {
        id = Integer.parseInt(str);
    }

    public boolean equals(Object obj) {
        return obj instanceof SuperID && ((SuperID) obj).id == id;
    }

    public int hashCode() {
        return id;
    }

    public String toString() {
        return String.valueOf(id);
    }
}
