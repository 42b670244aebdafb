/*
 * Maps an entity whose identity is a single embedded key object, CombinedPKEmbeddedEntity,
 * together with two String data fields. Equality and hashing depend only on that key and read it
 * through pcGetpk. Public accessors go through static helpers that either touch the field directly
 * or report the access or change to an attached state manager by field index, and the state
 * manager moves values by index through pcReplaceField and pcProvideField. The identity is an
 * ObjectId that wraps the pk object, and the static block registers the field tables with
 * PCRegistry at class load.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
public class CombinedPKTestEntity implements PersistenceCapable {
    /**
     * Starts out as a fresh key object, but pcClearFields sets it to null, and pcNewInstance with
     * an oid then sets it from that id.
     */
    @EmbeddedId
    CombinedPKEmbeddedEntity pk = new CombinedPKEmbeddedEntity();

    private String data1;

    private String data2;

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null pk, and reading through pcGetpk reports the access
        // on a managed instance.
        return java.util.Objects.hashCode(pcGetpk(this));
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same runtime class, so a subclass instance is never equal to this
        // one.
        if (getClass() != obj.getClass())
            return false;
        CombinedPKTestEntity other = (CombinedPKTestEntity) obj;
        // Two instances whose pk is null are equal, and data1 and data2 never take part in the
        // comparison.
        if (pcGetpk(this) == null) {
            if (pcGetpk(other) != null)
                return false;
        } else if (!pcGetpk(this).equals(pcGetpk(other)))
            return false;
        return true;
    }

    /**
     * @return the pk
     */
    public CombinedPKEmbeddedEntity getPk() {
        return pcGetpk(this);
    }

    /**
     * @param pk the pk to set
     */
    public void setPk(CombinedPKEmbeddedEntity pk) {
        pcSetpk(this, pk);
    }

    /**
     * @return the data1
     */
    public String getData1() {
        return pcGetdata1(this);
    }

    /**
     * @param data1 the data1 to set
     */
    public void setData1(String data1) {
        pcSetdata1(this, data1);
    }

    /**
     * @return the data2
     */
    public String getData2() {
        return pcGetdata2(this);
    }

    /**
     * @param data2 the data2 to set
     */
    public void setData2(String data2) {
        pcSetdata2(this, data2);
    }
    private static int pcInheritedFieldCount = 0;
    /**
     * The field indexes follow this order: data1 0, data2 1, pk 2. The key sits last, so both
     * key-copy methods use index 2, and the switches and helpers must use the same numbering.
     */
    private static String[] pcFieldNames = new String[] { "data1", "data2", "pk" };
    private static Class[] pcFieldTypes = new Class[] { String.class, String.class, CombinedPKEmbeddedEntity.class, };
    /**
     * One flag per field, read in parallel with pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, };
    private static Class pcPCSuperclass = null;

    static {
        // Runs once at class load and supplies a template instance along with the field tables.
        PCRegistry.register(CombinedPKTestEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "CombinedPKTestEntity", new CombinedPKTestEntity());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears pk as well, which undoes the eager initializer on the field.
     */
    protected void pcClearFields() {
        this.data1 = null;
        this.data2 = null;
        this.pk = null;
    }

    /**
     * The oid must be an ObjectId whose wrapped id is a CombinedPKEmbeddedEntity; otherwise one of
     * the casts in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        CombinedPKTestEntity result = new CombinedPKTestEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        CombinedPKTestEntity result = new CombinedPKTestEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must stay equal to the length of pcFieldNames, which is 3.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int index) {
        // Negative local indexes throw here and indexes above 2 throw in the default branch. For
        // example, index 1 sets data2 from replaceStringField.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.data1 = (String) pcStateManager.replaceStringField(this, index);
            return;

        case 1:
            this.data2 = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 2:
            // The key is handled as an object field and cast to the embedded key type.
            this.pk = (CombinedPKEmbeddedEntity) pcStateManager.replaceObjectField(this, index);
            return;
default:
        throw new IllegalArgumentException();

        }
    }

    /**
     * Handles the indexes in array order, so an invalid entry throws after the earlier fields have
     * been replaced.
     */
    public void pcReplaceFields(int[] fields) {
        int length = fields.length;
        for (int i = 0; i < length; i++) {
            pcReplaceField(fields[i]);

        }
    }

    /**
     * Pushes the current value for each index to the state manager, the reverse of pcReplaceField.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedStringField(this, index, this.data1);
            return;

        case 1:
            pcStateManager.providedStringField(this, index, this.data2);
            return;
        case 2:
            pcStateManager.providedObjectField(this, index, this.pk);
            return;
default:
        throw new IllegalArgumentException();

        }
    }

    public void pcProvideFields(int[] fields) {
        int length = fields.length;
        for (int i = 0; i < length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies references without notifying any state manager, so after copying index 2 both
     * instances share one pk object.
     */
    protected void pcCopyField(CombinedPKTestEntity from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.data1 = from.data1;
            return;
        case 1:
            this.data2 = from.data2;
            return;
        case 2:
            this.pk = from.pk;
            return;
default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The state managers must be the same object and not null: a mismatch throws
     * IllegalArgumentException, and two null managers throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        CombinedPKTestEntity o = (CombinedPKTestEntity) fromObject;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        int length = fields.length;
        for (int i = 0; i < length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    /**
     * Like the status methods below, returns null or false when the instance is unmanaged.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager stateManager = this.pcStateManager;
        // Runs the dirty check on the state manager before isDirty is read.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An existing manager supplies its own replacement; only an unmanaged instance stores sm
     * directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Both overloads that copy key fields into an object id always throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the wrapped key object to the consumer as field 2, the pk slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        ObjectId o = (ObjectId) oid;
        consumer.storeObjectField(2 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oidObj) {
        ObjectId o = (ObjectId) oidObj;
        this.pk = (CombinedPKEmbeddedEntity) o.getId();
    }

    /**
     * Always throws, so an identity cannot be built from a String for this type.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\""
                + " specified by persistent type \"class org.apache.openjpa.persistence.jdbc.sqlcache.CombinedPKTestEntity\""
                + " does not have" + " a public class org.apache.openjpa.util.ObjectId(String) or"
                + " class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }

    public Object pcNewObjectIdInstance() {
        // Wraps the current pk reference, which may be null, read directly without reporting the
        // access.
        return new ObjectId(CombinedPKTestEntity.class, pk);
    }

    /**
     * A managed instance reports index 0 before data1 is read; the data2 helper does the same with
     * index 1.
     */
    private static final String pcGetdata1(CombinedPKTestEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.data1;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.data1;
    }

    private static final void pcSetdata1(CombinedPKTestEntity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.data1 = val;
            return;
        }
        // When the instance is managed, data1 is not assigned here; the old and new values go to
        // settingStringField instead.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.data1, val, 0);
    }

    private static final String pcGetdata2(CombinedPKTestEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.data2;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.data2;
    }

    private static final void pcSetdata2(CombinedPKTestEntity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.data2 = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.data2, val, 0);
    }

    /**
     * Package-private, unlike the data helpers, so other code in the same package can also read pk
     * through the state manager. It reports index 2 before returning the field.
     */
    static final CombinedPKEmbeddedEntity pcGetpk(CombinedPKTestEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.pk;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.pk;
    }

    static final void pcSetpk(CombinedPKTestEntity inst, CombinedPKEmbeddedEntity val) {
        if (inst.pcStateManager == null) {
            inst.pk = val;
            return;
        }
        // A managed instance passes the old and new key objects to settingObjectField instead of
        // assigning pk.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.pk, val, 0);
    }

    /**
     * Transient, so the state manager is not serialized with the entity.
     */
    protected transient StateManager pcStateManager;

    /**
     * Works as in the list entity: an unmanaged instance without a detached state other than
     * DESERIALIZED yields null, because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;        
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

}
