/*
 * Embeddable holding first, middle and last name strings that implements the PersistenceCapable
 * contract itself, mixing property and field access. First and last names are properties: the
 * public getFirstName/setFirstName and getLastName/setLastName notify the StateManager, while the
 * protected pcget/pcset methods act as raw storage for the transient backing fields. The middle
 * name is a field: getMiddleName, getMName and setMName go through the static
 * pcGetmName/pcSetmName, which guard mName directly. Managed indexes are firstName 0, lastName 1
 * and mName 2, both in the switches and in the tables registered with PCRegistry, and these must
 * stay aligned.
 */
package org.apache.openjpa.persistence.access.xml;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embeddable mapped in XML that mixes field and property access.
 */
public class XMLEmbedMixedAccess 
        implements PersistenceCapable{
    /**
     * Backing storage for property index 0; it is transient, so Java serialization skips it, and
     * the property accessors are its only users.
     */
    private transient String fName;
    
    private transient String lName;
    
    /**
     * Field-access value at index 2; unlike the property backing fields, it is not transient.
     */
    private String mName;
    
    /**
     * Raw accessors that never notify the StateManager; the managed property methods and the
     * replace, provide, copy and clear code use them as storage.
     */
    protected String pcgetFirstName() {
        return fName;
    }
    protected void pcsetFirstName(String fname) {
        this.fName = fname;
    }
    protected String pcgetLastName() {
        return lName;
    }
    protected void pcsetLastName(String lname) {
        this.lName = lname;
    }
    /**
     * Delegates to getMName, so a managed instance reports access to index 2.
     */
    public String getMiddleName() {
        return getMName();
    }
    public void setMiddleName(String mname) {
        setMName(mname);
    }
    
    /**
     * Equality requires all three names to match by String.equals; each read goes through the
     * public getters, so a managed instance reports every access.
     */
    public boolean equals(Object o) {
        if (o instanceof XMLEmbedMixedAccess) {
            XMLEmbedMixedAccess other = (XMLEmbedMixedAccess) o;
            return getFirstName().equals(other.getFirstName()) &&
                getLastName().equals(other.getLastName()) &&
                getMiddleName().equals(other.getMiddleName());
        }
        return false;
    }
    
    /**
     * Public entry to field access for the middle name; when managed, the change goes through
     * settingStringField.
     */
    public void setMName(String mName) {
        pcSetmName(this, mName);
    }

    public String getMName() {
        return pcGetmName(this);
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Clears the properties through the raw setters and mName directly, so the StateManager is not
     * notified.
     */
    protected void pcClearFields() {
        this.pcsetFirstName(null);
        this.pcsetLastName(null);
        this.mName = null;
    }
    
    /**
     * Builds a fresh instance bound to sm; pcCopyKeyFieldsFromObjectId has an empty body here, so
     * oid sets no values.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        XMLEmbedMixedAccess o = new XMLEmbedMixedAccess();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        XMLEmbedMixedAccess o = new XMLEmbedMixedAccess();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        return o;
    }
    
    /**
     * Three managed values, two properties and one field; this count must match pcFieldNames and
     * the switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    
    /**
     * The local index is field minus pcInheritedFieldCount, which stays 0. Cases 0 and 1 store
     * through the raw property setters, and case 2 writes mName. For example, field 2 sets mName,
     * while 3 or -1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
            case 0 :
                this.pcsetFirstName((String) pcStateManager.replaceStringField(
                    this, field));
                return;
            case 1 :
                this.pcsetLastName((String) pcStateManager.replaceStringField(
                    this, field));
                return;
            case 2 :
                this.mName = (String) pcStateManager.replaceStringField(this,
                    field);
                return;
            default :
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Replaces in array order; an invalid index stops partway with the earlier values already set.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }
    
    /**
     * Reports stored values through pcgetFirstName/pcgetLastName rather than the public getters,
     * so providing a value does not call accessingField again.
     */
    public void pcProvideField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
            case 0 :
                pcStateManager.providedStringField(this, field,
                    this.pcgetFirstName());
                return;
            case 1 :
                pcStateManager.providedStringField(this, field,
                    this.pcgetLastName());
                return;
            case 2 :
                pcStateManager.providedStringField(this, field, this.mName);
                return;
            default :
                throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }
    
    /**
     * Copies raw values between instances, using the raw accessors for the properties and mName
     * directly.
     */
    protected void pcCopyField(XMLEmbedMixedAccess obj, int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
            case 0 :
                this.pcsetFirstName(obj.pcgetFirstName());
                return;
            case 1 :
                this.pcsetLastName(obj.pcgetLastName());
                return;
            case 2 :
                this.mName = obj.mName;
                return;
            default :
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * obj must be an XMLEmbedMixedAccess. Both instances must share one non-null StateManager: a
     * mismatch gives IllegalArgumentException, and both null gives IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fields) {
        XMLEmbedMixedAccess other = (XMLEmbedMixedAccess) obj;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }        
    }
    
    /**
     * Each state query from here on returns null or false when unmanaged, and otherwise delegates
     * to the StateManager.
     */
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
    
    /**
     * Asks RedefinitionHelper to dirty-check the StateManager before reading isDirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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
    
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }
    
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }
    
    /**
     * A bound StateManager chooses its successor through replaceStateManager; only an unbound
     * instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {

        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }
    
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }
    
    public Object pcNewObjectIdInstance() {
        return null;
    }
    
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }
    
    /**
     * Managed property getter: with a StateManager it calls accessingField(0 +
     * pcInheritedFieldCount) before the raw read; without one it only reads.
     */
    public String getFirstName() {
        if (pcStateManager == null)
            return pcgetFirstName();
        int inherited = 0;
        int relative = 0 + inherited;
        pcStateManager.accessingField(relative + pcInheritedFieldCount);
        return pcgetFirstName();
    }

    /**
     * When managed, the raw setter is not called here; the StateManager receives the current value
     * from pcgetFirstName along with the new name.
     */
    public void setFirstName(String name) {
        if (pcStateManager == null) {
            pcsetFirstName(name);
        } else {
            int inherited = 0;
            int relative = 0 + inherited;
            pcStateManager.settingStringField(this,
                        relative + pcInheritedFieldCount, pcgetFirstName(),
                        name, 0);
        }
    }
    /**
     * Same pattern as getFirstName, for property index 1.
     */
    public String getLastName() {
        if (pcStateManager == null)
            return pcgetLastName();
        int inherited = 0;
        int relative = 1 + inherited;
        pcStateManager.accessingField(relative + pcInheritedFieldCount);
        return pcgetLastName();
    }
    
    /**
     * Same pattern as setFirstName, for index 1, reading the old value through pcgetLastName.
     */
    public void setLastName(String name) {
        if (pcStateManager == null) {
            pcsetLastName(name);
        } else {
            int inherited = 0;
            int relative = 1 + inherited;
            pcStateManager.settingStringField(this,
                        relative + pcInheritedFieldCount, pcgetLastName(),
                        name, 0);
        }
    }
    
    /**
     * Null while unmanaged; all public accessors branch on it.
     */
    protected transient StateManager pcStateManager;
    private static int pcInheritedFieldCount;
    /**
     * The property entries carry the property names firstName and lastName, not the backing field
     * names, while the field entry is mName; order must follow the switch indexes.
     */
    private static String[] pcFieldNames = new String[]{"firstName",
        "lastName", "mName",};
    private static Class[] pcFieldTypes = new Class[]{String.class,
        String.class, String.class,};
    private static byte[] pcFieldFlags = new byte[]{26, 26, 26,};
    private static Class pcPCSuperclass;
    
    /**
     * Field-access read for index 2; it notifies the StateManager before returning the stored
     * value.
     */
    private static final String pcGetmName(XMLEmbedMixedAccess vobj) {
        if (vobj.pcStateManager == null) {
            return vobj.mName;
        } else {
            int inherited = 0;
            int relative = 2 + inherited;
            vobj.pcStateManager.accessingField(relative + pcInheritedFieldCount);
            return vobj.mName;
        }
    }

    /**
     * When managed, mName is not assigned here; settingStringField receives the current and new
     * values.
     */
    private static final void pcSetmName(XMLEmbedMixedAccess vobj, String str) {
        if (vobj.pcStateManager == null)
            vobj.mName = str;
        else {
            int inherited = 0;
            int relative = 2 + inherited;
            vobj.pcStateManager.settingStringField(vobj, 
                relative + pcInheritedFieldCount, vobj.mName, 
                str, 0);
        }
    }
    
    /**
     * An attached StateManager decides. Otherwise any detached state other than null or
     * DESERIALIZED gives TRUE, and those two give null, because pcisDetachedStateDefinitive
     * returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached();
        } else if (pcGetDetachedState() == null || 
                pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            
            if (pcisDetachedStateDefinitive()) 
                return Boolean.FALSE;
            else 
                return null;
        }
        return Boolean.TRUE;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient, so Java serialization drops it; it changes only through pcSetDetachedState.
     */
    private transient Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }

    static {
        // Registers metadata and a template instance when the class is initialized; a null
        // pcPCSuperclass registers no persistent superclass.
        PCRegistry.register(XMLEmbedMixedAccess.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                null, new XMLEmbedMixedAccess());
    }
}
