/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * the contract that every enhanced class implements and that the runtime drives it through.
 */
package org.apache.openjpa.enhance;

/**
 * An enhanced class: its managed fields move in and out through a {@link StateManager},
 * by absolute field index (inherited fields first).
 */
public interface PersistenceCapable {

    /** The detached state of an instance that came back from serialization. */
    Object DESERIALIZED = new Object();

    int pcGetEnhancementContractVersion();

    Object pcGetGenericContext();

    StateManager pcGetStateManager();

    void pcReplaceStateManager(StateManager sm);

    void pcProvideField(int fieldIndex);

    void pcProvideFields(int[] fieldIndices);

    void pcReplaceField(int fieldIndex);

    void pcReplaceFields(int[] fieldIndices);

    void pcCopyFields(Object fromObject, int[] fields);

    void pcDirty(String fieldName);

    Object pcFetchObjectId();

    Object pcGetVersion();

    boolean pcIsDirty();

    boolean pcIsTransactional();

    boolean pcIsPersistent();

    boolean pcIsNew();

    boolean pcIsDeleted();

    boolean pcSerializing();

    Boolean pcIsDetached();

    PersistenceCapable pcNewInstance(StateManager sm, boolean clear);

    PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean clear);

    Object pcNewObjectIdInstance();

    Object pcNewObjectIdInstance(Object obj);

    void pcCopyKeyFieldsToObjectId(Object obj);

    void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj);

    void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj);

    void pcCopyKeyFieldsFromObjectId(Object obj);

    Object pcGetDetachedState();

    void pcSetDetachedState(Object state);
}
