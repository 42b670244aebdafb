/*
 * Embeddable holding first and last name strings that implements the PersistenceCapable contract
 * itself. Public getters and setters go through static pcGet/pcSet helpers. Without a StateManager
 * these read or write the field directly; with one, they report the access or change to the
 * StateManager by absolute field index. The StateManager loads and flushes values by index through
 * pcReplaceField and pcProvideField, and copies between instances through pcCopyFields. The static
 * initializer registers the name, type and flag tables with PCRegistry, so those arrays must stay
 * in the same order as the index switches (fName 0, lName 1).
 */
package org.apache.openjpa.persistence.access.xml;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embeddable mapped in XML that uses field access.
 */
public class XMLEmbedFieldAccess 
    implements PersistenceCapable{
    
    /**
     * Managed field index 0; the public accessors reach it only through pcGetfName and pcSetfName,
     * so an attached StateManager sees each access.
     */
    String fName;
    
    /**
     * Managed field index 1, handled the same way as fName.
     */
    String lName;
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
    
    /**
     * Two instances are equal only when both names match by String.equals and the other object is
     * an XMLEmbedFieldAccess; reads go through the getters, so a managed instance reports the
     * access first.
     */
    public boolean equals(Object o) {
        if (o instanceof XMLEmbedFieldAccess) {
            XMLEmbedFieldAccess other = (XMLEmbedFieldAccess) o;
            return getFirstName().equals(other.getFirstName()) &&
                getLastName().equals(other.getLastName());
        }
        return false;
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Writes the fields directly, so no StateManager is told; pcNewInstance calls it only when
     * clear is true, before the new StateManager is set.
     */
    protected void pcClearFields() {
        this.fName = null;
        this.lName = null;
    }
    
    /**
     * Builds a fresh instance bound to sm; oid goes to pcCopyKeyFieldsFromObjectId, whose body is
     * empty here, so the id sets no field values.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        XMLEmbedFieldAccess o = new XMLEmbedFieldAccess();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        XMLEmbedFieldAccess o = new XMLEmbedFieldAccess();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        return o;
    }
    
    /**
     * Must equal the length of pcFieldNames and the number of cases in each index switch.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }
    
    /**
     * The local index is field minus pcInheritedFieldCount, which stays 0 because it is never
     * assigned; the new value comes from the StateManager. For example, field 1 gives idx 1 and
     * sets lName, while field 2 or -1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
            case 0 :
                this.fName = (String) pcStateManager.replaceStringField(this,
                    field);
                return;
            case 1 :
                this.lName = (String) pcStateManager.replaceStringField(this,
                    field);
                return;
            default :
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Replaces in array order; an invalid index stops the loop with the earlier fields already
     * replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }
    
    /**
     * The reverse of pcReplaceField: hands the stored value to the StateManager without calling
     * accessingField.
     */
    public void pcProvideField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
            case 0 :
                pcStateManager.providedStringField(this, field,
                    this.fName);
                return;
            case 1 :
                pcStateManager.providedStringField(this, field,
                    this.lName);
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
     * Copies raw values with no StateManager callbacks, using the same index rules as
     * pcReplaceField.
     */
    protected void pcCopyField(XMLEmbedFieldAccess obj, int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();

        switch (idx) {
        case 0 :
            this.fName = obj.fName;
            return;
        case 1 :
            this.lName = obj.lName;
            return;
        default :
            throw new IllegalArgumentException();
    }    
        
    }
    
    /**
     * obj must be an XMLEmbedFieldAccess, or the cast throws ClassCastException. Both instances
     * must share one non-null StateManager: a different one gives IllegalArgumentException, and
     * both null gives IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fields) {
        XMLEmbedFieldAccess other = (XMLEmbedFieldAccess) obj;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }
    
    /**
     * Each state query from here on returns null or false when no StateManager is attached, and
     * otherwise delegates to it.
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
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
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
     * An existing StateManager picks its successor through replaceStateManager; only an unbound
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
     * Null while the instance is unmanaged; every managed accessor branches on it.
     */
    protected transient StateManager pcStateManager;
    private static int pcInheritedFieldCount;
    /**
     * The name, type and flag arrays are indexed by local field number and passed to PCRegistry in
     * the static block.
     */
    private static String[] pcFieldNames = new String[]{"fName", "lName",};
    private static Class[] pcFieldTypes = new Class[]{String.class,
        String.class,};
    private static byte[] pcFieldFlags = new byte[]{26, 26,
    };

    private static Class pcPCSuperclass;

    /**
     * Returns the stored value either way; when managed it first calls accessingField with index 0
     * + pcInheritedFieldCount.
     */
    static final String pcGetfName(XMLEmbedFieldAccess vobj) {
        if (vobj.pcStateManager == null)
            return vobj.fName;
        else {
            int inherited = 0;
            int relative = 0 + inherited;
            vobj.pcStateManager.accessingField(relative + pcInheritedFieldCount);
            return vobj.fName;
        }
    }

    /**
     * When managed, the field is not assigned here; settingStringField gets the current and new
     * values, and storing the value is left to the StateManager.
     */
    static final void pcSetfName(XMLEmbedFieldAccess vobj, String str) {
        if (vobj.pcStateManager == null)
            vobj.fName = str;
        else {
            int inherited = 0;
            int relative = 0 + inherited;
            vobj.pcStateManager.settingStringField(vobj, 
                relative + pcInheritedFieldCount, vobj.fName, 
                str, 0);
        }
    }

    static final String pcGetlName(XMLEmbedFieldAccess vobj) {
        if (vobj.pcStateManager == null)
            return vobj.lName;
        else {
            int inherited = 0;
            int relative = 1 + inherited;
            vobj.pcStateManager.accessingField(relative + pcInheritedFieldCount);
            return vobj.lName;
        }
    }

    static final void pcSetlName(XMLEmbedFieldAccess vobj, String str) {
        if (vobj.pcStateManager == null)
            vobj.lName = str;
        else {
            int inherited = 0;
            int relative = 1 + inherited;
            vobj.pcStateManager.settingStringField(vobj, 
                relative + pcInheritedFieldCount, vobj.lName, 
                str, 0);
        }
    }
    
    /**
     * An attached StateManager decides. Otherwise any detached state other than null or
     * DESERIALIZED means TRUE. A null or DESERIALIZED state gives null rather than FALSE, because
     * pcisDetachedStateDefinitive returns false.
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
     * Transient, so Java serialization does not keep it; it changes only through
     * pcSetDetachedState.
     */
    private transient Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }

    static {
        // Runs once, when the class is initialized, and registers the metadata with a template
        // instance; pcPCSuperclass is null, so no persistent superclass is registered.
        PCRegistry.register(XMLEmbedFieldAccess.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                null, new XMLEmbedFieldAccess());
    }
}
