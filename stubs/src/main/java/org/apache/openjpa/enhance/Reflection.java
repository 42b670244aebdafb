/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * its reflection helpers, which enhanced classes use to reach the fields of id classes.
 */
package org.apache.openjpa.enhance;

import java.lang.reflect.Field;

import org.apache.openjpa.util.UserException;

/**
 * Finds fields up the class hierarchy and reads and writes them, private ones included.
 */
public final class Reflection {

    private Reflection() {
    }

    /**
     * The declared field of that name in the class or its superclasses, made accessible; null
     * when there is none and it need not exist.
     */
    public static Field findField(Class<?> cls, String name, boolean mustExist) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        if (mustExist)
            throw new UserException();
        return null;
    }

    public static Object get(Object target, Field field) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getInt(Object target, Field field) {
        try {
            return field.getInt(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the value; a primitive field takes the boxed value. */
    public static void set(Object target, Field field, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
