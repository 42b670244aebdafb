/*
 * Lets an entity with an embedded XMLEmbedPropAccess value, an int id and a String name take part
 * in persistence by implementing PersistenceCapable directly. Each field's static accessor pair
 * works on the field itself when no state manager is attached, and otherwise reports the read or
 * write to the StateManager by absolute field index. pcProvideField and pcReplaceField let the
 * state manager pull and push values. Field indices follow pcFieldNames, so epa is 0, id 1 and
 * name 2, and the IntId identity is built from id at index 1. With no version field, detachment is
 * inferred from detached state and a nonzero id.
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

public class XMLFieldEmbedEntity implements PersistenceCapable {
    private int id;
    private XMLEmbedPropAccess epa;
    private String name;
    
    public void setId(int id){
        pcSetid(this,id);
    }
    
    public int getId(){
        return pcGetid(this);
    }

    /**
     * Uses absolute index 1 because id is the second entry in pcFieldNames; for a managed object
     * the field is not assigned here but passed with its current value to the state manager.
     */
    private static final void pcSetid(XMLFieldEmbedEntity entity, int id)
    {
        if(entity.pcStateManager == null){
            entity.id = id;
            return;
        }else{
        entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 1, entity.id, id, 0);
        return;
        }
    }

    private static final int pcGetid(XMLFieldEmbedEntity entity)
    {
        if(entity.pcStateManager == null)
            return entity.id;
        // The state manager is notified before the read, so it can act on id before its value is
        // returned.
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return entity.id;
    }
    
    public void setName(String name){
        pcSetname(this,name);
    }

    private static final void pcSetname(XMLFieldEmbedEntity entity, String name)
    {
        if(entity.pcStateManager == null){
            entity.name = name;
            return;
        }else{
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 2, entity.name, name, 0);
        return;
        }
    } 
    
    public String getName(){
        return pcGetname(this);
    }
    
    private static final String pcGetname(XMLFieldEmbedEntity entity)
    {
        if(entity.pcStateManager == null)
            return entity.name;
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return entity.name;
    }
    
    public XMLEmbedPropAccess getEPA() { 
        return pcGetepa(this); 
    }

    private static final XMLEmbedPropAccess pcGetepa(XMLFieldEmbedEntity entity) {
        if(entity.pcStateManager == null)
            return entity.epa;
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.epa;
    }

    public void setEPA(XMLEmbedPropAccess ep) { 
        pcSetepa(this,ep);
    }
    
    /**
     * The embedded value goes through settingObjectField, the generic object path, rather than a
     * typed one like the int and String fields.
     */
    private static final void pcSetepa(XMLFieldEmbedEntity entity, XMLEmbedPropAccess ep) {
        if(entity.pcStateManager == null){
            entity.epa = ep;
            return;
        }else{
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 0, entity.epa, ep, 0);
        return;
        }
    }

    /**
     * Equal when epa, id and name all match; this object's epa and name must be non-null because
     * equals is called on them, while the other object's may be null. The accessors notify the
     * state managers of managed objects.
     */
    public boolean equals(Object obj){
        if(obj instanceof XMLFieldEmbedEntity){
            XMLFieldEmbedEntity ps = (XMLFieldEmbedEntity)obj;
            
            return pcGetepa(this).equals(ps.getEPA())
                && getId() == ps.getId()
                && getName().equals(ps.getName());
        }else{
            return false;
        }
    }

    /**
     * This order fixes the relative index of each field used by every switch and accessor, so
     * reordering it means changing them all.
     */
    private static String[] pcFieldNames = { "epa", "id", "name"};
    private static Class[] pcFieldTypes = {XMLEmbedPropAccess.class, Integer.TYPE, String.class};
    private static byte[] pcFieldFlags = {10, 26, 26};
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Never assigned in this class, so it stays 0 and absolute indices equal the positions in
     * pcFieldNames.
     */
    private static int pcInheritedFieldCount;

    static {
        // Static initializers run in textual order, so this block must stay after the array
        // declarations above, or it would register null arrays; a prototype instance is passed
        // along with the metadata.
        PCRegistry.register(XMLFieldEmbedEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLFieldEmbedEntity", new XMLFieldEmbedEntity());
    }
    
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets all three fields to Java defaults, leaving the embedded reference null.
     */
    protected void pcClearFields()
    {
        epa = null;
        id = 0;
        name = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        XMLFieldEmbedEntity entity = new XMLFieldEmbedEntity();
        if (clear)
            entity.pcClearFields();
        entity.pcStateManager = sm;
        // Runs after the optional clear, so id always comes from the IntId; a non-IntId oid throws
        // ClassCastException and a null one NullPointerException.
        entity.pcCopyKeyFieldsFromObjectId(oid);
        return entity;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        XMLFieldEmbedEntity entity = new XMLFieldEmbedEntity();
        if (clear)
            entity.pcClearFields();
        entity.pcStateManager = sm;
        return entity;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    public void pcReplaceField(int index)
    {
        // Maps the absolute index to a position here, e.g. index 0 with no inherited fields
        // replaces epa through replaceObjectField; negative or out-of-range positions throw
        // IllegalArgumentException.
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative)
        {
        case 0:
            epa = (XMLEmbedPropAccess) pcStateManager.replaceObjectField(this, index);
            break;

        case 1:
            id = pcStateManager.replaceIntField(this, index);
            break;

        case 2:
            name = (String) pcStateManager.replaceStringField(this, index);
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
     * Passes the current value of one field to the state manager by the same index mapping; an
     * attached state manager is required, since it is called without a null check.
     */
    public void pcProvideField(int index)
    {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative)
        {
        case 0:
            pcStateManager.providedObjectField(this, index, epa);
            break;

        case 1:
            pcStateManager.providedIntField(this, index, id);
            break;

        case 2:
            pcStateManager.providedStringField(this, index, name);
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
     * Copies raw values from another instance with no state manager notification; the embedded
     * reference is shared, not cloned.
     */
    protected void pcCopyField(XMLFieldEmbedEntity other, int index)
    {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative)
        {
        case 0:
            epa = other.epa;
            break;

        case 1:
            id = other.id;
            break;

        case 2:
            name = other.name;
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int indices[])
    {
        XMLFieldEmbedEntity other = (XMLFieldEmbedEntity) obj;
        // Both objects must share a non-null state manager; two unmanaged objects pass this
        // equality check and then fail the next one with IllegalStateException.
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
        // No version field exists, so an unmanaged object reports null.
        return 
            pcStateManager != null ? 
                (Object)pcStateManager.getVersion() :
        		(Object)null;
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An attached state manager chooses its own replacement; only an unmanaged object takes sm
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
        // Stores the IntId's value at id's absolute index, which is 1 here, not 0.
        consumer.storeIntField(1 + pcInheritedFieldCount, intId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId intId = (IntId)oid;
        id = intId.getId();
    }

    public Object pcNewObjectIdInstance(Object key)
    {
        // The key must be a String, or the cast throws ClassCastException.
        return new IntId(org.apache.openjpa.persistence.access.xml.XMLFieldEmbedEntity.class, (String)key);
    }

    public Object pcNewObjectIdInstance()
    {
        // Builds the identity from the id field directly, without notifying the state manager.
        return new IntId(org.apache.openjpa.persistence.access.xml.XMLFieldEmbedEntity.class, id);
    }
    
  //Start enhancement checks
    public Boolean pcIsDetached()
    {
        // Three-way answer: a managed object asks its state manager. Otherwise detached state
        // other than the DESERIALIZED marker, or a nonzero id, yields TRUE. With neither, the
        // definitive check returns false and the result is null, meaning undetermined; for example
        // a new unmanaged entity with id 0 returns null, and after setId(5) it returns TRUE.
        if (pcStateManager != null)
            return 
                pcStateManager.isDetached() ? 
                    Boolean.TRUE : 
                    Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if(id != 0)
            return Boolean.TRUE;
        return (pcisDetachedStateDefinitive()) ? Boolean.FALSE
                    : null;
    }

    /**
     * Always false, so pcIsDetached never answers FALSE for an unmanaged object.
     */
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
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
