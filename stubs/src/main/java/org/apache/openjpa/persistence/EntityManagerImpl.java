/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * a plain in-memory entity manager over a store of field values by object id.
 */
package org.apache.openjpa.persistence;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.kernel.StateManagerImpl;
import org.apache.openjpa.util.Id;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.util.TypedId;

/**
 * Manages one instance per object id. {@link #persist} binds a state manager to an instance,
 * {@link #flush} writes new and changed instances to the store and deletes removed ones,
 * {@link #find} builds an instance from the store. Entity managers built on the same store see
 * each other's flushed instances. The lifecycle callbacks of the entity, its superclasses and
 * its entity listeners run at each step. Key values are the caller's: none is generated.
 */
public class EntityManagerImpl implements OpenJPAEntityManager {

    /** Datastore ids (util.Id), for entities without key fields: no field takes them. */
    private static final AtomicLong datastoreIds = new AtomicLong();

    /** What the store holds for one instance: its class and its field values. */
    private record Row(Class<?> type, Object[] values) {
    }

    /** A stored relation: the related instance's object id. */
    private record Ref(Object oid) {
    }

    private final Map<Object, Row> store;
    private final List<StateManagerImpl> managed = new ArrayList<>();
    private final Map<Class<?>, Object> listeners = new HashMap<>();
    private boolean flushing;

    /** An entity manager over the given store, which other entity managers may share. */
    public EntityManagerImpl(Map<Object, Object> store) {
        @SuppressWarnings("unchecked")
        Map<Object, Row> rows = (Map<Object, Row>) (Map<?, ?>) store;
        this.store = rows;
    }

    /** The state manager of this entity manager that manages the instance, or null. */
    public StateManagerImpl getStateManager(Object entity) {
        for (StateManagerImpl sm : managed)
            if (sm.getPersistenceCapable() == entity)
                return sm;
        return null;
    }

    /**
     * Manages the instance: binds a new state manager that takes its field values, runs the
     * PrePersist callbacks, then takes its object id from its key fields.
     */
    public void persist(Object entity) {
        PersistenceCapable pc = (PersistenceCapable) entity;
        StateManagerImpl sm = getStateManager(pc);
        if (sm != null) {
            sm.setDeleted(false);
            return;
        }
        sm = new StateManagerImpl(pc.getClass(), this);
        pc.pcReplaceStateManager(sm);
        sm.initialize(pc);
        sm.setNew(true);
        sm.setPersistent(true);
        sm.setTransactional(true);
        pc.pcProvideFields(sm.allFields());
        managed.add(sm);
        fire("PrePersist", pc);
        assignId(sm);
    }

    private void assignId(StateManagerImpl sm) {
        if (sm.fetchObjectId() != null)
            return;
        PersistenceCapable pc = sm.getPersistenceCapable();
        Object oid = pc.pcNewObjectIdInstance();
        if (oid instanceof ObjectId) {
            try {
                pc.pcCopyKeyFieldsToObjectId(oid);
            } catch (InternalException e) {
                // an embedded id: the object id already holds the key
            }
        } else if (oid == null)
            oid = new Id(sm.getType(), datastoreIds.incrementAndGet());
        sm.setObjectId(oid);
    }

    @Override
    public void flush() {
        if (flushing)
            return;
        flushing = true;
        try {
            boolean work = true;
            while (work) {
                work = false;
                for (StateManagerImpl sm : new ArrayList<>(managed)) {
                    PersistenceCapable pc = sm.getPersistenceCapable();
                    if (sm.isDeleted()) {
                        managed.remove(sm);
                        store.remove(sm.fetchObjectId());
                        fire("PostRemove", pc);
                    } else if (sm.isNew()) {
                        write(sm);
                        sm.setNew(false);
                        fire("PostPersist", pc);
                    } else if (sm.isDirty()) {
                        sm.clearDirty();
                        fire("PreUpdate", pc);
                        write(sm);
                        fire("PostUpdate", pc);
                    } else
                        continue;
                    work = true;
                }
            }
        } finally {
            flushing = false;
        }
    }

    /** Takes the instance's field values and stores them; a related instance by its id. */
    private void write(StateManagerImpl sm) {
        assignId(sm);
        PersistenceCapable pc = sm.getPersistenceCapable();
        pc.pcProvideFields(sm.allFields());
        Object[] values = new Object[sm.getFieldCount()];
        for (int i = 0; i < values.length; i++) {
            Object value = sm.getValue(i);
            if (value instanceof PersistenceCapable) {
                if (getStateManager(value) == null)
                    persist(value);
                StateManagerImpl related = getStateManager(value);
                assignId(related);
                value = new Ref(related.fetchObjectId());
            }
            values[i] = value;
        }
        store.put(sm.fetchObjectId(), new Row(pc.getClass(), values));
        sm.clearDirty();
    }

    /** Marks the instance removed, then runs its PreRemove callbacks; a second remove does nothing. */
    @Override
    public void remove(Object entity) {
        StateManagerImpl sm = getStateManager(entity);
        if (sm == null)
            throw new IllegalArgumentException("not managed: " + entity);
        if (sm.isDeleted())
            return;
        sm.setDeleted(true);
        fire("PreRemove", entity);
    }

    /**
     * The managed instance with that object id, or with that key (a simple key's String form is
     * parsed by the class, an id class instance is wrapped), built from the store if need be.
     */
    @Override
    public <T> T find(Class<T> cls, Object oid) {
        return cls.cast(load(toObjectId(cls, oid)));
    }

    private static Object toObjectId(Class<?> cls, Object key) {
        if (key instanceof TypedId)
            return key;
        if (key instanceof java.util.Date)
            key = String.valueOf(((java.util.Date) key).getTime());
        if (!(key instanceof String || key instanceof Number || key instanceof Character
            || key instanceof Boolean))
            return new ObjectId(cls, key);
        Object oid = PCRegistry.newObjectId(cls, key.toString());
        return oid != null ? oid : new Id(cls, key.toString());
    }

    private Object load(Object oid) {
        for (StateManagerImpl sm : managed)
            if (oid.equals(sm.fetchObjectId()))
                return sm.isDeleted() ? null : sm.getPersistenceCapable();
        Row row = store.get(oid);
        if (row == null)
            return null;
        StateManagerImpl sm = new StateManagerImpl(row.type(), this);
        PersistenceCapable pc = PCRegistry.newInstance(row.type(), sm, oid, true);
        sm.initialize(pc);
        sm.setObjectId(oid);
        sm.setPersistent(true);
        sm.setTransactional(true);
        managed.add(sm);
        for (int i = 0; i < row.values().length; i++)
            sm.setValue(i, stored(row, i));
        pc.pcReplaceFields(sm.allFields());
        fire("PostLoad", pc);
        return pc;
    }

    /** The stored value of the field of a managed instance, for a field it has not loaded. */
    public Object load(StateManagerImpl sm, int field) {
        Row row = store.get(sm.fetchObjectId());
        return row == null ? sm.getValue(field) : stored(row, field);
    }

    private Object stored(Row row, int field) {
        Object value = row.values()[field];
        return value instanceof Ref ? load(((Ref) value).oid()) : value;
    }

    /**
     * Runs the callbacks for the event (the annotation's simple name, jakarta or javax): those
     * of the entity listeners, superclasses' first, then the entity's own, superclasses' first.
     */
    private void fire(String event, Object entity) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = entity.getClass(); c != Object.class; c = c.getSuperclass())
            chain.add(0, c);
        List<Class<?>> listenerTypes = new ArrayList<>();
        for (Class<?> c : chain) {
            if (annotation(c, "ExcludeSuperclassListeners") != null)
                listenerTypes.clear();
            Annotation a = annotation(c, "EntityListeners");
            if (a != null)
                listenerTypes.addAll(List.of((Class<?>[]) invoke(a, annotationValue(a))));
        }
        for (Class<?> type : listenerTypes) {
            Object listener = listeners.computeIfAbsent(type, EntityManagerImpl::instantiate);
            for (Method m : callbacks(type, event, 1))
                invoke(listener, m, entity);
        }
        for (Method m : callbacks(entity.getClass(), event, 0))
            invoke(entity, m);
    }

    private static Method annotationValue(Annotation a) {
        try {
            return a.annotationType().getMethod("value");
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Annotation annotation(java.lang.reflect.AnnotatedElement e, String name) {
        for (Annotation a : e.getDeclaredAnnotations()) {
            String type = a.annotationType().getName();
            if (type.equals("jakarta.persistence." + name) || type.equals("javax.persistence." + name))
                return a;
        }
        return null;
    }

    /** The class's callback methods for the event, superclasses' first, overridden ones left out. */
    private static List<Method> callbacks(Class<?> cls, String event, int params) {
        List<Method> methods = new ArrayList<>();
        List<String> overridden = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Method> own = new ArrayList<>();
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterCount() != params || m.isSynthetic())
                    continue;
                boolean hidden = overridden.contains(m.getName()) && !Modifier.isPrivate(m.getModifiers());
                if (!hidden && annotation(m, event) != null)
                    own.add(m);
                overridden.add(m.getName());
            }
            methods.addAll(0, own);
        }
        return methods;
    }

    private static Object instantiate(Class<?> type) {
        try {
            var constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create listener " + type.getName(), e);
        }
    }

    private static Object invoke(Object target, Method m, Object... args) {
        try {
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error)
                throw (Error) e.getCause();
            throw new jakarta.persistence.PersistenceException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
