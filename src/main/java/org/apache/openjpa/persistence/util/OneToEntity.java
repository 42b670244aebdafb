/*
 * Makes a JPA entity with a generated int key and two cascading one-to-many collections, one lazy
 * and one eager, take part in OpenJPA's PersistenceCapable contract. The static block registers
 * field names, types and flags with PCRegistry, and every public getter and setter goes through a
 * private static pcGet/pcSet helper that reports the read or write to the attached StateManager,
 * or touches the field directly when none is attached. The StateManager loads and flushes state by
 * calling pcReplaceField and pcProvideField with managed field numbers offset by
 * pcInheritedFieldCount. Identity is an IntId built from, or copied into, id.
 */
package org.apache.openjpa.persistence.util;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * OneToEntity 100% App Enhanced.
 */
@Entity
public class OneToEntity implements PersistenceCapable
{
    /**
     * Managed field 0. A nonzero value also makes pcIsDetached answer TRUE for an unattached
     * instance.
     */
    @Id
    @GeneratedValue
    private int id;

    /**
     * Managed field 2, not 1: pcFieldNames lists toManyEager before this field, so every switch
     * and helper uses index 2 for it.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<ToManyLazy> toManyLazy;

    /**
     * Managed field 1, although it is declared after toManyLazy.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private Collection<ToManyEager> toManyEager;

    public void setId(int id) {
        // Goes through pcSetid rather than assigning, so an attached StateManager sees the change.
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setToManyLazy(Collection<ToManyLazy> toManyEnt) {
        pcSettoManyLazy(this, toManyEnt);
    }

    public Collection<ToManyLazy> getToManyLazy() {
        return pcGettoManyLazy(this);
    }

    public void setToManyEager(Collection<ToManyEager> toManyEnt) {
        pcSettoManyEager(this, toManyEnt);
    }

    public Collection<ToManyEager> getToManyEager() {
        return pcGettoManyEager(this);
    }

    /**
     * No persistent superclass is registered, so the offset is zero and managed number 0 maps
     * straight to id.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The order here defines the managed field numbers used by every switch and helper.
     * pcFieldTypes and pcFieldFlags must stay aligned with it entry for entry.
     */
    private static String[] pcFieldNames = new String[]{
            "id",
            "toManyEager",
            "toManyLazy",};

    private static Class[] pcFieldTypes = new Class[]{int.class, java.util.Collection.class, java.util.Collection.class,};

    private static byte[] pcFieldFlags = new byte[]{
            26,
            10,
            5,};

    private static Class pcPCSuperclass = null;

    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }

    static{
        // Registration in the static initializer puts this metadata into PCRegistry as soon as the
        // class is loaded, before any instance is managed.
        PCRegistry.register(
                OneToEntity.class,
                OneToEntity.pcFieldNames,
                OneToEntity.pcFieldTypes,
                OneToEntity.pcFieldFlags,
                OneToEntity.pcPCSuperclass,
                "OneToEntity",
                new OneToEntity());
    }

    /**
     * Resets to Java defaults, so pcNewInstance with clear=true yields id 0 and both collections
     * null.
     */
    protected void pcClearFields(){
        id = 0;
        toManyEager = null;
        toManyLazy = null;
    }

    /**
     * Binds the new instance to sm, then copies the key from oID, which must be an IntId or the
     * cast below throws ClassCastException. The key copy writes id directly, so sm gets no setting
     * callback for it.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oID,
                                            boolean clear){
        OneToEntity result = new OneToEntity();
        if (clear){
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oID);
        return result;
    }

    /**
     * Same as the overload above but leaves id at its default, since no object id is supplied.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
                                            boolean clear){
        OneToEntity result = new OneToEntity();
        if (clear){
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Called by other <code>PersistenceCapable</code> instances using same
     * <code>StateManager</code>.
     */
    protected static int pcGetManagedFieldCount(){
        // Must equal the length of pcFieldNames and the highest switch case plus one.
        return 3;
    }

    public void pcReplaceField(int managedFieldNumber){
        // Example: managedFieldNumber 2 gives field 2, so toManyLazy is replaced, while 3 falls to
        // default and throws IllegalArgumentException.
        int field = managedFieldNumber - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        else{
            switch (field){
                case 0:
                    // Requires an attached StateManager. With pcStateManager null this dereference
                    // throws NullPointerException.
                    id = pcStateManager.replaceIntField(this, managedFieldNumber);
                    break;
                case 1:
                    toManyEager = (java.util.Collection)pcStateManager.replaceObjectField(this, managedFieldNumber);
                    break;
                case 2:
                    toManyLazy = (java.util.Collection)pcStateManager.replaceObjectField(this, managedFieldNumber);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Called by other <code>PersistenceCapable</code> instances using same
     * <code>StateManager</code>.
     */
    public void pcReplaceFields(int fields[]){
        // Indexes are handled in array order. An invalid one throws midway, after the earlier
        // fields are already replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Called by other <code>PersistenceCapable</code> instances using same
     * <code>StateManager</code>.
     */
    public void pcProvideField(int managedFieldNumber){
        // Mirrors pcReplaceField in the other direction: the current value is handed to the
        // StateManager instead of being overwritten.
        int field = managedFieldNumber - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        else{
            switch (field){
                case 0:
                    pcStateManager.providedIntField(this, managedFieldNumber, id);
                    break;
                case 1:
                    pcStateManager.providedObjectField(this, managedFieldNumber, toManyEager);
                    break;
                case 2:
                    pcStateManager.providedObjectField(this, managedFieldNumber, toManyLazy);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Called by other <code>PersistenceCapable</code> instances using same
     * <code>StateManager</code>.
     */
    public void pcProvideFields(int fields[]){
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copy specified field from given <code>OneToEntity</code> instance to this
     * instance.
     */
    protected void pcCopyField(OneToEntity from,
                               int managedFieldNumber){
        // Assigns straight from the other instance, bypassing the StateManager. The collection
        // fields end up holding the same references as from.
        int field = managedFieldNumber - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        else{
            switch (field){
                case 0:
                    id = from.id;
                    break;
                case 1:
                    toManyEager = from.toManyEager;
                    break;
                case 2:
                    toManyLazy = from.toManyLazy;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Copy specified fields from given <code>OneToEntity</code> instance to this
     * instance.
     */
    public void pcCopyFields(Object other,
                             int fields[]){
        // A non-OneToEntity argument throws ClassCastException. Both instances must share one
        // StateManager, and when both have none, the first check passes and the second throws
        // IllegalStateException.
        OneToEntity o = (OneToEntity)other;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    /**
     * Return the generic context associated with this instance's
     * <code>StateManager</code> or null if none.
     */
    public Object pcGetGenericContext(){
        // Like the other status methods below, this answers a neutral default (null or false) when
        // unattached instead of failing.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /**
     * Return the ObjectId of this instance according to the associated
     * <code>StateManager</code>. Returns null if no StateManager is associated.
     */
    public Object pcFetchObjectId(){
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /**
     * Returns whether this instance has been deleted.
     */
    public boolean pcIsDeleted(){
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Returns whether this instance has been modified.
     */
    public boolean pcIsDirty(){
        if (pcStateManager == null)
            return false;
        // dirtyCheck runs on the same StateManager before isDirty is read, so any change it
        // records counts in the result.
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
     * Returns whether this instance has just been made persistent.
     */
    public boolean pcIsNew(){
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /**
     * Returns whether this instance is persistent.
     */
    public boolean pcIsPersistent(){
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /**
     * Returns whether this instance is transactional.
     */
    public boolean pcIsTransactional(){
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /**
     * Indicates whether this instance is currently being serialized.
     */
    public boolean pcSerializing(){
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * Register the specified dirty field with the <code>StateManager</code>
     * associated with this instance.
     */
    public void pcDirty(String fieldName){
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /**
     * Return this instance's associated <code>StateManager</code>.
     */
    public StateManager pcGetStateManager(){
        return pcStateManager;
    }

    /**
     * Return the version of this instance or null if no
     * <code>StateManager</code> is associated.
     */
    public Object pcGetVersion(){
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * Change to a new <code>StateManager</code>, letting the current one
     * decide on the replacement.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws java.lang.SecurityException{
        if (pcStateManager != null){
            // When already attached, the current manager picks the replacement, which may differ
            // from sm. Only an unattached instance takes sm directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else
            pcStateManager = sm;
    }

    /**
     * Fill in the given ObjectId with key fields from this
     * <code>PersistenceCapable</code> instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs,
                                          Object oId){
        throw new InternalException();
    }

    /**
     * Fill in the given ObjectId with the fields of this
     * <code>PersistenceCapable</code> instance.
     */
    public void pcCopyKeyFieldsToObjectId(Object oId){
        throw new InternalException();
    }

    /**
     * Populate key fields in this instance using key fields in the provided
     * ObjectId from given field manager. The object type
     * supported by this identity class is <code>IntId</code>.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm,
                                            Object oId){
        // Hands the IntId's value to the consumer under managed number 0, that is id, rather than
        // assigning the field itself.
        IntId o = (IntId)oId;
        fm.storeIntField(0
                + pcInheritedFieldCount, o.getId());
    }

    /**
     * Populate key fields in this instance using key fields in the provided
     * ObjectId. The object type supported by this identity class
     * is <code>IntId</code>.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oId){
        IntId o = (IntId)oId;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid){
        // Parses the key from its String form. A non-String argument throws ClassCastException.
        return new IntId(OneToEntity.class, (String)oid);
    }

    /**
     * Create a new application identity object instance.
     */
    public Object pcNewObjectIdInstance(){
        // Reads id directly, not through pcGetid, so no accessingField callback is made.
        return new IntId(OneToEntity.class,
                this.id);
    }

    /**
     * Transient, so it is not serialized. Null means unmanaged, and every pc method checks for
     * that first.
     */
    protected transient StateManager pcStateManager;

    private static final int pcGetid(OneToEntity inst){
        if (inst.pcStateManager == null)
            return inst.id;
        // Tells the StateManager the field is being read before returning it, so anything it loads
        // into id is what the caller gets.
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(OneToEntity inst, int val){
        if (inst.pcStateManager == null){
            inst.id = val;
            return;
        }
        // id is not assigned here. The StateManager gets the index, the current value and the new
        // one, and the new value reaches id only if it writes it back.
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount + 0,
                inst.id,
                val,
                0);
    }

    private static final java.util.Collection pcGettoManyEager(OneToEntity inst){
        if (inst.pcStateManager == null)
            return inst.toManyEager;
        // Index 1 matches toManyEager's position in pcFieldNames.
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.toManyEager;
    }

    private static final void pcSettoManyEager(OneToEntity inst, java.util.Collection val){
        if (inst.pcStateManager == null){
            inst.toManyEager = val;
            return;
        }
        // As with pcSetid, the old collection reference is passed along with the new one, and the
        // field itself is left to the StateManager.
        inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 1,
                inst.toManyEager,
                val,
                0);
    }

    private static final java.util.Collection pcGettoManyLazy(OneToEntity inst){
        if (inst.pcStateManager == null)
            return inst.toManyLazy;
        // Index 2 matches toManyLazy's position in pcFieldNames.
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.toManyLazy;
    }

    private static final void pcSettoManyLazy(OneToEntity inst, java.util.Collection val){
        if (inst.pcStateManager == null){
            inst.toManyLazy = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 2,
                inst.toManyLazy,
                val,
                0);
    }

    /**
     * Transient like pcStateManager. It is set and read only through pcSetDetachedState and
     * pcGetDetachedState.
     */
    private transient Object pcDetachedState;

    public Boolean pcIsDetached(){
        // Example: with no StateManager and no detached state, id 5 gives TRUE. With id 0, the
        // definitive check below is false, so the method returns null, meaning it cannot decide.
        if(pcStateManager!=null)
            return pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE;
        // The DESERIALIZED marker does not count as detached state, so an instance carrying only
        // that marker moves on to the id test.
        if(pcGetDetachedState()!=null&&pcGetDetachedState()!=PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if(id!=0)
            return Boolean.TRUE;
        if(pcisDetachedStateDefinitive()) return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive(){
        // Constant false, so the Boolean.FALSE branch of pcIsDetached is never taken.
        return false;
    }

    public Object pcGetDetachedState(){
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state){
        pcDetachedState = state;
    }
}
