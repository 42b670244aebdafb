/*
 * Entity8 is a JPA entity with a long id, a name and a one-to-one link to Entity9 that cascades
 * all operations, and it implements PersistenceCapable itself. The public getters and setters go
 * through the static pcGet/pcSet helpers. Those helpers touch the fields directly when no
 * StateManager is attached; otherwise they report each read or write to it by field number. Field
 * numbers come from the order of pcFieldNames (e9 = 0, id = 1, name = 2) plus
 * pcInheritedFieldCount, and the switches in pcReplaceField, pcProvideField and pcCopyField must
 * keep that same order. The static block registers the metadata arrays and a template instance
 * with PCRegistry, and pcIsDetached falls back on the transient pcDetachedState when the instance
 * is unmanaged.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Entity8
implements PersistenceCapable {
    @Id
    private long id;
    private String name;
    @OneToOne(cascade = CascadeType.ALL)
    private Entity9 e9;

    public Entity8() { /* nothing to do */ }
    public Entity8(long id, String nm) { this.id = id; this.name = nm; }
    public long getId() {return pcGetid(this); }
    public void setId(long id) { pcSetid(this, id); }
    public String getName() { return pcGetname(this); }
    public void setName( String name) { pcSetname(this, name); }

    public Entity9 getE9() { return pcGete9(this); }
    public void    setE9(Entity9 e9) { pcSete9(this, e9); }

    public int pcGetEnhancementContractVersion() {
        return 255933283; 
    }
    /**
     * Resets every managed field to its Java default. pcNewInstance calls it only when clear is
     * true, before the StateManager is attached, so no change notifications are sent.
     */
    protected void pcClearFields() {
        e9 = null;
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
        Entity8 pc = new Entity8();
        if (clear)
            pc.pcClearFields();
        pc.pcStateManager = sm;
        // Runs after sm is set but writes id directly. obj must be a LongId, or the cast in
        // pcCopyKeyFieldsFromObjectId throws ClassCastException.
        pc.pcCopyKeyFieldsFromObjectId(obj);
        return pc;
    }
    /**
    * {@inheritDoc} 
    */
    public PersistenceCapable pcNewInstance(StateManager sm,
                                            boolean clear) {
        Entity8 pc = new Entity8();
        if (clear)
            pc.pcClearFields();
        pc.pcStateManager = sm;
        return pc;
    }
    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, which is three here.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    /**
     * Null while the instance is unmanaged. The pc methods test it and fall back to plain field
     * access, a null or false answer, or an exception.
     */
    protected transient StateManager pcStateManager;

    /**
    * {@inheritDoc} 
    */
    public void pcReplaceField(int fieldNumber) {
        // Maps the absolute field number to this class's local index. With pcInheritedFieldCount
        // 0, field number 2 gives i = 2, so name is replaced; a negative i or an i above 2 is
        // rejected.
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // The StateManager supplies the new value; the cast requires it to return an
                // Entity9 or null.
                e9 = (Entity9) pcStateManager.replaceObjectField(this, fieldNumber);
                return;
            case 1:
                id = pcStateManager.replaceLongField(this, fieldNumber);
                return;
            case 2:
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
        // Fields are replaced in array order. An unknown number throws partway through, and the
        // fields before it stay replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
    /**
     * Pushes the current value of one field to the StateManager, the reverse of pcReplaceField.
     * With no StateManager attached the call throws NullPointerException.
     */
    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, fieldNumber, e9);
                return;
            case 1:
                pcStateManager.providedLongField(this, fieldNumber, id);
                return;
            case 2:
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
     * Copies straight from another Entity8 with no StateManager notification. e9 is copied by
     * reference, so both instances then point at the same Entity9.
     */
    protected void pcCopyField(Entity8  pc, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                e9 = pc.e9;
                return;
            case 1:
                id = pc.id;
                return;
            case 2:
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
        Entity8 pc = (Entity8) fromObject;
        // The identity check runs first, so two unmanaged instances pass it and then fail with
        // IllegalStateException; instances with different StateManagers fail with
        // IllegalArgumentException.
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
            // The dirty check runs before isDirty is read, so the returned flag includes whatever
            // the check records.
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
        // An attached StateManager chooses its own replacement through replaceStateManager; only
        // an unmanaged instance takes sm directly.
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
        // Both overloads throw InternalException, so this entity's key cannot be copied into an
        // existing object id through them.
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
        // id is field 1 after e9, hence 1 + pcInheritedFieldCount. oid must be a LongId.
        consumer.storeLongField(1 + pcInheritedFieldCount, id.getId());
    }
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId  id = (LongId) oid;
        // Assigns the key directly, bypassing any StateManager.
        this.id = id.getId();
    }
    /**
    * {@inheritDoc} 
    */
    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the id from its String form; an oid of any other type fails the cast.
        return new LongId(Entity8.class, (String) oid);
    }
    /**
    * {@inheritDoc} 
    */
    public Object pcNewObjectIdInstance() {
        // Reads id directly without accessingField, so the id reflects the in-memory value.
        return new LongId(Entity8.class, id);
    }
    private static int pcInheritedFieldCount = 0;
    /**
     * Array order fixes the field numbers. pcFieldTypes and pcFieldFlags are parallel to this
     * array by index.
     */
    private static String[] pcFieldNames = new String[]{"e9", "id", "name"};
    private static Class[] pcFieldTypes = new Class[]{
        Entity9.class,
        Long.TYPE,
        String.class,
    };
    private static byte[] pcFieldFlags = new byte[]{
        (byte) 10,
        (byte) 26,
        (byte) 26,
    };
    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class loads, passing a template instance whose pcNewInstance methods
        // build further Entity8 objects.
        PCRegistry.register(Entity8.class,
                            pcFieldNames,
                            pcFieldTypes,
                            pcFieldFlags,
                            pcPCSuperclass,
                            "Entity8",
                            new Entity8());
    }

    private static final Entity9 pcGete9(Entity8 instance) {
        if (instance.pcStateManager == null)
            return instance.e9;
        // The StateManager is told about the read before the field value is returned.
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.e9;
    }

    private static final void pcSete9(Entity8 instance,
                                      Entity9 val) {
        if (instance.pcStateManager == null) {
            instance.e9 = val;
            return;
        }
        // The old and new values go to the StateManager and e9 is not written here, so any change
        // to the field is made through the StateManager.
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.e9, val, 0);
    }

    private static final long pcGetid(Entity8 instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        // id is field number pcInheritedFieldCount + 1, matching its place in pcFieldNames.
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.id;
    }

    private static final void pcSetid(Entity8 instance,
                                      long val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 1, instance.id, val, 0);
    }

    private static final String pcGetname(Entity8 instance) {
        if (instance.pcStateManager == null)
            return instance.name;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return instance.name;
    }

    private static final void pcSetname(Entity8 instance,
                                        String val) {
        if (instance.pcStateManager == null) {
            instance.name = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 2, instance.name, val, 0);
    }
   
    /**
     * Gives a three-valued answer. With a StateManager, its isDetached decides. Without one, a
     * detached-state object other than DESERIALIZED means detached; because
     * pcisDetachedStateDefinitive returns false, the remaining cases return null, meaning unknown.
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
     * Marked transient, so Java serialization does not keep it. In this class it is assigned only
     * through pcSetDetachedState.
     */
    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object pcDetachedState) {
        this.pcDetachedState = pcDetachedState;
    }
}
