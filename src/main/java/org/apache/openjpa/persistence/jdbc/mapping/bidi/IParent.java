package org.apache.openjpa.persistence.jdbc.mapping.bidi;

import java.util.Collection;

/**
 * A parent of Child: ParentWithAppIdentity, ParentWithAutoIdentity and ParentWithSequenceIdentity.
 */
public interface IParent {

    long getId();

    void setId(long id);

    String getName();

    void setName(String name);

    Collection<Child> getChildren();

    void addChild(Child c);
}
