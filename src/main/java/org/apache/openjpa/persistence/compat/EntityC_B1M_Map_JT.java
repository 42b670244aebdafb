package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Implements the OpenJPA PersistenceCapable contract directly. Field numbers 0, 1 and 2 mean
 * bi1mjt, id and name everywhere below, matching pcFieldNames.
 */
@Entity
@Table(name="C_B1M_Map_JT")
public class EntityC_B1M_Map_JT implements PersistenceCapable {

    /**
     * Generated key. It stays 0 until an id is assigned, and pcIsDetached relies on that.
     */
    @Id
    @GeneratedValue
    private long id;

    private String name;

    /**
     * The link is kept in join table Bi1M_Map_JT_C, not in this entity's table. C_ID holds this
     * entity's ID and B_ID holds the referenced Bi_1ToM_Map_JT's ID.
     */
    @ManyToOne
    @JoinTable(
        name = "Bi1M_Map_JT_C",
        joinColumns =
            @JoinColumn(name = "C_ID", referencedColumnName = "ID"),
        inverseJoinColumns =
            @JoinColumn(name = "B_ID", referencedColumnName = "ID")
    )
    Bi_1ToM_Map_JT bi1mjt;

    public long getId() {
        return pcGetid(this);
    }
    public String getName() {
        return pcGetname(this);
    }
    public void setName(String name) {
        pcSetname(this, name);
    }

    public void setBi1mjt(Bi_1ToM_Map_JT bi1mjt) {
        pcSetbi1mjt(this, bi1mjt);
    }

    public Bi_1ToM_Map_JT getBi1mjt() {
        return pcGetbi1mjt(this);
    }

    /**
     * Reads through the accessors so that a managed instance reports field access first. It uses
     * the same two fields as equals; for example, name "a" (hash 97) and id 5 give 102. The id is
     * cast to int, so ids that differ only above the low 32 bits add the same amount.
     */
    public int hashCode()
    {
        return pcGetname(this).hashCode() + (int)pcGetid(this);
    }    
    
    /**
     * Instances are equal when both name and id match. The relation is not compared.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof EntityC_B1M_Map_JT)) return false;
        EntityC_B1M_Map_JT other = (EntityC_B1M_Map_JT)obj;
        if (!pcGetname(other).equals(pcGetname(this))) return false;
        if (pcGetid(other) != pcGetid(this)) return false;
        return true;
    }    
    
    // Enhancement Code (Using field access)
    private static int pcInheritedFieldCount = 0;
    /**
     * These three arrays are parallel and indexed by field number. They must stay above the static
     * block, because static initializers run in textual order and register reads them.
     */
    private static String[] pcFieldNames = new String[]
        { "bi1mjt", "id", "name" };
    private static Class[] pcFieldTypes = new Class[]
    {
        Bi_1ToM_Map_JT.class,
        long.class,
        String.class,
    };
    private static byte[] pcFieldFlags = new byte[]
    {
        10,
        26,
        26,
    };
    private static Class pcPCSuperclass = null;

    static
    {
		// Registers the field metadata and a prototype instance under the alias
		// "EntityC_B1M_Map_JT".
		org.apache.openjpa.enhance.PCRegistry.register(
			EntityC_B1M_Map_JT.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "EntityC_B1M_Map_JT",
                       new EntityC_B1M_Map_JT());
    }

    /**
     * The <code>pcGetEnhancementContractVersion</code> method will return an
     * integer equal to the version of this enhancement contract.
     * @return An integer denoting the version of this enhancement contract.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * The <code>pcClearFields</code> method will set any defined persistent
     * fields to null or their default (primitive) values.
     */
    protected void pcClearFields()
    {
        bi1mjt = null;
        id = 0L;
        name = null;
    }

    /**
     * The <code>pcNewInstance</code> method will call the default constructor
     * of the persistent capable class. If the parameter <var>forInit</var>
     * is true, then this method must execute the <code>pcClearFields</code>
     * method before returning.
     * @param sm
     * @param oid 
     * @param forinit
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean forinit) {
        // Fields are cleared before the key is copied, so the id taken from oid is not reset to 0.
        EntityC_B1M_Map_JT inst = new EntityC_B1M_Map_JT();
    	if (forinit)
    		inst.pcClearFields();
    	inst.pcStateManager = sm;
    	// oid must be a LongId, otherwise the cast inside throws ClassCastException.
    	inst.pcCopyKeyFieldsFromObjectId(oid);
    	return inst;
    }

    /**
     * The <code>pcNewInstance</code> method will call the default constructor
     * of the persistent capable class. If the parameter <var>forInit</var>
     * is true, then this method must execute the <code>pcClearFields</code>
     * method before returning.
     * @param sm
     * @param forinit
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean forinit) {
        EntityC_B1M_Map_JT inst = new EntityC_B1M_Map_JT();
        if (forinit)
            inst.pcClearFields();
        inst.pcStateManager = sm;
        return inst;
    }

    /**
     * The <code>pcGetManagedFieldCount</code> method will return the total
     * number of managed fields (i.e. non PC) of the type that this method is
     * declared within.
     * @return int representing the number of managed fields of this super type.
     */
    protected static int pcGetManagedFieldCount()
    {
        // Must equal the length of pcFieldNames and the number of cases in each switch below.
        return 3;
    }

    /**
     * The <code>pcReplaceField</code> method will set the field in the
     * managed type signified by the passed parameter.
     * @param index integer indexing the managed fields
     */
    public void pcReplaceField(int index)
    {
        // Indices arrive absolute. Subtracting the inherited count (0 here) gives the local case,
        // and the absolute index is rebuilt for the call back.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
            case 0:
                // Requires a state manager. Each case stores whatever value the manager returns
                // for that index.
                bi1mjt = (Bi_1ToM_Map_JT)pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
                break;

            case 1:
                id = pcStateManager.replaceLongField(this, index + pcInheritedFieldCount);
                break;

            case 2:
                name = (String)pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The <code>pcReplaceFields</code> method will set all the fields in
     * the managed type signified by the parameter value.
     * @param indices integers indexing the managed fields
     */
    public void pcReplaceFields(int[] indices)
    {
        // Indices are handled one by one, so an invalid entry throws after the earlier entries
        // were already replaced.
        for (int c = 0; c < indices.length; c++)
        {
            pcReplaceField(indices[c]);
        }
    }

    /**
     * The <code>pcProvideField</code> method will provide the field in the
     * managed type signified by the passed parameter to the state manager.
     * @param index integer indexing the managed fields
     */
    public void pcProvideField(int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
            case 0:
                pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, bi1mjt);
                break;

            case 1:
                pcStateManager.providedLongField(this, index + pcInheritedFieldCount, id);
                break;

            case 2:
                pcStateManager.providedStringField(this, index + pcInheritedFieldCount, name);
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The <code>pcProvideFields</code> method will provide all the fields in
     * the managed type signified by the parameter value.
     * @param indices integers indexing the managed fields
     */
    public void pcProvideFields(int[] indices)
    {
        for (int c = 0; c < indices.length; c++)
        {
            pcProvideField(indices[c]);
        }
    }

    /**
     * The <code>pcCopyField</code> method will copy the indexed field value
     * from the passed object into this one.
     * @param obj
     * @param index
     */
    protected void pcCopyField(EntityC_B1M_Map_JT obj, int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
            case 0:
                bi1mjt = obj.bi1mjt;
                break;

            case 1:
                id = obj.id;
                break;

            case 2:
                name = obj.name;
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The <code>pcCopyFields</code> method will copy the indexed field values
     * from the passed object into this one.
     * @param obj
     * @param index the passed value represents the initial field index, and need
     * not be contiguous.
     */
    public void pcCopyFields(Object obj, int[] index)
    {
        EntityC_B1M_Map_JT objT = (EntityC_B1M_Map_JT)obj;
        // Both instances must share one state manager, and it must be non-null. Two unmanaged
        // instances pass the first test and then fail with IllegalStateException.
        if (objT.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < index.length; i++)
        {
            pcCopyField(objT, index[i]);
        }
    }

    /**
     * The <code>pcGetGenericContext</code> method will return an opaque context
     * to information about the passed instance. This context is managed by
     * the <code>StateManager</code> of PersistenceCapable instance.
     */
    public Object pcGetGenericContext() {
    	if (pcStateManager == null)
    		return null;
    	return pcStateManager.getGenericContext();
    }

    /**
     * The <code>pcFetchObjectId</code> method will return the object id
     * of the instance as held by its <code>StateManager</code>.
     */
    public Object pcFetchObjectId()
    {
    	if (pcStateManager == null)
    		return null;
    	return pcStateManager.fetchObjectId();
    }

    /**
     * The <code>pcIsDeleted</code> method will return the deleted flag of
     * the PersistenceCapable instance.
     * @return boolean representing the deleted flag of this instance.
     */
    public boolean pcIsDeleted()
    {
    	if (pcStateManager == null)
    		return false;
    	return pcStateManager.isDeleted();
    }

    /**
     * The <code>pcIsDirty</code> method will return the dirty flag of
     * the PersistenceCapable instance.
     * @return boolean representing the dirty flag of this instance.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager pcsm = pcStateManager;
        // dirtyCheck is run on the state manager before its dirty flag is read.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(pcsm);
        return pcsm.isDirty();
    }

    /**
     * The <code>pcIsNew</code> method will return the new flag of
     * the PersistenceCapable instance.
     * @return boolean representing the new flag of this instance.
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /**
     * The <code>pcIsPersistent</code> method will return the persistent flag of
     * the PersistenceCapable instance.
     * @return boolean representing the persistent flag of this instance.
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /**
     * The <code>pcIsTransactional</code> method will return the transactional flag of
     * the PersistenceCapable instance.
     * @return boolean representing the transactional flag of this instance.
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /**
     * The <code>pcSerializing</code> method will return the serializing flag of
     * the PersistenceCapable instance.
     * @return boolean representing the serializing flag of this instance.
     */
    public boolean pcSerializing()
    {
    	if (pcStateManager == null)
    		return false;
    	return pcStateManager.serializing();
    }

    /**
     * The <code>pcDirty</code> method marks a field as dirty.
     * @param var - name of field that is dirty
     */
    public void pcDirty(String var)
    {
    	if (pcStateManager == null)
    		return;
    	pcStateManager.dirty(var);
    }

    public StateManager pcGetStateManager()
    {
    	return pcStateManager;
    }

    public Object pcGetVersion()
    {
    	if (pcStateManager == null)
    		return null;
    	return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException
    {
    	// An existing state manager decides what replaces it. sm is stored directly only when none
    	// is set.
    	if (pcStateManager != null)
    	{
    		pcStateManager = pcStateManager.replaceStateManager(sm);
    	}
    	else
    	{
    		pcStateManager = sm;
    	}
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm, Object oid)
    {
		// Always throws, since key fields are never copied into an id for this type.
		throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
		throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fm, Object oid)
    {
		// Field 1 is id. The LongId value goes to the consumer, not to this instance.
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId)oid;
    	fm.storeLongField(pcInheritedFieldCount + 1, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId)oid;
		id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid)
    {
		// Builds the id from its string form. A non-String argument throws ClassCastException.
		return new org.apache.openjpa.util.LongId
            (EntityC_B1M_Map_JT.class, (String)oid);
    }

    public Object pcNewObjectIdInstance()
    {
		return new org.apache.openjpa.util.LongId
            (EntityC_B1M_Map_JT.class, id);
    }

    final static Bi_1ToM_Map_JT pcGetbi1mjt(EntityC_B1M_Map_JT inst)
    {
    	if (inst.pcStateManager == null)
    		return inst.bi1mjt;
    	// Access is reported to the state manager before the value is returned.
    	inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
    	return inst.bi1mjt;
    }

    final static void pcSetbi1mjt(EntityC_B1M_Map_JT inst, Bi_1ToM_Map_JT val)
    {
    	if (inst.pcStateManager == null)
    	{
    		inst.bi1mjt = val;
    		return;
    	}
    	// The field is not assigned here. With a state manager present, the new value reaches it
    	// only through that manager.
    	inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
    	inst.bi1mjt, val, 0);
    }

    private static final long pcGetid(EntityC_B1M_Map_JT inst)
    {
    	if (inst.pcStateManager == null)
    		return inst.id;
    	inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
    	return inst.id;
    }

    private static final void pcSetid(EntityC_B1M_Map_JT inst, long val)
    {
    	if (inst.pcStateManager == null)
    	{
    		inst.id = val;
    		return;
    	}
    	inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1,
    	inst.id, val, 0);
    }

    private static final String pcGetname(EntityC_B1M_Map_JT inst)
    {
    	if (inst.pcStateManager == null)
    		return inst.name;
    	inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
    	return inst.name;
    }

    private static final void pcSetname(EntityC_B1M_Map_JT inst, String val)
    {
    	if (inst.pcStateManager == null)
    	{
    		inst.name = val;
    		return;
    	}
    	inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2,
    	inst.name, val, 0);
    }

    /**
     * Tests the detached state associated with this instance.
     *
     * @return Returns <code>null</code> if the detached state cannot be determined,
     * <code>TRUE</code> if instance is associated with detached state, and <code>FALSE</code> if instance is detachable
     * but associated with no detached state.
     */
    public Boolean pcIsDetached() {
        // When a state manager is attached, its answer is final.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }
        }

        // Detached state set to anything other than DESERIALIZED marks the instance as detached.
        if ((pcGetDetachedState() != null) &&
            (pcGetDetachedState() != DESERIALIZED)) {
            return Boolean.TRUE;
        }

        // A set id without a state manager means the instance is detached
        if (id != 0L)
            return Boolean.TRUE;

        // pcisDetachedStateDefinitive returns false, so an unmanaged instance with id 0 and no
        // detached state yields null, meaning unknown.
        if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive()
    {
        // Detached state is never definitive for this type
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    /**
     * The implementation fields that are part of the implementation of this
     * PersistenceCapable instance.
     */
    protected transient StateManager pcStateManager;
    /**
     * Transient like pcStateManager, so neither is written by Java serialization.
     */
    private transient Object pcDetachedState;
}
