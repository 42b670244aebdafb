/*
 * Defines an entity mapped to table dversion with an int id primary key and a string column of
 * length 35, and implements PersistenceCapable by hand with no persistent superclass. Field
 * indexes therefore start at 0, with id at 0 and string at 1. Public accessors and toString go
 * through static pcGet/pcSet helpers that use the raw field when no StateManager is attached and
 * notify it otherwise. The ManagedInstance queries delegate to pcStateManager and fall back to
 * null or false when it is absent. Object ids are IntId values built from the id field, and the
 * key fields are registered with PCRegistry on class load.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="dversion")
public class DateVersion
    implements PersistenceCapable {

    @Id
    private int id;

    @Column(length=35)
    private String string;

    public void setString(String string)
        { pcSetstring(this, string); }
    public String getString() { return pcGetstring(this); }

    /**
     * Goes through the accessor, so it can return null and it notifies an attached state manager.
     */
    public String toString() { return pcGetstring(this); }

    /**
     * pcNewInstance uses this constructor; the placeholder "?" and id 1 are reset to null and 0
     * only when pcNewInstance is called with flag true.
     */
    protected DateVersion() {
        this("?", 1);
    }

    /**
     * Assigns the fields directly, with no state manager involved because none is attached yet.
     */
    public DateVersion(String string, int id) {
        this.string = string;
        this.id = id;
    }
    public int getId() { return pcGetid(this); }

    public void setId(int id) { pcSetid(this, id); }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0;
        string = null;
    }

    /**
     * oid must be an IntId, or pcCopyKeyFieldsFromObjectId fails the cast; the owner is set before
     * the id is copied in.
     */
    public PersistenceCapable pcNewInstance(StateManager owner, Object oid,
        boolean flag) {
        DateVersion result = new DateVersion();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = owner;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager owner,
        boolean flag) {
        DateVersion result = new DateVersion();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = owner;
        return result;
    }

    /**
     * Matches the two entries in pcFieldNames, and nothing is inherited.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Because pcInheritedFieldCount is 0, relative and absolute indexes agree: index 1 replaces
     * string and index 2 throws.
     */
    public void pcReplaceField(int index) {
        switch (index - pcInheritedFieldCount) {
        case 0:
            id = pcStateManager.replaceIntField(this,
                index);
            break;
        case 1:
            string = (String) pcStateManager.replaceStringField(this,
                index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            pcReplaceField(index[i]);
    }

    /**
     * Gives the current value of the chosen field to the state manager, using the same index
     * mapping as pcReplaceField.
     */
    public void pcProvideField(int index) {
        switch (index - pcInheritedFieldCount) {
        case 0:
            pcStateManager.providedIntField(this,
                index, id);
            break;
        case 1:
            pcStateManager.providedStringField(this,
                index, string);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            pcProvideField(index[i]);
    }

    /**
     * Copies from another instance without going through any state manager, and unknown indexes
     * throw.
     */
    protected void pcCopyField(DateVersion from, int index) {
        switch (index - pcInheritedFieldCount) {
        case 0:
            id = from.id;
            break;
        case 1:
            string = from.string;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The source must share this instance's state manager, and that manager must be non-null; two
     * unmanaged instances fail with IllegalStateException.
     */
    public void pcCopyFields(Object from, int[] index) {
        DateVersion cl = (DateVersion) from;
        if (cl.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < index.length; i++)
            pcCopyField(cl, index[i]);
    }

    ///////////////
    // ManagedInstance implementation
    ///////////////

    public Object pcGetGenericContext() {
        // Each query below returns null or false for an unmanaged instance instead of throwing.
        return (pcStateManager == null) ? null :
            pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null :
            pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false :
            pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // run the dirty check before asking for the dirty status
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false :
            pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false :
            pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false :
            pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false :
            pcStateManager.serializing();
    }

    /**
     * Does nothing when unmanaged, so marking a field dirty on a plain object has no effect.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null :
            pcStateManager.getVersion();
    }

    /**
     * An existing state manager decides on the replacement and its return value is kept; only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Transient, so it is not serialized; null means unmanaged, which every null check above
     * relies on.
     */
    protected transient StateManager pcStateManager;

 /**
  * Both overloads that copy key fields into an id throw unconditionally, so an IntId is only ever
  * built through pcNewObjectIdInstance.
  */
 public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
     throw new InternalException(); // should not be called
 }
 /**
  * Copy key fields to id instance.
  */
 public void pcCopyKeyFieldsToObjectId(Object oid) {
     throw new InternalException(); // should not be called
 }
 /**
  * Copy key fields from id instance.
  */
 public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, 
     Object oid) {
     // Passes the id to the consumer at absolute index 0 rather than setting the field.
     IntId o = (IntId) oid;
     consumer.storeIntField (0 + pcInheritedFieldCount, o.getId ());
     
 }
 /**
  * Copy key fields from id instance.
  */
 public void pcCopyKeyFieldsFromObjectId(Object oid) {
     // Assigns id directly and bypasses any state manager.
     IntId o = (IntId) oid;
     id = o.getId ();
 }
 /**
  * obj must be a String, or the cast throws.
  */
 public Object pcNewObjectIdInstance(Object obj) {
     return new IntId(DateVersion.class, (String)obj);
 }
 /**
  * Create a new objectid instance.
  */
 public Object pcNewObjectIdInstance() {
     // Reads id directly, without notifying the state manager.
     return new IntId(DateVersion.class, id);
 }

 //////////////////////////////////////
 // Static methods for field access
 //////////////////////////////////////


 private static String[]pcFieldNames={"id","string",};
 private static Class[]pcFieldTypes={int.class,String.class,};
 private static byte[]pcFieldFlags={26,26,};
 /**
  * A null superclass together with an inherited count of 0 makes this class's indexes absolute
  * from 0.
  */
 private static Class pcPCSuperclass=null;
 private static int pcInheritedFieldCount=0;
 static{PCRegistry.register(DateVersion.class,pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"DateVersion",new DateVersion());}

 /**
  * When managed, the access is reported at index 0 before the field value is returned.
  */
 private static final int pcGetid(DateVersion inst)
     {if(inst.pcStateManager==null)return inst.id;inst.pcStateManager.accessingField(pcInheritedFieldCount+0);return inst.id;}

 /**
  * When managed, the state manager receives the old and new id and performs the write.
  */
 private static final void pcSetid(DateVersion inst,int val)
     {if(inst.pcStateManager==null){inst.id=val;return;}inst.pcStateManager.settingIntField(inst,pcInheritedFieldCount+0,inst.id,val,0);}

 private static final String pcGetstring(DateVersion inst)
     {if(inst.pcStateManager==null)return inst.string;inst.pcStateManager.accessingField(pcInheritedFieldCount+1);return inst.string;}

 /**
  * When managed, the old and new string go to the state manager at index 1.
  */
 private static final void pcSetstring(DateVersion inst,String val)
     {if(inst.pcStateManager==null){inst.string=val;return;}inst.pcStateManager.settingStringField(inst,pcInheritedFieldCount+1,inst.string,val,0);}

 /**
  * Return value indicating whether this instance is detached.
  * Return null if there is no <code>{@link StateManager}</code>, no
  * detached state, and the detached state cannot be determined.
  */
 public Boolean pcIsDetached() {
     // A managed instance gets its answer from the state manager alone.
     if (pcStateManager != null) {
         return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
     }
     // Object is transient
     if (pcGetDetachedState() == null ||
         pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
         // transient
         if (!pcisDetachedStateDefinitive())
             return null;
         return Boolean.FALSE;
     }
     // Any other detached-state object marks the instance as detached.
     return Boolean.TRUE;
 }
 /**
  * Because this returns false, an unmanaged instance whose detached state is null or DESERIALIZED
  * makes pcIsDetached return null.
  */
 private boolean pcisDetachedStateDefinitive() {
     return false;
 }
 /**
  * Field indicating the detached state of a persistent-clean or persistent
  * nontransactional object.
  */
 private transient Object pcDetachedState;
 
 /**
  * Return the detached state of this instance.
  */
 public Object pcGetDetachedState () {
     return pcDetachedState;
 }
 /**
  * Set the detached state of this instance.
  */
 public void pcSetDetachedState (Object detachedState) {
     // Stored as given; null or DESERIALIZED makes an unmanaged instance report undetermined
     // detachment.
     pcDetachedState = detachedState;
 }

}
