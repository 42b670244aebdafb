/*
 * A JPA entity with a long primary key, a string column capped at 35 characters and an int column,
 * which implements OpenJPA's PersistenceCapable contract itself. The constructor and public
 * accessors go through static pcGet/pcSet helpers. While no StateManager is attached these helpers
 * touch the fields directly; otherwise they report each read and write to the StateManager by
 * field index. Indexes 0, 1 and 2 follow the order of pcFieldNames (intField, pk, stringField),
 * offset by pcInheritedFieldCount, and every switch, key copy and registry array depends on that
 * numbering. A static block registers the metadata with PCRegistry when the class loads, and the
 * serialization hooks mark instances read from a stream so pcIsDetached can tell them apart.
 */
package org.apache.openjpa.persistence.jdbc.common.apps.mappingApp;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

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
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Entity2
        implements Serializable, PersistenceCapable {
    /**
     * Field index 1, which is why the key-copy methods read and write pcInheritedFieldCount + 1.
     */
    @Id
    protected long pk;

    @Basic
    @Column(length = 35)
    protected String stringField;

    @Basic
    protected int intField;

    private static final long serialVersionUID = 4723739219953167343L;

    public Entity2() {
    }

    /**
     * On a new instance pcStateManager is still null, so each pcSet call simply assigns the field.
     */
    public Entity2(long pk, String stringField, int intField) {
        pcSetpk(this, pk);
        pcSetstringField(this, stringField);
        pcSetintField(this, intField);
    }

    public long getPk() {
        return pcGetpk(this);
    }

    public void setStringField(String val) {
        pcSetstringField(this, val);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setIntField(int val) {
        pcSetintField(this, val);
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    public String toString() {
        return "PK: " + pcGetpk(this)
                + " StringField: " + pcGetstringField(this)
                + " IntField: " + pcGetintField(this);
    }

    /**
     * Null while the instance is unmanaged; each pc helper checks it before delegating. It is
     * transient, so it is not written during serialization.
     */
    protected transient StateManager pcStateManager;
    /**
     * Transient, so default serialization skips it; readObject sets it to DESERIALIZED and
     * pcIsDetached inspects it.
     */
    private transient Object pcDetachedState;
    /**
     * Parallel to pcFieldTypes and pcFieldFlags: position n in each array describes field index n,
     * and the switch cases below must use the same order.
     */
    private static String[] pcFieldNames = {
            "intField", "pk", "stringField"
    };
    private static Class[] pcFieldTypes = {
            Integer.TYPE, Long.TYPE, String.class
    };
    /**
     * Passed unchanged to PCRegistry, one entry per field.
     */
    private static byte[] pcFieldFlags = {
            26, 26, 26
    };
    private static Class pcPCSuperclass = null;
    private static int pcInheritedFieldCount = 0;

    static {
        pcPCSuperclass = null;
        // Runs once, at class load, and hands the registry the field metadata plus a prototype
        // instance whose pcNewInstance methods can create further instances.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.Entity2.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "Entity2", new Entity2());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        intField = 0;
        pk = 0L;
        stringField = null;
    }

    /**
     * Fields are cleared before the state manager is attached, then pk is filled from oid; oid
     * must be a LongId or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            Object oid, boolean clear) {
        Entity2 entity2 = new Entity2();
        if (clear)
            entity2.pcClearFields();
        entity2.pcStateManager = pcStateManager;
        entity2.pcCopyKeyFieldsFromObjectId(oid);
        return entity2;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            boolean clear) {
        Entity2 entity2 = new Entity2();
        if (clear)
            entity2.pcClearFields();
        entity2.pcStateManager = pcStateManager;
        return entity2;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Converts the absolute field number to a local index and pulls that field's value from the
     * state manager. For example, fieldNumber 2 with pcInheritedFieldCount 0 gives i = 2 and
     * replaces stringField. A negative index or one above 2 throws IllegalArgumentException. A
     * state manager must be attached, or the call fails with NullPointerException.
     */
    public void pcReplaceField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                intField = pcStateManager.replaceIntField(this, fieldNumber);
                return;
            case 1:
                pk = pcStateManager.replaceLongField(this, fieldNumber);
                return;
            case 2:
                stringField =
                        (String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int fieldNumbers[]) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcReplaceField(fieldNumbers[i]);

    }

    /**
     * The mirror of pcReplaceField: it pushes the current raw value of the indexed field to the
     * state manager, with the same index checks.
     */
    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedIntField(this, fieldNumber, intField);
                return;
            case 1:
                pcStateManager.providedLongField(this, fieldNumber, pk);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldNumber, stringField);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int fieldNumbers[]) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcProvideField(fieldNumbers[i]);

    }

    /**
     * Copies the raw value from obj without notifying any state manager; pcCopyFields guards the
     * calls.
     */
    protected void pcCopyField(Entity2 obj, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                intField = obj.intField;
                return;
            case 1:
                pk = obj.pk;
                return;
            case 2:
                stringField = obj.stringField;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The source must share this instance's state manager, and that manager must be non-null. The
     * mismatch check runs first, so two unmanaged instances pass it and then fail with
     * IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int fieldNumbers[]) {
        Entity2 sv = (Entity2) fromObject;
        if (sv.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(sv, fieldNumbers[i]);

    }

    public Object pcGetGenericContext() {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    public Object pcFetchObjectId() {
        return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
    }

    public boolean pcIsDeleted() {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    /**
     * RedefinitionHelper gets a chance to check the state manager before isDirty is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            RedefinitionHelper.dirtyCheck(pcStateManager);
            return pcStateManager.isDirty();
        }
    }

    public boolean pcIsNew() {
        return pcStateManager != null ? pcStateManager.isNew() : false;
    }

    public boolean pcIsPersistent() {
        return pcStateManager != null ? pcStateManager.isPersistent() : false;
    }

    public boolean pcIsTransactional() {
        return pcStateManager != null ? pcStateManager.isTransactional() : false;
    }

    public boolean pcSerializing() {
        return pcStateManager != null ? pcStateManager.serializing() : false;
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager != null)
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager != null ? pcStateManager.getVersion() : null;
    }

    /**
     * An already attached manager decides the outcome through replaceStateManager(sm); only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads throw InternalException, so this class never copies its key fields into an
     * existing object id.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the LongId's value into field index pcInheritedFieldCount + 1, that is pk, through
     * the consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        LongId o = (LongId) oid;
        fm.storeLongField(pcInheritedFieldCount + 1, o.getId());
    }

    /**
     * Assigns pk directly, with no state-manager notification; pcNewInstance relies on this.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        pk = o.getId();
    }

    /**
     * Builds a LongId from the string form of a key; an oid that is not a String throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(
                org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.Entity2.class, (String) oid);
    }

    /**
     * Wraps the current raw pk, read without an access notification.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(
                org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.Entity2.class,
                pk);
    }

    /**
     * When managed, it calls accessingField before returning the field, so the state manager can
     * load the value first; when unmanaged, it returns the raw field.
     */
    protected static final int pcGetintField(Entity2 instance) {
        if (instance.pcStateManager == null)
            return instance.intField;
        else
            instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.intField;
    }

    /**
     * When managed, the old and new values go to settingIntField and the field is not assigned
     * here, so it changes only if the state manager writes it back.
     */
    protected static final void pcSetintField(Entity2 instance,
                                              int value) {
        if (instance.pcStateManager == null) {
            instance.intField = value;
            return;
        } else {
            instance.pcStateManager.settingIntField(instance,
                    pcInheritedFieldCount + 0,
                    instance.intField, value, 0);
            return;
        }
    }

    /**
     * Same pattern as pcGetintField, for field index 1.
     */
    protected static final long pcGetpk(Entity2 instance) {
        if (instance.pcStateManager == null)
            return instance.pk;
        else
            instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.pk;
    }

    /**
     * Same pattern as pcSetintField; the state manager receives the old pk and the requested
     * value.
     */
    protected static final void pcSetpk(Entity2 instance, long value) {
        if (instance.pcStateManager == null) {
            instance.pk = value;
            return;
        } else {
            instance.pcStateManager.settingLongField(instance,
                    pcInheritedFieldCount + 1,
                    instance.pk, value, 0);
            return;
        }
    }

    /**
     * Same pattern, for field index 2.
     */
    protected static final String pcGetstringField(Entity2 instance) {
        if (instance.pcStateManager == null)
            return instance.stringField;
        else
            instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return instance.stringField;
    }

    /**
     * Same pattern; a null value is passed through unchanged.
     */
    protected static final void pcSetstringField(Entity2 instance,
                                                 String value) {
        if (instance.pcStateManager == null) {
            instance.stringField = value;
            return;
        } else {
            instance.pcStateManager.settingStringField(instance,
                    pcInheritedFieldCount + 2,
                    instance.stringField, value, 0);
            return;
        }
    }

    /**
     * Returns a three-valued answer. A state manager gives a definite TRUE or FALSE. An unmanaged
     * instance whose detached state is set to anything but DESERIALIZED is TRUE. Because
     * pcisDetachedStateDefinitive always returns false, every other unmanaged case returns null,
     * meaning unknown.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        else
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        else
            return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * pcSerializing is queried before writing. If the state manager reports serialization, the
     * detached state is cleared after the default write.
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        boolean s = pcSerializing();
        out.defaultWriteObject();
        if (s)
            pcSetDetachedState(null);
    }

    /**
     * The marker is set before defaultReadObject. Because pcDetachedState is transient, the read
     * does not overwrite it, so pcIsDetached sees DESERIALIZED rather than null.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
