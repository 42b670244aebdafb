/*
 * Maps an entity with an int key and a String name onto a table and schema whose names are quoted
 * and contain spaces. The public getters and setters go through static pcGet/pcSet helpers. These
 * touch the field directly while no StateManager is attached, and otherwise report each read or
 * write to that StateManager by field index. The StateManager writes values in through
 * pcReplaceField and reads them out through pcProvideField. The static block registers the field
 * metadata with PCRegistry when the class loads. Identity is an IntId that is built from the id
 * field, and id can be filled back from one.
 */
package org.apache.openjpa.persistence.delimited.identifiers;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="\"entity d3\"", schema="\"delim id\"")
public class EntityD3
    implements PersistenceCapable {

    /**
     * Managed field number 1, matching its position in pcFieldNames; after a StateManager is
     * attached it is read and written only through pcGetname and pcSetname.
     */
    String name;

    public EntityD3() {
    }

    /**
     * Assigns id directly instead of going through pcSetid; a new instance has no StateManager
     * yet, so nothing is told of the value.
     */
    public EntityD3(int id) {
        this.id = id;
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }
    /**
     * The three parallel arrays fix the field numbering: index 0 is id and index 1 is name, so all
     * three must keep the same length and order.
     */
    private static String[] pcFieldNames = {
        "id", "name",
    };
    private static Class[] pcFieldTypes = {
        int.class, String.class,
    };
    private static byte[] pcFieldFlags = {
        26, 26,
    };
    protected transient StateManager pcStateManager;
    private static Class pcPCSuperclass;
    /**
     * Never assigned in this class, so it stays 0 and absolute field numbers equal local ones;
     * pcPCSuperclass likewise stays null when registered.
     */
    private static int pcInheritedFieldCount;

    static {
        // Runs once when the class is initialised, passing the metadata arrays together with a
        // fresh instance of the class.
        PCRegistry.register(
            EntityD3.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "EntityD3",
            new EntityD3());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0;
        name = null;
    }

    /**
     * Steps run in order: create, optionally reset fields to defaults, attach sm, then fill id
     * from oid, which must be an IntId or the cast below throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(
        StateManager sm, Object oid, boolean clear) {
        EntityD3 result = new EntityD3();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(
        StateManager sm, boolean clear) {
        EntityD3 result = new EntityD3();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int field) {
        // Turns an absolute field number into a local one; with pcInheritedFieldCount 0, field 1
        // gives index 1 and loads name, while negative numbers or numbers of 2 and above throw
        // IllegalArgumentException.
        int index = field - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            // Needs pcStateManager to be set; an unmanaged instance fails here with
            // NullPointerException.
            id = pcStateManager.replaceIntField(this, field);
            return;
        case 1:
            name = (String)pcStateManager.replaceStringField(this, field);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            // Reverse direction of pcReplaceField: the current value is handed to the StateManager
            // rather than taken from it.
            pcStateManager.providedIntField(this, field, id);
            return;
        case 1:
            pcStateManager.providedStringField(this, field, name);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(EntityD3 se, int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            id = se.id;
            return;
        case 1:
            name = se.name;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        EntityD3 se = (EntityD3)fromObject;
        // Both objects must share the very same StateManager and it must be non-null; two
        // unmanaged instances pass this test but then fail the next one with
        // IllegalStateException.
        if (se.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(se, fields[i]);
    }

    @Override
    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // make sure an owning state manager has called dirtyCheck
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            // When a StateManager is already attached, it decides the replacement through
            // replaceStateManager; only an unmanaged instance takes sm as given.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId)oid;
        // Stores the key at absolute number 0 + pcInheritedFieldCount, which is 0 here; oid must
        // be an IntId.
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId)oid;
        id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // obj is cast to String before building the IntId, so any other type throws
        // ClassCastException.
        return new IntId(EntityD3.class, (String)obj);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(EntityD3.class, id);
    }

    static final int pcGetid(EntityD3 rc) {
        if (rc.pcStateManager == null)
            return rc.id;
        // Reports the read to the StateManager before returning the field, giving it the chance to
        // load the value first.
        rc.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return rc.id;
    }

    static final void pcSetid(EntityD3 rc, int id) {
        if (rc.pcStateManager == null) {
            rc.id = id;
            return;
        }
        // Does not assign rc.id itself; the StateManager receives the old and new value and is
        // responsible for writing it back.
        rc.pcStateManager.settingIntField(rc, pcInheritedFieldCount + 0,
            rc.id, id, 0);
    }

    static final String pcGetname(EntityD3 rc) {
        if (rc.pcStateManager == null)
            return rc.name;
        rc.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return rc.name;
    }

    static final void pcSetname(EntityD3 rc, String name) {
        if (rc.pcStateManager == null) {
            rc.name = name;
            return;
        }
        rc.pcStateManager.settingStringField(rc, pcInheritedFieldCount + 1,
            rc.name, name, 0);
    }
    @Column(name="\"entityD3 id\"")
    @Id
    int id;

    @Override
    public Boolean pcIsDetached() {
        // A managed instance asks its StateManager. Without one, a null or DESERIALIZED detached
        // state yields null because pcisDetachedStateDefinitive returns false. Any other detached
        // state yields TRUE.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (this.pcGetDetachedState() == null
            || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (!this.pcisDetachedStateDefinitive())
                return null;
            return Boolean.FALSE;
        } else
            return Boolean.TRUE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    /**
     * Transient, so Java serialization does not write it; pcIsDetached consults it only when no
     * StateManager is attached.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }
}
