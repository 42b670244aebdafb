package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Index;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Every columnList names columns declared on the fields below. idx_wo_spaces and idx_with_spaces
 * list their columns without and with surrounding blanks, so whatever reads columnList meets both
 * forms. Only idx_long is unique, and the last index is given no name.
 */
@Entity
@Table(
    name = "INDICES1",
    indexes = {
        @Index(columnList = "INDEX1", name = "idx_index1"),
        @Index(columnList = "LONG_NAME", name = "idx_long", unique = true),
        @Index(columnList = "INDEX1,COL2,COL3", name = "idx_wo_spaces"),
        @Index(columnList = " LONG_NAME , COL2, COL3 ", name = "idx_with_spaces"),
        @Index(columnList = "LONG_NAME, COL2")
    }
)
public class EntityWithIndices implements PersistenceCapable {
    // Local field number 5, and the only key field; pcCopyKeyFieldsFromObjectId fills it from a
    // LongId.
    @Id
    @Column(name="PK")
    private Long pk;

    @Column(name="INDEX1")
    private String index1;

    @Column(name="LONG_NAME")
    private String longName;

    @Column(name="NAME")
    private String name;

    @Column(name="COL2")
    private String col2;

    @Column(name="COL3")
    private String col3;



    // Routed through pcGetpk so that an attached StateManager is told of the read before the value
    // is returned.
    public Long getPk() {
        return pcGetpk(this);
    }

    // Routed through pcSetpk, which hands the old and new values to an attached StateManager
    // instead of assigning them.
    public void setPk(final Long pk) {
        pcSetpk(this, pk);
    }

    public String getIndex1() {
        return pcGetindex1(this);
    }

    public void setIndex1(final String index1) {
        pcSetindex1(this, index1);
    }

    public String getLongName() {
        return pcGetlongName(this);
    }

    public void setLongName(final String longName) {
        pcSetlongName(this, longName);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(final String name) {
        pcSetname(this, name);
    }

    public String getCol2() {
        return pcGetcol2(this);
    }

    public void setCol2(final String col2) {
        pcSetcol2(this, col2);
    }

    public String getCol3() {
        return pcGetcol3(this);
    }

    public void setCol3(final String col3) {
        pcSetcol3(this, col3);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Resets all six fields to null; pcNewInstance calls it only when clear is true.
    protected void pcClearFields() {
        col2 = null;
        col3 = null;
        index1 = null;
        longName = null;
        name = null;
        pk = null;
    }

    // Assigns the StateManager field directly, so replaceStateManager is not consulted as it is in
    // pcReplaceStateManager. pk is then taken from oid, which must be a LongId or the cast throws
    // ClassCastException.
    public PersistenceCapable pcNewInstance(final StateManager pcStateManager, final Object oid, final boolean clear) {
        final EntityWithIndices result = new EntityWithIndices();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // Same as the overload above, but no id is applied, so pk stays null.
    public PersistenceCapable pcNewInstance(final StateManager pcStateManager, final boolean clear) {
        final EntityWithIndices result = new EntityWithIndices();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = pcStateManager;
        return result;
    }

    // Must equal the length of pcFieldNames and the number of cases in the field switches.
    protected static int pcGetManagedFieldCount() {
        return 6;
    }

    // Subtracts pcInheritedFieldCount to get the local index. For example, with that count at 0,
    // field number 3 pulls longName from replaceStringField. Numbers below the inherited count or
    // above local index 5 throw IllegalArgumentException. A StateManager must be attached, because
    // pcStateManager is dereferenced without a check.
    public void pcReplaceField(final int fieldNumber) {
        final int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                col2 = (java.lang.String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
            case 1:
                col3 = (java.lang.String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
            case 2:
                index1 = (java.lang.String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
            case 3:
                longName = (java.lang.String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
            case 4:
                name = (java.lang.String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
            case 5:
                // pk is a Long, not a String, so it uses the object variant and a cast.
                pk = (java.lang.Long) pcStateManager.replaceObjectField(this, fieldNumber);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Replaces fields in array order; an exception on one element leaves the earlier fields
    // already replaced.
    public void pcReplaceFields(final int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    // Reads the raw field rather than calling pcGet*, so providing a value triggers no
    // accessingField callback.
    public void pcProvideField(final int fieldNumber) {
        final int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                pcStateManager.providedStringField(this, fieldNumber, col2);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldNumber, col3);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldNumber, index1);
                return;
            case 3:
                pcStateManager.providedStringField(this, fieldNumber, longName);
                return;
            case 4:
                pcStateManager.providedStringField(this, fieldNumber, name);
                return;
            case 5:
                pcStateManager.providedObjectField(this, fieldNumber, pk);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    // Copies the raw field from objectCol using the same local numbering; no StateManager
    // callbacks are made.
    protected void pcCopyField(final EntityWithIndices objectCol, final int index) {
        final int startindex = index - pcInheritedFieldCount;
        if (startindex < 0) {
            throw new IllegalArgumentException();
        }
        switch (startindex) {
            case 0:
                col2 = objectCol.col2;
                return;
            case 1:
                col3 = objectCol.col3;
                return;
            case 2:
                index1 = objectCol.index1;
                return;
            case 3:
                longName = objectCol.longName;
                return;
            case 4:
                name = objectCol.name;
                return;
            case 5:
                pk = objectCol.pk;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Checks run in order. A different StateManager on the source gives IllegalArgumentException;
    // both unmanaged gives IllegalStateException. A source of another type fails the cast with
    // ClassCastException.
    public void pcCopyFields(final Object fromObject, final int[] fieldNumbers) {
        final EntityWithIndices fromObjectCol = (EntityWithIndices) fromObject;
        if (fromObjectCol.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(fromObjectCol, fieldNumbers[i]);
        }
    }

    // Each state query from here down returns a fixed default (null or false) while no
    // StateManager is attached.
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    // RedefinitionHelper.dirtyCheck runs before isDirty is read, so the answer reflects that
    // check.
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        final StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    @Override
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

    // A no-op on an unmanaged instance, so marking a field dirty before attachment is lost.
    public void pcDirty(final String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    // When a StateManager is already attached, the current one decides through replaceStateManager
    // what becomes attached. Otherwise sm is taken as is, null included.
    public void pcReplaceStateManager(final StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    // Both to-object-id overloads throw InternalException for every input; key values only flow
    // from an id into the instance.
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fieldSupplier, final Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object o) {
        throw new InternalException();
    }

    // Stores the id value at pk's absolute field number, local index 5 plus the inherited count.
    // The argument must be a LongId.
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fieldConsumer, final Object o) {
        final LongId oid = (LongId) o;
        fieldConsumer.storeObjectField(5 + pcInheritedFieldCount, oid.getId());
    }

    // Writes pk directly, with no StateManager callback.
    public void pcCopyKeyFieldsFromObjectId(final Object o) {
        final LongId oid = (LongId) o;
        pk = oid.getId();
    }

    // Builds a LongId from its string form; o must be a String or the cast fails.
    public Object pcNewObjectIdInstance(final Object o) {
        return new LongId(EntityWithIndices.class, (String) o);
    }

    // Passes the current pk as is, including null when it was never set.
    @Override
    public Object pcNewObjectIdInstance() {
        return new LongId(EntityWithIndices.class, pk);
    }

    // Every getter follows this pattern. Unmanaged, it returns the raw field. Managed, it first
    // calls accessingField with the absolute number, then reads the field, so a value stored into
    // it during that callback is the one returned.
    private static final String pcGetcol2(final EntityWithIndices instance) {
        if (instance.pcStateManager == null) {
            return instance.col2;
        }
        final int index = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(index);
        return instance.col2;
    }

    // When managed, the field is not written here. The old value, the new value and a trailing 0
    // go to settingStringField, and any change has to come back through the StateManager.
    private static final void pcSetcol2(final EntityWithIndices instance, final String val) {
        if (instance.pcStateManager == null) {
            instance.col2 = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.col2, val, 0);
    }

    private static final String pcGetcol3(final EntityWithIndices instance) {
        if (instance.pcStateManager == null) {
            return instance.col3;
        }
        final int index = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(index);
        return instance.col3;
    }

    private static final void pcSetcol3(final EntityWithIndices instance, final String val) {
        if (instance.pcStateManager == null) {
            instance.col3 = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.col3, val, 0);
    }

    private static final String pcGetindex1(final EntityWithIndices instance) {
        if (instance.pcStateManager == null) {
            return instance.index1;
        }
        final int index = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(index);
        return instance.index1;
    }

    private static final void pcSetindex1(final EntityWithIndices instance, final String val) {
        if (instance.pcStateManager == null) {
            instance.index1 = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 2, instance.index1, val, 0);
    }

    private static final String pcGetlongName(final EntityWithIndices instance) {
        if (instance.pcStateManager == null) {
            return instance.longName;
        }
        final int index = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(index);
        return instance.longName;
    }

    private static final void pcSetlongName(final EntityWithIndices instance, final String val) {
        if (instance.pcStateManager == null) {
            instance.longName = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 3, instance.longName, val, 0);
    }

    private static final String pcGetname(final EntityWithIndices instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        final int index = pcInheritedFieldCount + 4;
        instance.pcStateManager.accessingField(index);
        return instance.name;
    }

    private static final void pcSetname(final EntityWithIndices instance, final String val) {
        if (instance.pcStateManager == null) {
            instance.name = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 4, instance.name, val, 0);
    }

    // Same pattern as pcGetcol2, at local index 5.
    private static final Long pcGetpk(final EntityWithIndices instance) {
        if (instance.pcStateManager == null) {
            return instance.pk;
        }
        final int index = pcInheritedFieldCount + 5;
        instance.pcStateManager.accessingField(index);
        return instance.pk;
    }

    // Uses settingObjectField rather than the String variant because pk is a Long.
    private static final void pcSetpk(final EntityWithIndices instance, final Long val) {
        if (instance.pcStateManager == null) {
            instance.pk = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 5, instance.pk, val, 0);
    }

    // Zero because pcPCSuperclass is null, so local indices equal absolute field numbers, e.g. pk
    // is field 5.
    private static int pcInheritedFieldCount = 0;

    // The array position fixes each field's local index; the switches and accessors depend on this
    // exact order.
    private static String[] pcFieldNames = new String[]{
        "col2", "col3", "index1", "longName", "name", "pk"
    };

    // Parallel to pcFieldNames: one type per field, in the same order.
    private static Class[] pcFieldTypes = new Class[]{
        java.lang.String.class,
        java.lang.String.class,
        java.lang.String.class,
        java.lang.String.class,
        java.lang.String.class,
        java.lang.Long.class
    };

    // One flag per field, in the same order as pcFieldNames.
    private static byte[] pcFieldFlags = new byte[]{
        26, 26, 26, 26, 26, 26
    };

    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class loads. It passes the metadata arrays and a prototype built with
        // the no-arg constructor, which pcNewInstance can then copy from.
        PCRegistry.register(
            EntityWithIndices.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "EntityWithIndices",
            new EntityWithIndices());
    }

    // Transient, so serialization drops it. Null means unmanaged, and the accessors and queries
    // above then fall back to raw fields or defaults.
    protected transient StateManager pcStateManager;

    // Unmanaged, an instance is detached when it holds detached state other than the DESERIALIZED
    // marker. Otherwise pcisDetachedStateDefinitive returns false, so the result is null
    // (unknown). With that helper as written, the unmanaged path never returns FALSE.
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            if (pcGetDetachedState() != null &&
                pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            } else if (!pcisDetachedStateDefinitive()) {
                return null;
            } else {
                return Boolean.FALSE;
            }
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;

    }

    // Transient like pcStateManager; set only through pcSetDetachedState and read by pcIsDetached.
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(final Object o) {
        pcDetachedState = o;
    }


}
