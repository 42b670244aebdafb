/*
 * Persists an entity whose only field is a String primary key mapped to the table Inner2, and
 * implements the PersistenceCapable contract so that an attached StateManager mediates access to
 * that field. getString and setString go through pcGetstring and pcSetstring. These touch the
 * field directly when unmanaged, and otherwise report the read or delegate the write. The
 * StateManager exchanges the value through pcReplaceField and pcProvideField at index 0. Object
 * ids are StringId instances built from, or copied into, that field. A static block registers the
 * metadata and a prototype with PCRegistry.
 */
package org.apache.openjpa.persistence.kernel;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
@Table(name="Inner2")
public class EJBLobsInner2Entity implements Serializable, PersistenceCapable
{
    private static final long serialVersionUID = 1L;

    /**
     * Primary key and the only managed field, at index 0. Because it is public, direct writes
     * bypass the StateManager.
     */
    @Id    
    public String string = null;
    
    public String getString()
    {
        return pcGetstring(this);
    }

    public void setString(String string)
    {
        pcSetstring(this, string);
    }
                                 
     /**
      * Zero because pcPCSuperclass is null, so string is field 0.
      */
     private static int pcInheritedFieldCount = 0;
     /**
      * Single-entry metadata arrays whose position 0 must stay in step with case 0 in each switch
      * method.
      */
     private static java.lang.String[] pcFieldNames = { "string"};
     private static java.lang.Class[] pcFieldTypes = { String.class};
     private static byte[] pcFieldFlags = { 26};
     private static java.lang.Class pcPCSuperclass = null;

     /**
      * Transient, so a deserialized copy starts unmanaged.
      */
     protected transient StateManager pcStateManager;

     public int pcGetEnhancementContractVersion() { return 255933283; }

     protected static int pcGetManagedFieldCount() { return 1; }


    protected void pcClearFields() { 
        string = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EJBLobsInner2Entity result = new EJBLobsInner2Entity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    /**
     * Creates an instance bound to sm and copies the key from obj, which must be a StringId or a
     * ClassCastException follows.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object obj, boolean clear) {
        EJBLobsInner2Entity result;
        result = new EJBLobsInner2Entity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;

    }

    /**
     * Both instances must share one non-null StateManager. The copy itself assigns fields directly
     * without notifying it.
     */
    public void pcCopyFields(java.lang.Object fromObj, int[] fields) {
        EJBLobsInner2Entity other = (EJBLobsInner2Entity)fromObj;
        StateManager otherSM = ((PersistenceCapable)other).pcGetStateManager();
        if (otherSM != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; ++i) {
            pcCopyField(other, fields[i]);
        }
    }

    /**
     * Only index 0 is valid. Every other index, including negatives, falls to default and throws
     * IllegalArgumentException.
     */
    protected void pcCopyField(EJBLobsInner2Entity fromObj, int fields) {
        switch (fields - 0) {
        case 0:
            string = fromObj.string;
            return ;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Negative indices throw before the switch, and indices above 0 fall out of it to the trailing
     * throw. Index 0 takes its value from replaceStringField.
     */
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - 0;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
        string = (String) pcStateManager.replaceStringField(this, fieldIndex);
        return ;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Uses the same index rules as pcReplaceField and passes the current key to
     * providedStringField.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - 0;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
        pcStateManager.providedStringField(this, fieldIndex, (String) string);
        return ;
        }
        throw new IllegalArgumentException();
    }

    public java.lang.Object pcGetGenericContext() {
        return (pcStateManager == null) 
            ? null
            : pcStateManager.getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        return (pcStateManager == null) 
            ? null
            : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the StateManager before isDirty is read.
     */
    public boolean pcIsDirty() {
        if(pcStateManager==null)
            return false;

        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }


    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(java.lang.String name) {
        if (pcStateManager == null) {
            return ;
        }
        pcStateManager.dirty(name);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * There is no version field, so an unmanaged instance reports null.
     */
    public java.lang.Object pcGetVersion() {
        return (pcStateManager == null)
            ? null
            : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return ;
        }
        pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, java.lang.Object oid) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {

        throw new InternalException();
    }
    /**
     * Stores the StringId's key into the consumer as field 0.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, java.lang.Object oid) {
        StringId o = (StringId) oid;
        consumer.storeStringField(0 + pcInheritedFieldCount, o.getId());
    }
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        StringId o = (StringId) oid;
        string = (String) o.getId();
    }

    /**
     * Wraps a String key, for example "abc", in a StringId for this class.
     */
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object obj) {
        return new StringId(EJBLobsInner2Entity.class, (java.lang.String)obj);
    }

    public java.lang.Object pcNewObjectIdInstance() {
        return new StringId(EJBLobsInner2Entity.class, string);
    }

    /**
     * When managed, reports access of field 0 to the StateManager before returning the value.
     */
    public static final String pcGetstring(EJBLobsInner2Entity inst) {
        if (inst.pcStateManager == null) return inst.string;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.string;
    }

    /**
     * Managed writes are delegated through settingStringField with the old and new values instead
     * of assigning the field.
     */
    public static final void pcSetstring(EJBLobsInner2Entity inst, String field) {
        if (inst.pcStateManager == null) {
            inst.string = field;
        }
        else {
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, 
            inst.string, field, 0);
        }
    }

    /**
     * When managed, the result comes from isDetached. When unmanaged, the result is TRUE only for
     * a detached-state marker other than DESERIALIZED. Because pcisDetachedStateDefinitive returns
     * false, every other case returns null, as for a freshly built instance with no marker.
     */
    public java.lang.Boolean  pcIsDetached()
    {
        if(pcStateManager!=null)
        {
            if(pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        else if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED)
            return Boolean.TRUE;
        else if(this.pcisDetachedStateDefinitive())
        {
            if (this.pcGetDetachedState() == null)
                    return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Always false, so pcIsDetached never concludes FALSE for an unmanaged instance.
     */
    private boolean pcisDetachedStateDefinitive()
    {

            return false;
    }


    /**
     * Transient marker read by pcIsDetached. readObject sets it to DESERIALIZED, and writeObject
     * clears it after a serializing write.
     */
    private transient java.lang.Object pcDetachedState;
 
    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }
 
    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }
 
    /**
     * pcSerializing is read before defaultWriteObject, and the marker is cleared only when the
     * StateManager reported serializing.
     */
    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();

            if (serializing) {
                pcSetDetachedState(null);
            }

    }
 
    /**
     * The marker is set before the fields are read, so a deserialized instance is never reported
     * TRUE from the marker alone.
     */
    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException {

            pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
 
    static {
        // Runs at class load after the static arrays above are initialized, registering them with
        // a prototype instance.
        PCRegistry.register(EJBLobsInner2Entity.class,
        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "EJBLobsInner2Entity", new EJBLobsInner2Entity());
    }
}
