/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the object id of an entity whose key is a date.
 */
package org.apache.openjpa.util;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Holds the entity class and its date key. The String form is the key's: a timestamp
 * (yyyy-mm-dd hh:mm:ss.f), a SQL date (yyyy-mm-dd) or milliseconds since the epoch.
 */
public final class DateId extends TypedId {

    private final Date key;

    public DateId(Class<?> type, Date key) {
        super(type);
        this.key = key;
    }

    public DateId(Class<?> type, String key) {
        this(type, parse(key));
    }

    private static Date parse(String key) {
        if (key == null)
            return null;
        if (key.indexOf(':') >= 0)
            return Timestamp.valueOf(key);
        if (key.indexOf('-', 1) > 0)
            return java.sql.Date.valueOf(key);
        return new Date(Long.parseLong(key));
    }

    public Date getId() {
        return key;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public String toString() {
        if (key instanceof Timestamp || key instanceof java.sql.Date || key == null)
            return String.valueOf(key);
        return Long.toString(key.getTime());
    }
}
