/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a BigInteger.
 */
package org.apache.openjpa.util;

import java.math.BigInteger;

/**
 * Holds the entity class and its BigInteger key; built from the key or from its String form.
 */
public final class BigIntegerId extends TypedId {

    private final BigInteger key;

    public BigIntegerId(Class<?> type, BigInteger key) {
        super(type);
        this.key = key;
    }

    public BigIntegerId(Class<?> type, String key) {
        this(type, key == null ? null : new BigInteger(key));
    }

    public BigInteger getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
