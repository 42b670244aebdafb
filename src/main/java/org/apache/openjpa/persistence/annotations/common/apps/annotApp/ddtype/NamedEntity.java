package org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype;

/**
 * An entity with a name, as LongNameValidator sees it.
 */
public interface NamedEntity {

    String getName();
}
