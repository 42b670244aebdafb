/*
 * Finds the main classes compiled beside PCRegistry and drives the generated pc methods of each
 * concrete enhanced one against a recording state manager. Every broken rule is collected as a
 * line of text, so one run reports all classes instead of stopping at the first. check runs its
 * steps in a fixed order: registry data, field count, fields in through replace and out through
 * provide on instance a, then clearing and refilling a second instance b. After those come the id
 * checks, copying from b into a, and last the intercepted accessors. Both instances share one
 * Recorder, whose call list each step clears before it acts, and value and make build the test
 * value for each field.
 */
package org.apache.openjpa.enhance;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.openjpa.kernel.StateManagerImpl;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.util.TypedId;
import org.junit.Test;

/**
 * The enhancement contract, checked for every enhanced class of the build that can
 * be made: registration, binding, each field in and out by absolute index through the method of
 * its type, clearing, copying, the object id, and the index that each intercepted getter and
 * setter reports. Rules where the contract allows a difference: a class whose
 * pcNewObjectIdInstance() answers null has no application id and gets no id checks; an instance's
 * id is pcNewObjectIdInstance() with the key fields then copied in by pcCopyKeyFieldsToObjectId,
 * which may throw InternalException, and may leave a single-field id (which cannot change) as it
 * is; a key field that is a relation is stored as the related entity's key, so only its index is
 * checked, and is supplied as the related entity's object id (its key for a single-field id); a
 * related entity that the test makes gets a key (the same for a field's two values) where its id
 * is built from a String, which the state manager resolves back to the related entity it holds;
 * a field type that no value can be made of gets null; reference values must come back as the
 * same object, others equal.
 */
public class EnhancementContractTest {

    /**
     * The kinds of the primitive replace, provide and setting methods; kind() matches a type's
     * name against them ignoring case, so int gives Int while Integer matches none.
     */
    private static final String[] KINDS = { "Boolean", "Char", "Byte", "Short", "Int", "Long", "Float", "Double" };

    /**
     * Every class found by the walk, abstract ones included, filled before any class is checked so
     * that make can pick a concrete subclass for an abstract field type.
     */
    private final List<Class<?>> classes = new ArrayList<>();
    /**
     * One entry per broken rule, as "class where: what"; the test asserts at its end that this
     * list is empty.
     */
    private final List<String> failures = new ArrayList<>();

    /** Records which typed method the instance called for each index; loads nothing itself. */
    static class Recorder extends StateManagerImpl {
        /**
         * Each entry is kind, field index and value: "access" with null for a read, the handed-out
         * value for provided calls, the field's current value for setting calls, and null for
         * replace calls.
         */
        final List<Object[]> calls = new ArrayList<>();

        Recorder(Class<?> type) {
            super(type, null);
        }

        /**
         * Logs one call and hands the value back unchanged, so each override can log and delegate
         * in a single expression.
         */
        private <T> T saw(String kind, int field, T value) {
            calls.add(new Object[] { kind, field, value });
            return value;
        }

        /**
         * Records the read without passing it on; access() expects this to be the first and only
         * call a getter makes.
         */
        @Override public void accessingField(int idx) { saw("access", idx, null); }
        /** The related entity of a relation key field: the one held for the field, of the same key. */
        @Override public Object getPCPrimaryKey(Object oid, int field) { return getValue(field); }
        /**
         * Replace calls log only kind and index; the value the instance then receives comes from
         * the superclass, which the test fills through setValue beforehand.
         */
        @Override public boolean replaceBooleanField(PersistenceCapable pc, int f) { saw("Boolean", f, null); return super.replaceBooleanField(pc, f); }
        @Override public char replaceCharField(PersistenceCapable pc, int f) { saw("Char", f, null); return super.replaceCharField(pc, f); }
        @Override public byte replaceByteField(PersistenceCapable pc, int f) { saw("Byte", f, null); return super.replaceByteField(pc, f); }
        @Override public short replaceShortField(PersistenceCapable pc, int f) { saw("Short", f, null); return super.replaceShortField(pc, f); }
        @Override public int replaceIntField(PersistenceCapable pc, int f) { saw("Int", f, null); return super.replaceIntField(pc, f); }
        @Override public long replaceLongField(PersistenceCapable pc, int f) { saw("Long", f, null); return super.replaceLongField(pc, f); }
        @Override public float replaceFloatField(PersistenceCapable pc, int f) { saw("Float", f, null); return super.replaceFloatField(pc, f); }
        @Override public double replaceDoubleField(PersistenceCapable pc, int f) { saw("Double", f, null); return super.replaceDoubleField(pc, f); }
        @Override public String replaceStringField(PersistenceCapable pc, int f) { saw("String", f, null); return super.replaceStringField(pc, f); }
        @Override public Object replaceObjectField(PersistenceCapable pc, int f) { saw("Object", f, null); return super.replaceObjectField(pc, f); }
        /**
         * Provided calls log the value the instance hands out, which provide() compares with the
         * expected one.
         */
        @Override public void providedBooleanField(PersistenceCapable pc, int f, boolean v) { super.providedBooleanField(pc, f, saw("Boolean", f, v)); }
        @Override public void providedCharField(PersistenceCapable pc, int f, char v) { super.providedCharField(pc, f, saw("Char", f, v)); }
        @Override public void providedByteField(PersistenceCapable pc, int f, byte v) { super.providedByteField(pc, f, saw("Byte", f, v)); }
        @Override public void providedShortField(PersistenceCapable pc, int f, short v) { super.providedShortField(pc, f, saw("Short", f, v)); }
        @Override public void providedIntField(PersistenceCapable pc, int f, int v) { super.providedIntField(pc, f, saw("Int", f, v)); }
        @Override public void providedLongField(PersistenceCapable pc, int f, long v) { super.providedLongField(pc, f, saw("Long", f, v)); }
        @Override public void providedFloatField(PersistenceCapable pc, int f, float v) { super.providedFloatField(pc, f, saw("Float", f, v)); }
        @Override public void providedDoubleField(PersistenceCapable pc, int f, double v) { super.providedDoubleField(pc, f, saw("Double", f, v)); }
        @Override public void providedStringField(PersistenceCapable pc, int f, String v) { super.providedStringField(pc, f, saw("String", f, v)); }
        @Override public void providedObjectField(PersistenceCapable pc, int f, Object v) { super.providedObjectField(pc, f, saw("Object", f, v)); }
        /**
         * Setting calls log c, the current value the instance reports for the field, not the new
         * value v, so access() can check what the instance held.
         */
        @Override public void settingBooleanField(PersistenceCapable pc, int f, boolean c, boolean v, int set) { super.settingBooleanField(pc, f, saw("Boolean", f, c), v, set); }
        @Override public void settingCharField(PersistenceCapable pc, int f, char c, char v, int set) { super.settingCharField(pc, f, saw("Char", f, c), v, set); }
        @Override public void settingByteField(PersistenceCapable pc, int f, byte c, byte v, int set) { super.settingByteField(pc, f, saw("Byte", f, c), v, set); }
        @Override public void settingShortField(PersistenceCapable pc, int f, short c, short v, int set) { super.settingShortField(pc, f, saw("Short", f, c), v, set); }
        @Override public void settingIntField(PersistenceCapable pc, int f, int c, int v, int set) { super.settingIntField(pc, f, saw("Int", f, c), v, set); }
        @Override public void settingLongField(PersistenceCapable pc, int f, long c, long v, int set) { super.settingLongField(pc, f, saw("Long", f, c), v, set); }
        @Override public void settingFloatField(PersistenceCapable pc, int f, float c, float v, int set) { super.settingFloatField(pc, f, saw("Float", f, c), v, set); }
        @Override public void settingDoubleField(PersistenceCapable pc, int f, double c, double v, int set) { super.settingDoubleField(pc, f, saw("Double", f, c), v, set); }
        @Override public void settingStringField(PersistenceCapable pc, int f, String c, String v, int set) { super.settingStringField(pc, f, saw("String", f, c), v, set); }
        @Override public void settingObjectField(PersistenceCapable pc, int f, Object c, Object v, int set) { super.settingObjectField(pc, f, saw("Object", f, c), v, set); }
    }

    @Test
    public void everyEnhancedClassKeepsTheContract() throws Exception {
        // The class directory that also holds PCRegistry; every class file under it is a
        // candidate.
        Path root = Paths.get(PCRegistry.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // Keeps class files whose source, after dropping any $ suffix of a nested class,
            // exists under src/main/java relative to the working directory: p/A$B.class is kept if
            // p/A.java exists and becomes p.A$B once the 6 characters of .class are cut. Sorting
            // makes the walk order, and so make's choice for abstract types, stable.
            names = files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                .filter(n -> n.endsWith(".class")
                    && Files.exists(Paths.get("src/main/java", n.replaceAll("(\\$.*)?\\.class$", ".java"))))
                .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().collect(Collectors.toList());
        }
        List<Class<?>> all = new ArrayList<>();
        for (String name : names)
            all.add(Class.forName(name, false, getClass().getClassLoader()));
        classes.addAll(all);
        int covered = 0, withId = 0;
        for (Class<?> cls : all) {
            // Interfaces and abstract classes cannot be instantiated, so only concrete enhanced
            // classes are checked and counted.
            if (!PersistenceCapable.class.isAssignableFrom(cls) || cls.isInterface()
                || Modifier.isAbstract(cls.getModifiers()))
                continue;
            covered++;
            try {
                // A throw anywhere in check becomes one failure for that class, and the loop goes
                // on to the next class.
                withId += check(cls) ? 1 : 0;
            } catch (Throwable t) {
                fail(cls, "", t);
            }
        }
        System.out.println("Enhancement contract: " + covered + " classes, " + withId + " with an application id");
        // Keeps an empty walk from passing with no failures.
        assertTrue(covered > 0);
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Checks one class; answers whether it has an application id. */
    private boolean check(Class<?> cls) throws Exception {
        // Runs the static initializer; the class must be registered once this returns.
        Class.forName(cls.getName(), true, cls.getClassLoader());
        if (!PCRegistry.isRegistered(cls)) {
            fail(cls, "", "loading it does not register it");
            return false;
        }
        int sum = 0;
        // Follows the persistent superclass chain the registry reports until it answers null,
        // summing each class's registered fields: 2 own fields over a superclass with 3 gives 5.
        for (Class<?> c = cls; c != null; c = PCRegistry.getPersistentSuperclass(c)) {
            if (!c.isAssignableFrom(cls) || !PCRegistry.isRegistered(c)) {
                fail(cls, "", "persistent superclass " + c.getName() + " is not a registered superclass");
                return false;
            }
            int n = PCRegistry.getFieldNames(c).length;
            if (n != PCRegistry.getFieldTypes(c).length || n != PCRegistry.getFieldFlags(c).length)
                fail(cls, "", c.getSimpleName() + " registers " + n + " names, " + PCRegistry.getFieldTypes(c).length
                    + " types, " + PCRegistry.getFieldFlags(c).length + " flags");
            sum += n;
        }
        Method count = null;
        // pcGetManagedFieldCount may be declared only on a Java superclass, so the search climbs
        // getSuperclass until a static no-argument method of that name turns up.
        for (Class<?> c = cls; count == null && c != null; c = c.getSuperclass())
            count = Stream.of(c.getDeclaredMethods()).filter(m -> m.getName().equals("pcGetManagedFieldCount")
                && m.getParameterCount() == 0 && Modifier.isStatic(m.getModifiers())).findFirst().orElse(null);
        count.setAccessible(true);
        if ((Integer) count.invoke(null) != sum)
            fail(cls, "", "pcGetManagedFieldCount() is " + count.invoke(null) + ", the registry counts " + sum);

        Recorder sm = new Recorder(cls);
        // Names, types and count come from the state manager's view of the class, so index i below
        // is the absolute index that every pc method receives.
        String[] fields = sm.getFieldNames();
        Class<?>[] types = sm.getFieldTypes();
        int n = sm.getFieldCount();
        // A null result, a different class or an instance not bound to sm is recorded by made and
        // ends this class's check without an id count.
        PersistenceCapable a = made(cls, sm, PCRegistry.newInstance(cls, sm, true), "pcNewInstance(sm, true)");
        if (a == null)
            return false;
        sm.initialize(a);
        Object[] v = new Object[n], w = new Object[n];
        boolean[] ok = new boolean[n];
        for (int i = 0; i < n; i++) {
            // Two distinct values per field: v from n = 1, 2, 3 and w from n = -1, -2, -3 by
            // index; a boolean at index 0 gets false for 1 and true for -1.
            v[i] = value(types[i], i + 1);
            w[i] = value(types[i], -i - 1);
            sm.setValue(i, v[i]);
        }
        // ok[i] stays true only if both the replace and the later provide pass; a field that fails
        // is left out of the later steps, so it is reported once.
        for (int i = 0; i < n; i++)
            ok[i] = replace(cls, sm, a, i, kind(types[i]), fields[i]);
        for (int i = 0; i < n; i++)
            ok[i] &= provide(cls, sm, a, i, kind(types[i]), fields[i], v[i], "pcReplaceFields");

        // b must come back bound to sm with its fields at their defaults, which the next loop
        // checks under the label pcClearFields.
        PersistenceCapable b = made(cls, sm, a.pcNewInstance(sm, true), "pcNewInstance(sm, true) of an instance");
        if (b == null)
            return false;
        for (int i = 0; i < n; i++)
            if (ok[i])
                provide(cls, sm, b, i, kind(types[i]), fields[i],
                    types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null, "pcClearFields");
        // Switching the recorder to w and replacing only into b leaves a holding v and b holding
        // w, the layout that checkId and the copy step rely on.
        for (int i = 0; i < n; i++)
            sm.setValue(i, w[i]);
        for (int i = 0; i < n; i++)
            if (ok[i])
                b.pcReplaceFields(new int[] { i });
        // Runs before the copy step because it needs a to still hold v.
        boolean hasId = checkId(cls, sm, a, b, fields, types, v);

        for (int i = 0; i < n; i++) {
            if (!ok[i])
                continue;
            try {
                // Copies field i from b into a; afterwards a must provide b's w value, the same
                // object for a reference.
                a.pcCopyFields(b, new int[] { i });
            } catch (Throwable t) {
                fail(cls, fields[i] + " #" + i, t);
                continue;
            }
            provide(cls, sm, a, i, kind(types[i]), fields[i], w[i], "pcCopyFields");
        }
        // Runs last, on a holding w; each setter's change is undone inside access.
        access(cls, sm, a, fields, types, w);
        return hasId;
    }

    /**
     * The intercepted getters and setters of a, which holds the values w, report the index of their
     * field; those of its abstract superclasses too.
     */
    private void access(Class<?> cls, Recorder sm, PersistenceCapable a, String[] fields, Class<?>[] types, Object[] w)
        throws Exception {
        List<Method> methods = new ArrayList<>();
        // Abstract superclasses are searched too, since their accessors act on fields of a;
        // concrete superclasses are not searched here.
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            if (c == cls || Modifier.isAbstract(c.getModifiers()))
                methods.addAll(List.of(c.getDeclaredMethods()));
        for (Method m : methods) {
            String name = m.getName().toLowerCase();
            // A getter is static, takes the instance and returns a value; a setter takes the
            // instance and the new value and returns void. The prefix test ignores case.
            boolean get = name.startsWith("pcget") && m.getParameterCount() == 1 && m.getReturnType() != void.class;
            boolean set = name.startsWith("pcset") && m.getParameterCount() == 2 && m.getReturnType() == void.class;
            // The first parameter must be exactly the declaring class, which keeps out other
            // static pc methods of a matching shape.
            if (!Modifier.isStatic(m.getModifiers()) || !(get || set) || m.getParameterTypes()[0] != m.getDeclaringClass())
                continue;
            m.setAccessible(true);
            // Cleared so that the first recorded call belongs to this accessor alone.
            sm.calls.clear();
            Object got;
            try {
                got = get ? m.invoke(null, a) : m.invoke(null, a, value(m.getParameterTypes()[1], 99));
            } catch (Throwable t) {
                // Reflection wraps a throw from the accessor, so its cause is reported when there
                // is one.
                fail(cls, m.getName(), t.getCause() == null ? t : t.getCause());
                continue;
            }
            // The first recorded call tells which field the accessor touched; with no call the
            // index is -1, which fails the range test below.
            Object[] c = sm.calls.isEmpty() ? null : sm.calls.get(0);
            int i = c == null ? -1 : (Integer) c[1];
            // A getter must make exactly one call, "access", and return the held w value, equal
            // for a primitive return and the same object otherwise. A setter may make more calls,
            // but its first must be of the field's own kind and carry the current value, the same
            // object or, for a primitive, an equal one. A getter of an int field at index 2 must
            // log access(2) and return -3.
            boolean ok = (sm.calls.size() == 1 || set) && i >= 0 && i < w.length && (get ? c[0].equals("access")
                && (m.getReturnType().isPrimitive() ? w[i].equals(got) : got == w[i])
                : c[0].equals(kind(types[i])) && (c[2] == w[i] || c[2] != null && c[2].equals(w[i])
                && types[i].isPrimitive()));
            if (!ok)
                fail(cls, m.getName(), "calls " + calls(sm) + (i >= 0 && i < w.length ? " for " + fields[i] + " (" + w[i] + ")" : "")
                    + (get ? " and returns " + got : " with current value " + (c == null ? null : c[2])));
            // Puts w back into a after a setter changed it, so accessors checked later still find
            // a holding w, whatever order reflection lists them in.
            if (set && i >= 0 && i < w.length) {
                sm.setValue(i, w[i]);
                a.pcReplaceFields(new int[] { i });
            }
        }
    }

    /** The id checks; a holds the values v, b others. */
    private boolean checkId(Class<?> cls, Recorder sm, PersistenceCapable a, PersistenceCapable b,
        String[] fields, Class<?>[] types, Object[] v) {
        // A class whose pcNewObjectIdInstance gives null has no application id, and the id checks
        // end here.
        Object oid = idOf(a);
        if (oid == null)
            return false;
        // A typed id must name the class itself or one of its persistent superclasses, as when a
        // root entity's id serves its subclasses.
        if (oid instanceof TypedId) {
            boolean named = false;
            for (Class<?> c = cls; c != null; c = PCRegistry.getPersistentSuperclass(c))
                named |= c == ((TypedId) oid).getType();
            if (!named)
                fail(cls, "id", oid.getClass().getSimpleName() + " names " + ((TypedId) oid).getType().getName());
        }
        try {
            // An instance built from oid must report that same id back through idOf.
            PersistenceCapable c = made(cls, sm, a.pcNewInstance(sm, oid, true), "pcNewInstance(sm, oid, true)");
            if (c != null && !oid.equals(idOf(c)))
                fail(cls, "id", "pcNewInstance(sm, oid, true) gives id " + idOf(c) + ", not " + oid);
        } catch (Throwable t) {
            fail(cls, "id: pcNewInstance(sm, oid, true)", t);
        }
        List<Object[]> stored = new ArrayList<>();
        // A recording consumer: each storeXField call is logged as its kind (storeIntField becomes
        // Int) with its index and value.
        FieldConsumer consumer = (FieldConsumer) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { FieldConsumer.class }, (p, m, args) -> {
                stored.add(new Object[] { m.getName().replaceAll("^store|Field$", ""), args[0], args[1] });
                return null;
            });
        try {
            a.pcCopyKeyFieldsFromObjectId(consumer, oid);
            // An application id has key fields, so storing none counts as a failure.
            if (stored.isEmpty())
                fail(cls, "id", "pcCopyKeyFieldsFromObjectId(consumer, oid) stores no field");
            for (Object[] s : stored) {
                int i = (Integer) s[1];
                // For a relation key field only the index is checked, since its value comes out as
                // the related key rather than the entity held in v.
                if (i < 0 || i >= v.length)
                    fail(cls, "id", "pcCopyKeyFieldsFromObjectId(consumer, oid) stores index " + i);
                else if (!PersistenceCapable.class.isAssignableFrom(types[i])
                    && (!s[0].equals(kind(types[i])) || !Objects.equals(s[2], v[i])))
                    fail(cls, fields[i] + " #" + i, "pcCopyKeyFieldsFromObjectId(consumer, oid) stores " + s[2]
                        + " through store" + s[0] + "Field, not " + v[i]);
            }
        } catch (Throwable t) {
            fail(cls, "id: pcCopyKeyFieldsFromObjectId(consumer, oid)", t);
        }
        FieldSupplier supplier = (FieldSupplier) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { FieldSupplier.class }, (p, m, args) -> supplied(v[(Integer) args[0]]));
        // Copies twice, once from a's own fields and once through the supplier; both results must
        // equal oid.
        for (int k = 0; k < 2; k++) {
            String how = k == 0 ? "pcCopyKeyFieldsToObjectId(oid)" : "pcCopyKeyFieldsToObjectId(supplier, oid)";
            try {
                // The target comes from b, which holds w, so a match with oid shows the keys came
                // from a or the supplier; a TypedId other than an ObjectId may stay unequal, since
                // such an id cannot change.
                Object target = b.pcNewObjectIdInstance();
                if (k == 0)
                    a.pcCopyKeyFieldsToObjectId(target);
                else
                    a.pcCopyKeyFieldsToObjectId(supplier, target);
                if (!oid.equals(target) && (target instanceof ObjectId || !(target instanceof TypedId)))
                    fail(cls, "id", how + " gives " + target + ", not " + oid);
            } catch (InternalException e) {
                // the contract allows it
            } catch (Throwable t) {
                fail(cls, "id: " + how, t);
            }
        }
        return true;
    }

    /**
     * What the runtime supplies for a key field: its value, or for a relation the related
     * instance's object id, as a key for a single-field id and as the ObjectId for a compound one.
     */
    private static Object supplied(Object value) {
        // A plain value goes out as it is; only an entity is swapped for its id.
        if (!(value instanceof PersistenceCapable))
            return value;
        // make bound each related entity it built to a state manager holding its id, which this
        // fetches.
        Object oid = ((PersistenceCapable) value).pcFetchObjectId();
        // A single-field id is unwrapped to its key through getId, such as the String key that
        // make gave the related entity; an ObjectId of a compound key goes out whole.
        if (oid instanceof TypedId && !(oid instanceof ObjectId)) {
            try {
                return oid.getClass().getMethod("getId").invoke(oid);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return oid;
    }

    /** The instance's id: a new one, with the key fields copied in where the class does that. */
    private static Object idOf(PersistenceCapable pc) {
        // Null for a class without an application id; nothing is copied then and null is returned.
        Object oid = pc.pcNewObjectIdInstance();
        try {
            if (oid != null)
                pc.pcCopyKeyFieldsToObjectId(oid);
        } catch (RuntimeException e) {
            // InternalException is allowed; anything else shows in the checks of this method
        }
        return oid;
    }

    private PersistenceCapable made(Class<?> cls, StateManager sm, PersistenceCapable pc, String how) {
        // Accepts only an instance of exactly cls bound to sm; anything else is recorded, and null
        // tells the caller to stop.
        if (pc == null || pc.getClass() != cls || pc.pcGetStateManager() != sm) {
            fail(cls, "", how + " gives " + (pc == null ? null : pc.getClass().getName() + " managed by "
                + pc.pcGetStateManager()));
            return null;
        }
        return pc;
    }

    private boolean replace(Class<?> cls, Recorder sm, PersistenceCapable pc, int i, String kind, String name) {
        sm.calls.clear();
        Throwable thrown = null;
        try {
            pc.pcReplaceFields(new int[] { i });
        } catch (Throwable t) {
            thrown = t;
        }
        // Demands exactly one recorded call, of the field's kind and for index i, and no throw: an
        // int field at index 4 must log Int(4) and nothing else.
        if (sm.calls.size() == 1 && sm.calls.get(0)[0].equals(kind) && sm.calls.get(0)[1].equals(i) && thrown == null)
            return true;
        fail(cls, name + " #" + i, "pcReplaceFields for a " + kind + " field calls " + calls(sm)
            + (thrown == null ? "" : " and throws " + thrown));
        return false;
    }

    private boolean provide(Class<?> cls, Recorder sm, PersistenceCapable pc, int i, String kind, String name,
        Object expected, String how) {
        sm.calls.clear();
        Throwable thrown = null;
        try {
            pc.pcProvideFields(new int[] { i });
        } catch (Throwable t) {
            thrown = t;
        }
        if (sm.calls.size() == 1 && sm.calls.get(0)[0].equals(kind) && sm.calls.get(0)[1].equals(i) && thrown == null) {
            Object got = sm.calls.get(0)[2];
            // Reference kinds must hand back the very object and primitives an equal boxed value;
            // a String field at index 2 given "v3" must provide that same instance.
            if (kind.equals("String") || kind.equals("Object") ? got == expected : expected.equals(got))
                return true;
            fail(cls, name + " #" + i, how + " then pcProvideFields gives " + got + ", not " + expected);
            return false;
        }
        fail(cls, name + " #" + i, how + " then pcProvideFields for a " + kind + " field calls " + calls(sm)
            + (thrown == null ? "" : " and throws " + thrown));
        return false;
    }

    private static String calls(Recorder sm) {
        // Formats the recorded calls for messages, such as [access(2), Int(2)].
        return sm.calls.stream().map(c -> c[0] + "(" + c[1] + ")").collect(Collectors.joining(", ", "[", "]"));
    }

    /**
     * Maps a field type to the method family it uses: String.class to String, a primitive to its
     * capitalised name, and every other type, wrappers included, to Object.
     */
    private static String kind(Class<?> type) {
        if (type == String.class)
            return "String";
        for (String k : KINDS)
            if (type.getName().equalsIgnoreCase(k))
                return k;
        return "Object";
    }

    /** A value of the type, distinct for each n where the type allows. */
    private Object value(Class<?> type, int n) {
        try {
            return make(type, n);
        } catch (Throwable t) {
            // A type make cannot build, or one that throws while being built, gets null, which the
            // checks then expect back by identity.
            return null;
        }
    }

    private Object make(Class<?> type, int n) throws Exception {
        // A primitive is boxed to its wrapper class, read off a fresh one-element array, so a
        // single branch serves both int and Integer.
        Class<?> t = type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
        if (t == Boolean.class)
            return (n > 0) == (n % 2 == 0);
        if (t == Character.class)
            return (char) (0x100 + n);
        // Platform number types are built through valueOf, from a long for BigDecimal and
        // BigInteger and from the String of n otherwise, such as Short from "3".
        if (Number.class.isAssignableFrom(t) && t.getName().startsWith("java."))
            return t == BigDecimal.class || t == BigInteger.class ? t.getMethod("valueOf", long.class).invoke(null, n)
                : t.getMethod("valueOf", String.class).invoke(null, String.valueOf(n));
        if (t == String.class)
            return "v" + n;
        if (java.util.Date.class.isAssignableFrom(t))
            return t.getConstructor(long.class).newInstance(1000L * n);
        if (t == Calendar.class) {
            Calendar c = new GregorianCalendar();
            c.setTimeInMillis(1000L * n);
            return c;
        }
        if (t.isEnum())
            return t.getEnumConstants()[(n > 0 ? 0 : 1) % t.getEnumConstants().length];
        if (t.isArray())
            return Array.newInstance(t.getComponentType(), 1);
        if (t.isInterface())
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { t },
                (p, m, args) -> m.getName().equals("equals") ? p == args[0] : null);
        if (t == InputStream.class)
            return new ByteArrayInputStream(new byte[n & 7]);
        if (t == Reader.class)
            return new StringReader("v" + n);
        // Any other abstract type is replaced by the first concrete walked class assignable to it,
        // in sorted name order; finding none gives null.
        if (Modifier.isAbstract(t.getModifiers())) {
            for (Class<?> c : classes)
                if (t.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()) && !c.isInterface())
                    return make(c, n);
            return null;
        }
        try {
            // Any no-argument constructor is used, a private one included.
            Constructor<?> ctor = t.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object made = ctor.newInstance();
            if (made instanceof PersistenceCapable) {
                // a related entity stands for its key: it gets one, the same for n and -n, where its
                // id is built from a String
                PersistenceCapable pc = (PersistenceCapable) made;
                try {
                    // The key is the String of |n|, so a field's v and w (n and -n) name the same
                    // related key, "3" for both 3 and -3.
                    pc.pcCopyKeyFieldsFromObjectId(pc.pcNewObjectIdInstance(String.valueOf(Math.abs(n))));
                } catch (RuntimeException e) {
                    // its id is not built from a String: it keeps no key
                }
                // and it is managed, so that it has its object id
                StateManagerImpl related = new StateManagerImpl(t, null);
                // Binding a state manager that holds idOf(pc) lets supplied() fetch this entity's
                // id later.
                related.setObjectId(idOf(pc));
                pc.pcReplaceStateManager(related);
            }
            return made;
        } catch (NoSuchMethodException e) {
            // A type without a no-argument constructor falls back to a public static field of its
            // own type, then to Class.class itself for Class, and otherwise to null.
            for (Field f : t.getFields())
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == t)
                    return f.get(null);
            return t == Class.class ? t : null;
        }
    }

    private void fail(Class<?> cls, String where, Object what) {
        if (what instanceof Throwable) {
            Throwable t = (Throwable) what;
            StackTraceElement at = t.getStackTrace().length > 0 ? t.getStackTrace()[0] : null;
            // A throwable is reduced to its text and its first stack frame, so each failure stays
            // one line.
            what = "throws " + t + (at == null ? "" : " at " + at);
        }
        // An empty where leaves just the class name before the colon.
        failures.add(cls.getName() + (where.isEmpty() ? "" : " " + where) + ": " + what);
    }
}
