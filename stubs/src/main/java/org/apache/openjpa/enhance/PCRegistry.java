/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the registry that every enhanced class enters when it is loaded.
 */
package org.apache.openjpa.enhance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.openjpa.util.UserException;

/**
 * Records, for each enhanced class, its managed fields (names, types, flags), its persistent
 * superclass, its alias and a prototype instance, and answers the runtime's lookups by class.
 * A lookup loads the class first, so that its static block has registered it.
 */
public final class PCRegistry {

    private static final Map<Class<?>, Meta> metas = new ConcurrentHashMap<>();

    private PCRegistry() {
    }

    /** What one class registered. */
    private static final class Meta {
        final String[] fieldNames;
        final Class<?>[] fieldTypes;
        final byte[] fieldFlags;
        final Class<?> superclass;
        final String alias;
        final PersistenceCapable prototype;

        Meta(String[] fieldNames, Class<?>[] fieldTypes, byte[] fieldFlags, Class<?> superclass,
            String alias, PersistenceCapable prototype) {
            this.fieldNames = fieldNames;
            this.fieldTypes = fieldTypes;
            this.fieldFlags = fieldFlags;
            this.superclass = superclass;
            this.alias = alias;
            this.prototype = prototype;
        }
    }

    /**
     * Called from the static block of each enhanced class. The prototype is null for an
     * abstract class.
     */
    public static void register(Class<?> cls, String[] fieldNames, Class<?>[] fieldTypes,
        byte[] fieldFlags, Class<?> persistentSuperclass, String alias, PersistenceCapable pc) {
        if (cls == null)
            throw new NullPointerException("cls");
        metas.put(cls, new Meta(fieldNames, fieldTypes, fieldFlags, persistentSuperclass, alias, pc));
    }

    /** The classes registered so far. */
    public static Collection<Class<?>> getRegisteredTypes() {
        return Collections.unmodifiableCollection(new ArrayList<>(metas.keySet()));
    }

    public static boolean isRegistered(Class<?> cls) {
        return find(cls) != null;
    }

    /** The class's own managed field names, in index order after the inherited ones. */
    public static String[] getFieldNames(Class<?> cls) {
        return meta(cls).fieldNames.clone();
    }

    public static Class<?>[] getFieldTypes(Class<?> cls) {
        return meta(cls).fieldTypes.clone();
    }

    public static byte[] getFieldFlags(Class<?> cls) {
        return meta(cls).fieldFlags.clone();
    }

    /** The nearest persistent superclass, or null. */
    public static Class<?> getPersistentSuperclass(Class<?> cls) {
        return meta(cls).superclass;
    }

    public static String getTypeAlias(Class<?> cls) {
        return meta(cls).alias;
    }

    /** A new instance managed by sm, made by the class's prototype. */
    public static PersistenceCapable newInstance(Class<?> cls, StateManager sm, boolean clear) {
        return prototype(cls).pcNewInstance(sm, clear);
    }

    /** A new instance managed by sm, with its key fields taken from the object id. */
    public static PersistenceCapable newInstance(Class<?> cls, StateManager sm, Object oid,
        boolean clear) {
        return prototype(cls).pcNewInstance(sm, oid, clear);
    }

    /** A new object id of the class, from its key or the key's String form. */
    public static Object newObjectId(Class<?> cls, Object key) {
        return prototype(cls).pcNewObjectIdInstance(key);
    }

    private static PersistenceCapable prototype(Class<?> cls) {
        PersistenceCapable pc = meta(cls).prototype;
        if (pc == null)
            throw new UserException();
        return pc;
    }

    private static Meta meta(Class<?> cls) {
        Meta meta = find(cls);
        if (meta == null)
            throw new IllegalStateException(cls.getName() + " is not registered");
        return meta;
    }

    private static Meta find(Class<?> cls) {
        Meta meta = metas.get(cls);
        if (meta == null && PersistenceCapable.class.isAssignableFrom(cls)) {
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                return null;
            }
            meta = metas.get(cls);
        }
        return meta;
    }
}
