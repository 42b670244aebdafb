/*
 * Defines an embeddable with two String fields, fName and lName, persisted by field access and
 * exposed through first- and last-name accessors. It implements PersistenceCapable by hand so that
 * an attached StateManager mediates each read and write. Field indices (fName 0, lName 1) are
 * shared by the registration arrays, the switch in each pc method and the static pcGet/pcSet
 * helpers. Having no identity or version, it registers with a null alias and leaves the key-copy
 * methods empty. It returns null for object ids and, when unmanaged, for its version.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Access(value = AccessType.FIELD)
@Embeddable
public class EmbedFieldAccess implements PersistenceCapable {
    /**
     * Local field index 0; lName below is index 1.
     */
    String fName;

    String lName;

    /**
     * Every public accessor goes through the static helpers, so a managed instance reports each
     * read and hands each write to the state manager.
     */
    public String getFirstName() {
        return pcGetfName(this);
    }

    public void setFirstName(String fname) {
        pcSetfName(this, fname);
    }

    public String getLastName() {
        return pcGetlName(this);
    }

    public void setLastName(String lname) {
        pcSetlName(this, lname);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EmbedFieldAccess) {
            EmbedFieldAccess that = (EmbedFieldAccess) obj;
            // Compares through the getters, so on a managed instance all four reads are reported
            // to the state manager.
            return getFirstName().equals(that.getFirstName())
                    && getLastName().equals(that.getLastName());
        }
        return false;
    }

    // //////////////
    // pc methods
    // /////////////
    protected transient StateManager pcStateManager;

    /**
     * Not assigned in this class, so it stays 0 and local and absolute indices coincide.
     */
    private static int pcInheritedFieldCount;

    private transient Object pcDetachedState;

    private static Class pcPCSuperclass = null;

    private static String[] pcFieldNames = { "fName", "lName" };

    private static Class[] pcFieldTypes = new Class[] { java.lang.String.class,
            java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    static {

        // The alias argument is null because the class is an embeddable, not an entity with a name
        // of its own.
        PCRegistry.register(
            EmbedFieldAccess.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
             new EmbedFieldAccess());

    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both names to null directly, bypassing any state manager.
     */
    protected void pcClearFields() {
        this.fName = null;
        this.lName = null;
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EmbedFieldAccess result = new EmbedFieldAccess();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        EmbedFieldAccess result = new EmbedFieldAccess();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // pcCopyKeyFieldsFromObjectId does nothing here, so the oid has no effect on the new
        // instance.
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Subtracts the inherited count and pulls the value from the state manager; for example, index
     * 1 stores into lName. Any other index throws IllegalArgumentException, and pcStateManager
     * must be non-null.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.fName = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 1:
            this.lName = (String) pcStateManager.replaceStringField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Pushes the current value of the indexed field to the state manager, using the same index
     * rules as pcReplaceField.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedStringField(this, index, this.fName);
            return;
        case 1:
            pcStateManager.providedStringField(this, index, this.lName);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies the raw value from another instance without notifying a state manager.
     */
    protected void pcCopyField(EmbedFieldAccess sga, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.fName = sga.fName;
            return;
        case 1:
            this.lName = sga.lName;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * A different state manager on the source throws IllegalArgumentException before the null
     * check is reached, so only two unmanaged instances end in IllegalStateException.
     */
    public void pcCopyFields(Object o, int[] fields) {
        EmbedFieldAccess sga = (EmbedFieldAccess) o;
        if (sga.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(sga, fields[i]);
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String s) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(s);
    }

    /**
     * With no version field, an unmanaged instance reports null.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws java.lang.SecurityException {
        // An existing state manager chooses its replacement; only an unmanaged instance takes sm
        // directly.
        if (this.pcStateManager != null)
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    /**
     * Left empty because the embeddable has no key fields to move between itself and an object id.
     */
    public void pcCopyKeyFieldsToObjectId(
            FieldSupplier fs, Object oid) {

    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {

    }

    public void pcCopyKeyFieldsFromObjectId(
            FieldConsumer fs, Object oid) {

    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {

    }

    /**
     * Returns null, as the embeddable has no object id of its own.
     */
    public Object pcNewObjectIdInstance(Object arg0) {
        return null;
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    /**
     * When managed, reports the read of index 0 before returning the field, so the state manager
     * sees each access.
     */
    static final String pcGetfName(EmbedFieldAccess inst) {
        if (inst.pcStateManager == null)
            return inst.fName;
        int i = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(i);
        return inst.fName;
    }

    static final void pcSetfName(EmbedFieldAccess inst, String val) {
        if (inst.pcStateManager == null) {
            inst.fName = val;
            return;
        }
        // The state manager receives the old and new values and performs the write; fName is not
        // assigned here when managed.
        inst.pcStateManager.settingStringField(inst, 0
                + pcInheritedFieldCount, inst.fName, val, 0);
    }

    static final String pcGetlName(EmbedFieldAccess inst) {
        if (inst.pcStateManager == null)
            return inst.lName;
        int i = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(i);
        return inst.lName;
    }

    static final void pcSetlName(EmbedFieldAccess inst, String val) {
        if (inst.pcStateManager == null) {
            inst.lName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 1
                + pcInheritedFieldCount, inst.lName, val, 0);
    }

    /**
     * Without a state manager, only a detached state other than DESERIALIZED returns TRUE;
     * otherwise pcisDetachedStateDefinitive returns false, so the result is null, meaning
     * undetermined.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((this.pcGetDetachedState() != null) && (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) return Boolean.TRUE;

        if(!pcisDetachedStateDefinitive()) {
            return null;
        }        
        return Boolean.FALSE;        

    }

    /**
     * Constant false, which makes pcIsDetached answer null rather than FALSE for unmanaged
     * instances that have no detached state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }
}
