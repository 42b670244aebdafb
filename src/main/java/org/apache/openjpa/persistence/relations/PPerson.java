/*
 * Maps a JPA person entity with an IDENTITY-generated int id, a name and an eagerly fetched
 * many-to-many collection of PPhone. The public accessors delegate to private static pcGet/pcSet
 * helpers. These write directly when no StateManager is attached and notify it otherwise. Field
 * indexes id 0, name 1, phones 2 are shared by the replace, provide and copy switches and by the
 * registry call. There is no version field, so an unmanaged pcGetVersion returns null, and
 * detachment is inferred from the id alone.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.Collection;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class PPerson implements PersistenceCapable
{

    public PPerson() {
    }

    /**
     * Field index 0 and the only key field. It is read from and written to an IntId by the
     * object-id methods.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    private String name;

    /**
     * mappedBy makes this the inverse side. Under JPA rules, PPhone's people field holds the
     * mapping that decides what is stored for this relation.
     */
    @ManyToMany(fetch = FetchType.EAGER, mappedBy = "people")
    private Collection<PPhone> phones;

    public int getId()
    {
        return pcGetid(this);
    }

    public String getName()
    {
        return pcGetname(this);
    }

    public void setName(String name)
    {
        pcSetname(this, name);
    }

    /**
     * No initializer exists, so an unmanaged new PPerson returns null here until setPhones is
     * called.
     */
    public Collection<PPhone> getPhones()
    {
        return pcGetphones(this);
    }

    public void setPhones(Collection<PPhone> phones)
    {
        pcSetphones(this, phones);
    }

    @Override public String toString()
    {
        // Reads through the pc accessors. Example: id 3 and name "a" give "Person [id=3,
        // number=a]".
        return "Person [id=" + pcGetid(this) + ", number=" + pcGetname(this) + "]";
    }

    /**
     * Zero because pcPCSuperclass is null, so absolute and local field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays by field index, with the
     * names in alphabetical order.
     */
    private static String[] pcFieldNames = new String[]{
        "id", "name", "phones"};
    private static Class[] pcFieldTypes = new Class[]{
        Integer.TYPE, java.lang.String.class, java.util.Collection.class};
    private static byte[] pcFieldFlags = new byte[]{26, 26, 10};
    private static Class pcPCSuperclass = null;
    protected transient StateManager pcStateManager;

    static {
        // Registers the metadata arrays, the entity name "PPerson" and a blank instance with
        // PCRegistry at class load.
        org.apache.openjpa.enhance.PCRegistry.register(
            org.apache.openjpa.persistence.relations.PPerson.class, 
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
            "PPerson", new PPerson());
    }
    
    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }
    
    /**
     * Resets only the three persistent fields. The StateManager and detached state remain.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
        this.phones = null;
    }
    
    /**
     * The oid must be an IntId. Its value goes straight into id after sm is attached.
     */
    public org.apache.openjpa.enhance.PersistenceCapable
        pcNewInstance (org.apache.openjpa.enhance.StateManager sm, 
        java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.relations.PPerson result = 
            new org.apache.openjpa.persistence.relations.PPerson();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;
    }
    
    public org.apache.openjpa.enhance.PersistenceCapable
        pcNewInstance (org.apache.openjpa.enhance.StateManager sm, 
        boolean clear) {
        org.apache.openjpa.persistence.relations.PPerson result = 
            new org.apache.openjpa.persistence.relations.PPerson();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Must equal pcFieldNames.length.
     */
    protected static int pcGetManagedFieldCount () {
        return 3;
    }
    
    /**
     * Loads one field from the StateManager by absolute index. name uses the String-specific call
     * and phones the Object call cast to Collection. Indexes outside 0 to 2 throw
     * IllegalArgumentException.
     */
    public void pcReplaceField (int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new java.lang.IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.id = pcStateManager.replaceIntField (this, 
                    pcInheritedFieldCount + 0);
            return;
        
            case 1:
                this.name = (java.lang.String) pcStateManager.replaceStringField 
                    (this, pcInheritedFieldCount + 1);
            return;
        
            case 2:
                this.phones = (java.util.Collection) 
                    pcStateManager.replaceObjectField (this, 
                    pcInheritedFieldCount + 2);
            return;
        
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }
    
    /**
     * Processes indexes in order. A bad index stops the loop after earlier fields were already
     * replaced.
     */
    public void pcReplaceFields (int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField (fields [i]);
        }
    }
    
    /**
     * Sends the current value of one field to the StateManager, under the same index range as
     * pcReplaceField.
     */
    public void pcProvideField (int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new java.lang.IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                pcStateManager.providedIntField (this, 
                    pcInheritedFieldCount + 0, this.id);
            return;
        
            case 1:
                pcStateManager.providedStringField (this, 
                    pcInheritedFieldCount + 1, this.name);
            return;
        
            case 2:
                pcStateManager.providedObjectField (this, 
                    pcInheritedFieldCount + 2, this.phones);
            return;
        
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }
    
    public void pcProvideFields (int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField (fields [i]);
        }
    }
    
    /**
     * Copies the phones reference itself, so both instances then share one collection object.
     */
    protected void pcCopyField (org.apache.openjpa.persistence.relations.PPerson fromObject
        , int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new java.lang.IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.id = fromObject.id;
            return;
        
            case 1:
                this.name = fromObject.name;
            return;
        
            case 2:
                this.phones = fromObject.phones;
            return;
        
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }
    
    public void pcCopyFields (java.lang.Object fromObject, int[] fields) {
        org.apache.openjpa.persistence.relations.PPerson fromObject1 = (org.apache.openjpa.persistence.relations.PPerson) fromObject;
        // Both instances must share the same StateManager, and that manager must be non-null.
        // Otherwise IllegalArgumentException or IllegalStateException is thrown, in that order of
        // checks.
        if (fromObject1.pcStateManager != pcStateManager)
            throw new java.lang.IllegalArgumentException();
        if (pcStateManager == null) // not persistence-capable?
        {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
            pcCopyField (fromObject1, fields [i]);
    }
    
    public java.lang.Object pcGetGenericContext () {
        if (pcStateManager == null)
            return null;
        return (java.lang.Object) pcStateManager.getGenericContext ();
    }
    
    public java.lang.Object pcFetchObjectId () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId ();
    }
    
    public boolean pcIsDeleted () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted ();
    }
    
    public boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        // Calls RedefinitionHelper.dirtyCheck on the manager before reading isDirty.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }
    
    public boolean pcIsNew () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew ();
    }
    
    public boolean pcIsPersistent () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent ();
    }
    
    public boolean pcIsTransactional () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional ();
    }
    
    public boolean pcSerializing () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing ();
    }
    
    public void pcDirty (java.lang.String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty (fieldName);
    }
    
    public org.apache.openjpa.enhance.StateManager pcGetStateManager () {
        return pcStateManager;
    }
    
    public java.lang.Object pcGetVersion () {
        // With no version field, an unmanaged instance has no version to return.
        if (pcStateManager == null)
            return null;
        return (java.lang.Object) pcStateManager.getVersion ();
    }
    
    public void pcReplaceStateManager (org.apache.openjpa.enhance.StateManager sm) 
        throws java.lang.SecurityException {
        // An existing manager chooses its successor through replaceStateManager. Only an unmanaged
        // instance takes sm directly.
        if (this.pcStateManager != null)
        {
            this.pcStateManager = pcStateManager.replaceStateManager (sm);
            return;
        }

        this.pcStateManager = sm;
    }
    
    public void pcCopyKeyFieldsToObjectId (
        org.apache.openjpa.enhance.FieldSupplier supplier, 
        java.lang.Object oid) {
        // Both ToObjectId overloads throw InternalException on every call.
        throw new org.apache.openjpa.util.InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId (java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }
    
    public void pcCopyKeyFieldsFromObjectId (
        org.apache.openjpa.enhance.FieldConsumer consumer, 
        java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = 
            (org.apache.openjpa.util.IntId) oid;
        // Passes the IntId value to the consumer as field 0 (id), leaving this.id as it was.
        consumer.storeIntField (pcInheritedFieldCount + 0, o.getId ());
    }
    
    public void pcCopyKeyFieldsFromObjectId (java.lang.Object oid) {
        this.id = ((org.apache.openjpa.util.IntId) oid).getId ();
    }
    
    public java.lang.Object pcNewObjectIdInstance (java.lang.Object oid) {
        // The argument is cast to String, so passing anything else throws ClassCastException.
        return new org.apache.openjpa.util.IntId (
            org.apache.openjpa.persistence.relations.PPerson.class, 
            (java.lang.String) oid);
    }
    
    public java.lang.Object pcNewObjectIdInstance () {
        // Uses the raw id field, bypassing accessingField.
        return new org.apache.openjpa.util.IntId (
            org.apache.openjpa.persistence.relations.PPerson.class, this.id);
    }
    
    /**
     * These helpers are private, so only this class's own methods route through them.
     */
    private static final int pcGetid (org.apache.openjpa.persistence.relations.PPerson o) {
        if (o.pcStateManager == null)
            return o.id;
        o.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return o.id;
    }
    
    private static final void pcSetid (
        org.apache.openjpa.persistence.relations.PPerson o, int val) {
        if (o.pcStateManager == null)
        {
            o.id = val;
            return;
        }
        // A managed instance does not assign id here. The StateManager gets the old and new values
        // and performs the write.
        o.pcStateManager.settingIntField (o, 
            pcInheritedFieldCount + 0, o.id, val, 0);
    }
    
    private static final java.lang.String pcGetname (
        org.apache.openjpa.persistence.relations.PPerson o) {
        if (o.pcStateManager == null)
            return o.name;
        o.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return o.name;
    }
    
    private static final void pcSetname (
        org.apache.openjpa.persistence.relations.PPerson o, 
        java.lang.String val) {
        if (o.pcStateManager == null)
        {
            o.name = val;
            return;
        }
        o.pcStateManager.settingStringField (o, 
            pcInheritedFieldCount + 1, o.name, val, 0);
    }
    
    private static final java.util.Collection pcGetphones (
        org.apache.openjpa.persistence.relations.PPerson o) {
        if (o.pcStateManager == null)
            return o.phones;
        o.pcStateManager.accessingField (pcInheritedFieldCount + 2);
        return o.phones;
    }
    
    private static final void pcSetphones (
        org.apache.openjpa.persistence.relations.PPerson o, 
        java.util.Collection val) {
        // Unmanaged, this stores the given collection reference as is. Managed, settingObjectField
        // receives the old collection and the new one.
        if (o.pcStateManager == null)
        {
            o.phones = val;
            return;
        }
        o.pcStateManager.settingObjectField (o, 
            pcInheritedFieldCount + 2, o.phones, val, 0);
    }
    
    /**
     * A managed instance returns the manager's answer. Unmanaged, it returns true for detached
     * state other than DESERIALIZED, or for a nonzero id. Otherwise it falls to the definitive
     * check. Example: new PPerson() with id 0 and no detached state gives null. After a load
     * leaves id 5 and the manager is removed, it gives true.
     */
    public java.lang.Boolean pcIsDetached () {
        if (this.pcStateManager != null)
            if (this.pcStateManager.isDetached ())
                return (java.lang.Boolean) Boolean.TRUE;
            else 
              return (java.lang.Boolean) Boolean.FALSE;
        if (pcGetDetachedState () !=null && 
            pcGetDetachedState () != PersistenceCapable.DESERIALIZED)
                return (java.lang.Boolean) Boolean.TRUE;
        if (this.id != 0)
            return (java.lang.Boolean) Boolean.TRUE;
        if (pcisDetachedStateDefinitive ())
            return (java.lang.Boolean) Boolean.FALSE;
        return null;
    }
    
    /**
     * Returns the constant false, so pcIsDetached reaches its final null return instead of FALSE.
     */
    private boolean pcisDetachedStateDefinitive () {
        return false;
    }
    
    /**
     * Transient, so default Java serialization leaves it out.
     */
    private transient java.lang.Object pcDetachedState;
    public java.lang.Object pcGetDetachedState () {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState (java.lang.Object o) {
        pcDetachedState = o;
    }
    
}
