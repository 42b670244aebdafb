/*
 * Maps a table row with a generated integer key and two string columns, and carries the hooks a
 * persistence runtime uses to track and move its state. Three managed fields are numbered 0 id, 1
 * protString and 2 pubString. The same numbers drive pcReplaceField, pcProvideField, pcCopyField,
 * the property getters and setters, and the metadata arrays handed to PCRegistry when the class
 * loads. While pcStateManager is null the accessors read and write the fields directly. Once a
 * manager is attached, reads report the field number first, and writes hand the old and new values
 * to the manager instead of assigning. privString sits outside that numbering and is always read
 * and written directly.
 */
package org.apache.openjpa.persistence.property;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Adding or reordering a managed field means changing the field numbers in every dispatch method,
 * pcGetManagedFieldCount and the three metadata arrays together.
 */
@Entity @Table(name="PUBPROT_TBL")
public class AccessModsEntity
    implements PersistenceCapable {

    private int id;

    private String pubString;

    private String protString;

    /**
     * Not a managed field: it has no field number, pcClearFields and the replace, provide and copy
     * methods skip it, and its accessors never notify a state manager.
     */
    private String privString;

    private void setPrivString(String privString) {
      this.privString = privString;
    }

    @Column(name="PRIV_COL")
    private String getPrivString() {
      return privString;
    }

    @Transient
    public String getPubPrivString() {
      return getPrivString();
    }

    public void setPubPrivString(String s) {
      setPrivString(s);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Resets only the three managed fields through the direct setters; privString keeps whatever
     * value it had.
     */
    protected void pcClearFields() {
        pcsetId(0);
        pcsetProtString(null);
        pcsetPubString(null);
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
            Object pcCopy, boolean pcCacheFields) {
        // The manager is assigned straight to the field rather than through pcReplaceStateManager.
        // The key is then copied from pcCopy, which must be an IntId or the cast in
        // pcCopyKeyFieldsFromObjectId fails.
        AccessModsEntity result = new AccessModsEntity();
        if (pcCacheFields)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcCopy);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
            boolean pcCacheFields) {
        AccessModsEntity result = new AccessModsEntity();
        if (pcCacheFields)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * No inherited managed fields precede these, so absolute field numbers equal local ones
     * (0..2); the getters and setters shadow this with their own local zero.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The pcset and pcget pairs touch the fields with no manager involvement, so the replace,
     * provide and copy paths do not loop back into accessingField or the setting methods.
     */
    protected void pcsetId(int id) {
        this.id = id;
    }

    protected int pcgetId() {
        return id;
    }

    protected void pcsetPubString(String pubString) {
        this.pubString = pubString;
    }

    protected String pcgetPubString() {
        return pubString;
    }

    protected void pcsetProtString(String protString) {
        this.protString = protString;
    }

    protected String pcgetProtString() {
        return protString;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, and be one more than
     * the highest number the dispatch methods accept.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int pcFieldNumber) {
        // Pulls the value for one field number from the state manager and stores it directly. 0
        // reads an int into id, and 1 and 2 read strings into protString and pubString. Any other
        // number throws IllegalArgumentException. The number sent adds pcInheritedFieldCount (0),
        // so field 2 is requested as 2.
        if (pcFieldNumber != 0) {
            if (pcFieldNumber != 1) {
                if (pcFieldNumber != 2) {
                    throw new IllegalArgumentException();
                } else
                    pcsetPubString((String)pcStateManager.replaceStringField(this,
                            pcInheritedFieldCount + pcFieldNumber));
            } else
                pcsetProtString((String)pcStateManager.replaceStringField(this,
                        pcInheritedFieldCount + pcFieldNumber));
        } else
            pcsetId(pcStateManager.replaceIntField(this, pcInheritedFieldCount
                    + pcFieldNumber));
    }

    public void pcReplaceFields(int[] pcFieldNumbers) {
        // Processes numbers in array order; an invalid number throws partway with earlier fields
        // already replaced, e.g. {2, 0, 7} updates pubString and id, then throws.
        for (int index = 0; index < pcFieldNumbers.length; index++)
            pcReplaceField(pcFieldNumbers[index]);
    }

    public void pcProvideField(int pcFieldNumber) {
        // Mirrors pcReplaceField: hands the current value of the numbered field to the manager,
        // read through the direct getters so no access is reported.
        if (pcFieldNumber != 0) {
            if (pcFieldNumber != 1) {
                if (pcFieldNumber != 2) {
                    throw new IllegalArgumentException();
                } else
                    pcStateManager.providedStringField(this,
                            pcInheritedFieldCount + pcFieldNumber,
                            pcgetPubString());
            } else
                pcStateManager.providedStringField(this, pcInheritedFieldCount
                        + pcFieldNumber, pcgetProtString());
        } else
            pcStateManager.providedIntField(this, pcInheritedFieldCount
                    + pcFieldNumber, pcgetId());
    }

    public void pcProvideFields(int[] pcFieldNumbers) {
        for (int index = 0; index < pcFieldNumbers.length; index++)
            pcProvideField(pcFieldNumbers[index]);
    }

    protected void pcCopyField(AccessModsEntity pc, int pcFieldNumber) {
        // Copies one field value directly from pc, with the same number mapping and
        // IllegalArgumentException for unknown numbers.
        if (pcFieldNumber != 0) {
            if (pcFieldNumber != 1) {
                if (pcFieldNumber != 2) {
                    throw new IllegalArgumentException();
                } else
                    pcsetPubString(pc.pcgetPubString());
            } else
                pcsetProtString(pc.pcgetProtString());
        } else
            pcsetId(pc.pcgetId());
    }

    public void pcCopyFields(Object pc, int[] pcFieldNumbers) {
        AccessModsEntity pc2 = (AccessModsEntity)pc;
        // Both instances must share one manager and it must be non-null. Two unmanaged instances
        // pass this check and fail the next with IllegalStateException. A non-AccessModsEntity
        // argument fails the cast before either check.
        if (pc2.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int index = 0; index < pcFieldNumbers.length; index++)
            pcCopyField(pc2, pcFieldNumbers[index]);
    }

    public Object pcGetGenericContext() {
        // These status queries answer null or false for an unmanaged instance and otherwise defer
        // to the state manager.
        return (pcStateManager == null) ? null : pcStateManager
                .getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager writeSM = pcStateManager;
        // dirtyCheck is run on the manager before isDirty is asked.
        RedefinitionHelper.dirtyCheck(writeSM);
        return writeSM.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager
                .isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager
                .serializing();
    }

    public void pcDirty(String property) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(property);
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * @exclude
     * @nojavadoc
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        // An attached manager decides its own replacement through replaceStateManager; only an
        // instance with no manager takes sm as given.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
        // Both variants that write the key into an object id end in InternalException.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(
            FieldConsumer consumer, Object obj) {
        // Hands the id inside the IntId to the consumer as field 0; any other id type fails the
        // cast.
        IntId oid = (IntId) obj;
        consumer.storeIntField(0 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId oid = (IntId) obj;
        pcsetId(oid.getId());
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // Builds an id from its string form, so obj must be a String.
        return new IntId(AccessModsEntity.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // Reads id directly, so no field access is reported to the manager.
        return new IntId(AccessModsEntity.class, pcgetId());
    }

    /**
         * @persistent-field
         * @primary-key
         */
    @Id @GeneratedValue
    public int getId() {
        // Unmanaged, it returns the field at once; managed, it first reports access to field 0 so
        // the manager can act before the value is read.
        if (pcStateManager == null)
            return pcgetId();
        int pcInheritedFieldCount = 0;
        pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pcgetId();
    }

    public void setId(int id) {
        // With a manager, id is not assigned here; the manager receives field 0, the current and
        // new values, and a trailing 0.
        if (pcStateManager == null)
            pcsetId(id);
        else {
            int pcInheritedFieldCount = 0;
            pcStateManager.settingIntField(this, pcInheritedFieldCount + 0,
                    pcgetId(), id, 0);
        }
    }

    /**
     * @persistent-field
     * @persistent
     */
    @Column(name="PROT_COL")
    protected String getProtString() {
        // Same pattern as getId, for field number 1.
        if (pcStateManager == null)
            return pcgetProtString();
        int pcInheritedFieldCount = 0;
        pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pcgetProtString();
    }

    protected void setProtString(String protString) {
        // Same pattern as setId, through settingStringField for field 1.
        if (pcStateManager == null)
            pcsetProtString(protString);
        else {
            int pcInheritedFieldCount = 0;
            pcStateManager.settingStringField(this, pcInheritedFieldCount + 1,
                    pcgetProtString(), protString, 0);
        }
    }

    /**
     * @persistent-field
     * @persistent
     */
    @Column(name="PUB_COL")
    public String getPubString() {
        // Same pattern as getId, for field number 2.
        if (pcStateManager == null)
            return pcgetPubString();
        int pcInheritedFieldCount = 0;
        pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return pcgetPubString();
    }

    public void setPubString(String pubString) {
        // Same pattern as setId, through settingStringField for field 2.
        if (pcStateManager == null)
            pcsetPubString(pubString);
        else {
            int pcInheritedFieldCount = 0;
            pcStateManager.settingStringField(this, pcInheritedFieldCount + 2,
                    pcgetPubString(), pubString, 0);
        }
    }
    
    @SuppressWarnings("SimplifiableIfStatement")
    public Boolean pcIsDetached() {
        // Decides in order. An attached manager answers first. Otherwise a detached state other
        // than DESERIALIZED means detached. Otherwise a nonzero id means detached, e.g. setId(5)
        // on an unmanaged new object gives TRUE. With none of these the result is null, since
        // pcisDetachedStateDefinitive returns false.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (pcgetId() != 0) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) { 
            return null;   
        }
        return Boolean.FALSE;
    } 
    
    /**
     * Whether the detached state can be decided without a state manager.
     * 
     * @return always false
     */  
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient, so default Java serialization does not carry it; pcIsDetached reads it through
     * pcGetDetachedState.
     */
    private transient Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

    /**
     * Index i of these three arrays describes field number i; their order must match the dispatch
     * methods.
     */
    private static String[] pcFieldNames = new String[] { "id", "protString",
            "pubString" };

    private static Class[] pcFieldTypes = new Class[] { java.lang.Integer.TYPE,
            java.lang.String.class, java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };

    /**
     * Null until a manager attaches; every accessor and status method branches on it.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private static Class pcPCSuperclass;

    static {
        // Runs at class initialization, after the static arrays above are set because they appear
        // earlier in the source; moving this block above them would register nulls. pcPCSuperclass
        // is never assigned, so null is passed, along with the name and a new instance.
        org.apache.openjpa.enhance.PCRegistry.register(
                org.apache.openjpa.persistence.property.AccessModsEntity.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "AccessModsEntity",
                new org.apache.openjpa.persistence.property.AccessModsEntity());
    }
}
