/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a BigDecimal.
 */
package org.apache.openjpa.util;

import java.math.BigDecimal;

/**
 * Holds the entity class and its BigDecimal key; built from the key or from its String form.
 */
public final class BigDecimalId extends TypedId {

    private final BigDecimal key;

    public BigDecimalId(Class<?> type, BigDecimal key) {
        super(type);
        this.key = key;
    }

    public BigDecimalId(Class<?> type, String key) {
        this(type, key == null ? null : new BigDecimal(key));
    }

    public BigDecimal getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
