/*
 * Gives the root of the named-element hierarchy its managed id and name, plus the
 * PersistenceCapable contract that lets a state manager mediate access. The public getters and
 * setters go through the static pcGet/pcSet helpers. These touch the field directly when no
 * manager is attached and otherwise report the access to pcStateManager. The manager in turn reads
 * and writes fields by absolute index through pcProvideField and pcReplaceField, with id at 0 and
 * name at 1. Object ids are LongId values naming UMLNamed.class, and Java serialization leaves a
 * detached-state marker that pcIsDetached later reads.
 */
package org.apache.openjpa.persistence.inheritance.jointable.onetomany;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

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
import org.apache.openjpa.util.UserException;

/**
 * Abstract root of the joined hierarchy of named UML elements (UMLType and its subclasses,
 * UMLPackage): the generated id and the name.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class UMLNamed implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue
    private long id;

    @Basic
    private String name;

    /**
     * Never assigned, so it keeps the default 0: as the root, this class's own fields start at
     * absolute index 0.
     */
    private static int pcInheritedFieldCount;
    /**
     * Parallel arrays: position i in names, types and flags describes the field at relative index
     * i, in the same order as the switch cases in pcReplaceField and pcProvideField.
     */
    private static String[] pcFieldNames = {"id", "name"};
    private static Class[] pcFieldTypes = {long.class, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    /**
     * Left null because UMLNamed has no persistent superclass; registration passes it on
     * unchanged.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; every pc method checks it and falls back to plain
     * field access or a default answer.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Registers with a null prototype because the class is abstract and cannot be
        // instantiated. The static arrays above are already set, since their declarations come
        // earlier in the text.
        PCRegistry.register(UMLNamed.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "UMLNamed", null);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getName() {
        return pcGetname(this);
    }

    public long getId() {
        return pcGetid(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0L;
        name = null;
    }

    /**
     * Both factory methods throw UserException because the class is abstract; concrete subclasses
     * such as UMLPackage override them.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * A subclass adds its own count to this one, so UMLPackage's first own index would be 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to this class's range. For example, index 1 gives relative 1
        // and replaces name, while a negative result belongs to no field here and is rejected.
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                // The manager supplies the value and the field is written directly, not through
                // pcSetid, so settingLongField is not called again.
                this.id = this.pcStateManager.replaceLongField(this, index);
                return;
            case 1:
                this.name = (String)this.pcStateManager.replaceStringField(this,
                    index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            this.pcReplaceField(index[i]);
    }

    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                // Hands the current raw value to the manager under the same absolute index it
                // asked for.
                this.pcStateManager.providedLongField(this, index, this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, index, this.name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            this.pcProvideField(index[i]);
    }

    protected void pcCopyField(UMLNamed from, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.id = from.id;
                return;
            case 1:
                this.name = from.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object from, int[] fields) {
        UMLNamed other = (UMLNamed)from;
        // from must be a UMLNamed, or the cast above throws. Both instances must also share one
        // manager, and the check order matters: two unmanaged instances pass this test and then
        // fail the next one with IllegalStateException.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(other, fields[i]);
    }

    @Override
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String field) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(field);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached manager chooses its successor, and whatever replaceStateManager returns is
        // kept; an unmanaged instance takes sm as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Throws InternalException on every call; a LongId gets its value when it is built in
        // pcNewObjectIdInstance, not afterwards.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId id = (LongId)oid;
        // The consumer receives id at absolute index 0 + pcInheritedFieldCount, which is 0 here.
        consumer.storeLongField(0 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.id = ((LongId)oid).getId();
    }

    public Object pcNewObjectIdInstance(Object key) {
        // key must be a String or the cast throws ClassCastException. The id names UMLNamed.class,
        // so keys of subclasses such as UMLPackage carry the root class too.
        return new LongId(UMLNamed.class, (String)key);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new LongId(UMLNamed.class, this.id);
    }

    private static final long pcGetid(UMLNamed named) {
        if (named.pcStateManager == null)
            return named.id;
        // Reports the read of field 0 to the manager before returning the raw value.
        named.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return named.id;
    }

    private static final void pcSetid(UMLNamed named, long val) {
        if (named.pcStateManager == null) {
            named.id = val;
            return;
        }
        // The field is not assigned here; the manager receives the index together with the current
        // and new values.
        named.pcStateManager.settingLongField(named,
            pcInheritedFieldCount + 0, named.id, val, 0);
    }

    private static final String pcGetname(UMLNamed named) {
        if (named.pcStateManager == null)
            return named.name;
        named.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return named.name;
    }

    private static final void pcSetname(UMLNamed named, String val) {
        if (named.pcStateManager == null) {
            named.name = val;
            return;
        }
        named.pcStateManager.settingStringField(named,
            pcInheritedFieldCount + 1, named.name, val, 0);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The flag is read before defaultWriteObject. If a manager is serializing, the live
        // instance's detached state is cleared after writing. pcDetachedState is transient, so it
        // is never written.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // Sets the DESERIALIZED marker before the fields are read; defaultReadObject leaves
        // transient fields alone, so the marker remains.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    @Override
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // Without a manager, any detached state other than null or the DESERIALIZED marker counts
        // as detached.
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // A nonzero id counts as detached. For example, a deserialized copy with id 7 returns
        // TRUE, while a new instance with id 0 falls through.
        if (this.id != 0L)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive returns false, so the fall-through answer is null (unknown)
        // and FALSE is never reached.
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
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
