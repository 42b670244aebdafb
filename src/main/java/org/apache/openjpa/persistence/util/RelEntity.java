package org.apache.openjpa.persistence.util;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * RelEntity 100% App Enhanced.
 */
@Entity
public class RelEntity implements PersistenceCapable
{
    /**
     * Field numbers follow pcFieldNames: id is 0 and name is 1, the same as declaration order.
     */
    @Id
    @GeneratedValue
    private int id;

    /**
     * Carries no annotation but is still a managed field, number 1, with its own String accessors.
     */
    private String name;

    /**
     * Accessors go through the pc methods so an attached instance reports every read and write to
     * its state manager.
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getName() {
        return pcGetname(this);

    }

    /**
     * Zero because there is no persistent superclass; managed field 1 maps directly to local field
     * 1, name.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The index here is the field number used by every switch; pcFieldTypes and pcFieldFlags must
     * stay parallel to it.
     */
    private static String[] pcFieldNames = new String[]{
            "id",
            "name",};

    private static Class[] pcFieldTypes = new Class[]{int.class, java.lang.String.class,};

    private static byte[] pcFieldFlags = new byte[]{
            26,
            26,};

    private static Class pcPCSuperclass = null;

    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }

    static{
        // Runs once when the class loads and registers the field metadata with a prototype
        // instance used to create further instances.
        PCRegistry.register(
                RelEntity.class,
                RelEntity.pcFieldNames,
                RelEntity.pcFieldTypes,
                RelEntity.pcFieldFlags,
                RelEntity.pcPCSuperclass,
                "RelEntity",
                new RelEntity());
    }

    protected void pcClearFields(){
        id = 0;
        name = null;
    }

    /**
     * Fields are cleared before the key copy because pcClearFields sets id to 0; the reverse order
     * would lose the key from oID.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oID,
                                            boolean clear){
        RelEntity result = new RelEntity();
        if (clear){
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oID);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
                                            boolean clear){
        RelEntity result = new RelEntity();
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
        // Must equal the length of pcFieldNames; every switch assumes exactly these two fields.
        return 2;
    }

    public void pcReplaceField(int managedFieldNumber){
        // A number below the inherited count is rejected here, and anything above 1 is rejected by
        // the default case.
        int field = managedFieldNumber - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        else{
            switch (field){
                case 0:
                    id = pcStateManager.replaceIntField(this, managedFieldNumber);
                    break;
                case 1:
                    // Name uses the String-specific replace and provide calls, not the generic
                    // object ones.
                    name = (String)pcStateManager.replaceStringField(this, managedFieldNumber);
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
        // Fields are replaced in array order, so an invalid number throws after the earlier ones
        // have been applied.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Called by other <code>PersistenceCapable</code> instances using same
     * <code>StateManager</code>.
     */
    public void pcProvideField(int managedFieldNumber){
        int field = managedFieldNumber - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        else{
            switch (field){
                case 0:
                    pcStateManager.providedIntField(this, managedFieldNumber, id);
                    break;
                case 1:
                    pcStateManager.providedStringField(this, managedFieldNumber, name);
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
     * Copy specified field from given <code>RelEntity</code> instance to this
     * instance.
     */
    protected void pcCopyField(RelEntity from,
                               int managedFieldNumber){
        int field = managedFieldNumber - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        else{
            switch (field){
                case 0:
                    id = from.id;
                    break;
                case 1:
                    name = from.name;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Copy specified fields from given <code>RelEntity</code> instance to this
     * instance.
     */
    public void pcCopyFields(Object other,
                             int fields[]){
        RelEntity o = (RelEntity)other;
        // Both instances must share one non-null state manager; two unmanaged instances pass the
        // first check and fail the second.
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
        StateManager sm = pcStateManager;
        // dirtyCheck runs before isDirty is read, so the answer includes anything that check
        // records.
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
            // The current manager decides what gets installed, which may not be sm; only an
            // unmanaged instance takes sm directly.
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
        // Always throws. Keys flow only from an IntId into this instance, never back.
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
        IntId o = (IntId)oId;
        // Stores id through the field manager at absolute number 0 plus the inherited count.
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
        // oid must be a String; any other type fails the cast.
        return new IntId(RelEntity.class, (String)oid);
    }

    /**
     * Create a new application identity object instance.
     */
    public Object pcNewObjectIdInstance(){
        return new IntId(RelEntity.class,
                this.id);
    }

    /**
     * Transient, so after Java deserialization the instance is unmanaged and every pc method takes
     * its null branch.
     */
    protected transient StateManager pcStateManager;

    private static final int pcGetid(RelEntity inst){
        if (inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 0;
        // Reported before the read so the state manager can act on the field before the value is
        // returned.
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(RelEntity inst, int val){
        if (inst.pcStateManager == null){
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount + 0,
                inst.id,
                val,
                0);
    }

    private static final String pcGetname(RelEntity inst){
        if (inst.pcStateManager == null)
            return inst.name;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(RelEntity inst, String val){
        if (inst.pcStateManager == null){
            inst.name = val;
            return;
        }
        // When the instance is managed, name is not assigned here. The old and new values go to
        // the state manager, which decides whether to write the value back.
        inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 1,
                inst.name,
                val,
                0);
    }

    private transient Object pcDetachedState;

    public Boolean pcIsDetached(){
        if(pcStateManager!=null)
            return pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE;
        // Without a state manager, any detached state other than DESERIALIZED marks the instance
        // as detached.
        if(pcGetDetachedState()!=null&&pcGetDetachedState()!=PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // A nonzero id counts as detached. With id still 0, nothing here is definitive and null is
        // returned.
        if(id!=0)
            return Boolean.TRUE;
        if(pcisDetachedStateDefinitive()) return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive(){
        return false;
    }

    public Object pcGetDetachedState(){
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state){
        pcDetachedState = state;
    }
}
