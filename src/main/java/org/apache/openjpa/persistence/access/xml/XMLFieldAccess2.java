/*
 * Lets an entity with an int id, a String field and an int version take part in persistence by
 * implementing PersistenceCapable directly. Each field has a static accessor pair. With no state
 * manager attached, the pair reads or writes the field itself; otherwise it reports the read or
 * write to the attached StateManager by absolute field index. The state manager pulls values
 * through pcProvideField, pushes values through pcReplaceField and is swapped via
 * pcReplaceStateManager. Identity is an IntId built from the id field, and pcIsDetached combines
 * the state manager, detached state, version value and pcVersionInit to classify the object.
 */
package org.apache.openjpa.persistence.access.xml;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class XMLFieldAccess2 implements PersistenceCapable {
   private int id;
   private int version;
   private String strField;
   /**
    * Set whenever version is written with no state manager or is replaced by one, so pcIsDetached
    * can tell an explicitly set zero version from an untouched one.
    */
   protected transient boolean pcVersionInit;
   protected transient StateManager pcStateManager;
   private transient Object pcDetachedState;
   /**
    * Never assigned in this class, so it stays 0 and absolute field indices equal the positions in
    * pcFieldNames: id 0, strField 1, version 2.
    */
   private static int pcInheritedFieldCount;
   /**
    * The order of these three arrays must match the relative indices used in every switch below
    * and in the accessors.
    */
   private static String[] pcFieldNames = {"id", "strField", "version"};
   private static Class[] pcFieldTypes = {java.lang.Integer.TYPE, String.class, Integer.TYPE};
   private static byte[] pcFieldFlags = {26, 26, 21};
   /**
    * Never assigned, so registration passes null as the persistent superclass.
    */
   private static Class pcPCSuperclass;

    static {
        // Runs after the static arrays above are initialized, because static initializers execute
        // in textual order; a prototype instance is passed along with the field metadata.
        PCRegistry.register(XMLFieldAccess2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLFieldAccess2", new XMLFieldAccess2());
    }
    
    public void setId(int id){
        pcSetid(this,id);
    }

    private static final void pcSetid(XMLFieldAccess2 access, int id)
    {
        // Unmanaged objects are written directly; for a managed object the field is not assigned
        // here but handed, with its current value, to the state manager at absolute index 0.
        if(access.pcStateManager == null){
            access.id = id;
            return;
        }else{
        access.pcStateManager.settingIntField(access, pcInheritedFieldCount + 0, access.id, id, 0);
        return;
        }
    }
    
    public int getId(){
        return pcGetid(this);
    }

    private static final int pcGetid(XMLFieldAccess2 access)
    {
        if(access.pcStateManager == null)
            return access.id;
        // The state manager is notified before the read, so it can act on the field before its
        // value is returned.
        access.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return access.id;
    }
    
    public void setVersion(int version){
        pcSetversion(this,version);
    }

    private static final void pcSetversion(XMLFieldAccess2 access, int version)
    {
        if(access.pcStateManager == null){
            access.version = version;
            // Marks the version as explicitly set, so pcIsDetached reports TRUE even when the
            // value is 0.
            access.pcVersionInit = true;
            return;
        }else{
        // Only the unmanaged branch sets pcVersionInit; for a managed object the flag is set when
        // the state manager replaces field 2.
        access.pcStateManager.settingIntField(access, pcInheritedFieldCount + 2, access.version, version, 0);
        return;
        }
    }
    
    public int getVersion(){
        return pcGetversion(this);
    }

    private static final int pcGetversion(XMLFieldAccess2 access)
    {
        if(access.pcStateManager == null)
            return access.version;
        access.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return access.version;
    }
    
    /**
     * Routes through setStrField, so this write is tracked like any other write to strField.
     */
    public void setStringField(String str){
        setStrField(str);
    }
    
    
    public String getStringField(){
        return getStrField();
    }
    
    
    /**
     * Equal when the ids match and the strField values are equal, with two nulls counting as
     * equal; every read goes through the accessors, so comparing managed objects notifies the
     * state managers of both.
     */
    public boolean equals(Object fa){
        if(fa instanceof XMLFieldAccess2){
            XMLFieldAccess2 fa2 = (XMLFieldAccess2)fa;
            boolean idtest = pcGetid(this) == fa2.getId();
            return idtest && java.util.Objects.equals(getStrField(), fa2.getStringField());
        }else{
            return false;
        }
    }
    
    public void setStrField(String s){
        pcSetstrField(this,s);
    }
    
    private static final void pcSetstrField(XMLFieldAccess2 access, String strField)
    {
        if(access.pcStateManager == null){
            access.strField = strField;
            return;
        }else{
        access.pcStateManager.settingStringField(access, pcInheritedFieldCount + 1, access.strField, strField, 0);
        return;
        }
    }
    
    public String getStrField(){
        return pcGetstrField(this);
    }

    private static final String pcGetstrField(XMLFieldAccess2 access)
    {
        if(access.pcStateManager == null)
            return access.strField;
        access.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return access.strField;
    }
    
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; pcVersionInit is left as it is.
     */
    protected void pcClearFields()
    {
        id = 0;
        strField = null;
        version = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        XMLFieldAccess2 access = new XMLFieldAccess2();
        if (clear)
            access.pcClearFields();
        access.pcStateManager = sm;
        // Runs after the optional clear, so the id from the object id always wins; oid must be an
        // IntId, and a null oid fails with NullPointerException when its id is read.
        access.pcCopyKeyFieldsFromObjectId(oid);
        return access;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        XMLFieldAccess2 access = new XMLFieldAccess2();
        if (clear)
            access.pcClearFields();
        access.pcStateManager = sm;
        return access;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    public void pcReplaceField(int index)
    {
        // Converts the absolute index to this class's position, e.g. index 2 with no inherited
        // fields gives relative 2 and replaces version; negative or out-of-range results throw
        // IllegalArgumentException.
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative)
        {
        case 0:
            id = pcStateManager.replaceIntField(this, index);
            break;

        case 1:
            strField = (String) pcStateManager.replaceStringField(this, index);
            break;

        case 2:
            version = pcStateManager.replaceIntField(this, index);
            // Replacing the version also counts as setting it for pcIsDetached.
            pcVersionInit = true;
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int indices[])
    {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Hands the current value of one field to the state manager, using the same index mapping as
     * pcReplaceField; an attached state manager is required, since it is called without a null
     * check.
     */
    public void pcProvideField(int index)
    {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative)
        {
        case 0:
            pcStateManager.providedIntField(this, index, id);
            break;

        case 1:
            pcStateManager.providedStringField(this, index, strField);
            break;

        case 2:
            pcStateManager.providedIntField(this, index, version);
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int indices[])
    {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies raw field values from another instance without notifying any state manager; the index
     * rules match pcReplaceField.
     */
    protected void pcCopyField(XMLFieldAccess2 other, int index)
    {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative)
        {
        case 0:
            id = other.id;
            break;

        case 1:
            strField = other.strField;
            break;

        case 2:
            version = other.version;
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int indices[])
    {
        // An argument of any other type throws ClassCastException here.
        XMLFieldAccess2 other = (XMLFieldAccess2) obj;
        // Both objects must share one state manager; two unmanaged objects pass this check but
        // then fail the next one with IllegalStateException.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    public Object pcGetGenericContext()
    {
        return 
            pcStateManager != null ?
                pcStateManager.getGenericContext() : 
        		null;
    }

    public Object pcFetchObjectId()
    {
        return 
            pcStateManager != null ?
                pcStateManager.fetchObjectId() : 
        		null;
    }

    public boolean pcIsDeleted()
    {
        return 
            pcStateManager != null ?
                pcStateManager.isDeleted() : 
                false;
    }

    public boolean pcIsDirty()
    {
    	if(pcStateManager == null)
    		return false;
    	StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        return 
            pcStateManager != null ? 
                pcStateManager.isNew() : 
        		false;
    }

    public boolean pcIsPersistent()
    {
        return 
            pcStateManager != null ?
                pcStateManager.isPersistent() : 
        		false;
    }

    public boolean pcIsTransactional()
    {
        return 
            pcStateManager != null ? 
                pcStateManager.isTransactional() :
        		false;
    }

    public boolean pcSerializing()
    {
        return 
            pcStateManager != null ? 
                pcStateManager.serializing() :
        		false;
    }

    public void pcDirty(String field)
    {
        if (pcStateManager == null)
        	return;
        else
        	pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    { 
        // Unmanaged objects report the version field boxed as an Integer; managed objects defer to
        // the state manager's version.
        return pcStateManager == null
        	? (Object)new Integer(version)
        	: (Object)pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An attached state manager decides what replaces it; only an unmanaged object takes sm
        // directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Copying key fields into an object id is not supported; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
    {
        IntId intId = (IntId)oid;
        // Stores the IntId's value at the absolute index of id, which is 0 here.
        consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId intId = (IntId)oid;
        id = intId.getId();
    }

    public Object pcNewObjectIdInstance(Object key)
    {
        // The key must be a String, otherwise the cast throws ClassCastException.
        return new IntId(org.apache.openjpa.persistence.access.xml.XMLFieldAccess2.class, (String)key);
    }

    public Object pcNewObjectIdInstance()
    {
        // Builds the identity from the id field directly, without notifying the state manager.
        return new IntId(org.apache.openjpa.persistence.access.xml.XMLFieldAccess2.class, id);
    }
    
    //Start enhancement checks
    public Boolean pcIsDetached()
    {
        // Three-way result: a managed object asks its state manager. Otherwise TRUE comes from
        // detached state other than the DESERIALIZED marker, a nonzero version or an explicitly
        // set version, and null means undetermined. For example, an unmanaged object after
        // setVersion(0) returns TRUE through pcVersionInit, while a fresh one with no detached
        // state returns null.
        if (pcStateManager != null)
            return 
                pcStateManager.isDetached() ? 
                    Boolean.TRUE : 
                    Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if(version != 0)
            return Boolean.TRUE;
        if(pcVersionInit) 
        	return Boolean.TRUE; 
        return null;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj)
    {
        pcDetachedState = obj;
    }
}
