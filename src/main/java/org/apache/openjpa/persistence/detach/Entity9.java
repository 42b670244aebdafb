/*
 * Entity9 is the target of Entity8's one-to-one link: a JPA entity holding only a long id and a
 * name, which implements PersistenceCapable itself. Its accessors route through static helpers
 * that either write fields directly or defer to an attached StateManager. Field numbers follow
 * pcFieldNames (id = 0, name = 1), unlike Entity8, where id is 1. So every switch, the key-copy
 * methods and the helper offsets here use index 0 for id. A static block registers the metadata
 * and a template instance with PCRegistry, and pcNewInstance builds new objects from that
 * template.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Entity9
    implements PersistenceCapable {
    @Id
    private long id;
    private String name;

    public Entity9() { /* nothing to do */ }
    public Entity9(long id, String nm) { this.id = id; this.name = nm; }
    public long getId() {return pcGetid(this); }
    public void setId(long id) { pcSetid(this, id); }
    public String getName() { return pcGetname(this); }
    public void setName( String name) { pcSetname(this, name); }

    public int pcGetEnhancementContractVersion() {
        return 255933283; 
    }
    /**
     * Sets both fields to their defaults. pcNewInstance calls it only when clear is true, before
     * the StateManager is attached.
     */
    protected void pcClearFields() {
        id = 0L;
        name = null;
        return;
    }
    /**
    * {@inheritDoc} 
    */
    public PersistenceCapable pcNewInstance(StateManager sm,
                                            Object obj,
                                            boolean clear) {
        Entity9 pc = new Entity9();
        if (clear)
            pc.pcClearFields();
        pc.pcStateManager = sm;
        // Copies the key straight into id after sm is set. obj must be a LongId.
        pc.pcCopyKeyFieldsFromObjectId(obj);
        return pc;
    }
    /**
    * {@inheritDoc} 
    */
    public PersistenceCapable pcNewInstance(StateManager sm,
                                            boolean clear) {
        Entity9 pc = new Entity9();
        if (clear)
            pc.pcClearFields();
        pc.pcStateManager = sm;
        return pc;
    }
    protected static int pcGetManagedFieldCount() {
        // Must match the two entries in pcFieldNames.
        return 2;
    }
    /**
     * Null when unmanaged. The accessors then use the fields directly, and the state queries
     * answer false or null.
     */
    protected transient StateManager pcStateManager;

    /**
    * {@inheritDoc} 
    */
    public void pcReplaceField(int fieldNumber) {
        // Converts the absolute field number to a local index. With no inherited fields, number 0
        // replaces id and number 1 replaces name; any other value throws IllegalArgumentException.
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                id = pcStateManager.replaceLongField(this, fieldNumber);
                return;
            case 1:
                name = (String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
    /**
    * {@inheritDoc} 
    */
    public void pcReplaceFields(int[] fields) {
        // Replaces fields one at a time in array order; an invalid number stops the loop after the
        // earlier fields have been replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
    /**
     * Reports the current value of one field to the StateManager and throws NullPointerException
     * if none is attached.
     */
    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedLongField(this, fieldNumber, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldNumber, name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
    /**
    * {@inheritDoc} 
    */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }
    /**
     * Copies from another Entity9 without notifying any StateManager.
     */
    protected void pcCopyField(Entity9  pc, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                id = pc.id;
                return;
            case 1:
                name = pc.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
    /**
    * {@inheritDoc} 
    */
    public void pcCopyFields(Object fromObject,
                             int[] fields) {
        Entity9 pc = (Entity9) fromObject;
        // Both instances must share one non-null StateManager. Two unmanaged instances pass the
        // identity test and then hit IllegalStateException.
        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(pc, fields[i]);
    }
    /**
    * {@inheritDoc} 
    */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }
    /**
    * {@inheritDoc} 
    */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }
    /**
    * {@inheritDoc} 
    */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }
    /**
    * {@inheritDoc} 
    */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        else {
            StateManager sm = pcStateManager;
            // The dirty check runs before isDirty is read, so the result includes any change it
            // records.
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }
    /**
    * {@inheritDoc} 
    */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }
    /**
    * {@inheritDoc} 
    */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }
    /**
    * {@inheritDoc} 
    */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }
    /**
    * {@inheritDoc} 
    */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }
    /**
    * {@inheritDoc} 
    */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }
    /**
    * {@inheritDoc} 
    */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    /**
    * {@inheritDoc} 
    */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }
    /**
    * {@inheritDoc} 
    */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // When a StateManager is already attached, it returns the one to keep; otherwise sm is
        // taken as given.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else
            pcStateManager = sm;
    }
    /**
    * {@inheritDoc} 
    */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
                                          Object oid) {
        // Both ToObjectId overloads throw InternalException, so the key cannot be copied into an
        // object id through them.
        throw new InternalException();
    }
    /**
    * {@inheritDoc} 
    */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
                                            Object oid) {
        LongId  id = (LongId) oid;
        // id is field 0 in this class, hence 0 + pcInheritedFieldCount. oid must be a LongId.
        consumer.storeLongField(0 + pcInheritedFieldCount, id.getId());
    }
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId  id = (LongId) oid;
        // Direct assignment; no StateManager is notified.
        this.id = id.getId();
    }
    /**
    * {@inheritDoc} 
    */
    public Object pcNewObjectIdInstance(Object oid) {
        // oid must be the String form of the id, or the cast throws ClassCastException.
        return new LongId(Entity9.class, (String) oid);
    }
    /**
    * {@inheritDoc} 
    */
    public Object pcNewObjectIdInstance() {
        // Uses the raw id field, so no accessingField notification happens.
        return new LongId(Entity9.class, id);
    }
    private static int pcInheritedFieldCount = 0;
    /**
     * Index order defines the field numbers and must match pcFieldTypes, pcFieldFlags and the
     * switch cases.
     */
    private static String[] pcFieldNames = new String[]{"id", "name"};
    private static Class[] pcFieldTypes = new Class[]{Long.TYPE, String.class};
    private static byte[] pcFieldFlags = new byte[]{(byte) 26, (byte) 26};
    private static Class pcPCSuperclass = null;

    static {
        // Executed once at class load. The new Entity9() passed here serves as the template for
        // pcNewInstance.
        PCRegistry.register(Entity9.class,
                            pcFieldNames,
                            pcFieldTypes,
                            pcFieldFlags,
                            pcPCSuperclass,
                            "Entity9",
                            new Entity9());
    }

    private static final long pcGetid(Entity9 instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        // The StateManager sees the read of field 0 before the value is returned.
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.id;
    }

    private static final void pcSetid(Entity9 instance,
                                      long val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        // With a StateManager attached, the write goes through settingLongField with the old and
        // new values; this method does not assign id itself.
        instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 0, instance.id, val, 0);
    }

    private static final String pcGetname(Entity9 instance) {
        if (instance.pcStateManager == null)
            return instance.name;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.name;
    }

    private static final void pcSetname(Entity9 instance,
                                        String val) {
        if (instance.pcStateManager == null) {
            instance.name = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.name, val, 0);
    }

    
    /**
     * With a StateManager, its isDetached answer is returned. Unmanaged, a detached-state value
     * other than DESERIALIZED gives TRUE; otherwise the result is null, because
     * pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if(!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient, so it is dropped by Java serialization. In this class it is read and written only
     * through the two accessors below.
     */
    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object pcDetachedState) {
        this.pcDetachedState = pcDetachedState;
    }
}
