/*
 * Maps an entity whose table name and id column name are quoted identifiers containing spaces,
 * linked one-to-one to EntityD3 by primary key, and implements PersistenceCapable directly. Field
 * reads and writes go through private static helpers, which use the plain field when unmanaged and
 * otherwise notify the attached StateManager. The metadata arrays and every switch number fields
 * as entityD3 0, id 1, name 2, offset by pcInheritedFieldCount, which is zero. A manager must be
 * attached through pcReplaceStateManager before the replace, provide or copy methods can work.
 */
package org.apache.openjpa.persistence.delimited.identifiers.noschema;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * The quoted names keep their spaces as delimited identifiers. The id column is named explicitly
 * rather than taking the field name.
 */
@Entity
@Table(name = "\"nsentity d2\"")
public class EntityD2 implements PersistenceCapable {

    @Id
    @Column(name = "\"nsentityD2 id\"")
    private int id;
    private String name;

    @OneToOne
    @PrimaryKeyJoinColumn
    private EntityD3 entityD3;

    public EntityD2() {
    }

    public EntityD2(int id) {
        // No manager exists during construction, so pcSetid assigns the field directly.
        pcSetid(this, id);
    }

    public int getId() {
        // Goes through pcGetid, so an attached manager sees a read of slot 1.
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

    public EntityD3 getEntityD3() {
        return pcGetentityD3(this);
    }

    public void setEntityD3(EntityD3 entityD3) {
        pcSetentityD3(this, entityD3);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager stateMgr = pcStateManager;
            // The helper's dirty check runs on the manager first, and only then is isDirty
            // consulted.
            RedefinitionHelper.dirtyCheck(stateMgr);
            return stateMgr.isDirty();
        }
    }

    @Override
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // When a manager is already present, the instance keeps whatever its replaceStateManager
        // returns. Otherwise sm is stored unchanged.
        if (this.pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    /**
     * Sets each managed field to its Java default. On an instance from the no-arg constructor
     * these are the values it already holds.
     */
    protected void pcClearFields() {
        this.entityD3 = null;
        this.id = 0;
        this.name = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        // Optionally cleared, then bound to sm, then given the key from oid, which must be an
        // IntId. The id is written directly, not through the manager.
        EntityD2 result = new EntityD2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        // No key is copied here, so id stays 0 unless something sets it later.
        EntityD2 result = new EntityD2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // The key arrives in string form; anything other than a String fails the cast.
        return new IntId(EntityD2.class, (String) oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Wraps the raw id field, bypassing pcGetid and its access report.
        return new IntId(EntityD2.class, this.id);
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId id = (IntId) oid;
        // Slot 1 + 0 = 1 is id's position in pcFieldNames, so the consumer receives the IntId's
        // value as the id field.
        fc.storeIntField(1 + pcInheritedFieldCount, id.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Assigns id without pcSetid, so no settingIntField notification is sent.
        this.id = ((IntId) oid).getId();
    }

    @Override
    public void pcDirty(String fieldname) {
        // Marking a field dirty is a no-op while unmanaged.
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(fieldname);
        }
    }

    @Override
    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    @Override
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    @Override
    public Boolean pcIsDetached() {
        // An attached manager answers directly. Unmanaged, a detached state other than null or
        // DESERIALIZED returns TRUE. Otherwise the result is null, since
        // pcisDetachedStateDefinitive is false.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            if (pcGetDetachedState() == null
                    || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
                return (pcisDetachedStateDefinitive()) ? Boolean.FALSE : null;
            } else {
                return Boolean.TRUE;
            }
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    // managed field metadata registered with PCRegistry.
    private static int pcInheritedFieldCount = 0;
    /**
     * The entries line up by index with pcFieldTypes and pcFieldFlags; entityD3 at 0 carries its
     * concrete class as its type.
     */
    private static String[] pcFieldNames = new String[]{
        "entityD3",
        "id",
        "name",};
    private static Class[] pcFieldTypes = new Class[]{
        org.apache.openjpa.persistence.delimited.identifiers.noschema.EntityD3.class,
        int.class,
        String.class,};
    private static byte[] pcFieldFlags = new byte[]{
        10,
        26,
        26,};
    private static Class pcPCSuperclass = null;

    static {
        // Runs after the arrays above are initialized, because static initializers execute in text
        // order. It registers the metadata, the alias "EntityD2" and a new instance.
        PCRegistry.register(
            EntityD2.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "EntityD2",
            new EntityD2());
    }

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    protected static int pcGetManagedFieldCount() {
        // Equals the metadata array length and the number of switch cases, 3.
        return 3;
    }

    public void pcReplaceField(int index) {
        // A slot below 0 or above 2 throws IllegalArgumentException. Case 0 casts the manager's
        // object value to EntityD3, so a value of any other type fails here.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.entityD3 = (org.apache.openjpa.persistence.delimited.identifiers.noschema.EntityD3) pcStateManager.replaceObjectField(this, index);
                break;
            case 1:
                this.id = pcStateManager.replaceIntField(this, index);
                break;
            case 2:
                this.name = (String) pcStateManager.replaceStringField(this,
                        index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        int length = fieldIndices.length;
        for (int i = 0; i < length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    public void pcProvideField(int index) {
        // Hands the current raw field value to the manager for the requested absolute index.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, index, this.entityD3);
                break;
            case 1:
                pcStateManager.providedIntField(this, index, this.id);
                break;
            case 2:
                pcStateManager.providedStringField(this, index, this.name);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        int length = fieldIndices.length;
        for (int i = 0; i < length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    protected void pcCopyField(EntityD2 fromObject, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.entityD3 = fromObject.entityD3;
                break;
            case 1:
                this.id = fromObject.id;
                break;
            case 2:
                this.name = fromObject.name;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        EntityD2 o = (EntityD2) fromObject;
        // Equal managers are required, and since two nulls are equal, the null test below is what
        // rejects unmanaged pairs. The EntityD3 reference is shared, not cloned.
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        // Copying requires an associated state manager.
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        int length = fieldIndices.length;
        for (int i = 0; i < length; i++) {
            pcCopyField(o, fieldIndices[i]);
        }
    }

    /**
     * Unmanaged reads skip notification. Managed reads report slot 0 before returning the field.
     */
    private static final org.apache.openjpa.persistence.delimited.identifiers.noschema.EntityD3 pcGetentityD3(EntityD2 inst) {
        if (inst.pcStateManager == null) {
            return inst.entityD3;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.entityD3;
    }

    private static final void pcSetentityD3(EntityD2 inst, org.apache.openjpa.persistence.delimited.identifiers.noschema.EntityD3 val) {
        if (inst.pcStateManager == null) {
            inst.entityD3 = val;
        } else {
            // The field is not assigned here; the manager receives the current entityD3 as the old
            // value plus the new one, and any store is left to it.
            inst.pcStateManager.settingObjectField(inst,
                    pcInheritedFieldCount + 0, inst.entityD3, val, 0);
        }
    }

    private static final int pcGetid(EntityD2 inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.id;
    }

    /**
     * The current id goes to settingIntField as the old value. Without a manager, as in
     * EntityD2(int), the value is assigned directly.
     */
    private static final void pcSetid(EntityD2 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingIntField(inst,
                    pcInheritedFieldCount + 1, inst.id, val, 0);
        }
    }

    private static final String pcGetname(EntityD2 inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.name;
    }

    private static final void pcSetname(EntityD2 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
        } else {
            inst.pcStateManager.settingStringField(inst,
                    pcInheritedFieldCount + 2, inst.name, val, 0);
        }
    }
}
