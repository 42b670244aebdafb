package org.apache.openjpa.persistence.kernel.common.apps;

/**
 * An entity keyed by a single field, whose object id is one of the runtime's single-field id
 * classes.
 */
public interface SingleId {

    /** Whether cls is the id class that this entity's object ids have. */
    boolean correctIdClass(Class cls);

    /** The key in String form. */
    String getPkString();

    String getString();

    void setString(String s);
}
