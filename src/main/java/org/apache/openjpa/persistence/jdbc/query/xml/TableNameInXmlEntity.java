/*
 * Makes a JPA entity with three string fields and an int id persistence-capable by hand. Every
 * read and write of a managed field goes through the attached StateManager when one is set, and
 * touches the field directly otherwise. Field positions 0 to 3 (a, b, c, myid) are shared by the
 * static metadata arrays, the replace, provide and copy switches, and the accessor methods, so all
 * of them must keep the same order. The class registers itself with PCRegistry when loaded and
 * builds IntId object ids from myid. It serializes itself through Externalizable in a fixed order
 * that readExternal mirrors.
 */
package org.apache.openjpa.persistence.jdbc.query.xml;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@NamedQuery(name = "TableNameInXmlEntity.findAll", query="SELECT t FROM TableNameInXmlEntity t")
public class TableNameInXmlEntity implements Serializable,
    PersistenceCapable, Externalizable
 {
    private static final long serialVersionUID = 4508346087020196429L;

    String a;
    String b;
    String c;
    
    /**
     * Primary key: pcNewObjectIdInstance() wraps its value in an IntId, and
     * pcCopyKeyFieldsFromObjectId fills it back in from one.
     */
    @Id private int myid;
    
    public void setMyid(int myid) {
        // Goes through pcSetmyid so that a managed instance reports the change to its StateManager
        // instead of writing the field without notice.
        pcSetmyid(this, myid);
    }
    
    public int getMyid() {
        return pcGetmyid(this);
    }

    /**
     * Zero because the class has no persistent superclass, so an absolute field index equals the
     * switch position; for example, index 3 maps to myid.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The order here must match pcFieldTypes, pcFieldFlags and the case numbers of every switch
     * below.
     */
    private static String[] pcFieldNames = {
        "a",
        "b",
        "c",
        "myid"
        };
    private static Class[] pcFieldTypes = {
        java.lang.String.class,
        java.lang.String.class,
        java.lang.String.class,
        int.class
        };
    private static byte[] pcFieldFlags = {
        (byte)26,
        (byte)26,
        (byte)26,
        (byte)26
        };
    /**
     * Never assigned, so null is registered as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // Runs after the static field initializers above, which come earlier in the text, so the
        // arrays are already filled when registered; the fresh instance passed last is built while
        // it has no state manager.
        PCRegistry.register(
            TableNameInXmlEntity.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "TableNameInXmlEntity",
            new TableNameInXmlEntity());
    }

    /**
     * Null while the instance is unmanaged; the pc* query methods then return null or false
     * instead of delegating.
     */
    protected transient StateManager pcStateManager;
    /**
     * Transient, so default serialization skips it; writeExternal writes it out explicitly
     * instead.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets the fields to Java defaults; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        this.a = null;
        this.b = null;
        this.c = null;
        this.myid = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        TableNameInXmlEntity result = new TableNameInXmlEntity();
        if(clear) {
            result.pcClearFields();
        }
        // Assigned directly rather than through pcReplaceStateManager, because the new instance
        // has no manager to hand off from; the key is then copied from oid, which must be an
        // IntId.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        TableNameInXmlEntity result = new TableNameInXmlEntity();
        if(clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Returns 4, matching the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Pulls a new value for one field from the StateManager, so pcStateManager must be non-null.
     * An index below pcInheritedFieldCount or past 3 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i) {
        case 0:
            this.a = (String)this.pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 1:
            this.b = (String)this.pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 2:
            this.c = (String)this.pcStateManager.replaceStringField(this, fieldIndex);
            return;
        case 3:
            this.myid = this.pcStateManager.replaceIntField(this, fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for(int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Mirror of pcReplaceField: it pushes the current value of one field to the StateManager, with
     * the same index rules.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i) {
        case 0:
            this.pcStateManager.providedStringField(this, fieldIndex, this.a);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, fieldIndex, this.b);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, fieldIndex, this.c);
            return;
        case 3:
            this.pcStateManager.providedIntField(this, fieldIndex, this.myid);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for(int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies raw field values without any StateManager callbacks; pcCopyFields checks the
     * preconditions before calling it.
     */
    protected void pcCopyField(TableNameInXmlEntity objClass, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i) {
        case 0:
            this.a = objClass.a;
            return;
        case 1:
            this.b = objClass.b;
            return;
        case 2:
            this.c = objClass.c;
            return;
        case 3:
            this.myid = objClass.myid;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] fields) {
        TableNameInXmlEntity o = (TableNameInXmlEntity)obj;
        // A mismatched StateManager throws IllegalArgumentException. If both are null, this check
        // passes and the next one throws IllegalStateException, so no field is ever copied between
        // unmanaged instances.
        if(o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if(this.pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if(this.pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager result = this.pcStateManager;
     // The dirty check runs first so that the isDirty() read below reflects it.
     RedefinitionHelper.dirtyCheck(result);
        return result.isDirty();
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if(this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * An existing StateManager decides what replaces it, through its replaceStateManager; only an
     * unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if(this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * This overload and the next one, both of which copy into an object id, throw
     * InternalException on every call.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) 
    {
   		throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object oid) {
   		throw new InternalException();
    }
    /**
     * Stores the IntId's value into field 3 through the consumer; oid must be an IntId, or the
     * cast throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId)oid;
        fc.storeIntField(3 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId)oid;
        this.myid = o.getId();
    }

    /**
     * o must be a String, or the cast throws; how the text is turned into an int is left to IntId.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(TableNameInXmlEntity.class, (String)o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(TableNameInXmlEntity.class, this.myid);
    }

    /**
     * When managed, reports the access of index 0 plus the inherited count to the StateManager
     * before returning the field; the b and c readers follow the same pattern.
     */
    static final String pcGeta(TableNameInXmlEntity objClass) {
        if(objClass.pcStateManager == null)
            return objClass.a;
        objClass.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return objClass.a;
    }

    /**
     * Unmanaged instances take the value directly. Managed ones hand the old and new values to
     * settingStringField and do not assign a here.
     */
    static final void pcSeta(TableNameInXmlEntity objClass, String fieldValue) {
        if(objClass.pcStateManager == null) {
            objClass.a = fieldValue;
            return;
        } else {
            objClass.pcStateManager.settingStringField(objClass, 0 + pcInheritedFieldCount, objClass.a, fieldValue, 0);
            return;
        }
    }

    static final String pcGetb(TableNameInXmlEntity objClass) {
        if(objClass.pcStateManager == null)
            return objClass.b;
        objClass.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return objClass.b;
    }

    static final void pcSetb(TableNameInXmlEntity objClass, String fieldValue) {
        if(objClass.pcStateManager == null) {
            objClass.b = fieldValue;
            return;
        } else {
            objClass.pcStateManager.settingStringField(objClass, 1 + pcInheritedFieldCount, objClass.b, fieldValue, 0);
            return;
        }
    }

    static final String pcGetc(TableNameInXmlEntity objClass) {
        if(objClass.pcStateManager == null)
            return objClass.c;
        objClass.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return objClass.c;
    }

    static final void pcSetc(TableNameInXmlEntity objClass, String fieldValue) {
        if(objClass.pcStateManager == null) {
            objClass.c = fieldValue;
            return;
        } else {
            objClass.pcStateManager.settingStringField(objClass, 2 + pcInheritedFieldCount, objClass.c, fieldValue, 0);
            return;
        }
    }

    /**
     * Private, unlike the a, b and c accessors, so other code reaches myid only through getMyid
     * and setMyid.
     */
    private static final int pcGetmyid(TableNameInXmlEntity objClass) {
        if(objClass.pcStateManager == null)
            return objClass.myid;
        objClass.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return objClass.myid;
    }

    private static final void pcSetmyid(TableNameInXmlEntity objClass, int fieldValue) {
        if(objClass.pcStateManager == null) {
            objClass.myid = fieldValue;
            return;
        } else {
            objClass.pcStateManager.settingIntField(objClass, 3 + pcInheritedFieldCount, objClass.myid, fieldValue, 0);
            return;
        }
    }

    

    /**
     * Gives a three-way answer. When managed, it returns the StateManager's verdict. It returns
     * TRUE when a detached state is set and is not the DESERIALIZED marker. Otherwise it returns
     * null, because pcisDetachedStateDefinitive always returns false.
     */
    public Boolean pcIsDetached() {
        if(this.pcStateManager != null)
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if(pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        this.pcDetachedState = obj;
    }
    /**
     * Reads in the same order writeExternal writes: unmanaged data, detached state, state manager,
     * then a, b, c and myid. The state manager object is cast, so the stream must hold a
     * StateManager or null there.
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        pcReadUnmanaged(in);
        pcSetDetachedState(in.readObject());
        pcReplaceStateManager((StateManager)in.readObject());
        readExternalFields(in);
    }

    protected void readExternalFields(ObjectInput in) throws IOException, ClassNotFoundException {
        
        a = (java.lang.String)in.readObject();
        b = (java.lang.String)in.readObject();
        c = (java.lang.String)in.readObject();
        myid = in.readInt();
    }

    /**
     * Reads nothing; an override must stay in step with pcWriteUnmanaged.
     */
    protected void pcReadUnmanaged(ObjectInput in) throws IOException, ClassNotFoundException {
        
    }
    
    /**
     * When managed, writeDetached gets the stream first: if it returns true, nothing more is
     * written here, and if it returns false, only the fields follow. When unmanaged, the detached
     * state and a null in place of the state manager are written first, matching the two objects
     * readExternal reads before the fields.
     */
    public void writeExternal(ObjectOutput o) throws IOException {
        pcWriteUnmanaged(o);
        if (pcStateManager != null) {
            if (pcStateManager.writeDetached(o)) {
                return;
            }
        } else {
            o.writeObject(pcGetDetachedState());
            o.writeObject(null);
        }
        writeExternalFields(o);
    }

    /**
     * myid goes out as a primitive int, so readExternalFields must read it with readInt.
     */
    protected void writeExternalFields(ObjectOutput o) throws IOException {
        
        o.writeObject(a);
        o.writeObject(b);
        o.writeObject(c);
        o.writeInt(myid);
    }

    protected void pcWriteUnmanaged(ObjectOutput o) throws IOException {
        
    }
}
