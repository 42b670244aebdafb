/*
 * Holds a phone entity with a database-generated int key, a number and an eagerly fetched
 * many-to-many collection of PPerson, and implements PersistenceCapable directly so that a
 * StateManager can mediate field access. Public getters and setters go through private static pc
 * accessors. These accessors touch the field directly when no state manager is attached, and
 * otherwise report the access or pass the old and new values to the manager. The manager reads and
 * writes fields by absolute index through pcProvideField and pcReplaceField, where the absolute
 * index is the local index (id 0, number 1, people 2) plus pcInheritedFieldCount. The static
 * initializer registers the metadata arrays and a prototype instance with PCRegistry at class
 * load.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class PPhone
    implements PersistenceCapable
{
    /**
     * Stays 0 until a key is generated or copied from an IntId. With no state manager attached,
     * pcIsDetached treats any nonzero value here as detached.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    
    /** 
     * The number of the Phone
     */
    private String number;

    /**
     * Managed index 2. pcCopyField copies this reference, not the elements, so two instances can
     * end up sharing one collection.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    private Collection<PPerson> people;

    
    public int getId() {
        return pcGetid(this);
    }

    public String getNumber() {
        return pcGetnumber(this);
    }

    public void setNumber(String aNumber) {
        pcSetnumber(this, aNumber);
    }

    public Collection<PPerson> getPeople() {
        return pcGetpeople(this);
    }

    public void setPeople(Collection<PPerson> people) {
        pcSetpeople(this, people);
    }

    /**
     * Reads through the pc accessors rather than the raw fields, so a managed instance reports
     * accesses to id and number while building the string.
     */
    public String toString() {
        return "Phone [id=" + pcGetid(this) + ", number=" + pcGetnumber(this) + "]";
    }


    /**
     * The field names.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] { "id", "number", "people" };

    /**
     * The field types.
     */
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { java.lang.Integer.TYPE,
            java.lang.String.class, java.util.Collection.class };

    /**
     * The field flags.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 10 };

    /**
     * The related superclass.
     */
    private static java.lang.Class pcPCSuperclass;

    /**
     * The number of fields managed by superclass.
     */
    private static int pcInheritedFieldCount;

    /**
     * The state manager.
     */
    protected transient StateManager pcStateManager;

    /**
     * The detached state.
     */
    private transient Object pcDetachedState;

  

    static {
        // Runs once at class load; pcPCSuperclass is passed as null because nothing assigns it.
        java.lang.Class tempClass = org.apache.openjpa.persistence.relations.PPhone.class;
        // The prototype is built with the public no-arg constructor, so that constructor must stay
        // free of side effects on persistent state.
        PCRegistry.register(tempClass, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PPhone", new PPhone());
    }

    /**
     * Default constructor for persistence. 
     */
    public PPhone() {
        // Empty
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; pcNewInstance calls it only when clear is
     * true.
     */
    protected void pcClearFields() {
        id = 0;
        number = null;
        people = null;
    }

    /**
     * Clearing happens before the key copy so that the key survives. oid must be an IntId: any
     * other type throws ClassCastException, and null throws NullPointerException at getId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object oid, boolean clear) {
        PPhone result = new PPhone();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid); 
        return result;
    }

    /**
     * Same as the other overload, but leaves id at its cleared or default value instead of reading
     * an object id.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        PPhone result = new PPhone();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames and the number of cases in the switches below, or
     * indices would map to the wrong field.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }


    /**
     * Asks the state manager for a new value of one field and stores it. Because
     * pcInheritedFieldCount is 0, absolute index 1 replaces number. Negative indices and indices
     * above 2 throw IllegalArgumentException, and a state manager must be attached.
     */
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
            case 0:
                id = pcStateManager.replaceIntField(this, fieldIndex);
                break;
            case 1:
                number = (String) pcStateManager.replaceStringField(this, fieldIndex);
                break;
            case 2:
                people = (Collection<PPerson>) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Processes indices in array order, so a bad index partway through leaves the earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Mirror of pcReplaceField: hands the current value to the state manager under the same index
     * mapping. For example, index 0 passes id through providedIntField.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
            case 0:
                pcStateManager.providedIntField(this, fieldIndex, id);
                break;
            case 1:
                pcStateManager.providedStringField(this, fieldIndex, number);
                break;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, people);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies one field straight from another instance without consulting any state manager. For
     * people, only the reference is copied.
     */
    protected void pcCopyField(PPhone fromObject, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0:
                id = fromObject.id;
                break;
            case 1:
                number = fromObject.number;
                break;
            case 2:
                people = fromObject.people;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same state manager, and it must not be null. The mismatch
     * check runs first, so two unmanaged instances pass it and then fail with
     * IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object fromObject, int[] fields) {
        PPhone o = (PPhone) fromObject;
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    /**
     * This and the status queries below return a fixed default (null or false) when unmanaged, and
     * otherwise delegate to the manager.
     */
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
        if (pcStateManager == null) {
            return false;
        }
        // Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty, so the answer
        // reflects that check.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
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

    /**
     * An unmanaged instance ignores the call, so no change is recorded anywhere.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An existing manager decides its own successor through replaceStateManager, which may return
     * something other than sm. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException; key values flow only from an object id into the
     * instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, java.lang.Object oid) {
        throw new InternalException();
     }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the IntId value to the consumer at absolute index 0 + pcInheritedFieldCount, which is
     * the slot for id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, java.lang.Object oid) {
        IntId o = (IntId) oid;
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    /**
     * Builds an IntId for PPhone from a String key; a non-String argument throws
     * ClassCastException.
     */
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object o) {
        return new IntId(PPhone.class, (String) o);
    }

    /**
     * Reads id directly without reporting access, then wraps the current value, even 0, in a new
     * IntId.
     */
    public java.lang.Object pcNewObjectIdInstance() {
        return new IntId(PPhone.class, this.id);
    }

    /**
     * A managed instance reports access at absolute index 0 + pcInheritedFieldCount before
     * reading, so the field is returned only after the manager has been told.
     */
    private static final int pcGetid(PPhone instance) {
        if (instance.pcStateManager == null){
            return instance.id;
        }
        int i = 0;
        i += pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);	
        return instance.id;
    }

    /**
     * With a manager attached, the field is not assigned here. The old and new values go to
     * settingIntField, and the field changes only if the manager writes the value back.
     */
    private static final void pcSetid(PPhone instance, int value) {
        if (instance.pcStateManager == null) {
            instance.id = value;
        } else {
        	instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 0, instance.id, value, 0);
        }
    }

    private static final String pcGetnumber(PPhone instance) {
        if (instance.pcStateManager == null) {
            return instance.number;
        }
        int i = 1;
        i += pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.number;
    }

    /**
     * Same scheme as pcSetid at absolute index 1: an unmanaged instance stores the value directly,
     * and a managed one passes the old and new strings to the manager.
     */
    private static final void pcSetnumber(PPhone instance, String value) {
        if (instance.pcStateManager == null) {
        	instance.number = value;
        } else {
        	instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.number, value, 0);
        }
    }

    private static final Collection<PPerson> pcGetpeople(PPhone instance) {
        if (instance.pcStateManager == null) {
            return instance.people;
        }
        int i = 2;
        i += pcInheritedFieldCount;
        instance.pcStateManager.accessingField(i);
        return instance.people;
    }

    /**
     * Same scheme at absolute index 2. The collection reference is stored as given, with no copy.
     */
    private static final void pcSetpeople(PPhone instance, Collection<PPerson> value) {
        if (instance.pcStateManager == null) {
            instance.people = value;
        } else {
        	instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance.people, value, 0);
        }
    }

    
    /**
     * Checks in a fixed order. An attached manager decides first. Otherwise, a detached state
     * other than the DESERIALIZED marker means detached, and then a nonzero id means detached.
     * Since pcisDetachedStateDefinitive returns false, any remaining case returns null rather than
     * FALSE. Example: an unmanaged new PPhone() with id 0 yields null, while one with id 7 yields
     * TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } 

            return Boolean.FALSE;
        } 

        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } 

        if (id != 0) {
            return Boolean.TRUE;
        } 

        if (!pcisDetachedStateDefinitive()) {
            return null;
        } 

        return Boolean.FALSE;
    }


    private boolean pcisDetachedStateDefinitive() {
        return false;
    }


    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stores the object as given; pcIsDetached compares it to null and to the DESERIALIZED marker.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
