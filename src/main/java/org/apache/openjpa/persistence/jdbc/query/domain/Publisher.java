/*
 * Publisher entity mapped to table PUB_DOMAIN, with a generated long id and a String name. An
 * attached StateManager tracks them by absolute field number: id is 0 and name is 1. getName and
 * setName delegate to private static accessors, which bypass the manager only when none is
 * attached. The manager reads and writes the fields through pcProvideField and pcReplaceField. It
 * learns their names, types and flags from the arrays registered with PCRegistry during class
 * initialization. Identity is a LongId tied to the id field.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "PUB_DOMAIN")
public class Publisher
    implements PersistenceCapable
{
    /**
     * Local field 0, first in pcFieldNames; pcCopyKeyFieldsFromObjectId stores the key under this
     * number.
     */
    @Id
    @GeneratedValue
    private long id;

    private String name;

    public String getName() {
        return pcGetname(this);
    }

    /**
     * Routed through pcSetname, so an attached manager sees both the old and new values instead of
     * the field changing unseen.
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

    public long getId() {
        return pcGetid(this);
    }

    // ---------------------------------------------------------------
    // Implementation of org.apache.openjpa.enhance.PersistenceCapable
    // ---------------------------------------------------------------

    // Contract version
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Interface Methods (Instance)
    protected void pcClearFields() {
        // Run by pcNewInstance only when its flag is true, leaving an id of 0 and a null name.
        id = 0L;
        name = (String)null;
    }


    /**
     * obj must be a LongId; its value becomes id directly, while name keeps its cleared or
     * constructed value.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean flag) {
        Publisher result = new Publisher();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean flag) {
        Publisher result = new Publisher();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    // Static Class-Specific Methods
    protected static int pcGetManagedFieldCount() {
        // Two managed fields, matching both array entries and switch cases 0 and 1.
        return 2;
    }


    // Interface Methods (Instance)
    public void pcReplaceField(int index) {
        // Example: index 1 minus an inherited count of 0 gives case 1, so the manager is asked for
        // a String for field 1 and name takes it. Index 2 or a negative index hits the default and
        // throws.
        switch ((index -= pcInheritedFieldCount)) {
        case 0:
            id = pcStateManager.replaceLongField(this, index
                + pcInheritedFieldCount);
            return;
        case 1:
            name = (String)pcStateManager.replaceStringField(this, index
                + pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }


    /**
     * Stops at the first invalid number, with the earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }


    /**
     * Reverse of pcReplaceField: the current value goes out to the manager.
     */
    public void pcProvideField(int index) {
        switch ((index -= pcInheritedFieldCount)) {
        case 0:
            pcStateManager.providedLongField(this, index
                + pcInheritedFieldCount, id);
            return;
        case 1:
            pcStateManager.providedStringField(this, index
                + pcInheritedFieldCount, name);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }


    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }


    /**
     * Direct copy without manager notification; pcCopyFields is the guarded entry point.
     */
    protected void pcCopyField(Publisher obj, int index) {
        switch ((index -= pcInheritedFieldCount)) {
        case 0:
            id = obj.id;
            return;
        case 1:
            name = obj.name;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }


    public void pcCopyFields(Object obj, int[] fields) {
        Publisher objPC = (Publisher)obj;
        // Both instances must share one non-null manager; otherwise IllegalArgumentException or
        // IllegalStateException is thrown.
        if (objPC.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(objPC, fields[i]);
    }


    public Object pcGetGenericContext() {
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
        // Lets the redefinition helper record changes before isDirty is consulted.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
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
        return (pcStateManager == null) ? false : pcStateManager.serializing();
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
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }


    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // The current manager chooses its successor.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }


    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
         throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer supplier,
        Object oid)
    {
        LongId o = (LongId)oid;
        // The key lands in field 0, the id.
        supplier.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        Object userOID = ((LongId)oid).getId();
        // The Long cast unboxes the long that getId returns boxed into Object.
        this.id = (Long)userOID;
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(Publisher.class, (String)obj);
    }


    public Object pcNewObjectIdInstance() {
        return new LongId(Publisher.class, this.id);
    }


    // Interface Field Accessors
    private static final long pcGetid(Publisher inst) {
        // Without a manager the field is returned plainly; with one, access to field 0 is reported
        // first.
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }


    private static final void pcSetid(Publisher inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // The manager, not this method, applies the change, given the old value inst.id and the
        // new value val.
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0, inst.id,
            val, 0);
    }


    private static final String pcGetname(Publisher inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name;
    }


    private static final void pcSetname(Publisher inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        // Same pattern for name at field 1, passing the current name as the old value.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
            inst.name, val, 0);
    }


    // Persistence Capable Fields (Static)
    private static int pcInheritedFieldCount = 0;


    /**
     * Entry order must follow the field numbers, id then name, just like pcFieldTypes and
     * pcFieldFlags.
     */
    private static String[] pcFieldNames = new String[] { "id", "name" };


    private static Class[] pcFieldTypes = new Class[] { Long.TYPE,
        String.class };


    private static byte[] pcFieldFlags = new byte[] { 26, 26 };


    private static Class pcPCSuperclass = null;


    // Static Initialization
    static {
        // Placed after the array initializers so they are non-null when passed; registers alias
        // "Publisher" with a prototype instance.
        PCRegistry.register(Publisher.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Publisher", new Publisher());
    }


    // Instance Fields
    protected transient StateManager pcStateManager;


    /**
     * Transient, so default Java serialization drops it; pcIsDetached inspects it.
     */
    private transient Object pcDetachedState;

    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE;
        // Non-null state that is not the DESERIALIZED marker means detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() !=  PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // Falls back on the id: nonzero means detached, while zero gives null because
        // pcisDetachedStateDefinitive is constantly false.
        if ( this.id != 0 )
            return Boolean.TRUE;
        else if ( !pcisDetachedStateDefinitive() )
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState(){
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object fetchedState) {
        pcDetachedState=fetchedState;
    }
}
