/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * what an enhanced instance reports its reads and writes to, and takes its field values from.
 */
package org.apache.openjpa.enhance;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * Manages one enhanced instance. Field indexes are absolute: inherited fields first.
 */
public interface StateManager {

    Object getGenericContext();

    Object fetchObjectId();

    Object getVersion();

    Object getPCPrimaryKey(Object oid, int field);

    StateManager replaceStateManager(StateManager sm);

    boolean isDirty();

    boolean isTransactional();

    boolean isPersistent();

    boolean isNew();

    boolean isDeleted();

    boolean isDetached();

    boolean serializing();

    boolean writeDetached(ObjectOutput out) throws IOException;

    void proxyDetachedDeserialized(int idx);

    void accessingField(int idx);

    void dirty(String field);

    boolean replaceBooleanField(PersistenceCapable pc, int field);

    void providedBooleanField(PersistenceCapable pc, int field, boolean currentValue);

    /**
     * The set argument is a bare int here, unlike OpenJPA's StateManager, which declares the named
     * modes SET_USER, SET_REMOTE and SET_ATTACH for it.
     */
    void settingBooleanField(PersistenceCapable pc, int field, boolean currentValue, boolean newValue, int set);

    char replaceCharField(PersistenceCapable pc, int field);

    void providedCharField(PersistenceCapable pc, int field, char currentValue);

    void settingCharField(PersistenceCapable pc, int field, char currentValue, char newValue, int set);

    byte replaceByteField(PersistenceCapable pc, int field);

    void providedByteField(PersistenceCapable pc, int field, byte currentValue);

    void settingByteField(PersistenceCapable pc, int field, byte currentValue, byte newValue, int set);

    short replaceShortField(PersistenceCapable pc, int field);

    void providedShortField(PersistenceCapable pc, int field, short currentValue);

    void settingShortField(PersistenceCapable pc, int field, short currentValue, short newValue, int set);

    int replaceIntField(PersistenceCapable pc, int field);

    void providedIntField(PersistenceCapable pc, int field, int currentValue);

    void settingIntField(PersistenceCapable pc, int field, int currentValue, int newValue, int set);

    long replaceLongField(PersistenceCapable pc, int field);

    void providedLongField(PersistenceCapable pc, int field, long currentValue);

    void settingLongField(PersistenceCapable pc, int field, long currentValue, long newValue, int set);

    float replaceFloatField(PersistenceCapable pc, int field);

    void providedFloatField(PersistenceCapable pc, int field, float currentValue);

    void settingFloatField(PersistenceCapable pc, int field, float currentValue, float newValue, int set);

    double replaceDoubleField(PersistenceCapable pc, int field);

    void providedDoubleField(PersistenceCapable pc, int field, double currentValue);

    void settingDoubleField(PersistenceCapable pc, int field, double currentValue, double newValue, int set);

    String replaceStringField(PersistenceCapable pc, int field);

    void providedStringField(PersistenceCapable pc, int field, String currentValue);

    void settingStringField(PersistenceCapable pc, int field, String currentValue, String newValue, int set);

    Object replaceObjectField(PersistenceCapable pc, int field);

    void providedObjectField(PersistenceCapable pc, int field, Object currentValue);

    void settingObjectField(PersistenceCapable pc, int field, Object currentValue, Object newValue, int set);
}
