/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * what takes the key field values that an object id hands out.
 */
package org.apache.openjpa.enhance;

/**
 * Takes field values by absolute field index.
 */
public interface FieldConsumer {

    void storeBooleanField(int fieldIndex, boolean value);

    void storeFloatField(int fieldIndex, float value);

    void storeIntField(int fieldIndex, int value);

    void storeLongField(int fieldIndex, long value);

    void storeObjectField(int fieldIndex, Object value);

    void storeStringField(int fieldIndex, String value);
}
