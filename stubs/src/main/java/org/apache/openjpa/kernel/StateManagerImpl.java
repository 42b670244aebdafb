/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the state manager that holds the field values of one managed instance.
 */
package org.apache.openjpa.kernel;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.EntityManagerImpl;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.util.TypedId;

/**
 * Holds a value for each absolute field index (the persistent superclasses' fields first), hands
 * them to the instance, takes them back, applies and records writes, and knows the instance's
 * lifecycle state, object id, version and entity manager.
 */
public class StateManagerImpl implements StateManager {

    private final Class<?> type;
    private final Object context;
    private final String[] names;
    private final Class<?>[] types;
    private final Class<?>[] declarers;
    private final Object[] values;
    private final BitSet loaded = new BitSet();
    private final BitSet dirty = new BitSet();
    private final int versionField;
    private PersistenceCapable pc;
    private Object oid;
    private boolean isNew;
    private boolean deleted;
    private boolean detached;
    private boolean persistent;
    private boolean transactional;

    /**
     * @param type the registered class of the managed instance
     * @param context its entity manager, or null
     */
    public StateManagerImpl(Class<?> type, Object context) {
        // The constructor takes the class and the context directly, unlike OpenJPA's
        // StateManagerImpl, whose constructor takes an object id, the class's ClassMetaData and a
        // broker. Here the field names, types and version field come from the registry and from
        // @Version annotations, not from metadata.
        this.type = type;
        this.context = context;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null; c = PCRegistry.getPersistentSuperclass(c))
            chain.add(c);
        Collections.reverse(chain);
        List<String> n = new ArrayList<>();
        List<Class<?>> t = new ArrayList<>();
        List<Class<?>> d = new ArrayList<>();
        for (Class<?> c : chain) {
            n.addAll(Arrays.asList(PCRegistry.getFieldNames(c)));
            t.addAll(Arrays.asList(PCRegistry.getFieldTypes(c)));
            while (d.size() < n.size())
                d.add(c);
        }
        names = n.toArray(new String[0]);
        types = t.toArray(new Class<?>[0]);
        declarers = d.toArray(new Class<?>[0]);
        values = new Object[names.length];
        int version = -1;
        for (int i = 0; i < names.length && version < 0; i++)
            if (isVersion(declarers[i], names[i]))
                version = i;
        versionField = version;
    }

    private static boolean isVersion(Class<?> cls, String name) {
        List<AnnotatedElement> members = new ArrayList<>();
        try {
            members.add(cls.getDeclaredField(name));
        } catch (NoSuchFieldException e) {
            // a property: only its getter is annotated
        }
        String cap = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : cls.getDeclaredMethods())
            if (m.getParameterCount() == 0 && (m.getName().equals("get" + cap) || m.getName().equals("is" + cap)))
                members.add(m);
        for (AnnotatedElement m : members)
            if (m.isAnnotationPresent(jakarta.persistence.Version.class)
                || m.isAnnotationPresent(javax.persistence.Version.class))
                return true;
        return false;
    }

    /** Binds the instance that this manages. */
    public void initialize(PersistenceCapable pc) {
        this.pc = pc;
    }

    public PersistenceCapable getPersistenceCapable() {
        return pc;
    }

    public Class<?> getType() {
        return type;
    }

    public int getFieldCount() {
        return names.length;
    }

    public String[] getFieldNames() {
        return names.clone();
    }

    public Class<?>[] getFieldTypes() {
        return types.clone();
    }

    /** The absolute index of the named field, the subclass's own first; -1 if none. */
    public int indexOf(String name) {
        for (int i = names.length - 1; i >= 0; i--)
            if (names[i].equals(name))
                return i;
        return -1;
    }

    /** All absolute field indexes. */
    public int[] allFields() {
        int[] all = new int[names.length];
        for (int i = 0; i < all.length; i++)
            all[i] = i;
        return all;
    }

    /** The value held for the field, boxed. */
    public Object getValue(int field) {
        return values[field];
    }

    /** Holds the value for the field; the instance gets it on its next replace. */
    public void setValue(int field, Object value) {
        values[field] = value;
        loaded.set(field);
    }

    public boolean isLoaded(int field) {
        return loaded.get(field);
    }

    /** Forgets the field's value: the next access loads it again. */
    public void unload(int field) {
        loaded.clear(field);
    }

    /** Gives the instance every field that is not loaded yet. */
    public void load() {
        for (int i = 0; i < names.length; i++)
            accessingField(i);
    }

    /** The value of an unloaded field, as the entity manager stores it. */
    protected Object loadValue(int field) {
        if (context instanceof EntityManagerImpl)
            return ((EntityManagerImpl) context).load(this, field);
        return values[field];
    }

    public void setObjectId(Object oid) {
        this.oid = oid;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDetached(boolean detached) {
        this.detached = detached;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setTransactional(boolean transactional) {
        this.transactional = transactional;
    }

    /** The dirty fields' absolute indexes. */
    public BitSet getDirty() {
        return (BitSet) dirty.clone();
    }

    public void clearDirty() {
        dirty.clear();
    }

    private Object held(int field, Object def) {
        Object v = values[field];
        return v == null ? def : v;
    }

    private void provided(int field, Object value) {
        values[field] = value;
        loaded.set(field);
    }

    /**
     * Every settingXxxField call ends here, ignoring both the current value and the set mode. The
     * field is marked dirty and pushed back into the instance even when the new value equals the
     * old one. OpenJPA's state manager instead returns early when the value is unchanged and the
     * field is loaded, unless the mode is SET_REMOTE.
     */
    private void setting(PersistenceCapable pc, int field, Object value) {
        values[field] = value;
        loaded.set(field);
        dirty.set(field);
        pc.pcReplaceField(field);
    }

    @Override
    public Object getGenericContext() {
        return context;
    }

    @Override
    public Object fetchObjectId() {
        return oid;
    }

    @Override
    public Object getVersion() {
        return versionField < 0 ? null : values[versionField];
    }

    @Override
    public Object getPCPrimaryKey(Object oid, int field) {
        // the key part of the same name in an id class, else the whole key
        Object key = oid instanceof ObjectId ? ((ObjectId) oid).getId() : oid;
        if (key instanceof TypedId)
            key = ((TypedId) key).getKey();
        else if (key != null && !key.getClass().getName().startsWith("java.")) {
            Field f = Reflection.findField(key.getClass(), names[field], false);
            if (f != null)
                key = Reflection.get(key, f);
        }
        if (key == null || !(context instanceof EntityManagerImpl))
            return null;
        return types[field].isInstance(key) ? key : ((EntityManagerImpl) context).find(types[field], key);
    }

    @Override
    public StateManager replaceStateManager(StateManager sm) {
        return sm;
    }

    @Override
    public boolean isDirty() {
        return !dirty.isEmpty();
    }

    @Override
    public boolean isTransactional() {
        return transactional;
    }

    @Override
    public boolean isPersistent() {
        return persistent;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public boolean isDetached() {
        return detached;
    }

    /**
     * Loads every field and gives the instance a detached state for the copy being written; the
     * entity clears it again once it is written.
     */
    @Override
    public boolean serializing() {
        load();
        pc.pcSetDetachedState(detachedState());
        return true;
    }

    /** Loads every field, then writes the detached state and no state manager. */
    @Override
    public boolean writeDetached(ObjectOutput out) throws IOException {
        load();
        out.writeObject(detachedState());
        out.writeObject(null);
        return false;
    }

    private Object detachedState() {
        return new Object[] { oid, getVersion() };
    }

    @Override
    public void proxyDetachedDeserialized(int idx) {
    }

    @Override
    public void accessingField(int idx) {
        if (loaded.get(idx) || pc == null)
            return;
        values[idx] = loadValue(idx);
        loaded.set(idx);
        pc.pcReplaceField(idx);
    }

    @Override
    public void dirty(String field) {
        int idx = indexOf(field);
        if (idx < 0)
            throw new IllegalArgumentException(field);
        dirty(idx);
        if (pc != null)
            pc.pcProvideField(idx);
    }

    /** Marks the field dirty. */
    public void dirty(int field) {
        dirty.set(field);
    }

    @Override
    public boolean replaceBooleanField(PersistenceCapable pc, int field) {
        return (Boolean) held(field, Boolean.FALSE);
    }

    @Override
    public void providedBooleanField(PersistenceCapable pc, int field, boolean currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingBooleanField(PersistenceCapable pc, int field, boolean currentValue, boolean newValue, int set) {
        setting(pc, field, newValue);
    }

    @Override
    public char replaceCharField(PersistenceCapable pc, int field) {
        return (Character) held(field, (char) 0);
    }

    @Override
    public void providedCharField(PersistenceCapable pc, int field, char currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingCharField(PersistenceCapable pc, int field, char currentValue, char newValue, int set) {
        setting(pc, field, newValue);
    }

    @Override
    public byte replaceByteField(PersistenceCapable pc, int field) {
        return (Byte) held(field, (byte) 0);
    }

    @Override
    public void providedByteField(PersistenceCapable pc, int field, byte currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingByteField(PersistenceCapable pc, int field, byte currentValue, byte newValue, int set) {
        setting(pc, field, newValue);
    }

    @Override
    public short replaceShortField(PersistenceCapable pc, int field) {
        return (Short) held(field, (short) 0);
    }

    @Override
    public void providedShortField(PersistenceCapable pc, int field, short currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingShortField(PersistenceCapable pc, int field, short currentValue, short newValue, int set) {
        setting(pc, field, newValue);
    }

    @Override
    public int replaceIntField(PersistenceCapable pc, int field) {
        return (Integer) held(field, 0);
    }

    @Override
    public void providedIntField(PersistenceCapable pc, int field, int currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingIntField(PersistenceCapable pc, int field, int currentValue, int newValue, int set) {
        setting(pc, field, newValue);
    }

    @Override
    public long replaceLongField(PersistenceCapable pc, int field) {
        return (Long) held(field, 0L);
    }

    @Override
    public void providedLongField(PersistenceCapable pc, int field, long currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingLongField(PersistenceCapable pc, int field, long currentValue, long newValue, int set) {
        setting(pc, field, newValue);
    }

    @Override
    public float replaceFloatField(PersistenceCapable pc, int field) {
        return (Float) held(field, 0f);
    }

    @Override
    public void providedFloatField(PersistenceCapable pc, int field, float currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingFloatField(PersistenceCapable pc, int field, float currentValue, float newValue, int set) {
        setting(pc, field, newValue);
    }

    @Override
    public double replaceDoubleField(PersistenceCapable pc, int field) {
        return (Double) held(field, 0d);
    }

    @Override
    public void providedDoubleField(PersistenceCapable pc, int field, double currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingDoubleField(PersistenceCapable pc, int field, double currentValue, double newValue, int set) {
        setting(pc, field, newValue);
    }

    @Override
    public String replaceStringField(PersistenceCapable pc, int field) {
        return (String) values[field];
    }

    @Override
    public void providedStringField(PersistenceCapable pc, int field, String currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingStringField(PersistenceCapable pc, int field, String currentValue, String newValue, int set) {
        setting(pc, field, newValue);
    }

    @Override
    public Object replaceObjectField(PersistenceCapable pc, int field) {
        return values[field];
    }

    @Override
    public void providedObjectField(PersistenceCapable pc, int field, Object currentValue) {
        provided(field, currentValue);
    }

    @Override
    public void settingObjectField(PersistenceCapable pc, int field, Object currentValue, Object newValue, int set) {
        setting(pc, field, newValue);
    }
}
