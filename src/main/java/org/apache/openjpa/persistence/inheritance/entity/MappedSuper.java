/*
 * Mapped superclass holding an int key and a name, made manageable by OpenJPA's StateManager
 * through the PersistenceCapable contract. Public accessors go through private static pcGet/pcSet
 * helpers. These use the field directly when no manager is attached and otherwise report the read
 * or write to the manager. The manager moves values by absolute index through pcProvideField and
 * pcReplaceField, with id at 0 and name at 1, following pcFieldNames. Object ids are IntId values
 * labelled with the class from pcGetIDOwningClass, and the static block registers the metadata
 * with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@MappedSuperclass
public class MappedSuper implements PersistenceCapable {

    @Id
    private int id;

    @Basic
    private String name;

    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setName(String s) {
        pcSetname(this, s);
    }

    public String getName() {
        return pcGetname(this);
    }

    @Override
    public String toString() {
        // Reads through the pc getters so a managed instance reports the access; id 7 and name "x"
        // give "Id=7;Name=x".
        return new StringBuilder("Id=").append(pcGetid(this))
                .append(";")
                .append("Name=")
                .append(pcGetname(this))
                .toString();
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283; /* PCEnhancer version number. */
    }


    /**
     * Resets both declared fields; pcNewInstance runs this before attaching a manager when clear
     * is true.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }


    /**
     * The manager is attached before the key copy; oid must be an IntId, and its value is written
     * straight into id.
     */
    public PersistenceCapable pcNewInstance(StateManager pcSM, Object oid, boolean clear) {
        MappedSuper result = new MappedSuper();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcSM;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }


    public PersistenceCapable pcNewInstance(StateManager pcSM, boolean clear) {
        MappedSuper result = new MappedSuper();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcSM;
        return result;
    }


    protected static int pcGetManagedFieldCount() {
        return 2;
    }


    public void pcReplaceField(int fieldIndex) {
        // pcInheritedFieldCount stays 0, so local and absolute indices match: 0 is id, 1 is name,
        // and anything else throws IllegalArgumentException.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                // Managed setters leave the field untouched, so the value stored here comes from
                // the state manager's replace call for this index.
                this.id = (int) this.pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 1:
                this.name = (String) this.pcStateManager.replaceStringField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }


    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcReplaceField(fieldIndices[i]);
        }
    }


    public void pcProvideField(int fieldIndex) {
        // Sends one field's current value to the manager, the opposite direction to
        // pcReplaceField, using the same index rules.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedIntField(this, fieldIndex, this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, fieldIndex, this.name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }


    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies raw field values from another instance without notifying any manager; pcCopyFields
     * checks the managers before calling it.
     */
    protected void pcCopyField(MappedSuper sm, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = sm.id;
                return;
            case 1:
                this.name = sm.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }


    public void pcCopyFields(Object from, int[] fieldIndices) {
        MappedSuper sm = (MappedSuper) from;
        // A shared manager is required. Different managers throw IllegalArgumentException, and two
        // unmanaged instances reach the null check and throw IllegalStateException. An invalid
        // index fails partway, after earlier fields were already copied.
        if (sm.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcCopyField(sm, fieldIndices[i]);
        }
    }

    // ========== state queries ==========

    @Override
    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) return false;

        StateManager sm = this.pcStateManager;
        // Lets RedefinitionHelper run its dirty check on the manager before isDirty is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // An existing manager chooses its replacement; only an unmanaged instance takes sm as
        // given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    // ========== oid methods ==========
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Copying key fields into an object id always throws InternalException, in both overloads.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        // Stores the IntId's value at absolute index 0, the id slot.
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    /**
     * Names the class recorded in each IntId built below; because this method is public and not
     * final, a subclass override changes that class.
     */
    public Class pcGetIDOwningClass() {
        return MappedSuper.class;
    }

    public Object pcNewObjectIdInstance(Object o) {
        // o must be a String form of the key, or the cast throws ClassCastException.
        return new IntId(this.pcGetIDOwningClass(), (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Uses the id field directly, with no accessingField notification.
        return new IntId(this.pcGetIDOwningClass(), id);
    }

    // ========== fields ==========

    private static final int pcGetid(MappedSuper pc) {
        if (pc.pcStateManager == null) {
            return pc.id;
        }
        // Reports the read first so the manager can load or record the field; the field is read
        // only after that call.
        int i = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(i);
        return pc.id;
    }


    private static final void pcSetid(MappedSuper pc, int val) {
        if (pc.pcStateManager == null) {
            pc.id = val;
            return;
        }
        // Hands the current and new values to the manager instead of assigning them, so while
        // managed the field is not changed here.
        pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + 0, pc.id, val, 0);
    }


    private static final String pcGetname(MappedSuper pc) {
        if (pc.pcStateManager == null) {
            return pc.name;
        }
        int i = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(i);
        return pc.name;
    }


    private static final void pcSetname(MappedSuper pc, String val) {
        if (pc.pcStateManager == null) {
            pc.name = val;
            return;
        }
        pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 1,
                pc.name, val, 0);
    }

    /**
     * Never assigned, so it stays 0. pcPCSuperclass is null, so this class's fields start at index
     * 0.
     */
    private static int pcInheritedFieldCount;

    /**
     * The array order defines each field's index and must line up with pcFieldTypes, pcFieldFlags
     * and the switch cases.
     */
    private static String[] pcFieldNames = new String[]{ "id", "name" };

    private static Class[] pcFieldTypes = new Class[]{ Integer.TYPE, java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[]{ 26, 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Transient and null while unmanaged; every accessor checks it first.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // A manager gives a definite answer. Without one, only a detached-state object other than
        // DESERIALIZED yields TRUE. Otherwise the result is null, since
        // pcisDetachedStateDefinitive always returns false. The id is not consulted, so an
        // unmanaged instance with id 5 and no detached state gives null.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    static {
        // Static field initializers above run first in text order, so the registered arrays are
        // set. One instance is also created for the registry.
        PCRegistry.register(MappedSuper.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MappedSuper",
                new MappedSuper());
    }
}
