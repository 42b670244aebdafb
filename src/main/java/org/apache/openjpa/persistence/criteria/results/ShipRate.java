/*
 * Declares a ShipRate entity with a long identity and a BigDecimal weight, plus a named native SQL
 * query whose result mapping turns the aliased columns back into those two fields. The class
 * implements the PersistenceCapable contract directly. A static block registers its field names,
 * types and flags with PCRegistry when the class loads. Every field is addressed by an absolute
 * index, the inherited count plus its local position: billedAsWeight is 0 and shipRateId is 1.
 * Once a StateManager is attached, it supplies and receives field values through the replace and
 * provide methods, and the static accessors notify it on each read and write; without one, fields
 * are used as plain Java and the status queries other than pcIsDetached return false or null.
 */
package org.apache.openjpa.persistence.criteria.results;

import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.FieldResult;
import jakarta.persistence.Id;
import jakarta.persistence.NamedNativeQuery;
import jakarta.persistence.SqlResultSetMapping;

import java.math.BigDecimal;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * The FieldResult columns must match the aliases in the query's SELECT: shipRateId comes from
 * column id and billedAsWeight from RBLWGT, so an alias renamed on one side only no longer matches
 * the other.
 */
@Entity
@SqlResultSetMapping(
        name = "selectShipRateMapping",
        entities = {
                @EntityResult(entityClass = ShipRate.class,
                        fields = {@FieldResult(name = "shipRateId", column = "id"),
                                @FieldResult(name = "billedAsWeight", column = "RBLWGT")
                                })
        })
@NamedNativeQuery(
        name = "selectShipRateQuery",
        query = "SELECT shipRateId as id, billedAsWeight as RBLWGT from ShipRate",
        resultSetMapping = "selectShipRateMapping")
public class ShipRate
implements PersistenceCapable {
    // Assigns the fields directly; a new instance has no state manager yet, so nothing is tracked
    // until one is attached.
    public ShipRate(long shipRateId, BigDecimal billedAsWeight) {
        this.shipRateId = shipRateId;
        this.billedAsWeight = billedAsWeight;
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    // No-arg constructor used by both pcNewInstance overloads and by the static registration to
    // create blank instances.
    public ShipRate()
    {
    }

    // Resets both fields to their Java defaults; pcNewInstance calls it only when its flag asks
    // for key fields to be copied from an object id.
    protected void pcClearFields()
    {
        billedAsWeight = null;
        shipRateId = 0L;
    }

    @Id
    long shipRateId;
    private BigDecimal billedAsWeight;
    // Zero because pcPCSuperclass is null, so each local index equals its absolute index.
    private static int pcInheritedFieldCount = 0;
    // This order fixes the indices used by every switch below, with billedAsWeight at 0 and
    // shipRateId at 1; pcFieldTypes and pcFieldFlags must follow the same order.
    private static String[] pcFieldNames = {
        "billedAsWeight", "shipRateId"
    };
    private static Class[] pcFieldTypes = {
        BigDecimal.class, (java.lang.Long.TYPE)
    };
    private static byte[] pcFieldFlags = {
        26, 26
    };
    private static Class pcPCSuperclass = null;
    // Null while unmanaged, which every pc* method checks before delegating; transient, so default
    // Java serialization skips it.
    protected transient StateManager pcStateManager;
    // Runs when the class loads. Java runs static initializers in textual order, so the arrays
    // above are set first; moving this block above them would register null arrays.
    static 
    {
        PCRegistry.register(ShipRate.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ShipRate", new ShipRate());
    }

    // Creates a blank instance bound to the given manager. The flag only controls clearing; the
    // key copy from pcOID runs in either case and casts it to LongId, so any other id type throws
    // ClassCastException.
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOID, boolean pcCopyKeyFieldsFromOid)
    {
        ShipRate pcInst = new ShipRate();
        if(pcCopyKeyFieldsFromOid)
            pcInst.pcClearFields();
        pcInst.pcStateManager = pcStateManager;
        pcInst.pcCopyKeyFieldsFromObjectId(pcOID);
        return pcInst;
    }

    // Same as the overload above but leaves shipRateId untouched, since no object id is given.
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsFromOid)
    {
        ShipRate pcInst = new ShipRate();
        if(pcCopyKeyFieldsFromOid)
            pcInst.pcClearFields();
        pcInst.pcStateManager = pcStateManager;
        return pcInst;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    // Converts the absolute index to a local one, then pulls the new value from the state manager.
    // Example: pcReplaceField(1) gives local 1 and sets shipRateId from replaceLongField(this, 1).
    // A negative result, or any index above 1, throws IllegalArgumentException.
    public void pcReplaceField(int pcFieldIndex)
    {
        pcFieldIndex -= pcInheritedFieldCount;
        if(pcFieldIndex < 0)
            throw new IllegalArgumentException();
        switch(pcFieldIndex)
        {
        case 0: // '\0'
            billedAsWeight = (BigDecimal)pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 0);
            return;

        case 1: // '\001'
            shipRateId = pcStateManager.replaceLongField(this, pcInheritedFieldCount + 1);
            return;
        }
        throw new IllegalArgumentException();
    }

    // Replaces fields in array order; an invalid index throws after the earlier fields have
    // already been replaced.
    public void pcReplaceFields(int pcFields[])
    {
        for(int i = 0; i < pcFields.length; i++)
            pcReplaceField(pcFields[i]);

    }

    // The reverse of pcReplaceField: hands the current value of the indexed field to the manager
    // through the typed provided call for that field's type.
    public void pcProvideField(int pcFieldIndex)
    {
        pcFieldIndex -= pcInheritedFieldCount;
        if(pcFieldIndex < 0)
            throw new IllegalArgumentException();
        switch(pcFieldIndex)
        {
        case 0: // '\0'
            pcStateManager.providedObjectField(this, pcInheritedFieldCount + 0, billedAsWeight);
            return;

        case 1: // '\001'
            pcStateManager.providedLongField(this, pcInheritedFieldCount + 1, shipRateId);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int pcFields[])
    {
        for(int i = 0; i < pcFields.length; i++)
            pcProvideField(pcFields[i]);
    }

    // Copies one field by local index straight from another instance, without going through any
    // state manager.
    protected void pcCopyField(ShipRate pcInstance, int pcFieldIndex)
    {
        pcFieldIndex -= pcInheritedFieldCount;
        if(pcFieldIndex < 0)
            throw new IllegalArgumentException();
        switch(pcFieldIndex)
        {
        case 0: // '\0'
            billedAsWeight = pcInstance.billedAsWeight;
            return;

        case 1: // '\001'
            shipRateId = pcInstance.shipRateId;
            return;
        }
        throw new IllegalArgumentException();
    }

    // The shared-manager check comes first, so two unmanaged instances pass it and then fail with
    // IllegalStateException, while instances with different managers fail with
    // IllegalArgumentException.
    public void pcCopyFields(Object pcInstance, int pcFields[])
    {
        ShipRate pc = (ShipRate)pcInstance;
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

    // Captures the manager in a local and runs RedefinitionHelper.dirtyCheck on it before asking
    // isDirty.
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

    // An attached manager chooses its successor through replaceStateManager and that result is
    // stored; with none attached, sm is stored directly.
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

    // Casts oid to LongId and stores its value into the consumer at absolute index 1, the
    // shipRateId slot.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        LongId o = (LongId)oid;
        fc.storeLongField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        LongId o = (LongId)oid;
        shipRateId = o.getId();
    }

    // Casts the argument to String and passes it with ShipRate.class to LongId; a non-String
    // argument throws ClassCastException.
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new LongId(ShipRate.class, (String)oid);
    }

    // Builds the id from the raw shipRateId field, without notifying the state manager.
    public Object pcNewObjectIdInstance()
    {
        return new LongId(ShipRate.class, shipRateId);
    }

    // With a manager attached, accessingField(0) is called before the field is read; without one,
    // the field is returned as it is.
    private static final BigDecimal pcGetbilledAsWeight(ShipRate inst)
    {
        if(inst.pcStateManager == null)
            return inst.billedAsWeight;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.billedAsWeight;
    }

    // Unmanaged instances assign directly. Managed ones do not assign here; they pass the old and
    // new values to settingObjectField, which leaves the write to the manager.
    private static final void pcSetbilledAsWeight(ShipRate inst, BigDecimal val)
    {
        if(inst.pcStateManager == null)
        {
            inst.billedAsWeight = val;
        } else
        {
            BigDecimal tmp = inst.billedAsWeight;
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, tmp, val, 0);
            return;
        }
    }

    // Same pattern as the billedAsWeight accessors, for absolute index 1, but package-private
    // rather than private.
    static final long pcGetshipRateId(ShipRate inst)
    {
        if(inst.pcStateManager == null)
            return inst.shipRateId;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.shipRateId;
    }

    static final void pcSetshipRateId(ShipRate inst, long val)
    {
        if(inst.pcStateManager == null)
        {
            inst.shipRateId = val;
        } else
        {
            long tmp = inst.shipRateId;
            inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1, tmp, val, 0);
            return;
        }
    }    
    
    // An attached manager answers definitively. Otherwise a stored detached state other than
    // DESERIALIZED gives TRUE. In every remaining case the result is null (unknown) rather than
    // FALSE, because pcisDetachedStateDefinitive returns false.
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

    // Detachment marker read by pcIsDetached; transient, so default serialization drops it.
    private transient Object pcDetachedState;
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o)
    {
        pcDetachedState = o;
    }
}
