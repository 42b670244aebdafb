/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the example that runs one entity through the stand-in runtime.
 */
package org.apache.openjpa.kernel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.lang.invoke.MethodType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.EntityManagerImpl;

/**
 * Given an entity class name and field=value pairs: prints the class's managed fields, builds
 * an instance with those values, persists and flushes it, prints its object id, finds it in a
 * second entity manager and prints its fields' values, and for a Serializable entity whether
 * its serialized copy is detached. A bad argument gets a one-line message and exit status 2.
 */
public final class Example {

    /** A one-line message for the user. */
    private static final class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    /** The field types that a value is parsed for, besides enums. */
    private static final List<Class<?>> PARSED = List.of(String.class, Integer.class, Long.class,
        Short.class, Byte.class, Double.class, Float.class, Boolean.class, Character.class,
        BigDecimal.class, BigInteger.class);

    private Example() {
    }

    public static void main(String[] args) {
        int status = run(args, System.out, System.err);
        if (status != 0)
            System.exit(status);
    }

    /** Runs the example; answers the exit status. */
    public static int run(String[] args, PrintStream out, PrintStream err) {
        try {
            example(args, out);
            return 0;
        } catch (Failure e) {
            err.println(e.getMessage());
            return 2;
        }
    }

    private static void example(String[] args, PrintStream out) throws Failure {
        if (args.length == 0)
            throw new Failure("usage: Example <entity class> [field=value ...]");
        Class<?> cls;
        try {
            cls = Class.forName(args[0]);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new Failure("unknown class: " + args[0]);
        }
        if (!PCRegistry.isRegistered(cls))
            throw new Failure("not an enhanced entity class: " + args[0]);
        StateManagerImpl sm = new StateManagerImpl(cls, null);
        String[] names = sm.getFieldNames();
        Class<?>[] types = sm.getFieldTypes();

        PersistenceCapable pc;
        try {
            pc = PCRegistry.newInstance(cls, sm, false);
        } catch (RuntimeException e) {
            throw new Failure("cannot create an instance of " + cls.getName() + ": " + e);
        }
        sm.initialize(pc);
        pc.pcProvideFields(sm.allFields());
        for (int a = 1; a < args.length; a++) {
            int eq = args[a].indexOf('=');
            if (eq < 0)
                throw new Failure("not a field=value pair: " + args[a]);
            String name = args[a].substring(0, eq);
            int field = sm.indexOf(name);
            if (field < 0)
                throw new Failure("unknown field: " + name);
            sm.setValue(field, parse(name, types[field], args[a].substring(eq + 1)));
        }
        out.println(cls.getName() + ": " + names.length + " managed fields");
        for (int i = 0; i < names.length; i++)
            out.println("  " + i + " " + names[i] + " " + types[i].getName());
        pc.pcReplaceFields(sm.allFields());

        Map<Object, Object> store = new HashMap<>();
        Object oid;
        try {
            EntityManagerImpl em = new EntityManagerImpl(store);
            em.persist(pc);
            em.flush();
            oid = pc.pcFetchObjectId();
        } catch (RuntimeException e) {
            throw new Failure("cannot persist: " + e);
        }
        out.println("object id: " + oid.getClass().getSimpleName() + " " + oid);

        EntityManagerImpl em2 = new EntityManagerImpl(store);
        Object found = em2.find(cls, oid);
        StateManagerImpl sm2 = em2.getStateManager(found);
        ((PersistenceCapable) found).pcProvideFields(sm2.allFields());
        out.println("found in a second entity manager:");
        for (int i = 0; i < names.length; i++)
            out.println("  " + names[i] + " = " + format(sm2.getValue(i)));

        if (found instanceof Serializable) {
            Object copy;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream os = new ObjectOutputStream(bytes)) {
                    os.writeObject(found);
                }
                copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new Failure("cannot serialize: " + e);
            }
            out.println("serialized copy detached: " + (((PersistenceCapable) copy).pcGetDetachedState() != null));
        }
    }

    private static Object parse(String name, Class<?> type, String value) throws Failure {
        Class<?> boxed = type.isPrimitive() ? MethodType.methodType(type).wrap().returnType() : type;
        if (!PARSED.contains(boxed) && !type.isEnum())
            throw new Failure("cannot set field " + name + " of type " + type.getName());
        try {
            if (boxed == String.class)
                return value;
            if (boxed == Boolean.class && (value.equals("true") || value.equals("false")))
                return Boolean.valueOf(value);
            if (boxed == Character.class && value.length() == 1)
                return value.charAt(0);
            if (type.isEnum())
                return enumValue(type, value);
            if (boxed != Boolean.class && boxed != Character.class)
                return boxed.getConstructor(String.class).newInstance(value);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            // the message below
        }
        throw new Failure("not a " + type.getSimpleName() + " value for " + name + ": " + value);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object enumValue(Class<?> type, String value) {
        return Enum.valueOf((Class) type, value);
    }

    private static String format(Object value) {
        if (value != null && value.getClass().isArray()) {
            String s = Arrays.deepToString(new Object[] { value });
            return s.substring(1, s.length() - 1);
        }
        return String.valueOf(value);
    }
}
