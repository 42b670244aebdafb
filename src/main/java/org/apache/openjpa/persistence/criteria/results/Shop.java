/*
 * Declares a Shop entity stored in table CRIT_RES_SHOP, with a long id, a name and a one-to-many
 * set of Order entities to which persist operations cascade. Its public getters and setters never
 * touch the fields themselves. Instead they call static accessors that notify an attached
 * StateManager on every read and route every write through it, while an unmanaged instance reads
 * and writes its fields as plain Java. The class also implements PersistenceCapable directly: a
 * static block registers field metadata with PCRegistry when the class loads, and the replace,
 * provide and copy methods address fields by absolute index, with id at 0, name at 1 and orders at
 * 2.
 */
package org.apache.openjpa.persistence.criteria.results;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name="CRIT_RES_SHOP")
public class Shop implements PersistenceCapable {
    
    /**
     * Public no-arg constructor, as JPA entities require; pcNewInstance and the static
     * registration also use it to create blank instances.
     */
    public Shop(){
    }
    
    @Id
    long id;
    /**
     * Reads through pcGetid, so a managed instance's manager is notified before the read.
     */
    public long getId() {
        return pcGetid(this);
    }
    /**
     * Writes through pcSetid, so a managed instance does not assign the field here; its state
     * manager receives the old and new values instead.
     */
    public void setId(long id) {
        pcSetid(this, id);
    }
    String name;
    public String getName() {
        return pcGetname(this);
    }
    public void setName(String name) {
        pcSetname(this, name);
    }
    /**
     * Because of PERSIST cascading, persisting a Shop also persists new Orders held in this set;
     * other operations such as remove are not cascaded.
     */
    @OneToMany(cascade=CascadeType.PERSIST)
    Set<Order> orders;
    public Set<Order> getOrders() {
        return pcGetorders(this);
    }
    public void setOrders(Set<Order> orders) {
        pcSetorders(this, orders);
    }
    
    
    // OpenJPA enhanced - don't touch.
    
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets all three fields to Java defaults, leaving orders null rather than an empty set;
     * pcNewInstance calls it only when its flag is true.
     */
    protected void pcClearFields()
    {
        id = 0L;
        name = null;
        orders = null;
    }


    /**
     * Zero because pcPCSuperclass is null, so absolute indices equal the positions in
     * pcFieldNames.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * This order fixes the indices, with id at 0, name at 1 and orders at 2; pcFieldTypes,
     * pcFieldFlags and every switch below must stay aligned with it.
     */
    private static String[] pcFieldNames = {
        "id", "name", "orders"
    };
    private static Class[] pcFieldTypes = {
        (java.lang.Long.TYPE), (java.lang.String.class), java.util.Set.class
    };
    private static byte[] pcFieldFlags = {
        26, 26, 5
    };
    private static Class pcPCSuperclass = null;
    protected transient StateManager pcStateManager;
    /**
     * Static initializers run in textual order, so the arrays above are set before this block
     * passes them to PCRegistry.register, along with the alias "Shop" and a blank instance.
     */
    static 
    {
        PCRegistry.register(Shop.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Shop", new Shop());
    }

    /**
     * The flag decides only whether fields are cleared; the id is then copied from pcOID in both
     * cases, and pcOID must be a LongId.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOID, boolean pcCopyKeyFieldsFromOid)
    {
        Shop pcInst = new Shop();
        if(pcCopyKeyFieldsFromOid)
            pcInst.pcClearFields();
        pcInst.pcStateManager = pcStateManager;
        pcInst.pcCopyKeyFieldsFromObjectId(pcOID);
        return pcInst;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsFromOid)
    {
        Shop pcInst = new Shop();
        if(pcCopyKeyFieldsFromOid)
            pcInst.pcClearFields();
        pcInst.pcStateManager = pcStateManager;
        return pcInst;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    /**
     * Subtracts pcInheritedFieldCount, then asks the manager for the replacement value with the
     * typed call that matches each field. Example: index 2 becomes local 2, and orders receives
     * replaceObjectField(this, 2) cast to Set. A negative result, or any index above 2, throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int pcFieldIndex)
    {
        pcFieldIndex -= pcInheritedFieldCount;
        if(pcFieldIndex < 0)
            throw new IllegalArgumentException();
        switch(pcFieldIndex)
        {
        case 0: // '\0'
            id = pcStateManager.replaceLongField(this, pcInheritedFieldCount + 0);
            return;

        case 1: // '\001'
            name = (String)pcStateManager.replaceStringField(this, pcInheritedFieldCount + 1);
            return;

        case 2: // '\002'
            orders = (Set)pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 2);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int pcFields[])
    {
        for(int i = 0; i < pcFields.length; i++)
            pcReplaceField(pcFields[i]);

    }

    /**
     * The reverse of pcReplaceField: gives the manager the current value of each indexed field,
     * using the typed call for its type.
     */
    public void pcProvideField(int pcFieldIndex)
    {
        pcFieldIndex -= pcInheritedFieldCount;
        if(pcFieldIndex < 0)
            throw new IllegalArgumentException();
        switch(pcFieldIndex)
        {
        case 0: // '\0'
            pcStateManager.providedLongField(this, pcInheritedFieldCount + 0, id);
            return;

        case 1: // '\001'
            pcStateManager.providedStringField(this, pcInheritedFieldCount + 1, name);
            return;

        case 2: // '\002'
            pcStateManager.providedObjectField(this, pcInheritedFieldCount + 2, orders);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int pcFields[])
    {
        for(int i = 0; i < pcFields.length; i++)
            pcProvideField(pcFields[i]);

    }

    /**
     * Plain field copy from another Shop; for orders, both instances then share the same Set
     * reference.
     */
    protected void pcCopyField(Shop pcInstance, int pcFieldIndex)
    {
        pcFieldIndex -= pcInheritedFieldCount;
        if(pcFieldIndex < 0)
            throw new IllegalArgumentException();
        switch(pcFieldIndex)
        {
        case 0: // '\0'
            id = pcInstance.id;
            return;

        case 1: // '\001'
            name = pcInstance.name;
            return;

        case 2: // '\002'
            orders = pcInstance.orders;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The same-manager check comes first, so two unmanaged Shops pass it and then fail with
     * IllegalStateException, while mixed managers fail with IllegalArgumentException.
     */
    public void pcCopyFields(Object pcInstance, int pcFields[])
    {
        Shop pc = (Shop)pcInstance;
        if(pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < pcFields.length; i++)
            pcCopyField(pc, pcFields[i]);

    }

    public Object pcGetGenericContext()
    {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    public Object pcFetchObjectId()
    {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    /**
     * Captures the manager locally and runs RedefinitionHelper.dirtyCheck before reading isDirty;
     * an unmanaged instance always reports false.
     */
    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
            return false;
        StateManager myStateManager = pcStateManager;
        RedefinitionHelper.dirtyCheck(myStateManager);
        return myStateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        return pcStateManager != null ? pcStateManager.isNew() : false;
    }

    public boolean pcIsPersistent()
    {
        return pcStateManager != null ? pcStateManager.isPersistent() : false;
    }

    public boolean pcIsTransactional()
    {
        return pcStateManager != null ? pcStateManager.isTransactional() : false;
    }

    public boolean pcSerializing()
    {
        return pcStateManager != null ? pcStateManager.serializing() : false;
    }

    public void pcDirty(String fieldName)
    {
        if(pcStateManager != null)
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its successor through replaceStateManager; with none attached,
     * sm is stored directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if(pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Casts oid to LongId and writes its value into the consumer at absolute index 0, the id slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        LongId o = (LongId)oid;
        fc.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        LongId o = (LongId)oid;
        id = o.getId();
    }

    /**
     * Casts the argument to String and passes it with Shop.class to LongId; a non-String argument
     * throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new LongId(Shop.class, (String)oid);
    }

    public Object pcNewObjectIdInstance()
    {
        return new LongId(Shop.class, id);
    }

    /**
     * With a manager attached, accessingField(0) is called before id is read; without one, the
     * field is returned directly. The name and orders readers below follow the same pattern for
     * indices 1 and 2.
     */
    static final long pcGetid(Shop inst)
    {
        if(inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * Managed instances never assign id here; the old and new values go to settingLongField,
     * leaving the write to the manager.
     */
    static final void pcSetid(Shop inst, long val)
    {
        if(inst.pcStateManager == null)
        {
            inst.id = val;
        } else
        {
            long tmp = inst.id;
            inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0, tmp, val, 0);
            return;
        }
    }

    static final String pcGetname(Shop inst)
    {
        if(inst.pcStateManager == null)
            return inst.name;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    static final void pcSetname(Shop inst, String val)
    {
        if(inst.pcStateManager == null)
        {
            inst.name = val;
        } else
        {
            String tmp = inst.name;
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, tmp, val, 0);
            return;
        }
    }

    static final Set pcGetorders(Shop inst)
    {
        if(inst.pcStateManager == null)
            return inst.orders;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.orders;
    }

    /**
     * The given Set is stored as-is when unmanaged, without being copied; when managed, the old
     * and new Set references go to settingObjectField.
     */
    static final void pcSetorders(Shop inst, Set val)
    {
        if(inst.pcStateManager == null)
        {
            inst.orders = val;
        } else
        {
            Set tmp = inst.orders;
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, tmp, val, 0);
            return;
        }
    }
    
    
    /**
     * Returns TRUE or FALSE from an attached manager. Otherwise it returns TRUE for a stored
     * detached state other than DESERIALIZED, and null (unknown) in every remaining case, because
     * pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached()
    {
        if(pcStateManager != null)
        {
            if(pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if(!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    }


    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * Detachment marker read by pcIsDetached; transient, so default Java serialization drops it.
     */
    private transient Object pcDetachedState;
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o)
    {
        pcDetachedState = o;
    }

    // end OpenJPA enhanced
    
}
