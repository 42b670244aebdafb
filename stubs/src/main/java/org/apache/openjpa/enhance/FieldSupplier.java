/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * what hands out the key field values that an object id is filled from.
 */
package org.apache.openjpa.enhance;

/**
 * Gives field values by absolute field index.
 */
public interface FieldSupplier {

    int fetchIntField(int fieldIndex);

    long fetchLongField(int fieldIndex);

    Object fetchObjectField(int fieldIndex);

    String fetchStringField(int fieldIndex);
}
