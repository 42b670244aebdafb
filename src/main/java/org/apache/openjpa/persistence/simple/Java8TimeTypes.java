/*
 * Defines a persistent entity with an int key and six temporal fields (one java.util.Date and five
 * java.time values), together with the PersistenceCapable methods a StateManager uses to manage
 * them. Public getters and setters go through static pcGet/pcSet helpers, which read or write the
 * field directly when no StateManager is attached and otherwise report the access or change to it.
 * The manager reads and writes fields by numeric index through pcProvideField and pcReplaceField,
 * using the order of pcFieldNames, which is sorted by name rather than by declaration. Field
 * metadata and an instance are registered with PCRegistry at class load, and identity is an IntId
 * built from id.
 */
package org.apache.openjpa.persistence.simple;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * When pcStateManager is null the instance behaves as a plain object; once a manager is attached,
 * every managed read, write and status query goes through it.
 */
@Entity
public class Java8TimeTypes implements PersistenceCapable {

    @Id
    private int id;

    /**
     * Declaration order is not index order: this field is index 6, while localTimeField below is
     * index 3.
     */
    private Date oldDateField;

    private LocalTime localTimeField;

    private LocalDate localDateField;

    private LocalDateTime localDateTimeField;

    private OffsetTime offsetTimeField;

    private OffsetDateTime offsetDateTimeField;

    /**
     * Goes through pcGetid, so an attached manager is notified before the value is returned.
     */
    public int getId() {
        return pcGetid(this);
    }

    /**
     * Goes through pcSetid; when managed, the manager receives the new value instead of it being
     * assigned here.
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    public Date getOldDateField() {
        return pcGetoldDateField( this );
    }

    public void setOldDateField(Date date) {
        pcSetoldDateField(this, date);
    }

    public LocalTime getLocalTimeField() {
        return pcGetlocalTimeField( this );
    }

    public void setLocalTimeField(LocalTime date) {
        pcSetlocalTimeField(this, date);
    }

    public LocalDate getLocalDateField() {
        return pcGetlocalDateField( this );
    }

    public void setLocalDateField(LocalDate date) {
        pcSetlocalDateField(this, date);
    }

    public LocalDateTime getLocalDateTimeField() {
        return pcGetlocalDateTimeField( this );
    }

    public void setLocalDateTimeField(LocalDateTime date) {
        pcSetlocalDateTimeField(this, date);
    }

    public OffsetTime getOffsetTimeField() {
        return pcGetoffsetTimeField( this );
    }

    public void setOffsetTimeField(OffsetTime date) {
        pcSetoffsetTimeField(this, date);
    }

    public OffsetDateTime getOffsetDateTimeField() {
        return pcGetoffsetDateTimeField( this );
    }

    public void setOffsetDateTimeField(OffsetDateTime date) {
        pcSetoffsetDateTimeField(this, date);
    }

    /*******************
     * Static Members *
     *******************/
    private static int pcInheritedFieldCount = 0;
    /**
     * Entry i here, in pcFieldTypes and in pcFieldFlags describes the same field, and the switch
     * cases and the offsets in the pcGet/pcSet helpers use the same numbering, so all of them must
     * change together.
     */
    private static String[] pcFieldNames = 
        new String[] { "id", "localDateField", "localDateTimeField", 
                       "localTimeField", "offsetDateTimeField", 
                       "offsetTimeField", "oldDateField" };
    private static Class[] pcFieldTypes = 
        new Class[] { int.class, LocalDate.class, LocalDateTime.class, LocalTime.class, 
                      OffsetDateTime.class, OffsetTime.class, Date.class };
    /**
     * One flag byte per field in pcFieldNames order; all seven carry the same value.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 26, 26, 26 };
    /**
     * Never assigned, so null is passed to PCRegistry.register as the persistent superclass.
     */
    private static Class pcPCSuperclass; 

    static {
        // Runs once when the class is loaded, passing the metadata arrays and a fresh instance
        // built before any StateManager exists.
        PCRegistry.register(Java8TimeTypes.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Java8TimeTypes",
            new Java8TimeTypes());
    }

    public Java8TimeTypes() {
        super();
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clear all fields of this instance.
     */
    protected void pcClearFields() {
        // Resets each field to its Java default, 0 for the key and null for the rest, without
        // notifying any StateManager.
        id = (int) 0;
        localDateField = null;
        localDateTimeField = null;
        localTimeField = null;
        offsetDateTimeField = null;
        offsetTimeField = null;
        oldDateField = null;
    }

    
    /**
     * oid must be an IntId because pcCopyKeyFieldsFromObjectId casts it; clearing runs before the
     * key copy, so the key taken from oid survives even when clear is true.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Java8TimeTypes result = new Java8TimeTypes();
        if (clear) {
            result.pcClearFields();
        }
        // Assigned directly rather than through pcReplaceStateManager, since the new instance has
        // no manager yet.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Java8TimeTypes result = new Java8TimeTypes();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Return the number of managed fields in this class
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames; the switches accept local field numbers 0 to 6.
        return 7;
    }

    /**
     * Replace the specified field.
     */
    public void pcReplaceField(int index) {
        // Subtracting pcInheritedFieldCount, which is 0 here, turns the absolute index into a
        // local field number; for example index 3 gives field 3, localTimeField. A negative result
        // or one above 6 throws IllegalArgumentException.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            // Requires an attached manager; the int key uses the primitive replace call, while the
            // other six use replaceObjectField cast to the field's type.
            this.id = this.pcStateManager.replaceIntField(this, index);
            return;
        case 1:
            this.localDateField = 
                (LocalDate) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            this.localDateTimeField = 
                (LocalDateTime) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 3:
            this.localTimeField = 
                (LocalTime) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 4:
            this.offsetDateTimeField = 
                (OffsetDateTime) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 5:
            this.offsetTimeField = 
                (OffsetTime) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 6:
            this.oldDateField = 
                (Date) this.pcStateManager.replaceObjectField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replace the specified fields.
     */
    public void pcReplaceFields(int[] indices) {
        // Indices are handled in array order, so an invalid index throws partway through and
        // leaves the earlier fields already replaced.
        int length = indices.length;
        for (int i = 0; i < length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Provide the specified field.
     */
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            // Hands the current field value to the manager without calling accessingField, so no
            // access notification happens.
            this.pcStateManager.providedIntField(this, index, this.id);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, index, 
                    this.localDateField);
            return;
        case 2:
            this.pcStateManager.providedObjectField(this, index, 
                    this.localDateTimeField);
            return;
        case 3:
            this.pcStateManager.providedObjectField(this, index, 
                    this.localTimeField);
            return;
        case 4:
            this.pcStateManager.providedObjectField(this, index, 
                    this.offsetDateTimeField);
            return;
        case 5:
            this.pcStateManager.providedObjectField(this, index, 
                    this.offsetTimeField);
            return;
        case 6:
            this.pcStateManager.providedObjectField(this, index, 
                    this.oldDateField);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the specified fields.
     */
    public void pcProvideFields(int[] indices) {
        // Processes indices in array order; an invalid index stops the loop after the earlier
        // fields were provided.
        int length = indices.length;
        for (int i = 0; i < length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copy a field from another instance.
     */
    protected void pcCopyField(Java8TimeTypes obj, int index) {
        // Copies straight from obj with no StateManager calls; object fields end up sharing the
        // same reference.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.id = obj.id;
            return;
        case 1:
            this.localDateField = obj.localDateField;
            return;
        case 2:
            this.localDateTimeField = obj.localDateTimeField;
            return;
        case 3:
            this.localTimeField = obj.localTimeField;
            return;
        case 4:
            this.offsetDateTimeField = obj.offsetDateTimeField;
            return;
        case 5:
            this.offsetTimeField = obj.offsetTimeField;
            return;
        case 6:
            this.oldDateField = obj.oldDateField;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] indices) {
        Java8TimeTypes fromObj = (Java8TimeTypes) fromObject;
        // The shared-manager test runs before the null test, so two unmanaged instances pass it
        // and then fail with IllegalStateException; a fromObject of another class fails earlier
        // with ClassCastException.
        if (fromObj.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        int length = indices.length;
        for (int i = 0; i < length; i++) {
            pcCopyField(fromObj, indices[i]);
        }
    }

    /**
     * This and the following status queries return a neutral default, null or false, when
     * unmanaged and otherwise delegate to the manager.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        // The manager is read once into sm, so the dirty check and isDirty use the same instance.
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    /**
     * Ignored when unmanaged, so marking a field dirty before attachment has no effect.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * Transient, so Java serialization never writes it; null means unmanaged, and each helper and
     * status query branches on that.
     */
    protected transient StateManager pcStateManager;

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An attached manager decides the outcome: whatever its replaceStateManager returns
        // becomes the manager, which need not be sm; only an unmanaged instance takes sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // oid must be an IntId; its key goes to consumer at absolute index 0 +
        // pcInheritedFieldCount, which is 0, and this instance is left unchanged.
        IntId o = (IntId)oid;
        int field = 0 + pcInheritedFieldCount;
        consumer.storeIntField(field, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId)oid;
        // Writes id directly, bypassing pcSetid, so no settingIntField notification is sent.
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Treats oid as a String when building the IntId; any other argument type raises
        // ClassCastException.
        return new IntId(Java8TimeTypes.class, (String)oid);
    }

    public Object pcNewObjectIdInstance() {
        // Reads id directly, without accessingField, so an attached manager is not notified.
        return new IntId(Java8TimeTypes.class, (int)this.id);
    }

    private static final int pcGetid(Java8TimeTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        // When managed, accessingField is called with the absolute index before the instance field
        // is read and returned.
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid( Java8TimeTypes inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // When managed, this method does not assign inst.id itself: settingIntField receives the
        // old value and val, with 0 as the last argument; the object setters below follow the same
        // pattern with settingObjectField at offsets 1 to 6.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
            inst.id, val, 0);
    }

    private static final LocalDate pcGetlocalDateField(Java8TimeTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.localDateField;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.localDateField;
    }

    /**
     * Same pattern as pcSetid at local index 1; a null val is passed on to the manager unchanged.
     */
    private static final void pcSetlocalDateField( Java8TimeTypes inst, LocalDate val) {
        if (inst.pcStateManager == null) {
            inst.localDateField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
            inst.localDateField, val, 0);
    }

    /**
     * Same read pattern as pcGetid at local index 2.
     */
    private static final LocalDateTime pcGetlocalDateTimeField(Java8TimeTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.localDateTimeField;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.localDateTimeField;
    }

    private static final void pcSetlocalDateTimeField( Java8TimeTypes inst, LocalDateTime val) {
        if (inst.pcStateManager == null) {
            inst.localDateTimeField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
            inst.localDateTimeField, val, 0);
    }

    /**
     * Local index 3, matching the fourth entry of pcFieldNames.
     */
    private static final LocalTime pcGetlocalTimeField(Java8TimeTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.localTimeField;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.localTimeField;
    }

    private static final void pcSetlocalTimeField( Java8TimeTypes inst, LocalTime val) {
        if (inst.pcStateManager == null) {
            inst.localTimeField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3,
            inst.localTimeField, val, 0);
    }

    /**
     * Local index 4, matching offsetDateTimeField's position in pcFieldNames.
     */
    private static final OffsetDateTime pcGetoffsetDateTimeField(Java8TimeTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.offsetDateTimeField;
        }
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return inst.offsetDateTimeField;
    }

    private static final void pcSetoffsetDateTimeField( Java8TimeTypes inst, OffsetDateTime val) {
        if (inst.pcStateManager == null) {
            inst.offsetDateTimeField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4,
            inst.offsetDateTimeField, val, 0);
    }

    /**
     * Local index 5; offsetTimeField sorts before oldDateField, hence 5 rather than 6.
     */
    private static final OffsetTime pcGetoffsetTimeField(Java8TimeTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.offsetTimeField;
        }
        int field = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(field);
        return inst.offsetTimeField;
    }

    private static final void pcSetoffsetTimeField( Java8TimeTypes inst, OffsetTime val) {
        if (inst.pcStateManager == null) {
            inst.offsetTimeField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5,
            inst.offsetTimeField, val, 0);
    }

    /**
     * Highest index, 6, matching the last entry of pcFieldNames.
     */
    private static final Date pcGetoldDateField(Java8TimeTypes inst) {
        if (inst.pcStateManager == null) {
            return inst.oldDateField;
        }
        int field = pcInheritedFieldCount + 6;
        inst.pcStateManager.accessingField(field);
        return inst.oldDateField;
    }

    /**
     * Same setter pattern at local index 6; unmanaged instances take val directly.
     */
    private static final void pcSetoldDateField( Java8TimeTypes inst, Date val) {
        if (inst.pcStateManager == null) {
            inst.oldDateField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 6,
            inst.oldDateField, val, 0);
    }

    /**
     * Three-valued result: with a manager, its isDetached decides; without one, a detached state
     * other than DESERIALIZED gives TRUE; otherwise pcisDetachedStateDefinitive returns false, so
     * the method returns null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // A newly constructed unmanaged instance has pcDetachedState null, skips this branch and
        // returns null below.
        if ((pcGetDetachedState() != null) &&
                (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Returns false on every call, which sends unmanaged instances without a detached state to the
     * null result in pcIsDetached.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;           
    }

    /**
     * Transient; read only by pcGetDetachedState and written only by pcSetDetachedState in this
     * class.
     */
    private transient Object pcDetachedState;

    /**
     * Stores state as given with no check; pcIsDetached treats DESERIALIZED and null alike, as not
     * proving detachment.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
