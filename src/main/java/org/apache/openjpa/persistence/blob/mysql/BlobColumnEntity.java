/*
 * Entity that maps an int primary key and six byte-array LOB columns, each declared with a
 * different column length, no length, or an explicit column definition, and implements
 * PersistenceCapable so a StateManager can mediate every field read and write. Public getters and
 * setters delegate to static pcGet/pcSet helpers: with no state manager attached they touch the
 * field directly, otherwise they report the access to the manager or hand it the old and new
 * values. Each field is addressed by its position in pcFieldNames plus pcInheritedFieldCount, and
 * every switch and helper below must use that same ordering. The static initializer registers the
 * field metadata with PCRegistry, and identity is an IntId wrapping the id field.
 */
package org.apache.openjpa.persistence.blob.mysql;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class BlobColumnEntity implements PersistenceCapable {

    /**
     * Primary key; it is local field index 2 and is the value carried in and out of IntId by the
     * object-id methods below.
     */
    @Id
    private int id;

    @Lob
    @Column(length=20)
    protected byte[] smallLob;

    @Lob
    @Column(length=300)
    protected byte[] oldLob;

    @Lob
    @Column(length=66000)
    protected byte[] medLob;

    @Lob
    @Column(length=16777216)
    protected byte[] longLob;

    @Lob
    protected byte[] defaultLob;

    /**
     * The explicit column definition fixes the column to a 32-byte binary type instead of giving a
     * length.
     */
    @Lob
    @Column(columnDefinition="BINARY(32)")
    protected byte[] definedLob;

    /**
     * Goes through pcGetid so that a managed instance reports the read to its state manager before
     * the value is returned.
     */
    public int getId() {
        return pcGetid(this);
    }

    /**
     * Goes through pcSetid, so on a managed instance the state manager, not this method, decides
     * when the field changes.
     */
    public void setId(final int id) {
        pcSetid(this, id);
    }

    public byte[] getSmallLob() {
        return pcGetsmallLob(this);
    }

    public void setSmallLob(final byte[] smallLob) {
        pcSetsmallLob(this, smallLob);
    }

    public byte[] getMedLob() {
        return pcGetmedLob(this);
    }

    public void setMedLob(final byte[] medLob) {
        pcSetmedLob(this, medLob);
    }

    public byte[] getLongLob() {
        return pcGetlongLob(this);
    }

    public void setLongLob(final byte[] longLob) {
        pcSetlongLob(this, longLob);
    }

    public byte[] getDefaultLob() {
        return pcGetdefaultLob(this);
    }

    public void setDefaultLob(final byte[] defaultLob) {
        pcSetdefaultLob(this, defaultLob);
    }

    public byte[] getDefinedLob() {
        return pcGetdefinedLob(this);
    }

    public void setDefinedLob(final byte[] definedLob) {
        pcSetdefinedLob(this, definedLob);
    }

    /**
     * Never assigned in this class, so it keeps the default 0; with pcPCSuperclass null, absolute
     * field indices equal local indices.
     */
    private static int pcInheritedFieldCount;
    private static Class pcPCSuperclass = null;
    /**
     * Names are in alphabetical order and a name's position is that field's local index
     * (defaultLob 0 through smallLob 6); pcFieldTypes and pcFieldFlags are parallel arrays that
     * must keep the same order and length.
     */
    private static String[] pcFieldNames = new String[] { "defaultLob", "definedLob", "id", "longLob", "medLob", "oldLob", "smallLob" };
    private static Class[] pcFieldTypes = new Class[] { byte[].class, byte[].class, int.class, byte[].class, byte[].class, byte[].class, byte[].class };
    /**
     * One flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 26, 26, 26 };
    /**
     * Transient, so it is not serialized; null means the instance is unmanaged, and every pc
     * method checks it before delegating.
     */
    protected transient StateManager pcStateManager;

    // The enhanced class implements PersistenceCapable
    protected void pcClearFields() {
        // Resets every managed field to its Java default: null for the arrays and 0 for id.
        this.defaultLob = null;
        this.definedLob = null;
        this.id = 0;
        this.longLob = null;
        this.medLob = null;
        this.oldLob = null;
        this.smallLob = null;
    }

    // Registers this class as PersistenceCapable with PCRegistry
    static {
        // Runs once when the class is initialized, passing the parallel metadata arrays, the null
        // superclass, the alias and a fresh instance whose state manager is null.
        PCRegistry.register(
                BlobColumnEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "BlobColumnEntity",
                new BlobColumnEntity());
    }

    // The enhanced class implements PersistenceCapable
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields) {
        // Fields are cleared first and the key copied last, so the id from the object id survives;
        // for an IntId holding 7 the new instance ends with id 7 and every array null when
        // clearFields is true.
        final BlobColumnEntity entity = new BlobColumnEntity();
        if (clearFields) {
            entity.pcClearFields();
        }
        entity.pcStateManager = stateManager;
        // IntId.class.cast throws ClassCastException for any other object-id type.
        entity.pcCopyKeyFieldsFromObjectId(objectId);
        return entity;
    }

    // The enhanced class implements PersistenceCapable
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        // Same as the overload above but leaves id untouched, so it keeps whatever the constructor
        // or pcClearFields left.
        final BlobColumnEntity entity = new BlobColumnEntity();
        if (clearFields) {
            entity.pcClearFields();
        }
        entity.pcStateManager = stateManager;
        return entity;
    }

    // The enhanced class implements PersistenceCapable
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, and the switches below must handle exactly this
        // many local indices.
        return 7;
    }

    // The enhanced class implements PersistenceCapable
    public void pcReplaceField(final int index) {
        // Converts the absolute index to a local one; with pcInheritedFieldCount 0, index 3 gives
        // pcIndex 3 and selects longLob, while a negative index throws here and 7 or more falls to
        // the default branch.
        final int pcIndex = index - pcInheritedFieldCount;
        if (pcIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (pcIndex) {
            case 0:
                // The state manager supplies the new value and it is cast back to the field's
                // array type.
                this.defaultLob = (byte[]) this.pcStateManager.replaceObjectField(this, index);
                break;
            case 1:
                this.definedLob = (byte[]) this.pcStateManager.replaceObjectField(this, index);
                break;
            case 2:
                // The int field uses the int-specific call so the value is not boxed.
                this.id = this.pcStateManager.replaceIntField(this, index);
                break;
            case 3:
                this.longLob = (byte[]) this.pcStateManager.replaceObjectField(this, index);
                break;
            case 4:
                this.medLob = (byte[]) this.pcStateManager.replaceObjectField(this, index);
                break;
            case 5:
                this.oldLob = (byte[]) this.pcStateManager.replaceObjectField(this, index);
                break;
            case 6:
                this.smallLob = (byte[]) this.pcStateManager.replaceObjectField(this, index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    // The enhanced class implements PersistenceCapable
    public void pcReplaceFields(final int[] indices) {
        // Indices are applied in array order; an invalid index throws partway through and leaves
        // earlier fields already replaced.
        for (int i = 0; i < indices.length; ++i) {
            this.pcReplaceField(indices[i]);
        }
    }

    // The enhanced class implements PersistenceCapable
    public void pcProvideField(final int index) {
        // Opposite direction to pcReplaceField: the current field value is handed to the state
        // manager under the same absolute index.
        final int pcIndex = index - pcInheritedFieldCount;
        if (pcIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (pcIndex) {
            case 0:
                this.pcStateManager.providedObjectField(this, index, this.defaultLob);
                break;
            case 1:
                this.pcStateManager.providedObjectField(this, index, this.definedLob);
                break;
            case 2:
                this.pcStateManager.providedIntField(this, index, this.id);
                break;
            case 3:
                this.pcStateManager.providedObjectField(this, index, this.longLob);
                break;
            case 4:
                this.pcStateManager.providedObjectField(this, index, this.medLob);
                break;
            case 5:
                this.pcStateManager.providedObjectField(this, index, this.oldLob);
                break;
            case 6:
                this.pcStateManager.providedObjectField(this, index, this.smallLob);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    // The enhanced class implements PersistenceCapable
    public void pcProvideFields(final int[] indices) {
        for (int i = 0; i < indices.length; ++i) {
            this.pcProvideField(indices[i]);
        }
    }

    // The enhanced class implements PersistenceCapable
    protected void pcCopyField(final BlobColumnEntity source, final int index) {
        // Copies references, not array contents, so afterwards both instances share the same byte
        // arrays.
        final int pcIndex = index - pcInheritedFieldCount;
        if (pcIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (pcIndex) {
            case 0:
                this.defaultLob = source.defaultLob;
                break;
            case 1:
                this.definedLob = source.definedLob;
                break;
            case 2:
                this.id = source.id;
                break;
            case 3:
                this.longLob = source.longLob;
                break;
            case 4:
                this.medLob = source.medLob;
                break;
            case 5:
                this.oldLob = source.oldLob;
                break;
            case 6:
                this.smallLob = source.smallLob;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    // The enhanced class implements PersistenceCapable
    public void pcCopyFields(final Object other, final int[] indices) {
        // The cast throws ClassCastException for another type; the shared-manager check runs
        // before the null check, so two unmanaged instances pass the first and fail the second
        // with IllegalStateException.
        BlobColumnEntity sm = BlobColumnEntity.class.cast(other);
        if (sm.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; ++i) {
            this.pcCopyField(sm, indices[i]);
        }
    }

    // The enhanced class implements PersistenceCapable
    public Object pcGetGenericContext() {
        // Like the status queries below, an unmanaged instance gets a default answer (null here,
        // false for the boolean checks) instead of an exception.
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    // The enhanced class implements PersistenceCapable
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    // The enhanced class implements PersistenceCapable
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    // The enhanced class implements PersistenceCapable
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        final StateManager sm = this.pcStateManager;
        // The state manager goes through RedefinitionHelper.dirtyCheck before isDirty is read, so
        // whatever that check records is reflected in the result.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    // The enhanced class implements PersistenceCapable
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    // The enhanced class implements PersistenceCapable
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    // The enhanced class implements PersistenceCapable
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    // The enhanced class implements PersistenceCapable
    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    // The enhanced class implements PersistenceCapable
    public void pcDirty(final String fieldName) {
        // Marking a field dirty on an unmanaged instance does nothing.
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    // The enhanced class implements PersistenceCapable
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    // The enhanced class implements PersistenceCapable
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    // The enhanced class implements PersistenceCapable
    public void pcReplaceStateManager(final StateManager stateManager) throws SecurityException {
        // When a manager is already attached it decides the replacement and its return value
        // becomes the new manager; only an unmanaged instance takes the argument directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
        } else {
            this.pcStateManager = stateManager;
        }
    }

    // The enhanced class implements PersistenceCapable
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier supplier, final Object objectId) {
        throw new InternalException();
    }

    // The enhanced class implements PersistenceCapable
    public void pcCopyKeyFieldsToObjectId(final Object objectId) {
        throw new InternalException();
    }

    // The enhanced class implements PersistenceCapable
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer consumer, final Object objectId) {
        IntId id = IntId.class.cast(objectId);
        // Stores the key under absolute index 2 + pcInheritedFieldCount, the id slot, through the
        // consumer rather than into this instance.
        consumer.storeIntField(2 + pcInheritedFieldCount, id.getId());
    }

    // The enhanced class implements PersistenceCapable
    public void pcCopyKeyFieldsFromObjectId(final Object objectId) {
        IntId id = IntId.class.cast(objectId);
        // Writes the field directly without notifying any state manager.
        this.id = id.getId();
    }

    // The enhanced class implements PersistenceCapable
    public Object pcNewObjectIdInstance(final Object key) {
        // The key must be a String, passed to IntId's string constructor; any other type throws
        // ClassCastException.
        return new IntId(org.apache.openjpa.persistence.blob.mysql.BlobColumnEntity.class, (String) key);
    }

    // The enhanced class implements PersistenceCapable
    public Object pcNewObjectIdInstance() {
        // Builds the identity from the current id field, read directly rather than through
        // pcGetid.
        return new IntId(BlobColumnEntity.class, this.id);
    }

    // The enhanced class implements PersistenceCapable
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // The enhanced class implements PersistenceCapable
    protected static final byte[] pcGetdefaultLob(final BlobColumnEntity sm) {
        // An unmanaged instance returns the field as is; a managed one calls accessingField first,
        // so the value returned is whatever the field holds after that call.
        if (sm.pcStateManager == null) {
            return sm.defaultLob;
        }
        final int pcIndex = pcInheritedFieldCount + 0;
        sm.pcStateManager.accessingField(pcIndex);
        return sm.defaultLob;
    }

    // The enhanced class implements PersistenceCapable
    protected static final void pcSetdefaultLob(final BlobColumnEntity sm, final byte[] defaultLob) {
        if (sm.pcStateManager == null) {
            sm.defaultLob = defaultLob;
        } else {
            // On the managed path the field is not assigned here; the old and new values go to the
            // state manager under index 0.
            sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 0, sm.defaultLob, defaultLob, 0);
        }
    }

    // The enhanced class implements PersistenceCapable
    protected static final byte[] pcGetdefinedLob(final BlobColumnEntity sm) {
        if (sm.pcStateManager == null) {
            return sm.definedLob;
        }
        // Same pattern as pcGetdefaultLob, with local index 1.
        int pcIndex;
        pcIndex = pcInheritedFieldCount + 1;
        sm.pcStateManager.accessingField(pcIndex);
        return sm.definedLob;
    }

    // The enhanced class implements PersistenceCapable
    protected static final void pcSetdefinedLob(final BlobColumnEntity sm, final byte[] definedLob) {
        if (sm.pcStateManager == null) {
            sm.definedLob = definedLob;
            return;
        }
        // Managed path hands the old and new definedLob to the state manager under index 1 and
        // leaves the assignment to it.
        sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 1, sm.definedLob, definedLob, 0);
    }

    // The enhanced class implements PersistenceCapable
    private static final int pcGetid(final BlobColumnEntity sm) {
        if (sm.pcStateManager == null) {
            return sm.id;
        }
        // id is local index 2, matching case 2 in the switches above.
        final int pcIndex = pcInheritedFieldCount + 2;
        sm.pcStateManager.accessingField(pcIndex);
        return sm.id;
    }

    // The enhanced class implements PersistenceCapable
    private static final void pcSetid(final BlobColumnEntity sm, final int id) {
        if (sm.pcStateManager == null) {
            sm.id = id;
            return;
        }
        // The int variant of the setting call, with the current and new id values.
        sm.pcStateManager.settingIntField(sm, pcInheritedFieldCount + 2, sm.id, id, 0);
    }

    // The enhanced class implements PersistenceCapable
    protected static final byte[] pcGetlongLob(final BlobColumnEntity sm) {
        if (sm.pcStateManager == null) {
            return sm.longLob;
        }
        // longLob is local index 3.
        final int pcIndex = pcInheritedFieldCount + 3;
        sm.pcStateManager.accessingField(pcIndex);
        return sm.longLob;
    }

    // The enhanced class implements PersistenceCapable
    protected static final void pcSetlongLob(final BlobColumnEntity sm, final byte[] longLob) {
        if (sm.pcStateManager == null) {
            sm.longLob = longLob;
            return;
        }
        // The managed path leaves assignment to the state manager under index 3.
        sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 3, sm.longLob, longLob, 0);
    }

    // The enhanced class implements PersistenceCapable
    protected static final byte[] pcGetmedLob(final BlobColumnEntity sm) {
        if (sm.pcStateManager == null) {
            return sm.medLob;
        }
        // medLob is local index 4.
        final int pcIndex = pcInheritedFieldCount + 4;
        sm.pcStateManager.accessingField(pcIndex);
        return sm.medLob;
    }

    // The enhanced class implements PersistenceCapable
    protected static final void pcSetmedLob(final BlobColumnEntity sm, final byte[] medLob) {
        if (sm.pcStateManager == null) {
            sm.medLob = medLob;
            return;
        }
        // The managed path leaves assignment to the state manager under index 4.
        sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 4, sm.medLob, medLob, 0);
    }

    // The enhanced class implements PersistenceCapable
    protected static final byte[] pcGetoldLob(final BlobColumnEntity sm) {
        if (sm.pcStateManager == null) {
            return sm.oldLob;
        }
        // oldLob is local index 5; it has no public accessor and is reached only through these
        // helpers and the index-based methods.
        final int pcIndex = pcInheritedFieldCount + 5;
        sm.pcStateManager.accessingField(pcIndex);
        return sm.oldLob;
    }

    // The enhanced class implements PersistenceCapable
    protected static final void pcSetoldLob(final BlobColumnEntity sm, final byte[] oldLob) {
        if (sm.pcStateManager == null) {
            sm.oldLob = oldLob;
            return;
        }
        // The managed path leaves assignment to the state manager under index 5.
        sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 5, sm.oldLob, oldLob, 0);
    }

    // The enhanced class implements PersistenceCapable
    protected static final byte[] pcGetsmallLob(final BlobColumnEntity sm) {
        if (sm.pcStateManager == null) {
            return sm.smallLob;
        }
        // smallLob is local index 6, the last entry in pcFieldNames.
        final int pcIndex = pcInheritedFieldCount + 6;
        sm.pcStateManager.accessingField(pcIndex);
        return sm.smallLob;
    }

    // The enhanced class implements PersistenceCapable
    protected static final void pcSetsmallLob(final BlobColumnEntity sm, final byte[] smallLob) {
        if (sm.pcStateManager == null) {
            sm.smallLob = smallLob;
            return;
        }
        // The managed path leaves assignment to the state manager under index 6.
        sm.pcStateManager.settingObjectField(sm, pcInheritedFieldCount + 6, sm.smallLob, smallLob, 0);
    }

    @Override
    public java.lang.Boolean pcIsDetached() {
        // A managed instance takes its answer from the manager's isDetached as TRUE or FALSE.
        if (this.pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return java.lang.Boolean.TRUE;
            } else {
                return java.lang.Boolean.FALSE;
            }
        } else {
            // Unmanaged with no detached state or the DESERIALIZED marker yields null (unknown),
            // because pcisDetachedStateDefinitive returns false; any other detached-state object
            // yields TRUE.
            if (pcGetDetachedState() == null || pcGetDetachedState() == DESERIALIZED) {
                return pcisDetachedStateDefinitive() ? java.lang.Boolean.FALSE : null;
            }
            return java.lang.Boolean.TRUE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        // Returns false in every case, so an unmanaged instance without detached state reports
        // null rather than FALSE.
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(java.lang.Object o) {
        // Any non-null value other than DESERIALIZED makes an unmanaged instance report itself as
        // detached.
        this.pcDetachedState = o;
    }

    /**
     * Transient, so it is not part of this object's default serialized form.
     */
    private transient java.lang.Object pcDetachedState;

}
