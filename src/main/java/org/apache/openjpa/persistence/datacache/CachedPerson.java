/*
 * Defines a person entity that is the root of a table-per-class hierarchy. It has an int id, first
 * and last name, and a version. The class holds the state manager reference and detached state
 * that its subclasses share. Public accessors route through static helpers, which report reads and
 * writes to the StateManager when one is attached and otherwise use the fields directly. The state
 * manager fills and reads fields by absolute index through the replace, provide and copy methods,
 * with firstName 0, id 1, lastName 2 and version 3. Object ids for this type are IntId values
 * built from the id field.
 */
package org.apache.openjpa.persistence.datacache;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * With TABLE_PER_CLASS, each concrete subclass such as CachedManager gets its own table rather
 * than sharing one with this class.
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class CachedPerson implements org.apache.openjpa.enhance.PersistenceCapable {

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    /**
     * The id is not generated here, so callers assign it through setId before persisting.
     */
    @Id
    private int id;

    public String getFirstName() {
        return pcGetfirstName(this);
    }

    public void setFirstName(String firstName) {
        pcSetfirstName(this, firstName);
    }

    private String firstName;

    public String getLastName() {
        return pcGetlastName(this);
    }

    public void setLastName(String lastName) {
        pcSetlastName(this, lastName);
    }

    private String lastName;

    public int getVersion() {
        return pcGetversion(this);
    }

    /**
     * No public setter exists, so outside a state manager the version changes only through field
     * replacement or copying.
     */
    @Version
    private int version;

    @SuppressWarnings("override")
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @SuppressWarnings("override")
    protected void pcClearFields() {
        firstName = null;
        id = 0;
        lastName = null;
        version = 0;
    }

    @SuppressWarnings("override")
    public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag) {
        CachedPerson cachedperson = new CachedPerson();
        if (flag) {
            cachedperson.pcClearFields();
        }
        cachedperson.pcStateManager = statemanager;
        cachedperson.pcCopyKeyFieldsFromObjectId(obj);
        return cachedperson;
    }

    @SuppressWarnings("override")
    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag) {
        CachedPerson cachedperson = new CachedPerson();
        if (flag) {
            cachedperson.pcClearFields();
        }
        cachedperson.pcStateManager = statemanager;
        return cachedperson;
    }

    /**
     * As the root of the hierarchy there are no inherited fields, so indexes below zero are
     * rejected rather than delegated.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames;
    private static byte[] pcFieldFlags;
    private static Class[] pcFieldTypes;
    private static Class pcPCSuperclass;

    @SuppressWarnings("override")
    protected static int pcGetManagedFieldCount() {
        // This returns the count of the four fields listed in pcFieldNames. CachedManager adds its
        // own count to this value.
        return 4;
    }

    @SuppressWarnings("override")
    public void pcReplaceField(int i) {
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                firstName = (String) pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
                return;
            case 1:
                id = pcStateManager.replaceIntField(this, i + pcInheritedFieldCount);
                return;
            case 2:
                lastName = (String) pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
                return;
            case 3:
                version = pcStateManager.replaceIntField(this, i + pcInheritedFieldCount);
                // Marks the version as loaded so pcIsDetached can report true even when the loaded
                // version is 0.
                pcVersionInit = true;
                return;
        }
        throw new IllegalArgumentException();
    }

    @SuppressWarnings("override")
    public void pcReplaceFields(int[] ai) {
        for (int i = 0; i < ai.length; i++) {
            pcReplaceField(ai[i]);
        }
    }

    @SuppressWarnings("override")
    public void pcProvideField(int i) {
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedStringField(this, i + pcInheritedFieldCount, firstName);
                return;
            case 1:
                pcStateManager.providedIntField(this, i + pcInheritedFieldCount, id);
                return;
            case 2:
                pcStateManager.providedStringField(this, i + pcInheritedFieldCount, lastName);
                return;
            case 3:
                pcStateManager.providedIntField(this, i + pcInheritedFieldCount, version);
                return;
        }
        throw new IllegalArgumentException();
    }

    @SuppressWarnings("override")
    public void pcProvideFields(int[] ai) {
        for (int i = 0; i < ai.length; i++) {
            pcProvideField(ai[i]);
        }
    }

    @SuppressWarnings("override")
    protected void pcCopyField(CachedPerson cachedperson, int i) {
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                firstName = cachedperson.firstName;
                return;
            case 1:
                id = cachedperson.id;
                return;
            case 2:
                lastName = cachedperson.lastName;
                return;
            case 3:
                version = cachedperson.version;
                return;
        }
        throw new IllegalArgumentException();
    }

    @SuppressWarnings("override")
    public void pcCopyFields(Object obj, int[] ai) {
        // Both instances must share one non-null state manager. The cast also throws if obj is not
        // a CachedPerson.
        CachedPerson cachedperson = (CachedPerson) obj;
        if (cachedperson.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < ai.length; i++) {
            pcCopyField(cachedperson, ai[i]);
        }
    }

    @SuppressWarnings("override")
    public Object pcGetGenericContext() {
        // The same null-check pattern is used throughout: without a state manager, these queries
        // answer null or false instead of failing.
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    @SuppressWarnings("override")
    public Object pcFetchObjectId() {
        return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
    }

    @SuppressWarnings("override")
    public boolean pcIsDeleted() {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    @SuppressWarnings("override")
    public boolean pcIsDirty() {
        // The manager is read into a local once, so the dirty check and the isDirty query use the
        // same manager.
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager statemanager = pcStateManager;
            // The dirty check runs first, so changes not yet reported are counted before isDirty
            // answers.
            RedefinitionHelper.dirtyCheck(statemanager);
            return statemanager.isDirty();
        }
    }

    @SuppressWarnings("override")
    public boolean pcIsNew() {
        return pcStateManager != null ? pcStateManager.isNew() : false;
    }

    @SuppressWarnings("override")
    public boolean pcIsPersistent() {
        return pcStateManager != null ? pcStateManager.isPersistent() : false;
    }

    @SuppressWarnings("override")
    public boolean pcIsTransactional() {
        return pcStateManager != null ? pcStateManager.isTransactional() : false;
    }

    @SuppressWarnings("override")
    public boolean pcSerializing() {
        return pcStateManager != null ? pcStateManager.serializing() : false;
    }

    @SuppressWarnings("override")
    public void pcDirty(String s) {
        // Without a state manager there is nothing to record, and the call does nothing.
        if (pcStateManager == null) {
        } else {
            pcStateManager.dirty(s);
            return;
        }
    }

    @SuppressWarnings("override")
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @SuppressWarnings("override")
    public Object pcGetVersion() {
        // An unmanaged instance reports its own version field, boxed. A managed one lets the state
        // manager answer.
        return pcStateManager != null ? pcStateManager.getVersion() : new Integer(version);
    }

    protected transient boolean pcVersionInit;

    @SuppressWarnings("override")
    public void pcReplaceStateManager(StateManager statemanager)
        throws SecurityException {
        // When a manager is already attached, it decides what the new manager is. The requested
        // statemanager is only assigned directly on first attachment.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(statemanager);
            return;
        } else {
            pcStateManager = statemanager;
            return;
        }
    }

    @SuppressWarnings("override")
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj) {
        throw new InternalException();
    }

    @SuppressWarnings("override")
    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    @SuppressWarnings("override")
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj) {
        IntId intid = (IntId) obj;
        // The id is stored at absolute index 1, the id slot. A non-IntId argument fails the cast.
        fieldconsumer.storeIntField(1 + pcInheritedFieldCount, intid.getId());
    }

    @SuppressWarnings("override")
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId intid = (IntId) obj;
        id = intid.getId();
    }

    @SuppressWarnings("override")
    public Object pcNewObjectIdInstance(Object obj) {
        // The argument must be a String form of the id. Any other type throws ClassCastException.
        return new IntId(CachedPerson.class, (String) obj);
    }

    @SuppressWarnings("override")
    public Object pcNewObjectIdInstance() {
        // The id reads the raw id field without notifying a state manager.
        return new IntId(CachedPerson.class, id);
    }

    /**
     * This is protected so subclasses such as CachedManager read and set the same reference.
     */
    protected transient StateManager pcStateManager;

    private static final String pcGetfirstName(CachedPerson cachedperson) {
        if (cachedperson.pcStateManager == null) {
            return cachedperson.firstName;
        }
        int managedfieldindex = 0;
        // accessingField is called before the read so the manager can load firstName first. The
        // value returned is the field as it stands after that call.
        cachedperson.pcStateManager.accessingField(managedfieldindex + pcInheritedFieldCount);
        return cachedperson.firstName;
    }

    private static final void pcSetfirstName(CachedPerson cachedperson, String s) {
        if (cachedperson.pcStateManager == null) {
            cachedperson.firstName = s;
            return;
        } else {
            int managedfieldindex = 0;
            // The setter passes both the old and the new value. The manager performs the actual
            // store, so the field may be unchanged when this returns.
            cachedperson.pcStateManager.settingStringField(cachedperson, managedfieldindex + pcInheritedFieldCount,
                cachedperson.firstName, s, 0);
            return;
        }
    }

    private static final int pcGetid(CachedPerson cachedperson) {
        if (cachedperson.pcStateManager == null) {
            return cachedperson.id;
        }
        int managedfieldindex = 1;
        cachedperson.pcStateManager.accessingField(managedfieldindex + pcInheritedFieldCount);
        return cachedperson.id;
    }

    private static final void pcSetid(CachedPerson cachedperson, int i) {
        if (cachedperson.pcStateManager == null) {
            cachedperson.id = i;
            return;
        } else {
            int managedfieldindex = 1;
            cachedperson.pcStateManager.settingIntField(cachedperson, managedfieldindex + pcInheritedFieldCount,
                cachedperson.id, i, 0);
            return;
        }
    }

    private static final String pcGetlastName(CachedPerson cachedperson) {
        if (cachedperson.pcStateManager == null) {
            return cachedperson.lastName;
        }
        int managedfieldindex = 2;
        cachedperson.pcStateManager.accessingField(managedfieldindex + pcInheritedFieldCount);
        return cachedperson.lastName;
    }

    private static final void pcSetlastName(CachedPerson cachedperson, String s) {
        if (cachedperson.pcStateManager == null) {
            cachedperson.lastName = s;
            return;
        } else {
            int managedfieldindex = 2;
            cachedperson.pcStateManager.settingStringField(cachedperson, managedfieldindex + pcInheritedFieldCount,
                cachedperson.lastName, s, 0);
            return;
        }
    }

    private static final int pcGetversion(CachedPerson cachedperson) {
        if (cachedperson.pcStateManager == null) {
            return cachedperson.version;
        }
        int managedfieldindex = 3;
        cachedperson.pcStateManager.accessingField(managedfieldindex + pcInheritedFieldCount);
        return cachedperson.version;
    }

    private static final void pcSetversion(CachedPerson cachedperson, int i) {
        if (cachedperson.pcStateManager == null) {
            // Without a manager, setting the version also marks it as initialized. This lets
            // pcIsDetached tell an explicit version 0 apart from an unset one.
            cachedperson.version = i;
            cachedperson.pcVersionInit = true;
            return;
        } else {
            int managedfieldindex = 3;
            cachedperson.pcStateManager.settingIntField(cachedperson, managedfieldindex + pcInheritedFieldCount,
                cachedperson.version, i, 0);
            return;
        }
    }

    @SuppressWarnings("override")
    public Boolean pcIsDetached() {
        // The answer comes from the first rule that applies: ask the manager; then check for a
        // detached state other than the DESERIALIZED marker; then check for a non-zero version;
        // then check for a version marked as set. Null means undecided. For example, an unmanaged
        // object with version 3 is reported as detached.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (version != 0) {
            return Boolean.TRUE;
        }
        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    private transient Object pcDetachedState;

    @SuppressWarnings("override")
    public Object pcGetDetachedState() {
        return pcDetachedState;

    }

    @SuppressWarnings("override")
    public void pcSetDetachedState(Object obj) {
        // The value is stored as given; pcIsDetached compares it by reference against
        // DESERIALIZED.
        pcDetachedState = obj;
    }

    static {
        pcFieldNames = (new String[] { "firstName", "id", "lastName", "version" });
        pcFieldTypes = (new Class[] { java.lang.String.class, Integer.TYPE, java.lang.String.class, Integer.TYPE });
        // The flag values are registered unchanged, in the same field order as the names and
        // types.
        pcFieldFlags = (new byte[] { 26, 26, 26, 21 });
        PCRegistry.register(org.apache.openjpa.persistence.datacache.CachedPerson.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "CachedPerson", new CachedPerson());
    }
}
