/*
 * Game is a JPA entity with a generated long id and a name, mapped with table-per-class
 * inheritance, that implements OpenJPA's PersistenceCapable contract itself. The public getters
 * and setters go through static accessors. These tell an attached StateManager about each read and
 * hand it each write, or touch the field directly when no manager is attached. Every field is
 * addressed by an absolute index: its position in pcFieldNames plus pcInheritedFieldCount, which
 * is 0 here, so id is 0 and name is 1. The static initializer registers this metadata and a
 * prototype instance with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class Game implements PersistenceCapable {
    @Id
    @GeneratedValue
    private long id;

    private String name;

    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    // -----------------------------------------------------------------------------------
    // enhanced methods
    // -----------------------------------------------------------------------------------

    private static int pcInheritedFieldCount = 0;
    /**
     * These arrays run in parallel: position i in the names, types and flags all describes the
     * same field. That position is also the local index used by every switch below, so the arrays
     * and the switches must be reordered together.
     */
    private static String[] pcFieldNames = {"id", "name"};
    private static Class[] pcFieldTypes = {long.class, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class loads and passes a fresh Game as the prototype, whose
        // pcNewInstance methods can then create further instances.
        PCRegistry.register(Game.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "Game",
                new Game());
    }

    /**
     * Null while the object is unmanaged. In that case the state queries below return false or
     * null, and the accessors read and write the fields directly.
     */
    protected transient StateManager pcStateManager;
    /**
     * Set through pcSetDetachedState. pcIsDetached treats any value other than null or
     * PersistenceCapable.DESERIALIZED as proof that the object is detached.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = 0L;
        this.name = null;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid,
            boolean mapped) {
        // When mapped is true the fields are cleared first. Then the manager is attached and id is
        // copied from pcOid, which must be a LongId or the cast in pcCopyKeyFieldsFromObjectId
        // fails.
        Game newInstance = new Game();
        if (mapped)
            newInstance.pcClearFields();
        newInstance.pcStateManager = pcStateManager;
        newInstance.pcCopyKeyFieldsFromObjectId(pcOid);
        return newInstance;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean mapped) {
        Game newInstance = new Game();
        if (mapped)
            newInstance.pcClearFields();
        newInstance.pcStateManager = pcStateManager;
        return newInstance;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Takes one field's new value from the StateManager. For example, index 1 minus 0 inherited
     * fields selects case 1 and stores the result of replaceStringField in name. Negative or
     * out-of-range indexes throw IllegalArgumentException. The manager is dereferenced without a
     * null check, so it must already be attached.
     */
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.id = pcStateManager.replaceLongField(this, fieldIndex);
                return;
            case 1:
                this.name = pcStateManager.replaceStringField(this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndex) {
        for (int i = 0; i < fieldIndex.length; i++)
            pcReplaceField(fieldIndex[i]);
    }

    /**
     * Works the other way from pcReplaceField: it hands the current value of one field to the
     * StateManager, with the same index mapping and the same range checks.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                pcStateManager.providedLongField(this, fieldIndex, this.id);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldIndex, this.name);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndex) {
        for (int i = 0; i < fieldIndex.length; i++)
            pcProvideField(fieldIndex[i]);
    }

    /**
     * Copies a raw field value from another Game without telling any StateManager. pcCopyFields
     * calls it only after checking that both objects share one manager.
     */
    protected void pcCopyField(Game game, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.id = game.id;
                return;
            case 1:
                this.name = game.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The identity check runs first, so two unmanaged Games pass it and then fail with
     * IllegalStateException. A Game with a different manager fails with IllegalArgumentException.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        Game game = (Game) obj;
        if (game.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(game, fieldIndices[i]);
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * The manager is first passed to RedefinitionHelper.dirtyCheck, and only then is its dirty
     * flag read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * If a manager is already attached, that manager's replaceStateManager decides what replaces
     * it, and its return value is stored. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Always throws InternalException. A LongId is built from id by pcNewObjectIdInstance()
     * instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Passes the LongId's value to the consumer at absolute index 0, the position of id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer supplier,
            Object obj) {
        LongId oid = (LongId) obj;
        supplier.storeLongField(0 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        LongId oid = (LongId) obj;
        this.id = oid.getId();
    }

    /**
     * The argument is cast to String and passed to the LongId constructor, so any other type fails
     * with ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object pcOid) {
        return new LongId(Game.class, (String) pcOid);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(Game.class, this.id);
    }

    // static field accessor methods
    private static final long pcGetid(Game game) {
        // A managed instance calls accessingField before returning the field, so the manager sees
        // every read.
        if (game.pcStateManager == null)
            return game.id;
        int i = pcInheritedFieldCount + 0;
        game.pcStateManager.accessingField(i);
        return game.id;
    }

    private static final void pcSetid(Game game, long id) {
        // When a manager is attached, the field is not assigned here. The write is handed to
        // settingLongField together with the old and new values.
        if (game.pcStateManager == null) {
            game.id = id;
            return;
        }
        game.pcStateManager.settingLongField(game,
                pcInheritedFieldCount + 0, game.id, id, 0);
    }

    private static final String pcGetname(Game game) {
        if (game.pcStateManager == null)
            return game.name;
        int i = pcInheritedFieldCount + 1;
        game.pcStateManager.accessingField(i);
        return game.name;
    }

    private static final void pcSetname(Game game, String name) {
        if (game.pcStateManager == null) {
            game.name = name;
            return;
        }
        game.pcStateManager.settingStringField(game,
                pcInheritedFieldCount + 1, game.name, name, 0);
    }

    /**
     * Checks in order: an attached manager answers directly; otherwise a detached-state value
     * other than DESERIALIZED gives TRUE, then a non-zero id gives TRUE. Otherwise
     * pcisDetachedStateDefinitive returns false, so the result is null. For example, a new
     * unmanaged Game with id 0 and no detached state returns null, not FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive()) {
            return null;
        } else
            return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

}
