/*
 * Maps an entity with an int key and a String name onto a quoted table and schema whose names
 * contain spaces. Access goes through static pcGet/pcSet helpers that bypass tracking while
 * unmanaged and notify the attached StateManager otherwise. The StateManager moves values by field
 * number in through pcReplaceField and out through pcProvideField. Field names, types and flags
 * are registered with PCRegistry once, on class load. Identity uses IntId, built from id or copied
 * into it.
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
@Table(name="\"entity d4\"", schema="\"delim id\"")
public class EntityD4
    implements PersistenceCapable {

    /**
     * Field number 1 in the metadata arrays; once managed, it is reached only via pcGetname and
     * pcSetname.
     */
    String name;

    public EntityD4() {
    }

    /**
     * Writes id straight into the field without notifying anyone, which is harmless because a new
     * instance has no StateManager.
     */
    public EntityD4(int id) {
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
     * Array position defines the field number, id being 0 and name 1, so the names, types and
     * flags arrays must stay aligned.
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
     * Left at its default 0, so local and absolute field numbers coincide; pcPCSuperclass also
     * stays null.
     */
    private static int pcInheritedFieldCount;

    static {
        PCRegistry.register(
            EntityD4.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "EntityD4",
            new EntityD4());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0;
        name = null;
    }

    /**
     * Order matters: fields may be cleared first, then sm is attached, and only then is id copied
     * from oid, which must be an IntId.
     */
    public PersistenceCapable pcNewInstance(
        StateManager sm, Object oid, boolean clear) {
        EntityD4 result = new EntityD4();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(
        StateManager sm, boolean clear) {
        EntityD4 result = new EntityD4();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int field) {
        // With pcInheritedFieldCount 0, field 0 maps to index 0 and reloads id; any index outside
        // 0 to 1 throws IllegalArgumentException.
        int index = field - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            // Dereferences pcStateManager without a null check, so calling this on an unmanaged
            // instance throws NullPointerException.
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
            // Pushes the field's current value to the StateManager, the counterpart of
            // pcReplaceField.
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

    protected void pcCopyField(EntityD4 se, int field) {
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
        EntityD4 se = (EntityD4)fromObject;
        // Requires the source to share this object's StateManager, and that manager must not be
        // null; equal null managers reach the IllegalStateException below.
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
            // An existing StateManager chooses what replaces it; sm is stored directly only when
            // none is attached.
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
        // The IntId key is given to the consumer under absolute field number 0, because the
        // inherited count is 0.
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId)oid;
        id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // The argument must be a String; it is cast and wrapped in an IntId for this class.
        return new IntId(EntityD4.class, (String)obj);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(EntityD4.class, id);
    }

    static final int pcGetid(EntityD4 rc) {
        if (rc.pcStateManager == null)
            return rc.id;
        // The StateManager is told of the read first, so it can load the field before the value is
        // returned.
        rc.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return rc.id;
    }

    static final void pcSetid(EntityD4 rc, int id) {
        if (rc.pcStateManager == null) {
            rc.id = id;
            return;
        }
        // Leaves rc.id unchanged here; the StateManager gets both the old and new value and is
        // responsible for writing it back.
        rc.pcStateManager.settingIntField(rc, pcInheritedFieldCount + 0,
            rc.id, id, 0);
    }

    static final String pcGetname(EntityD4 rc) {
        if (rc.pcStateManager == null)
            return rc.name;
        rc.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return rc.name;
    }

    static final void pcSetname(EntityD4 rc, String name) {
        if (rc.pcStateManager == null) {
            rc.name = name;
            return;
        }
        rc.pcStateManager.settingStringField(rc, pcInheritedFieldCount + 1,
            rc.name, name, 0);
    }
    @Column(name="\"entityD4 id\"")
    @Id
    int id;

    @Override
    public Boolean pcIsDetached() {
        // Managed instances defer to the StateManager. Unmanaged ones with null or DESERIALIZED
        // detached state return null, since pcisDetachedStateDefinitive gives false. Any other
        // detached state returns TRUE.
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
     * Holds the detached-state token set via pcSetDetachedState; transient, so it is skipped by
     * Java serialization.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }
}
