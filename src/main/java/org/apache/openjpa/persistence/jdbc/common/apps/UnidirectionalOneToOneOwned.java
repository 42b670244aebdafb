/*
 * Defines a persistent entity with a generated long id, a marker string and an optimistic version
 * number, and carries its own PersistenceCapable plumbing. Public getters call static pcGet
 * helpers that read fields directly when unmanaged. Otherwise they report the access to the
 * attached StateManager by absolute index (id 0, marker 1, version 2), and setMarker goes through
 * pcSetmarker the same way. The state manager exchanges values through pcProvideField and
 * pcReplaceField, and ids are LongId objects built from or copied into id. A static block
 * registers the metadata with PCRegistry, and the version field plus pcVersionInit let
 * pcIsDetached answer without a manager.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class UnidirectionalOneToOneOwned
    implements org.apache.openjpa.enhance.PersistenceCapable
{

    /**
     * Index 0; object ids are LongId values wrapping this field.
     */
    @Id
    @GeneratedValue
    private long id;

    private String marker;

    /**
     * Index 2; pcIsDetached treats any nonzero value as detached when no manager is attached.
     */
    @Version
    private int version;

    public UnidirectionalOneToOneOwned() {
    }

    public String getMarker() {
        return pcGetmarker(this);
    }

    public void setMarker(String marker) {
        pcSetmarker(this, marker);
    }

    public long getId() {
        return pcGetid(this);
    }

    public int getVersion() {
        return pcGetversion(this);
    }

    /**
     * Zero, so absolute and local indices match in every switch.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * This order sets the indices used by every switch and accessor; pcFieldTypes, pcFieldFlags
     * and pcGetManagedFieldCount must stay in step.
     */
    private static java.lang.String pcFieldNames[] = {
        "id", "marker", "version", 
    };

    private static java.lang.Class pcFieldTypes[] = {
        long.class, String.class, int.class,
    };

    private static byte pcFieldFlags[] = {
        26, 26, 21, 
    };

    private static java.lang.Class pcPCSuperclass = null;

    /**
     * Set once the version is loaded by a manager or set while unmanaged, so even a version of 0
     * can mark the instance as detached.
     */
    protected transient boolean pcVersionInit;

    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Leaves pcVersionInit and pcDetachedState untouched.
     */
    protected void pcClearFields() {
        id = 0L;
        marker = null;
        version = 0;
    }

    /**
     * oid must be a LongId; its value is copied into id after sm is attached.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned result = 
            new org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        boolean clear) {
        org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned result = 
            new org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Matches the three entries of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int i) {
        switch (i -= pcInheritedFieldCount) {
            case 0 : id = pcStateManager.replaceLongField(this, i + pcInheritedFieldCount);
            return;
            case 1 : marker = (String) pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
            return;
            // Loading the version from the manager also records that it has been initialized.
            case 2 : version = pcStateManager.replaceIntField(this, i + pcInheritedFieldCount); pcVersionInit = true;
            return;
        }
        throw new java.lang.IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Sends one field's raw value to the manager; indices other than 0..2 throw
     * IllegalArgumentException, and pcStateManager must be non-null.
     */
    public void pcProvideField(int i) {
        switch (i -= pcInheritedFieldCount) {
            case 0 : pcStateManager.providedLongField(this, i + pcInheritedFieldCount, id);
            return;
            case 1 : pcStateManager.providedStringField(this, i + pcInheritedFieldCount, marker);
            return;
            case 2 : pcStateManager.providedIntField(this, i + pcInheritedFieldCount, version);
            return;
        }
        throw new java.lang.IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies raw values between instances without any manager involvement; the parameter named sm
     * is the source instance.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned sm,
        int i) {
        switch (i -= pcInheritedFieldCount) {
            case 0 : id = sm.id;
            return;
            case 1 : marker = sm.marker;
            return;
            case 2 : version = sm.version;
            return;
        }
        throw new java.lang.IllegalArgumentException();
    }

    public void pcCopyFields(java.lang.Object sifm, int[] fields) {
        org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned sm = (org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned) sifm;
        // Source and target must share one non-null manager; two unmanaged instances pass this
        // check and then fail the next one.
        if (sm.pcStateManager != pcStateManager)
            throw new java.lang.IllegalArgumentException();
        if (pcStateManager == null)
            throw new java.lang.IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(sm, fields[i]);
    }

    public java.lang.Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // Lets RedefinitionHelper run its dirty check on the manager before its dirty flag is
        // read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(java.lang.String s) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(s);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        // Unmanaged instances report their own version as a boxed Integer; for example, version 3
        // yields 3.
        return pcStateManager == null ? new java.lang.Integer(version) : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        // An existing manager chooses its replacement, and its return value is kept.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm,
        java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fm,
        java.lang.Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        // Hands the LongId's value to fm at index 0 instead of writing id.
        fm.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        // A null oid fails with NullPointerException and a non-LongId with ClassCastException.
        id = o.getId();
    }

    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid) {
        // oid must be a String; it is passed to LongId as the key text.
        return new org.apache.openjpa.util.LongId(
            org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned.class,
            (java.lang.String) oid);
    }

    public java.lang.Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(
            org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned.class, id);
    }

    private static final long pcGetid(
        org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned instance) {
        // Unmanaged reads skip accessingField; managed reads call it first so the manager can act
        // before the value is returned.
        if (instance.pcStateManager == null)
            return instance.id;
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.id;
    }

    private static final void pcSetid(
        org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned instance,
        long val) {
        // With a manager attached, id is not written here; the manager receives the old and new
        // values.
        if (instance.pcStateManager == null)
            instance.id = val;
        else instance.pcStateManager.settingLongField(instance,
                pcInheritedFieldCount + 0, instance.id, val, 0);
    }

    private static final java.lang.String pcGetmarker(
        org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned instance) {
        if (instance.pcStateManager == null)
            return instance.marker;
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.marker;
    }

    private static final void pcSetmarker(
        org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned instance,
        java.lang.String val) {
        if (instance.pcStateManager == null)
            instance.marker = val;
        else instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 1, instance.marker, val, 0);
    }

    private static final int pcGetversion(
        org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned instance) {
        if (instance.pcStateManager == null)
            return instance.version;
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance.version;
    }

    private static final void pcSetversion(
        org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned instance,
        int val) {
        // Unmanaged writes also set pcVersionInit, matching what pcReplaceField does for index 2.
        if (instance.pcStateManager == null) {
            instance.version = val;
            instance.pcVersionInit = true;
        } else instance.pcStateManager.settingIntField(instance,
                pcInheritedFieldCount + 2, instance.version, val, 0);
    }

    // Registers the class metadata with the OpenJPA runtime.
    static {
        // Static initializers run in textual order, so the arrays and pcPCSuperclass above are set
        // before this call; it also constructs one instance.
        org.apache.openjpa.enhance.PCRegistry.register(
            org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "UnidirectionalOneToOneOwned",
            new org.apache.openjpa.persistence.jdbc.common.apps.UnidirectionalOneToOneOwned());
    }

    /**
     * An attached manager's answer takes precedence. Unmanaged, TRUE comes from any of: a held
     * detached state other than DESERIALIZED, a nonzero version, or pcVersionInit; otherwise null.
     * A freshly constructed instance therefore returns null.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (version != 0)
            return Boolean.TRUE;
        if (pcVersionInit)
            return Boolean.TRUE;
        return null;
    }

    /**
     * Transient, so it is not written when the object is serialized.
     */
    private transient java.lang.Object pcDetachedState;

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object o) {
        pcDetachedState = o;
    }


}
