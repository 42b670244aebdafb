/*
 * Defines a JPA entity whose only persistent field is its String key, anotherField, implementing
 * OpenJPA's PersistenceCapable contract by hand. Loading the class registers the field metadata
 * with PCRegistry. After that the StateManager attached through pcNewInstance or
 * pcReplaceStateManager reads and writes anotherField by field index 0 with pcProvideField and
 * pcReplaceField. The object id is a StringId built from anotherField, and
 * pcCopyKeyFieldsFromObjectId copies it back. Without a StateManager, most status methods answer
 * false or null.
 */
package org.apache.openjpa.jdbc.sql;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
public class SnakeCaseDDLMy2Entity implements PersistenceCapable {
    @Id
    private String anotherField;

    /**
     * With no persistent superclass this is 0, so absolute index 0 maps directly to anotherField.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * These arrays have one entry per managed field, matching pcGetManagedFieldCount's 1, and
     * PCRegistry receives them in this order.
     */
    private static String[] pcFieldNames = {
            "anotherField"
    };

    private static Class[] pcFieldTypes = {
            String.class
    };

    private static byte[] pcFieldFlags = {
            26
    };

    private static Class pcPCSuperclass = null;

    /**
     * Each method below treats null as unmanaged and either accesses the field itself or returns a
     * default.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    static {
        // Registers this class's metadata and a prototype instance when the class is loaded.
        PCRegistry.register(SnakeCaseDDLMy2Entity.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "SnakeCaseDDLMy2Entity", new SnakeCaseDDLMy2Entity());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        anotherField = null;
    }

    /**
     * The key is read from oid after sm is attached, so a non-StringId oid throws
     * ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean clear) {
        SnakeCaseDDLMy2Entity result = new SnakeCaseDDLMy2Entity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
                                            boolean clear) {
        SnakeCaseDDLMy2Entity result = new SnakeCaseDDLMy2Entity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * Only index 0 is valid here: for example, index 1 minus 0 reaches no case and throws
     * IllegalArgumentException, as does any negative index.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.anotherField = (String) pcStateManager.replaceStringField
                        (this, index + pcInheritedFieldCount);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Stops at the first invalid index, leaving the earlier replacements in place.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Passes anotherField's current value to the StateManager under its absolute index.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.pcStateManager.providedStringField
                        (this, index + pcInheritedFieldCount,
                                this.anotherField);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies the raw field from that without notifying any StateManager.
     */
    protected void pcCopyField(SnakeCaseDDLMy2Entity that, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.anotherField = that.anotherField;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Requires that both objects share one non-null StateManager; a mismatch throws
     * IllegalArgumentException, and null on both throws IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        SnakeCaseDDLMy2Entity other = (SnakeCaseDDLMy2Entity) fromObject;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * When a manager is already set, it chooses what replaces it; otherwise sm is stored as given.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the id to the consumer as field 0 instead of assigning anotherField.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        StringId o = (StringId) oid;
        fm.storeStringField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Sets anotherField straight from the StringId, without going through the StateManager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        StringId o = (StringId) oid;
        anotherField = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return new StringId(SnakeCaseDDLMy2Entity.class, (String) oid);
    }

    /**
     * Builds the identity from the current key value, which may be null if the key has not been
     * set.
     */
    public Object pcNewObjectIdInstance() {
        return new StringId(SnakeCaseDDLMy2Entity.class, this.anotherField);
    }

    private static final String pcGetanotherField(SnakeCaseDDLMy2Entity inst) {
        if (inst.pcStateManager == null) return inst.anotherField;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.anotherField;
    }

    /**
     * When managed, the new value goes to settingStringField along with the old one, and
     * anotherField is not assigned here.
     */
    private static final void pcSetanotherField(SnakeCaseDDLMy2Entity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.anotherField = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.anotherField, val, 0);
    }

    /**
     * Returns TRUE or FALSE from the manager when one is attached. Without one, it returns TRUE
     * for a real detached state and otherwise null, because pcisDetachedStateDefinitive returns
     * false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * pcIsDetached reads this value; null or PersistenceCapable.DESERIALIZED does not count as
     * detached.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
