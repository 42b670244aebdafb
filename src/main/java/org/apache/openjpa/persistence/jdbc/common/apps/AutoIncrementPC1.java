/*
 * Root persistence-capable entity with an int identity, a one-to-one link to another instance of
 * the same class and a string column, implementing the PersistenceCapable contract directly. Its
 * three managed fields are numbered 0 id, 1 oneOne and 2 stringField. Every index-based replace,
 * provide and copy method switches on that numbering, and the static block registers the same
 * order with PCRegistry. Public accessors go through static helpers that use the raw field when no
 * state manager is attached and otherwise report reads and writes to it. Identity is an IntId
 * built from id. Detached status comes from the state manager when one is present, and from the
 * stored detached state otherwise.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="AUTOINCPC1")
@Inheritance (strategy = InheritanceType.SINGLE_TABLE)
public class AutoIncrementPC1 implements PersistenceCapable {

    // setField is absent from the registered name, type and flag arrays. The index-based methods
    // therefore never read or write it, and its accessors touch the field directly without any
    // state manager call.
    private Set setField = new HashSet();

    @Column (name = "strngfld", length = 50)
    private String stringField = null;

    @OneToOne (cascade={CascadeType.PERSIST, CascadeType.REMOVE})
    private AutoIncrementPC1 oneOne = null;

    @Id
    private int id;

    // pcNewInstance and the registry template in the static block both build instances through
    // this no-argument constructor.
    public AutoIncrementPC1 (){}
    
    public AutoIncrementPC1 (int id){
        this.id = id;
    }
    
    public Set getSetField() {
        return setField;
    }

    public void setSetField(Set setField) {
        this.setField = setField;
    }
    
    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String name) {
        pcSetstringField(this, name);
    }

    public AutoIncrementPC1 getOneOne() {
        return pcGetoneOne(this);
    }

    public void setOneOne(AutoIncrementPC1 oneOne) {
        pcSetoneOne(this, oneOne);
    }

    public int getId() {
        return pcGetid(this);
    }
    
    public void setId(int pk) {
        pcSetid(this, pk);
    }
    
    /* Persistence Capable - JDO enhanced - methods and fields */

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Null while the instance is unmanaged. The status queries below check for null and return
    // null, false or do nothing instead of calling it.
    protected transient StateManager pcStateManager;

    // Resets only the three managed fields; setField keeps its current set.
    protected void pcClearFields() {
        id = 0;
        oneOne = null;
        stringField = null;
    }

    // When clear is true the fields are reset first. The key fields are then loaded from obj,
    // which must be an IntId because pcCopyKeyFieldsFromObjectId casts it.
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean clear) {
        AutoIncrementPC1 result = new AutoIncrementPC1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        AutoIncrementPC1 result = new AutoIncrementPC1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    // Zero because pcPCSuperclass is null, so global and local field indexes are the same in this
    // class.
    private static int pcInheritedFieldCount = 0;

    // The position of each entry here, and in the type and flag arrays, is the field index used by
    // every switch below and by the accessor helpers.
    private static String[] pcFieldNames = new String[]{
        "id", "oneOne",
        "stringField"};
    private static Class[] pcFieldTypes = new Class[]{
        int.class,
        AutoIncrementPC1.class, String.class};
    private static byte[] pcFieldFlags = new byte[]{
        26, 10, 26};
    private static Class pcPCSuperclass = null;

    static {
        PCRegistry.register(AutoIncrementPC1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AutoIncrementPC1", new AutoIncrementPC1());
    }

    // Must stay equal to the number of entries in pcFieldNames, since index-based callers treat 0
    // to 2 as the valid range.
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    // Asks the state manager for a value of the field's type and stores it. For example, index 1
    // calls replaceObjectField and casts the result to AutoIncrementPC1. Index 3 or a negative
    // index throws IllegalArgumentException.
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 2:
                this.stringField = (String) this.pcStateManager.replaceStringField(this, index);
                return;
            case 1:
                this.oneOne = (AutoIncrementPC1) this.pcStateManager.replaceObjectField(this, index);
                return;
            case 0:
                this.id = this.pcStateManager.replaceIntField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcReplaceField(fields[i]);
        }
    }

    // Pushes the current raw value of the indexed field to the state manager through the typed
    // provided*Field call that matches the registered type.
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 2:
                this.pcStateManager.providedStringField(this, index, this.stringField);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this, index, this.oneOne);
                return;
            case 0:
                this.pcStateManager.providedIntField(this, index, this.id);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcProvideField(fields[i]);
        }
    }

    // Copies the raw value from other with no state manager notification. For oneOne only the
    // reference is copied, so both instances then point to the same related object.
    protected void pcCopyField(AutoIncrementPC1 other, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 2:
                this.stringField = other.stringField;
                return;
            case 1:
                this.oneOne = other.oneOne;
                return;
            case 0:
                this.id = other.id;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // other must be an AutoIncrementPC1 sharing this non-null state manager. A different manager
    // gives IllegalArgumentException, and no manager at all gives IllegalStateException.
    public void pcCopyFields(Object other, int[] fields) {
        AutoIncrementPC1 o = (AutoIncrementPC1) other;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            this.pcCopyField(o, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    // RedefinitionHelper.dirtyCheck is run on the state manager before its dirty flag is read.
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    // When already managed, the current manager's replaceStateManager result becomes the new
    // manager. Only an unmanaged instance takes sm directly.
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    // Stores the id from the IntId into the consumer at global index 0, the id field. A non-IntId
    // oid fails the cast with ClassCastException.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    // Assigns id straight from the IntId, bypassing the state manager.
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Builds an IntId for this class from the string form of an id. A non-String argument
        // fails the cast.
        return new IntId(AutoIncrementPC1.class, (String) oid);
    }

    // Uses the raw id field, so the state manager is not told that id was read.
    public Object pcNewObjectIdInstance() {
        return new IntId(AutoIncrementPC1.class, id);
    }

    // The same pattern holds for all three getters: unmanaged instances return the field as is,
    // and managed ones first report the global index to accessingField.
    private static final int pcGetid(AutoIncrementPC1 inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(AutoIncrementPC1 inst, int newValue) {
        if (inst.pcStateManager == null) {
            inst.id = newValue;
            return;
        }
        // settingIntField receives the current and the new id. While managed, the field is not
        // assigned here.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, newValue, 0);
    }

    private static final AutoIncrementPC1 pcGetoneOne(AutoIncrementPC1 inst) {
        if (inst.pcStateManager == null) {
            return inst.oneOne;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.oneOne;
    }

    private static final void pcSetoneOne(AutoIncrementPC1 inst, AutoIncrementPC1 newValue) {
        if (inst.pcStateManager == null) {
            inst.oneOne = newValue;
            return;
        }
        // The old reference is passed along with the new one, so the manager sees both sides of a
        // relationship change.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.oneOne, newValue, 0);
    }

    private static final String pcGetstringField(AutoIncrementPC1 inst) {
        if (inst.pcStateManager == null) {
            return inst.stringField;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.stringField;
    }

    private static final void pcSetstringField(AutoIncrementPC1 inst, String newValue) {
        if (inst.pcStateManager == null) {
            inst.stringField = newValue;
            return;
        }
        // Global index 2 here must match the position of stringField in pcFieldNames.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.stringField, newValue, 0);
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        // Outside of a StateManager, a PC counts as detached if it has a
        // detached state other than the special DESERIALIZED marker.
        if ((this.pcGetDetachedState() != null)
                && (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        // Because pcisDetachedStateDefinitive returns false, an unmanaged instance with no
        // detached state, or only the DESERIALIZED marker, gets null (status unknown) and never
        // FALSE.
        if (!this.pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        // The detached state of instances of this class is never treated
        // as definitive.
        return false;
    }

    // Transient, so it is not serialized with the instance. It is written only by
    // pcSetDetachedState and read by pcGetDetachedState and pcIsDetached.
    private transient Object pcDetachedState = null;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

}
