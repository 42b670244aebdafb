package org.apache.openjpa.persistence.graph;

import java.util.Properties;

/**
 * A directed relation from a source vertex to a target vertex, with named attributes.
 */
public interface Relation<V1, V2> {

    V1 getSource();

    V2 getTarget();

    boolean hasAttribute(String key);

    Object getAttribute(String key);

    Properties getAttributes();

    Relation<V1, V2> addAttribute(String key, Object val);

    Relation<V1, V2> removeAttribute(String key);
}
