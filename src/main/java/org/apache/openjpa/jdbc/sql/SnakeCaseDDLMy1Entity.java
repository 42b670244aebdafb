/*
 * Defines a JPA entity with a String key, fooBar, and an int field, thisField, that plugs straight
 * into OpenJPA's persistence runtime. A static block registers its field names, types and flags
 * with PCRegistry. Each public getter and setter goes through a private static accessor that
 * reports the read or write to the attached StateManager. The StateManager moves state by absolute
 * field index, pulling values with pcProvideField and pushing them with pcReplaceField; index 0 is
 * fooBar and 1 is thisField. Identity is a StringId wrapping fooBar. Without a StateManager the
 * accessors touch the fields directly, and most status queries return false or null.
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
public class SnakeCaseDDLMy1Entity implements PersistenceCapable {
    @Id 
    private String fooBar;

    private int thisField;

    public int getThisField() {
        return pcGetthisField(this);
    }

    public void setThisField(int thisField) {
        pcSetthisField(this, thisField);
    }

    public String getFooBar() {
        return pcGetfooBar(this);
    }

    public void setFooBar(String fooBar) {
        pcSetfooBar(this, fooBar);
    }

    /**
     * Zero because there is no persistent superclass, so local and absolute field indexes are the
     * same; every index calculation below still adds or subtracts it.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * These three arrays are parallel and ordered by field index; their order must match the
     * switch cases and the indexes the accessors pass to the StateManager.
     */
    private static String[] pcFieldNames = {
            "fooBar", "thisField"
    };

    private static Class[] pcFieldTypes = {
            String.class, int.class
    };

    private static byte[] pcFieldFlags = {
            26, 26
    };

    private static Class pcPCSuperclass = null;

    /**
     * Null while the instance is unmanaged, and each method below checks it before delegating. It
     * is transient, so it is not serialized with the entity.
     */
    protected transient StateManager pcStateManager;

    /**
     * Read by pcIsDetached: any non-null value other than PersistenceCapable.DESERIALIZED marks
     * the instance as detached.
     */
    private transient Object pcDetachedState;

    static {
        // Runs when the class loads, registering the metadata arrays together with a prototype
        // instance whose pcNewInstance methods can produce further instances.
        PCRegistry.register(SnakeCaseDDLMy1Entity.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "SnakeCaseDDLMy1Entity", new SnakeCaseDDLMy1Entity());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        fooBar = null;
        thisField = 0;
    }

    /**
     * Optionally resets fields to defaults, attaches sm, then sets fooBar from oid; oid must be a
     * StringId or the cast throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean clear) {
        SnakeCaseDDLMy1Entity result = new SnakeCaseDDLMy1Entity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
                                            boolean clear) {
        SnakeCaseDDLMy1Entity result = new SnakeCaseDDLMy1Entity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Takes one value from the StateManager into a field. Example: index 1 minus inherited count 0
     * selects case 1, so thisField gets replaceIntField's result. Negative indexes and indexes
     * above 1 throw IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.fooBar = (String) pcStateManager.replaceStringField
                        (this, index + pcInheritedFieldCount);
                return;
            case 1:
                this.thisField = pcStateManager.replaceIntField
                        (this, index + pcInheritedFieldCount);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Indexes are handled in array order, so an invalid index throws after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Works in the opposite direction to pcReplaceField: it hands the current field value to the
     * StateManager instead of reading one from it.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.pcStateManager.providedStringField
                        (this, index + pcInheritedFieldCount, this.fooBar);
                return;
            case 1:
                this.pcStateManager.providedIntField
                        (this, index + pcInheritedFieldCount, this.thisField);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(SnakeCaseDDLMy1Entity that, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.fooBar = that.fooBar;
                return;
            case 1:
                this.thisField = that.thisField;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share the same non-null StateManager: differing managers throw
     * IllegalArgumentException, and two null managers throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        SnakeCaseDDLMy1Entity other = (SnakeCaseDDLMy1Entity) fromObject;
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

    /**
     * RedefinitionHelper.dirtyCheck is run on the manager before isDirty is read, so whatever it
     * does is reflected in the answer.
     */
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
     * A manager that is already attached decides the result through replaceStateManager; only an
     * unmanaged instance takes sm as given.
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
     * Stores the StringId's id as field 0 through the consumer rather than assigning fooBar
     * directly.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        StringId o = (StringId) oid;
        fm.storeStringField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        StringId o = (StringId) oid;
        fooBar = o.getId();
    }

    /**
     * Wraps a raw key string; a non-String oid fails the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new StringId(SnakeCaseDDLMy1Entity.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new StringId(SnakeCaseDDLMy1Entity.class, this.fooBar);
    }

    /**
     * accessingField is called before the read, so anything the manager does for index 0 happens
     * before fooBar is returned.
     */
    private static final String pcGetfooBar(SnakeCaseDDLMy1Entity inst) {
        if (inst.pcStateManager == null) return inst.fooBar;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.fooBar;
    }

    /**
     * When managed, fooBar is not assigned here; the old and new values go to settingStringField,
     * and the field changes only if the manager writes it back.
     */
    private static final void pcSetfooBar(SnakeCaseDDLMy1Entity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.fooBar = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.fooBar, val, 0);
    }

    private static final int pcGetthisField(SnakeCaseDDLMy1Entity inst) {
        if (inst.pcStateManager == null) return inst.thisField;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.thisField;
    }

    private static final void pcSetthisField(SnakeCaseDDLMy1Entity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.thisField = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.thisField, val, 0);
    }

    /**
     * Gives three possible answers: with a manager, its isDetached result; without one, TRUE when
     * a real detached state is held; otherwise null, because pcisDetachedStateDefinitive returns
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
     * Used together with pcGetDetachedState; storing PersistenceCapable.DESERIALIZED here does not
     * make pcIsDetached report TRUE.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
