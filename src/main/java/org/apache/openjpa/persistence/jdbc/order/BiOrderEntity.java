/*
 * Entity on the owning side of an ordered bidirectional many-to-one link, holding an id, a name
 * and a reference to a BiOrderMappedByEntity, with the persistence-capable contract written out by
 * hand. Public getters and setters never touch fields directly. They go through static pcGet/pcSet
 * helpers that use the field plainly while no StateManager is attached and otherwise notify it.
 * The StateManager loads and reads values through pcReplaceField and pcProvideField, which map
 * absolute field indexes 0 bo2mbEntity, 1 id and 2 name onto the fields. The static block
 * registers metadata with PCRegistry at class load, and Java serialization records detached state.
 */
package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class BiOrderEntity implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = -1059986449941927485L;
    @Id
    private int                                     id;
    private String                                  name;
    @ManyToOne
    private BiOrderMappedByEntity                   bo2mbEntity;
    public BiOrderEntity() {
        super();
    }
    public BiOrderEntity(String name) {
        super();
        // The id comes from the first letter of name, counting 'A' as 1: "Carol" gives 'C' - 'A' +
        // 1 = 3. A null name throws NullPointerException and an empty one
        // StringIndexOutOfBoundsException, and then no field is set.
        this.id   = name.charAt(0) - 'A' + 1;
        this.name = name;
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
    public BiOrderMappedByEntity getEntity() {
        return pcGetbo2mbEntity(this);
    }
    public void setEntity(BiOrderMappedByEntity ent) {
        pcSetbo2mbEntity(this, ent);
    }
    /**
     * Two entities are equal when both id and name match. Both are read through the getters, so an
     * attached StateManager is told of each access.
     */
    public boolean equals(Object obj) {
        if (obj instanceof BiOrderEntity) {
            BiOrderEntity boe = (BiOrderEntity) obj;
            return (boe.getId() == this.getId() && 
                    boe.getName().equals(this.getName()));
        } else {
            return false;
        }
    }
    
    /**
     * Fields of this class start at absolute index pcInheritedFieldCount; with no persistent
     * superclass this is 0, so local and absolute indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Names, types and flags are parallel arrays indexed by field number in alphabetical name
     * order; the switch cases in pcReplaceField, pcProvideField and pcCopyField and the constants
     * in the pcGet/pcSet helpers must keep this same order.
     */
    private static String[] pcFieldNames = new String[] {"bo2mbEntity", "id", "name"};
    private static Class[] pcFieldTypes = new Class[] {BiOrderMappedByEntity.class, Integer.TYPE, String.class};
    private static byte[] pcFieldFlags = new byte[] {10, 26, 26};
    private static Class pcPCSuperclass = null;
    /**
     * Null while the instance is unmanaged; every pc method checks it and falls back to plain
     * field access or a neutral answer.
     */
    protected transient StateManager pcStateManager;
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Resets each managed field to its Java default so a new instance carries no leftover values.
     */
    protected void pcClearFields() {
        this.bo2mbEntity = null;
        this.id = 0;
        this.name = null;
    }
    /**
     * Builds a fresh instance bound to sm and seeds only its id from oid, which must be an IntId
     * or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        BiOrderEntity result = new BiOrderEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        BiOrderEntity result = new BiOrderEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    /**
     * Matches the three entries of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    /**
     * Pulls the new value for one field from the StateManager and assigns it. A negative local
     * index or one above 2 throws IllegalArgumentException, and pcStateManager must be non-null.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
            case 0:
                this.bo2mbEntity = (BiOrderMappedByEntity) this.pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case 1:
                this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
                break;
            case 2:
                this.name = (String) this.pcStateManager.replaceStringField(this, fieldIndex);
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
     * Reverse of pcReplaceField: hands the current value of one field to the StateManager, with
     * the same index mapping and bounds.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this, fieldIndex, this.bo2mbEntity);
                break;
            case 1:
                this.pcStateManager.providedIntField(this, fieldIndex, this.id);
                break;
            case 2:
                this.pcStateManager.providedStringField(this, fieldIndex, this.name);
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
     * Copies one field straight from another instance without involving the StateManager; the
     * parameter named empty is the source.
     */
    protected void pcCopyField(BiOrderEntity empty, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
            case 0:
                this.bo2mbEntity = empty.bo2mbEntity;
                break;
            case 1:
                this.id = empty.id;
                break;
            case 2:
                this.name = empty.name;
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
    }
    /**
     * Both instances must share the same non-null StateManager. The identity check comes first, so
     * instances with different managers fail with IllegalArgumentException, while two unmanaged
     * instances fail with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] pcFields) {
        BiOrderEntity empty = (BiOrderEntity) obj;
        if (empty.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < pcFields.length; i++) {
            pcCopyField(empty, pcFields[i]);
        }
    }
    /**
     * This and the status queries below return null or false for an unmanaged instance instead of
     * failing.
     */
    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    } 
    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }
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
     * An attached StateManager picks its successor: whatever replaceStateManager returns is
     * stored, and it may differ from sm. Only the first attachment stores sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Copying key fields into an existing object id is not supported and throws InternalException;
     * ids are built by pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the IntId value to the consumer as field 1, the id slot in pcFieldNames.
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
     * oid must be a String from which IntId takes the id text; any other type throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(BiOrderEntity.class, (String) oid);
    }
    /**
     * Wraps the raw id field, read without notifying the StateManager.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(BiOrderEntity.class, this.id);
    }
    static {
        // Runs at class load after the static arrays above are set, since static initialisers run
        // in source order. It registers the field metadata, the alias and a template instance with
        // PCRegistry.
        PCRegistry.register(BiOrderEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "BiOrderEntity", new BiOrderEntity());
    }
    /**
     * Unmanaged reads return the field directly. Managed reads first call accessingField with
     * absolute index 0, so the StateManager can act before the value is returned.
     */
    private static final BiOrderMappedByEntity pcGetbo2mbEntity(BiOrderEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.bo2mbEntity;
        }
        int i = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(i);
        return instance.bo2mbEntity;
    }
    /**
     * With a StateManager the setter does not assign the field; it passes the old and new values
     * to settingObjectField and leaves the write to the StateManager.
     */
    private static final void pcSetbo2mbEntity(BiOrderEntity instance, BiOrderMappedByEntity bo2mbEntity) {
        if (instance.pcStateManager == null) {
            instance.bo2mbEntity = bo2mbEntity;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, 
                    instance.bo2mbEntity, bo2mbEntity, 0);
        }
    }
    /**
     * Same pattern as the bo2mbEntity helpers, using index 1; the name helpers below differ only
     * in using index 2 and the String-typed calls.
     */
    private static final int pcGetid(BiOrderEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        int i = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(i);
        return instance.id;
    }
    private static final void pcSetid(BiOrderEntity instance, int id) {
        if (instance.pcStateManager == null) {
            instance.id = id;
        } else {
            instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 1, instance.id, id, 0);
        }
    }
    private static final String pcGetname(BiOrderEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        int i = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(i);
        return instance.name;
    }
    private static final void pcSetname(BiOrderEntity instance, String name) {
        if (instance.pcStateManager == null) {
            instance.name = name;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 2, instance.name, name, 0);
        }
    }
    /**
     * Transient, so serialization does not carry it; readObject sets it on the copy instead.
     */
    private transient Object pcDetachedState;
    /**
     * Answers TRUE or FALSE from an attached StateManager. Without one, any stored state other
     * than DESERIALIZED means detached. Because pcisDetachedStateDefinitive returns false, an
     * unmanaged instance with null or DESERIALIZED state yields null, meaning unknown.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!this.pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return this.pcGetDetachedState() == null ? Boolean.FALSE : null;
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
    /**
     * pcSerializing is captured before the fields are written, so whether detached state is
     * cleared afterwards depends on the state at the start of serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean detach = this.pcSerializing();
        out.defaultWriteObject();
        if (detach) {
            this.pcSetDetachedState(null);
        }
    }
    /**
     * Marks the copy DESERIALIZED before its fields are read, so pcIsDetached on it returns null
     * rather than TRUE.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
