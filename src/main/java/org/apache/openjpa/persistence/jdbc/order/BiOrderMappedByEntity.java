/*
 * Inverse side of the bidirectional one-to-many link to BiOrderEntity, keeping the children in a
 * list whose positions are persisted in the bo2mEntities_ORDER column. The add, insert and remove
 * helpers create the list on first use and always reach it through pcGetbo2mEntities, so an
 * attached StateManager sees each access. Like BiOrderEntity, it carries a hand-written
 * persistence-capable contract. Absolute field 0 is bo2mEntities and 1 is id, and the StateManager
 * moves values in and out through pcReplaceField and pcProvideField. The static block registers
 * the metadata with PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class BiOrderMappedByEntity implements PersistenceCapable {
    
    @Id
    private int                       id;
    /**
     * mappedBy names BiOrderEntity.bo2mbEntity as the owning side of the link; each element's list
     * position is stored in the named order column.
     */
    @OneToMany(mappedBy="bo2mbEntity")
    @OrderColumn(name="bo2mEntities_ORDER")
    private List<BiOrderEntity>     bo2mEntities;
    
    public BiOrderMappedByEntity() {
        super();
    }
    public int getId() {
        return pcGetid(this);
    }
    public void setId(int id) {
        pcSetid(this, id);
    }
    public List<BiOrderEntity> getBo2mEntities() {
        return pcGetbo2mEntities(this);
    }
    /**
     * Replaces the whole list reference; the elements' own bo2mbEntity references are left as they
     * are.
     */
    public void setBo2mEntity(List<BiOrderEntity> names) {
        pcSetbo2mEntities(this, names);
    }
    /**
     * On first use it creates an ArrayList through the setter, then appends through the getter.
     * The child's bo2mbEntity is not set here, so callers keep it in step with setEntity.
     */
    public void addBo2mEntity(BiOrderEntity name) {
        if (pcGetbo2mEntities(this) == null) {
            pcSetbo2mEntities(this, new ArrayList<BiOrderEntity>());
        }
        pcGetbo2mEntities(this).add(name);
    }
    /**
     * Returns null when no list exists yet. Otherwise List.remove applies, so a location outside
     * 0..size-1 throws IndexOutOfBoundsException. With [A, B, C], removeBo2mEntity(1) returns B
     * and leaves [A, C].
     */
    public BiOrderEntity removeBo2mEntity(int location) {
        BiOrderEntity rtnVal = null;
        if (pcGetbo2mEntities(this) != null) {
            rtnVal = (BiOrderEntity) pcGetbo2mEntities(this).remove(location);
        }
        return rtnVal;
    }
    /**
     * Shifts later elements right: inserting X at 1 into [A, B] gives [A, X, B]. A missing list is
     * created empty first, so only location 0 is then valid.
     */
    public void insertBo2mEntity(int location, BiOrderEntity name) {
        if (pcGetbo2mEntities(this) == null) {
            pcSetbo2mEntities(this, new ArrayList<BiOrderEntity>());
        }
        pcGetbo2mEntities(this).add(location, name);
    }
    /**
     * Equality uses the id alone, read through getId.
     */
    public boolean equals(Object obj) {
        if (obj instanceof BiOrderMappedByEntity) {
            BiOrderMappedByEntity boe = (BiOrderMappedByEntity) obj;
            return (boe.getId() == this.getId());
        } else {
            return false;
        }
    }
    
    /**
     * No persistent superclass, so local and absolute field indexes match.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Parallel arrays in alphabetical name order, with index 0 for bo2mEntities and 1 for id; the
     * switch cases and helper constants below follow the same order.
     */
    private static String[] pcFieldNames = new String[] {"bo2mEntities", "id"};
    private static Class[] pcFieldTypes = new Class[] {List.class, Integer.TYPE};
    private static byte[] pcFieldFlags = new byte[] {5, 26};
    private static Class pcPCSuperclass = null;
    /**
     * Null while unmanaged; the pc methods then fall back to direct field access or return null or
     * false.
     */
    protected transient StateManager pcStateManager;
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    protected void pcClearFields() {
        this.bo2mEntities = null;
        this.id = 0;
    }
    /**
     * Binds the new instance to sm and fills id from oid, which must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        BiOrderMappedByEntity result = new BiOrderMappedByEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        BiOrderMappedByEntity result = new BiOrderMappedByEntity();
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
     * Assigns the StateManager's replacement value for one field; indexes outside 0..1 throw
     * IllegalArgumentException. The List cast is unchecked, so element types are not checked here.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
            case 0:
                this.bo2mEntities = (List) this.pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case 1:
                this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
    }
    public void pcReplaceFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++) {
            pcReplaceField(pcFields[i]);
        }
    }
    /**
     * Gives the StateManager the current value of field 0 or 1, using the same mapping.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this, fieldIndex, this.bo2mEntities);
                break;
            case 1:
                this.pcStateManager.providedIntField(this, fieldIndex, this.id);
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
    }
    public void pcProvideFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++) {
            pcProvideField(pcFields[i]);
        }
    }
    /**
     * Copies one field from the source instance named empty; for field 0 the same list object ends
     * up shared, not duplicated.
     */
    protected void pcCopyField(BiOrderMappedByEntity empty, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
            case 0:
                this.bo2mEntities = empty.bo2mEntities;
                break;
            case 1:
                this.id = empty.id;
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
    }
    /**
     * Source and target must share one non-null StateManager. A mismatch throws
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] pcFields) {
        BiOrderMappedByEntity empty = (BiOrderMappedByEntity) obj;
        if (empty.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < pcFields.length; i++) {
            pcCopyField(empty, pcFields[i]);
        }
    }
    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    } 
    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }
    /**
     * Returns false for an unmanaged instance; otherwise RedefinitionHelper.dirtyCheck is given
     * the StateManager before its dirty flag is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }
    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }
    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }
    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }
    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        } else {
            this.pcStateManager.dirty(fieldName);
        }
    }
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }
    /**
     * When a StateManager is present it decides the replacement, and its return value is stored.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Writing key fields into an existing id is not supported here and throws InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the IntId value to the consumer as absolute field 1, the id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId id = (IntId) oid;
        fm.storeIntField(1 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        this.id = id.getId();
    }
    /**
     * oid must be a String holding the id text; other types fail the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(BiOrderMappedByEntity.class, (String) oid);
    }
    public Object pcNewObjectIdInstance() {
        return new IntId(BiOrderMappedByEntity.class, this.id);
    }
    static {
        // Registration runs after the static arrays above are set, because static initialisers run
        // in source order.
        PCRegistry.register(BiOrderMappedByEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "BiOrderMappedByEntity", new BiOrderMappedByEntity());
    }
    /**
     * Managed reads call accessingField(0) first so the StateManager can act before the list is
     * returned; the add, insert and remove helpers all go through this path.
     */
    private static final List pcGetbo2mEntities(BiOrderMappedByEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.bo2mEntities;
        }
        int i = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(i);
        return instance.bo2mEntities;
    }
    /**
     * Managed writes pass the old and new lists to settingObjectField instead of assigning the
     * field.
     */
    private static final void pcSetbo2mEntities(BiOrderMappedByEntity instance, List bo2mEntities) {
        if (instance.pcStateManager == null) {
            instance.bo2mEntities = bo2mEntities;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, 
                    instance.bo2mEntities, bo2mEntities, 0);
        }
    }
    /**
     * Same pattern for id at absolute index 1, with int-typed StateManager calls.
     */
    private static final int pcGetid(BiOrderMappedByEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        int i = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(i);
        return instance.id;
    }
    private static final void pcSetid(BiOrderMappedByEntity instance, int id) {
        if (instance.pcStateManager == null) {
            instance.id = id;
        } else {
            instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 1, instance.id, id, 0);
        }
    }
    private transient Object pcDetachedState;
    /**
     * Without a StateManager, stored state other than DESERIALIZED reports TRUE. Otherwise the
     * result is null, because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!this.pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
