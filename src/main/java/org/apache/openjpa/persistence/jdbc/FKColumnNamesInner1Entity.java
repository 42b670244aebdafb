/*
 * Declares a JPA entity with a generated int id and a one-to-one reference to
 * FKColumnNamesInner2Entity, and implements OpenJPA's PersistenceCapable contract directly. Reads
 * and writes of the managed fields go through static pcGet/pcSet helpers. Those helpers touch the
 * field directly when no StateManager is attached and otherwise report the access to that manager.
 * Field numbers 0 (id) and 1 (select) tie together the registration arrays, the
 * replace/provide/copy switches and the accessors. The state-manager, object-id and detached-state
 * methods let the runtime create, fill, inspect and detach instances.
 */
package org.apache.openjpa.persistence.jdbc;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class FKColumnNamesInner1Entity implements PersistenceCapable
{
    @Id
    @GeneratedValue
    int id;

    @OneToOne
    FKColumnNamesInner2Entity select;

    /**
     * The public accessors delegate to the static pcGet/pcSet helpers rather than touching the
     * field, so an attached manager sees every access.
     */
    public FKColumnNamesInner2Entity getSelect ()
    {
        return pcGetselect(this);
    }

    public void setSelect (FKColumnNamesInner2Entity selectArg)
    {
        pcSetselect(this, selectArg);
    }

    /**
     * Returns the fixed constant 255933283; nothing else in this class reads it.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }


    /**
     * pcPCSuperclass is null, so the inherited count is 0 and absolute field numbers equal local
     * ones; the index arithmetic below still adds and subtracts it.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Names, types and flags are parallel arrays indexed by field number, with index 0 for id and
     * index 1 for select, matching every switch in the class; reordering one array without the
     * others would misdescribe the fields to the registry.
     */
    private static String[] pcFieldNames =
        new String[]{"id", "select"};
    private static Class[] pcFieldTypes =
        new Class[]{int.class,
                    FKColumnNamesInner2Entity.class};
    private static byte[] pcFieldFlags =
        new byte[]{26, 10};
    private static Class pcPCSuperclass = null;

    /**
     * Runs once when the class loads, registering the metadata arrays, the alias string and a
     * fresh instance with PCRegistry.
     */
    static
    {
        PCRegistry.register(FKColumnNamesInner1Entity.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "FKColumnNamesInner1Entity", new FKColumnNamesInner1Entity());
    }

    public int getId()
    {
        return pcGetid(this);
    }

    public void setId(int idArg)
    {
        pcSetid(this, idArg);
    }

    /**
     * Resets both fields to Java defaults; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields()
    {
        this.id = 0;
        this.select = null;
    }

    /**
     * Clearing happens before the key copy, so even a cleared instance ends with id equal to the
     * IntId's value; oid must be an IntId or pcCopyKeyFieldsFromObjectId throws
     * ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
        Object oid, boolean clear)
    {
        FKColumnNamesInner1Entity result = new FKColumnNamesInner1Entity();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Without an oid, id is left at 0 whether or not clear is set.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
        boolean clear)
    {
        FKColumnNamesInner1Entity result = new FKColumnNamesInner1Entity();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * Must equal the length of the metadata arrays and the number of switch cases in the field
     * methods.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    /**
     * Pulls a new value for one absolute field number from the state manager into the field. For
     * example, field 1 minus an inherited count of 0 gives case 1, so select is set from
     * replaceObjectField. A number below 0 or above 1 throws IllegalArgumentException, and a null
     * pcStateManager fails on the call.
     */
    public void pcReplaceField(int field)
    {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.id =
                    this.pcStateManager.replaceIntField(this,
                       pcInheritedFieldCount + field);
                return;
            case 1:
                this.select =
                   (FKColumnNamesInner2Entity)this.pcStateManager.replaceObjectField(this,
                       pcInheritedFieldCount + field);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Applies pcReplaceField in array order; an invalid number stops the loop with the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: it hands a field's current value to the manager through the typed
     * provided call, with the same range checks.
     */
    public void pcProvideField(int field)
    {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.pcStateManager.providedIntField(this,
                    pcInheritedFieldCount + field, this.id);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this,
                   pcInheritedFieldCount + field, this.select);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies one field straight from another instance without notifying any manager; pcCopyFields
     * calls it only after its checks.
     */
    protected void pcCopyField(FKColumnNamesInner1Entity fromObject,
        int field)
    {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.id = fromObject.id;
                return;
            case 1:
                this.select = fromObject.select;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share the same non-null state manager, and the order of checks decides
     * the error. Two unmanaged instances pass the first test and then fail with
     * IllegalStateException. Differing managers fail with IllegalArgumentException, and an object
     * of another class fails on the cast.
     */
    public void pcCopyFields(Object fromObject, int[] fields)
    {
        FKColumnNamesInner1Entity o = (FKColumnNamesInner1Entity)fromObject;
        if (o.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(o, fields[i]);
        }
    }


    /**
     * This and the state queries that follow return null or false when no manager is attached, and
     * otherwise delegate to it.
     */
    public Object pcGetGenericContext()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // dirtyCheck runs on the manager before isDirty is read, so the answer includes that
        // check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    /**
     * An unattached instance ignores dirty marks without error.
     */
    public void pcDirty(String fieldName)
    {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * Both bookkeeping fields are transient, so Java serialization does not write them.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * When a manager is attached, it picks its successor through replaceStateManager. Only an
     * unattached instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else
        {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException on every call, so this class copies key values only
     * from an IntId, not into one.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Stores the IntId's int into field number 0 (id) through the consumer instead of assigning
     * the field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid)
    {
        IntId o = (IntId)oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId o = (IntId)oid;
        id = o.getId();
    }

    /**
     * oid is cast to String, so any other argument type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new IntId(FKColumnNamesInner1Entity.class, (String)oid);
    }

    /**
     * Wraps the current id, which is 0 until one is assigned.
     */
    public Object pcNewObjectIdInstance()
    {
        return new IntId(FKColumnNamesInner1Entity.class, this.id);
    }


    /**
     * With no manager the field is read directly; otherwise accessingField is called first so the
     * manager can prepare the value before it is returned.
     */
    static final int pcGetid(FKColumnNamesInner1Entity inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    /**
     * Managed instances do not assign here: settingIntField receives the old and new values, and
     * the field changes only if the manager writes it back.
     */
    static final void pcSetid(FKColumnNamesInner1Entity inst,
        int val)
    {
        if (inst.pcStateManager == null)
        {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
            pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    static final FKColumnNamesInner2Entity pcGetselect(FKColumnNamesInner1Entity inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.select;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.select;
    }

    static final void pcSetselect(FKColumnNamesInner1Entity inst,
        FKColumnNamesInner2Entity val)
    {
        if (inst.pcStateManager == null)
        {
            inst.select = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 1, inst.select, val, 0);
    }

    /**
     * Returns one of three answers. When attached, the manager's isDetached decides. When
     * unattached, detached state other than null or DESERIALIZED gives TRUE, and otherwise a
     * non-zero id gives TRUE. A new object with id 0 and no detached state falls through, and
     * because pcisDetachedStateDefinitive returns false, the result is null, meaning unknown.
     */
    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached()) return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        if (this.id != 0)
        {
            return Boolean.TRUE;
        }
        if (pcisDetachedStateDefinitive())
        {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * Returns whatever was last stored by pcSetDetachedState; pcIsDetached compares it with
     * PersistenceCapable.DESERIALIZED.
     */
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
}
